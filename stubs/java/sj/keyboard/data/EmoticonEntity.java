// Stand-in for XhsEmoticonsKeyboard (not served by Maven Central): an emoticon with its text content and icon URI.
package sj.keyboard.data;

public class EmoticonEntity {
    private final String content, iconUri;

    public EmoticonEntity(String content, String iconUri) {
        this.content = content;
        this.iconUri = iconUri;
    }

    public String getContent() {
        return content;
    }

    public String getIconUri() {
        return iconUri;
    }
}

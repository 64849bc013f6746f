// Stand-in for XhsEmoticonsKeyboard (not served by Maven Central): an emoticon with its text content and icon URI.
package sj.keyboard.b;

public class a_2 {
    private final String content, iconUri;

    public a_2(String content, String iconUri) {
        this.content = content;
        this.iconUri = iconUri;
    }

    public String a() {
        return content;
    }

    public String c() {
        return iconUri;
    }
}

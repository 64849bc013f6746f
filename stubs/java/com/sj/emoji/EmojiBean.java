// Stand-in for AndroidEmoji, the emoji set of XhsEmoticonsKeyboard (not served by Maven Central): an emoji given by its text.
package com.sj.emoji;

public class EmojiBean {
    public final String emoji;

    public EmojiBean(String emoji) {
        this.emoji = emoji;
    }
}

// Stand-in for XhsEmoticonsKeyboard (not served by Maven Central): an emoji given by its text.
package sj.keyboard.c;

public class c_2 {
    public final String a;

    public c_2(String emoji) {
        a = emoji;
    }
}

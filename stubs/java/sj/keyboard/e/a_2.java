// Stand-in for XhsEmoticonsKeyboard (not served by Maven Central): the emoticon action types.
package sj.keyboard.e;

public class a_2 {
    public static final int a = 1;
    public static final int b = 2;
}

// Stand-in for XhsEmoticonsKeyboard's sample app (not served by Maven Central): the emoticon action types.
package com.xhsemoticonskeyboard.common;

public class Constants {
    public static final int EMOTICON_CLICK_TEXT = 1;
    public static final int EMOTICON_CLICK_BIGIMAGE = 2;
}

/*
 * String codes compared in LiveEntryHelper. Mode codes choose the path taken after the auth check,
 * and type codes choose the live screen.
 */
package com.evtetro.dygq.module.live;

/**
 * 直播课程的模式与类型编号
 */
public class LiveTypeCodes {

    // 直播类型编号，决定进入哪个直播页面
    public static final String TYPE_167 = "167";

    public static final String TYPE_164 = "164";

    public static final String TYPE_165 = "165";

    public static final String TYPE_166 = "166";

    public static final String TYPE_176= "176";
    public static final String TYPE_177= "177";

    // 课程模式

    public static final String MODE_ZERO = "0";

    public static final String MODE_ONE = "1";

    public static final String MODE_TWO = "2";
}

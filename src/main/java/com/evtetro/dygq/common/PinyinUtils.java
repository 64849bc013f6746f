/*
 * Converts Chinese text to toneless lowercase pinyin with pinyin4j, either as full syllables, as
 * each character's initial, or as the first character's initial only. All three methods build
 * their result in one shared static StringBuffer that is cleared at the start of each call; the
 * returned String is a separate copy, so later calls do not alter it.
 */
package com.evtetro.dygq.common;

public class PinyinUtils {
    public static StringBuffer buffer = new StringBuffer();

    //汉字转换为汉语拼音
    public static String toPinyin(String chines) {
        buffer.setLength(0);
        char[] arr = chines.toCharArray();
        // 拼音输出格式
        net.sourceforge.pinyin4j.format.HanyuPinyinOutputFormat defaultFormat = new net.sourceforge.pinyin4j.format.HanyuPinyinOutputFormat();
        defaultFormat.setCaseType(net.sourceforge.pinyin4j.format.HanyuPinyinCaseType.LOWERCASE);
        defaultFormat.setToneType(net.sourceforge.pinyin4j.format.HanyuPinyinToneType.WITHOUT_TONE);
        for (int i = 0; i < arr.length; i++) {
            // Only chars above 128 are looked up; ASCII and 128 itself are appended unchanged. For
            // a char with several readings the first is used, e.g. "中国1" gives "zhongguo1".
            if (arr[i] > 128) {
                try {
                    buffer.append(net.sourceforge.pinyin4j.PinyinHelper.toHanyuPinyinStringArray(arr[i], defaultFormat)[0]);
                } catch (Exception e) {
                    e.printStackTrace();
                }
            } else {
                buffer.append(arr[i]);
            }
        }
        return buffer.toString();
    }

    //获取首个汉字拼音的首字母
    public static String getFirstPinyinLetter(String chinese) {
        buffer.setLength(0);
        // chinese must be non-empty, since charAt(0) throws on an empty string. No output format
        // is passed here, but only the first letter is kept, so tone numbers never reach the
        // result.
        char unit = chinese.charAt(0);
        String[] result = net.sourceforge.pinyin4j.PinyinHelper.toHanyuPinyinStringArray(unit);
        if (result != null) {
            buffer.append(result[0].charAt(0));
        } else {
            // A first char with no pinyin, such as a letter or digit, is returned as itself.
            buffer.append(unit);
        }
        return buffer.toString();
    }

    //获取汉字字符串拼音的首字母
    public static String getPinyinInitials(String chinese) {
        buffer.setLength(0);
        char[] arr = chinese.toCharArray();
        // 拼音输出格式
        net.sourceforge.pinyin4j.format.HanyuPinyinOutputFormat defaultFormat = new net.sourceforge.pinyin4j.format.HanyuPinyinOutputFormat();
        defaultFormat.setCaseType(net.sourceforge.pinyin4j.format.HanyuPinyinCaseType.LOWERCASE);
        defaultFormat.setToneType(net.sourceforge.pinyin4j.format.HanyuPinyinToneType.WITHOUT_TONE);
        for (int i = 0; i < arr.length; i++) {
            if (arr[i] > 128) {
                try {
                    // The rules are the same as in toPinyin, but only each syllable's first letter
                    // is kept: "中国1" gives "zg1".
                    buffer.append(net.sourceforge.pinyin4j.PinyinHelper.toHanyuPinyinStringArray(arr[i], defaultFormat)[0].charAt(0));
                } catch (Exception e) {
                    e.printStackTrace();
                }
            } else {
                buffer.append(arr[i]);
            }
        }
        return buffer.toString();
    }
}

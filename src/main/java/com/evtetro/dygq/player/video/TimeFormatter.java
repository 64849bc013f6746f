/*
 * Formats durations as mm:ss, or as hh:mm:ss once they reach an hour, padding each field below 10
 * with a leading zero.
 */
package com.evtetro.dygq.player.video;

public class TimeFormatter {
    public static String padTwoDigits(long digit) {
        return (digit < 10 ? "0" : "") + String.valueOf(digit);
    }

    public static String formatMillis(long durationMs) {
        // Milliseconds are truncated to whole seconds. For example, 3725999 ms becomes 3725 s,
        // which is 1 h, 2 min and 5 s, printed "01:02:05".
        long durationSeconds = durationMs / 1000;
        long hours = durationSeconds / 3600;
        long minutes = (durationSeconds - hours * 3600) / 60;
        long seconds = durationSeconds - (hours * 3600 + minutes * 60);

        return hours == 0 ? (padTwoDigits(minutes) + ":" + padTwoDigits(seconds)) :
                (padTwoDigits(hours) + ":" + padTwoDigits(minutes) + ":" + padTwoDigits(seconds));
    }

    /**
     * Gives the same layout from seconds, for example 59 gives "00:59". An hour count above 99
     * prints all of its digits.
     */
    public static String formatSeconds(long second) {
        long h = second / (60 * 60);
        long m = second % (60 * 60) / 60;
        long s = second % 60;
        String sh = h < 10 ? "0" + h : h + "";
        String sm = m < 10 ? "0" + m : m + "";
        String ss = s < 10 ? "0" + s : s + "";
        if (h > 0) {
            return sh + ":" + sm + ":" + ss;
        }
        return sm + ":" + ss;
    }
}

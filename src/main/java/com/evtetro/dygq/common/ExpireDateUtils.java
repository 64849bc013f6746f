/*
 * Returns overdue if it has non-blank text; otherwise modes "160" and "163" get a one-year label,
 * other modes an empty string, and a null mode throws.
 */
package com.evtetro.dygq.common;

public class ExpireDateUtils {
    public static String getOverdueText(String mode, String overdue) {
        if (overdue != null && overdue.trim().length() > 0) {
            return overdue;
        }
        switch (mode) {
            case "160":
            case "163": {
                return "1年（12个月）";
            }
        }
        return "";
    }
}

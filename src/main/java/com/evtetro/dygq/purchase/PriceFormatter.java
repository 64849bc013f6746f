/*
 * Formats prices through CommonUtil, then strips trailing zeros after the decimal point and drops
 * the point itself when only zeros follow it.
 */
package com.evtetro.dygq.purchase;

import com.evtetro.dygq.util.CommonUtil;

public class PriceFormatter {
    /**
     * "12.50": the point is at 2 and the scan finds '5' at 3, so it cuts to "12.5". "12.00" finds
     * no nonzero digit, so it cuts at the point, giving "12". Invalid strings or strings without
     * '.' come back unchanged.
     */
    private static String trimTrailingZeros(String str) {
        if (CommonUtil.isValidString(str) && str.contains(".")) {
            int index = str.indexOf(".");
            if (str.length() > index + 1) {
                for (int i = str.length() - 1; i >= index + 1; i--) {
                    if (str.charAt(i) != '0') {
                        index = i + 1;
                        break;
                    }
                }
            }

            str = str.substring(0, index);
        }

        return str;
    }

    public static String formatPrice(final double price) {
        String priceStr = CommonUtil.formatPrice(price);
        return trimTrailingZeros(priceStr);
    }

    public static String formatPriceText(final String priceStr) {
        String priceStr1 = CommonUtil.formatPriceString(priceStr);
        return trimTrailingZeros(priceStr1);
    }
}

/*
 * Declares two static methods taking an OrderFilterCallback, one also taking a raw List; both
 * bodies are empty.
 */
package com.evtetro.dygq.dialog;

import java.util.List;

public final class OrderFilterHelper {

    // Does nothing.
    public static void applyFilter(
            OrderFilterDialog.OrderFilterCallback callback,
            List list
    ) {
    }

    // Does nothing.
    public static void applyReset(OrderFilterDialog.OrderFilterCallback callback) {
    }
}

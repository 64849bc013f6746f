/*
 * Declares a static method taking a selector callback, a raw ValueItem and a position; its body is
 * empty.
 */
package com.evtetro.dygq.dialog;

import com.evtetro.dygq.bean.gson.ValueItem;

public final class MusicSelectorHelper {

    // Does nothing.
    public static void handleSelection(
            MusicSelectorDialog.MusicSelectorCallback callback,
            ValueItem item,
            int position
    ) {
    }
}

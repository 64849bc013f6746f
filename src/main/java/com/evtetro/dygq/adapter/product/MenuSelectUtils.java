/*
 * Holds a static helper that accepts a MenuAdapter listener and an index.
 */
package com.evtetro.dygq.adapter.product;

public final class MenuSelectUtils {

    public static void notifySelected(final MenuAdapter.MenuSelectListener listener, final int index) {
        /* no-op */
    }
}

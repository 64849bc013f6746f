/*
 * Holds a static hook taking a type-bar callback and a selected item position.
 */
package com.evtetro.dygq.ui.self;

public final class TypeBarUtils {

    public static void notifySelected(TypeBarView.Callback callback, int position) {
    }
}

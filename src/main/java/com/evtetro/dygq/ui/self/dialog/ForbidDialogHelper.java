/*
 * Offers a static forbid handler that takes a DoMoreDialog callback and a list position.
 */
package com.evtetro.dygq.ui.self.dialog;

public final class ForbidDialogHelper {

    public static void handleForbidden(DoMoreDialog.Callback callback, int pos) {
    }
}

/*
 * Empty default handlers for ConfirmListener's sure and cancel events.
 */
package com.evtetro.dygq.dialog;

public final class ConfirmListenerHelper {

    public static void onSureDefault(ConfirmDialog.ConfirmListener callback) {
    }

    public static void onCancelDefault(ConfirmDialog.ConfirmListener callback) {
    }

}

/*
 * Default listener results that ignore their argument and return true, so the alert dismisses.
 */
package com.evtetro.dygq.dialog;

public final class AlertListenerHelper {

    public static boolean onConfirmDefault(AlertDialog2.AlertListener callback) {
        return true;
    }

    public static boolean onCancelDefault(AlertDialog2.AlertListener callback) {
        return true;
    }

}

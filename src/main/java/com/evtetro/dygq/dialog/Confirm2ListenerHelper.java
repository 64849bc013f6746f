/*
 * No-op default bodies for Confirm2Listener's sure and cancel callbacks; both ignore the listener
 * passed.
 */
package com.evtetro.dygq.dialog;

public final class Confirm2ListenerHelper {

    public static void onSureDefault(Confirm2Dialog.Confirm2Listener callback) {
    }

    public static void onCancelDefault(Confirm2Dialog.Confirm2Listener callback) {
    }

}

/*
 * No-op handler for a set countdown time; its arguments are ignored.
 */
package com.evtetro.dygq.dialog;

public final class TimeSetListenerHelper {

    public static void onSetNoop(BeatCountDownDialog.TimeSetListener callback, int minutes) {
    }

}

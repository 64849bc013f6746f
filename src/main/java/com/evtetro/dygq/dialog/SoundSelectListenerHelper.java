/*
 * Empty default handler for a sound selection; it ignores both arguments.
 */
package com.evtetro.dygq.dialog;

public final class SoundSelectListenerHelper {

    public static void onSelectDefault(BeatSoundDialog.SoundSelectListener callback, String soundKey) {
    }

}

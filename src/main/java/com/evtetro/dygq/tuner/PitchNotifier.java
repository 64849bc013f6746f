/*
 * Static helper that takes a pitch callback and a detected frequency.
 */
package com.evtetro.dygq.tuner;

public final class PitchNotifier {

    public static void notifyPitch(final PitchDetector.PitchCallback listener, final Frequency pitch) {
    }
}

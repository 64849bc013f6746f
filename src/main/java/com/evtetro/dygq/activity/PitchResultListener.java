/*
 * Receives each pitch result from the detector and forwards it, wrapped in a PitchUpdateRunnable,
 * to the tuner's UI thread for display.
 */
package com.evtetro.dygq.activity;

import com.evtetro.dygq.tuner.Frequency;
import com.evtetro.dygq.tuner.PitchDetector;

class PitchResultListener implements PitchDetector.PitchCallback {

    final TunerActivity tuner;

    double centsOffset;

    PitchResultListener(final TunerActivity tunerActivity) {
        tuner = tunerActivity;
        centsOffset = 0.0;
    }

    @Override
    public void onPitch(Frequency result) {
        tuner.runOnUiThread(new PitchUpdateRunnable(this,result));
    }
}

/*
 * Turns one detected frequency into tuner screen updates, run on the UI thread by
 * PitchResultListener. The frequency is first rounded to two decimals, then handled by the tuner's
 * instrumentMode. Mode 0 compares it with a string from TunerActivity.stringFrequencies, stores
 * the clamped cent offset in the listener's centsOffset, and drives an animated indicator plus
 * in-tune, high or low icons. Mode 1 maps it to the nearest MIDI note and sets the note name,
 * pointer angle, cent scale and one of three state views.
 */
package com.evtetro.dygq.activity;

import android.graphics.drawable.Drawable;
import android.view.View;

import com.evtetro.dygq.R;
import com.evtetro.dygq.tuner.Frequency;

import java.math.BigDecimal;
import java.math.RoundingMode;

class PitchUpdateRunnable implements Runnable {

    final PitchResultListener listener;
    final Frequency frequency;


    PitchUpdateRunnable(PitchResultListener pitchResultListener, Frequency result) {
        listener = pitchResultListener;
        frequency = result;
    }

    @Override
    public void run() {
        if (listener.tuner.instrumentMode == 0) {
            BigDecimal pitch = new BigDecimal(frequency.frequency).setScale(2, RoundingMode.HALF_DOWN);
            double currentPitch = pitch.doubleValue();


            // 非指定弦模式，自动对弦
            if (listener.tuner.autoTuneMode == 1 && TunerActivity.stringFrequencies.length > 0) {
                // 自动切换到最接近的弦
                int closestString = 0;
                // Starts with string 0 as the best match; the loop replaces it only on a strictly
                // smaller absolute cent distance, so ties go to the lower index.
                double minDiff = Math.abs(TunerActivity.centsBetween(TunerActivity.stringFrequencies[0], currentPitch));

                for (int i = 1; i < TunerActivity.stringFrequencies.length; i++) {
                    double diff = Math.abs(TunerActivity.centsBetween(TunerActivity.stringFrequencies[i], currentPitch));
                    if (diff < minDiff) {
                        minDiff = diff;
                        closestString = i;
                    }
                }

                // selectString takes a 1-based string number, hence the +1.
                listener.tuner.selectString(closestString + 1, false);
            }


            // 计算音分
            if (listener.tuner.selectedString > 0 && listener.tuner.selectedString <= TunerActivity.stringFrequencies.length) {

                // The range check above keeps this 1-based index inside the array; a
                // selectedString of 0 or below skips the whole block.
                double targetFrequency = TunerActivity.stringFrequencies[listener.tuner.selectedString - 1];
                listener.centsOffset = TunerActivity.centsBetween(currentPitch, targetFrequency);

                // Clamps the offset to -50..50 cents, so the indicator never moves more than 50
                // times centsPixelScale either side of indicatorStartX.
                if(listener.centsOffset>50){
                    listener.centsOffset = 50;
                }

                if(listener.centsOffset < -50){
                    listener.centsOffset = -50;
                }

                if(	listener.tuner.viewBinding.centsInfo.getVisibility()==View.GONE){
                    listener.tuner.viewBinding.centsInfo.setVisibility(View.VISIBLE);
                }

                // Any running animation is cancelled before its values are replaced, so each new
                // pitch restarts the move from indicatorX to the new target.
                listener.tuner.indicatorAnimator.cancel();
                //计算音分对应的像素位移
                float targetX = (float) (listener.tuner.indicatorStartX + Math.round(listener.centsOffset) * listener.tuner.centsPixelScale);
                // Example: an offset of 12.4 cents rounds to 12, so targetX is indicatorStartX
                // plus 12 times centsPixelScale.
                listener.tuner.indicatorAnimator.setFloatValues(listener.tuner.indicatorX, targetX);
                listener.tuner.indicatorAnimator.start();



                // 更新调弦状态指示器和动画
                if (listener.centsOffset >= -10 && listener.centsOffset <= 10) {
                    //太准

                    listener.tuner.viewBinding.xRotation.setVisibility(View.GONE);
                    // Offsets from -10 to 10 inclusive count as in tune, so the direction image
                    // xRotation is hidden and only the OK icon shows.
                    listener.tuner.viewBinding.tunerRe.setImageResource(R.drawable.ic_tuner_re_ok);

                } else if(listener.centsOffset > 10){
                    //太高
                    listener.tuner.viewBinding.tunerRe.setImageResource(R.drawable.ic_tuner_re_high);
                    // Above 10 cents uses the right-hand icon for the selected string, indexed the
                    // same 1-based way as the frequency lookup.
                    listener.tuner.viewBinding.xRotation.setImageResource(TunerActivity.rightStringIcons[listener.tuner.selectedString-1]);
                    listener.tuner.viewBinding.xRotation.setVisibility(View.VISIBLE);

                }
                else if(listener.centsOffset < -10){
                    //太低
                    listener.tuner.viewBinding.tunerRe.setImageResource(R.drawable.ic_tuner_re_low);
                    // Below -10 cents mirrors the high case with the left-hand icon set.
                    listener.tuner.viewBinding.xRotation.setImageResource(TunerActivity.leftStringIcons[listener.tuner.selectedString-1]);
                    listener.tuner.viewBinding.xRotation.setVisibility(View.VISIBLE);

                }
            }

        } else if (listener.tuner.instrumentMode == 1) {
            // 计算音高对应的MIDI音符
            BigDecimal pitch = new BigDecimal(frequency.frequency).setScale(2, RoundingMode.HALF_DOWN);
            double currentPitch = pitch.doubleValue();

            // MIDI number counts 12 semitones per doubling of frequency away from note 69, which
            // sounds at customA4Hz; with 440 and 445 Hz, log2(445/440) is about 0.0163, times 12
            // is 0.196, so midi is about 69.196.
            double midi = Math.log(currentPitch / listener.tuner.customA4Hz) / Math.log(2) * 12 + 69;
            // Math.round picks the nearest note, so midi minus midiLower lies between -0.5 and 0.5
            // semitone.
            long midiLower = Math.round(midi);

            // Only notes 1 to 127 are shown; a pitch of 0 gives a log of negative infinity, which
            // Math.round turns into Long.MIN_VALUE, so it fails this check.
            if (midiLower > 0 && midiLower < 128) {
                // Cents are hundredths of a semitone, so fraction is within -50 to 50; in the 445
                // Hz example 0.196 times 100 rounds to 20.
                int fraction = (int) (Math.round((midi - midiLower) * 100)); // 计算音分
                int midiNote = (int) midiLower;
                // Pitch class 0 to 11 counting from C, since MIDI note 60 is C; the example note
                // 69 gives 9.
                int noteIndex = midiNote % 12;    // 音名索引
                int pointerIndex = noteIndex + 0;

                // 根据音分大小确定符号
                String sign;
                // Uses the same 10-cent band as the state views below: p within it, h above, l
                // below; the example's 20 gives h.
                if (Math.abs(fraction) <= 10) {
                    sign = "p"; // 在范围内
                } else if (fraction > 10) {
                    sign = "h"; // 音分过高
                } else if (fraction < -10) { // centsNum < -10
                    sign = "l"; // 音分过低
                } else{
                    sign = "";
                }

                String noteName =  listener.tuner.midiToNoteName(midiNote);

                //仪表盘
                String fractionString;
                if(fraction > 0) {
                    fractionString = "+" + fraction;
                }
                else {
                    fractionString = "" + fraction;
                }

                listener.tuner.viewBinding.pitchName12.setText(noteName);
                listener.tuner.viewBinding.pointer.setVisibility(View.VISIBLE);
                // Twelve pitch classes at 30 degrees each cover a full turn, so note index 9
                // rotates the pointer to 270 degrees.
                listener.tuner.viewBinding.pointer.setRotation(pointerIndex * 30  +0  );
                listener.tuner.viewBinding.name12.setText(noteName);
                listener.tuner.viewBinding.nameInfo12Layout.setVisibility(View.VISIBLE);
                listener.tuner.viewBinding.scale12.setCents(fraction);
                //仪表盘
                listener.tuner.viewBinding.frequencyText12.setText(listener.tuner.pitchFormat.format(currentPitch) + "Hz");
                listener.tuner.viewBinding.centsDiffText12.setText(fractionString + "音分");

                // Exactly one of the three state views is selected: low below -10, middle for -10
                // to 10, high above 10.
                if(fraction< -10){
                    listener.tuner.viewBinding.state121.setSelected(true);
                    listener.tuner.viewBinding.state122.setSelected(false);
                    listener.tuner.viewBinding.state123.setSelected(false);

                }else if(fraction <= 10) {
                    listener.tuner.viewBinding.state121.setSelected(false);
                    listener.tuner.viewBinding.state122.setSelected(true);
                    listener.tuner.viewBinding.state123.setSelected(false);
                } else if (fraction > 10){
                    listener.tuner.viewBinding.state121.setSelected(false);
                    listener.tuner.viewBinding.state122.setSelected(false);
                    listener.tuner.viewBinding.state123.setSelected(true);
                }

                // Builds a drawable name from the sign and a 1-based note index, e.g.
                // ic_tuner_pitch_name_h_10 for the 445 Hz example; if none loads, a default image
                // is set.
                String imagePath ="ic_tuner_pitch_name_"+sign+"_" +(noteIndex+1);
                Drawable gzdrawable = listener.tuner.loadDrawableByName(imagePath);
                if (gzdrawable != null) {
                    listener.tuner.viewBinding.currentName.setVisibility(View.VISIBLE);
                    listener.tuner.viewBinding.currentName.setImageDrawable(gzdrawable);
                } else {
                    listener.tuner.viewBinding.currentName.setImageResource(R.drawable.ic_tuner_12_pitch_default);
                }
            }
        }
    }
}

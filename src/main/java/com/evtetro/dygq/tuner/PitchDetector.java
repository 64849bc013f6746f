package com.evtetro.dygq.tuner;

import java.util.Arrays;

/**
 * 对采样到的频率取中位数滤波，并回调结果。
 */
public class PitchDetector {
    /**
     * The current frequency in the buffer.
     */
    private final Frequency currentFrequency = new Frequency(-1);
    /**
     * The current frequency callback.
     */
    private PitchCallback callback;
    /**
     * The collected frequencies.
     */
    private double[] samples;
    /**
     * The buffer size.
     */
    private int bufferSize = 7;
    /**
     * If the current frequency has been set.
     */
    private boolean pending = false;

    /**
     * Mode 2 skips the median only when bufferSize exceeds 11, which only computeOffset(10)
     * produces.
     */
    private int mode = 2;

    /**
     * The constructor.
     */
    public PitchDetector() {
        // Three slots, matching the three-sample median window in addSample.
        samples = new double[bufferSize - 4];
    }

    /**
     * Zero and negative samples are ignored. The callback must be set before the first positive
     * sample, and it receives the same Frequency object every time.
     */
    public void addSample(final double sample, final int index) {
        // 如果频率大于0
        if (sample > 0) {
            if (mode == 2 && bufferSize > 11) {
                // 快速模式 即时更新频率
                currentFrequency.frequency = sample;
                pending = true;
            } else {
                if (index < 3) {
                    // 前3个采样先缓存
                    samples[index] = sample;
                } else {
                    // 取最近3个采样的中位数
                    samples[0] = samples[1];
                    samples[1] = samples[2];
                    samples[2] = sample;
                    double[] sorted = new double[3];
                    System.arraycopy(samples, 0, sorted, 0, 3);
                    Arrays.sort(sorted);
                    // The middle of the last three samples drops a single outlying reading.
                    currentFrequency.frequency = sorted[1];
                    pending = true;
                }
            }
            if (pending) {
                callback.onPitch(currentFrequency);
                pending = false;
            }
        }
    }

    /**
     * sets the callback.
     *
     * @param callback the callback to set.
     */
    public void setCallback(final PitchCallback callback) {
        this.callback = callback;
    }

    public void setMode(int model) {
        this.mode = model;
    }

    /**
     * Example: index 5 gives offset 48 and bufferSize 7; index 10 gives 30 and 12; index 0 gives
     * 66 and 2, raised to 3. Outside 0..10 the offset stays 48. The sample buffer is always
     * reallocated, so cached samples are discarded.
     */
    public double computeOffset(int index) {
        double offset = 48;
        if (index >= 0 && index <= 10) {
            offset = 48 - (index - 5) * 3.6;
            bufferSize = (index - 5) + 7;
            if (bufferSize < 3) bufferSize = 3;// 至少3个采样点供收敛中位数
        }
        samples = new double[bufferSize];
        return offset;
    }

    /**
     * defines the callback.
     */
    public interface PitchCallback {
        /**
         * notifies the callback.
         *
         * @param currentFrequency the frequency to notify the callback about.
         */
        void onPitch(final Frequency currentFrequency);
    }
}

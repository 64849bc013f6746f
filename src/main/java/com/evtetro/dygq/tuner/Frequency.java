package com.evtetro.dygq.tuner;

/**
 * A class representing a frequency event.
 *         频率 赫兹
 */
public class Frequency {
    /**
     * Hertz; PitchDetector starts it at -1 before any sample.
     */
    public double frequency;

    public Frequency() {
    }

    public Frequency(double frequency) {
        this.frequency = frequency;
    }

}

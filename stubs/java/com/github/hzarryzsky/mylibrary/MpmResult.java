// Stand-in for the Mpm pitch detector library (not served): one analysed frame: pitch in Hz (-1 when none), loudness in dB, count of pitched frames before it.
package com.github.hzarryzsky.mylibrary;

public class MpmResult {
    public double pitch;
    public double rms;
    public int c;

    public MpmResult(double pitch, double rms, int c) {
        this.pitch = pitch;
        this.rms = rms;
        this.c = c;
    }
}

// Stand-in for the Mpm pitch detector library (not served): records the microphone (at most as fast as its sample rate delivers) and estimates each frame's pitch with the McLeod pitch method, reporting on the main thread.
package com.github.hzarryzsky.mylibrary;

import android.app.Activity;
import android.media.AudioFormat;
import android.media.AudioRecord;
import android.media.MediaRecorder;
import android.os.Handler;
import android.os.Looper;

public class Mpm {
    private static final int SAMPLE_RATE = 44100;
    private static final int FRAME = 2048;
    private final Handler main = new Handler(Looper.getMainLooper());
    private volatile Callback callback;
    private volatile double minRms = 43.0;
    private volatile boolean running;
    private AudioRecord record;
    private Thread thread;

    public interface Callback {
        void onPitch(MpmResult result);
    }

    public void setCallback(Callback callback) {
        this.callback = callback;
    }

    public void setMinRms(double minRms) {
        this.minRms = minRms;
    }

    public boolean isStart() {
        return running;
    }

    public synchronized void start(Activity activity) {
        if (running) return;
        if (record != null) record.release();
        int min = AudioRecord.getMinBufferSize(SAMPLE_RATE, AudioFormat.CHANNEL_IN_MONO, AudioFormat.ENCODING_PCM_16BIT);
        try {
            record = new AudioRecord(MediaRecorder.AudioSource.MIC, SAMPLE_RATE, AudioFormat.CHANNEL_IN_MONO,
                    AudioFormat.ENCODING_PCM_16BIT, Math.max(min, FRAME * 2));
            if (record.getState() != AudioRecord.STATE_INITIALIZED) throw new IllegalStateException("no microphone");
            record.startRecording();
        } catch (RuntimeException e) {
            release();
            return;
        }
        running = true;
        final AudioRecord rec = record;
        thread = new Thread(() -> loop(rec), "mpm");
        thread.start();
    }

    private void loop(AudioRecord rec) {
        short[] frame = new short[FRAME];
        int voiced = 0;
        long start = System.nanoTime(), heard = 0;
        while (running) {
            int n = 0;
            while (n < FRAME && running) {
                int r = rec.read(frame, n, FRAME - n);
                if (r <= 0) {
                    try {
                        Thread.sleep(10);
                    } catch (InterruptedException e) {
                        return;
                    }
                    break;
                }
                n += r;
            }
            if (n < FRAME) {
                if (!running) break;
                continue;
            }
            heard += FRAME;
            long ahead = heard * 1000 / SAMPLE_RATE - (System.nanoTime() - start) / 1000000;
            if (ahead > 0) {
                try {
                    Thread.sleep(ahead);
                } catch (InterruptedException e) {
                    return;
                }
            }
            double sum = 0;
            for (short s : frame) sum += (double) s * s;
            double rms = 20 * Math.log10(Math.sqrt(sum / FRAME) + 1e-9);
            double pitch = rms >= minRms ? pitch(frame, SAMPLE_RATE) : -1;
            final MpmResult result = new MpmResult(pitch, rms, pitch > 0 ? voiced : 0);
            voiced = pitch > 0 ? voiced + 1 : 0;
            main.post(() -> {
                Callback cb = callback;
                if (cb != null && running) cb.onPitch(result);
            });
        }
    }

    static double pitch(short[] x, int sampleRate) {
        int w = x.length, maxLag = w / 2;
        double[] nsdf = new double[maxLag];
        for (int tau = 0; tau < maxLag; tau++) {
            double acf = 0, m = 0;
            for (int j = 0; j + tau < w; j++) {
                acf += (double) x[j] * x[j + tau];
                m += (double) x[j] * x[j] + (double) x[j + tau] * x[j + tau];
            }
            nsdf[tau] = m > 0 ? 2 * acf / m : 0;
        }
        int[] peaks = new int[maxLag];
        int count = 0, best = -1, tau = 1;
        double highest = 0;
        while (tau < maxLag && nsdf[tau] > 0) tau++;
        for (; tau < maxLag - 1; tau++) {
            if (nsdf[tau] > 0) {
                if (best < 0 || nsdf[tau] > nsdf[best]) best = tau;
            } else if (best > 0) {
                peaks[count++] = best;
                highest = Math.max(highest, nsdf[best]);
                best = -1;
            }
        }
        if (count == 0 || highest < 0.5) return -1;
        for (int i = 0; i < count; i++) {
            int p = peaks[i];
            if (nsdf[p] >= 0.9 * highest) {
                double a = nsdf[p - 1], b = nsdf[p], c = nsdf[p + 1];
                double den = a - 2 * b + c;
                double shift = den != 0 ? 0.5 * (a - c) / den : 0;
                return sampleRate / (p + shift);
            }
        }
        return -1;
    }

    public synchronized void stop() {
        running = false;
        if (record != null && record.getRecordingState() == AudioRecord.RECORDSTATE_RECORDING) record.stop();
        if (thread != null) {
            try {
                thread.join(500);
            } catch (InterruptedException ignored) {
                Thread.currentThread().interrupt();
            }
            thread = null;
        }
    }

    public synchronized void release() {
        if (running) stop();
        if (record != null) record.release();
        record = null;
    }
}

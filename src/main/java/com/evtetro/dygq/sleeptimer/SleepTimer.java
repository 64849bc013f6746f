/*
 * A process-wide sleep timer held in static fields. startSleep posts one main-looper task that,
 * after the given minutes, pauses music through MusicService and broadcasts ACTION_TIME_OFF. It
 * also starts a thread that broadcasts the remaining-time text with ACTION_TIME_ING about once a
 * second while running is true. stopTimer removes the handler's posts and resets minutes and
 * running, which ends that loop. cancelSleep does the same and then broadcasts ACTION_TIME_CANCEL.
 */
package com.evtetro.dygq.sleeptimer;

import android.content.Context;
import android.content.Intent;
import android.os.Handler;
import android.os.Looper;

import com.evtetro.dygq.moudle.music.MusicService;

public class SleepTimer {
    public static final String ACTION_TIME_OFF = "time off";
    public static final String ACTION_TIME_ING = "time ing";
    public static final String ACTION_TIME_CANCEL = "time cancle";

    public static long startTime;
    public static Handler timer;
    public static int minutes;
    public static boolean running;

    public static void cancelSleep(Context con) {
        stopTimer();

        // 定时器取消
        Intent intent = new Intent();
        intent.setAction(ACTION_TIME_CANCEL);
        con.sendBroadcast(intent);
    }

    /**
     * Acts only when a handler exists; startTime is left as it was.
     */
    private static void stopTimer() {
        if (timer != null) {
            timer.removeCallbacksAndMessages(null);
            timer = null;
            minutes = 0;
            running = false;
        }
    }

    public static String getRemainingText() {
        // With minutes 1 and 55,000 ms elapsed, 5,000 ms remain, which gives "5秒"; with 125
        // seconds left the text is "2分5秒". Once the end time has passed by a full second or more,
        // the result is the empty string.
        long remainingMil = startTime + minutes * 1000 * 60 - System.currentTimeMillis();

        remainingMil = remainingMil / 1000;
        if (remainingMil < 0) {
            return "";
        }
        String remainingStr = "";
        int minute = (int) (remainingMil / 60);
        if (minute > 0L) {
            remainingStr += minute + "分";
        }
        remainingStr += remainingMil % 60 + "秒";
        return remainingStr;
    }

    public static boolean isRunning() {
        return running;
    }

    /**
     * Any earlier timer is stopped first, so only one time-off task is ever pending.
     */
    public static void startSleep(final Context con, int minute) {
        stopTimer();

        // 开启定时器
        timer = new Handler(Looper.getMainLooper());
        // 一定时间后需要执行的操作代码
        timer.postDelayed(new Runnable() {
            @Override
            public void run() {
                // Runs on the main thread after the given minutes. It pauses music, then clears
                // state before sending ACTION_TIME_OFF.
                MusicService.pauseMusic(con);

                stopTimer();
                // 定时器停止广播
                Intent intent = new Intent();
                intent.setAction(ACTION_TIME_OFF);
                con.sendBroadcast(intent);
            }
        }, minute * 1000L * 60);

        // 时间倒计时
        SleepTimer.minutes = minute;
        startTime = System.currentTimeMillis();
        running = true;

        new Thread() {
            @Override
            public void run() {
                super.run();

                while (running) {
                    // 倒计时剩余时间的广播
                    Intent intent1 = new Intent(ACTION_TIME_ING);
                    intent1.putExtra("countdown", getRemainingText());
                    con.sendBroadcast(intent1);

                    try {
                        Thread.sleep(1000);
                    } catch (InterruptedException e) {
                        e.printStackTrace();
                    }
                }
            }
        }.start();
    }
}

/*
 * Static entry points that take a ScoreTopbar.OnBeatStatusListener plus a status, time or sound
 * key; calling any of them changes nothing and returns at once.
 */
package com.evtetro.dygq.ui.self.topbar;

/**
 * 节拍器状态控制，各方法均为空实现
 */
public final class BeatStatusUtil {

    public static void setBeatStatus(ScoreTopbar.OnBeatStatusListener listener, int status) {
    }

    public static void registerBeatListener(ScoreTopbar.OnBeatStatusListener listener) {
    }

    public static void unregisterBeatListener(ScoreTopbar.OnBeatStatusListener listener) {
    }

    public static void setBeatTime(ScoreTopbar.OnBeatStatusListener listener, int time) {
    }

    public static void setSoundKey(ScoreTopbar.OnBeatStatusListener listener, String soundKey) {
    }
}

/*
 * Declares a static countdown helper that takes a metronome listener and a remaining time; its
 * body is empty.
 */
package com.evtetro.dygq.module.beat;

public final class BeatHelper {
   public static void notifyCountdown(MetronomeService.MetronomeListener listener, int time) {
   }
}

package com.evtetro.dygq.ui.self.action;

/**
 * register accepts a callback and does nothing with it; nothing is stored.
 */
public final class ScoreActionCallbacks {

	// No-op hook for a ScoreActionView callback.
	public static void register(ScoreActionView.Callback callback) {
	}
}

/*
 * Static helpers that take a SvgImageLoader.LoadCallback, one also taking an exception; neither
 * body uses its arguments.
 */
package com.evtetro.dygq.util.image;

public final class CallbackNotifier {
    public static void reportNothing(final SvgImageLoader.LoadCallback loadCallback) {
    }

    public static void reportError(final SvgImageLoader.LoadCallback loadCallback, final Exception ex) {
    }

}

/*
 * Exposes two static methods that take a ContentAdView.Callback to add or remove.
 */
package com.evtetro.dygq.ui.ad;

public final class ContentAdCallbacks {

    public static void addCallback(ContentAdView.Callback callback) {

    }

    public static void removeCallback(ContentAdView.Callback callback) {

    }
}

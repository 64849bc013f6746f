/*
 * Two static methods take a LocationRequestCallback with an exception or a Location and return
 * without using either argument.
 */
package com.evtetro.dygq.k.location;

import android.location.Location;

/**
 * Default no-op handlers for LocationRequestCallback.
 */
public final class LocationCallbackHelper {
  public static void onError(LocationHelper.LocationRequestCallback callback, Exception e) {}

  public static void onLocation(LocationHelper.LocationRequestCallback callback, Location location) {}
}

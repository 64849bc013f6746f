/*
 * The default onError of SmartLocationListener calls this onError, so errors on listeners that
 * don't override it end here and are discarded.
 */
package com.evtetro.dygq.k.location;

import com.evtetro.dygq.bean.gson.address.AddressBean;

/**
 * Default no-op handlers for SmartLocationListener.
 */
public final class SmartLocationCallbackHelper {
  public static void onError(LocationHelper.SmartLocationListener listener, Exception e) {}

  public static void onLocation(LocationHelper.SmartLocationListener listener, AddressBean address) {}
}

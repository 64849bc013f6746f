/*
 * Two static methods take a GeocodeCallback with an exception or an address and return without
 * using either argument.
 */
package com.evtetro.dygq.k.location;

import com.evtetro.dygq.bean.gson.address.AddressBean;

/**
 * Default no-op handlers for GeocodeCallback.
 */
public final class GeocodeCallbackHelper {
  public static void onError(LocationHelper.GeocodeCallback callback, Exception e) {}

  public static void onAddress(LocationHelper.GeocodeCallback callback, AddressBean address) {}
}

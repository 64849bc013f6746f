/*
 * Callback interface that reports a single boolean result through onResult.
 */
package com.evtetro.dygq.callback;

// 单个布尔结果的回调
public interface BooleanCallback {
  void onResult(boolean success);
}

/*
 * Marks the app package for the AndroidX data binding build processor.
 */
package com.evtetro.dygq;

import androidx.databinding.BindingBuildInfo;

@BindingBuildInfo
public class DataBindingInfo {
  public DataBindingInfo() {
  }
}

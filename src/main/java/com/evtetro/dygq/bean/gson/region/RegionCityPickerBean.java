/*
 * Declares an empty class that has no fields or methods.
 */
package com.evtetro.dygq.bean.gson.region;

public class RegionCityPickerBean {
}

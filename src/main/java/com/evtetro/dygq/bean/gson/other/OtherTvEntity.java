/*
 * Declares a type with no fields or methods, so its instances carry no data.
 */
package com.evtetro.dygq.bean.gson.other;

public class OtherTvEntity {
}

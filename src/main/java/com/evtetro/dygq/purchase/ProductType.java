/*
 * Type id strings that the purchase code switches on and matches against ProductBean.getTypeid();
 * TYPE_LIVE_COURSE carries "152".
 */
package com.evtetro.dygq.purchase;

public class ProductType {
    public static final String TYPE_153 = "153";
    public static final String TYPE_160 = "160";
    public static final String TYPE_161 = "161";
    public static final String TYPE_163 = "163";
    public static final String TYPE_178 = "178";
    public static final String TYPE_200 = "200";
    public static final String TYPE_236 = "236";
    public static final String TYPE_LIVE_COURSE = "152";
    public static final String TYPE_202 = "202";
}

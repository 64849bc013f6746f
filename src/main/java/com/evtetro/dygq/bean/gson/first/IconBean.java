/*
 * Empty type with no members; it carries no data.
 */
package com.evtetro.dygq.bean.gson.first;

public class IconBean {
}

/*
 * Empty type with no fields or methods, so it carries no data.
 */
package com.evtetro.dygq.bean.gson.search;

public class SearchMiniBean {
}

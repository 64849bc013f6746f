/*
 * Pairs an mid with a title for one hot search entry, read-only.
 */
package com.evtetro.dygq.bean.gson.search;

//热门搜索
public class SearchHotBean {
    private String mid;
    private String title;

    public String getMid() {
        return mid;
    }

    public String getTitle() {
        return title;
    }

}

/*
 * Immutable wrapper for one newsId, fixed by the constructor, with no setter for the final field.
 */
package com.evtetro.dygq.bean.gson.record;

public class RecordZhengNewsListBean {
    private final String newsId;

    public RecordZhengNewsListBean(String newsId) {
        this.newsId = newsId;
    }

    public String getNewsId() {
        return newsId;
    }
}

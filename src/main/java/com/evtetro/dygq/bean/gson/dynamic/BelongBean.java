/*
 * Holds four strings, id, modelid, title and thumb, exposed through getters; the class itself
 * never assigns any of them.
 */
package com.evtetro.dygq.bean.gson.dynamic;

public class BelongBean {

    private String id;
    private String modelid;
    private String title;
    private String thumb;

    public String getId() {
        return id;
    }

    public String getModelid() {
        return modelid;
    }

    public String getTitle() {
        return title;
    }

    public String getThumb() {
        return thumb;
    }
}

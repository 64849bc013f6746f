/*
 * Seven string fields exposed through getters, never assigned in the class. It is Serializable and
 * is the item type of three FirstIndexBean lists.
 */
package com.evtetro.dygq.bean.gson.first;

import java.io.Serializable;

public class HotBean implements Serializable {

    private String inputtime;
    private String catid;
    private String url;
    /**
     * Ids, like catid, are kept as strings, so numeric sorting or comparison needs parsing first.
     */
    private String id;
    private String thumb;
    private String title;
    private String shijian;

    public String getCatid() {
        return catid;
    }

    public String getId() {
        return id;
    }

    public String getInputtime() {
        return inputtime;
    }

    public String getShijian() {
        return shijian;
    }

    public String getThumb() {
        return thumb;
    }

    public String getTitle() {
        return title;
    }
}

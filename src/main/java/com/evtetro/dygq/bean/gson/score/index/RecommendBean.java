/*
 * Holds one recommended entry with its display fields and an optional nested list of content
 * items. Every field except lists is a string, and since there are only getters the values stay
 * null unless filled reflectively.
 */
package com.evtetro.dygq.bean.gson.score.index;

import com.evtetro.dygq.bean.gson.recommend.ContentBean;

import java.util.ArrayList;

public class RecommendBean {

    private String id;
    private String label;
    private String total;
    private String thumb;
    private String typeid;
    private String modelid;
    private String title;
    private String url;
    private String action;
    /**
     * Nested content items, null when none were supplied, so callers should check before
     * iterating.
     */
    private ArrayList<ContentBean> lists;

    public String getAction() {
        return action;
    }

    public String getId() {
        return id;
    }

    public String getLabel() {
        return label;
    }

    public ArrayList<ContentBean> getLists() {
        return lists;
    }

    public String getModelid() {
        return modelid;
    }

    public String getThumb() {
        return thumb;
    }

    public String getTitle() {
        return title;
    }

    public String getTotal() {
        return total;
    }

    public String getTypeid() {
        return typeid;
    }

    public String getUrl() {
        return url;
    }
}

/*
 * Data holder for a content listing with the main lists, hot_lists, yinyueren person entries and
 * tags, filled reflectively since it has no setters.
 */
package com.evtetro.dygq.bean.gson;

import com.evtetro.dygq.bean.gson.person.PersonBean;
import com.evtetro.dygq.bean.gson.recommend.ContentBean;
import com.evtetro.dygq.bean.gson.score.TagBean;

import java.util.ArrayList;

public class ContentlistListBean {
    /**
     * Kept as a String here, while ListData keeps its total as an int, so callers parse it before
     * doing arithmetic.
     */
    private String total;

    private ArrayList<ContentBean> hot_lists;
    private ArrayList<PersonBean> yinyueren;
    private ArrayList<ContentBean> lists;
    private ArrayList<TagBean> tags;

    public ArrayList<ContentBean> getHot_lists() {
        return hot_lists;
    }


    public ArrayList<ContentBean> getLists() {
        return lists;
    }


    public ArrayList<TagBean> getTags() {
        return tags;
    }

    public String getTotal() {
        return total;
    }

    public ArrayList<PersonBean> getYinyueren() {
        return yinyueren;
    }
}

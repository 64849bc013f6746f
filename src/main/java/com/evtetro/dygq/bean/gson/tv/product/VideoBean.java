/*
 * Serializable group of a title, an id and a jiemu_lists list of ContentBean. It has getters only,
 * so its values arrive by reflection or deserialization.
 */
package com.evtetro.dygq.bean.gson.tv.product;

import com.evtetro.dygq.bean.gson.recommend.ContentBean;

import java.io.Serializable;
import java.util.ArrayList;

public class VideoBean implements Serializable {
    private String title;
    private String id;
    private ArrayList<ContentBean> jiemu_lists;

    public String getId() {
        return id;
    }

    public ArrayList<ContentBean> getJiemu_lists() {
        return jiemu_lists;
    }

    public String getTitle() {
        return title;
    }
}

/*
 * Holds one entry's image URL, link URL, description, id, modelid and alt text, plus a nested
 * LiveClassDataBean under live. Values are read-only; the class never assigns them.
 */
package com.evtetro.dygq.bean.gson.gallery;

import com.evtetro.dygq.bean.gson.live.LiveClassDataBean;

/**
 * 图库实体类
 */
public class SettingBean {

    private String description;
    private String imageurl;
    private String id;
    private String linkurl;
    private String modelid;
    /**
     * The only non-string field; a caller reaching into it must handle the case where it was never
     * filled.
     */
    private LiveClassDataBean live;
    private String alt;

    public String getDescription() {
        return description;
    }

    public String getId() {
        return id;
    }

    public String getImageurl() {
        return imageurl;
    }

    public String getLinkurl() {
        return linkurl;
    }

    public LiveClassDataBean getLive() {
        return live;
    }

    public String getModelid() {
        return modelid;
    }
}

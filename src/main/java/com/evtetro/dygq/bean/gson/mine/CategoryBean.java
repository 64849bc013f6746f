/*
 * Holds one category entry whose five strings are set only by the constructor and then only read
 * back, since there are no setters. num is kept as text, so callers parse it themselves; the
 * sample above shows the same count repeated inside the title.
 */
package com.evtetro.dygq.bean.gson.mine;

public class CategoryBean {
    /**
     * title : 视频(3)
     * icon :
     * num : 3
     * action : video
     * modelid : 1
     */

    private String title;
    private String icon;
    private String num;
    private String action;
    private String modelid;

    public CategoryBean(String title, String icon, String num, String action, String modelid) {
        this.title = title;
        this.icon = icon;
        this.num = num;
        this.action = action;
        this.modelid = modelid;
    }


    public String getAction() {
        return action;
    }

    public String getIcon() {
        return icon;
    }

    public String getModelid() {
        return modelid;
    }

    public String getNum() {
        return num;
    }


    public String getTitle() {
        return title;
    }

}

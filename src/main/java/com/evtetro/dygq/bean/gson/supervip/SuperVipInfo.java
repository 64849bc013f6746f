/*
 * Filled only by its constructor: title, description and url are set once and then only read back,
 * since the class has no setters.
 */
package com.evtetro.dygq.bean.gson.supervip;

public class SuperVipInfo {

    private String title;
    private String description;
    private String url;

    public SuperVipInfo(String title, String description, String url) {
        this.title = title;
        this.description = description;
        this.url = url;
    }

    public String getTitle() {
        return title;
    }

    public String getDescription() {
        return description;
    }

    public String getUrl() {
        return url;
    }
}

/*
 * Holds five strings, catid, img, url, title and moban, each read through a getter. It serves as
 * the item type of FirstIndexBean's colicons list.
 */
package com.evtetro.dygq.bean.gson.first;

public class ColiconBean {

    private String catid;
    private String img;
    private String url;
    private String title;
    private String moban;

    public String getCatid() {
        return catid;
    }

    public String getImg() {
        return img;
    }

    public String getMoban() {
        return moban;
    }

    public String getTitle() {
        return title;
    }

    public String getUrl() {
        return url;
    }
}

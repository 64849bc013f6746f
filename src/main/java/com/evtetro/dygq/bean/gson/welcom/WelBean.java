/*
 * Serializable data holder with twelve String fields, a nested LiveClassDataBean and an int named
 * android that starts at 1. Every field has a getter, but only ad_id, android, catid, length,
 * poster_id, space_id and thumb have setters, so the other fields cannot be changed through this
 * class's methods.
 */
package com.evtetro.dygq.bean.gson.welcom;

import com.evtetro.dygq.bean.gson.live.LiveClassDataBean;

import java.io.Serializable;

/**
 * 欢迎页面
 */

public class WelBean implements Serializable {

    private String description;
    private String id;
    private String url;
    private String length;
    private String picture;
    private String modelid;
    private String title;
    private String catid;
    private String thumb;
    private String ad_id;
    private String poster_id;
    private String space_id;
    /**
     * Java serialization of a WelBean also requires this nested value to be serializable whenever
     * it is non-null.
     */
    private LiveClassDataBean live;

    public String getAd_id() {
        return ad_id;
    }

    /**
     * Returns 1 unless setAndroid has stored another value.
     */
    public int getAndroid() {
        return android;
    }

    public String getCatid() {
        return catid;
    }

    public String getDescription() {
        return description;
    }

    public String getId() {
        return id;
    }

    public String getLength() {
        return length;
    }

    public LiveClassDataBean getLive() {
        return live;
    }

    public String getModelid() {
        return modelid;
    }

    public String getPicture() {
        return picture;
    }

    public String getPoster_id() {
        return poster_id;
    }

    public String getSpace_id() {
        return space_id;
    }

    public String getThumb() {
        return thumb;
    }

    public String getTitle() {
        return title;
    }

    public String getUrl() {
        return url;
    }

    public void setAd_id(String ad_id) {
        this.ad_id = ad_id;
    }

    /**
     * Accepts any int, including zero or negatives; nothing checks the range.
     */
    public void setAndroid(int android) {
        this.android = android;
    }

    public void setCatid(String catid) {
        this.catid = catid;
    }

    public void setLength(String length) {
        this.length = length;
    }

    public void setPoster_id(String poster_id) {
        this.poster_id = poster_id;
    }

    public void setSpace_id(String space_id) {
        this.space_id = space_id;
    }

    public void setThumb(String thumb) {
        this.thumb = thumb;
    }

    /**
     * Declared after the methods, yet its initializer still runs when each instance is
     * constructed, so a new WelBean reports 1.
     */
    private int android = 1;




}

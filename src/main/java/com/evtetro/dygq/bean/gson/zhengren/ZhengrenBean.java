/*
 * Serializable record pairing text fields such as url, about_url, title, thumb and content with a
 * UserBean and nine ContentBean lists, each under its own numbered name. Every field has a getter,
 * and about_url is the only one with a setter. The list fields carry no access modifier, so other
 * classes in this package can read or replace them without going through the getters.
 */
package com.evtetro.dygq.bean.gson.zhengren;

import com.evtetro.dygq.bean.gson.UserBean;
import com.evtetro.dygq.bean.gson.recommend.ContentBean;

import java.io.Serializable;
import java.util.ArrayList;

public class ZhengrenBean implements Serializable{

    private String id;
    /**
     * Java serialization of this bean also needs UserBean and ContentBean to be serializable
     * whenever these fields hold values.
     */
    private UserBean user;
    private String url;
    private String about_url;
    private String description;
    private String title;
    private String thumb;
    private String content;
    /**
     * Each list getter returns the stored list itself, not a copy, so edits by a caller change
     * this bean; a list is null if it was never assigned.
     */
    ArrayList<ContentBean> lists_49;
    ArrayList<ContentBean>lists_11;
    ArrayList<ContentBean>lists_13;
    ArrayList<ContentBean>lists_12;
    ArrayList<ContentBean>lists_31;
    ArrayList<ContentBean>lists_48;
    ArrayList<ContentBean>lists_43;
    ArrayList<ContentBean>lists_47;
    ArrayList<ContentBean>lists_46;

    public String getAbout_url() {
        return about_url;
    }

    public String getContent() {
        return content;
    }

    public String getDescription() {
        return description;
    }

    public String getId() {
        return id;
    }

    public ArrayList<ContentBean> getLists_11() {
        return lists_11;
    }

    public ArrayList<ContentBean> getLists_12() {
        return lists_12;
    }

    public ArrayList<ContentBean> getLists_13() {
        return lists_13;
    }

    public ArrayList<ContentBean> getLists_31() {
        return lists_31;
    }

    public ArrayList<ContentBean> getLists_43() {
        return lists_43;
    }

    public ArrayList<ContentBean> getLists_46() {
        return lists_46;
    }

    public ArrayList<ContentBean> getLists_47() {
        return lists_47;
    }

    public ArrayList<ContentBean> getLists_48() {
        return lists_48;
    }

    public ArrayList<ContentBean> getLists_49() {
        return lists_49;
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

    public UserBean getUser() {
        return user;
    }

    public void setAbout_url(String about_url) {
        this.about_url = about_url;
    }
}

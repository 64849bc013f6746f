/*
 * Holds eleven string fields, each with a plain getter and setter, and implements Serializable so
 * a whole instance can be written and read with Java serialization.
 */
package com.evtetro.dygq.bean.gson.mine;

import java.io.Serializable;

/**
 * No serialVersionUID is declared, so Java computes one from the class's shape; adding, removing
 * or retyping a field changes it, and older serialized copies then fail to load.
 */
public class IdentityBean implements Serializable {


    private String app_icon;
    private String expire_type;
    private String goodsid;
    /**
     * Every field is a String, including id and listorder, so unset fields read as null rather
     * than 0.
     */
    private String id;
    private String inputtime;
    /**
     * As text, listorder compares lexically: "10" sorts before "9" unless it is parsed first.
     */
    private String listorder;
    private String m_icon;
    private String pc_icon;
    private String status;
    private String title;
    private String url;

    public String getApp_icon() {
        return app_icon;
    }

    public String getExpire_type() {
        return expire_type;
    }

    public String getGoodsid() {
        return goodsid;
    }

    public String getId() {
        return id;
    }

    public String getInputtime() {
        return inputtime;
    }

    public String getListorder() {
        return listorder;
    }

    public String getM_icon() {
        return m_icon;
    }

    public String getPc_icon() {
        return pc_icon;
    }

    public String getStatus() {
        return status;
    }

    public String getTitle() {
        return title;
    }

    public String getUrl() {
        return url;
    }

    public void setApp_icon(String app_icon) {
        this.app_icon = app_icon;
    }

    public void setExpire_type(String expire_type) {
        this.expire_type = expire_type;
    }

    public void setGoodsid(String goodsid) {
        this.goodsid = goodsid;
    }

    public void setId(String id) {
        this.id = id;
    }

    public void setInputtime(String inputtime) {
        this.inputtime = inputtime;
    }

    public void setListorder(String listorder) {
        this.listorder = listorder;
    }

    public void setM_icon(String m_icon) {
        this.m_icon = m_icon;
    }

    public void setPc_icon(String pc_icon) {
        this.pc_icon = pc_icon;
    }

    public void setStatus(String status) {
        this.status = status;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public void setUrl(String url) {
        this.url = url;
    }
}

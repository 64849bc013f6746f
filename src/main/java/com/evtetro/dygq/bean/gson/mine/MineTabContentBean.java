/*
 * Has the same shape as MineTabArticleBean, except that mine is a list of ContentBean rather than
 * a single object. There are no setters, so each getter returns null until the fields are filled
 * directly, and lists are returned without copying.
 */
package com.evtetro.dygq.bean.gson.mine;

import com.evtetro.dygq.bean.gson.recommend.ContentBean;

import java.util.ArrayList;

public class MineTabContentBean {

    private String total;
    private ArrayList<CategoryBean> category;
    private ArrayList<ContentBean> lists;
    private ArrayList<ContentBean> mine;

    public MineTabContentBean() {
    }


    public ArrayList<CategoryBean> getCategory() {
        return category;
    }

    public ArrayList<ContentBean> getLists() {
        return lists;
    }

    public ArrayList<ContentBean> getMine() {
        return mine;
    }

    public String getTotal() {
        return total;
    }
}

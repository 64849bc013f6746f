/*
 * Read-only holder for a total as text, a category list, a content list and one mine object. Only
 * getters and a no-argument constructor exist, so the fields stay null unless something writes
 * private fields directly, and the getters return the stored lists themselves.
 */
package com.evtetro.dygq.bean.gson.mine;

import com.evtetro.dygq.bean.gson.ContentlistListBean;
import com.evtetro.dygq.bean.gson.recommend.ContentBean;

import java.util.ArrayList;

public class MineTabArticleBean {

    private String total;
    private ArrayList<CategoryBean> category;
    private ArrayList<ContentBean> lists;
    private ContentlistListBean mine;

    public MineTabArticleBean() {
    }


    public ArrayList<CategoryBean> getCategory() {
        return category;
    }

    public ArrayList<ContentBean> getLists() {
        return lists;
    }

    public ContentlistListBean getMine() {
        return mine;
    }

    public String getTotal() {
        return total;
    }
}

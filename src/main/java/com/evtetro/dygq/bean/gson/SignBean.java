/*
 * Read-only holder for one sign entry with status, num, title, icon and a list of ContentBean
 * items.
 */
package com.evtetro.dygq.bean.gson;

import com.evtetro.dygq.bean.gson.recommend.ContentBean;

import java.util.ArrayList;

public class SignBean {
    private String status;
    private String num;
    private String title;
    private String icon;
    /**
     * Null unless the source data supplied it; the getter returns this same list.
     */
    private ArrayList<ContentBean> lists;

    public String getIcon() {
        return icon;
    }



    public ArrayList<ContentBean> getLists() {
        return lists;
    }


    public String getNum() {
        return num;
    }


    public String getStatus() {
        return status;
    }



    public String getTitle() {
        return title;
    }

}

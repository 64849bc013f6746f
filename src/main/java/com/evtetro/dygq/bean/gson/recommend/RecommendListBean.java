/*
 * Wraps a list of ContentBean records together with a total kept as text; with no setters, both
 * stay null unless filled from outside.
 */
package com.evtetro.dygq.bean.gson.recommend;

import java.util.ArrayList;

public class RecommendListBean {

    private ArrayList<ContentBean> lists;
    private String total;

    public ArrayList<ContentBean> getLists() {
        return lists;
    }

    public String getTotal() {
        return total;
    }
}

/*
 * Pairs a total, held as text, with an ArrayList of ContentBean. It has getters only, so both
 * fields stay null until filled reflectively.
 */
package com.evtetro.dygq.bean.gson.tv.list;

import com.evtetro.dygq.bean.gson.recommend.ContentBean;

import java.util.ArrayList;

public class TypeRecommendBean {
    private String total;
    private ArrayList<ContentBean> lists;

    public ArrayList<ContentBean> getLists() {
        return lists;
    }

    public String getTotal() {
        return total;
    }
}

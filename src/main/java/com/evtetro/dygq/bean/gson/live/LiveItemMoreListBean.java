/*
 * One page of ContentBean items with total held as a String, so callers must parse it before
 * comparing it with the list size.
 */
package com.evtetro.dygq.bean.gson.live;

import com.evtetro.dygq.bean.gson.recommend.ContentBean;

import java.util.ArrayList;

public class LiveItemMoreListBean {
    private String total;
    private ArrayList<ContentBean> data;

    public ArrayList<ContentBean> getData() {
        return data;
    }

    public String getTotal() {
        return total;
    }
}

/*
 * Wraps the hot search entries; getList returns the held list, possibly null.
 */
package com.evtetro.dygq.bean.gson.search;

import java.util.ArrayList;

public class SearchHotListBean {
    private ArrayList<SearchHotBean> list;

    public ArrayList<SearchHotBean> getList() {
        return list;
    }
}

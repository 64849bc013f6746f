/*
 * Holds a search result list with zongshu and return_sum strings; only list and zongshu have
 * getters.
 */
package com.evtetro.dygq.bean.gson.search;

import java.util.ArrayList;

public class SearchResultBean {

    private String return_sum;
    private String zongshu;
    private ArrayList<SearchMiniBean> list;



    public ArrayList<SearchMiniBean> getList() {
        return list;
    }

    public String getZongshu() {
        return zongshu;
    }

}

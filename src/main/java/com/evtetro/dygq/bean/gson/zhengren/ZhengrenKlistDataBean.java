/*
 * Holds a ZhengrenBean list with a total kept as text; setLists swaps the list reference without
 * copying it and without updating total.
 */
package com.evtetro.dygq.bean.gson.zhengren;

import java.util.ArrayList;

public class ZhengrenKlistDataBean {

    private String total;

    public String getTotal() {
        return total;
    }

    public ArrayList<ZhengrenBean> getLists() {
        return lists;
    }

    public void setLists(ArrayList<ZhengrenBean> lists) {
        this.lists = lists;
    }

    private ArrayList<ZhengrenBean> lists;



}

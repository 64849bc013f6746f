/*
 * Wraps a list of BoughtBean entries; total is stored but has no getter.
 */
package com.evtetro.dygq.bean.gson.tv.buy;

import java.util.ArrayList;

public class BoughtListBean {

    private String total;
    private ArrayList<BoughtBean> lists;

    public ArrayList<BoughtBean> getLists() {
        return lists;
    }
}

/*
 * Carries a single list of ProductBean items; getLists returns the stored list itself, so changes
 * made through it alter this bean.
 */
package com.evtetro.dygq.bean.gson.live;

import com.evtetro.dygq.bean.gson.tv.product.ProductBean;

import java.util.ArrayList;

public class BoughtLiveListBean {
    private ArrayList<ProductBean> lists;

    public ArrayList<ProductBean> getLists() {
        return lists;
    }
}

/*
 * Holds the lists array of DynamicBean items and a total kept as text, both exposed read-only.
 */
package com.evtetro.dygq.bean.gson.dynamic;

import java.util.ArrayList;

public class DynamicListBean {
   private ArrayList<DynamicBean>lists;
   private  String total;


    public ArrayList<DynamicBean> getLists() {
        return lists;
    }

    public String getTotal() {
        return total;
    }
}

/*
 * Combines a list of DynamicBean feed items and a text total with a separate yinyueren list of
 * PersonBean entries. All three are read-only, with no setters.
 */
package com.evtetro.dygq.bean.gson.dynamic;

import com.evtetro.dygq.bean.gson.person.PersonBean;

import java.util.ArrayList;

public class RecommendDynamicBean {

    private String total;
    private ArrayList<DynamicBean> lists;
    private ArrayList<PersonBean> yinyueren;

    public ArrayList<DynamicBean> getLists() {
        return lists;
    }

    public String getTotal() {
        return total;
    }

    public ArrayList<PersonBean> getYinyueren() {
        return yinyueren;
    }
}

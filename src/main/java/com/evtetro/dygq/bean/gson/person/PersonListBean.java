/*
 * Pairs a total held as a String with an ArrayList of PersonBean; both stay null until filled.
 */
package com.evtetro.dygq.bean.gson.person;

import java.util.ArrayList;

public class PersonListBean {

    private String total;
    private ArrayList<PersonBean> lists;

    public String getTotal() {
        return total;
    }


    public ArrayList<PersonBean> getLists() {
        return lists;
    }
}

/*
 * Holder for a status string and a list of SignBean entries.
 */
package com.evtetro.dygq.bean.gson;

import java.util.ArrayList;

public class SignStatusBean {

    private String status;
    private ArrayList<SignBean> lists;

    public ArrayList<SignBean> getLists() {
        return lists;
    }



    public String getStatus() {
        return status;
    }

}

/*
 * Holds a list of RecodeTaskBean entries and an error string, with getters only and no message
 * field.
 */
package com.evtetro.dygq.bean.gson.live.recode;

import java.util.ArrayList;

public class RecodeBean {
    private ArrayList<RecodeTaskBean> data;
    private String error;

    public ArrayList<RecodeTaskBean> getData() {
        return data;
    }


    public String getError() {
        return error;
    }

}

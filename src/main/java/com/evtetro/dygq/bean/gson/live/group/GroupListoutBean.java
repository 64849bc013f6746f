/*
 * Holds a message, an error string and a list of PersonBean entries as its data. Unlike
 * GroupListBean, the people are not wrapped in member records that carry a flag.
 */
package com.evtetro.dygq.bean.gson.live.group;

import com.evtetro.dygq.bean.gson.person.PersonBean;

import java.util.ArrayList;

public class GroupListoutBean {
    private String msg;
    private String error;
    private ArrayList<PersonBean> data;

    public String getMsg() {
        return msg;
    }


    public String getError() {
        return error;
    }


    public ArrayList<PersonBean> getData() {
        return data;
    }

}

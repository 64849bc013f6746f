/*
 * Holds error and msg strings together with seven ContentBean lists named like seven of the nine
 * in ZhengrenBean; lists_47 and lists_46 have no counterpart here. It is not Serializable and has
 * getters only, so its values cannot be changed through its methods.
 */
package com.evtetro.dygq.bean.gson.zhengren;

import com.evtetro.dygq.bean.gson.recommend.ContentBean;

import java.util.ArrayList;

public class ZhengrenContentDataBean {

    /**
     * A String here, whereas ZhengrenTopicsBean keeps error as an int.
     */
    private String error;
    private String msg;
    ArrayList<ContentBean> lists_49;
    ArrayList<ContentBean> lists_11;
    ArrayList<ContentBean> lists_13;
    ArrayList<ContentBean> lists_12;
    ArrayList<ContentBean> lists_31;
    ArrayList<ContentBean> lists_48;
    ArrayList<ContentBean> lists_43;

    public String getError() {
        return error;
    }


    public ArrayList<ContentBean> getLists_11() {
        return lists_11;
    }

    public ArrayList<ContentBean> getLists_12() {
        return lists_12;
    }

    public ArrayList<ContentBean> getLists_13() {
        return lists_13;
    }

    public ArrayList<ContentBean> getLists_31() {
        return lists_31;
    }

    public ArrayList<ContentBean> getLists_43() {
        return lists_43;
    }



    public ArrayList<ContentBean> getLists_48() {
        return lists_48;
    }

    public ArrayList<ContentBean> getLists_49() {
        return lists_49;
    }

    public String getMsg() {
        return msg;
    }

}

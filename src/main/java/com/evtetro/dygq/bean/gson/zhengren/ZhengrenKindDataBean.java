/*
 * Top of a chain: msg and error strings plus a list of ZhengrenKindBean, each holding a
 * ZhengrenKlistDataBean of ZhengrenBean items.
 */
package com.evtetro.dygq.bean.gson.zhengren;

import java.util.ArrayList;

public class ZhengrenKindDataBean {

    private String msg;
    private String error;
    private ArrayList<ZhengrenKindBean> data;

    public ArrayList<ZhengrenKindBean> getData() {
        return data;
    }

    public String getError() {
        return error;
    }


    public String getMsg() {
        return msg;
    }

}

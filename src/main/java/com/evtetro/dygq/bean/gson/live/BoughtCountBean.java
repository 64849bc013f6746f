/*
 * Response wrapper holding error and msg strings plus a BoughtCountData payload, exposed through
 * getters only.
 */
package com.evtetro.dygq.bean.gson.live;

public class BoughtCountBean {
    private  String error;
    private  String msg;
    private BoughtCountData data;

    public BoughtCountData getData() {
        return data;
    }

    public String getError() {
        return error;
    }

    public String getMsg() {
        return msg;
    }
}

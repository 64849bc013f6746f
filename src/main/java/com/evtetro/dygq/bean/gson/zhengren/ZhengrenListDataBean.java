/*
 * Wraps a single ZhengrenKlistDataBean with msg and error strings; all three fields are read only
 * through getters.
 */
package com.evtetro.dygq.bean.gson.zhengren;

public class ZhengrenListDataBean {

    private String msg;
    private ZhengrenKlistDataBean data;
    private String error;

    public ZhengrenKlistDataBean getData() {
        return data;
    }

    public String getError() {
        return error;
    }

    public String getMsg() {
        return msg;
    }

}

/*
 * Wraps one ZhengrenBean under data with msg and error strings; only data is package-visible.
 */
package com.evtetro.dygq.bean.gson.zhengren;

public class ZhengrenDataBean {

    private String msg;
    ZhengrenBean data;
    private String error;

    public ZhengrenBean getData() {
        return data;
    }

    public String getError() {
        return error;
    }

    public String getMsg() {
        return msg;
    }

}

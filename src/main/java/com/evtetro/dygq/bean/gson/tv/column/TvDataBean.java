/*
 * Wraps one TvlistBean payload with error and msg strings, which are exposed only through getters.
 */
package com.evtetro.dygq.bean.gson.tv.column;

public class TvDataBean{

    private TvlistBean data;
    private String error;
    private String msg;

    public TvlistBean getData() {
        return data;
    }

    public String getError() {
        return error;
    }

    public String getMsg() {
        return msg;
    }
}

/*
 * Response wrapper pairing error and msg strings with a LiveClassDataBean payload, read only
 * through its getters.
 */
package com.evtetro.dygq.bean.gson.live;

public class LiveClassBean {
    private String error;
    private String msg;
    private LiveClassDataBean data;

    public LiveClassDataBean getData() {
        return data;
    }

    public String getError() {
        return error;
    }

    public String getMsg() {
        return msg;
    }
}

/*
 * Response wrapper pairing error and msg strings with a LiveIndexDataBean payload, read only
 * through its getters.
 */
package com.evtetro.dygq.bean.gson.live;

public class LiveIndexBean {

     private String error;
    private String   msg;
      private    LiveIndexDataBean data;

    public LiveIndexDataBean getData() {
        return data;
    }

    public String getError() {
        return error;
    }

    public String getMsg() {
        return msg;
    }
}

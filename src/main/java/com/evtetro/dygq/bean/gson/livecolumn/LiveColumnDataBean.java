/*
 * Response envelope: error and msg as text, with the column itself under data, which is null until
 * filled.
 */
package com.evtetro.dygq.bean.gson.livecolumn;

public class LiveColumnDataBean {
    private String error;
    private String msg;
    private LiveColumnBean data;

    public String getError() { return error; }
    public String getMsg() { return msg; }
    public LiveColumnBean getData() { return data; }
}

/*
 * Wraps one SongBean under data with error and msg strings; all are read-only here and start null.
 */
package com.evtetro.dygq.bean.gson.song.content;

public class SongDataBean {


    private SongBean data;
    private String error;
    private String msg;

    public SongBean getData() {
        return data;
    }

    public String getError() {
        return error;
    }

    public String getMsg() {
        return msg;
    }
}

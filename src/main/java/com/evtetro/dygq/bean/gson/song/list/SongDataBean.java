/*
 * Same shape as the content SongDataBean, but data holds a SonglistBean; there are no setters and
 * the fields start null.
 */
package com.evtetro.dygq.bean.gson.song.list;

public class SongDataBean {


    private SonglistBean data;
    private String error;
    private String msg;

    public SonglistBean getData() {
        return data;
    }

    public String getError() {
        return error;
    }

    public String getMsg() {
        return msg;
    }
}

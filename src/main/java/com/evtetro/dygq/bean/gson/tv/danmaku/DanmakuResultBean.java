/*
 * Two read-only fields; error stays 0 if the response omits it, which reads the same as success.
 */
package com.evtetro.dygq.bean.gson.tv.danmaku;

/**
 * Reply to posting a danmaku: error 0 is success, msg tells why otherwise.
 */
public class DanmakuResultBean {
    private int error;
    private String msg;

    public int getError() {
        return error;
    }

    public String getMsg() {
        return msg;
    }
}

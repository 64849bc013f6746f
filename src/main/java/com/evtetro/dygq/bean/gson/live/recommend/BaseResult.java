/*
 * Read-only error and msg of a response, with error held as text rather than a number.
 */
package com.evtetro.dygq.bean.gson.live.recommend;

public class BaseResult {
    private String error;
    private String msg;

    public String getError() {
        return error;
    }

    public String getMsg() {
        return msg;
    }
}

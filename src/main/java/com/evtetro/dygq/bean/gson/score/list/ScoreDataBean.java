/*
 * Wraps a response with error and msg strings and a ScorelistBean payload, each exposed only
 * through a getter.
 */
package com.evtetro.dygq.bean.gson.score.list;

public class ScoreDataBean {

    private String error;
    private String msg;
    private ScorelistBean data;

    public ScorelistBean getData() {
        return data;
    }

    public String getError() {
        return error;
    }

    public String getMsg() {
        return msg;
    }
}

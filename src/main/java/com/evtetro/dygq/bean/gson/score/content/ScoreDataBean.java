/*
 * Wrapper pairing a ScoreBean with error and message strings, each possibly null when absent.
 */
package com.evtetro.dygq.bean.gson.score.content;

public class ScoreDataBean {
    private String error;
    private ScoreBean data;
    private String msg;

    public ScoreBean getData() {
        return data;
    }

    public String getError() {
        return error;
    }

    public String getMsg() {
        return msg;
    }
}

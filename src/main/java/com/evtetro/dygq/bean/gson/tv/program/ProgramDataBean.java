/*
 * Response envelope pairing the error and msg strings with a single ProgramBean in data, readable
 * only through getters.
 */
package com.evtetro.dygq.bean.gson.tv.program;

public class ProgramDataBean {
    private String error;
    private String msg;
    private ProgramBean data;

    public ProgramBean getData() {
        return data;
    }

    public String getError() {
        return error;
    }

    public String getMsg() {
        return msg;
    }
}

/*
 * Exposes data, error and msg through getters only, so the fields are filled by direct field
 * writes, such as through reflection.
 */
package com.evtetro.dygq.bean.gson.mine.accountinfo;

public class AccountDataBean {
    private AccountInfoBean data;
    private String error;
    private String msg;

    public AccountInfoBean getData() {
        return data;
    }

    public String getError() {
        return error;
    }

    public String getMsg() {
        return msg;
    }
}

/*
 * Wraps one PersonBean under info together with error and msg; unlike ChuanChengQuestBean, error
 * here is a String.
 */
package com.evtetro.dygq.bean.gson.person;

public class PersonDataBean {

    private String error;
    private String msg;
    private PersonBean info;

    public String getError() {
        return error;
    }

    public PersonBean getInfo() {
        return info;
    }

    public String getMsg() {
        return msg;
    }


}

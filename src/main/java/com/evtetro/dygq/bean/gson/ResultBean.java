/*
 * Holder for a generic result with msg, error, fans, gray_theme and a DataBean payload. gray_theme
 * is the only field with a setter, so it alone can be changed after the object is filled.
 */
package com.evtetro.dygq.bean.gson;

public class ResultBean {

    private String msg;
    private String error;
    private String fans;
    private String gray_theme;
    private DataBean data;

    public DataBean getData() {
        return data;
    }


    public String getError() {
        return error;
    }

    public String getFans() {
        return fans;
    }

    public String getGray_theme() {
        return gray_theme;
    }

    public String getMsg() {
        return msg;
    }

    public void setGray_theme(String gray_theme) {
        this.gray_theme = gray_theme;
    }
}

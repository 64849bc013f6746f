/*
 * Wraps one ProductBean with a msg and an error held as text. It has getters only, so its fields
 * are filled reflectively.
 */
package com.evtetro.dygq.bean.gson.tv.product;

public class ProductDataBean {
    private ProductBean data;
    private String msg;

    public ProductBean getData() {
        return data;
    }

    private String error;

    public String getError() {
        return error;
    }

    public String getMsg() {
        return msg;
    }
}

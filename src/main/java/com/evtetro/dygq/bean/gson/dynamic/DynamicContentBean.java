/*
 * Wraps a single DynamicBean under data, alongside an error string; both are exposed read-only.
 */
package com.evtetro.dygq.bean.gson.dynamic;

public class DynamicContentBean {

    private DynamicBean data;
    private String error;

    public DynamicBean getData() {
        return data;
    }

    public String getError() {
        return error;
    }
}

/*
 * Holds a response with a boxed Integer error, a message and an untyped list. The error stays
 * null, not 0, when never set.
 */
package com.evtetro.dygq.bean.gson.live.recommend;

import java.util.List;

public class CouponResultBean {

    private Integer error;
    private String msg;
    /**
     * The wildcard admits any element type, so callers must cast each element themselves.
     */
    private List<?> data;

    public List<?> getData() {
        return data;
    }

    public Integer getError() {
        return error;
    }

    public String getMsg() {
        return msg;
    }

    public void setData(List<?> data) {
        this.data = data;
    }

    public void setError(Integer error) {
        this.error = error;
    }

    public void setMsg(String msg) {
        this.msg = msg;
    }
}

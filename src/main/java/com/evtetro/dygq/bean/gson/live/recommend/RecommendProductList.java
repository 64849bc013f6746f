/*
 * Holds a list of RecommendProduct entries with error and message strings. The list sits under
 * rows rather than data, and setRows stores the caller's list reference as given.
 */
package com.evtetro.dygq.bean.gson.live.recommend;

import java.util.List;

public class RecommendProductList {
    private String msg;
    /**
     * A String here, whereas CouponResultBean keeps its error as an Integer.
     */
    private String error;
    private List<RecommendProduct> rows;

    public String getError() {
        return error;
    }

    public String getMsg() {
        return msg;
    }

    public List<RecommendProduct> getRows() {
        return rows;
    }

    public void setError(String error) {
        this.error = error;
    }

    public void setMsg(String msg) {
        this.msg = msg;
    }

    public void setRows(List<RecommendProduct> rows) {
        this.rows = rows;
    }
}

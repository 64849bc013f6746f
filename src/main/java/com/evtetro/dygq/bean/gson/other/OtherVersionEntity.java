/*
 * Pairs an int error value with a ContentBean list; both fields are public yet also have
 * accessors, so either route changes them.
 */
package com.evtetro.dygq.bean.gson.other;

import com.evtetro.dygq.bean.gson.recommend.ContentBean;

import java.util.ArrayList;

public class OtherVersionEntity {
    public int error;
    public ArrayList<ContentBean> rows;

    public int getError() {
        return error;
    }

    public ArrayList<ContentBean> getRows() {
        return rows;
    }

    public void setError(int error) {
        this.error = error;
    }

    public void setRows(ArrayList<ContentBean> rows) {
        this.rows = rows;
    }
}

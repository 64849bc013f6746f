/*
 * Holds a paged teacher directory response: a list of person entries, an error code and a total
 * count.
 */
package com.evtetro.dygq.bean.gson.person;

import java.util.ArrayList;

/**
 * 老师名录
 */

public class TeacherListBean {
    /**
     * {
     * "error":0,
     * "total":"67",
     * "data":[
     * {
     */

    private ArrayList<PersonBean> data;
    /**
     * Starts at -1, so a response without an error field reads as -1 rather than the 0 shown in
     * the sample.
     */
    private int error = -1;
    private int total;

    public ArrayList<PersonBean> getData() {
        return data;
    }

    public int getError() {
        return error;
    }

    public int getTotal() {
        return total;
    }

    public void setData(ArrayList<PersonBean> data) {
        this.data = data;
    }

    public void setError(int error) {
        this.error = error;
    }

    public void setTotal(int total) {
        this.total = total;
    }
}

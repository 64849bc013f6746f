/*
 * Holds a task listing: a long total and two TaskBean lists, daily and rows, both null until set.
 * Nothing checks that total matches either list's size.
 */
package com.evtetro.dygq.bean.gson.mine;

import java.io.Serializable;
import java.util.List;

public class UsualTaskBean implements Serializable {

    private long total;
    private List<TaskBean> daily;
    private List<TaskBean> rows;

    public long getTotal() {
        return total;
    }

    public void setTotal(long total) {
        this.total = total;
    }

    public List<TaskBean> getDaily() {
        return daily;
    }

    public void setDaily(List<TaskBean> daily) {
        this.daily = daily;
    }

    public List<TaskBean> getRows() {
        return rows;
    }

    public void setRows(List<TaskBean> rows) {
        this.rows = rows;
    }



}

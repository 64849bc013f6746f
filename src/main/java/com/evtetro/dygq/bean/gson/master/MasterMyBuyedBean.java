/*
 * Response listing bought master-class items: an int error and rows of id, title, overduedate and
 * pay_time as text.
 */
package com.evtetro.dygq.bean.gson.master;

import java.util.List;

public class MasterMyBuyedBean {
    private int error;
    private List<DataBean> data;

    public int getError() { return error; }
    public List<DataBean> getData() { return data; }

    public static class DataBean {
        private String id, title, overduedate, pay_time;
        /**
         * An int, so it reads 0 when the key is absent.
         */
        private int show_button;

        public String getId() { return id; }
        public String getTitle() { return title; }
        public String getOverduedate() { return overduedate; }
        public String getPay_time() { return pay_time; }
        public int getShow_button() { return show_button; }
    }
}

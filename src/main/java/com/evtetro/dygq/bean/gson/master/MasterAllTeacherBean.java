/*
 * Response listing master-class tutors: an int error plus rows of id, thumb, title, description,
 * jiemus and buys, all read-only.
 */
package com.evtetro.dygq.bean.gson.master;

import java.util.List;

public class MasterAllTeacherBean {
    private int error;
    private List<DataBean> data;

    public int getError() { return error; }
    public List<DataBean> getData() { return data; }

    public static class DataBean {
        /**
         * jiemus and buys are strings, so callers format or parse them themselves.
         */
        private String id, thumb, title, description, jiemus, buys;

        public String getId() { return id; }
        public String getThumb() { return thumb; }
        public String getTitle() { return title; }
        public String getDescription() { return description; }
        public String getJiemus() { return jiemus; }
        public String getBuys() { return buys; }
    }
}

/*
 * Read-only response: an int error and data holding the hall's title, typeid and status strings.
 */
package com.evtetro.dygq.bean.gson.region;

/**
 * The signed-in user's own qin hall, or no data when the user has none.
 */
public class RegionOrganStatusBean {
    private int error;
    /**
     * Null when absent, so callers must check it before reading title, typeid or status.
     */
    private DataBean data;

    public int getError() {
        return error;
    }

    public DataBean getData() {
        return data;
    }

    public static class DataBean {
        private String title;
        private String typeid;
        private String status;

        public String getTitle() {
            return title;
        }

        public String getTypeid() {
            return typeid;
        }

        public String getStatus() {
            return status;
        }
    }
}

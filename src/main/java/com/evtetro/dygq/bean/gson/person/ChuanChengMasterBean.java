/*
 * Read-only page response: an int error and data wrapping a rows list. Each row gives an
 * activity's title, url, description, thumb, start time and state, with the state present both as
 * a code and as display text in state_str.
 */
package com.evtetro.dygq.bean.gson.person;

import java.util.List;

/**
 * Activities of the heritage ambassador centre (传承大使), one page of rows.
 */
public class ChuanChengMasterBean {
    private int error;
    private DataBean data;

    public int getError() {
        return error;
    }

    public DataBean getData() {
        return data;
    }

    public static class DataBean {
        /**
         * Null when data has no rows key, since nothing here puts an empty list in its place.
         */
        private List<RowsBean> rows;

        public List<RowsBean> getRows() {
            return rows;
        }

        public static class RowsBean {
            private String title;
            private String url;
            private String description;
            private String thumb;
            /**
             * start_time is kept as text, and any date handling is left to callers.
             */
            private String start_time;
            private String state;
            private String state_str;

            public String getTitle() {
                return title;
            }

            public String getUrl() {
                return url;
            }

            public String getDescription() {
                return description;
            }

            public String getThumb() {
                return thumb;
            }

            public String getStart_time() {
                return start_time;
            }

            public String getState() {
                return state;
            }

            public String getState_str() {
                return state_str;
            }
        }
    }
}

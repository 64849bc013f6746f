/*
 * Parsed reply holding an error code and a data block with a total and a list of dated rows. All
 * types expose getters only, so their fields are filled by reflection during parsing.
 */
package com.evtetro.dygq.bean.gson.index;

import java.util.List;

/**
 * Local bulletins grouped by day: each row is one date with that day's news under children.
 */
public class LocalNewsBean {
    private int error;
    private DataBean data;

    public int getError() {
        return error;
    }

    public DataBean getData() {
        return data;
    }

    public static class DataBean {
        private int total;
        private List<RowsBean> rows;

        public int getTotal() {
            return total;
        }

        public List<RowsBean> getRows() {
            return rows;
        }

        public static class RowsBean {
            private String date;
            private List<ChildrenBean> children;

            public String getDate() {
                return date;
            }

            public List<ChildrenBean> getChildren() {
                return children;
            }

            /**
             * Declares nothing of its own; every field and getter comes from
             * ZhengNewsBean.DataBean.RowsBean, so any change there changes each child here.
             */
            public static class ChildrenBean extends ZhengNewsBean.DataBean.RowsBean {
            }
        }
    }
}

/*
 * Reply with an error code and a list of rows. RowsBean adds nothing to
 * ZhengNewsBean.DataBean.RowsBean.ZhengrenListsBean, so each row's fields follow that type.
 */
package com.evtetro.dygq.bean.gson.index;

import java.util.List;

/**
 * Qin players (琴人) of a province.
 */
public class LocalZhengRenBean {
    private int error;
    private DataBean data;

    public int getError() {
        return error;
    }

    public DataBean getData() {
        return data;
    }

    public static class DataBean {
        private List<RowsBean> rows;

        public List<RowsBean> getRows() {
            return rows;
        }

        public static class RowsBean extends ZhengNewsBean.DataBean.RowsBean.ZhengrenListsBean {
        }
    }
}

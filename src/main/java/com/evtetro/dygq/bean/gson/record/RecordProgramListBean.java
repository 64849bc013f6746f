/*
 * Response envelope with an int error and data holding a total count and one page of ProgramBean
 * rows.
 */
package com.evtetro.dygq.bean.gson.record;

import com.evtetro.dygq.bean.gson.tv.program.ProgramBean;

import java.util.List;

public class RecordProgramListBean {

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
         * total is read from data, not computed from lists, so the two need not agree.
         */
        private int total;
        private List<ProgramBean> lists;

        public int getTotal() {
            return total;
        }

        public List<ProgramBean> getLists() {
            return lists;
        }
    }
}

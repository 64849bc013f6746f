/*
 * Read-only page of recruitment rows under an int error.
 */
package com.evtetro.dygq.bean.gson.region;

import java.util.List;

/**
 * A page of teacher-recruitment posts, with lists at the top level (not under data).
 */
public class RegionRecruitBean {
    private int error;
    private List<ListsBean> lists;

    public int getError() {
        return error;
    }

    public List<ListsBean> getLists() {
        return lists;
    }

    /**
     * Adds nothing to the inherited RegionOrganRecruitBean row, so both lists share one row shape.
     */
    public static class ListsBean extends RegionOrganRecruitBean.DataBean.ListsBean {
    }
}

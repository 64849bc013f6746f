/*
 * Pairs a zhengrenId with an updateTime, both kept as strings in public fields.
 */
package com.evtetro.dygq.bean.gson.record;

public class RecordZhengRenListBean {
    public String zhengrenId;
    public String updateTime;

    /**
     * Leaves both fields null; the two-argument constructor below sets both in one step.
     */
    public RecordZhengRenListBean() {
    }

    public String getUpdateTime() {
        return updateTime;
    }

    public String getZhengrenId() {
        return zhengrenId;
    }

    public void setUpdateTime(String updateTime) {
        this.updateTime = updateTime;
    }

    public void setZhengrenId(String zhengrenId) {
        this.zhengrenId = zhengrenId;
    }

    public RecordZhengRenListBean(String zhengrenId, String updateTime) {
        this.zhengrenId = zhengrenId;
        this.updateTime = updateTime;
    }
}

/*
 * Mutable holder for one jiemuId string, set and read through plain accessors.
 */
package com.evtetro.dygq.bean.gson.master;

public class MasterJiemuItemEntity {
    private String jiemuId;

    public String getJiemuId() { return jiemuId; }
    public void setJiemuId(String jiemuId) { this.jiemuId = jiemuId; }
}

/*
 * Holds a username, avatar, live_count string and an int anchor value; anchor is the only field
 * with a setter, so it is the only one callers can change after the object is filled.
 */
package com.evtetro.dygq.bean.gson.live;

public class BoughtCountData {

    private String username;
    /**
     * live_count is kept as a String, so any numeric use needs parsing by the caller.
     */
    private String live_count;
    private String avatar;
    private  int anchor;

    public int getAnchor() {
        return anchor;
    }

    public String getAvatar() {
        return avatar;
    }

    public String getLive_count() {
        return live_count;
    }

    public String getUsername() {
        return username;
    }

    public void setAnchor(int anchor) {
        this.anchor = anchor;
    }
}

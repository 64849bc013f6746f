/*
 * Read-only holder for a group list response: a message, an error string and a GroupListDataBean
 * payload, with getters only.
 */
package com.evtetro.dygq.bean.gson.live.group;

public class GroupListBean {
    private String msg;
    private String error;
    private GroupListDataBean data;

    public String getMsg() {
        return msg;
    }


    public String getError() {
        return error;
    }


    public GroupListDataBean getData() {
        return data;
    }


}

/*
 * Carries sessionid, sig and nc_token as read-only strings; nothing in this class assigns them, so
 * they start null.
 */
package com.evtetro.dygq.bean.gson.slidecheck;

public class CheckCallBean {


    private String sessionid;
    private String sig;
    private String nc_token;

    public String getNc_token() {
        return nc_token;
    }

    public String getSessionid() {
        return sessionid;
    }

    public String getSig() {
        return sig;
    }
}

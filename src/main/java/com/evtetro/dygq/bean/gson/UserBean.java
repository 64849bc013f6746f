/*
 * Holds the signed-in user's id, name, auth token, mobile and code. Id, name and auth are fixed by
 * the constructor; only mobile and code can be set later.
 */
package com.evtetro.dygq.bean.gson;

public class UserBean {
    private String uid;
    private String username;
    private String mobile;
    private String auth;
    private String code;


    public UserBean(String uid, String username, String auth) {
        this.uid = uid;
        this.username = username;
        this.auth = auth;
    }


    /**
     * Returns an empty string instead of null, so callers can use the token without a null check.
     */
    public String getAuth() {
        return auth == null ? "" : auth;
    }

    public String getCode() {
        return code;
    }

    public String getMobile() {
        return mobile;
    }

    public String getUid() {
        return uid;
    }

    public String getUsername() {
        return username;
    }

    /**
     * Adds the fixed prefix to the id, e.g. uid "46" gives "guqin_46". Returns null when there is
     * no uid.
     */
    public String getUuid() {
        return uid != null ? "guqin_" + uid : null;
    }

    public void setCode(String code) {
        this.code = code;
    }

    public void setMobile(String mobile) {
        this.mobile = mobile;
    }

}

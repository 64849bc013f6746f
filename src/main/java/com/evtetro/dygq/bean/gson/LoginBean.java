/*
 * Read-only holder for a login result: uid, auth, username, thumb, third, error and msg have
 * getters. bind_qq, bind_weibo and bind_weixin have none, so they are only filled reflectively.
 */
package com.evtetro.dygq.bean.gson;

public class LoginBean {

    private String uid;
    private String error;
    private String auth;
    private String username;
    private String thumb;
    //  第三方登录的类型
    private String third;
    private String msg;

    private String bind_qq;
    private String bind_weibo;
    private String bind_weixin;

    public String getAuth() {
        return auth;
    }

    public String getError() {
        return error;
    }

    public String getMsg() {
        return msg;
    }

    public String getThird() {
        return third;
    }

    public String getThumb() {
        return thumb;
    }

    public String getUid() {
        return uid;
    }

    public String getUsername() {
        return username;
    }
}

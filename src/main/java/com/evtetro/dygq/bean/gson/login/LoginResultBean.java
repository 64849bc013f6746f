/*
 * Login response with error and msg as text and the signed-in user as a UserBean under data,
 * read-only once parsed.
 */
package com.evtetro.dygq.bean.gson.login;

import com.evtetro.dygq.bean.gson.UserBean;

public class LoginResultBean {
    private String error;
    private String msg;
    private UserBean data;

    public String getError() {
        return error;
    }

    public String getMsg() {
        return msg;
    }

    public UserBean getData() {
        return data;
    }
}

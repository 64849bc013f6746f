/*
 * Holds a token plus an email and mobile, each with an int flag telling whether it is bound. The
 * class is Serializable and read-only.
 */
package com.evtetro.dygq.bean.gson.forget;

import java.io.Serializable;

public class FindWayBean implements Serializable {
    private String token;
    private String email;
    private String mobile;
    private int ismobile;//1已经绑定手机
    /**
     * An int flag beside ismobile; callers test it numerically, since it is not a boolean.
     */
    private int isemail;

    public String getEmail() {
        return email;
    }

    public int getIsemail() {
        return isemail;
    }

    public int getIsmobile() {
        return ismobile;
    }

    public String getMobile() {
        return mobile;
    }

    public String getToken() {
        return token;
    }
}

/*
 * Data holder for an ad response; data and error have getters, msg has none.
 */
package com.evtetro.dygq.bean.gson;

import com.evtetro.dygq.bean.gson.welcom.WelBean;

public class AdBean {
    private WelBean data;
    private String msg;
    private String error;

    public WelBean getData() {
        return data;
    }


    public String getError() {
        return error;
    }

}

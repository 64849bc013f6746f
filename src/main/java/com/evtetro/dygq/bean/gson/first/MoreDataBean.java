/*
 * Wraps one list, hypdata, whose items reuse TJdataBean, the same type as FirstIndexBean's
 * tuijiandata.
 */
package com.evtetro.dygq.bean.gson.first;

import java.util.ArrayList;

public class MoreDataBean {

    private ArrayList<TJdataBean> hypdata;

    public ArrayList<TJdataBean> getHypdata() {
        return hypdata;
    }
}

/*
 * Same shape as ZhengrenKlistDataBean, a String total plus a ZhengrenBean list, but with getters
 * only.
 */
package com.evtetro.dygq.bean.gson.zhengren;

import java.util.ArrayList;

public class ZrSerachBean {

    private String total;
    private ArrayList<ZhengrenBean> lists;

    public ArrayList<ZhengrenBean> getLists() {
        return lists;
    }

    public String getTotal() {
        return total;
    }

}

/*
 * Groups six independent lists, each exposed read-only: icons, three HotBean lists, colicons, and
 * tuijiandata, whose items are TJdataBean.
 */
package com.evtetro.dygq.bean.gson.first;

import java.util.ArrayList;

public class FirstIndexBean {

    private ArrayList<IconBean> icons;
    /**
     * chartdata, remensong and tvdata share the HotBean item type, so one binding routine can read
     * any of the three lists.
     */
    private ArrayList<HotBean> chartdata;
    private ArrayList<HotBean> remensong;
    private ArrayList<HotBean> tvdata;
    private ArrayList<ColiconBean> colicons;
    private ArrayList<TJdataBean> tuijiandata;

    public ArrayList<HotBean> getChartdata() {
        return chartdata;
    }

    public ArrayList<ColiconBean> getColicons() {
        return colicons;
    }

    public ArrayList<IconBean> getIcons() {
        return icons;
    }

    public ArrayList<HotBean> getRemensong() {
        return remensong;
    }

    public ArrayList<TJdataBean> getTuijiandata() {
        return tuijiandata;
    }

    public ArrayList<HotBean> getTvdata() {
        return tvdata;
    }
}

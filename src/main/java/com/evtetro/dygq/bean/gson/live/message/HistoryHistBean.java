/*
 * Holds a history response: error and message strings plus a list of CustomMessageInfo entries.
 * Each entry's getTime fills a missing time with the current second.
 */
package com.evtetro.dygq.bean.gson.live.message;

import java.util.ArrayList;

public class HistoryHistBean {
    private String error;
    private String msg;
    private ArrayList<CustomMessageInfo> data ;

    public ArrayList<CustomMessageInfo> getData() {
        return data;
    }

    public String getError() {
        return error;
    }


    public String getMsg() {
        return msg;
    }


}

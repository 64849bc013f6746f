/*
 * Groups a list of RecodeVideoBean entries with a start time and a total time. Both times are kept
 * as strings, and neither is computed from the videos here.
 */
package com.evtetro.dygq.bean.gson.live.recode;

import java.util.ArrayList;

public class RecodeTaskBean {
    private ArrayList<RecodeVideoBean> video_info;
    private String start_time;
    private String total_time;


    public String getStart_time() {
        return start_time;
    }


    public String getTotal_time() {
        return total_time;
    }


    public ArrayList<RecodeVideoBean> getVideo_info() {
        return video_info;
    }

}

/*
 * Describes one video by URL, duration, play time and an int type. Only the play time has a
 * setter, so the other fields must get their values from outside this class.
 */
package com.evtetro.dygq.bean.gson.live.recode;

public class RecodeVideoBean {
    private String video_play_time;

    private String video_url;
    private String video_duration;

    public String getVideo_duration() {
        return video_duration;
    }

    public void setVideo_play_time(String video_play_time) {
        this.video_play_time = video_play_time;
    }

    /**
     * Declared after the methods; it defaults to 0 when never assigned.
     */
    private int video_type;

    public String getVideo_play_time() {
        return video_play_time;
    }


    public int getVideo_type() {
        return video_type;
    }
    public String getVideo_url() {
        return video_url;
    }


}

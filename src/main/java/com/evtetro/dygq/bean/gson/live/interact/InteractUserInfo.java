/*
 * Holds an interactive-user response: an int error code, a message and a Data payload. Data
 * carries a preview flag and two separate MessageUser records, one for stage and one for mic.
 */
package com.evtetro.dygq.bean.gson.live.interact;

public class InteractUserInfo {

    /**
     * Defaults to -1, so an instance whose error is never assigned reads -1 rather than 0.
     */
    private int error = -1;
    private String msg;
    private Data data;

    public Data getData() {
        return data;
    }

    public int getError() {
        return error;
    }

    public String getMsg() {
        return msg;
    }


    public void setData(Data data) {
        this.data = data;
    }

    public void setError(int error) {
        this.error = error;
    }

    public void setMsg(String msg) {
        this.msg = msg;
    }

    /**
     * Data is a non-static inner class, so building one directly needs an enclosing instance, as
     * in outer.new Data().
     */
    public class Data {

        /**
         * An int rather than a boolean; it stays 0 until assigned.
         */
        private int is_preview = 0;
        private MessageUser stage_memberinfo;
        private MessageUser mic_memberinfo;

        public int getIs_preview() {
            return is_preview;
        }

        public MessageUser getMic_memberinfo() {
            return mic_memberinfo;
        }

        public MessageUser getStage_memberinfo() {
            return stage_memberinfo;
        }

        public void setIs_preview(int is_preview) {
            this.is_preview = is_preview;
        }

        public void setMic_memberinfo(MessageUser mic_memberinfo) {
            this.mic_memberinfo = mic_memberinfo;
        }

        public void setStage_memberinfo(MessageUser stage_memberinfo) {
            this.stage_memberinfo = stage_memberinfo;
        }
    }
}

/*
 * Carries an error code, a message and an int progress value, with Lombok's @Data generating the
 * accessors, equals, hashCode and toString.
 */
package com.evtetro.dygq.bean.gson.record;

import lombok.Data;

@Data
public class RecordTvProgressBean {

    private int error;
    private String msg;
    private DataBean data;

    @Data
    public static class DataBean {

        /**
         * Lombok skips generating getProgress and setProgress because they are written out below.
         * A value that is never set leaves 0.
         */
        private int progress;

        public int getProgress() {
            return progress;
        }

        public void setProgress(int progress) {
            this.progress = progress;
        }
    }
}

/*
 * Response for earlier study progress: an int error and rows each holding a done and a total task
 * count, an update time as text, and a jiemu and a video item that share one id, title and thumb
 * shape.
 */
package com.evtetro.dygq.bean.gson.master;

import java.util.List;

public class MasterBeforeStudyCourseBean {
    private int error;
    private List<DataBean> data;

    public int getError() { return error; }
    public List<DataBean> getData() { return data; }

    public static class DataBean {
        /**
         * Both counts read 0 when their keys are absent, so 0 of 0 is possible.
         */
        private int task_total, task_done;
        private String task_1_updatetime;
        private ItemBean jiemu;
        private ItemBean video;

        public int getTask_total() { return task_total; }
        public int getTask_done() { return task_done; }
        public String getTask_1_updatetime() { return task_1_updatetime; }
        public ItemBean getJiemu() { return jiemu; }
        public ItemBean getVideo() { return video; }

        /**
         * Shared by jiemu and video; either may be null when that part is missing.
         */
        public static class ItemBean {
            private String id, title, thumb;

            public String getId() { return id; }
            public String getTitle() { return title; }
            public String getThumb() { return thumb; }
        }
    }
}

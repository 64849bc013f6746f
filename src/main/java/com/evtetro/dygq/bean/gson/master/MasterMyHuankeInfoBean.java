/*
 * Holds one response as a tree of plain data objects: a numeric error code, a message, and a data
 * node grouping a record, homework, jiemu and task. Lombok's @Data generates getters, setters,
 * equals, hashCode and toString for each class, and the no-argument constructor stays usable
 * because no field is final. The classes hold no logic and share no state beyond the references
 * they hold.
 */
package com.evtetro.dygq.bean.gson.master;

import lombok.Data;

/**
 * Generated equals and hashCode compare every field, recursing into the nested beans, so two
 * responses are equal only when their whole trees match.
 */
@Data
public class MasterMyHuankeInfoBean {

    /**
     * As a primitive int this reads 0 when never set, while the String fields below stay null, so
     * a zero cannot be told apart from an absent value.
     */
    private int error;
    private String msg;
    private DataBean data;

    /**
     * Static nesting means each bean can be created and filled on its own, without an enclosing
     * MasterMyHuankeInfoBean instance.
     */
    @Data
    public static class DataBean {

        private RecordBean record;
        private HomeworkBean homework;
        private JiemuBean jiemu;
        private TaskBean task;

        @Data
        public static class RecordBean {

            private String id;
            private String homework_id;
            private String videoid;
            private String jiemuid;
            private String uid;
            private String fileid;
            private String thumb;
            /**
             * Status, durations, times and ids are all kept as text, so callers must parse them
             * before comparing or doing arithmetic.
             */
            private String duration;
            private String status;
            private String content;
            private String teacher_uid;
            private String assistant_uid;
            private String inputtime;
            private String star;
            private String comment;
            private String comment_inputtime;
            /**
             * Holds a full nested user object rather than only the id already kept in
             * assistant_uid.
             */
            private AssistantUserBean assistant_user;
            /**
             * Unlike its String siblings this is an int, so it defaults to 0 when unset rather
             * than null.
             */
            private int content_type;
            private String audio;
            private String audio_duration;
            private String audio_status;
            private String picture;
            private String video_duration;
            private String video_fileid;
            private String video_status;
            private String video_thumb;

            @Data
            public static class AssistantUserBean {

                private String uid;
                private String username;
                private String groupid;
                private String modelid;
                private String follow;
                private String fans;
                private String intro;
                private String islock;
                private String avatar;
                private String space;
                private String tag;
            }
        }

        @Data
        public static class HomeworkBean {

            private String id;
            private String videoid;
            private String jiemuid;
            private String uid;
            private String task_1;
            /**
             * Typed as Object while task_2_comment is a String, so readers must check its runtime
             * type before casting or formatting it.
             */
            private Object task_1_comment;
            private String task_2;
            private String task_2_comment;
            private String inputtime;
        }

        @Data
        public static class JiemuBean {

            private String id;
            private String catid;
            private String typeid;
            private String title;
            private String style;
            private String thumb;
            private String keywords;
            private String description;
            private String posids;
            private String url;
            private String listorder;
            private String status;
            private String sysadd;
            private String username;
            private String inputtime;
            private String updatetime;
            private String videoid;
            private String uid;
            /**
             * Flag-like values here such as is_buy and vip_flag are Strings, so tests need string
             * comparison rather than boolean checks.
             */
            private String is_buy;
            private String zhengren;
            private String zhengrenid;
            private String favorites;
            private String hits;
            private String comments;
            private String qupuid;
            private String author;
            private String zhengquid;
            private String name;
            private String audio;
            private String platform;
            private String vip_flag;
            private String is_original;
            private String jiemuid;
            private String hits1;
            private String goodsid;
            private String goods_typeid;
            private String duration;
        }

        @Data
        public static class TaskBean {

            private String id;
            private String homework_id;
            private String videoid;
            private String jiemuid;
            private String task_1;
            /**
             * Progress is text as well, so ordering or summing values requires numeric parsing
             * first.
             */
            private String task_1_progress;
            private String task_1_updatetime;
            private String task_2;
            private String task_2_star;
            private String uid;
            private String inputtime;
            private String status;
            private String completetime;
        }
    }
}

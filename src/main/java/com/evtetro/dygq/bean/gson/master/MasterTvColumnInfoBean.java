/*
 * Holds a response made of an integer error code, a message and a data payload, nested into plain
 * holders for a video, a jiemus list, a single jiemu, records and tutors. Every class carries
 * Lombok @Data, which generates getters, setters, equals, hashCode, toString and a no-argument
 * constructor, so the classes contain no logic and are used only through those accessors. Nothing
 * here validates or converts values. Most fields, including numeric-looking ones, are Strings that
 * callers must parse. Absent values stay null for objects and 0 or false for primitives.
 */
package com.evtetro.dygq.bean.gson.master;

import java.util.ArrayList;
import java.util.List;

import lombok.Data;

/**
 * Lombok builds accessor names from the field names as written, so snake_case fields get accessors
 * such as getVideo_status and setGoods_buy_count, and renaming a field renames its accessors.
 */
@Data
public class MasterTvColumnInfoBean {

    /**
     * Because this is a primitive int, a missing value reads as 0 and cannot be told apart from an
     * explicit 0.
     */
    private int error;
    private String msg;
    /**
     * Stays null when no payload is set, so callers must check it before reading any nested field.
     */
    private DataBean data;

    /**
     * DataBean only groups the payload. Its list fields are null, not empty, when unset.
     */
    @Data
    public static class DataBean {
        private VideoBean video;
        /**
         * Elements are JiemusBean while the single jiemu below is JiemuBean. The two classes share
         * most fields but use different nested types, so one cannot be assigned to the other.
         */
        private List<JiemusBean> jiemus;
        private JiemuBean jiemu;
        private String goods_buy;
        /**
         * Primitive, so an unset status reads as 0.
         */
        private int video_status;
        private List<RecordsBean> records;
        private List<TutorsBean> tutors;
        private String goods_buy_count;

        @Data
        public static class VideoBean {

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
            private String uid;
            private String username;
            private String inputtime;
            private String updatetime;
            /**
             * Unlike DataBean.jiemus, this is a single String, and any splitting of it is left to
             * the caller.
             */
            private String jiemus;
            private String favorites;
            private String goodsid;
            private String hits;
            private String zhengrenid;
            private String is_original;
            private String type;
            private String sort_type;
            private String hits1;
            private String goods_typeid;
            private String assistant_uids;
            private String lock_mode;
            private String content;
            private String paginationtype;
            private String maxcharperpage;
            private String template;
            private String paytype;
            private String relation;
        }

        @Data
        public static class TutorsBean {

            private String id;
            private String title;
            private String thumb;
            /**
             * All ids sit in one String. No list is built from them here.
             */
            private String videoids;
            private String description;
        }

        @Data
        public static class JiemusBean {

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
            private String no;
            private String content;
            private String paginationtype;
            private String maxcharperpage;
            private String template;
            private String paytype;
            private String allow_comment;
            private String relation;
            /**
             * Uses the nested FileBean below, whereas JiemuBean.file uses a FileBean from another
             * package. The two file lists are not interchangeable.
             */
            private List<FileBean> file;
            private List<HomeworksBean> homeworks;
            private List<HomeworkTasksBean> homework_tasks;
            /**
             * lock, task_total and task_done are primitives, so an unset count reads as 0 rather
             * than null.
             */
            private int lock;
            private int task_total;
            private int task_done;
            private String item_tag;

            /**
             * This class is separate from JiemuBean.HomeworksBean even though the fields match, so
             * values must be copied field by field to move between them.
             */
            @Data
            public static class HomeworksBean {

                private String id;
                private String videoid;
                private String jiemuid;
                private String uid;
                private String task_1;
                /**
                 * Declared as Object, so its runtime type depends on whatever fills it, and
                 * readers must check or cast before use.
                 */
                private Object task_1_comment;
                private String task_2;
                private String task_2_comment;
                private String inputtime;
                private int task_1_status;
                /**
                 * An int here, while HomeworkTasksBean keeps task_1_progress as a String, so
                 * comparing the two needs a parse.
                 */
                private int task_1_progress;
                private int task_2_status;
                private String task_2_star;
            }

            @Data
            public static class HomeworkTasksBean {

                private String id;
                private String homework_id;
                private String videoid;
                private String jiemuid;
                private String task_1;
                /**
                 * A String in this class, unlike the int of the same name in HomeworksBean.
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

            @Data
            public static class FileBean {

                private String url;
                private String id;
                private String name;
                private String description;
                /**
                 * Kept as a String, so any yes/no meaning must be tested by the caller as text.
                 */
                private String free;
            }
        }

        @Data
        public static class RecordsBean {

            private String id;
            private String homework_id;
            private String videoid;
            private String jiemuid;
            private String uid;
            private String fileid;
            private String thumb;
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
             * A nested object that is null when unset, so check it before reading its uid or
             * avatar.
             */
            private AssistantUserBean assistant_user;
            private String reply_total;
            private int unread_status;
            private int content_type;
            private String audio;
            private String audio_duration;
            /**
             * audio_status and audioStatus are distinct fields with distinct accessors
             * (getAudio_status returning String, getAudioStatus returning int), and setting one
             * never changes the other.
             */
            private String audio_status;
            private String picture;
            private String video_duration;
            private String video_fileid;
            private String video_status;
            private String video_thumb;
            /**
             * Unlike the snake_case fields around it, this one and the three below hold state with
             * explicit initial values equal to Java's defaults.
             */
            private int audioStatus = 0;


            private boolean loadingSound = false;
            private int soundDuration = 0;
            /**
             * Starts at 0, the same as soundDuration. Nothing in this class relates the two values
             * or keeps them in range.
             */
            private int currentSoundDuration = 0;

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
            private String no;
            private String content;
            private String paginationtype;
            private String maxcharperpage;
            private String template;
            private String paytype;
            private String allow_comment;
            private String relation;
            /**
             * Declared as a concrete ArrayList of another package's FileBean, so the generated
             * setter accepts only an ArrayList and not any List.
             */
            private ArrayList<com.evtetro.dygq.bean.gson.tv.program.FileBean> file;
            private List<HomeworksBean> homeworks;
            private List<HomeworkTasksBean> homework_tasks;
            private int lock;
            private int task_total;
            private int task_done;
            private String item_tag;
            /**
             * history exists only on JiemuBean, not on JiemusBean, and is null when unset.
             */
            private HistoryBean history;

            @Data
            public static class HistoryBean {

                private String id;
                private String modelid;
                private String catid;
                private String dataid;
                private String source;
                private String uid;
                private String inputtime;
                private String updatetime;
                /**
                 * duration and progress are Strings, so arithmetic on them requires parsing first.
                 */
                private String duration;
                private String progress;
            }

            /**
             * This class duplicates JiemusBean.HomeworkTasksBean field for field but is a
             * different type.
             */
            @Data
            public static class HomeworkTasksBean {

                private String id;
                private String homework_id;
                private String videoid;
                private String jiemuid;
                private String task_1;
                private String task_1_progress;
                private String task_1_updatetime;
                private String task_2;
                private String task_2_star;
                private String uid;
                private String inputtime;
                private String status;
                private String completetime;
            }

            /**
             * This class duplicates JiemusBean.HomeworksBean, including the Object-typed
             * task_1_comment and the int task_1_progress.
             */
            @Data
            public static class HomeworksBean {

                private String id;
                private String videoid;
                private String jiemuid;
                private String uid;
                private String task_1;
                private Object task_1_comment;
                private String task_2;
                private String task_2_comment;
                private String inputtime;
                private int task_1_status;
                private int task_1_progress;
                private int task_2_status;
                private String task_2_star;
            }
        }
    }
}

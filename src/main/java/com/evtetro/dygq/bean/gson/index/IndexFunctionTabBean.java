/*
 * Holds a response of an int error code, a message and a list of entries, each carrying plain
 * string fields and an optional nested record with many more strings. Here data is the list itself
 * rather than an object that wraps lists, so getData returns the entries or null directly. Every
 * accessor stores or returns values unchanged, with no checks or copies, and the defaults are
 * Java's null for references and 0 for the int. None of the three types implements Serializable.
 */
package com.evtetro.dygq.bean.gson.index;

import java.util.List;

public class IndexFunctionTabBean {

    /**
     * Reads 0 when never set, the same as an explicit setError(0).
     */
    private int error;
    private String msg;
    /**
     * Null until setData is called; a null list and an empty list are different states, and
     * callers must handle each one.
     */
    private List<DataBean> data;

    public int getError() {
        return error;
    }

    public String getMsg() {
        return msg;
    }

    public void setError(int error) {
        this.error = error;
    }

    public void setMsg(String msg) {
        this.msg = msg;
    }

    /**
     * Returns the stored list itself, so edits made through it change this response.
     */
    public List<DataBean> getData() {
        return data;
    }

    /**
     * Keeps the caller's list by reference and accepts null; later getData calls return that same
     * object.
     */
    public void setData(List<DataBean> data) {
        this.data = data;
    }

    /**
     * One entry whose string fields are independent of each other; live stays null unless setLive
     * is called with a value.
     */
    public static class DataBean {

        private String url;
        private String label;
        private String type;
        private String modelid;
        private String posid;
        private String id;
        /**
         * action and target are stored as raw text and not interpreted here, so any choice based
         * on them needs a string comparison with equals.
         */
        private String action;
        private String target;
        /**
         * The only non-string field of DataBean; check it for null before calling its getters.
         */
        private LiveBean live;

        public String getUrl() {
            return url;
        }

        public String getLabel() {
            return label;
        }

        public String getType() {
            return type;
        }

        public String getModelid() {
            return modelid;
        }

        public String getPosid() {
            return posid;
        }

        public String getId() {
            return id;
        }

        public String getAction() {
            return action;
        }

        public String getTarget() {
            return target;
        }

        /**
         * Returns the nested record by reference, so changes through it are seen by every holder
         * of this entry.
         */
        public LiveBean getLive() {
            return live;
        }

        public void setUrl(String url) {
            this.url = url;
        }

        public void setLabel(String label) {
            this.label = label;
        }

        public void setType(String type) {
            this.type = type;
        }

        public void setModelid(String modelid) {
            this.modelid = modelid;
        }

        public void setPosid(String posid) {
            this.posid = posid;
        }

        public void setId(String id) {
            this.id = id;
        }

        public void setAction(String action) {
            this.action = action;
        }

        public void setTarget(String target) {
            this.target = target;
        }

        /**
         * Replaces the whole nested record; nothing merges old and new field values.
         */
        public void setLive(LiveBean live) {
            this.live = live;
        }

        /**
         * A flat record whose fields are all Strings and all null until set. Values that look
         * numeric stay text, so sorting by listorder as raw strings puts "10" before "9"; a
         * numeric order needs Integer.parseInt first, which throws NumberFormatException on null
         * or non-digit text.
         */
        public static class LiveBean {

            private String url;
            private String posids;
            private String title;
            private String catid;
            private String inputtime;
            private String updatetime;
            private String keywords;
            private String description;
            private String hits;
            private String username;
            private String admin_uid;
            private String teacher_uid;
            private String style;
            private String thumb;
            private String islink;
            private String listorder;
            private String sysadd;
            /**
             * status, stage and state are three separate strings with nothing tying them together;
             * updating one leaves the others as they were.
             */
            private String status;
            private String templateid;
            private String typeid;
            private String stage;
            /**
             * Text only; no parsing or time zone is applied here.
             */
            private String start_time;
            /**
             * live_threshold and threshold are distinct fields; setting one leaves the other
             * untouched.
             */
            private String live_threshold;
            private String allow_message;
            private String preview;
            private String threshold;
            private String whiteboard;
            private String mode;
            private String mic;
            private String control_role1;
            /**
             * Text, so comparing it against a count needs parsing first, which fails on null or
             * non-digit values.
             */
            private String max_number;
            private String state;
            private String onlooker;
            private String taskid;
            private String videoid;
            /**
             * push_url and play_url are independent of each other, of this record's url and of
             * DataBean.url; nothing copies one into another.
             */
            private String push_url;
            private String play_url;
            private String control_role2;
            private String welfare_title;
            private String goodsid;
            private String home_screen;
            /**
             * Separate from DataBean.type, so an entry and its live record can hold different
             * values.
             */
            private String type;
            /**
             * Separate from DataBean.id; the class does not keep the two equal.
             */
            private String id;

            /**
             * Accessors from here through setId pair each getter with its setter, while those from
             * getUrl through setTypeid group all getters before all setters; the order has no
             * effect on behavior.
             */
            public String getStage() {
                return stage;
            }

            public void setStage(String stage) {
                this.stage = stage;
            }

            public String getStart_time() {
                return start_time;
            }

            public void setStart_time(String start_time) {
                this.start_time = start_time;
            }

            public String getLive_threshold() {
                return live_threshold;
            }

            public void setLive_threshold(String live_threshold) {
                this.live_threshold = live_threshold;
            }

            public String getAllow_message() {
                return allow_message;
            }

            public void setAllow_message(String allow_message) {
                this.allow_message = allow_message;
            }

            public String getPreview() {
                return preview;
            }

            public void setPreview(String preview) {
                this.preview = preview;
            }

            public String getThreshold() {
                return threshold;
            }

            public void setThreshold(String threshold) {
                this.threshold = threshold;
            }

            public String getWhiteboard() {
                return whiteboard;
            }

            public void setWhiteboard(String whiteboard) {
                this.whiteboard = whiteboard;
            }

            public String getMode() {
                return mode;
            }

            public void setMode(String mode) {
                this.mode = mode;
            }

            public String getMic() {
                return mic;
            }

            public void setMic(String mic) {
                this.mic = mic;
            }

            public String getControl_role1() {
                return control_role1;
            }

            public void setControl_role1(String control_role1) {
                this.control_role1 = control_role1;
            }

            public String getMax_number() {
                return max_number;
            }

            public void setMax_number(String max_number) {
                this.max_number = max_number;
            }

            public String getState() {
                return state;
            }

            public void setState(String state) {
                this.state = state;
            }

            public String getOnlooker() {
                return onlooker;
            }

            public void setOnlooker(String onlooker) {
                this.onlooker = onlooker;
            }

            public String getTaskid() {
                return taskid;
            }

            public void setTaskid(String taskid) {
                this.taskid = taskid;
            }

            public String getVideoid() {
                return videoid;
            }

            public void setVideoid(String videoid) {
                this.videoid = videoid;
            }

            public String getPush_url() {
                return push_url;
            }

            public void setPush_url(String push_url) {
                this.push_url = push_url;
            }

            /**
             * Returns null when no value was set; callers must check for that before using it as a
             * URL.
             */
            public String getPlay_url() {
                return play_url;
            }

            public void setPlay_url(String play_url) {
                this.play_url = play_url;
            }

            public String getControl_role2() {
                return control_role2;
            }

            public void setControl_role2(String control_role2) {
                this.control_role2 = control_role2;
            }

            public String getWelfare_title() {
                return welfare_title;
            }

            public void setWelfare_title(String welfare_title) {
                this.welfare_title = welfare_title;
            }

            public String getGoodsid() {
                return goodsid;
            }

            public void setGoodsid(String goodsid) {
                this.goodsid = goodsid;
            }

            public String getHome_screen() {
                return home_screen;
            }

            public void setHome_screen(String home_screen) {
                this.home_screen = home_screen;
            }

            public String getType() {
                return type;
            }

            public void setType(String type) {
                this.type = type;
            }

            public String getId() {
                return id;
            }

            public void setId(String id) {
                this.id = id;
            }

            public String getUrl() {
                return url;
            }

            public String getPosids() {
                return posids;
            }

            public String getTitle() {
                return title;
            }

            public String getCatid() {
                return catid;
            }

            public String getInputtime() {
                return inputtime;
            }

            public String getUpdatetime() {
                return updatetime;
            }

            public String getKeywords() {
                return keywords;
            }

            public String getDescription() {
                return description;
            }

            public String getHits() {
                return hits;
            }

            public String getUsername() {
                return username;
            }

            /**
             * admin_uid and teacher_uid are independent strings; nothing checks that they differ
             * or that either is set.
             */
            public String getAdmin_uid() {
                return admin_uid;
            }

            public String getTeacher_uid() {
                return teacher_uid;
            }

            public String getStyle() {
                return style;
            }

            public String getThumb() {
                return thumb;
            }

            public String getIslink() {
                return islink;
            }

            public String getListorder() {
                return listorder;
            }

            public String getSysadd() {
                return sysadd;
            }

            public String getStatus() {
                return status;
            }

            public String getTemplateid() {
                return templateid;
            }

            public String getTypeid() {
                return typeid;
            }

            /**
             * Overwrites only this record's url; push_url, play_url and DataBean.url keep their
             * values.
             */
            public void setUrl(String url) {
                this.url = url;
            }

            public void setPosids(String posids) {
                this.posids = posids;
            }

            public void setTitle(String title) {
                this.title = title;
            }

            public void setCatid(String catid) {
                this.catid = catid;
            }

            public void setInputtime(String inputtime) {
                this.inputtime = inputtime;
            }

            public void setUpdatetime(String updatetime) {
                this.updatetime = updatetime;
            }

            public void setKeywords(String keywords) {
                this.keywords = keywords;
            }

            public void setDescription(String description) {
                this.description = description;
            }

            public void setHits(String hits) {
                this.hits = hits;
            }

            public void setUsername(String username) {
                this.username = username;
            }

            public void setAdmin_uid(String admin_uid) {
                this.admin_uid = admin_uid;
            }

            public void setTeacher_uid(String teacher_uid) {
                this.teacher_uid = teacher_uid;
            }

            public void setStyle(String style) {
                this.style = style;
            }

            public void setThumb(String thumb) {
                this.thumb = thumb;
            }

            public void setIslink(String islink) {
                this.islink = islink;
            }

            public void setListorder(String listorder) {
                this.listorder = listorder;
            }

            public void setSysadd(String sysadd) {
                this.sysadd = sysadd;
            }

            public void setStatus(String status) {
                this.status = status;
            }

            public void setTemplateid(String templateid) {
                this.templateid = templateid;
            }

            /**
             * As with every setter here, the value replaces the field with no check, and null
             * clears it.
             */
            public void setTypeid(String typeid) {
                this.typeid = typeid;
            }

        }
    }
}

/*
 * Holds one response as a plain data object: a list of DataBean records with an int error and a
 * String msg. Each DataBean carries its own ids and task values and nests two objects, a JiemuBean
 * under jiemu and a VideoBean under video, beside the String ids jiemuid and videoid. No code here
 * ties each id to its nested object, so the two can disagree. Every getter returns the stored
 * reference and every setter stores its argument as is, with no checks, conversion or copying.
 * Only DataBean and its two nested types implement Serializable, so a single record can go through
 * Java serialization while this outer wrapper cannot.
 */
package com.evtetro.dygq.bean.gson.master;

import java.io.Serializable;
import java.util.List;

/**
 * Has the same three-field layout as MasterMyCourseBean, but the two are unrelated types with
 * different DataBean classes. One cannot be used where the other is expected.
 */
public class MasterMyHuanKeBean {

    /**
     * Null until set. getData hands out this exact list, so changes made through the returned list
     * alter this bean.
     */
    private List<DataBean> data;
    /**
     * Reads 0 if never set. This class interprets no value of it.
     */
    private int error;
    /**
     * Stored and returned unchanged, and null when absent.
     */
    private String msg;

    public List<DataBean> getData() {
        return data;
    }

    public int getError() {
        return error;
    }

    public String getMsg() {
        return msg;
    }

    public void setData(List<DataBean> data) {
        this.data = data;
    }

    public void setError(int error) {
        this.error = error;
    }

    public void setMsg(String msg) {
        this.msg = msg;
    }

    /**
     * Static, so it can be built without an enclosing MasterMyHuanKeBean. With no serialVersionUID
     * declared, Java serialization computes one from the fields, so any field change breaks
     * reading copies serialized before it.
     */
    public static class DataBean implements Serializable{
        /**
         * One of only two int fields in DataBean, the other being upload_total. Both read 0 when
         * unset while the String fields read null, so for these two a zero count and a missing
         * value look the same.
         */
        private int comment_total;
        /**
         * Held as a String. No date parsing or ordering is done here, so comparing two records by
         * this value is left to callers.
         */
        private String completetime;
        /**
         * An id kept as a String. Nothing here checks its format or that it matches any other
         * record.
         */
        private String homework_id;
        private String id;
        private String inputtime;
        /**
         * Serializing a DataBean writes this object too, which works because JiemuBean implements
         * Serializable. A null here is simply written as null.
         */
        private JiemuBean jiemu;
        /**
         * Set separately from jiemu: setJiemu does not update this id and setJiemuid does not
         * touch jiemu. Callers that need both in step must set both.
         */
        private String jiemuid;
        /**
         * Status text stored as given. This class defines no allowed values.
         */
        private String status;
        /**
         * task_1, task_1_progress and task_1_updatetime are three independent Strings; setting one
         * leaves the other two unchanged.
         */
        private String task_1;
        private String task_1_progress;
        private String task_1_updatetime;
        private String task_2;
        /**
         * A String, not a number. A caller that compares or adds it up must parse it and handle
         * null or non-numeric text.
         */
        private String task_2_star;
        /**
         * Compared, if at all, by callers. This class neither parses it nor relates it to the uid
         * inside the nested objects.
         */
        private String uid;
        private int upload_total;
        /**
         * Serialized along with the record because VideoBean is Serializable. It may be null
         * regardless of whether videoid is set.
         */
        private VideoBean video;
        /**
         * Like jiemuid, this id is not kept in step with the nested video object.
         */
        private String videoid;

        public int getComment_total() {
            return comment_total;
        }

        public String getCompletetime() {
            return completetime;
        }

        public String getHomework_id() {
            return homework_id;
        }

        public String getId() {
            return id;
        }

        public String getInputtime() {
            return inputtime;
        }

        /**
         * Returns the nested object itself, so edits made through it change this record. Check it
         * for null first.
         */
        public JiemuBean getJiemu() {
            return jiemu;
        }

        public String getJiemuid() {
            return jiemuid;
        }

        public String getStatus() {
            return status;
        }

        public String getTask_1() {
            return task_1;
        }

        public String getTask_1_progress() {
            return task_1_progress;
        }

        public String getTask_1_updatetime() {
            return task_1_updatetime;
        }

        public String getTask_2() {
            return task_2;
        }

        public String getTask_2_star() {
            return task_2_star;
        }

        public String getUid() {
            return uid;
        }

        /**
         * Reads 0 both when the count is zero and when it was never set.
         */
        public int getUpload_total() {
            return upload_total;
        }

        /**
         * Returns the same object last passed to setVideo, or null if setVideo was never called.
         */
        public VideoBean getVideo() {
            return video;
        }

        public String getVideoid() {
            return videoid;
        }

        /**
         * Takes any int without a range check, negatives included.
         */
        public void setComment_total(int comment_total) {
            this.comment_total = comment_total;
        }

        public void setCompletetime(String completetime) {
            this.completetime = completetime;
        }

        public void setHomework_id(String homework_id) {
            this.homework_id = homework_id;
        }

        public void setId(String id) {
            this.id = id;
        }

        public void setInputtime(String inputtime) {
            this.inputtime = inputtime;
        }

        /**
         * Replaces the nested object by reference; jiemuid keeps its old value.
         */
        public void setJiemu(JiemuBean jiemu) {
            this.jiemu = jiemu;
        }

        public void setJiemuid(String jiemuid) {
            this.jiemuid = jiemuid;
        }

        public void setStatus(String status) {
            this.status = status;
        }

        public void setTask_1(String task_1) {
            this.task_1 = task_1;
        }

        public void setTask_1_progress(String task_1_progress) {
            this.task_1_progress = task_1_progress;
        }

        public void setTask_1_updatetime(String task_1_updatetime) {
            this.task_1_updatetime = task_1_updatetime;
        }

        public void setTask_2(String task_2) {
            this.task_2 = task_2;
        }

        public void setTask_2_star(String task_2_star) {
            this.task_2_star = task_2_star;
        }

        public void setUid(String uid) {
            this.uid = uid;
        }

        public void setUpload_total(int upload_total) {
            this.upload_total = upload_total;
        }

        /**
         * Replaces video by reference without changing videoid.
         */
        public void setVideo(VideoBean video) {
            this.video = video;
        }

        public void setVideoid(String videoid) {
            this.videoid = videoid;
        }

        /**
         * Static and Serializable so it is written together with its DataBean. It has its own id,
         * jiemuid and videoid, separate from the enclosing record's fields of those names, and
         * nothing keeps those copies equal.
         */
        public static class JiemuBean implements Serializable{
            private String audio;
            private String author;
            private String catid;
            private String comments;
            private String description;
            /**
             * Held as a String. No unit is attached and no parsing is applied here.
             */
            private String duration;
            private String favorites;
            private String goods_typeid;
            private String goodsid;
            private String hits;
            private String hits1;
            /**
             * Independent of the enclosing DataBean's jiemuid; no code checks that the two match.
             */
            private String id;
            private String inputtime;
            /**
             * A String, not a boolean, as is vip_flag. This class does not turn either into a
             * yes/no value, so callers decide how to read them.
             */
            private String is_buy;
            private String is_original;
            private String jiemuid;
            private String keywords;
            private String listorder;
            private String name;
            /**
             * Free text. No set of allowed values is defined here.
             */
            private String platform;
            private String posids;
            private String qupuid;
            private String status;
            private String style;
            private String sysadd;
            private String thumb;
            private String title;
            private String typeid;
            private String uid;
            private String updatetime;
            private String url;
            private String username;
            /**
             * Separate from the enclosing DataBean's videoid and from the VideoBean's id; no code
             * relates them.
             */
            private String videoid;
            private String vip_flag;
            private String zhengquid;
            /**
             * zhengren and zhengrenid are independent Strings; setting one does not change the
             * other.
             */
            private String zhengren;
            private String zhengrenid;

            /**
             * Returns the stored String or null. Its content is not checked here.
             */
            public String getAudio() {
                return audio;
            }

            public String getAuthor() {
                return author;
            }

            public String getCatid() {
                return catid;
            }

            public String getComments() {
                return comments;
            }

            public String getDescription() {
                return description;
            }

            public String getDuration() {
                return duration;
            }

            public String getFavorites() {
                return favorites;
            }

            public String getGoods_typeid() {
                return goods_typeid;
            }

            public String getGoodsid() {
                return goodsid;
            }

            public String getHits() {
                return hits;
            }

            public String getHits1() {
                return hits1;
            }

            public String getId() {
                return id;
            }

            public String getInputtime() {
                return inputtime;
            }

            /**
             * Returns the raw String, or null if unset; no default is substituted.
             */
            public String getIs_buy() {
                return is_buy;
            }

            public String getIs_original() {
                return is_original;
            }

            public String getJiemuid() {
                return jiemuid;
            }

            public String getKeywords() {
                return keywords;
            }

            public String getListorder() {
                return listorder;
            }

            public String getName() {
                return name;
            }

            public String getPlatform() {
                return platform;
            }

            public String getPosids() {
                return posids;
            }

            public String getQupuid() {
                return qupuid;
            }

            public String getStatus() {
                return status;
            }

            public String getStyle() {
                return style;
            }

            public String getSysadd() {
                return sysadd;
            }

            public String getThumb() {
                return thumb;
            }

            public String getTitle() {
                return title;
            }

            public String getTypeid() {
                return typeid;
            }

            public String getUid() {
                return uid;
            }

            public String getUpdatetime() {
                return updatetime;
            }

            public String getUrl() {
                return url;
            }

            public String getUsername() {
                return username;
            }

            public String getVideoid() {
                return videoid;
            }

            /**
             * Returns null when unset, so a direct equals call on the result needs a null check
             * first.
             */
            public String getVip_flag() {
                return vip_flag;
            }

            public String getZhengquid() {
                return zhengquid;
            }

            public String getZhengren() {
                return zhengren;
            }

            public String getZhengrenid() {
                return zhengrenid;
            }

            public void setAudio(String audio) {
                this.audio = audio;
            }

            public void setAuthor(String author) {
                this.author = author;
            }

            public void setCatid(String catid) {
                this.catid = catid;
            }

            public void setComments(String comments) {
                this.comments = comments;
            }

            public void setDescription(String description) {
                this.description = description;
            }

            public void setDuration(String duration) {
                this.duration = duration;
            }

            public void setFavorites(String favorites) {
                this.favorites = favorites;
            }

            public void setGoods_typeid(String goods_typeid) {
                this.goods_typeid = goods_typeid;
            }

            public void setGoodsid(String goodsid) {
                this.goodsid = goodsid;
            }

            public void setHits(String hits) {
                this.hits = hits;
            }

            public void setHits1(String hits1) {
                this.hits1 = hits1;
            }

            public void setId(String id) {
                this.id = id;
            }

            public void setInputtime(String inputtime) {
                this.inputtime = inputtime;
            }

            /**
             * Stores any text, empty included, without checking it.
             */
            public void setIs_buy(String is_buy) {
                this.is_buy = is_buy;
            }

            public void setIs_original(String is_original) {
                this.is_original = is_original;
            }

            public void setJiemuid(String jiemuid) {
                this.jiemuid = jiemuid;
            }

            public void setKeywords(String keywords) {
                this.keywords = keywords;
            }

            public void setListorder(String listorder) {
                this.listorder = listorder;
            }

            public void setName(String name) {
                this.name = name;
            }

            public void setPlatform(String platform) {
                this.platform = platform;
            }

            public void setPosids(String posids) {
                this.posids = posids;
            }

            public void setQupuid(String qupuid) {
                this.qupuid = qupuid;
            }

            public void setStatus(String status) {
                this.status = status;
            }

            public void setStyle(String style) {
                this.style = style;
            }

            public void setSysadd(String sysadd) {
                this.sysadd = sysadd;
            }

            public void setThumb(String thumb) {
                this.thumb = thumb;
            }

            public void setTitle(String title) {
                this.title = title;
            }

            public void setTypeid(String typeid) {
                this.typeid = typeid;
            }

            public void setUid(String uid) {
                this.uid = uid;
            }

            public void setUpdatetime(String updatetime) {
                this.updatetime = updatetime;
            }

            public void setUrl(String url) {
                this.url = url;
            }

            public void setUsername(String username) {
                this.username = username;
            }

            public void setVideoid(String videoid) {
                this.videoid = videoid;
            }

            public void setVip_flag(String vip_flag) {
                this.vip_flag = vip_flag;
            }

            public void setZhengquid(String zhengquid) {
                this.zhengquid = zhengquid;
            }

            public void setZhengren(String zhengren) {
                this.zhengren = zhengren;
            }

            /**
             * As with every setter in JiemuBean, it overwrites one field and leaves all others,
             * including the enclosing record, untouched.
             */
            public void setZhengrenid(String zhengrenid) {
                this.zhengrenid = zhengrenid;
            }
        }

        /**
         * Has the same fields as MasterMyCourseBean.DataBean except bought_count and tutors. It is
         * still a separate type with no conversion between the two, so a field added to one is not
         * reflected in the other.
         */
        public static class VideoBean implements Serializable{
            /**
             * Stored as one String. This class does not split or check it.
             */
            private String assistant_uids;
            private String catid;
            private String description;
            private String favorites;
            private String goods_typeid;
            private String goodsid;
            private String hits;
            private String hits1;
            /**
             * Independent of the enclosing DataBean's videoid; nothing checks that they match.
             */
            private String id;
            private String inputtime;
            private String is_original;
            /**
             * One String stored as given. Nothing here splits or checks it.
             */
            private String jiemus;
            private String keywords;
            private String listorder;
            /**
             * lock_mode and sort_type are plain Strings, and this class defines no allowed values
             * for them.
             */
            private String lock_mode;
            private String posids;
            private String sort_type;
            private String status;
            private String style;
            private String sysadd;
            private String thumb;
            private String title;
            private String type;
            private String typeid;
            private String uid;
            private String updatetime;
            /**
             * Stored unchanged; no check is made that it is well-formed.
             */
            private String url;
            private String username;
            private String zhengrenid;

            public String getAssistant_uids() {
                return assistant_uids;
            }

            public String getCatid() {
                return catid;
            }

            public String getDescription() {
                return description;
            }

            public String getFavorites() {
                return favorites;
            }

            public String getGoods_typeid() {
                return goods_typeid;
            }

            public String getGoodsid() {
                return goodsid;
            }

            public String getHits() {
                return hits;
            }

            public String getHits1() {
                return hits1;
            }

            public String getId() {
                return id;
            }

            public String getInputtime() {
                return inputtime;
            }

            public String getIs_original() {
                return is_original;
            }

            public String getJiemus() {
                return jiemus;
            }

            public String getKeywords() {
                return keywords;
            }

            public String getListorder() {
                return listorder;
            }

            public String getLock_mode() {
                return lock_mode;
            }

            public String getPosids() {
                return posids;
            }

            public String getSort_type() {
                return sort_type;
            }

            /**
             * Returns the raw text or null. The enclosing DataBean's status is a separate field
             * and may differ.
             */
            public String getStatus() {
                return status;
            }

            public String getStyle() {
                return style;
            }

            public String getSysadd() {
                return sysadd;
            }

            public String getThumb() {
                return thumb;
            }

            public String getTitle() {
                return title;
            }

            public String getType() {
                return type;
            }

            public String getTypeid() {
                return typeid;
            }

            public String getUid() {
                return uid;
            }

            public String getUpdatetime() {
                return updatetime;
            }

            /**
             * Null when unset, so callers must check before using it.
             */
            public String getUrl() {
                return url;
            }

            public String getUsername() {
                return username;
            }

            public String getZhengrenid() {
                return zhengrenid;
            }

            public void setAssistant_uids(String assistant_uids) {
                this.assistant_uids = assistant_uids;
            }

            public void setCatid(String catid) {
                this.catid = catid;
            }

            public void setDescription(String description) {
                this.description = description;
            }

            public void setFavorites(String favorites) {
                this.favorites = favorites;
            }

            public void setGoods_typeid(String goods_typeid) {
                this.goods_typeid = goods_typeid;
            }

            public void setGoodsid(String goodsid) {
                this.goodsid = goodsid;
            }

            public void setHits(String hits) {
                this.hits = hits;
            }

            public void setHits1(String hits1) {
                this.hits1 = hits1;
            }

            public void setId(String id) {
                this.id = id;
            }

            public void setInputtime(String inputtime) {
                this.inputtime = inputtime;
            }

            public void setIs_original(String is_original) {
                this.is_original = is_original;
            }

            public void setJiemus(String jiemus) {
                this.jiemus = jiemus;
            }

            public void setKeywords(String keywords) {
                this.keywords = keywords;
            }

            public void setListorder(String listorder) {
                this.listorder = listorder;
            }

            public void setLock_mode(String lock_mode) {
                this.lock_mode = lock_mode;
            }

            public void setPosids(String posids) {
                this.posids = posids;
            }

            public void setSort_type(String sort_type) {
                this.sort_type = sort_type;
            }

            public void setStatus(String status) {
                this.status = status;
            }

            public void setStyle(String style) {
                this.style = style;
            }

            public void setSysadd(String sysadd) {
                this.sysadd = sysadd;
            }

            public void setThumb(String thumb) {
                this.thumb = thumb;
            }

            public void setTitle(String title) {
                this.title = title;
            }

            public void setType(String type) {
                this.type = type;
            }

            public void setTypeid(String typeid) {
                this.typeid = typeid;
            }

            public void setUid(String uid) {
                this.uid = uid;
            }

            public void setUpdatetime(String updatetime) {
                this.updatetime = updatetime;
            }

            public void setUrl(String url) {
                this.url = url;
            }

            public void setUsername(String username) {
                this.username = username;
            }

            /**
             * Like every setter here, it overwrites its field with no validation and no effect on
             * any other field.
             */
            public void setZhengrenid(String zhengrenid) {
                this.zhengrenid = zhengrenid;
            }
        }
    }
}

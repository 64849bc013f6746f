/*
 * Holds a task-detail response as plain data. The outer object carries a payload, an integer error
 * code and a message. The payload in DataBean carries the task's text, dates, reward fields, an
 * optional Organization and a list of PosterTemplateBean entries. No method computes anything:
 * each getter returns the stored value and each setter overwrites it, so whoever fills the object
 * decides what it contains. The nested types are static, so they can be built and passed on
 * without an outer instance. Nothing is checked on set, so null, empty or malformed values reach
 * callers unchanged.
 */
package com.evtetro.dygq.bean.gson.mine;

import java.io.Serializable;
import java.util.List;

/**
 * The envelope does not implement Serializable, unlike DataBean and its nested types, so pass the
 * DataBean rather than this object where Java serialization is involved.
 */
public class MineTaskInfoBean {
    /**
     * Null until set, because the holder never creates a default DataBean, so callers must check
     * it before reading task fields.
     */
    private DataBean data;
    /**
     * A primitive int, so an error never set reads 0 and cannot be told apart from an explicit 0.
     */
    private int error;
    /**
     * Null until set; no default text is supplied.
     */
    private String msg;

    /**
     * Returns the stored payload reference itself, or null if none was set.
     */
    public DataBean getData() {
        return data;
    }

    public int getError() {
        return error;
    }

    public String getMsg() {
        return msg;
    }

    /**
     * Replaces the whole payload; the previous DataBean is dropped, not merged with the new one.
     */
    public void setData(DataBean data) {
        this.data = data;
    }

    /**
     * Stores any int with no range check.
     */
    public void setError(int error) {
        this.error = error;
    }

    public void setMsg(String msg) {
        this.msg = msg;
    }

    /**
     * Static nested and Serializable, so a task can be serialized without the envelope.
     * Serialization also walks org and each poster_template entry, so Organization and
     * PosterTemplateBean implement Serializable as well. It only succeeds if the List object
     * stored in poster_template is itself serializable.
     */
    public static class DataBean implements Serializable {


        /**
         * Every field except is_end is a String, including those named as dates, ids and rewards.
         * Callers must parse them and handle null or non-numeric text themselves.
         */
        private String allow_comment;
        private String banner;
        private String button_text;
        private String buy_reward_text;
        private String buyer_reward;
        private String buyer_reward_type;
        private String catid;
        private String content;
        private String course_title;
        private String description;
        private String end_date;
        private String goodsid;
        private String groupids;
        private String groupids_view;
        private String id;
        private String inputtime;
        /**
         * The only primitive field; it reads 0 when never set, while all the others read null.
         */
        private int is_end;
        private String islink;
        private String keywords;
        private String listorder;
        private String maxcharperpage;
        /**
         * Null when no organization was set. getOrg returns this reference, not a copy, so changes
         * made through it show up in this bean.
         */
        private Organization org;
        private String out_link;
        private String paginationtype;
        private String paytype;
        private String posids;
        /**
         * Holds whatever list reference setPoster_template received, as is. It stays null rather
         * than empty when never set, and adding or removing entries through the getter changes
         * this bean.
         */
        private List<PosterTemplateBean> poster_template;
        private String readpoint;
        private String relation;
        private String reward;
        private String reward_type;
        private String share_reward_text1;
        private String share_reward_text2;
        private String share_text;
        private String show_avatar;
        private String show_platform;
        private String show_poster;
        private String start_date;
        private String state;
        private String status;
        private String style;
        private String sysadd;
        private String template;
        private String thumb;
        private String time_text;
        private String title;
        private String typeid;
        private String updatetime;
        private String upload_qrcode;
        private String url;
        private String username;
        private String view_reward;
        private String view_reward_max;
        private String view_reward_type;

        /**
         * Getters return fields unchanged with no defaulting, so any String getter here can return
         * null.
         */
        public String getAllow_comment() {
            return allow_comment;
        }

        public String getBanner() {
            return banner;
        }

        public String getButton_text() {
            return button_text;
        }

        public String getBuy_reward_text() {
            return buy_reward_text;
        }

        public String getBuyer_reward() {
            return buyer_reward;
        }

        public String getBuyer_reward_type() {
            return buyer_reward_type;
        }

        public String getCatid() {
            return catid;
        }

        public String getContent() {
            return content;
        }

        public String getCourse_title() {
            return course_title;
        }

        public String getDescription() {
            return description;
        }

        /**
         * Returns the raw text. No parsing or comparison with start_date happens here, and is_end
         * is a separate field the class never derives from these dates.
         */
        public String getEnd_date() {
            return end_date;
        }

        public String getGoodsid() {
            return goodsid;
        }

        public String getGroupids() {
            return groupids;
        }

        public String getGroupids_view() {
            return groupids_view;
        }

        /**
         * Returns id as a String, whereas TaskBean stores its id as an int. Moving a value between
         * the two needs a parse that fails on null or non-digit text.
         */
        public String getId() {
            return id;
        }

        public String getInputtime() {
            return inputtime;
        }

        /**
         * Returns 0 for a bean whose is_end was never set.
         */
        public int getIs_end() {
            return is_end;
        }

        public String getIslink() {
            return islink;
        }

        public String getKeywords() {
            return keywords;
        }

        public String getListorder() {
            return listorder;
        }

        public String getMaxcharperpage() {
            return maxcharperpage;
        }

        public Organization getOrg() {
            return org;
        }

        public String getOut_link() {
            return out_link;
        }

        public String getPaginationtype() {
            return paginationtype;
        }

        public String getPaytype() {
            return paytype;
        }

        public String getPosids() {
            return posids;
        }

        /**
         * Returns the stored list itself, possibly null, so iterate only after a null check.
         */
        public List<PosterTemplateBean> getPoster_template() {
            return poster_template;
        }

        public String getReadpoint() {
            return readpoint;
        }

        public String getRelation() {
            return relation;
        }

        public String getReward() {
            return reward;
        }

        public String getReward_type() {
            return reward_type;
        }

        public String getShare_reward_text1() {
            return share_reward_text1;
        }

        public String getShare_reward_text2() {
            return share_reward_text2;
        }

        public String getShare_text() {
            return share_text;
        }

        public String getShow_avatar() {
            return show_avatar;
        }

        public String getShow_platform() {
            return show_platform;
        }

        public String getShow_poster() {
            return show_poster;
        }

        public String getStart_date() {
            return start_date;
        }

        public String getState() {
            return state;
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

        public String getTemplate() {
            return template;
        }

        public String getThumb() {
            return thumb;
        }

        public String getTime_text() {
            return time_text;
        }

        public String getTitle() {
            return title;
        }

        public String getTypeid() {
            return typeid;
        }

        public String getUpdatetime() {
            return updatetime;
        }

        public String getUpload_qrcode() {
            return upload_qrcode;
        }

        public String getUrl() {
            return url;
        }

        public String getUsername() {
            return username;
        }

        public String getView_reward() {
            return view_reward;
        }

        public String getView_reward_max() {
            return view_reward_max;
        }

        public String getView_reward_type() {
            return view_reward_type;
        }

        /**
         * Setters store their argument with no trimming, validation or null check. Setting one
         * field never touches another, so nothing keeps related fields such as reward and
         * reward_type in step.
         */
        public void setAllow_comment(String allow_comment) {
            this.allow_comment = allow_comment;
        }

        public void setBanner(String banner) {
            this.banner = banner;
        }

        public void setButton_text(String button_text) {
            this.button_text = button_text;
        }

        public void setBuy_reward_text(String buy_reward_text) {
            this.buy_reward_text = buy_reward_text;
        }

        public void setBuyer_reward(String buyer_reward) {
            this.buyer_reward = buyer_reward;
        }

        public void setBuyer_reward_type(String buyer_reward_type) {
            this.buyer_reward_type = buyer_reward_type;
        }

        public void setCatid(String catid) {
            this.catid = catid;
        }

        public void setContent(String content) {
            this.content = content;
        }

        public void setCourse_title(String course_title) {
            this.course_title = course_title;
        }

        public void setDescription(String description) {
            this.description = description;
        }

        public void setEnd_date(String end_date) {
            this.end_date = end_date;
        }

        public void setGoodsid(String goodsid) {
            this.goodsid = goodsid;
        }

        public void setGroupids(String groupids) {
            this.groupids = groupids;
        }

        public void setGroupids_view(String groupids_view) {
            this.groupids_view = groupids_view;
        }

        public void setId(String id) {
            this.id = id;
        }

        public void setInputtime(String inputtime) {
            this.inputtime = inputtime;
        }

        public void setIs_end(int is_end) {
            this.is_end = is_end;
        }

        public void setIslink(String islink) {
            this.islink = islink;
        }

        public void setKeywords(String keywords) {
            this.keywords = keywords;
        }

        public void setListorder(String listorder) {
            this.listorder = listorder;
        }

        public void setMaxcharperpage(String maxcharperpage) {
            this.maxcharperpage = maxcharperpage;
        }

        /**
         * Stores the reference, so later changes to the passed Organization are visible through
         * this bean.
         */
        public void setOrg(Organization org) {
            this.org = org;
        }

        public void setOut_link(String out_link) {
            this.out_link = out_link;
        }

        public void setPaginationtype(String paginationtype) {
            this.paginationtype = paginationtype;
        }

        public void setPaytype(String paytype) {
            this.paytype = paytype;
        }

        public void setPosids(String posids) {
            this.posids = posids;
        }

        /**
         * Keeps the caller's list instead of copying it, so from here on the caller and this bean
         * share one list.
         */
        public void setPoster_template(List<PosterTemplateBean> poster_template) {
            this.poster_template = poster_template;
        }

        public void setReadpoint(String readpoint) {
            this.readpoint = readpoint;
        }

        public void setRelation(String relation) {
            this.relation = relation;
        }

        public void setReward(String reward) {
            this.reward = reward;
        }

        public void setReward_type(String reward_type) {
            this.reward_type = reward_type;
        }

        public void setShare_reward_text1(String share_reward_text1) {
            this.share_reward_text1 = share_reward_text1;
        }

        public void setShare_reward_text2(String share_reward_text2) {
            this.share_reward_text2 = share_reward_text2;
        }

        public void setShare_text(String share_text) {
            this.share_text = share_text;
        }

        public void setShow_avatar(String show_avatar) {
            this.show_avatar = show_avatar;
        }

        public void setShow_platform(String show_platform) {
            this.show_platform = show_platform;
        }

        public void setShow_poster(String show_poster) {
            this.show_poster = show_poster;
        }

        public void setStart_date(String start_date) {
            this.start_date = start_date;
        }

        public void setState(String state) {
            this.state = state;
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

        public void setTemplate(String template) {
            this.template = template;
        }

        public void setThumb(String thumb) {
            this.thumb = thumb;
        }

        public void setTime_text(String time_text) {
            this.time_text = time_text;
        }

        public void setTitle(String title) {
            this.title = title;
        }

        public void setTypeid(String typeid) {
            this.typeid = typeid;
        }

        public void setUpdatetime(String updatetime) {
            this.updatetime = updatetime;
        }

        public void setUpload_qrcode(String upload_qrcode) {
            this.upload_qrcode = upload_qrcode;
        }

        public void setUrl(String url) {
            this.url = url;
        }

        public void setUsername(String username) {
            this.username = username;
        }

        public void setView_reward(String view_reward) {
            this.view_reward = view_reward;
        }

        public void setView_reward_max(String view_reward_max) {
            this.view_reward_max = view_reward_max;
        }

        public void setView_reward_type(String view_reward_type) {
            this.view_reward_type = view_reward_type;
        }

        /**
         * Serializable static nested holder of four Strings, reached through getOrg. Any of the
         * four may be null, since its setters accept anything.
         */
        public static class Organization implements Serializable {

            private String id;
            private String thumb;
            private String title;
            private String url;

            public String getId() {
                return id;
            }

            public String getThumb() {
                return thumb;
            }

            public String getTitle() {
                return title;
            }

            public String getUrl() {
                return url;
            }

            /**
             * Like the other setters here, it stores the value as given, including null.
             */
            public void setId(String id) {
                this.id = id;
            }

            public void setThumb(String thumb) {
                this.thumb = thumb;
            }

            public void setTitle(String title) {
                this.title = title;
            }

            public void setUrl(String url) {
                this.url = url;
            }
        }

        /**
         * Element type of poster_template: a Serializable holder of three Strings with no checks,
         * so an entry can exist with all three null.
         */
        public static class PosterTemplateBean implements Serializable {

            private String alt;
            private String thumb;
            private String url;

            public String getAlt() {
                return alt;
            }


            public String getThumb() {
                return thumb;
            }

            public String getUrl() {
                return url;
            }

            /**
             * Stores the value unchanged; nothing ties alt to thumb or url.
             */
            public void setAlt(String alt) {
                this.alt = alt;
            }

            public void setThumb(String thumb) {
                this.thumb = thumb;
            }

            public void setUrl(String url) {
                this.url = url;
            }
        }
    }
}

/*
 * Models a task list reply: an error code and message wrap a list of DataBean items, and each item
 * may carry a list of GroupBean entries. DataBean and GroupBean implement Serializable so that
 * single items can be passed on with Java serialization, but the outer reply does not, so it
 * cannot be serialized whole. Almost every item field is kept as a String, even numbers and dates;
 * only id, point and isSignin are int, and isFullDisplay is boolean. The class only stores values:
 * nothing here parses or checks fields or links them to each other.
 */
package com.evtetro.dygq.bean.gson.mine;

import java.io.Serializable;
import java.util.List;

/**
 * Not Serializable, so writing an instance with ObjectOutputStream throws
 * NotSerializableException; pass the data list or its items instead.
 */
public class MineTaskBean {

    /**
     * Defaults to 0 when never set; this class gives no meaning to other values, so callers decide
     * which codes mean failure.
     */
    private int error;
    private String msg;
    /**
     * Null until set; getData returns this list itself, so changes made through it show up here.
     */
    private List<DataBean> data;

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
     * No serialVersionUID is declared, so Java derives one from the class's shape; adding,
     * removing or retyping a field changes it, and an older serialized item then fails to read
     * with InvalidClassException.
     */
    public static class DataBean implements Serializable {

        /**
         * Unlike the other identifiers here, such as typeid, catid and goodsid, id is an int, so
         * an absent value reads as 0 rather than null.
         */
        private int id;
        private String title;
        private String description;
        private String thumb;
        private String banner;
        private String typeid;
        private String posids;
        private String url;
        private String islink;
        private String out_link;
        private String username;
        /**
         * inputtime, updatetime, start_date and end_date are plain strings that nothing here
         * parses, so any date comparison must convert them first.
         */
        private String inputtime;
        private String updatetime;
        private String catid;
        private String style;
        private String keywords;
        /**
         * The reward fields hold numbers as text, so ordering them as strings goes wrong: "10"
         * sorts before "9". Parse them before comparing or adding.
         */
        private String reward;
        private String view_reward;
        private String view_reward_type;
        private String view_reward_max;
        private String buyer_reward;
        private String buyer_reward_type;
        private String share_text;
        private String show_avatar;
        private String show_poster;
        private String show_platform;
        private String button_text;
        private String status;
        private String sysadd;
        /**
         * listorder is also text; sorting items by it as strings puts "10" ahead of "2".
         */
        private String listorder;
        private String start_date;
        private String end_date;
        private String state;
        private String reward_type;
        private String course_title;
        private String goodsid;
        /**
         * point is an int that starts at 0, so 0 cannot be told apart from a missing value.
         */
        private int point;
        /**
         * Starts false and changes only through setFullDisplay; because DataBean is Serializable
         * and this field is not transient, the flag is written and restored along with the others.
         */
        private boolean isFullDisplay = false;
        /**
         * An int rather than a boolean; this class gives no meaning to its values, and it reads 0
         * when unset.
         */
        private int isSignin;
        /**
         * groupids and groups are separate fields; setting one never updates the other, so code
         * that changes group membership must keep both in step itself.
         */
        private String groupids;
        /**
         * For Java serialization to succeed at runtime, the List object stored here must itself be
         * serializable, such as an ArrayList; GroupBean already is.
         */
        private List<GroupBean> groups;

        public String getBanner() {
            return banner;
        }

        public String getButton_text() {
            return button_text;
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

        public String getCourse_title() {
            return course_title;
        }

        public String getDescription() {
            return description;
        }

        public String getEnd_date() {
            return end_date;
        }

        public String getGoodsid() {
            return goodsid;
        }

        public String getGroupids() {
            return groupids;
        }

        /**
         * Returns the stored list itself, or null if none was set, so callers must check for null
         * before iterating.
         */
        public List<GroupBean> getGroups() {
            return groups;
        }

        public int getId() {
            return id;
        }

        public String getInputtime() {
            return inputtime;
        }

        public int getIsSignin() {
            return isSignin;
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

        public String getOut_link() {
            return out_link;
        }

        public int getPoint() {
            return point;
        }

        public String getPosids() {
            return posids;
        }

        public String getReward() {
            return reward;
        }

        public String getReward_type() {
            return reward_type;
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

        public String getThumb() {
            return thumb;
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
         * Paired with setFullDisplay, so bean-style tools see this property as fullDisplay, not
         * isFullDisplay.
         */
        public boolean isFullDisplay() {
            return isFullDisplay;
        }

        public void setFullDisplay(boolean fullDisplay) {
            isFullDisplay = fullDisplay;
        }

        public void setBanner(String banner) {
            this.banner = banner;
        }

        public void setButton_text(String button_text) {
            this.button_text = button_text;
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

        /**
         * Keeps the caller's list reference rather than a copy, so later edits to that list change
         * this item.
         */
        public void setGroups(List<GroupBean> groups) {
            this.groups = groups;
        }

        public void setId(int id) {
            this.id = id;
        }

        public void setInputtime(String inputtime) {
            this.inputtime = inputtime;
        }

        public void setIsSignin(int isSignin) {
            this.isSignin = isSignin;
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

        public void setOut_link(String out_link) {
            this.out_link = out_link;
        }

        public void setPoint(int point) {
            this.point = point;
        }

        public void setPosids(String posids) {
            this.posids = posids;
        }

        public void setReward(String reward) {
            this.reward = reward;
        }

        public void setReward_type(String reward_type) {
            this.reward_type = reward_type;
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

        public void setThumb(String thumb) {
            this.thumb = thumb;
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
         * Group entries have public fields and matching accessors, so they can be read or changed
         * either way; the accessors add no checks. id is a String even though the sample above
         * shows a number.
         */
        public static class GroupBean implements Serializable {
            /**
             * id : 4
             * title : 签到群
             */

            public String id;
            public String title;
            /**
             * description is absent from the sample above; an entry that lacks it leaves this
             * field null.
             */
            public String description;

            public String getDescription() {
                return description;
            }

            public String getId() {
                return id;
            }

            public String getTitle() {
                return title;
            }

            public void setDescription(String description) {
                this.description = description;
            }

            public void setId(String id) {
                this.id = id;
            }

            public void setTitle(String title) {
                this.title = title;
            }
        }
    }
}

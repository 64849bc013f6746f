/*
 * Holds one task as plain data: mostly String fields, several int counters and flags, a list of
 * groups, and a list of child TaskBean objects that lets tasks nest into a tree. Only
 * isFullDisplay and children get values in their declarations: false and a new empty list. Every
 * other field is null or 0 until set. Accessors only read and write fields with no checks, so
 * keeping parent and child entries consistent is up to callers.
 */
package com.evtetro.dygq.bean.gson.mine;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

public class TaskBean implements Serializable {

    /**
     * Given an explicit false here, and setFullDisplay is the only method that changes it.
     */
    private boolean isFullDisplay = false;

    /**
     * Most fields are Strings even where names suggest numbers or dates, so callers parse them and
     * must handle null.
     */
    private String action;
    private String banner;
    private String button_text;
    private String buyer_reward;
    private String buyer_reward_type;
    private String catid;
    private String course_title;
    private String data;
    private String description;
    private String end_date;
    private String goodsid;
    private String groupids;
    /**
     * Unlike DataBean.id in MineTaskInfoBean, which is a String, this id is an int and reads 0
     * when never set.
     */
    private int id;
    private String inputtime;
    /**
     * Primitive int, so a value never set reads 0.
     */
    private int isSignin;
    private String islink;
    private String item_tag;
    private String keywords;
    private String listorder;
    private String name;
    private String out_link;
    private String parentid;
    /**
     * Primitive int defaulting to 0; no bounds are enforced by its setter.
     */
    private int point;
    private String posids;
    private String remark;
    private String reward;
    private String reward_type;
    private String share_text;
    private String show_avatar;
    private String show_platform;
    private String show_poster;
    private String start_date;
    private String state;
    private String status;
    private String style;
    private String sysadd;
    private String thumb;
    private String title;
    private String total;
    private String type;
    private String typeid;
    private String updatetime;
    private String url;
    private String username;
    private String view_reward;
    private String view_reward_max;
    private String view_reward_type;
    /**
     * The element type is MineTaskBean.DataBean.GroupBean, not the GroupBean nested in this class,
     * so a list of TaskBean.GroupBean cannot be passed to setGroups. Null until set.
     */
    private List<MineTaskBean.DataBean.GroupBean> groups;

    /**
     * Returns the live list, so adding to it changes this task's children directly. It is non-null
     * unless setChildren was given null.
     */
    public List<TaskBean> getChildren() {
        return children;
    }

    /**
     * Replaces the starting empty list with the caller's list without copying it. Passing null
     * makes getChildren return null from then on.
     */
    public void setChildren(List<TaskBean> children) {
        this.children = children;
    }

    // Child tasks grouped under this task
    private List<TaskBean> children = new ArrayList<>();

    /**
     * Plain int defaulting to 0; this class gives its values no meaning.
     */
    private int lock;

    public int getLock() {
        return lock;
    }

    public void setLock(int lock) {
        this.lock = lock;
    }

    /**
     * Follows the boolean accessor pattern, so bean-style tools see the property as fullDisplay,
     * not isFullDisplay.
     */
    public boolean isFullDisplay() {
        return isFullDisplay;
    }

    public void setFullDisplay(boolean fullDisplay) {
        isFullDisplay = fullDisplay;
    }

    public String getAction() {
        return action;
    }

    public void setAction(String action) {
        this.action = action;
    }

    public String getBanner() {
        return banner;
    }

    public void setBanner(String banner) {
        this.banner = banner;
    }

    public String getButton_text() {
        return button_text;
    }

    public void setButton_text(String button_text) {
        this.button_text = button_text;
    }

    public String getBuyer_reward() {
        return buyer_reward;
    }

    public void setBuyer_reward(String buyer_reward) {
        this.buyer_reward = buyer_reward;
    }

    public String getBuyer_reward_type() {
        return buyer_reward_type;
    }

    public void setBuyer_reward_type(String buyer_reward_type) {
        this.buyer_reward_type = buyer_reward_type;
    }

    public String getCatid() {
        return catid;
    }

    public void setCatid(String catid) {
        this.catid = catid;
    }

    public String getCourse_title() {
        return course_title;
    }

    public void setCourse_title(String course_title) {
        this.course_title = course_title;
    }

    /**
     * Here data is a String, unlike the object-typed data in the response holders, so any
     * structure inside it has to be parsed by the caller.
     */
    public String getData() {
        return data;
    }

    public void setData(String data) {
        this.data = data;
    }

    public String getDescription() {
        return description;
    }

    public void setDescription(String description) {
        this.description = description;
    }

    public String getEnd_date() {
        return end_date;
    }

    public void setEnd_date(String end_date) {
        this.end_date = end_date;
    }

    public String getGoodsid() {
        return goodsid;
    }

    public void setGoodsid(String goodsid) {
        this.goodsid = goodsid;
    }

    public String getGroupids() {
        return groupids;
    }

    public void setGroupids(String groupids) {
        this.groupids = groupids;
    }

    public List<MineTaskBean.DataBean.GroupBean> getGroups() {
        return groups;
    }

    public void setGroups(List<MineTaskBean.DataBean.GroupBean> groups) {
        this.groups = groups;
    }

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public String getInputtime() {
        return inputtime;
    }

    public void setInputtime(String inputtime) {
        this.inputtime = inputtime;
    }

    public int getIsSignin() {
        return isSignin;
    }

    public void setIsSignin(int isSignin) {
        this.isSignin = isSignin;
    }

    public String getIslink() {
        return islink;
    }

    public void setIslink(String islink) {
        this.islink = islink;
    }

    public String getItem_tag() {
        return item_tag;
    }

    public void setItem_tag(String item_tag) {
        this.item_tag = item_tag;
    }

    public String getKeywords() {
        return keywords;
    }

    public void setKeywords(String keywords) {
        this.keywords = keywords;
    }

    public String getListorder() {
        return listorder;
    }

    public void setListorder(String listorder) {
        this.listorder = listorder;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getOut_link() {
        return out_link;
    }

    public void setOut_link(String out_link) {
        this.out_link = out_link;
    }

    public String getParentid() {
        return parentid;
    }

    public void setParentid(String parentid) {
        this.parentid = parentid;
    }

    public int getPoint() {
        return point;
    }

    public void setPoint(int point) {
        this.point = point;
    }

    public String getPosids() {
        return posids;
    }

    public void setPosids(String posids) {
        this.posids = posids;
    }

    public String getRemark() {
        return remark;
    }

    public void setRemark(String remark) {
        this.remark = remark;
    }

    public String getReward() {
        return reward;
    }

    public void setReward(String reward) {
        this.reward = reward;
    }

    public String getReward_type() {
        return reward_type;
    }

    public void setReward_type(String reward_type) {
        this.reward_type = reward_type;
    }

    public String getShare_text() {
        return share_text;
    }

    public void setShare_text(String share_text) {
        this.share_text = share_text;
    }

    public String getShow_avatar() {
        return show_avatar;
    }

    public void setShow_avatar(String show_avatar) {
        this.show_avatar = show_avatar;
    }

    public String getShow_platform() {
        return show_platform;
    }

    public void setShow_platform(String show_platform) {
        this.show_platform = show_platform;
    }

    public String getShow_poster() {
        return show_poster;
    }

    public void setShow_poster(String show_poster) {
        this.show_poster = show_poster;
    }

    public String getStart_date() {
        return start_date;
    }

    public void setStart_date(String start_date) {
        this.start_date = start_date;
    }

    public String getState() {
        return state;
    }

    public void setState(String state) {
        this.state = state;
    }

    public String getStatus() {
        return status;
    }

    public void setStatus(String status) {
        this.status = status;
    }

    public String getStyle() {
        return style;
    }

    public void setStyle(String style) {
        this.style = style;
    }

    public String getSysadd() {
        return sysadd;
    }

    public void setSysadd(String sysadd) {
        this.sysadd = sysadd;
    }

    public String getThumb() {
        return thumb;
    }

    public void setThumb(String thumb) {
        this.thumb = thumb;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getTotal() {
        return total;
    }

    public void setTotal(String total) {
        this.total = total;
    }

    public String getType() {
        return type;
    }

    public void setType(String type) {
        this.type = type;
    }

    public String getTypeid() {
        return typeid;
    }

    public void setTypeid(String typeid) {
        this.typeid = typeid;
    }

    public String getUpdatetime() {
        return updatetime;
    }

    public void setUpdatetime(String updatetime) {
        this.updatetime = updatetime;
    }

    public String getUrl() {
        return url;
    }

    public void setUrl(String url) {
        this.url = url;
    }

    public String getUsername() {
        return username;
    }

    public void setUsername(String username) {
        this.username = username;
    }

    public String getView_reward() {
        return view_reward;
    }

    public void setView_reward(String view_reward) {
        this.view_reward = view_reward;
    }

    public String getView_reward_max() {
        return view_reward_max;
    }

    public void setView_reward_max(String view_reward_max) {
        this.view_reward_max = view_reward_max;
    }

    public String getView_reward_type() {
        return view_reward_type;
    }

    public void setView_reward_type(String view_reward_type) {
        this.view_reward_type = view_reward_type;
    }


    /**
     * None of user_num, user_point or user_status has an initializer, so all three read 0 until
     * set, wherever they sit among the methods.
     */
    private int user_num;

    public int getUser_num() {
        return user_num;
    }

    public void setUser_num(int user_num) {
        this.user_num = user_num;
    }

    private int user_point;
    private int user_status;

    public int getUser_point() {
        return user_point;
    }

    public void setUser_point(int user_point) {
        this.user_point = user_point;
    }

    public int getUser_status() {
        return user_status;
    }

    public void setUser_status(int user_status) {
        this.user_status = user_status;
    }

    /**
     * Static nested holder of three public Strings, so code can bypass the accessors. Unlike
     * TaskBean, it does not implement Serializable.
     */
    public static class GroupBean {

        public String description;
        public String id;
        public String title;

        public String getDescription() {
            return description;
        }

        public void setDescription(String description) {
            this.description = description;
        }

        public String getId() {
            return id;
        }

        public void setId(String id) {
            this.id = id;
        }

        public String getTitle() {
            return title;
        }

        public void setTitle(String title) {
            this.title = title;
        }
    }
}

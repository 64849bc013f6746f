/*
 * Describes one live class: ids, title, thumbnail and description, schedule and state, room
 * counts, playback addresses, purchase status, signing strings, the users on mic and on stage, and
 * the linked product and teacher. Most fields have only getters and no constructor assigns them,
 * so their values can only arrive through reflection. A fixed set also has setters (bought,
 * goods_recommend_count, is_preview, max_number, num_in_room, the mic and stage members,
 * userRealname, uuid, uuidSig and welfare_title), so only these can be changed after the object is
 * built.
 */
package com.evtetro.dygq.bean.gson.live;

import com.evtetro.dygq.bean.gson.live.interact.MessageUser;
import com.evtetro.dygq.bean.gson.person.PersonBean;
import com.evtetro.dygq.bean.gson.tv.product.ProductBean;

public class LiveClassDataBean {

    private String id;
    private String admin_uid;
    private String teacher_uid;
    private String thumb;
    private String title;
    private String description;
    /**
     * num_in_room is an int, while bought_total and max_number are Strings, so only num_in_room
     * can be compared or counted without parsing.
     */
    private int num_in_room;
    private String bought_total;
    private String videoid;
    private MessageUser mic_memberinfo;
    private MessageUser stage_memberinfo;
    private String state;
    private String start_time;
    private String start_timestamp;
    private String url;
    /**
     * threshold and live_threshold are independent Strings; nothing in this class derives one from
     * the other.
     */
    private String threshold;
    private String live_threshold;
    private int goods_recommend_count;
    private String welfare_title;
    private String remark;
    /**
     * isbuy and is_buy are two separate fields with their own getters; neither is ever copied into
     * the other, so a caller reading the one that was not filled gets null.
     */
    private String isbuy;
    private String is_buy;
    /**
     * play_url holds a single address while play_urls groups rtmp, flv and m3u8 addresses; this
     * class never keeps the two in step.
     */
    private String play_url;
    /**
     * userSig has no setter and keeps the value it was filled with, whereas uuid and uuidSig can
     * be replaced through their setters.
     */
    private String userSig;
    private  String uuidSig;
    private String uuid;
    private String userRealname;
    private  String control_role1;
    private  String control_role2;
    private String max_number;
    /**
     * bought reads as 0 when no value is supplied, and its setter lets it change independently of
     * the isbuy and is_buy strings.
     */
    private int bought;
    private String allow_message;
    private String home_screen;
    private String mode;
    private PlayUrlBean play_urls;
    private ProductBean goods;
    /**
     * teacher_info and teacher are separate PersonBean references; either is null when not
     * supplied.
     */
    private PersonBean teacher_info;
    private PersonBean teacher;
    private String courseware;
    private String goodsid;
    /**
     * is_preview starts at 0 from its initializer and changes only through setIs_preview or when a
     * value is supplied.
     */
    private int is_preview = 0;




    public String getAdmin_uid() {
        return admin_uid;
    }

    public String getAllow_message() {
        return allow_message;
    }

    public int getBought() {
        return bought;
    }

    public String getBought_total() {
        return bought_total;
    }

    public String getControl_role1() {
        return control_role1;
    }

    public String getControl_role2() {
        return control_role2;
    }

    public String getCourseware() {
        return courseware;
    }

    public String getDescription() {
        return description;
    }

    public ProductBean getGoods() {
        return goods;
    }

    public int getGoods_recommend_count() {
        return goods_recommend_count;
    }

    public String getGoodsid() {
        return goodsid;
    }

    public String getHome_screen() {
        return home_screen;
    }

    public String getId() {
        return id;
    }

    public String getIs_buy() {
        return is_buy;
    }

    public int getIs_preview() {
        return is_preview;
    }

    public String getIsbuy() {
        return isbuy;
    }

    public String getLive_threshold() {
        return live_threshold;
    }

    public String getMax_number() {
        return max_number;
    }

    public MessageUser getMic_memberinfo() {
        return mic_memberinfo;
    }

    public String getMode() {
        return mode;
    }

    public int getNum_in_room() {
        return num_in_room;
    }

    public String getPlay_url() {
        return play_url;
    }

    public PlayUrlBean getPlay_urls() {
        return play_urls;
    }

    public String getRemark() {
        return remark;
    }

    public MessageUser getStage_memberinfo() {
        return stage_memberinfo;
    }

    public String getStart_time() {
        return start_time;
    }

    public String getStart_timestamp() {
        return start_timestamp;
    }

    public String getState() {
        return state;
    }

    public PersonBean getTeacher() {
        return teacher;
    }

    public PersonBean getTeacher_info() {
        return teacher_info;
    }

    public String getTeacher_uid() {
        return teacher_uid;
    }

    public String getThreshold() {
        return threshold;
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

    public String getUserRealname() {
        return userRealname;
    }

    public String getUserSig() {
        return userSig;
    }

    public String getUuid() {
        return uuid;
    }

    public String getUuidSig() {
        return uuidSig;
    }

    public String getVideoid() {
        return videoid;
    }

    public String getWelfare_title() {
        return welfare_title;
    }

    public void setBought(int bought) {
        this.bought = bought;
    }

    public void setGoods_recommend_count(int goods_recommend_count) {
        this.goods_recommend_count = goods_recommend_count;
    }

    public void setIs_preview(int is_preview) {
        this.is_preview = is_preview;
    }

    public void setMax_number(String max_number) {
        this.max_number = max_number;
    }

    /**
     * Replaces the member on mic; passing null clears it, after which getMic_memberinfo returns
     * null.
     */
    public void setMic_memberinfo(MessageUser mic_memberinfo) {
        this.mic_memberinfo = mic_memberinfo;
    }

    public void setNum_in_room(int num_in_room) {
        this.num_in_room = num_in_room;
    }

    public void setStage_memberinfo(MessageUser stage_memberinfo) {
        this.stage_memberinfo = stage_memberinfo;
    }

    public void setUserRealname(String userRealname) {
        this.userRealname = userRealname;
    }

    public void setUuid(String uuid) {
        this.uuid = uuid;
    }

    public void setUuidSig(String uuidSig) {
        this.uuidSig = uuidSig;
    }

    public void setWelfare_title(String welfare_title) {
        this.welfare_title = welfare_title;
    }
}

/*
 * Holds one response as plain mutable objects: an int error, a message string and a DataBean
 * carrying two lists, one of LiveBean and one of VideoBean entries. Each VideoBean may carry a
 * list of ZhengrensBean items, and each LiveBean holds one TeacherInfoBean and one GoodsBean by
 * reference. No method validates, converts or derives anything. Every getter returns exactly what
 * its setter or a direct field write stored, which is null, or 0 for ints, until then. Only the
 * nested classes implement Serializable, so the DataBean subtree can go through Java serialization
 * but the outer object cannot. No call order is required.
 */
package com.evtetro.dygq.bean.gson.person;

import java.io.Serializable;
import java.util.List;

/**
 * Declares no constructor, so the compiler supplies a public no-argument one and every field
 * starts at its default: data and msg null, error 0. Unlike its nested classes it does not
 * implement Serializable. Writing an instance with ObjectOutputStream therefore throws
 * NotSerializableException, so pass getData() instead when a serializable value is needed.
 */
public class ChuanChengCourseBean {


    /**
     * Null until setData runs, so code that reads getData().getLive() must check this first or it
     * throws NullPointerException.
     */
    private DataBean data;
    /**
     * A primitive, so an absent value reads as 0 and cannot be told apart from an explicit 0.
     * Nothing in this class interprets the number; any meaning is decided by callers.
     */
    private int error;
    /**
     * Null until set; the class never fills in a default message.
     */
    private String msg;

    /**
     * Returns the stored reference itself, so changes made through the returned DataBean show up
     * in this bean too.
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
     * Stores the reference without copying; a later call replaces it, and nothing else in the bean
     * changes as a result.
     */
    public void setData(DataBean data) {
        this.data = data;
    }

    public void setError(int error) {
        this.error = error;
    }

    public void setMsg(String msg) {
        this.msg = msg;
    }

    /**
     * Static nested, so it can be built as new ChuanChengCourseBean.DataBean() with no outer
     * instance and serialized alone without the non-serializable outer object. No serialVersionUID
     * is declared, so the JVM derives one from the class shape. Adding, removing or retyping a
     * field changes that value, and bytes written under the old shape then fail to read with
     * InvalidClassException.
     */
    public static class DataBean implements Serializable {

        /**
         * The declared type is the List interface, so serializing this bean succeeds only when the
         * concrete list and each element are serializable, for example an ArrayList of LiveBean
         * objects. Null until set, which readers must treat differently from an empty list.
         */
        private List<LiveBean> live;
        /**
         * Independent of live: the two lists are never merged, sized together or cross-checked
         * here, so an index into one says nothing about the other.
         */
        private List<VideoBean> video;
        /**
         * Hands out the stored list itself, so adding or removing through it changes this bean's
         * content. If the stored list is unmodifiable, as one from Collections.emptyList() is,
         * such calls throw UnsupportedOperationException.
         */
        public List<LiveBean> getLive() {
            return live;
        }

        public List<VideoBean> getVideo() {
            return video;
        }

        /**
         * Keeps the caller's list as is, so the caller and the bean share one list afterward; copy
         * it first, as in new ArrayList<>(live), if later edits by the caller must not leak in.
         */
        public void setLive(List<LiveBean> live) {
            this.live = live;
        }

        /**
         * Same sharing rule as setLive: the bean keeps the very list passed in, and passing null
         * clears it.
         */
        public void setVideo(List<VideoBean> video) {
            this.video = video;
        }
        /**
         * Element of the video list. No equals or hashCode is overridden, so two instances with
         * identical field values are still unequal. List.contains, indexOf and remove on the video
         * list therefore match only the very same object.
         */
        public static class VideoBean implements Serializable{

            /**
             * Kept as text, so "007" and "7" are different values under equals even if a caller
             * reads both as the same number.
             */
            private String id;
            private String catid;
            private String typeid;
            private String title;
            private String description;
            private String thumb;
            /**
             * Stored as text, so sorting by it with String.compareTo puts "10" before "9"; parse
             * to a number first when numeric order is wanted, and handle null, which this field
             * holds until set.
             */
            private String listorder;
            private String status;
            private String username;
            private String prerogative;
            private String style;
            private String url;
            private String videoid;
            /**
             * price, price2 and group_price are all text, not numbers. Code that computes with
             * them must parse them, and parsing a null or non-numeric value throws, so check
             * before converting.
             */
            private String price;
            /**
             * Text as received; no date format is parsed or checked here, and comparing two values
             * compares strings unless callers convert them first.
             */
            private String inputtime;
            /**
             * Declared as Object, while LiveBean's same-named field is a TeacherInfoBean, so
             * readers must check and cast its runtime type themselves. Because it is Object,
             * serializing this bean throws NotSerializableException whenever the value held here
             * is not itself serializable.
             */
            private Object teacher_info;
            private String test;
            private String price2;
            private String price_type;
            private String group_price;
            /**
             * Held as one string; any splitting into parts is left to callers.
             */
            private String children_goods_ids;
            private String jiemus;
            private String zhengrens_str;
            /**
             * An int, so a missing value stays 0, and a bean whose count is absent looks the same
             * as one whose count is zero.
             */
            private int total;
            private String relation;
            /**
             * zhengrens_str and zhengrens are separate fields with separate setters. Setting one
             * never updates the other, so code that changes one must keep the other in line itself
             * if both are read.
             */
            private List<ZhengrensBean> zhengrens;

            public String getId() {
                return id;
            }

            public String getCatid() {
                return catid;
            }

            public String getTypeid() {
                return typeid;
            }

            public String getTitle() {
                return title;
            }

            public String getDescription() {
                return description;
            }

            public String getThumb() {
                return thumb;
            }

            public String getListorder() {
                return listorder;
            }

            public String getStatus() {
                return status;
            }

            public String getUsername() {
                return username;
            }

            public String getPrerogative() {
                return prerogative;
            }

            public String getStyle() {
                return style;
            }

            public String getUrl() {
                return url;
            }

            public String getVideoid() {
                return videoid;
            }

            public String getPrice() {
                return price;
            }

            public String getInputtime() {
                return inputtime;
            }

            /**
             * Returns the value as held, typed only as Object; an instanceof check before casting
             * avoids ClassCastException.
             */
            public Object getTeacher_info() {
                return teacher_info;
            }

            public String getTest() {
                return test;
            }

            public String getPrice2() {
                return price2;
            }

            public String getPrice_type() {
                return price_type;
            }

            public String getGroup_price() {
                return group_price;
            }

            public String getChildren_goods_ids() {
                return children_goods_ids;
            }

            public String getJiemus() {
                return jiemus;
            }

            public String getZhengrens_str() {
                return zhengrens_str;
            }

            public int getTotal() {
                return total;
            }

            public String getRelation() {
                return relation;
            }

            /**
             * Returns the stored list, which may be null; iterate only after a null check.
             */
            public List<ZhengrensBean> getZhengrens() {
                return zhengrens;
            }

            public void setId(String id) {
                this.id = id;
            }

            public void setCatid(String catid) {
                this.catid = catid;
            }

            public void setTypeid(String typeid) {
                this.typeid = typeid;
            }

            public void setTitle(String title) {
                this.title = title;
            }

            public void setDescription(String description) {
                this.description = description;
            }

            public void setThumb(String thumb) {
                this.thumb = thumb;
            }

            public void setListorder(String listorder) {
                this.listorder = listorder;
            }

            public void setStatus(String status) {
                this.status = status;
            }

            public void setUsername(String username) {
                this.username = username;
            }

            public void setPrerogative(String prerogative) {
                this.prerogative = prerogative;
            }

            public void setStyle(String style) {
                this.style = style;
            }

            public void setUrl(String url) {
                this.url = url;
            }

            public void setVideoid(String videoid) {
                this.videoid = videoid;
            }

            public void setPrice(String price) {
                this.price = price;
            }

            public void setInputtime(String inputtime) {
                this.inputtime = inputtime;
            }

            /**
             * Accepts any object, including one that is not serializable, which would later make
             * serialization of this bean throw.
             */
            public void setTeacher_info(Object teacher_info) {
                this.teacher_info = teacher_info;
            }

            public void setTest(String test) {
                this.test = test;
            }

            public void setPrice2(String price2) {
                this.price2 = price2;
            }

            public void setPrice_type(String price_type) {
                this.price_type = price_type;
            }

            public void setGroup_price(String group_price) {
                this.group_price = group_price;
            }

            public void setChildren_goods_ids(String children_goods_ids) {
                this.children_goods_ids = children_goods_ids;
            }

            public void setJiemus(String jiemus) {
                this.jiemus = jiemus;
            }

            public void setZhengrens_str(String zhengrens_str) {
                this.zhengrens_str = zhengrens_str;
            }

            public void setTotal(int total) {
                this.total = total;
            }

            public void setRelation(String relation) {
                this.relation = relation;
            }

            /**
             * Keeps the passed list itself rather than a copy, so later edits by the caller appear
             * here; zhengrens_str is left as it was.
             */
            public void setZhengrens(List<ZhengrensBean> zhengrens) {
                this.zhengrens = zhengrens;
            }

            /**
             * This class implements Serializable, like the bean that holds it. Its
             * fields are public and also have accessors, so they can be set directly, bypassing
             * the setters.
             */
            public static class ZhengrensBean implements Serializable {

                /**
                 * Writing id directly and calling setId have the same effect; neither checks the
                 * value, so null is accepted either way.
                 */
                public String id;
                public String thumb;
                public String title;

                public String getId() {
                    return id;
                }

                public String getThumb() {
                    return thumb;
                }

                public String getTitle() {
                    return title;
                }

                public void setId(String id) {
                    this.id = id;
                }

                public void setThumb(String thumb) {
                    this.thumb = thumb;
                }

                public void setTitle(String title) {
                    this.title = title;
                }
            }
        }

        /**
         * Element of the live list. It holds one TeacherInfoBean and one GoodsBean by reference;
         * both stay null until set and are written along with this bean during serialization, so
         * they must stay Serializable types. As with VideoBean, equality is by identity only.
         */
        public static class LiveBean implements Serializable{

            private String id;
            private String stage;
            private String catid;
            private String typeid;
            private String posids;
            /**
             * Kept as text; no parsing, format check or time-zone handling happens here, so
             * callers converting it must handle null and unexpected formats.
             */
            private String start_time;
            private String state;
            private String taskid;
            private String admin_uid;
            private String teacher_uid;
            private String tag;
            private String title;
            private String style;
            private String url;
            private String thumb;
            private String keywords;
            private String description;
            private String type;
            private String islink;
            private String sysadd;
            private String inputtime;
            private String listorder;
            private String updatetime;
            private String username;
            private String status;
            private String goods_tags;
            private String live_tags;
            /**
             * Typed as TeacherInfoBean, so serializing this bean carries the teacher data with it;
             * a null value is allowed and is written as null.
             */
            private TeacherInfoBean teacher_info;
            private String videoid;
            /**
             * An int that the class never limits to any range; whatever value is set is kept, and
             * an absent value reads as 0.
             */
            private int is_buy;
            private String welfare_title;
            private String preview;
            private String mode;
            /**
             * A primitive count that reads 0 when absent, indistinguishable from a real zero.
             */
            private int bought_total;
            private String allow_message;
            private String control_role1;
            private String control_role2;
            private String live_threshold;
            private String threshold;
            private String onlooker;
            private String play_url;
            /**
             * Text, so any numeric limit must be parsed by callers; Integer.parseInt(null) throws
             * NumberFormatException.
             */
            private String max_number;
            private String mic;
            private String templateid;
            private String home_screen;
            private String third_push;
            /**
             * goodsid and goods are stored independently. Setting goods does not update goodsid,
             * so nothing here keeps the id equal to goods.getId().
             */
            private String goodsid;
            private String whiteboard;
            private GoodsBean goods;

            public String getId() {
                return id;
            }

            public String getStage() {
                return stage;
            }

            public String getCatid() {
                return catid;
            }

            public String getTypeid() {
                return typeid;
            }

            public String getPosids() {
                return posids;
            }

            public String getStart_time() {
                return start_time;
            }

            public String getState() {
                return state;
            }

            public String getTaskid() {
                return taskid;
            }

            public String getAdmin_uid() {
                return admin_uid;
            }

            public String getTeacher_uid() {
                return teacher_uid;
            }

            public String getTag() {
                return tag;
            }

            public String getTitle() {
                return title;
            }

            public String getStyle() {
                return style;
            }

            public String getUrl() {
                return url;
            }

            public String getThumb() {
                return thumb;
            }

            public String getKeywords() {
                return keywords;
            }

            public String getDescription() {
                return description;
            }

            public String getType() {
                return type;
            }

            public String getIslink() {
                return islink;
            }

            public String getSysadd() {
                return sysadd;
            }

            public String getInputtime() {
                return inputtime;
            }

            public String getListorder() {
                return listorder;
            }

            public String getUpdatetime() {
                return updatetime;
            }

            public String getUsername() {
                return username;
            }

            public String getStatus() {
                return status;
            }

            public String getGoods_tags() {
                return goods_tags;
            }

            public String getLive_tags() {
                return live_tags;
            }

            /**
             * Returns the nested object itself, not a copy, so edits through it change this
             * LiveBean too.
             */
            public TeacherInfoBean getTeacher_info() {
                return teacher_info;
            }

            public String getVideoid() {
                return videoid;
            }

            public int getIs_buy() {
                return is_buy;
            }

            public String getWelfare_title() {
                return welfare_title;
            }

            public String getPreview() {
                return preview;
            }

            public String getMode() {
                return mode;
            }

            public int getBought_total() {
                return bought_total;
            }

            public String getAllow_message() {
                return allow_message;
            }

            public String getControl_role1() {
                return control_role1;
            }

            public String getControl_role2() {
                return control_role2;
            }

            public String getLive_threshold() {
                return live_threshold;
            }

            public String getThreshold() {
                return threshold;
            }

            public String getOnlooker() {
                return onlooker;
            }

            public String getPlay_url() {
                return play_url;
            }

            public String getMax_number() {
                return max_number;
            }

            public String getMic() {
                return mic;
            }

            public String getTemplateid() {
                return templateid;
            }

            public String getHome_screen() {
                return home_screen;
            }

            public String getThird_push() {
                return third_push;
            }

            public String getGoodsid() {
                return goodsid;
            }

            public String getWhiteboard() {
                return whiteboard;
            }

            /**
             * May return null; chain getGoods().getPrice() only after a null check.
             */
            public GoodsBean getGoods() {
                return goods;
            }

            public void setId(String id) {
                this.id = id;
            }

            public void setStage(String stage) {
                this.stage = stage;
            }

            public void setCatid(String catid) {
                this.catid = catid;
            }

            public void setTypeid(String typeid) {
                this.typeid = typeid;
            }

            public void setPosids(String posids) {
                this.posids = posids;
            }

            public void setStart_time(String start_time) {
                this.start_time = start_time;
            }

            public void setState(String state) {
                this.state = state;
            }

            public void setTaskid(String taskid) {
                this.taskid = taskid;
            }

            public void setAdmin_uid(String admin_uid) {
                this.admin_uid = admin_uid;
            }

            public void setTeacher_uid(String teacher_uid) {
                this.teacher_uid = teacher_uid;
            }

            public void setTag(String tag) {
                this.tag = tag;
            }

            public void setTitle(String title) {
                this.title = title;
            }

            public void setStyle(String style) {
                this.style = style;
            }

            public void setUrl(String url) {
                this.url = url;
            }

            public void setThumb(String thumb) {
                this.thumb = thumb;
            }

            public void setKeywords(String keywords) {
                this.keywords = keywords;
            }

            public void setDescription(String description) {
                this.description = description;
            }

            public void setType(String type) {
                this.type = type;
            }

            public void setIslink(String islink) {
                this.islink = islink;
            }

            public void setSysadd(String sysadd) {
                this.sysadd = sysadd;
            }

            public void setInputtime(String inputtime) {
                this.inputtime = inputtime;
            }

            public void setListorder(String listorder) {
                this.listorder = listorder;
            }

            public void setUpdatetime(String updatetime) {
                this.updatetime = updatetime;
            }

            public void setUsername(String username) {
                this.username = username;
            }

            public void setStatus(String status) {
                this.status = status;
            }

            public void setGoods_tags(String goods_tags) {
                this.goods_tags = goods_tags;
            }

            public void setLive_tags(String live_tags) {
                this.live_tags = live_tags;
            }

            /**
             * Replaces the reference only; the previous TeacherInfoBean is left untouched and may
             * still be held elsewhere.
             */
            public void setTeacher_info(TeacherInfoBean teacher_info) {
                this.teacher_info = teacher_info;
            }

            public void setVideoid(String videoid) {
                this.videoid = videoid;
            }

            public void setIs_buy(int is_buy) {
                this.is_buy = is_buy;
            }

            public void setWelfare_title(String welfare_title) {
                this.welfare_title = welfare_title;
            }

            public void setPreview(String preview) {
                this.preview = preview;
            }

            public void setMode(String mode) {
                this.mode = mode;
            }

            public void setBought_total(int bought_total) {
                this.bought_total = bought_total;
            }

            public void setAllow_message(String allow_message) {
                this.allow_message = allow_message;
            }

            public void setControl_role1(String control_role1) {
                this.control_role1 = control_role1;
            }

            public void setControl_role2(String control_role2) {
                this.control_role2 = control_role2;
            }

            public void setLive_threshold(String live_threshold) {
                this.live_threshold = live_threshold;
            }

            public void setThreshold(String threshold) {
                this.threshold = threshold;
            }

            public void setOnlooker(String onlooker) {
                this.onlooker = onlooker;
            }

            public void setPlay_url(String play_url) {
                this.play_url = play_url;
            }

            public void setMax_number(String max_number) {
                this.max_number = max_number;
            }

            public void setMic(String mic) {
                this.mic = mic;
            }

            public void setTemplateid(String templateid) {
                this.templateid = templateid;
            }

            public void setHome_screen(String home_screen) {
                this.home_screen = home_screen;
            }

            public void setThird_push(String third_push) {
                this.third_push = third_push;
            }

            public void setGoodsid(String goodsid) {
                this.goodsid = goodsid;
            }

            public void setWhiteboard(String whiteboard) {
                this.whiteboard = whiteboard;
            }

            /**
             * Stores the reference as given; goodsid keeps its old value.
             */
            public void setGoods(GoodsBean goods) {
                this.goods = goods;
            }

            /**
             * Holds every value as a String, so any field used as a number or flag must be parsed
             * by callers, and each may be null. Like the other nested beans it has no equals,
             * hashCode or toString of its own.
             */
            public static class TeacherInfoBean implements Serializable{

                private String intro;
                private String uid;
                private String username;
                private String avatar;
                private String tagUrl;
                private String follow;
                private String tag;
                private String fans;
                private String groupid;
                private String space;
                private String modelid;
                private String islock;

                public String getIntro() {
                    return intro;
                }

                public String getUid() {
                    return uid;
                }

                public String getUsername() {
                    return username;
                }

                public String getAvatar() {
                    return avatar;
                }

                public String getTagUrl() {
                    return tagUrl;
                }

                public String getFollow() {
                    return follow;
                }

                public String getTag() {
                    return tag;
                }

                public String getFans() {
                    return fans;
                }

                public String getGroupid() {
                    return groupid;
                }

                public String getSpace() {
                    return space;
                }

                public String getModelid() {
                    return modelid;
                }

                public String getIslock() {
                    return islock;
                }

                public void setIntro(String intro) {
                    this.intro = intro;
                }

                public void setUid(String uid) {
                    this.uid = uid;
                }

                public void setUsername(String username) {
                    this.username = username;
                }

                public void setAvatar(String avatar) {
                    this.avatar = avatar;
                }

                public void setFollow(String follow) {
                    this.follow = follow;
                }

                public void setTag(String tag) {
                    this.tag = tag;
                }

                public void setFans(String fans) {
                    this.fans = fans;
                }

                public void setGroupid(String groupid) {
                    this.groupid = groupid;
                }

                public void setSpace(String space) {
                    this.space = space;
                }

                public void setModelid(String modelid) {
                    this.modelid = modelid;
                }

                public void setIslock(String islock) {
                    this.islock = islock;
                }
            }

            /**
             * Repeats most VideoBean field names but is a separate class with no shared supertype.
             * A change to one does not reach the other, and a GoodsBean cannot be passed where a
             * VideoBean is expected without copying field by field.
             */
            public static class GoodsBean implements Serializable{
                /**
                 * Text like the other prices here; parse before arithmetic and check for null
                 * first.
                 */
                private String price;
                private String description;
                private String catid;
                private String id;
                private String typeid;
                private String title;
                private String thumb;
                private String test;
                private String inputtime;
                private String status;
                private String listorder;
                private String username;
                private String prerogative;
                private String style;
                private String url;
                private String videoid;
                /**
                 * Object-typed like VideoBean's teacher_info, so serializing this GoodsBean, and
                 * therefore the LiveBean holding it, throws NotSerializableException if the held
                 * value is not serializable.
                 */
                private Object teacher_info;
                private String price2;
                private String price_type;
                private String group_price;
                private String children_goods_ids;
                public String getPrice() {
                    return price;
                }

                public String getDescription() {
                    return description;
                }

                public String getCatid() {
                    return catid;
                }

                public String getId() {
                    return id;
                }

                public String getTypeid() {
                    return typeid;
                }

                public String getTitle() {
                    return title;
                }

                public String getThumb() {
                    return thumb;
                }

                public String getTest() {
                    return test;
                }

                public String getInputtime() {
                    return inputtime;
                }

                public String getStatus() {
                    return status;
                }

                public String getListorder() {
                    return listorder;
                }

                public String getUsername() {
                    return username;
                }

                public String getPrerogative() {
                    return prerogative;
                }

                public String getStyle() {
                    return style;
                }

                public String getUrl() {
                    return url;
                }

                public String getVideoid() {
                    return videoid;
                }

                /**
                 * Returns the value uncast; readers must test its runtime type before using it as
                 * anything more specific.
                 */
                public Object getTeacher_info() {
                    return teacher_info;
                }

                public String getPrice2() {
                    return price2;
                }

                public String getPrice_type() {
                    return price_type;
                }

                public String getGroup_price() {
                    return group_price;
                }

                public String getChildren_goods_ids() {
                    return children_goods_ids;
                }

                public void setPrice(String price) {
                    this.price = price;
                }

                public void setDescription(String description) {
                    this.description = description;
                }

                public void setCatid(String catid) {
                    this.catid = catid;
                }

                public void setId(String id) {
                    this.id = id;
                }

                public void setTypeid(String typeid) {
                    this.typeid = typeid;
                }

                public void setTitle(String title) {
                    this.title = title;
                }

                public void setThumb(String thumb) {
                    this.thumb = thumb;
                }

                public void setTest(String test) {
                    this.test = test;
                }

                public void setInputtime(String inputtime) {
                    this.inputtime = inputtime;
                }

                public void setStatus(String status) {
                    this.status = status;
                }

                public void setListorder(String listorder) {
                    this.listorder = listorder;
                }

                public void setUsername(String username) {
                    this.username = username;
                }

                public void setPrerogative(String prerogative) {
                    this.prerogative = prerogative;
                }

                public void setStyle(String style) {
                    this.style = style;
                }

                public void setUrl(String url) {
                    this.url = url;
                }

                public void setVideoid(String videoid) {
                    this.videoid = videoid;
                }

                /**
                 * Accepts any object, including null, without checking its type or
                 * serializability.
                 */
                public void setTeacher_info(Object teacher_info) {
                    this.teacher_info = teacher_info;
                }

                public void setPrice2(String price2) {
                    this.price2 = price2;
                }

                public void setPrice_type(String price_type) {
                    this.price_type = price_type;
                }

                public void setGroup_price(String group_price) {
                    this.group_price = group_price;
                }

                /**
                 * Stores the string unchanged; no splitting, trimming or validation happens here.
                 */
                public void setChildren_goods_ids(String children_goods_ids) {
                    this.children_goods_ids = children_goods_ids;
                }
            }
        }
    }
}

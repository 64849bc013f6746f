/*
 * Holds a nested data tree. The outer object carries an int error and one DataBean. DataBean
 * carries a coupon count, a url, one UserBean and two lists whose elements are TutorsBean and
 * GoodslistsBean, and each TutorsBean holds its own UserBeanX. Every type keeps its values in
 * private fields behind plain getters and setters, with no validation, no copying and no derived
 * values, so a caller reads exactly what was last stored. The nested classes implement
 * Serializable while the outer class does not, so only the DataBean subtree can go through Java
 * serialization on its own.
 */
package com.evtetro.dygq.bean.gson.master;

import java.io.Serializable;
import java.util.List;

/**
 * Unset fields keep Java defaults: data stays null and error stays 0 until assigned, so callers
 * must null-check getData() before reaching into the tree.
 */
public class MasterUserBean {
    /**
     * The single payload; it is null until setData stores one, and setData accepts null as well.
     */
    private DataBean data;
    /**
     * Plain int with no range check; it reads 0 when never set, so a 0 from getError() alone
     * cannot tell an unset value from a stored 0.
     */
    private int error;

    /**
     * Returns the stored DataBean itself, so changes made through it show up in this object.
     */
    public DataBean getData() {
        return data;
    }

    public int getError() {
        return error;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

    public void setError(int error) {
        this.error = error;
    }

    /**
     * Serializable without a declared serialVersionUID, so the JVM computes one from the class
     * shape; adding, removing or retyping a field changes that value, and bytes serialized from
     * the old shape then fail to read back with InvalidClassException. The List objects stored
     * here must themselves be serializable, as ArrayList is, and so must their elements, or
     * writing a DataBean fails with NotSerializableException.
     */
    public static class DataBean implements Serializable{
        /**
         * An int, so it reads 0 when unset; it is stored on its own and is never recomputed from
         * goodslists or any other field.
         */
        private int coupon_total;
        /**
         * UserBean, not UserBeanX: this user and each tutor's user are different classes with
         * different field sets, so one cannot be assigned where the other is expected.
         */
        private UserBean user;
        /**
         * Separate from the url fields of TutorsBean and GoodslistsBean; setting one leaves the
         * others unchanged.
         */
        private String url;
        /**
         * Both lists may be null when unset, which callers must tell apart from an empty list
         * before iterating.
         */
        private List<GoodslistsBean> goodslists;
        /**
         * Same null and sharing rules as goodslists; each element carries its own nested user of
         * type UserBeanX.
         */
        private List<TutorsBean> tutors;

        public int getCoupon_total() {
            return coupon_total;
        }

        /**
         * Returns the stored List reference, not a copy, so adding to or removing from the result
         * changes this bean's own contents.
         */
        public List<GoodslistsBean> getGoodslists() {
            return goodslists;
        }

        /**
         * Same live reference as getGoodslists(); edits to the returned list are edits to the
         * bean.
         */
        public List<TutorsBean> getTutors() {
            return tutors;
        }

        public String getUrl() {
            return url;
        }

        public UserBean getUser() {
            return user;
        }

        /**
         * Stores the count as given; negative values are not rejected, and nothing checks it
         * against the lists.
         */
        public void setCoupon_total(int coupon_total) {
            this.coupon_total = coupon_total;
        }

        /**
         * Keeps the caller's list as is, so later changes the caller makes to that list show
         * through getGoodslists().
         */
        public void setGoodslists(List<GoodslistsBean> goodslists) {
            this.goodslists = goodslists;
        }

        /**
         * Same as setGoodslists: the list is shared with the caller, not copied.
         */
        public void setTutors(List<TutorsBean> tutors) {
            this.tutors = tutors;
        }

        public void setUrl(String url) {
            this.url = url;
        }

        public void setUser(UserBean user) {
            this.user = user;
        }

        /**
         * Every value except user, video_num and jiemus is a String, including numeric-looking
         * ones such as id, uid, buys and listorder. Any ordering or arithmetic on them needs the
         * caller to parse them first, and a non-numeric string fails at that parse, not here. Its
         * serialVersionUID is also computed, so its field list is part of its serialized form.
         */
        public static class TutorsBean implements Serializable {
            private String id;
            private String username;
            private String title;
            private String style;
            private String thumb;
            private String keywords;
            private String description;
            private String listorder;
            private String status;
            private String sysadd;
            private String islink;
            private String typeid;
            private String posids;
            private String url;
            private String buys;
            private String uid;
            private String zhengrenid;
            private String catid;
            private String videoids;
            private String inputtime;
            private String updatetime;
            /**
             * This tutor's own user; it is null until set, and UserBeanX must stay Serializable
             * for a TutorsBean to serialize.
             */
            private UserBeanX user;
            /**
             * video_num and jiemus are the only int values in this class; both read 0 when unset,
             * and neither is checked against videoids or any other field.
             */
            private int video_num;
            private int jiemus;

            public String getId() {
                return id;
            }

            public String getUsername() {
                return username;
            }

            public String getTitle() {
                return title;
            }

            public String getStyle() {
                return style;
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

            public String getListorder() {
                return listorder;
            }

            public String getStatus() {
                return status;
            }

            public String getSysadd() {
                return sysadd;
            }

            public String getIslink() {
                return islink;
            }

            public String getTypeid() {
                return typeid;
            }

            public String getPosids() {
                return posids;
            }

            public String getUrl() {
                return url;
            }

            public String getBuys() {
                return buys;
            }

            public String getUid() {
                return uid;
            }

            public String getZhengrenid() {
                return zhengrenid;
            }

            public String getCatid() {
                return catid;
            }

            public String getVideoids() {
                return videoids;
            }

            public String getInputtime() {
                return inputtime;
            }

            public String getUpdatetime() {
                return updatetime;
            }

            /**
             * Returns the nested UserBeanX reference itself, so changes made through it alter this
             * tutor's user.
             */
            public UserBeanX getUser() {
                return user;
            }

            public int getVideo_num() {
                return video_num;
            }

            public int getJiemus() {
                return jiemus;
            }

            public void setId(String id) {
                this.id = id;
            }

            public void setUsername(String username) {
                this.username = username;
            }

            public void setTitle(String title) {
                this.title = title;
            }

            public void setStyle(String style) {
                this.style = style;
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

            public void setListorder(String listorder) {
                this.listorder = listorder;
            }

            public void setStatus(String status) {
                this.status = status;
            }

            public void setSysadd(String sysadd) {
                this.sysadd = sysadd;
            }

            public void setIslink(String islink) {
                this.islink = islink;
            }

            public void setTypeid(String typeid) {
                this.typeid = typeid;
            }

            public void setPosids(String posids) {
                this.posids = posids;
            }

            public void setUrl(String url) {
                this.url = url;
            }

            public void setBuys(String buys) {
                this.buys = buys;
            }

            public void setUid(String uid) {
                this.uid = uid;
            }

            public void setZhengrenid(String zhengrenid) {
                this.zhengrenid = zhengrenid;
            }

            public void setCatid(String catid) {
                this.catid = catid;
            }

            public void setVideoids(String videoids) {
                this.videoids = videoids;
            }

            public void setInputtime(String inputtime) {
                this.inputtime = inputtime;
            }

            public void setUpdatetime(String updatetime) {
                this.updatetime = updatetime;
            }

            public void setUser(UserBeanX user) {
                this.user = user;
            }

            public void setVideo_num(int video_num) {
                this.video_num = video_num;
            }

            public void setJiemus(int jiemus) {
                this.jiemus = jiemus;
            }

            /**
             * Shares uid, username, groupid, modelid, islock, avatar, intro, follow and fans with
             * UserBean, but has space and tag where UserBean has point, contribution and level. No
             * conversion between the two exists here. All eleven fields are Strings, so follow and
             * fans arrive as text even where they hold numbers.
             */
            public static class UserBeanX implements Serializable{
                private String uid;
                private String username;
                private String groupid;
                private String space;
                private String modelid;
                private String islock;
                private String avatar;
                private String intro;
                private String tag;
                private String follow;
                private String fans;

                public String getUid() {
                    return uid;
                }

                public String getUsername() {
                    return username;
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

                public String getAvatar() {
                    return avatar;
                }

                public String getIntro() {
                    return intro;
                }

                public String getTag() {
                    return tag;
                }

                public String getFollow() {
                    return follow;
                }

                public String getFans() {
                    return fans;
                }

                public void setUid(String uid) {
                    this.uid = uid;
                }

                public void setUsername(String username) {
                    this.username = username;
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

                public void setAvatar(String avatar) {
                    this.avatar = avatar;
                }

                public void setIntro(String intro) {
                    this.intro = intro;
                }

                public void setTag(String tag) {
                    this.tag = tag;
                }

                public void setFollow(String follow) {
                    this.follow = follow;
                }

                public void setFans(String fans) {
                    this.fans = fans;
                }
            }
        }

        /**
         * Mostly Strings, including price, group_price and price2, so comparing or summing prices
         * needs the caller to parse them. overduedate and teacher_info are typed Object, and
         * isoverduedate is the only int.
         */
        public static class GoodslistsBean implements Serializable{
            private String id;
            private String typeid;
            private String catid;
            private String title;
            private String description;
            private String thumb;
            private String status;
            private String username;
            private String price;
            private String group_price;
            private String listorder;
            private String test;
            private String style;
            private String pay_time;
            /**
             * Typed Object, so it can hold any value; callers must check its runtime type with
             * instanceof before casting, since a blind cast throws ClassCastException when a
             * different type is stored. It is not tied to isoverduedate: setting one never updates
             * the other.
             */
            private Object overduedate;
            /**
             * An int, so it reads 0 when unset; it is stored as given, with no check against
             * overduedate.
             */
            private int isoverduedate;
            private String price2;
            private String price_type;
            private String children_goods_ids;
            private String prerogative;
            /**
             * Same Object rule as overduedate. For a GoodslistsBean to serialize, whatever object
             * is stored here must itself be Serializable, or writing fails with
             * NotSerializableException.
             */
            private Object teacher_info;
            private String videoid;
            private String inputtime;
            private String url;

            public String getId() {
                return id;
            }

            public String getTypeid() {
                return typeid;
            }

            public String getCatid() {
                return catid;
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

            public String getStatus() {
                return status;
            }


            public String getUsername() {
                return username;
            }

            public String getPrice() {
                return price;
            }

            public String getGroup_price() {
                return group_price;
            }

            public String getListorder() {
                return listorder;
            }

            public String getTest() {
                return test;
            }

            public String getStyle() {
                return style;
            }

            public String getPay_time() {
                return pay_time;
            }

            /**
             * Returns the raw Object; the caller decides what type it is and how to read it.
             */
            public Object getOverduedate() {
                return overduedate;
            }

            public int getIsoverduedate() {
                return isoverduedate;
            }

            public String getPrice2() {
                return price2;
            }

            public String getPrice_type() {
                return price_type;
            }

            public String getChildren_goods_ids() {
                return children_goods_ids;
            }

            public String getPrerogative() {
                return prerogative;
            }

            public Object getTeacher_info() {
                return teacher_info;
            }

            public String getVideoid() {
                return videoid;
            }

            public String getInputtime() {
                return inputtime;
            }

            public String getUrl() {
                return url;
            }

            public void setId(String id) {
                this.id = id;
            }

            public void setTypeid(String typeid) {
                this.typeid = typeid;
            }

            public void setCatid(String catid) {
                this.catid = catid;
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

            public void setStatus(String status) {
                this.status = status;
            }

            public void setUsername(String username) {
                this.username = username;
            }

            public void setPrice(String price) {
                this.price = price;
            }

            public void setGroup_price(String group_price) {
                this.group_price = group_price;
            }

            public void setListorder(String listorder) {
                this.listorder = listorder;
            }

            public void setTest(String test) {
                this.test = test;
            }

            public void setStyle(String style) {
                this.style = style;
            }

            public void setPay_time(String pay_time) {
                this.pay_time = pay_time;
            }

            /**
             * Accepts any object, including null, without checking its type.
             */
            public void setOverduedate(Object overduedate) {
                this.overduedate = overduedate;
            }

            public void setIsoverduedate(int isoverduedate) {
                this.isoverduedate = isoverduedate;
            }

            public void setPrice2(String price2) {
                this.price2 = price2;
            }

            public void setPrice_type(String price_type) {
                this.price_type = price_type;
            }

            public void setChildren_goods_ids(String children_goods_ids) {
                this.children_goods_ids = children_goods_ids;
            }

            public void setPrerogative(String prerogative) {
                this.prerogative = prerogative;
            }

            public void setTeacher_info(Object teacher_info) {
                this.teacher_info = teacher_info;
            }

            public void setVideoid(String videoid) {
                this.videoid = videoid;
            }

            public void setInputtime(String inputtime) {
                this.inputtime = inputtime;
            }

            public void setUrl(String url) {
                this.url = url;
            }
        }

        /**
         * The DataBean-level user. All twelve fields are Strings, so point, contribution and level
         * come back as text and need parsing before any numeric comparison.
         */
        public static class UserBean implements Serializable{
            private String uid;
            private String username;
            private String groupid;
            private String intro;
            private String modelid;
            private String islock;
            private String avatar;
            private String point;
            private String contribution;
            private String level;
            private String fans;
            private String follow;

            public String getUid() {
                return uid;
            }

            public String getUsername() {
                return username;
            }

            public String getGroupid() {
                return groupid;
            }

            public String getIntro() {
                return intro;
            }

            public String getModelid() {
                return modelid;
            }

            public String getIslock() {
                return islock;
            }

            public String getAvatar() {
                return avatar;
            }

            public String getPoint() {
                return point;
            }

            public String getContribution() {
                return contribution;
            }

            public String getLevel() {
                return level;
            }

            public String getFans() {
                return fans;
            }

            public String getFollow() {
                return follow;
            }

            public void setUid(String uid) {
                this.uid = uid;
            }

            public void setUsername(String username) {
                this.username = username;
            }

            public void setGroupid(String groupid) {
                this.groupid = groupid;
            }

            public void setIntro(String intro) {
                this.intro = intro;
            }

            public void setModelid(String modelid) {
                this.modelid = modelid;
            }

            public void setIslock(String islock) {
                this.islock = islock;
            }

            public void setAvatar(String avatar) {
                this.avatar = avatar;
            }

            public void setPoint(String point) {
                this.point = point;
            }

            public void setContribution(String contribution) {
                this.contribution = contribution;
            }

            public void setLevel(String level) {
                this.level = level;
            }

            public void setFans(String fans) {
                this.fans = fans;
            }

            public void setFollow(String follow) {
                this.follow = follow;
            }
        }
    }
}

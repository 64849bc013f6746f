/*
 * Holds a response envelope of an int error code, a message string and one DataBean payload; the
 * payload describes an account along with an organisation, a purchase record, a renewal record and
 * a list of IdentityBean entries. Every type here is a plain holder: each field is reached only
 * through its own getter and setter, so nothing is computed, validated or shared between
 * instances. The payload and its three nested types implement Serializable, so a DataBean can be
 * handed around or stored on its own, while the outer envelope does not implement it. Unset fields
 * keep Java defaults: null for references and 0 for the two int fields.
 */
package com.evtetro.dygq.bean.gson.person;

import com.evtetro.dygq.bean.gson.mine.IdentityBean;

import java.io.Serializable;
import java.util.List;

/**
 * The envelope itself is not Serializable, so only the DataBean returned by getData() can go
 * through Java serialization.
 */
public class ChuanChengQuestBean {

    /**
     * error is a primitive int, so an unset error reads back as 0 rather than null, and callers
     * cannot tell an absent value from an explicit 0.
     */
    private int error;
    private String msg;
    /**
     * data stays null until setData is called, so callers reaching into getData() need a null
     * check first.
     */
    private DataBean data;

    public int getError() {
        return error;
    }

    public void setError(int error) {
        this.error = error;
    }

    public String getMsg() {
        return msg;
    }

    public void setMsg(String msg) {
        this.msg = msg;
    }

    public DataBean getData() {
        return data;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

    /**
     * Static nesting lets a DataBean be created and deserialized without an outer instance. A
     * non-static inner class would carry the outer object, which is not Serializable. No
     * serialVersionUID is declared, so the runtime derives one from the class shape, and adding or
     * removing a field makes copies serialized earlier fail with InvalidClassException.
     */
    public static class DataBean  implements Serializable{

        private String uid;
        private String username;
        private String modelid;
        private String groupid;
        /**
         * level, contribution, point and next_level are Strings, so any numeric comparison needs
         * parsing first, and a null or non-numeric value makes Integer.parseInt throw.
         */
        private String level;
        private String contribution;
        private OrgBean org;
        private GoodsBuy goods_buy;
        /**
         * need_point is the only int in the payload and defaults to 0 when unset, while point
         * beside it is a String. Comparing the two needs point parsed first; for example, "120"
         * becomes 120 before it is set against need_point.
         */
        private int need_point;
        private String point;
        private String next_level;
        /**
         * islock, follow and fans are Strings as well, so compare them with equals(); == on
         * Strings tests identity, not content.
         */
        private String islock;
        private String follow;
        private String fans;
        /**
         * renewal and the three URL strings nearby are independent fields, each of which may be
         * null on its own, so a non-null Renewal does not imply that any URL is set.
         */
        private Renewal renewal;
        private String renewal_check_url;
        private String renewal_pay_url;
        private String intro;
        private String renewal_url;
        /**
         * Serializing a DataBean walks every non-transient field. org, goods_buy and renewal point
         * to Serializable types here, while identity needs both its List implementation and each
         * IdentityBean element to be serializable, or writeObject throws NotSerializableException.
         */
        private List<IdentityBean> identity;

        public String getUid() {
            return uid;
        }

        public void setUid(String uid) {
            this.uid = uid;
        }

        public String getUsername() {
            return username;
        }

        public void setUsername(String username) {
            this.username = username;
        }

        public String getModelid() {
            return modelid;
        }

        public void setModelid(String modelid) {
            this.modelid = modelid;
        }

        public String getGroupid() {
            return groupid;
        }

        public void setGroupid(String groupid) {
            this.groupid = groupid;
        }

        public String getLevel() {
            return level;
        }

        public void setLevel(String level) {
            this.level = level;
        }

        public String getContribution() {
            return contribution;
        }

        public void setContribution(String contribution) {
            this.contribution = contribution;
        }

        public OrgBean getOrg() {
            return org;
        }

        public void setOrg(OrgBean org) {
            this.org = org;
        }

        public GoodsBuy getGoods_buy() {
            return goods_buy;
        }

        public void setGoods_buy(GoodsBuy goods_buy) {
            this.goods_buy = goods_buy;
        }

        public int getNeed_point() {
            return need_point;
        }

        public void setNeed_point(int need_point) {
            this.need_point = need_point;
        }

        public String getPoint() {
            return point;
        }

        public void setPoint(String point) {
            this.point = point;
        }

        public String getNext_level() {
            return next_level;
        }

        public void setNext_level(String next_level) {
            this.next_level = next_level;
        }

        public String getIslock() {
            return islock;
        }

        public void setIslock(String islock) {
            this.islock = islock;
        }

        public String getFollow() {
            return follow;
        }

        public void setFollow(String follow) {
            this.follow = follow;
        }

        public String getFans() {
            return fans;
        }

        public void setFans(String fans) {
            this.fans = fans;
        }

        public Renewal getRenewal() {
            return renewal;
        }

        public void setRenewal(Renewal renewal) {
            this.renewal = renewal;
        }

        public String getRenewal_check_url() {
            return renewal_check_url;
        }

        public void setRenewal_check_url(String renewal_check_url) {
            this.renewal_check_url = renewal_check_url;
        }

        public String getRenewal_pay_url() {
            return renewal_pay_url;
        }

        public void setRenewal_pay_url(String renewal_pay_url) {
            this.renewal_pay_url = renewal_pay_url;
        }

        public String getIntro() {
            return intro;
        }

        public void setIntro(String intro) {
            this.intro = intro;
        }


        public String getRenewal_url() {
            return renewal_url;
        }

        public void setRenewal_url(String renewal_url) {
            this.renewal_url = renewal_url;
        }

        public List<IdentityBean> getIdentity() {
            return identity;
        }

        public void setIdentity(List<IdentityBean> identity) {
            this.identity = identity;
        }


        /**
         * OrgBean, GoodsBuy and Renewal are static and Serializable, so they go along when a
         * DataBean is serialized; each is a flat set of String fields with no logic.
         */
        public static class OrgBean  implements Serializable{

            private String id;
            private String title;
            private String typeid;
            private String mobile;
            private String address;
            /**
             * city, county and province each come as a plain field and a _str field. The class
             * never derives one from the other, so setting city leaves city_str unchanged.
             */
            private String city_str;
            private String province_str;
            private String status;
            private String city;
            private String county_str;
            private String county;
            private String province;

            public String getCity() {
                return city;
            }

            public void setCity(String city) {
                this.city = city;
            }

            public String getCounty_str() {
                return county_str;
            }

            public void setCounty_str(String county_str) {
                this.county_str = county_str;
            }

            public String getCounty() {
                return county;
            }

            public void setCounty(String county) {
                this.county = county;
            }

            public String getProvince() {
                return province;
            }

            public void setProvince(String province) {
                this.province = province;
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

            public String getTypeid() {
                return typeid;
            }

            public void setTypeid(String typeid) {
                this.typeid = typeid;
            }

            public String getMobile() {
                return mobile;
            }

            public void setMobile(String mobile) {
                this.mobile = mobile;
            }

            public String getAddress() {
                return address;
            }

            public void setAddress(String address) {
                this.address = address;
            }

            public String getCity_str() {
                return city_str;
            }

            public void setCity_str(String city_str) {
                this.city_str = city_str;
            }

            public String getProvince_str() {
                return province_str;
            }

            public void setProvince_str(String province_str) {
                this.province_str = province_str;
            }

            public String getStatus() {
                return status;
            }

            public void setStatus(String status) {
                this.status = status;
            }
        }

        /**
         * GoodsBuy holds its own uid, username, typeid and modelid; nothing here keeps them equal
         * to the DataBean fields of the same names.
         */
        public static class GoodsBuy  implements Serializable{

            /**
             * overduedate and isoverduedate are stored separately, and neither is derived from the
             * other, so they can disagree if only one was set.
             */
            private String overduedate;
            private String goodsid;
            private String parent_goods_list;
            private String uid;
            private String username;
            private String pay_time;
            private String isoverduedate;
            private String goods_title;
            private String typeid;
            private String modelid;

            public String getOverduedate() {
                return overduedate;
            }

            public void setOverduedate(String overduedate) {
                this.overduedate = overduedate;
            }

            public String getGoodsid() {
                return goodsid;
            }

            public void setGoodsid(String goodsid) {
                this.goodsid = goodsid;
            }

            public String getParent_goods_list() {
                return parent_goods_list;
            }

            public void setParent_goods_list(String parent_goods_list) {
                this.parent_goods_list = parent_goods_list;
            }

            public String getUid() {
                return uid;
            }

            public void setUid(String uid) {
                this.uid = uid;
            }

            public String getUsername() {
                return username;
            }

            public void setUsername(String username) {
                this.username = username;
            }

            public String getPay_time() {
                return pay_time;
            }

            public void setPay_time(String pay_time) {
                this.pay_time = pay_time;
            }

            public String getIsoverduedate() {
                return isoverduedate;
            }

            public void setIsoverduedate(String isoverduedate) {
                this.isoverduedate = isoverduedate;
            }

            public String getGoods_title() {
                return goods_title;
            }

            public void setGoods_title(String goods_title) {
                this.goods_title = goods_title;
            }

            public String getTypeid() {
                return typeid;
            }

            public void setTypeid(String typeid) {
                this.typeid = typeid;
            }

            public String getModelid() {
                return modelid;
            }

            public void setModelid(String modelid) {
                this.modelid = modelid;
            }
        }

        /**
         * Renewal stays null when absent, so getRenewal().getStatus() needs a null check on the
         * Renewal first.
         */
        public static class Renewal  implements Serializable{

            private String id;
            private String title;
            private String status;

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

            public String getStatus() {
                return status;
            }

            public void setStatus(String status) {
                this.status = status;
            }
        }
    }
}

/*
 * Models a single-record response: an int error plus one DataBean carrying a detailed organisation
 * record. That record nests a CcdsDataBean, a UserDataBean, a list of PictureBean entries, a
 * QnsOrg object and an untyped certificates list. Values move only through setters and getters,
 * and no method computes, validates or links fields, so whoever fills the object decides which
 * parts are present, and any object or list field may be null. DataBean repeats many field names
 * from RegionOrganBean.ListsBean without sharing a type with it, so moving data between the two
 * means copying field by field.
 */
package com.evtetro.dygq.bean.gson.region;

import com.evtetro.dygq.bean.gson.qns.QnsOrg;

import java.util.List;

public class RegionOrganInfoBean {

    /**
     * Null until setData runs, and every record field is reached through getData(), so callers
     * must check it before dereferencing.
     */
    private DataBean data;
    /**
     * A primitive int that reads 0 until set. It is independent of data: nothing here stops both
     * from being set, or neither.
     */
    private int error;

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
     * A static nested class, so instances can be created and passed around without an enclosing
     * RegionOrganInfoBean.
     */
    public static class DataBean {

        private String address;
        private String appellation;
        private String catid;
        /**
         * ccds holds a nested object while ccds_identity holds a plain string. The two are set by
         * separate setters, and nothing keeps them in step.
         */
        private CcdsDataBean ccds;
        private String ccds_identity;
        /**
         * The element type is unknown, so each element reads as Object and must be cast or
         * inspected by the reader. The compiler also allows no add on this list except null.
         */
        private List<?> certificates;
        private String city;
        private String city_str;
        private String contacts;
        private String content;
        private String county;
        private String county_str;
        private String description;
        private String distance;
        private String email;
        private String id;
        private String inputtime;
        private String keywords;
        /**
         * latitude/longitude and t_latitude/t_longitude are four independent strings. Nothing here
         * converts between the two pairs or requires both values of a pair to be set.
         */
        private String latitude;
        private String listorder;
        private String longitude;
        private String map_type;
        private String maxcharperpage;
        private String mobile;
        /**
         * modify_data and modify_status are separate strings, with no link enforced between them.
         */
        private String modify_data;
        private String modify_status;
        private String paginationtype;
        private String paytype;
        private String posids;
        private String province;
        private String province_str;
        /**
         * Both totals are kept as text, so a caller summing or comparing them must parse them and
         * handle null or non-numeric values.
         */
        private String recruit_students_total;
        private String recruit_total;
        private String status;
        private String style;
        private String sysadd;
        private String t_latitude;
        private String t_longitude;
        private String telephone;
        private String template;
        private String thumb;
        private String title;
        private String typeid;
        private String uid;
        private String updatetime;
        private String url;
        private UserDataBean user;
        private String username;
        /**
         * picture and certificates default to null, not to empty lists, so iterating either one
         * needs a null check.
         */
        private List<PictureBean> picture;
        /**
         * The type comes from another package; this class only stores and returns the reference.
         */
        private QnsOrg qns;


        public String getAddress() {
            return address;
        }

        public String getAppellation() {
            return appellation;
        }

        public String getCatid() {
            return catid;
        }

        public CcdsDataBean getCcds() {
            return ccds;
        }

        public String getCcds_identity() {
            return ccds_identity;
        }

        /**
         * Returns the stored list reference, so changes made through it reach this object, and its
         * elements come back as Object.
         */
        public List<?> getCertificates() {
            return certificates;
        }

        public String getCity() {
            return city;
        }

        public String getCity_str() {
            return city_str;
        }

        public String getContacts() {
            return contacts;
        }

        public String getContent() {
            return content;
        }

        public String getCounty() {
            return county;
        }

        public String getCounty_str() {
            return county_str;
        }

        public String getDescription() {
            return description;
        }

        public String getDistance() {
            return distance;
        }

        public String getEmail() {
            return email;
        }

        public String getId() {
            return id;
        }

        public String getInputtime() {
            return inputtime;
        }

        public String getKeywords() {
            return keywords;
        }

        public String getLatitude() {
            return latitude;
        }

        public String getListorder() {
            return listorder;
        }

        public String getLongitude() {
            return longitude;
        }

        public String getMap_type() {
            return map_type;
        }

        public String getMaxcharperpage() {
            return maxcharperpage;
        }

        public String getMobile() {
            return mobile;
        }

        public String getModify_data() {
            return modify_data;
        }

        public String getModify_status() {
            return modify_status;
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

        public String getProvince() {
            return province;
        }

        public String getProvince_str() {
            return province_str;
        }

        public String getRecruit_students_total() {
            return recruit_students_total;
        }

        public String getRecruit_total() {
            return recruit_total;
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

        public String getT_latitude() {
            return t_latitude;
        }

        public String getT_longitude() {
            return t_longitude;
        }

        public String getTelephone() {
            return telephone;
        }

        public String getTemplate() {
            return template;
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

        public UserDataBean getUser() {
            return user;
        }

        public String getUsername() {
            return username;
        }

        /**
         * Returns the stored list itself, not a copy.
         */
        public List<PictureBean> getPicture() {
            return picture;
        }

        public QnsOrg getQns() {
            return qns;
        }


        /**
         * Stores the reference as given, so changes made to that object elsewhere are visible
         * through getQns.
         */
        public void setQns(QnsOrg qns) {
            this.qns = qns;
        }

        public void setAddress(String address) {
            this.address = address;
        }

        public void setAppellation(String appellation) {
            this.appellation = appellation;
        }

        public void setCatid(String catid) {
            this.catid = catid;
        }

        /**
         * Stores the reference without copying, so if the same CcdsDataBean is also held
         * elsewhere, a change through one holder shows in the other.
         */
        public void setCcds(CcdsDataBean ccds) {
            this.ccds = ccds;
        }

        public void setCcds_identity(String ccds_identity) {
            this.ccds_identity = ccds_identity;
        }

        /**
         * Accepts a list of any element type, so a list of strings and a list of maps both fit.
         * Checking element types falls to whoever reads getCertificates.
         */
        public void setCertificates(List<?> certificates) {
            this.certificates = certificates;
        }

        public void setCity(String city) {
            this.city = city;
        }

        public void setCity_str(String city_str) {
            this.city_str = city_str;
        }

        public void setContacts(String contacts) {
            this.contacts = contacts;
        }

        public void setContent(String content) {
            this.content = content;
        }

        public void setCounty(String county) {
            this.county = county;
        }

        public void setCounty_str(String county_str) {
            this.county_str = county_str;
        }

        public void setDescription(String description) {
            this.description = description;
        }

        public void setDistance(String distance) {
            this.distance = distance;
        }

        public void setEmail(String email) {
            this.email = email;
        }

        public void setId(String id) {
            this.id = id;
        }

        public void setInputtime(String inputtime) {
            this.inputtime = inputtime;
        }

        public void setKeywords(String keywords) {
            this.keywords = keywords;
        }

        public void setLatitude(String latitude) {
            this.latitude = latitude;
        }

        public void setListorder(String listorder) {
            this.listorder = listorder;
        }

        public void setLongitude(String longitude) {
            this.longitude = longitude;
        }

        public void setMap_type(String map_type) {
            this.map_type = map_type;
        }

        public void setMaxcharperpage(String maxcharperpage) {
            this.maxcharperpage = maxcharperpage;
        }

        public void setMobile(String mobile) {
            this.mobile = mobile;
        }

        public void setModify_data(String modify_data) {
            this.modify_data = modify_data;
        }

        public void setModify_status(String modify_status) {
            this.modify_status = modify_status;
        }

        public void setPaginationtype(String paginationtype) {
            this.paginationtype = paginationtype;
        }

        public void setPaytype(String paytype) {
            this.paytype = paytype;
        }

        /**
         * Replaces the whole list reference; passing null leaves getPicture returning null.
         */
        public void setPicture(List<PictureBean> picture) {
            this.picture = picture;
        }

        public void setPosids(String posids) {
            this.posids = posids;
        }

        public void setProvince(String province) {
            this.province = province;
        }

        public void setProvince_str(String province_str) {
            this.province_str = province_str;
        }

        public void setRecruit_students_total(String recruit_students_total) {
            this.recruit_students_total = recruit_students_total;
        }

        public void setRecruit_total(String recruit_total) {
            this.recruit_total = recruit_total;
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

        public void setT_latitude(String t_latitude) {
            this.t_latitude = t_latitude;
        }

        public void setT_longitude(String t_longitude) {
            this.t_longitude = t_longitude;
        }

        public void setTelephone(String telephone) {
            this.telephone = telephone;
        }

        public void setTemplate(String template) {
            this.template = template;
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

        public void setUser(UserDataBean user) {
            this.user = user;
        }

        public void setUsername(String username) {
            this.username = username;
        }

        /**
         * One picture entry with three independent strings; neither thumb nor url is derived from
         * the other.
         */
        public static class PictureBean {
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

        /**
         * Unlike the other nested classes, its fields are public, so they can be read or written
         * directly as well as through the accessors. Both routes reach the same field, and a
         * getter returns whatever the last write stored.
         */
        public static class CcdsDataBean {

            public String id;
            public String title;
            public String typeid;

            public String getId() {
                return id;
            }

            public String getTitle() {
                return title;
            }

            public String getTypeid() {
                return typeid;
            }

            public void setId(String id) {
                this.id = id;
            }

            public void setTitle(String title) {
                this.title = title;
            }

            public void setTypeid(String typeid) {
                this.typeid = typeid;
            }

        }


        /**
         * uid and username here are separate storage from DataBean's own uid and username fields,
         * and nothing keeps the two sets equal.
         */
        public static class UserDataBean {

            private String avatar;
            /**
             * fans and follow are strings, so any numeric use needs parsing by the reader.
             */
            private String fans;
            private String follow;
            private String groupid;
            private String intro;
            /**
             * Held as a String, not a boolean, so readers must compare text; this class does no
             * conversion.
             */
            private String islock;
            private String modelid;
            private String space;
            private String tag;
            private String uid;
            private String username;

            public String getAvatar() {
                return avatar;
            }

            public String getFans() {
                return fans;
            }

            public String getFollow() {
                return follow;
            }

            public String getGroupid() {
                return groupid;
            }

            public String getIntro() {
                return intro;
            }

            public String getIslock() {
                return islock;
            }

            public String getModelid() {
                return modelid;
            }

            public String getSpace() {
                return space;
            }

            public String getTag() {
                return tag;
            }

            public String getUid() {
                return uid;
            }

            public String getUsername() {
                return username;
            }

            public void setAvatar(String avatar) {
                this.avatar = avatar;
            }

            public void setFans(String fans) {
                this.fans = fans;
            }

            public void setFollow(String follow) {
                this.follow = follow;
            }

            public void setGroupid(String groupid) {
                this.groupid = groupid;
            }

            public void setIntro(String intro) {
                this.intro = intro;
            }

            public void setIslock(String islock) {
                this.islock = islock;
            }

            public void setModelid(String modelid) {
                this.modelid = modelid;
            }

            public void setSpace(String space) {
                this.space = space;
            }

            public void setTag(String tag) {
                this.tag = tag;
            }

            public void setUid(String uid) {
                this.uid = uid;
            }

            public void setUsername(String username) {
                this.username = username;
            }
        }


    }
}

/*
 * Holds a single response that pairs an integer error value with one DataBean record. The DataBean
 * carries the record's own fields, an optional nested OrgBean and a list of trainee strings. No
 * class here declares a constructor or any logic. Every object field starts null and error starts
 * at 0 until a setter or reflection fills it. Each getter returns the stored value or reference
 * unchanged, so callers must check for null and do any parsing themselves.
 */
package com.evtetro.dygq.bean.gson.region;

import java.util.List;

/**
 * Outer wrapper: read getError before trusting getData, since nothing here ties the two together
 * or checks that data is present when error is set.
 */
public class RegionRecruitStudentInfoBean {

    /**
     * Null until assigned; a response that carries only an error leaves it null, so callers must
     * check before dereferencing.
     */
    private DataBean data;
    /**
     * A primitive int, so an absent value reads as 0 and cannot be told apart from an explicit 0.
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
     * Static nested class, so instances exist without an enclosing RegionRecruitStudentInfoBean
     * and can be created or passed around on their own.
     */
    public static class DataBean {

        /**
         * Identifiers, order, flags, times and price are all kept as raw strings; nothing here
         * converts them, so a caller needing a number must parse the string and handle null or
         * malformed text itself.
         */
        private String id;
        private String listorder;
        private String catid;
        private String typeid;
        private String status;
        private String is_top;
        private String username;
        private String appellation;
        private String title;
        private String class_time;
        private String training_type;
        /**
         * province, city and county are stored apart from province_str, city_str and county_str,
         * and no code here keeps the two sets in step, so setting one leaves the other unchanged.
         */
        private String province;
        private String city;
        private String county;
        private String thumb;
        private String keywords;
        private String description;
        private String url;
        private String posids;
        private String relation;
        private String allow_comment;
        private String oid;
        private String uid;
        private String mobile;
        private String address;
        private String email;
        private String unit;
        private String contacts;
        private String content;
        private String groupids_view;
        private String inputtime;
        private String updatetime;
        private String paytype;
        private String price;
        private String sysadd;
        private String islink;
        private String template;
        private String paginationtype;
        private String maxcharperpage;
        private String style;
        private String online;
        /**
         * Nested organisation record; it stays null when not supplied, so getOrg().getTitle() and
         * similar chains need a null check first.
         */
        private OrgBean org;
        private String province_str;
        private String city_str;
        private String county_str;
        /**
         * Held as the exact list reference given to setTrainees or filled in by reflection; it may
         * be null rather than empty when absent.
         */
        private List<String> trainees;

        public String getId() {
            return id;
        }

        public String getListorder() {
            return listorder;
        }

        public String getCatid() {
            return catid;
        }

        public String getTypeid() {
            return typeid;
        }

        public String getStatus() {
            return status;
        }

        public String getIs_top() {
            return is_top;
        }

        public String getUsername() {
            return username;
        }

        public String getAppellation() {
            return appellation;
        }

        public String getTitle() {
            return title;
        }

        public String getClass_time() {
            return class_time;
        }

        public String getTraining_type() {
            return training_type;
        }

        public String getProvince() {
            return province;
        }

        public String getCity() {
            return city;
        }

        public String getCounty() {
            return county;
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

        public String getUrl() {
            return url;
        }

        public String getPosids() {
            return posids;
        }

        public String getRelation() {
            return relation;
        }

        public String getAllow_comment() {
            return allow_comment;
        }

        public String getOid() {
            return oid;
        }

        public String getUid() {
            return uid;
        }

        public String getMobile() {
            return mobile;
        }

        public String getAddress() {
            return address;
        }

        public String getEmail() {
            return email;
        }

        public String getUnit() {
            return unit;
        }

        public String getContacts() {
            return contacts;
        }

        public String getContent() {
            return content;
        }

        public String getGroupids_view() {
            return groupids_view;
        }

        public String getInputtime() {
            return inputtime;
        }

        public String getUpdatetime() {
            return updatetime;
        }

        public String getPaytype() {
            return paytype;
        }

        public String getPrice() {
            return price;
        }

        public String getSysadd() {
            return sysadd;
        }

        public String getIslink() {
            return islink;
        }

        public String getTemplate() {
            return template;
        }

        public String getPaginationtype() {
            return paginationtype;
        }

        public String getMaxcharperpage() {
            return maxcharperpage;
        }

        public String getStyle() {
            return style;
        }

        public String getOnline() {
            return online;
        }

        public OrgBean getOrg() {
            return org;
        }

        public String getProvince_str() {
            return province_str;
        }

        public String getCity_str() {
            return city_str;
        }

        public String getCounty_str() {
            return county_str;
        }

        /**
         * Returns the stored list itself, not a copy, so adding to or removing from the result
         * changes this bean's trainees.
         */
        public List<String> getTrainees() {
            return trainees;
        }

        public void setId(String id) {
            this.id = id;
        }

        public void setListorder(String listorder) {
            this.listorder = listorder;
        }

        public void setCatid(String catid) {
            this.catid = catid;
        }

        public void setTypeid(String typeid) {
            this.typeid = typeid;
        }

        public void setStatus(String status) {
            this.status = status;
        }

        public void setIs_top(String is_top) {
            this.is_top = is_top;
        }

        public void setUsername(String username) {
            this.username = username;
        }

        public void setAppellation(String appellation) {
            this.appellation = appellation;
        }

        public void setTitle(String title) {
            this.title = title;
        }

        public void setClass_time(String class_time) {
            this.class_time = class_time;
        }

        public void setTraining_type(String training_type) {
            this.training_type = training_type;
        }

        public void setProvince(String province) {
            this.province = province;
        }

        public void setCity(String city) {
            this.city = city;
        }

        public void setCounty(String county) {
            this.county = county;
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

        public void setUrl(String url) {
            this.url = url;
        }

        public void setPosids(String posids) {
            this.posids = posids;
        }

        public void setRelation(String relation) {
            this.relation = relation;
        }

        public void setAllow_comment(String allow_comment) {
            this.allow_comment = allow_comment;
        }

        public void setOid(String oid) {
            this.oid = oid;
        }

        public void setUid(String uid) {
            this.uid = uid;
        }

        public void setMobile(String mobile) {
            this.mobile = mobile;
        }

        public void setAddress(String address) {
            this.address = address;
        }

        public void setEmail(String email) {
            this.email = email;
        }

        public void setUnit(String unit) {
            this.unit = unit;
        }

        public void setContacts(String contacts) {
            this.contacts = contacts;
        }

        public void setContent(String content) {
            this.content = content;
        }

        public void setGroupids_view(String groupids_view) {
            this.groupids_view = groupids_view;
        }

        public void setInputtime(String inputtime) {
            this.inputtime = inputtime;
        }

        public void setUpdatetime(String updatetime) {
            this.updatetime = updatetime;
        }

        public void setPaytype(String paytype) {
            this.paytype = paytype;
        }

        public void setPrice(String price) {
            this.price = price;
        }

        public void setSysadd(String sysadd) {
            this.sysadd = sysadd;
        }

        public void setIslink(String islink) {
            this.islink = islink;
        }

        public void setTemplate(String template) {
            this.template = template;
        }

        public void setPaginationtype(String paginationtype) {
            this.paginationtype = paginationtype;
        }

        public void setMaxcharperpage(String maxcharperpage) {
            this.maxcharperpage = maxcharperpage;
        }

        public void setStyle(String style) {
            this.style = style;
        }

        public void setOnline(String online) {
            this.online = online;
        }

        public void setOrg(OrgBean org) {
            this.org = org;
        }

        public void setProvince_str(String province_str) {
            this.province_str = province_str;
        }

        public void setCity_str(String city_str) {
            this.city_str = city_str;
        }

        public void setCounty_str(String county_str) {
            this.county_str = county_str;
        }

        /**
         * Stores the caller's list reference directly; later changes the caller makes to that list
         * show through getTrainees.
         */
        public void setTrainees(List<String> trainees) {
            this.trainees = trainees;
        }


        /**
         * Organisation summary nested inside a record; like its parent it is static and holds only
         * raw strings with no validation or conversion.
         */
        public static class OrgBean {

            private String id;
            private String typeid;
            private String title;
            private String status;
            private String thumb;
            private String ccds_identity;
            private String province;
            private String city;
            private String county;
            /**
             * Kept separately from province, city and county above; nothing here derives one set
             * of fields from the other.
             */
            private String province_str;
            private String city_str;
            private String county_str;
            /**
             * A string like every other field here, so any arithmetic or sorting by distance first
             * needs parsing, and null must be handled.
             */
            private String distance;

            public String getId() {
                return id;
            }

            public String getTypeid() {
                return typeid;
            }

            public String getTitle() {
                return title;
            }

            public String getStatus() {
                return status;
            }

            public String getThumb() {
                return thumb;
            }

            public String getCcds_identity() {
                return ccds_identity;
            }

            public String getProvince() {
                return province;
            }

            public String getCity() {
                return city;
            }

            public String getCounty() {
                return county;
            }

            public String getProvince_str() {
                return province_str;
            }

            public String getCity_str() {
                return city_str;
            }

            public String getCounty_str() {
                return county_str;
            }


            public String getDistance() {
                return distance;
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

            public void setStatus(String status) {
                this.status = status;
            }

            public void setThumb(String thumb) {
                this.thumb = thumb;
            }

            public void setCcds_identity(String ccds_identity) {
                this.ccds_identity = ccds_identity;
            }

            public void setProvince(String province) {
                this.province = province;
            }

            public void setCity(String city) {
                this.city = city;
            }

            public void setCounty(String county) {
                this.county = county;
            }

            public void setProvince_str(String province_str) {
                this.province_str = province_str;
            }

            public void setCity_str(String city_str) {
                this.city_str = city_str;
            }

            public void setCounty_str(String county_str) {
                this.county_str = county_str;
            }

            public void setDistance(String distance) {
                this.distance = distance;
            }
        }
    }
}

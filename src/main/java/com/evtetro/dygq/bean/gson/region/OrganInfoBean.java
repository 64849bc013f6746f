/*
 * Holds one organization record as a wrapper with an int error code and a nested DataBean. The
 * DataBean carries string fields, picture and certificate lists, a ccds sub-object and a
 * modify_data object of type OrganInfoModifyBean. Every class here only stores and returns values
 * through getters and setters; nothing parses, converts or checks them.
 */
package com.evtetro.dygq.bean.gson.region;

import java.util.List;

/**
 * Until the setters are called, data is null and error is 0.
 */
public class OrganInfoBean {

    private DataBean data;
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
     * Keeps every scalar value as a string, including id, latitude, listorder, inputtime and
     * updatetime, so callers must parse them before doing arithmetic or numeric comparison.
     */
    public static class DataBean {

        private String address;
        private String appellation;
        private String catid;
        /**
         * A single nested object, unlike certificates and picture, which are lists. The
         * ccds_identity and ccds_url fields below are separate plain strings and are not read from
         * it.
         */
        private CcdsBean ccds;
        private String ccds_identity;
        private String ccds_url;
        private String certificate_no;
        /**
         * Uses this class's own nested CertificatesBean. It is a different type from
         * OrganInfoModifyBean.CertificatesBean even though both hold alt and url, so a list of one
         * cannot be assigned to the other.
         */
        private List<CertificatesBean> certificates;
        /**
         * Region values come in pairs: city and city_str, county and county_str, province and
         * province_str. Each member is stored on its own, and neither is derived from the other
         * here.
         */
        private String city;
        private String city_str;
        private String content;
        private String county;
        private String county_str;
        private String deny_reason;
        private String description;
        private String email;
        private String id;
        private String inputtime;
        private String keywords;
        /**
         * latitude/longitude and t_latitude/t_longitude are two independent coordinate pairs held
         * as strings; no code here relates one pair to the other.
         */
        private String latitude;
        private String listorder;
        private String location;
        private String longitude;
        private String map_type;
        private String maxcharperpage;
        private String mobile;
        /**
         * Repeats a subset of this record's fields. It has no county and no email field, so those
         * values exist only on this DataBean.
         */
        private OrganInfoModifyBean modify_data;
        /**
         * Stored beside modify_data as its own string; nothing here ties the two values together.
         */
        private String modify_status;
        private String paginationtype;
        private String paytype;
        private List<PictureBean> picture;
        private String posids;
        private String province;
        private String province_str;
        private String recruit_students_total;
        private String recruit_total;
        private String status;
        private String style;
        private String sysadd;
        private String t_latitude;
        private String t_longitude;
        private String telephone;
        private String template;
        /**
         * One string for the whole record, separate from the thumb held in each PictureBean.
         */
        private String thumb;
        private String title;
        private String type_name;
        private String typeid;
        private String uid;
        private String updatetime;
        private String url;
        private String username;
        private String wx;
        private String contacts;

        public String getAddress() {
            return address;
        }

        public String getAppellation() {
            return appellation;
        }

        public String getCatid() {
            return catid;
        }

        /**
         * Returns the stored object itself, so changes made through it show in this record; it is
         * null until setCcds is called.
         */
        public CcdsBean getCcds() {
            return ccds;
        }

        public String getCcds_identity() {
            return ccds_identity;
        }

        public String getCcds_url() {
            return ccds_url;
        }

        public String getCertificate_no() {
            return certificate_no;
        }

        /**
         * Returns the stored list itself, not a copy, so adding or removing items through it
         * changes this record; it is null until set.
         */
        public List<CertificatesBean> getCertificates() {
            return certificates;
        }

        public String getCity() {
            return city;
        }

        public String getCity_str() {
            return city_str;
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

        public String getDeny_reason() {
            return deny_reason;
        }

        public String getDescription() {
            return description;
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

        public String getLocation() {
            return location;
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

        /**
         * Returns the nested object as stored, so callers must check it for null before reading
         * its fields.
         */
        public OrganInfoModifyBean getModify_data() {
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

        /**
         * Like certificates, this returns the stored list directly, and it may be null.
         */
        public List<PictureBean> getPicture() {
            return picture;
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

        public String getType_name() {
            return type_name;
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

        public String getWx() {
            return wx;
        }

        public String getContacts() {
            return contacts;
        }

        /**
         * Each setter assigns the given value as is; none rejects null or empty strings, trims
         * text or makes a copy.
         */
        public void setAddress(String address) {
            this.address = address;
        }

        public void setAppellation(String appellation) {
            this.appellation = appellation;
        }

        public void setCatid(String catid) {
            this.catid = catid;
        }

        public void setCcds(CcdsBean ccds) {
            this.ccds = ccds;
        }

        public void setCcds_identity(String ccds_identity) {
            this.ccds_identity = ccds_identity;
        }

        public void setCcds_url(String ccds_url) {
            this.ccds_url = ccds_url;
        }

        public void setCertificate_no(String certificate_no) {
            this.certificate_no = certificate_no;
        }

        /**
         * Keeps the caller's list reference, so later changes the caller makes to that list also
         * show up here.
         */
        public void setCertificates(List<CertificatesBean> certificates) {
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

        public void setDeny_reason(String deny_reason) {
            this.deny_reason = deny_reason;
        }

        public void setDescription(String description) {
            this.description = description;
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

        public void setLocation(String location) {
            this.location = location;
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

        /**
         * Replaces the whole nested object; the fields of the previous one are not merged in.
         */
        public void setModify_data(OrganInfoModifyBean modify_data) {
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

        public void setType_name(String type_name) {
            this.type_name = type_name;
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

        public void setWx(String wx) {
            this.wx = wx;
        }

        /**
         * Holds three strings; id and typeid stay strings even though the sample values above are
         * numeric.
         */
        public static class CcdsBean {
            /**
             * id : 417
             * title : 幼儿赛区
             * typeid : 308
             */

            private String id;
            private String title;
            private String typeid;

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
         * One certificate entry made of an alt and url pair, with no reference back to the record
         * that holds it.
         */
        public static class CertificatesBean {

            private String alt;
            private String url;

            public String getAlt() {
                return alt;
            }

            public String getUrl() {
                return url;
            }

            public void setAlt(String alt) {
                this.alt = alt;
            }

            public void setUrl(String url) {
                this.url = url;
            }
        }

        /**
         * alt, thumb and url are three independent strings, so an entry may have a thumb without a
         * url, or the other way round.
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
    }
}

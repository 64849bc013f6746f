/*
 * Holds a response of an int error code and a data payload carrying two URL strings, a total kept
 * as text and a list of records. The payload and its records implement Serializable but the outer
 * class does not, so a DataBean can go through Java serialization on its own while the whole
 * response cannot. Records are flat: every field is a String except distance, which is an int.
 * Getters return what the setters stored, null included, with no copy or check.
 */
package com.evtetro.dygq.bean.gson.index;

import java.io.Serializable;
import java.util.List;

/**
 * Not Serializable, unlike its nested types; passing an instance to ObjectOutputStream.writeObject
 * throws NotSerializableException.
 */
public class IndexChuanChengBean {



    /**
     * Null until set; callers must check it before reading apply_url, lists or total.
     */
    private DataBean data;
    /**
     * Reads 0 when never set, the same as an explicit 0.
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
     * Serializable with no serialVersionUID, so Java derives one from the class shape; adding,
     * removing or retyping a field changes it, and bytes written before the change then fail to
     * read with InvalidClassException.
     */
    public static class DataBean implements Serializable {


        private String apply_url;
        private String ccds_url;
        /**
         * Serializing a DataBean also writes this list, so its elements must be Serializable,
         * which ListsBean is, and the list object itself must be of a Serializable class, as
         * ArrayList is; a null list is written as null.
         */
        private List<ListsBean> lists;
        /**
         * Kept as text and not derived from lists.size(), so the two can disagree; converting it
         * to a number is up to the caller, who must handle null and non-numeric text.
         */
        private String total;

        public String getApply_url() {
            return apply_url;
        }

        public String getCcds_url() {
            return ccds_url;
        }

        public List<ListsBean> getLists() {
            return lists;
        }

        /**
         * Returns the text unchanged; Integer.parseInt on it throws NumberFormatException for null
         * or non-digit text.
         */
        public String getTotal() {
            return total;
        }

        public void setApply_url(String apply_url) {
            this.apply_url = apply_url;
        }

        public void setCcds_url(String ccds_url) {
            this.ccds_url = ccds_url;
        }

        public void setLists(List<ListsBean> lists) {
            this.lists = lists;
        }

        public void setTotal(String total) {
            this.total = total;
        }

        /**
         * One record of String fields plus the int distance; it is Serializable so that a DataBean
         * holding it can be serialized, and the same default serialVersionUID rule applies, so a
         * field change breaks reading records serialized before it.
         */
        public static class ListsBean implements Serializable{


            private String address;

            private String appellation;

            private String catid;

            private String ccds_identity;
            private String ccds_name;

            private String certificate_no;
            /**
             * city and city_str are separate fields with nothing keeping them in step; setting one
             * leaves the other as it was.
             */
            private String city;

            private String city_str;

            private String contacts;
            /**
             * Like city and city_str, county and county_str are set and read independently.
             */
            private String county;

            private String county_str;
            /**
             * Independent of status; nothing here clears it when status changes.
             */
            private String deny_reason;

            private String description;

            /**
             * The only int field here: it reads 0 when never set, which cannot be told from a real
             * 0, while every String field reads null instead.
             */
            private int distance;

            private String email;

            private String id;

            private String inputtime;

            private String keywords;
            /**
             * Kept as a String; reading it with Double.parseDouble throws NullPointerException
             * when unset and NumberFormatException on non-numeric text, and the same holds for
             * longitude.
             */
            private String latitude;

            private String listorder;

            private String location;
            private String longitude;

            private String mobile;

            private String modify_status;

            private String posids;
            private String province;

            private String status;

            private String style;
            private String sysadd;

            private String telephone;

            private String thumb;

            private String title;
            private String typeid;

            private String uid;

            private String updatetime;

            private String url;

            private String username;

            private String wx;

            public String getAddress() {
                return address;
            }

            public String getAppellation() {
                return appellation;
            }

            public String getCatid() {
                return catid;
            }

            public String getCcds_identity() {
                return ccds_identity;
            }

            public String getCcds_name() {
                return ccds_name;
            }

            public String getCertificate_no() {
                return certificate_no;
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

            public int getDistance() {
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

            public String getLocation() {
                return location;
            }

            public String getLongitude() {
                return longitude;
            }

            public String getMobile() {
                return mobile;
            }

            public String getModify_status() {
                return modify_status;
            }

            public String getPosids() {
                return posids;
            }

            public String getProvince() {
                return province;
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

            public String getTelephone() {
                return telephone;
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

            public String getUsername() {
                return username;
            }

            public String getWx() {
                return wx;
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

            public void setCcds_identity(String ccds_identity) {
                this.ccds_identity = ccds_identity;
            }

            public void setCcds_name(String ccds_name) {
                this.ccds_name = ccds_name;
            }

            public void setCertificate_no(String certificate_no) {
                this.certificate_no = certificate_no;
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

            /**
             * Stores any int, negatives included; no range is checked.
             */
            public void setDistance(int distance) {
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

            public void setLocation(String location) {
                this.location = location;
            }

            public void setLongitude(String longitude) {
                this.longitude = longitude;
            }

            public void setMobile(String mobile) {
                this.mobile = mobile;
            }

            public void setModify_status(String modify_status) {
                this.modify_status = modify_status;
            }

            public void setPosids(String posids) {
                this.posids = posids;
            }

            public void setProvince(String province) {
                this.province = province;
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

            public void setTelephone(String telephone) {
                this.telephone = telephone;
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

            public void setUsername(String username) {
                this.username = username;
            }

            /**
             * Like every setter here, stores the argument as given; null clears the field.
             */
            public void setWx(String wx) {
                this.wx = wx;
            }
        }
    }
}

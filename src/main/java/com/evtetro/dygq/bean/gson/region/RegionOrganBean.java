/*
 * Holds one response made of an int error, a total kept as text, and a list of ListsBean entries,
 * each a flat record of organisation fields that are all strings. Data goes in only through the
 * setters and comes out through the getters. No method computes, checks, converts or defaults
 * anything, so a field reads back exactly as last set, or as the language default if never set.
 * ListsBean is a static nested class, so entries can be built and held without an enclosing
 * RegionOrganBean.
 */
package com.evtetro.dygq.bean.gson.region;

import java.util.List;

public class RegionOrganBean {

    /**
     * A primitive int, so it reads 0 until set rather than null; code that gives 0 its own meaning
     * cannot tell "never set" from an explicit 0.
     */
    private int error;
    /**
     * Kept as text and never parsed here, so a caller doing arithmetic must convert it and handle
     * null or non-numeric values. Nothing keeps it equal to lists.size().
     */
    private String total;
    /**
     * Null until setLists runs, which is a different state from an empty list, so callers that
     * iterate it must check for null first.
     */
    private List<ListsBean> lists;

    public int getError() {
        return error;
    }

    public String getTotal() {
        return total;
    }

    /**
     * Returns the stored list itself, not a copy, so adding or removing entries through the result
     * changes this object's contents.
     */
    public List<ListsBean> getLists() {
        return lists;
    }

    public void setError(int error) {
        this.error = error;
    }

    public void setTotal(String total) {
        this.total = total;
    }

    /**
     * Keeps the caller's reference as given, so later changes to that list show through getLists;
     * passing null clears it.
     */
    public void setLists(List<ListsBean> lists) {
        this.lists = lists;
    }

    /**
     * Every field is a String, including ids, times, coordinates, distance and order values, and
     * none of them is converted here. For example, sorting by listorder with String.compareTo puts
     * "10" before "9" because '1' < '9', so numeric ordering needs parsing first.
     */
    public static class ListsBean {

        private String address;
        private String appellation;
        private String catid;
        private String ccds_identity;
        private String city;
        private String city_str;
        private String contacts;
        private String county;
        private String county_str;
        private String description;
        private String distance;
        private String email;
        private String id;
        private String inputtime;
        private String keywords;
        /**
         * Latitude and longitude are two independent strings with no pairing check, so one can be
         * set while the other stays null.
         */
        private String latitude;
        private String listorder;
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

        /**
         * The getters in this class return the field as stored: null for any field never set, with
         * no fallback to an empty string.
         */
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

        /**
         * uid and username are set separately, and nothing here keeps them consistent with each
         * other.
         */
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
    }
}

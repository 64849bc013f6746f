/*
 * Holds a subset of the fields found in OrganInfoBean.DataBean, as strings plus a certificates
 * list, and is carried there as modify_data. It only stores and returns values; nothing validates
 * or converts them.
 */
package com.evtetro.dygq.bean.gson.region;

import java.util.List;

public class OrganInfoModifyBean {

    private String address;
    private String catid;
    private String certificate_no;
    /**
     * Uses the CertificatesBean nested below, which is a separate type from the one in
     * OrganInfoBean.DataBean even though both have alt and url.
     */
    private List<CertificatesBean> certificates;
    private String city;
    private String city_str;
    private String contacts;
    /**
     * Only county_str is present here; unlike city and province, there is no plain county field
     * paired with it.
     */
    private String county_str;
    private String location;
    private String mobile;
    private String province;
    private String province_str;
    private String title;
    private String typeid;

    public String getAddress() {
        return address;
    }

    public String getCatid() {
        return catid;
    }

    public String getCertificate_no() {
        return certificate_no;
    }

    /**
     * Returns the stored list itself, so edits made through it change this object; it is null
     * until set.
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

    public String getContacts() {
        return contacts;
    }

    public String getCounty_str() {
        return county_str;
    }

    public String getLocation() {
        return location;
    }

    public String getMobile() {
        return mobile;
    }

    public String getProvince() {
        return province;
    }

    public String getProvince_str() {
        return province_str;
    }

    public String getTitle() {
        return title;
    }

    public String getTypeid() {
        return typeid;
    }

    public void setAddress(String address) {
        this.address = address;
    }

    public void setCatid(String catid) {
        this.catid = catid;
    }

    public void setCertificate_no(String certificate_no) {
        this.certificate_no = certificate_no;
    }

    /**
     * Keeps the caller's list reference rather than a copy.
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

    public void setCounty_str(String county_str) {
        this.county_str = county_str;
    }

    public void setLocation(String location) {
        this.location = location;
    }

    public void setMobile(String mobile) {
        this.mobile = mobile;
    }

    public void setProvince(String province) {
        this.province = province;
    }

    public void setProvince_str(String province_str) {
        this.province_str = province_str;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public void setTypeid(String typeid) {
        this.typeid = typeid;
    }

    /**
     * A certificate entry made of alt and url strings, with no other state.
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
}

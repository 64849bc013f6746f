/*
 * Holds one response made of an error code, a message and a data block; the data block carries a
 * total and a list of entries, and each entry may point to one nested organization record. The
 * types nest from outer to inner: RegionOrganRecruitStudentBean owns DataBean, DataBean owns a
 * list of ListsBean, and each ListsBean owns at most one OrgBean. Every member is a private field
 * with a plain getter and setter, so nothing is computed, validated or converted, and values
 * arrive only through the setters or through reflective population. No class here overrides
 * equals, hashCode or toString, so two instances with identical content still compare unequal and
 * collide only by identity in hash-based collections.
 */
package com.evtetro.dygq.bean.gson.region;

import java.util.List;

/**
 * organ-recruit-student
 */

public class RegionOrganRecruitStudentBean {

    /**
     * Stays null until setData runs or a mapper fills it, so callers must check it before they
     * reach total or lists.
     */
    private DataBean data;
    /**
     * A primitive int, so an unset value reads as 0 and cannot be told apart from an explicit 0;
     * nothing in this class interprets the code.
     */
    private int error;
    /**
     * Kept as given; no method combines it with error or supplies a fallback when it is null.
     */
    private String msg;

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
     * Stores the passed reference as is, so later changes made to that DataBean object are visible
     * through getData as well.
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
     * Declared static, so it can be built on its own with new
     * RegionOrganRecruitStudentBean.DataBean() and holds no hidden reference to an outer instance.
     */
    public static class DataBean {

        /**
         * A String, not a number, so reading it as a count needs parsing: Integer.parseInt("12")
         * gives 12, while null or "" throws NumberFormatException. Nothing ties it to
         * lists.size(), so a total of "40" next to a list of 10 entries is kept unchanged.
         */
        private String total;
        private List<ListsBean> lists;

        /**
         * Returns the stored list itself rather than a copy, so adding or removing entries through
         * the result changes this bean; the result is null if the list was never set.
         */
        public List<ListsBean> getLists() {
            return lists;
        }

        public String getTotal() {
            return total;
        }

        /**
         * Keeps the caller's list reference, so later edits to that list show through getLists.
         */
        public void setLists(List<ListsBean> lists) {
            this.lists = lists;
        }

        public void setTotal(String total) {
            this.total = total;
        }

        /**
         * One entry of the list. Every scalar field is a String, so numeric or flag-like values
         * such as price, listorder or is_top need parsing or string comparison by the caller, and
         * any of them may be null.
         */
        public static class ListsBean {

            private String address;
            private String appellation;
            private String catid;
            /**
             * A separate field from OrgBean's own city_str; nothing keeps the two in step, so an
             * entry and its org can hold different values.
             */
            private String city_str;
            private String class_time;
            private String contacts;
            private String county_str;
            private String deny_reason;
            private String description;
            private String email;
            private String id;
            private String inputtime;
            private String is_top;
            private String islink;
            private String keywords;
            /**
             * Stored as text, so sorting entries with String.compareTo is lexicographic and puts
             * "10" before "9"; parse each value to a number first to get numeric order.
             */
            private String listorder;
            private String mobile;
            private String oid;
            private String online;
            /**
             * A nested object rather than an id, and null when absent, so any read of org fields
             * needs a null check first.
             */
            private OrgBean org;
            private String posids;
            /**
             * Kept as the raw string; turning it into an amount, for example new
             * BigDecimal("12.50"), is the caller's job, and a non-numeric value throws
             * NumberFormatException at that point.
             */
            private String price;
            private String province_str;
            private String region;
            private String status;
            private String style;
            private String sysadd;
            private String thumb;
            private String title;
            private String training_type;
            private String typeid;
            private String uid;
            private String unit;
            private String updatetime;
            private String url;
            private String username;
            /**
             * The only list-valued field of an entry; it may be null or empty, and its elements
             * are neither checked nor de-duplicated.
             */
            private List<String> trainees;

            public String getAddress() {
                return address;
            }

            public String getAppellation() {
                return appellation;
            }

            public String getCatid() {
                return catid;
            }

            public String getCity_str() {
                return city_str;
            }

            public String getClass_time() {
                return class_time;
            }

            public String getContacts() {
                return contacts;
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

            public String getIs_top() {
                return is_top;
            }

            public String getIslink() {
                return islink;
            }

            public String getKeywords() {
                return keywords;
            }

            public String getListorder() {
                return listorder;
            }

            public String getMobile() {
                return mobile;
            }

            public String getOid() {
                return oid;
            }

            public String getOnline() {
                return online;
            }

            public OrgBean getOrg() {
                return org;
            }

            public String getPosids() {
                return posids;
            }

            public String getPrice() {
                return price;
            }

            public String getProvince_str() {
                return province_str;
            }

            public String getRegion() {
                return region;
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

            public String getThumb() {
                return thumb;
            }

            public String getTitle() {
                return title;
            }

            public String getTraining_type() {
                return training_type;
            }

            public String getTypeid() {
                return typeid;
            }

            public String getUid() {
                return uid;
            }

            public String getUnit() {
                return unit;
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

            /**
             * Returns the live list, so a caller that wants to change it without altering this
             * entry should copy it first.
             */
            public List<String> getTrainees() {
                return trainees;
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

            public void setCity_str(String city_str) {
                this.city_str = city_str;
            }

            public void setClass_time(String class_time) {
                this.class_time = class_time;
            }

            public void setContacts(String contacts) {
                this.contacts = contacts;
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

            public void setIs_top(String is_top) {
                this.is_top = is_top;
            }

            public void setIslink(String islink) {
                this.islink = islink;
            }

            public void setKeywords(String keywords) {
                this.keywords = keywords;
            }

            public void setListorder(String listorder) {
                this.listorder = listorder;
            }

            public void setMobile(String mobile) {
                this.mobile = mobile;
            }

            public void setOid(String oid) {
                this.oid = oid;
            }

            public void setOnline(String online) {
                this.online = online;
            }

            public void setOrg(OrgBean org) {
                this.org = org;
            }

            public void setPosids(String posids) {
                this.posids = posids;
            }

            public void setPrice(String price) {
                this.price = price;
            }

            public void setProvince_str(String province_str) {
                this.province_str = province_str;
            }

            public void setRegion(String region) {
                this.region = region;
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

            public void setThumb(String thumb) {
                this.thumb = thumb;
            }

            public void setTitle(String title) {
                this.title = title;
            }

            public void setTraining_type(String training_type) {
                this.training_type = training_type;
            }

            public void setTypeid(String typeid) {
                this.typeid = typeid;
            }

            public void setUid(String uid) {
                this.uid = uid;
            }

            public void setUnit(String unit) {
                this.unit = unit;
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
             * Stores the caller's list reference as is; later changes to that list are seen
             * through getTrainees.
             */
            public void setTrainees(List<String> trainees) {
                this.trainees = trainees;
            }

            /**
             * The organization record inside one entry. Being static, it holds no link back to the
             * ListsBean that owns it, so the same OrgBean object can be set on several entries,
             * and a change through one of them is then seen by all.
             */
            public static class OrgBean {

                private String city;
                private String city_str;
                private String county;
                private String county_str;
                /**
                 * Text as well, with no unit or format applied here, so code that compares
                 * distances must parse them first, for example Double.parseDouble("1.5") gives
                 * 1.5.
                 */
                private String distance;
                /**
                 * Separate from the enclosing entry's id; the two fields are independent and
                 * nothing links or checks them.
                 */
                private String id;
                /**
                 * province and province_str are independent fields with no lookup between them;
                 * setting one leaves the other unchanged.
                 */
                private String province;
                private String province_str;
                private String status;
                private String thumb;
                private String title;
                private String typeid;

                public String getCity() {
                    return city;
                }

                public String getCity_str() {
                    return city_str;
                }

                public String getCounty() {
                    return county;
                }

                public String getCounty_str() {
                    return county_str;
                }

                public String getDistance() {
                    return distance;
                }

                public String getId() {
                    return id;
                }

                public String getProvince() {
                    return province;
                }

                public String getProvince_str() {
                    return province_str;
                }

                public String getStatus() {
                    return status;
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

                public void setCity(String city) {
                    this.city = city;
                }

                public void setCity_str(String city_str) {
                    this.city_str = city_str;
                }

                public void setCounty(String county) {
                    this.county = county;
                }

                public void setCounty_str(String county_str) {
                    this.county_str = county_str;
                }

                public void setDistance(String distance) {
                    this.distance = distance;
                }

                public void setId(String id) {
                    this.id = id;
                }

                public void setProvince(String province) {
                    this.province = province;
                }

                public void setProvince_str(String province_str) {
                    this.province_str = province_str;
                }

                public void setStatus(String status) {
                    this.status = status;
                }

                public void setThumb(String thumb) {
                    this.thumb = thumb;
                }

                public void setTitle(String title) {
                    this.title = title;
                }

                /**
                 * ListsBean has its own typeid field; setting this one does not change it, and the
                 * reverse holds as well.
                 */
                public void setTypeid(String typeid) {
                    this.typeid = typeid;
                }
            }
        }
    }
}

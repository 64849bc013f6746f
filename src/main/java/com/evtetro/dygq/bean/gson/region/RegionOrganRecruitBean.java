/*
 * Wraps an int error, a msg string and a DataBean. The DataBean holds a total kept as text plus a
 * list of ListsBean entries, each a record of string fields such as wage bounds, education and
 * working years, with an embedded OrgBean. Reading one entry's organisation goes getData(), then
 * getLists(), then an element, then getOrg(), and each level is null until its setter runs. All
 * nested classes are static, no method computes or validates anything, and the OrgBean type is
 * distinct from RegionOrganBean.ListsBean even where field names overlap.
 */
package com.evtetro.dygq.bean.gson.region;

import java.util.List;

public class RegionOrganRecruitBean {

    /**
     * Null until setData runs, so reaching the entries through getData().getLists() needs two null
     * checks.
     */
    private DataBean data;
    private int error;
    /**
     * msg sits beside error with no link between them: either can be set without the other.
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

    public void setData(DataBean data) {
        this.data = data;
    }

    public void setError(int error) {
        this.error = error;
    }

    public void setMsg(String msg) {
        this.msg = msg;
    }

    public static class DataBean {

        /**
         * Kept as text and never parsed here; nothing keeps it equal to lists.size().
         */
        private String total;
        private List<ListsBean> lists;

        public String getTotal() {
            return total;
        }

        /**
         * Returns the stored list itself, so changes through the result alter this object.
         */
        public List<ListsBean> getLists() {
            return lists;
        }


        public void setTotal(String total) {
            this.total = total;
        }

        /**
         * Stores the caller's reference without copying; passing null makes getLists return null.
         */
        public void setLists(List<ListsBean> lists) {
            this.lists = lists;
        }

        /**
         * Every field is a String except org. Flags, counts and amounts are therefore compared as
         * text unless the reader converts them.
         */
        public static class ListsBean {

            private String address;
            private String appellation;
            private String catid;
            private String city_str;
            private String contacts;
            private String county_str;
            /**
             * deny_reason and status are set independently; nothing here requires one to accompany
             * the other.
             */
            private String deny_reason;
            private String description;
            private String edu;
            private String email;
            private String id;
            private String inputtime;
            private String interview;
            /**
             * is_graduate, is_top, islink and online are strings rather than booleans, so readers
             * must compare text values themselves.
             */
            private String is_graduate;
            private String is_top;
            private String islink;
            private String keywords;
            private String listorder;
            /**
             * The wage bounds are text, and nothing checks that min_wage <= max_wage. Comparing
             * them as strings misleads: "900".compareTo("1000") is positive because '9' > '1', so
             * parse them before ordering.
             */
            private String max_wage;
            private String min_wage;
            private String mobile;
            private String num;
            /**
             * oid is stored separately from org's own id field, and nothing here keeps oid equal
             * to getOrg().getId().
             */
            private String oid;
            private String online;
            /**
             * Null until setOrg runs, so any read through getOrg() needs a null check.
             */
            private OrgBean org;
            private String posids;
            private String province_str;
            private String region;
            private String settlement_type;
            private String status;
            private String style;
            private String sysadd;
            private String thumb;
            private String title;
            private String type;
            private String typeid;
            private String uid;
            private String unit;
            private String updatetime;
            private String url;
            private String username;
            /**
             * Kept as text like the wage fields, so numeric filtering needs parsing first.
             */
            private String working_years;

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

            public String getEdu() {
                return edu;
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

            public String getInterview() {
                return interview;
            }

            public String getIs_graduate() {
                return is_graduate;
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

            public String getMax_wage() {
                return max_wage;
            }

            public String getMin_wage() {
                return min_wage;
            }

            public String getMobile() {
                return mobile;
            }

            public String getNum() {
                return num;
            }

            public String getOid() {
                return oid;
            }

            public String getOnline() {
                return online;
            }

            /**
             * Returns the embedded object by reference, so setters called on it change this
             * entry's org.
             */
            public OrgBean getOrg() {
                return org;
            }

            public String getPosids() {
                return posids;
            }

            public String getProvince_str() {
                return province_str;
            }

            public String getRegion() {
                return region;
            }

            public String getSettlement_type() {
                return settlement_type;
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

            public String getType() {
                return type;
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

            public String getWorking_years() {
                return working_years;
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

            public void setEdu(String edu) {
                this.edu = edu;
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

            public void setInterview(String interview) {
                this.interview = interview;
            }

            public void setIs_graduate(String is_graduate) {
                this.is_graduate = is_graduate;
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

            public void setMax_wage(String max_wage) {
                this.max_wage = max_wage;
            }

            public void setMin_wage(String min_wage) {
                this.min_wage = min_wage;
            }

            public void setMobile(String mobile) {
                this.mobile = mobile;
            }

            public void setNum(String num) {
                this.num = num;
            }

            public void setOid(String oid) {
                this.oid = oid;
            }

            public void setOnline(String online) {
                this.online = online;
            }

            /**
             * Stores the reference as given; one OrgBean may be shared by several entries, and a
             * change through one then shows in all of them.
             */
            public void setOrg(OrgBean org) {
                this.org = org;
            }

            public void setPosids(String posids) {
                this.posids = posids;
            }

            public void setProvince_str(String province_str) {
                this.province_str = province_str;
            }

            public void setRegion(String region) {
                this.region = region;
            }

            public void setSettlement_type(String settlement_type) {
                this.settlement_type = settlement_type;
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

            public void setType(String type) {
                this.type = type;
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

            public void setWorking_years(String working_years) {
                this.working_years = working_years;
            }

            /**
             * A static class nested three levels deep, referenced as
             * RegionOrganRecruitBean.DataBean.ListsBean.OrgBean. It shares no type with
             * RegionOrganBean.ListsBean despite similar fields, so converting between them means
             * copying field by field.
             */
            public static class OrgBean {

                /**
                 * city/city_str, county/county_str and province/province_str are independent
                 * pairs, and nothing derives one member of a pair from the other.
                 */
                private String city;
                private String city_str;
                private String county;
                private String county_str;
                /**
                 * Kept as text, so sorting entries by distance needs parsing to avoid lexical
                 * ordering.
                 */
                private String distance;
                private String id;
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

                /**
                 * Setting id here does not update the enclosing entry's oid.
                 */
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

                public void setTypeid(String typeid) {
                    this.typeid = typeid;
                }
            }
        }
    }
}

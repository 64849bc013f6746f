/*
 * Two-level holder for a list of rows: the outer class keeps an int error and a DataBean, DataBean
 * keeps a String total and a List of RowsBean, and each RowsBean carries twenty-nine String fields
 * plus a boolean favorite mark. Every field in the three classes has a getter and a setter, so any
 * level can be built or filled in by code. The nested classes are static and Serializable while
 * the outer class is not, so a DataBean or a single RowsBean can go through Java serialization on
 * its own.
 */
package com.evtetro.dygq.bean.gson.zhengren;

import java.io.Serializable;
import java.util.List;

public class ZhengrenTopicsBean {

    /**
     * Null until set; getData returns it as is, so callers should check it before reading rows.
     */
    private DataBean data;
    /**
     * Kept as an int, unlike the String error fields in the other beans of this package; a new
     * instance starts at zero.
     */
    private int error;

    public DataBean getData() {
        return data;
    }

    public int getError() {
        return error;
    }

    /**
     * Stores the given reference, including null; nothing is copied or checked.
     */
    public void setData(DataBean data) {
        this.data = data;
    }

    public void setError(int error) {
        this.error = error;
    }

    /**
     * Static, so an instance holds no reference to an outer ZhengrenTopicsBean and can be
     * serialized without it.
     */
    public static class DataBean implements Serializable {

        /**
         * Count held as text; nothing here keeps it equal to rows.size(), so parse it before using
         * it as a number.
         */
        private String total;
        /**
         * Declared as the List interface, so setRows accepts any implementation; serializing a
         * DataBean also needs that list implementation to be serializable.
         */
        private List<RowsBean> rows;

        public String getTotal() {
            return total;
        }

        /**
         * Returns the stored list itself, so additions or removals by the caller change this
         * DataBean; null if rows were never set.
         */
        public List<RowsBean> getRows() {
            return rows;
        }

        public void setTotal(String total) {
            this.total = total;
        }

        /**
         * Replaces the list reference only; total is left as it was.
         */
        public void setRows(List<RowsBean> rows) {
            this.rows = rows;
        }

        /**
         * One row; static and Serializable, so it can be stored or passed on its own.
         */
        public static class RowsBean implements Serializable {

            private String id;
            private String catid;
            private String typeid;
            private String description;
            /**
             * A separate field from stroke_count further down; each has its own accessors and
             * nothing here links their values.
             */
            private String fn_stroke_count;
            private String sysadd;
            private String title;
            private String initial;
            private String username;
            private String thumb;
            private String style;
            private String sex;
            private String bulletins;
            private String posids;
            private String uid;
            private String keywords;
            /**
             * Dates and times such as birthday, death, updatetime and inputtime are all kept as
             * unparsed text; this class enforces no format.
             */
            private String birthday;
            private String birthplace;
            private String nation;
            private String region;
            private String region_show;
            private String status;
            private String updatetime;
            private String bulletin_updatetime;
            private String inputtime;
            /**
             * Held as a String, so sorting rows by plain string comparison orders by characters,
             * not numbers: "10" sorts before "9".
             */
            private String listorder;
            private String stroke_count;
            private String death;
            private String url;
            /**
             * Starts false for each new row and, within this class, only setFavorite writes it;
             * the accessors are isFavorite and setFavorite rather than getIsFavorite.
             */
            private boolean isFavorite;

            /**
             * Bean-style introspection reads this pair as a boolean property named favorite.
             */
            public boolean isFavorite() {
                return isFavorite;
            }

            /**
             * Assigns the field directly; no other state changes when a row is marked or unmarked.
             */
            public void setFavorite(boolean favorite) {
                isFavorite = favorite;
            }

            public String getId() {
                return id;
            }

            public String getCatid() {
                return catid;
            }

            public String getTypeid() {
                return typeid;
            }

            public String getDescription() {
                return description;
            }

            public String getFn_stroke_count() {
                return fn_stroke_count;
            }

            public String getSysadd() {
                return sysadd;
            }

            public String getTitle() {
                return title;
            }

            public String getInitial() {
                return initial;
            }

            public String getUsername() {
                return username;
            }

            public String getThumb() {
                return thumb;
            }

            public String getStyle() {
                return style;
            }

            public String getSex() {
                return sex;
            }

            public String getBulletins() {
                return bulletins;
            }

            public String getPosids() {
                return posids;
            }

            public String getUid() {
                return uid;
            }

            public String getKeywords() {
                return keywords;
            }

            public String getBirthday() {
                return birthday;
            }

            public String getBirthplace() {
                return birthplace;
            }

            public String getNation() {
                return nation;
            }

            public String getRegion() {
                return region;
            }

            public String getRegion_show() {
                return region_show;
            }

            public String getStatus() {
                return status;
            }

            public String getUpdatetime() {
                return updatetime;
            }

            public String getBulletin_updatetime() {
                return bulletin_updatetime;
            }

            public String getInputtime() {
                return inputtime;
            }

            public String getListorder() {
                return listorder;
            }

            public String getStroke_count() {
                return stroke_count;
            }

            public String getDeath() {
                return death;
            }

            public String getUrl() {
                return url;
            }

            public void setId(String id) {
                this.id = id;
            }

            public void setCatid(String catid) {
                this.catid = catid;
            }

            public void setTypeid(String typeid) {
                this.typeid = typeid;
            }

            public void setDescription(String description) {
                this.description = description;
            }

            public void setFn_stroke_count(String fn_stroke_count) {
                this.fn_stroke_count = fn_stroke_count;
            }

            public void setSysadd(String sysadd) {
                this.sysadd = sysadd;
            }

            public void setTitle(String title) {
                this.title = title;
            }

            public void setInitial(String initial) {
                this.initial = initial;
            }

            public void setUsername(String username) {
                this.username = username;
            }

            public void setThumb(String thumb) {
                this.thumb = thumb;
            }

            public void setStyle(String style) {
                this.style = style;
            }

            public void setSex(String sex) {
                this.sex = sex;
            }

            public void setBulletins(String bulletins) {
                this.bulletins = bulletins;
            }

            public void setPosids(String posids) {
                this.posids = posids;
            }

            public void setUid(String uid) {
                this.uid = uid;
            }

            public void setKeywords(String keywords) {
                this.keywords = keywords;
            }

            public void setBirthday(String birthday) {
                this.birthday = birthday;
            }

            public void setBirthplace(String birthplace) {
                this.birthplace = birthplace;
            }

            public void setNation(String nation) {
                this.nation = nation;
            }

            public void setRegion(String region) {
                this.region = region;
            }

            public void setRegion_show(String region_show) {
                this.region_show = region_show;
            }

            public void setStatus(String status) {
                this.status = status;
            }

            public void setUpdatetime(String updatetime) {
                this.updatetime = updatetime;
            }

            public void setBulletin_updatetime(String bulletin_updatetime) {
                this.bulletin_updatetime = bulletin_updatetime;
            }

            public void setInputtime(String inputtime) {
                this.inputtime = inputtime;
            }

            public void setListorder(String listorder) {
                this.listorder = listorder;
            }

            public void setStroke_count(String stroke_count) {
                this.stroke_count = stroke_count;
            }

            public void setDeath(String death) {
                this.death = death;
            }

            /**
             * Like every setter here, stores the value as given, including null or an empty
             * string.
             */
            public void setUrl(String url) {
                this.url = url;
            }
        }
    }
}

/*
 * Holds one response as a plain data object: a list of DataBean entries plus an int error and a
 * String msg, read and written only through getters and setters that do not copy anything. Each
 * DataBean describes one item with mostly String fields, an int bought_count and a list of
 * TutorsBeanX entries nested inside it. No method checks, converts or links values, so whatever
 * fills the fields decides their content, and callers must handle values that were never set. Only
 * the nested types implement Serializable, so a DataBean with its tutors can go through Java
 * serialization while the outer wrapper cannot.
 */
package com.evtetro.dygq.bean.gson.master;

import java.io.Serializable;
import java.util.List;

public class MasterMyCourseBean {
    /**
     * Stays null until setData is called. getData hands back this same list object, so changes
     * made through the returned list show up here too.
     */
    private List<DataBean> data;

    /**
     * Reads 0 when never set. Nothing in this class gives meaning to any particular value, so any
     * success or failure check belongs to callers.
     */
    private int error;

    /**
     * May be null. It is stored and returned exactly as given.
     */
    private String msg;

    public List<DataBean> getData() {
        return data;
    }

    public int getError() {
        return error;
    }

    public String getMsg() {
        return msg;
    }

    public void setData(List<DataBean> data) {
        this.data = data;
    }

    public void setError(int error) {
        this.error = error;
    }

    public void setMsg(String msg) {
        this.msg = msg;
    }

    /**
     * Static, so it can be created without an enclosing instance. No serialVersionUID is declared,
     * so Java serialization derives one from the class shape. Adding, removing or retyping a field
     * changes that value and makes earlier serialized copies unreadable.
     */
    public static class DataBean implements Serializable {
        private String assistant_uids;

        /**
         * The only numeric field in DataBean. It reads 0 when unset, whereas every String field
         * here reads null.
         */
        private int bought_count;

        private String catid;

        private String description;

        /**
         * Kept as a String, like hits, hits1 and listorder. No parsing happens in this class, so a
         * caller that needs a number must convert it and cope with null or unexpected text.
         */
        private String favorites;

        private String goods_typeid;

        private String goodsid;

        private String hits;

        private String hits1;

        private String id;

        private String inputtime;

        private String is_original;

        private String jiemus;

        private String keywords;

        private String listorder;

        private String lock_mode;

        private String posids;

        private String sort_type;

        private String status;

        private String style;

        private String sysadd;

        private String thumb;

        private String title;

        /**
         * Serializing a DataBean also writes this list. That only succeeds if the list object
         * itself is serializable; its TutorsBeanX elements already are.
         */
        private List<TutorsBeanX> tutors;

        private String type;

        private String typeid;

        private String uid;

        private String updatetime;

        private String url;

        private String username;

        private String zhengrenid;

        public String getAssistant_uids() {
            return assistant_uids;
        }

        public int getBought_count() {
            return bought_count;
        }

        public String getCatid() {
            return catid;
        }

        public String getDescription() {
            return description;
        }

        public String getFavorites() {
            return favorites;
        }

        public String getGoods_typeid() {
            return goods_typeid;
        }

        public String getGoodsid() {
            return goodsid;
        }

        public String getHits() {
            return hits;
        }

        public String getHits1() {
            return hits1;
        }

        public String getId() {
            return id;
        }

        public String getInputtime() {
            return inputtime;
        }

        public String getIs_original() {
            return is_original;
        }

        public String getJiemus() {
            return jiemus;
        }

        public String getKeywords() {
            return keywords;
        }

        public String getListorder() {
            return listorder;
        }

        public String getLock_mode() {
            return lock_mode;
        }

        public String getPosids() {
            return posids;
        }

        public String getSort_type() {
            return sort_type;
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

        /**
         * Returns the stored list itself, not a copy, or null if none was set. Check for null
         * before iterating.
         */
        public List<TutorsBeanX> getTutors() {
            return tutors;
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

        public String getUpdatetime() {
            return updatetime;
        }

        public String getUrl() {
            return url;
        }

        public String getUsername() {
            return username;
        }

        public String getZhengrenid() {
            return zhengrenid;
        }

        public void setAssistant_uids(String assistant_uids) {
            this.assistant_uids = assistant_uids;
        }

        /**
         * Accepts any int, negatives included; no range check is made.
         */
        public void setBought_count(int bought_count) {
            this.bought_count = bought_count;
        }

        public void setCatid(String catid) {
            this.catid = catid;
        }

        public void setDescription(String description) {
            this.description = description;
        }

        public void setFavorites(String favorites) {
            this.favorites = favorites;
        }

        public void setGoods_typeid(String goods_typeid) {
            this.goods_typeid = goods_typeid;
        }

        public void setGoodsid(String goodsid) {
            this.goodsid = goodsid;
        }

        public void setHits(String hits) {
            this.hits = hits;
        }

        public void setHits1(String hits1) {
            this.hits1 = hits1;
        }

        public void setId(String id) {
            this.id = id;
        }

        public void setInputtime(String inputtime) {
            this.inputtime = inputtime;
        }

        public void setIs_original(String is_original) {
            this.is_original = is_original;
        }

        public void setJiemus(String jiemus) {
            this.jiemus = jiemus;
        }

        public void setKeywords(String keywords) {
            this.keywords = keywords;
        }

        public void setListorder(String listorder) {
            this.listorder = listorder;
        }

        public void setLock_mode(String lock_mode) {
            this.lock_mode = lock_mode;
        }

        public void setPosids(String posids) {
            this.posids = posids;
        }

        public void setSort_type(String sort_type) {
            this.sort_type = sort_type;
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

        /**
         * Stores the caller's list by reference, so later changes to that list are seen through
         * getTutors.
         */
        public void setTutors(List<TutorsBeanX> tutors) {
            this.tutors = tutors;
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

        public void setUpdatetime(String updatetime) {
            this.updatetime = updatetime;
        }

        public void setUrl(String url) {
            this.url = url;
        }

        public void setUsername(String username) {
            this.username = username;
        }

        public void setZhengrenid(String zhengrenid) {
            this.zhengrenid = zhengrenid;
        }

        /**
         * Static and Serializable so it can be written along with the DataBean that holds it in
         * tutors. It has no link back to that DataBean.
         */
        public static class TutorsBeanX implements Serializable {
            private String id;

            private String thumb;

            private String title;

            /**
             * One String, stored as given. This class neither splits nor validates it.
             */
            private String videoids;

            public String getId() {
                return id;
            }

            public String getThumb() {
                return thumb;
            }

            public String getTitle() {
                return title;
            }

            public String getVideoids() {
                return videoids;
            }

            public void setId(String id) {
                this.id = id;
            }

            public void setThumb(String thumb) {
                this.thumb = thumb;
            }

            public void setTitle(String title) {
                this.title = title;
            }

            public void setVideoids(String videoids) {
                this.videoids = videoids;
            }
        }
    }
}

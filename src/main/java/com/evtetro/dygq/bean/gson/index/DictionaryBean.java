/*
 * Holds a response made of an int error code, a message string and a data payload whose two lists
 * carry entry records and type records, each a flat set of strings. The setters store values as
 * given and the getters return them unchanged, with no validation, no copying and no defaults
 * beyond Java's null for references and 0 for the int. Nothing here links entries to types; the
 * only thing they share is the typeid string both carry, so relating them is left to callers.
 */
package com.evtetro.dygq.bean.gson.index;

import java.util.List;

/**
 * None of the types here implement Serializable or override equals, so two instances holding the
 * same values are unequal under equals.
 */
public class DictionaryBean {

    /**
     * Null until setData is called, so reading getData().getLists() needs a null check at both
     * levels; a missing payload and a missing list both show up as null.
     */
    private DataBean data;
    /**
     * Primitive int: it reads 0 when never set, which cannot be told apart from an explicit
     * setError(0).
     */
    private int error;
    /**
     * No default text; it stays null unless setMsg supplies one.
     */
    private String msg;

    /**
     * Returns the stored object itself, so changes made to its lists through this reference also
     * appear in this response.
     */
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
     * Replaces any earlier payload outright and accepts null.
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
     * Payload with two lists that are set and read independently; either may be null or empty
     * without affecting the other.
     */
    public static class DataBean {
        private List<ListsBean> lists;
        private List<TypesBean> types;

        /**
         * Returns the live list rather than a copy, so adding or removing entries through it
         * changes what every holder of this DataBean sees.
         */
        public List<ListsBean> getLists() {
            return lists;
        }

        public List<TypesBean> getTypes() {
            return types;
        }

        /**
         * Keeps the caller's list by reference, so later edits the caller makes to that list show
         * up here.
         */
        public void setLists(List<ListsBean> lists) {
            this.lists = lists;
        }

        public void setTypes(List<TypesBean> types) {
            this.types = types;
        }

        /**
         * One entry record in which every field is a String starting as null, so any conversion to
         * a number or time falls to the caller and must cope with null and unparsable text.
         */
        public static class ListsBean {

            private String bihua;
            private String catid;
            private String cid;
            private String comments;
            private String description;
            private String favorites;
            private String hits;
            private String huodongid;
            /**
             * Kept as text, so compare ids with equals; == compares references and can report two
             * equal strings as different.
             */
            private String id;
            private String inputtime;
            private String islink;
            private String keywords;
            private String listorder;
            private String original;
            private String posids;
            private String status;
            private String style;
            private String sysadd;
            private String thumb;
            private String title;
            private String type;
            /**
             * Matches TypesBean.typeid only by equal text; no lookup here resolves it, and an
             * entry whose value matches no type is kept as is.
             */
            private String typeid;
            private String uid;
            private String updatetime;
            private String url;
            private String username;
            private String zhifa;
            private String zi;
            private String zitu;

            /**
             * Each getter in this record returns its field exactly as stored, null included.
             */
            public String getBihua() {
                return bihua;
            }

            public String getCatid() {
                return catid;
            }

            public String getCid() {
                return cid;
            }

            public String getComments() {
                return comments;
            }

            public String getDescription() {
                return description;
            }

            public String getFavorites() {
                return favorites;
            }

            public String getHits() {
                return hits;
            }

            public String getHuodongid() {
                return huodongid;
            }

            public String getId() {
                return id;
            }

            public String getInputtime() {
                return inputtime;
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

            public String getOriginal() {
                return original;
            }

            public String getPosids() {
                return posids;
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

            public String getUpdatetime() {
                return updatetime;
            }

            public String getUrl() {
                return url;
            }

            public String getUsername() {
                return username;
            }

            public String getZhifa() {
                return zhifa;
            }

            public String getZi() {
                return zi;
            }

            public String getZitu() {
                return zitu;
            }

            /**
             * Each setter stores its argument with no trimming or validation; passing null clears
             * the field.
             */
            public void setBihua(String bihua) {
                this.bihua = bihua;
            }

            public void setCatid(String catid) {
                this.catid = catid;
            }

            public void setCid(String cid) {
                this.cid = cid;
            }

            public void setComments(String comments) {
                this.comments = comments;
            }

            public void setDescription(String description) {
                this.description = description;
            }

            public void setFavorites(String favorites) {
                this.favorites = favorites;
            }

            public void setHits(String hits) {
                this.hits = hits;
            }

            public void setHuodongid(String huodongid) {
                this.huodongid = huodongid;
            }

            public void setId(String id) {
                this.id = id;
            }

            public void setInputtime(String inputtime) {
                this.inputtime = inputtime;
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

            public void setOriginal(String original) {
                this.original = original;
            }

            public void setPosids(String posids) {
                this.posids = posids;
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

            public void setUpdatetime(String updatetime) {
                this.updatetime = updatetime;
            }

            public void setUrl(String url) {
                this.url = url;
            }

            public void setUsername(String username) {
                this.username = username;
            }

            public void setZhifa(String zhifa) {
                this.zhifa = zhifa;
            }

            public void setZi(String zi) {
                this.zi = zi;
            }

            public void setZitu(String zitu) {
                this.zitu = zitu;
            }
        }

        /**
         * One type record, all strings and all null until set; nothing here keeps the records in a
         * types list unique.
         */
        public static class TypesBean {

            private String description;
            private String listorder;
            private String modelid;
            private String module;
            private String name;
            /**
             * Plain text with no check that it matches any other record in the types list.
             */
            private String parentid;
            private String siteid;
            private String template;
            private String typedir;
            /**
             * Counterpart of ListsBean.typeid; any matching of the two is a plain string
             * comparison, and duplicate values in the types list are not rejected.
             */
            private String typeid;
            private String url;

            /**
             * Getters return stored values unchanged, or null when the setter was never called.
             */
            public String getDescription() {
                return description;
            }

            public String getListorder() {
                return listorder;
            }

            public String getModelid() {
                return modelid;
            }

            public String getModule() {
                return module;
            }

            public String getName() {
                return name;
            }

            public String getParentid() {
                return parentid;
            }

            public String getSiteid() {
                return siteid;
            }

            public String getTemplate() {
                return template;
            }

            public String getTypedir() {
                return typedir;
            }

            public String getTypeid() {
                return typeid;
            }

            public String getUrl() {
                return url;
            }

            /**
             * Setters overwrite the field with no check and accept null.
             */
            public void setDescription(String description) {
                this.description = description;
            }

            public void setListorder(String listorder) {
                this.listorder = listorder;
            }

            public void setModelid(String modelid) {
                this.modelid = modelid;
            }

            public void setModule(String module) {
                this.module = module;
            }

            public void setName(String name) {
                this.name = name;
            }

            public void setParentid(String parentid) {
                this.parentid = parentid;
            }

            public void setSiteid(String siteid) {
                this.siteid = siteid;
            }

            public void setTemplate(String template) {
                this.template = template;
            }

            public void setTypedir(String typedir) {
                this.typedir = typedir;
            }

            /**
             * Changing this value does not update entries whose typeid still holds the old text.
             */
            public void setTypeid(String typeid) {
                this.typeid = typeid;
            }

            public void setUrl(String url) {
                this.url = url;
            }
        }
    }
}

/*
 * Models a reply with an error code, a message and a data part, where data holds a total and a
 * list of entries with many fields. Every entry field is a String, so a caller that needs a number
 * from one must parse it. The nested classes are static, so each can be built on its own with its
 * default constructor. All fields start null except error, which starts at 0.
 */
package com.evtetro.dygq.bean.gson.record;

import java.util.List;

public class RecordSongListBean {

    /**
     * A primitive int, so a reply that never sets it leaves 0, which cannot be told apart from an
     * explicit 0.
     */
    private int error;
    private String msg;
    private DataDTO data;

    public int getError() {
        return error;
    }

    public String getMsg() {
        return msg;
    }

    public DataDTO getData() {
        return data;
    }

    public void setError(int error) {
        this.error = error;
    }

    public void setMsg(String msg) {
        this.msg = msg;
    }

    public void setData(DataDTO data) {
        this.data = data;
    }

    public static class DataDTO {

        /**
         * Kept as text and not derived from lists, so the two can disagree, for example a total of
         * "37" beside a list of 10 entries.
         */
        private String total;
        /**
         * Null until set, so callers must check it before iterating.
         */
        private List<ListsDTO> lists;

        public String getTotal() {
            return total;
        }

        /**
         * Returns the stored list itself, so changes made through it change this object's data.
         */
        public List<ListsDTO> getLists() {
            return lists;
        }


        public void setTotal(String total) {
            this.total = total;
        }

        public void setLists(List<ListsDTO> lists) {
            this.lists = lists;
        }

        /**
         * One entry and a plain holder with no logic, so nothing checks that chartid, qupuid,
         * videoid or jiemuid are present or consistent with one another.
         */
        public static class ListsDTO {

            private String id;
            private String diantaiid;
            private String style;
            private String catid;
            private String chartid;
            private String author;
            private String source;
            private String banzouid;
            private String posids;
            private String zhengrenid;
            private String thumb;
            private String url;
            private String inputtime;
            private String updatetime;
            private String hits;
            private String likes;
            private String favorites;
            private String plays;
            private String subtitle;
            private String keywords;
            private String description;
            private String title;
            private String name;
            private String status;
            private String jiemuid;
            private String videoid;
            private String comments;
            private String sysadd;
            private String listorder;
            private String zhengqushuxing;
            private String uid;
            private String typeid;
            private String letter;
            private String qupuid;
            private String diaoshi;
            private String zhengren;
            /**
             * hits1 is a separate field from hits; each is stored and returned on its own.
             */
            private String hits1;
            private String username;
            private String is_buy;
            private String is_original;
            private String progress;
            /**
             * The accessors keep the double underscores of this name, as get__sort__ and
             * set__sort__.
             */
            private String __sort__;
            /**
             * Its getter sits among the other getters while its setter comes last in the class;
             * placement has no effect on behaviour.
             */
            private String duration;

            public String getId() {
                return id;
            }

            public String getDiantaiid() {
                return diantaiid;
            }

            public String getStyle() {
                return style;
            }

            public String getCatid() {
                return catid;
            }

            public String getChartid() {
                return chartid;
            }

            public String getAuthor() {
                return author;
            }

            public String getSource() {
                return source;
            }

            public String getBanzouid() {
                return banzouid;
            }

            public String getPosids() {
                return posids;
            }

            public String getZhengrenid() {
                return zhengrenid;
            }

            public String getThumb() {
                return thumb;
            }

            public String getUrl() {
                return url;
            }

            public String getInputtime() {
                return inputtime;
            }

            public String getUpdatetime() {
                return updatetime;
            }

            public String getHits() {
                return hits;
            }

            public String getLikes() {
                return likes;
            }

            public String getFavorites() {
                return favorites;
            }

            public String getPlays() {
                return plays;
            }

            public String getSubtitle() {
                return subtitle;
            }

            public String getKeywords() {
                return keywords;
            }

            public String getDescription() {
                return description;
            }

            public String getTitle() {
                return title;
            }

            public String getName() {
                return name;
            }

            public String getStatus() {
                return status;
            }

            public String getJiemuid() {
                return jiemuid;
            }

            public String getVideoid() {
                return videoid;
            }

            public String getComments() {
                return comments;
            }

            public String getDuration() {
                return duration;
            }

            public String getSysadd() {
                return sysadd;
            }

            public String getListorder() {
                return listorder;
            }

            public String getZhengqushuxing() {
                return zhengqushuxing;
            }

            public String getUid() {
                return uid;
            }

            public String getTypeid() {
                return typeid;
            }

            public String getLetter() {
                return letter;
            }

            public String getQupuid() {
                return qupuid;
            }

            public String getZhengren() {
                return zhengren;
            }

            public String getHits1() {
                return hits1;
            }

            public String getUsername() {
                return username;
            }

            public String getIs_buy() {
                return is_buy;
            }

            public String getIs_original() {
                return is_original;
            }

            public String getProgress() {
                return progress;
            }

            public String get__sort__() {
                return __sort__;
            }

            public void setId(String id) {
                this.id = id;
            }

            public void setDiantaiid(String diantaiid) {
                this.diantaiid = diantaiid;
            }

            public void setStyle(String style) {
                this.style = style;
            }

            public void setCatid(String catid) {
                this.catid = catid;
            }

            public void setChartid(String chartid) {
                this.chartid = chartid;
            }

            public void setAuthor(String author) {
                this.author = author;
            }

            public void setSource(String source) {
                this.source = source;
            }

            public void setBanzouid(String banzouid) {
                this.banzouid = banzouid;
            }

            public void setPosids(String posids) {
                this.posids = posids;
            }

            public void setZhengrenid(String zhengrenid) {
                this.zhengrenid = zhengrenid;
            }

            public void setThumb(String thumb) {
                this.thumb = thumb;
            }

            public void setUrl(String url) {
                this.url = url;
            }

            public void setInputtime(String inputtime) {
                this.inputtime = inputtime;
            }

            public void setUpdatetime(String updatetime) {
                this.updatetime = updatetime;
            }

            public void setHits(String hits) {
                this.hits = hits;
            }

            public void setLikes(String likes) {
                this.likes = likes;
            }

            public void setFavorites(String favorites) {
                this.favorites = favorites;
            }

            public void setPlays(String plays) {
                this.plays = plays;
            }

            public void setSubtitle(String subtitle) {
                this.subtitle = subtitle;
            }

            public void setKeywords(String keywords) {
                this.keywords = keywords;
            }

            public void setDescription(String description) {
                this.description = description;
            }

            public void setTitle(String title) {
                this.title = title;
            }

            public void setName(String name) {
                this.name = name;
            }

            public void setStatus(String status) {
                this.status = status;
            }

            public void setJiemuid(String jiemuid) {
                this.jiemuid = jiemuid;
            }

            public void setVideoid(String videoid) {
                this.videoid = videoid;
            }

            public void setComments(String comments) {
                this.comments = comments;
            }

            public void setSysadd(String sysadd) {
                this.sysadd = sysadd;
            }

            public void setListorder(String listorder) {
                this.listorder = listorder;
            }

            public void setZhengqushuxing(String zhengqushuxing) {
                this.zhengqushuxing = zhengqushuxing;
            }

            public void setUid(String uid) {
                this.uid = uid;
            }

            public void setTypeid(String typeid) {
                this.typeid = typeid;
            }

            public void setLetter(String letter) {
                this.letter = letter;
            }

            public void setQupuid(String qupuid) {
                this.qupuid = qupuid;
            }

            public void setZhengren(String zhengren) {
                this.zhengren = zhengren;
            }

            public void setHits1(String hits1) {
                this.hits1 = hits1;
            }

            public void setUsername(String username) {
                this.username = username;
            }

            public void setIs_buy(String is_buy) {
                this.is_buy = is_buy;
            }

            public void setIs_original(String is_original) {
                this.is_original = is_original;
            }

            public void setProgress(String progress) {
                this.progress = progress;
            }

            public void set__sort__(String __sort__) {
                this.__sort__ = __sort__;
            }

            /**
             * diaoshi is the only field whose getter and setter sit together after all the other
             * setters.
             */
            public String getDiaoshi() {
                return diaoshi;
            }

            public void setDiaoshi(String diaoshi) {
                this.diaoshi = diaoshi;
            }

            public void setDuration(String duration) {
                this.duration = duration;
            }
        }
    }
}

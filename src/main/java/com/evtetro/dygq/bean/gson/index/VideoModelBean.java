/*
 * Holds one response as plain objects: a list of DataBean records next to an int error code and a
 * text message, each reached only through its own getter and setter. Each DataBean carries a flat
 * set of text fields plus three nested parts: a UserBean, a QuMuData that wraps a list of QuMu
 * rows with an int total, and a list of ListsBean entries. No method does more than read or write
 * one field, so nothing is checked, converted or copied on the way in or out. No setter depends on
 * another, so they can be called in any order. Object fields never set read back as null, and int
 * fields as 0.
 */
package com.evtetro.dygq.bean.gson.index;

import com.evtetro.dygq.bean.gson.tv.column.QuMu;

import java.util.List;

import lombok.Data;

/**
 * Top-level result. A caller that gets an empty or missing data list can still look at error and
 * msg, since the three fields are set and read independently.
 */
public class VideoModelBean {
    /**
     * The bean stores the caller's own List object, not a copy. A later add or remove on that list
     * therefore also shows through getData.
     */
    private List<DataBean> data;
    /**
     * Stored as int, so a value that was never set reads as 0. Nothing in this class attaches a
     * meaning to any particular value.
     */
    private int error;
    /**
     * Free text carried as given. It is null when setMsg was never called, so a caller that shows
     * it directly should check for null first.
     */
    private String msg;

    /**
     * Returns null, not an empty list, when setData was never called. Iterate only after a null
     * check.
     */
    public List<DataBean> getData() {
        return data;
    }

    public int getError() {
        return error;
    }

    public String getMsg() {
        return msg;
    }

    public void setData( List<DataBean> data) {
        this.data = data;
    }

    public void setError(int error) {
        this.error = error;
    }

    public void setMsg( String msg) {
        this.msg = msg;
    }

    /**
     * One record in data. Every scalar field is a String, even counters such as hits and favorites
     * and ids such as catid. Numeric use needs parsing first, for example
     * Integer.parseInt(getHits()), and that call throws NumberFormatException on null as well as
     * on an empty string.
     */
    public static class DataBean {
        private String catid;
        private String posids;
        private String typeid;
        private String title;
        private String style;
        private String thumb;
        private String keywords;
        private String description;
        private String jiemus;
        private String url;
        /**
         * Kept as text, so sorting records by it with String.compareTo puts "10" before "9",
         * because '1' sorts below '9'. Convert it to a number to sort by value.
         */
        private String listorder;
        private String favorites;
        private String goodsid;
        private String goods_typeid;
        private String guqinjiaid;
        private String zhengrenid;
        /**
         * A single String, not a list. Any structure inside it is left to the reader to split or
         * parse.
         */
        private String videos;
        private String hits;
        private String status;
        private String uid;
        private String username;
        private String sysadd;
        private String islink;
        /**
         * Both times are raw text with no parsing here. Two values only compare in time order if
         * their format sorts that way as text, so convert them before comparing.
         */
        private String inputtime;
        private String updatetime;
        /**
         * Underscored names such as is_original and goods_typeid are kept as they are, and their
         * accessors follow the same spelling (getIs_original, setGoods_typeid). Renaming one means
         * changing the field and both accessors together.
         */
        private String is_original;
        private String type;
        private String id;
        /**
         * Nested user details. This is null whenever setUser was never called, so a chained read
         * like getUser().getAvatar() needs a null check on the first step.
         */
        private UserBean user;
        private QuMuData songlist;
        /**
         * Entries that belong to this record. As with data, the exact List object passed to
         * setLists is what getLists returns.
         */
        private List<ListsBean> lists;


        public String getCatid() {
            return catid;
        }

        public String getPosids() {
            return posids;
        }

        public String getTypeid() {
            return typeid;
        }

        public String getTitle() {
            return title;
        }

        public String getStyle() {
            return style;
        }

        public String getThumb() {
            return thumb;
        }

        public String getKeywords() {
            return keywords;
        }

        public String getDescription() {
            return description;
        }

        public String getJiemus() {
            return jiemus;
        }

        public String getUrl() {
            return url;
        }

        public String getListorder() {
            return listorder;
        }

        public String getFavorites() {
            return favorites;
        }

        public String getGoodsid() {
            return goodsid;
        }

        public String getGoods_typeid() {
            return goods_typeid;
        }

        public String getGuqinjiaid() {
            return guqinjiaid;
        }

        public String getZhengrenid() {
            return zhengrenid;
        }

        public String getVideos() {
            return videos;
        }

        public String getHits() {
            return hits;
        }

        public String getStatus() {
            return status;
        }

        public String getUid() {
            return uid;
        }

        public String getUsername() {
            return username;
        }

        public String getSysadd() {
            return sysadd;
        }

        public String getIslink() {
            return islink;
        }

        public String getInputtime() {
            return inputtime;
        }

        public String getUpdatetime() {
            return updatetime;
        }

        public String getIs_original() {
            return is_original;
        }

        public String getType() {
            return type;
        }

        public String getId() {
            return id;
        }

        public UserBean getUser() {
            return user;
        }

        /**
         * Returns the wrapper, not the rows. Reaching the QuMu items takes
         * getSonglist().getRows(), and either step may give null.
         */
        public QuMuData getSonglist() {
            return songlist;
        }

        /**
         * Can be null or empty. A caller that counts entries should treat both as zero items.
         */
        public List<ListsBean> getLists() {
            return lists;
        }

        public void setCatid( String catid) {
            this.catid = catid;
        }

        public void setPosids( String posids) {
            this.posids = posids;
        }

        public void setTypeid( String typeid) {
            this.typeid = typeid;
        }

        public void setTitle( String title) {
            this.title = title;
        }

        public void setStyle( String style) {
            this.style = style;
        }

        public void setThumb( String thumb) {
            this.thumb = thumb;
        }

        public void setKeywords( String keywords) {
            this.keywords = keywords;
        }

        public void setDescription( String description) {
            this.description = description;
        }

        public void setJiemus( String jiemus) {
            this.jiemus = jiemus;
        }

        public void setUrl( String url) {
            this.url = url;
        }

        public void setListorder( String listorder) {
            this.listorder = listorder;
        }

        public void setFavorites( String favorites) {
            this.favorites = favorites;
        }

        public void setGoodsid( String goodsid) {
            this.goodsid = goodsid;
        }

        public void setGoods_typeid( String goods_typeid) {
            this.goods_typeid = goods_typeid;
        }

        public void setGuqinjiaid( String guqinjiaid) {
            this.guqinjiaid = guqinjiaid;
        }

        public void setZhengrenid( String zhengrenid) {
            this.zhengrenid = zhengrenid;
        }

        public void setVideos( String videos) {
            this.videos = videos;
        }

        public void setHits( String hits) {
            this.hits = hits;
        }

        public void setStatus( String status) {
            this.status = status;
        }

        public void setUid( String uid) {
            this.uid = uid;
        }

        public void setUsername( String username) {
            this.username = username;
        }

        public void setSysadd( String sysadd) {
            this.sysadd = sysadd;
        }

        public void setIslink( String islink) {
            this.islink = islink;
        }

        public void setInputtime( String inputtime) {
            this.inputtime = inputtime;
        }

        public void setUpdatetime( String updatetime) {
            this.updatetime = updatetime;
        }

        public void setIs_original( String is_original) {
            this.is_original = is_original;
        }

        public void setType( String type) {
            this.type = type;
        }

        public void setId( String id) {
            this.id = id;
        }

        public void setUser(UserBean user) {
            this.user = user;
        }

        public void setSonglist(QuMuData songlist) {
            this.songlist = songlist;
        }

        public void setLists(List<ListsBean> lists) {
            this.lists = lists;
        }

        /**
         * User profile attached to a record. Counters such as fans, follow and video, and the
         * *_favorite fields, are text. They display as given but must be parsed before adding or
         * comparing; "100" compared as text sorts below "20".
         */
        public static class UserBean {
            private String uid;
            private String username;
            private String avatar;
            private String groupid;
            /**
             * Kept separate from uid. No code here links the two, so setting one never fills the
             * other.
             */
            private String userid;
            private String modelid;
            private String jiemu;
            private String tvji;
            private String fans;
            private String follow;
            private String jiemu_favorite;
            private String tvji_favorite;
            private String video;
            private String video_favorite;
            /**
             * Text like every other field in this class. Nothing here checks or builds its
             * content.
             */
            private String space;


            public String getUid() {
                return uid;
            }

            public String getUsername() {
                return username;
            }

            public String getAvatar() {
                return avatar;
            }

            public String getGroupid() {
                return groupid;
            }

            public String getUserid() {
                return userid;
            }

            public String getModelid() {
                return modelid;
            }

            public String getJiemu() {
                return jiemu;
            }

            public String getTvji() {
                return tvji;
            }

            public String getFans() {
                return fans;
            }

            public String getFollow() {
                return follow;
            }

            public String getJiemu_favorite() {
                return jiemu_favorite;
            }

            public String getTvji_favorite() {
                return tvji_favorite;
            }

            public String getVideo() {
                return video;
            }

            public String getVideo_favorite() {
                return video_favorite;
            }

            public String getSpace() {
                return space;
            }

            public void setUid( String uid) {
                this.uid = uid;
            }

            public void setUsername( String username) {
                this.username = username;
            }

            public void setAvatar( String avatar) {
                this.avatar = avatar;
            }

            public void setGroupid( String groupid) {
                this.groupid = groupid;
            }

            public void setUserid( String userid) {
                this.userid = userid;
            }

            public void setModelid( String modelid) {
                this.modelid = modelid;
            }

            public void setJiemu( String jiemu) {
                this.jiemu = jiemu;
            }

            public void setTvji( String tvji) {
                this.tvji = tvji;
            }

            public void setFans( String fans) {
                this.fans = fans;
            }

            public void setFollow( String follow) {
                this.follow = follow;
            }

            public void setJiemu_favorite( String jiemu_favorite) {
                this.jiemu_favorite = jiemu_favorite;
            }

            public void setTvji_favorite( String tvji_favorite) {
                this.tvji_favorite = tvji_favorite;
            }

            public void setVideo( String video) {
                this.video = video;
            }

            public void setVideo_favorite( String video_favorite) {
                this.video_favorite = video_favorite;
            }

            public void setSpace( String space) {
                this.space = space;
            }
        }

        /**
         * One entry in a DataBean's lists. It repeats many DataBean field names (catid, title,
         * thumb, url, hits) and adds its own, but the two classes share no type. A value moved
         * from one to the other has to be copied field by field.
         */
        public static class ListsBean {
            private String songid;
            private String chartid;
            private String title;
            private String description;
            private String author;
            private String typeid;
            private String goodsid;
            private String goods_typeid;
            /**
             * Flag held as text rather than boolean, so any test is a string comparison on
             * whatever value was set. It is null when the value was never set.
             */
            private String is_buy;
            private String vip_flag;
            private String cid;
            private String comments;
            private String thumb;
            /**
             * Id fields such as tvjiid and zhengrenid are text. Matching one against a DataBean id
             * needs equals, not ==, because == compares String references.
             */
            private String tvjiid;
            private String zhengren;
            private String zhengrenid;
            private String audio;
            /**
             * Text with no unit or format conversion here. Parse it or format it where it is used.
             */
            private String duration;
            private String status;
            private String uid;
            private String username;
            private String sysadd;
            private String islink;
            private String inputtime;
            private String updatetime;
            /**
             * The only int in ListsBean, so a value never set reads as 0 rather than null. A 0
             * here cannot tell an empty entry apart from one that was never filled.
             */
            private int filenum;
            private String listorder;
            private String is_original;
            private String id;
            private String goods_tags;
            private String name;
            private String videoid;
            private String catid;
            private String keywords;
            private String style;
            private String hits;
            private String favorites;
            private String url;
            private String posids;

            public String getAudio() {
                return audio;
            }

            public String getAuthor() {
                return author;
            }

            public String getCatid() {
                return catid;
            }

            public String getChartid() {
                return chartid;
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

            public String getDuration() {
                return duration;
            }

            public String getFavorites() {
                return favorites;
            }

            /**
             * Returns the primitive directly, so callers never need a null check here, unlike the
             * String getters beside it.
             */
            public int getFilenum() {
                return filenum;
            }

            public String getGoods_tags() {
                return goods_tags;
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

            public String getId() {
                return id;
            }

            public String getInputtime() {
                return inputtime;
            }

            public String getIs_buy() {
                return is_buy;
            }

            public String getIs_original() {
                return is_original;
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

            public String getName() {
                return name;
            }

            public String getPosids() {
                return posids;
            }

            public String getSongid() {
                return songid;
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

            public String getVideoid() {
                return videoid;
            }

            public String getVip_flag() {
                return vip_flag;
            }

            public String getZhengren() {
                return zhengren;
            }

            public String getZhengrenid() {
                return zhengrenid;
            }

            public String getTvjiid() {
                return tvjiid;
            }

            public void setAudio( String audio) {
                this.audio = audio;
            }

            public void setAuthor( String author) {
                this.author = author;
            }

            public void setCatid( String catid) {
                this.catid = catid;
            }

            public void setChartid( String chartid) {
                this.chartid = chartid;
            }

            public void setCid( String cid) {
                this.cid = cid;
            }

            public void setComments( String comments) {
                this.comments = comments;
            }

            public void setDescription( String description) {
                this.description = description;
            }

            public void setDuration( String duration) {
                this.duration = duration;
            }

            public void setFavorites( String favorites) {
                this.favorites = favorites;
            }

            /**
             * Takes a primitive, so null can never be stored back into filenum. The smallest value
             * it can hold is whatever int the caller passes, including negatives.
             */
            public void setFilenum( int filenum) {
                this.filenum = filenum;
            }

            public void setGoods_tags( String goods_tags) {
                this.goods_tags = goods_tags;
            }

            public void setGoods_typeid( String goods_typeid) {
                this.goods_typeid = goods_typeid;
            }

            public void setGoodsid( String goodsid) {
                this.goodsid = goodsid;
            }

            public void setHits( String hits) {
                this.hits = hits;
            }

            public void setId( String id) {
                this.id = id;
            }

            public void setInputtime( String inputtime) {
                this.inputtime = inputtime;
            }

            public void setIs_buy( String is_buy) {
                this.is_buy = is_buy;
            }

            public void setIs_original( String is_original) {
                this.is_original = is_original;
            }

            public void setIslink( String islink) {
                this.islink = islink;
            }

            public void setKeywords( String keywords) {
                this.keywords = keywords;
            }

            public void setListorder( String listorder) {
                this.listorder = listorder;
            }

            public void setName( String name) {
                this.name = name;
            }

            public void setPosids( String posids) {
                this.posids = posids;
            }

            public void setSongid( String songid) {
                this.songid = songid;
            }

            public void setStatus( String status) {
                this.status = status;
            }

            public void setStyle( String style) {
                this.style = style;
            }

            public void setSysadd( String sysadd) {
                this.sysadd = sysadd;
            }

            public void setThumb( String thumb) {
                this.thumb = thumb;
            }

            public void setTitle( String title) {
                this.title = title;
            }

            public void setTvjiid( String tvjiid) {
                this.tvjiid = tvjiid;
            }

            public void setTypeid( String typeid) {
                this.typeid = typeid;
            }

            public void setUid( String uid) {
                this.uid = uid;
            }

            public void setUpdatetime( String updatetime) {
                this.updatetime = updatetime;
            }

            public void setUrl( String url) {
                this.url = url;
            }

            public void setUsername( String username) {
                this.username = username;
            }

            public void setVideoid( String videoid) {
                this.videoid = videoid;
            }

            public void setVip_flag( String vip_flag) {
                this.vip_flag = vip_flag;
            }

            public void setZhengren( String zhengren) {
                this.zhengren = zhengren;
            }

            public void setZhengrenid( String zhengrenid) {
                this.zhengrenid = zhengrenid;
            }
        }
    }

    /*曲目数据*/
    @Data
    public static class QuMuData {
        private List<QuMu> rows;//曲目list
        /**
         * Held apart from rows, so it need not equal rows.size(). For example, a total of 40 with
         * 10 rows present is valid here, since nothing compares the two.
         */
        private int songlist_total;


    }


}

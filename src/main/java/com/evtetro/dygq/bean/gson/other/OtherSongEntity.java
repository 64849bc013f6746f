/*
 * Holds one record as plain fields, all Strings apart from the nested category and user objects,
 * so every unset field reads as null. Each accessor directly reads or assigns its field with no
 * checks or conversion. The nested types mirror those in OtherScoreEntity field for field but are
 * separate classes, so values must be copied between them rather than shared. Top-level fields
 * such as catid, uid and username are independent of the same-named fields inside category and
 * user.
 */
package com.evtetro.dygq.bean.gson.other;

public class OtherSongEntity {

    /**
     * Compared by text when used with equals, so "07" and "7" are different ids even if both look
     * like the same number.
     */
    private String id;
    private String name;
    private String author;
    private String banzouid;
    private String diaoshi;
    private String diantaiid;
    private String zhengren;
    private String zhengrenid;
    private String catid;
    private String typeid;
    private String style;
    private String title;
    private String keywords;
    private String description;
    /**
     * A String here, while category.thumb is typed as Object, so the two need different handling.
     */
    private String thumb;
    private String comments;
    private String favorites;
    private String uid;
    private String username;
    private String inputtime;
    private String updatetime;
    private String url;
    /**
     * One String with no length limit imposed here, so large text is held whole.
     */
    private String content;
    /**
     * Null until setCategory runs, as is user, so callers must check before reading nested fields.
     */
    private CategoryDTO category;
    private UserDTO user;
    /**
     * Stored as a String, as are plays, hits, hits1, comments and favorites, so counting or
     * sorting needs the caller to parse it first; as strings, "10" sorts before "9" because the
     * character 1 precedes 9.
     */
    private String likes;
    private String plays;
    /**
     * Underscored names here and in is_original carry into getIs_buy and getIs_original, so any
     * mapping by name must use these exact spellings.
     */
    private String is_buy;
    private String is_original;
    private String qupuid;
    private String letter;
    /**
     * Text rather than a number or time type, so this class fixes no unit or format and any
     * parsing must cope with null or malformed values.
     */
    private String duration;
    private String jiemuid;
    private String hits;
    private String hits1;
    private String zhengqushuxing;

    /**
     * Accessors below run in alphabetical order rather than field order; each only reads or
     * assigns one field, with no validation, trimming or conversion.
     */
    public String getAuthor() {
        return author;
    }

    public String getBanzouid() {
        return banzouid;
    }

    public CategoryDTO getCategory() {
        return category;
    }

    public String getCatid() {
        return catid;
    }

    public String getComments() {
        return comments;
    }

    public String getContent() {
        return content;
    }

    public String getDescription() {
        return description;
    }

    public String getDiantaiid() {
        return diantaiid;
    }

    public String getDiaoshi() {
        return diaoshi;
    }

    public String getDuration() {
        return duration;
    }

    public String getFavorites() {
        return favorites;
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

    public String getIs_buy() {
        return is_buy;
    }

    public String getIs_original() {
        return is_original;
    }

    public String getJiemuid() {
        return jiemuid;
    }

    public String getKeywords() {
        return keywords;
    }

    public String getLetter() {
        return letter;
    }

    public String getLikes() {
        return likes;
    }

    public String getName() {
        return name;
    }

    public String getPlays() {
        return plays;
    }

    public String getQupuid() {
        return qupuid;
    }

    public String getStyle() {
        return style;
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

    public UserDTO getUser() {
        return user;
    }

    public String getUsername() {
        return username;
    }

    public String getZhengqushuxing() {
        return zhengqushuxing;
    }

    public String getZhengren() {
        return zhengren;
    }

    public String getZhengrenid() {
        return zhengrenid;
    }

    public void setAuthor(String author) {
        this.author = author;
    }

    public void setBanzouid(String banzouid) {
        this.banzouid = banzouid;
    }

    /**
     * Stores the given object itself, so later changes made to it through another reference show
     * up here as well.
     */
    public void setCategory(CategoryDTO category) {
        this.category = category;
    }

    /**
     * Changes only the top-level catid; category.catid keeps its old value, so the two can drift
     * apart.
     */
    public void setCatid(String catid) {
        this.catid = catid;
    }

    public void setComments(String comments) {
        this.comments = comments;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public void setDescription(String description) {
        this.description = description;
    }

    public void setDiantaiid(String diantaiid) {
        this.diantaiid = diantaiid;
    }

    public void setDiaoshi(String diaoshi) {
        this.diaoshi = diaoshi;
    }

    public void setDuration(String duration) {
        this.duration = duration;
    }

    public void setFavorites(String favorites) {
        this.favorites = favorites;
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

    public void setIs_buy(String is_buy) {
        this.is_buy = is_buy;
    }

    public void setIs_original(String is_original) {
        this.is_original = is_original;
    }

    public void setJiemuid(String jiemuid) {
        this.jiemuid = jiemuid;
    }

    public void setKeywords(String keywords) {
        this.keywords = keywords;
    }

    public void setLetter(String letter) {
        this.letter = letter;
    }

    public void setLikes(String likes) {
        this.likes = likes;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setPlays(String plays) {
        this.plays = plays;
    }

    public void setQupuid(String qupuid) {
        this.qupuid = qupuid;
    }

    public void setStyle(String style) {
        this.style = style;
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
     * Changes only the top-level uid; user.uid and user.username stay as they were.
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

    /**
     * Stores the reference as given; passing null clears it, and later getUser calls then return
     * null.
     */
    public void setUser(UserDTO user) {
        this.user = user;
    }

    public void setUsername(String username) {
        this.username = username;
    }

    public void setZhengqushuxing(String zhengqushuxing) {
        this.zhengqushuxing = zhengqushuxing;
    }

    public void setZhengren(String zhengren) {
        this.zhengren = zhengren;
    }

    public void setZhengrenid(String zhengrenid) {
        this.zhengrenid = zhengrenid;
    }

    /**
     * Static, so it can be built without an outer OtherSongEntity instance; it has the same fields
     * as OtherScoreEntity.CategoryDTO but cannot be assigned to it, so sharing data means copying
     * each field.
     */
    public static class CategoryDTO {

        private String catid;
        private String catname;
        private String modelid;
        /**
         * The only field typed as Object, so callers must check its runtime type before casting;
         * setThumb accepts any value, null included.
         */
        private Object thumb;
        private String url;
        private String catdir;
        private String description;

        public String getCatdir() {
            return catdir;
        }

        public String getCatid() {
            return catid;
        }

        public String getCatname() {
            return catname;
        }

        public String getDescription() {
            return description;
        }

        public String getModelid() {
            return modelid;
        }

        public Object getThumb() {
            return thumb;
        }

        public String getUrl() {
            return url;
        }

        public void setCatdir(String catdir) {
            this.catdir = catdir;
        }

        public void setCatid(String catid) {
            this.catid = catid;
        }

        public void setCatname(String catname) {
            this.catname = catname;
        }

        public void setDescription(String description) {
            this.description = description;
        }

        public void setModelid(String modelid) {
            this.modelid = modelid;
        }

        public void setThumb(Object thumb) {
            this.thumb = thumb;
        }

        public void setUrl(String url) {
            this.url = url;
        }
    }

    /**
     * Static nested type whose fields are all Strings, so unset values read as null; it matches
     * OtherScoreEntity.UserDTO field for field without being the same type.
     */
    public static class UserDTO {

        private String tag;
        private String uid;
        private String username;
        private String avatar;
        private String groupid;
        private String space;
        private String intro;
        /**
         * Kept as text like follow, so numeric comparison requires the caller to parse it and
         * handle null first.
         */
        private String fans;
        private String follow;
        private String modelid;
        private String islock;

        public String getAvatar() {
            return avatar;
        }

        public String getFans() {
            return fans;
        }

        public String getFollow() {
            return follow;
        }

        public String getGroupid() {
            return groupid;
        }

        public String getIntro() {
            return intro;
        }

        public String getIslock() {
            return islock;
        }

        public String getModelid() {
            return modelid;
        }

        public String getSpace() {
            return space;
        }

        public String getTag() {
            return tag;
        }

        public String getUid() {
            return uid;
        }

        public String getUsername() {
            return username;
        }

        public void setAvatar(String avatar) {
            this.avatar = avatar;
        }

        public void setFans(String fans) {
            this.fans = fans;
        }

        public void setFollow(String follow) {
            this.follow = follow;
        }

        public void setGroupid(String groupid) {
            this.groupid = groupid;
        }

        public void setIntro(String intro) {
            this.intro = intro;
        }

        public void setIslock(String islock) {
            this.islock = islock;
        }

        public void setModelid(String modelid) {
            this.modelid = modelid;
        }

        public void setSpace(String space) {
            this.space = space;
        }

        public void setTag(String tag) {
            this.tag = tag;
        }

        /**
         * Affects only this nested uid, not the outer OtherSongEntity.uid.
         */
        public void setUid(String uid) {
            this.uid = uid;
        }

        public void setUsername(String username) {
            this.username = username;
        }
    }
}

/*
 * Holds one record as plain fields: a flat set of mostly String values plus three nested types for
 * a category, a user and a list of pictures. Every method is a direct field read or write with no
 * validation or conversion, so whatever is stored comes back unchanged, including null or empty
 * text. Only num is a primitive, so an unset num reads as 0 while every unset reference reads as
 * null. The nested objects are separate instances, and nothing keeps their values in step with the
 * similarly named top-level fields.
 */
package com.evtetro.dygq.bean.gson.other;

import java.util.List;

public class OtherScoreEntity {

    /**
     * Held as a String, so ids compare by text with equals rather than by numeric value; "07" and
     * "7" count as different.
     */
    private String id;
    /**
     * The only primitive field: it starts at 0, so a value of 0 cannot show whether the field was
     * ever set, and setNum accepts any int, negative included.
     */
    private int num;
    private String author;
    private String jiemuid;
    private String zhuanlanid;
    private String typeid;
    /**
     * Held apart from category.catid; setCatid changes only this field, so the two can disagree
     * and a reader must choose which one to use.
     */
    private String catid;
    private String name;
    private String letter;
    private String diaoshi;
    private String zhengquid;
    private String zhengren;
    private String zhengrenid;
    private String style;
    private String nandu;
    private String speed;
    private String title;
    private String keywords;
    private String description;
    /**
     * A plain String here, while category.thumb is typed as Object, so the two are read
     * differently.
     */
    private String thumb;
    private String paytype;
    private String qupushuxing;
    private String maxcharperpage;
    private String paginationtype;
    private String relation;
    /**
     * Underscored names here and in is_buy and time_signature carry into accessor names such as
     * getIs_original and setTime_signature, so any mapping by name must use these exact spellings.
     */
    private String is_original;
    private String is_buy;
    private String inputtime;
    private String updatetime;
    private String type;
    /**
     * Stored as a String, as are hits1, comments and favorites, so arithmetic needs the caller to
     * parse it and handle null or non-numeric text; compared as strings, "10" sorts before "9"
     * because the first character 1 is less than 9.
     */
    private String hits;
    private String hits1;
    private String comments;
    private String favorites;
    /**
     * Independent of user.uid and user.username; nothing here copies values between the top-level
     * and nested fields.
     */
    private String uid;
    private String username;
    private String time_signature;
    private String url;
    /**
     * Stored as one String with no length limit imposed here, so any splitting for display is left
     * to callers.
     */
    private String content;
    private String template;
    /**
     * Null until setCategory runs, as is user, so callers must check before reading nested fields.
     */
    private CategoryDTO category;
    private UserDTO user;
    /**
     * Null, not an empty list, until setPicture is called, so iteration needs a null check first.
     */
    private List<PictureDTO> picture;

    /**
     * Accessors below are in alphabetical order rather than field order; each only reads or
     * assigns one field, with no validation, trimming or conversion.
     */
    public String getAuthor() {
        return author;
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

    public String getDiaoshi() {
        return diaoshi;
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

    public String getMaxcharperpage() {
        return maxcharperpage;
    }

    public String getName() {
        return name;
    }

    public String getNandu() {
        return nandu;
    }

    public int getNum() {
        return num;
    }

    public String getPaginationtype() {
        return paginationtype;
    }

    public String getPaytype() {
        return paytype;
    }

    public List<PictureDTO> getPicture() {
        return picture;
    }

    public String getQupushuxing() {
        return qupushuxing;
    }

    public String getRelation() {
        return relation;
    }

    public String getSpeed() {
        return speed;
    }

    public String getStyle() {
        return style;
    }

    public String getTemplate() {
        return template;
    }

    public String getThumb() {
        return thumb;
    }

    public String getTime_signature() {
        return time_signature;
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

    public UserDTO getUser() {
        return user;
    }

    public String getUsername() {
        return username;
    }

    public String getZhengquid() {
        return zhengquid;
    }

    public String getZhengren() {
        return zhengren;
    }

    public String getZhengrenid() {
        return zhengrenid;
    }

    public String getZhuanlanid() {
        return zhuanlanid;
    }

    public void setAuthor(String author) {
        this.author = author;
    }

    /**
     * Replaces the whole nested object; it neither copies catid into it nor reads catid from it.
     */
    public void setCategory(CategoryDTO category) {
        this.category = category;
    }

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

    public void setDiaoshi(String diaoshi) {
        this.diaoshi = diaoshi;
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

    public void setMaxcharperpage(String maxcharperpage) {
        this.maxcharperpage = maxcharperpage;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setNandu(String nandu) {
        this.nandu = nandu;
    }

    public void setNum(int num) {
        this.num = num;
    }

    public void setPaginationtype(String paginationtype) {
        this.paginationtype = paginationtype;
    }

    public void setPaytype(String paytype) {
        this.paytype = paytype;
    }

    /**
     * Keeps the exact list passed in, and getPicture returns that same reference, so adding or
     * removing entries through either side changes the list this object holds.
     */
    public void setPicture(List<PictureDTO> picture) {
        this.picture = picture;
    }

    public void setQupushuxing(String qupushuxing) {
        this.qupushuxing = qupushuxing;
    }

    public void setRelation(String relation) {
        this.relation = relation;
    }

    public void setSpeed(String speed) {
        this.speed = speed;
    }

    public void setStyle(String style) {
        this.style = style;
    }

    public void setTemplate(String template) {
        this.template = template;
    }

    public void setThumb(String thumb) {
        this.thumb = thumb;
    }

    public void setTime_signature(String time_signature) {
        this.time_signature = time_signature;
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

    public void setUser(UserDTO user) {
        this.user = user;
    }

    public void setUsername(String username) {
        this.username = username;
    }

    public void setZhengquid(String zhengquid) {
        this.zhengquid = zhengquid;
    }

    public void setZhengren(String zhengren) {
        this.zhengren = zhengren;
    }

    public void setZhengrenid(String zhengrenid) {
        this.zhengrenid = zhengrenid;
    }

    public void setZhuanlanid(String zhuanlanid) {
        this.zhuanlanid = zhuanlanid;
    }

    /**
     * Static, so it can be created without an enclosing OtherScoreEntity instance; it has the same
     * fields as OtherSongEntity.CategoryDTO yet is a distinct type, so moving data between them
     * needs field-by-field copying.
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
     * Static nested type whose fields are all Strings, so each unset field reads as null; its
     * field list matches OtherSongEntity.UserDTO, but the two classes are not interchangeable.
     */
    public static class UserDTO {

        private String tag;
        /**
         * Set separately from the outer uid; setUid here does not affect OtherScoreEntity.uid.
         */
        private String uid;
        private String username;
        private String avatar;
        private String groupid;
        private String space;
        private String intro;
        /**
         * Text like follow, so any numeric comparison requires the caller to parse it and cope
         * with null.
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

        public void setUid(String uid) {
            this.uid = uid;
        }

        public void setUsername(String username) {
            this.username = username;
        }
    }

    /**
     * Static nested type for entries of the outer picture list; neither setter rejects null, so a
     * list element may carry a null url or alt.
     */
    public static class PictureDTO {

        private String url;
        private String alt;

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

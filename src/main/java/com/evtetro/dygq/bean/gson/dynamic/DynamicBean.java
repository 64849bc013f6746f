/*
 * One feed item that implements MultiItemEntity, so a multi-layout list adapter can pick a layout
 * per item from getItemType, which maps the type string to an int code. The nested data field
 * carries the type-specific payload as an ObjectBean, and user carries a PersonBean. Because the
 * class is Serializable, any non-null nested object must also be Serializable, or writing the item
 * fails. Only is_follow, likes and comments have setters, so they are the only fields callers can
 * change after creation.
 */
package com.evtetro.dygq.bean.gson.dynamic;

import com.chad.library.adapter.base.entity.MultiItemEntity;
import com.evtetro.dygq.bean.gson.person.PersonBean;

import java.io.Serializable;

public class DynamicBean implements MultiItemEntity, Serializable {

    private int is_follow;
    private String comments;
    private PersonBean user;
    private String likes;
    private String time;
    private String content;
    /**
     * Drives getItemType, so it must be non-null before the item is asked for its layout.
     */
    private String type;
    private String id;
    /**
     * Which ObjectBean fields are filled varies with type, as the comments in ObjectBean describe.
     */
    private ObjectBean data;
    private String type_title;

    //返回不同布局类型的动态数据
    @Override
    public int getItemType() {
        // A String switch calls hashCode on the value first, so a null type throws
        // NullPointerException rather than reaching default.
        switch (getType()) {
            case "share_url":
            // Labels are grouped by the base kind that remains after any comment_, favorite_,
            // share_ or buy_ prefix, and each group falls through to one return.
            case "news":
            case "comment_news":
            case "favorite_news":
                return 0;
            case "pudan":
            case "qudan":
            case "diantai":
            case "tvji":
            case "zhuanlan":
            case "favorite_diantai":
            case "favorite_tvji":
            case "favorite_pudan":
            case "favorite_qudan":
            case "favorite_zhuanlan":
            case "share_diantai":
            case "share_tvji":
            case "share_pudan":
            case "share_qudan":
            case "share_zhuanlan":
                return 4;
            // For example, "share_song" matches here, falls through past "comment_song", and
            // returns 1.
            case "song":
            case "comment_song":
            case "share_song":
                return 1;
            case "chart":
            case "share_chart":
            case "comment_chart":
                return 2;
            case "video":
            case "comment_video":
            case "share_video":
                return 3;
            case "feed":
            case "diary":
                return 5;
            case "live":
            case "buy_live":
            case "share_live":
                return 6;
            default:
                // Any value not listed returns -1, including prefixed variants missing from the
                // groups above, such as "favorite_song" or "share_feed".
                return -1;

        }
    }

    public String getComments() {
        return comments;
    }

    public String getContent() {
        return content;
    }

    public ObjectBean getData() {
        return data;
    }

    public String getId() {
        return id;
    }

    public int getIs_follow() {
        return is_follow;
    }

    public String getLikes() {
        return likes;
    }

    public String getTime() {
        return time;
    }

    public String getType() {
        return type;
    }

    public String getType_title() {
        return type_title;
    }

    public PersonBean getUser() {
        return user;
    }

    public void setComments(String comments) {
        this.comments = comments;
    }

    public void setIs_follow(int is_follow) {
        this.is_follow = is_follow;
    }

    public void setLikes(String likes) {
        this.likes = likes;
    }
}

/*
 * Ten string fields, exposed through getters only and never assigned inside the class. The class
 * is Serializable and holds only strings, so an instance can be serialized as a whole with no
 * further requirements.
 */
package com.evtetro.dygq.bean.gson.expand;

import java.io.Serializable;

public class ExpandBean implements Serializable {

    private String username;
    private String thumb;
    private String buyer_reward_text;
    private String id;
    private String description;
    private String url;
    /**
     * Stored as text rather than a boolean, so callers must compare its string value instead of
     * testing it directly.
     */
    private String show_avatar;
    /**
     * Separate from buyer_reward_text; each has its own getter, and neither value is derived from
     * the other.
     */
    private String reward_text;
    private String button_text;
    private String course_title;

    public String getButton_text() {
        return button_text;
    }

    public String getBuyer_reward_text() {
        return buyer_reward_text;
    }

    public String getCourse_title() {
        return course_title;
    }

    public String getDescription() {
        return description;
    }

    public String getId() {
        return id;
    }

    public String getReward_text() {
        return reward_text;
    }

    public String getShow_avatar() {
        return show_avatar;
    }

    public String getThumb() {
        return thumb;
    }

    public String getUrl() {
        return url;
    }

    public String getUsername() {
        return username;
    }
}

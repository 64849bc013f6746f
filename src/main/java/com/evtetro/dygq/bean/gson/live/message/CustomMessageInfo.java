/*
 * Holds one chat message: content, sender uid, username, avatar, an id and a time in seconds. The
 * constructor leaves id and time unset.
 */
package com.evtetro.dygq.bean.gson.live.message;

public class CustomMessageInfo {

    private String avatar;

    private String content;

    private String id;

    private String time;

    private String username;

    private String uid;
    public CustomMessageInfo(String msg, String uid, String avatar, String nickName) {
        this.content = msg;
        this.avatar = avatar;
        this.username = nickName;
        this.uid = uid;
    }

    public String getAvatar() {
        return avatar;
    }

    public String getContent() {
        return content;
    }

    public String getId() {
        return id;
    }

    /**
     * On the first call with time null, stores the current epoch time in whole seconds, so
     * 12345678 ms becomes "12345". Later calls return that same stored value.
     */
    public String getTime() {
        if (this.time == null){
            this.time = String.valueOf(System.currentTimeMillis()/1000);
        }
        return this.time;
    }

    public String getUid() {
        return uid;
    }

    public String getUsername() {
        return username;
    }


}

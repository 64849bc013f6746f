/*
 * Holds the text, avatar and nickname of one chat message, together with a MessageType sender
 * category. The class can travel through Java serialization.
 */
package com.evtetro.dygq.bean.gson.live.message;

import java.io.Serializable;

public class CustomMessageBean implements Serializable{

    private String msg;
    private String avatar;
    private String nickName;
    /**
     * The constructor leaves this null, so call setType before relying on getType.
     */
    private MessageType type;

    public CustomMessageBean(String msg, String avatar, String nickName) {
        this.msg = msg;
        this.avatar = avatar;
        this.nickName = nickName;
    }

    public String getAvatar() {
        return avatar;
    }

    public String getMsg() {
        return msg;
    }

    public String getNickName() {
        return nickName;
    }

    public MessageType getType() {
        return type;
    }


    public void setAvatar(String avatar) {
        this.avatar = avatar;
    }

    public void setMsg(String msg) {
        this.msg = msg;
    }

    public void setNickName(String nickName) {
        this.nickName = nickName;
    }

    public void setType(MessageType type) {
        this.type = type;
    }

    /**
     * The constant names are lowercase, so name() and Gson output give strings such as "hosts" or
     * "system".
     */
    public enum MessageType {
        hosts,//主办方
        common,//普通用户
        teacher,//老师
        system//系统消息
    }

}

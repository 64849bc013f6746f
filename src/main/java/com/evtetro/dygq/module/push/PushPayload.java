/*
 * Holds the fields of one push message as PushUtils.parsePushPayload reads them from intent
 * extras; being Serializable, it can be put into an Intent or Bundle as a serializable extra.
 */
package com.evtetro.dygq.module.push;

import java.io.Serializable;

public class PushPayload implements Serializable {

    private String id;
    private String modelId;
    private String typeId;
    private String pushId;
    /**
     * Filled only on vivo devices, from the vivo_push_messageId extra, and null on all others.
     */
    private String messageId;
    private String url;
    private String title;
    private String content;

    public String getId() {
        return id;
    }

    public String getModelId() {
        return this.modelId;
    }

    public String getMessageId() {
        return messageId;
    }

    public String getTypeId() {
        return this.typeId;
    }

    public String getTitle() {
        return this.title;
    }

    public String getContent() {
        return this.content;
    }

    public String getUrl() {
        return url;
    }

    public String getPushId() {
        return pushId;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public void setId(String id) {
        this.id = id;
    }

    public void setMessageId(String messageId) {
        this.messageId = messageId;
    }

    /**
     * Kept as modelId, although the intent extra it comes from is keyed "modelid".
     */
    public void setModelId(String modelid) {
        this.modelId = modelid;
    }

    public void setPushId(String pushId) {
        this.pushId = pushId;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public void setTypeId(String typeid) {
        this.typeId = typeid;
    }

    public void setUrl(String url) {
        this.url = url;
    }

}

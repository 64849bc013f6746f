/*
 * Holds one message record as eight Strings plus one MessageContentBean. Only status and unread
 * have setters, so of its nine fields just those two can be changed through the class's own
 * methods once the object is filled.
 */
package com.evtetro.dygq.bean.gson.message;

public class MessageBean {
    private String messageid;
    private String action;
    private String action2;
    private String type;
    private String status;
    /**
     * unread is a String, not a boolean or int, so callers compare or parse its text; setUnread
     * stores any string, null included, unchecked.
     */
    private String unread;
    private String message_time;
    private String subject;
    private MessageContentBean content;
    public String getStatus() {
        return status;
    }

    public String getUnread() {
        return unread;
    }

    public void setStatus(String status) {
        this.status = status;
    }

    public void setUnread(String unread) {
        this.unread = unread;
    }

    public String getAction() {
        return action;
    }

    public String getAction2() {
        return action2;
    }

    /**
     * Returns the nested content object itself, which is null when unset.
     */
    public MessageContentBean getContent() {
        return content;
    }

    public String getMessage_time() {
        return message_time;
    }

    public String getMessageid() {
        return messageid;
    }

    public String getSubject() {
        return subject;
    }

    public String getType() {
        return type;
    }

}

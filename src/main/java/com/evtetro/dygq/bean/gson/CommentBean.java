/*
 * Data holder for one comment, with its author, display time, text, support value kept as a string
 * and nested replies. Only getters exist except setSupport, so the fields are filled reflectively
 * and only support can change afterwards.
 */
package com.evtetro.dygq.bean.gson;

import com.evtetro.dygq.bean.gson.person.PersonBean;

import java.util.ArrayList;

public class CommentBean {
    private String id;
    private PersonBean user;
    private String frendly_time;
    private String content;
    private String support;
    private ArrayList<ReplyBean> replylist;

    public String getContent() {
        return content;
    }


    public String getFrendly_time() {
        return frendly_time;
    }


    public String getId() {
        return id;
    }


    public ArrayList<ReplyBean> getReplylist() {
        return replylist;
    }

    public String getSupport() {
        return support;
    }

    public PersonBean getUser() {
        return user;
    }

    public void setSupport(String support) {
        this.support = support;
    }
}

/*
 * Holds the content of one message as mostly String fields plus three nested objects of types
 * PersonBean, LiveClassDataBean and ContentBean, each of which may be null when unset. Only
 * content has a setter, so the other fourteen fields cannot be changed through this class's
 * methods.
 */
package com.evtetro.dygq.bean.gson.message;

import com.evtetro.dygq.bean.gson.live.LiveClassDataBean;
import com.evtetro.dygq.bean.gson.person.PersonBean;
import com.evtetro.dygq.bean.gson.recommend.ContentBean;

public class MessageContentBean {
    private String id;
    private String title;
    private String thumb;
    private String modelid;
    private String typeid;
    private PersonBean login_user;
    private String content;
    private String description;
    private LiveClassDataBean live;
    private ContentBean video;
    private String update_title;
    /**
     * update_num and price are Strings, so any arithmetic or comparison needs the caller to parse
     * them first.
     */
    private String update_num;
    private String price;
    private String type;
    private String url;

    public PersonBean getLogin_user() {
        return login_user;
    }

    public String getThumb() {
        return thumb;
    }

    public LiveClassDataBean getLive() {
        return live;
    }

    public String getTypeid() {
        return typeid;
    }

    public ContentBean getVideo() {
        return video;
    }

    public String getId() {
        return id;
    }

    public String getModelid() {
        return modelid;
    }

    public String getDescription() {
        return description;
    }

    public String getPrice() {
        return price;
    }

    public String getContent() {
        return content;
    }

    public String getTitle() {
        return title;
    }

    public String getType() {
        return type;
    }

    public String getUpdate_title() {
        return update_title;
    }

    public String getUpdate_num() {
        return update_num;
    }

    public String getUrl() {
        return url;
    }

    /**
     * Replaces only the text field; the nested objects and the other Strings stay as they were.
     */
    public void setContent(String content) {
        this.content = content;
    }
}

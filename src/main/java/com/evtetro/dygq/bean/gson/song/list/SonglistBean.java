/*
 * Lombok @Data song-list record: id, modelid, title, thumb, uid, url, content and is_original as
 * strings, plus user, tags and a ContentBean list. It is Serializable, which needs every non-null
 * nested object to be serializable too.
 */
package com.evtetro.dygq.bean.gson.song.list;

import com.evtetro.dygq.bean.gson.person.PersonBean;
import com.evtetro.dygq.bean.gson.recommend.ContentBean;
import com.evtetro.dygq.bean.gson.score.TagBean;

import java.io.Serializable;
import java.util.ArrayList;

import lombok.Data;

@Data
public class SonglistBean implements Serializable {
    private String id;
    private String modelid;
    private String title;
    private String thumb;
    private String uid;
    private String url;
    private String content;
    private String is_original;
    private PersonBean user;
    private ArrayList<TagBean> tags;
    private ArrayList<ContentBean> lists;
}

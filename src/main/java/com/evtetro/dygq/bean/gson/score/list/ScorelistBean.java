/*
 * Lombok @Data score-list record with goods, user, tags and three ContentBean lists. It is
 * Serializable, so writing it also needs every non-null nested object to be serializable.
 */
package com.evtetro.dygq.bean.gson.score.list;

import com.evtetro.dygq.bean.gson.person.PersonBean;
import com.evtetro.dygq.bean.gson.recommend.ContentBean;
import com.evtetro.dygq.bean.gson.score.TagBean;
import com.evtetro.dygq.bean.gson.tv.product.ProductBean;

import java.io.Serializable;
import java.util.ArrayList;

import lombok.Data;
import lombok.NoArgsConstructor;

@Data
@NoArgsConstructor
public class ScorelistBean implements Serializable {
    private String id;
    private String title;
    private String thumb;
    private String uid;
    private String url;
    private String content;
    private String is_original;
    private String goodsid;
    private ProductBean goods;
    private PersonBean user;
    private ArrayList<TagBean> tags;
    private ArrayList<ContentBean> lists;
    private ArrayList<ContentBean> pudan_lists;
    private ArrayList<ContentBean> qudan_lists;

    public ScorelistBean(String id, String title, String thumb) {
        this.id = id;
        this.title = title;
        this.thumb = thumb;
    }
}

/*
 * Gathers the data for one index screen: tabs, latest content, user counts, gallery, two
 * recommendation groups, two live lists and a MyInfo block. MyInfo wraps viewing history and two
 * MyVideo lists. Each MyVideo reports a list item type derived from its goods type id. Only
 * lives1, lives2 and myinfo have setters; the other fields are read-only and stay null unless
 * filled reflectively.
 */
package com.evtetro.dygq.bean.gson.score.index;

import com.chad.library.adapter.base.entity.MultiItemEntity;
import com.evtetro.dygq.bean.gson.RowData;
import com.evtetro.dygq.bean.gson.gallery.GalleryBean;
import com.evtetro.dygq.bean.gson.index.TapBean;
import com.evtetro.dygq.bean.gson.person.PersonCountBean;
import com.evtetro.dygq.bean.gson.recommend.ContentBean;
import com.evtetro.dygq.bean.gson.tv.product.ProductBean;
import com.evtetro.dygq.bean.gson.tv.program.ProgramBean;

import java.util.ArrayList;

import lombok.Data;

public class ScoreIndexBean {
    private ArrayList<TapBean> tap;
    //最新资讯
    private ArrayList<ContentBean> lastest;
    private MyInfo myinfo;
    //用户信息
    private PersonCountBean user;
    //画廊
    private ArrayList<GalleryBean> gallery;
    private ArrayList<RecommendBean> trump_tv;
    //推荐数据
    private ArrayList<RecommendBean> recommend;
    //直播数据1
    private ArrayList<ProductBean> lives1;
    //直播数据2
    private ArrayList<ProductBean> lives2;

    public ArrayList<GalleryBean> getGallery() {
        return gallery;
    }

    public ArrayList<ContentBean> getLastest() {
        return lastest;
    }

    public ArrayList<ProductBean> getLives1() {
        return lives1;
    }

    public ArrayList<ProductBean> getLives2() {
        return lives2;
    }

    public MyInfo getMyinfo() {
        return myinfo;
    }

    public ArrayList<RecommendBean> getRecommend() {
        return recommend;
    }

    public ArrayList<TapBean> getTap() {
        return tap;
    }

    public ArrayList<RecommendBean> getTrump_tv() {
        return trump_tv;
    }

    public PersonCountBean getUser() {
        return user;
    }

    /**
     * These three setters let callers replace one part after the object is built, for example
     * swapping lives1 without touching the other lists.
     */
    public void setLives1(ArrayList<ProductBean> lives1) {
        this.lives1 = lives1;
    }

    public void setLives2(ArrayList<ProductBean> lives2) {
        this.lives2 = lives2;
    }

    public void setMyinfo(MyInfo myinfo) {
        this.myinfo = myinfo;
    }

    @Data
    public static class MyVideo implements MultiItemEntity {
        private String total;
        private ProductBean goods;
        private ContentBean live;

        /**
         * Item type by the goods type id; 0 when there is no goods or the type is unknown.
         */
        @Override
        public int getItemType() {
            if (goods != null) {
                // The constant is on the left, so a null type id falls through to 0 instead of
                // throwing. For example, goods with type id "202" yields 2, and "999" yields 0.
                if ("152".equals(goods.getTypeid())) {
                    return 1;
                } else if ("202".equals(goods.getTypeid())) {
                    return 2;
                } else if ("236".equals(goods.getTypeid())) {
                    return 3;
                }
            }
            return 0;
        }
    }

    @Data
    public static class MyInfo {
        /*历史观看*/
        private RowData<ProgramBean> history;
        private RowData<MyVideo> livelist;
        private RowData<MyVideo> videolist;
    }
}

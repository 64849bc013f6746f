/*
 * Gathers lists of several other bean types together with a logo string, a bulletin list and a
 * lives list, storing and returning references with no logic of its own.
 */
package com.evtetro.dygq.bean.gson.index;

import com.evtetro.dygq.bean.gson.gallery.GalleryBean;
import com.evtetro.dygq.bean.gson.score.index.RecommendBean;
import com.evtetro.dygq.bean.gson.tv.product.ProductBean;

import java.util.ArrayList;
import java.util.List;

public class IndexBean {
    /**
     * tap, gallery, lives1, lives2, recommend and trump_tv have getters but no setters in this
     * class, so they stay null unless written by some means other than these methods.
     */
    private ArrayList<TapBean> tap;
    private ArrayList<GalleryBean> gallery;
    private ArrayList<ProductBean> lives1;
    private ArrayList<ProductBean> lives2;
    private ArrayList<MoreListBean> recommend;
    private ArrayList<RecommendBean> trump_tv;
    private String logo;
    private List<Bulletin> bulletin;
    private List<ProductBean> lives;

    public List<Bulletin> getBulletin() {
        return bulletin;
    }

    public void setBulletin(List<Bulletin> bulletin) {
        this.bulletin = bulletin;
    }

    public ArrayList<GalleryBean> getGallery() {
        return gallery;
    }

    public List<ProductBean> getLives() {
        return lives;
    }

    /**
     * lives is typed List while lives1 and lives2 are ArrayList, so this setter accepts any List
     * implementation and the getter may return one that is not an ArrayList.
     */
    public void setLives(List<ProductBean> lives) {
        this.lives = lives;
    }

    public ArrayList<ProductBean> getLives1() {
        return lives1;
    }

    public ArrayList<ProductBean> getLives2() {
        return lives2;
    }

    public String getLogo() {
        return logo;
    }

    public void setLogo(String logo) {
        this.logo = logo;
    }

    public ArrayList<TapBean> getTap() {
        return tap;
    }

    public ArrayList<RecommendBean> getTrump_tv() {
        return trump_tv;
    }

    public ArrayList<MoreListBean> getRecommend() {
        return recommend;
    }

}

/*
 * Groups two TypeRecommendBean values, jiemu and video, in package-private fields that have
 * getters only.
 */
package com.evtetro.dygq.bean.gson.tv.list;

public class TvTypeListBean {
    TypeRecommendBean jiemu;
    TypeRecommendBean video;

    public TypeRecommendBean getJiemu() {
        return jiemu;
    }

    public TypeRecommendBean getVideo() {
        return video;
    }
}

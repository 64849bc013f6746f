/*
 * Fixes getItemType to 3; TvContent, ScoreContent and SongContent return 0, 1 and 2.
 */
package com.evtetro.dygq.bean.gson.space;

import com.evtetro.dygq.bean.gson.recommend.ContentBean;

public class ArticleContent extends ContentBean {
    @Override
    public int getItemType() {
        return 3;
    }
}

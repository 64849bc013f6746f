/*
 * Fixes getItemType to 2; TvContent, ScoreContent and ArticleContent return 0, 1 and 3.
 */
package com.evtetro.dygq.bean.gson.space;

import com.evtetro.dygq.bean.gson.recommend.ContentBean;

public class SongContent extends ContentBean {
    @Override
    public int getItemType() {
        return 2;
    }
}

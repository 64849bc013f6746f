/*
 * Fixes getItemType to 0; ScoreContent, SongContent and ArticleContent return 1, 2 and 3.
 */
package com.evtetro.dygq.bean.gson.space;

import com.evtetro.dygq.bean.gson.recommend.ContentBean;

public class TvContent extends ContentBean {
    @Override
    public int getItemType() {
        return 0;
    }
}

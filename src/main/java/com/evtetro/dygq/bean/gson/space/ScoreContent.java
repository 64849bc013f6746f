/*
 * Fixes getItemType to 1; TvContent, SongContent and ArticleContent return 0, 2 and 3.
 */
package com.evtetro.dygq.bean.gson.space;

import com.evtetro.dygq.bean.gson.recommend.ContentBean;

public class ScoreContent extends ContentBean {
    @Override
    public int getItemType() {
        return 1;
    }
}

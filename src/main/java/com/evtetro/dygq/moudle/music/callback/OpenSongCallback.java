/*
 * Purchase-check callback for one song id. When payment is needed it shows a buy dialog for that
 * song's product; when playback is free it fetches the song and plays it, optionally opening the
 * player screen.
 */
package com.evtetro.dygq.moudle.music.callback;

import android.content.Context;

import com.evtetro.dygq.bean.gson.song.content.SongBean;
import com.evtetro.dygq.bean.gson.tv.product.ProductBean;
import com.evtetro.dygq.util.LogUtils;
import com.evtetro.dygq.moudle.music.SongPlaybackController;

import java.util.Map;

public class OpenSongCallback implements PurchaseCallback {
    String songid;
    Context context;
    boolean openMusicShow;

    /**
     * This constructor defaults to opening the player screen on playback.
     */
    public OpenSongCallback(Context context, String songid) {
        this.context = context;
        this.songid = songid;
        openMusicShow = true;
    }

    public OpenSongCallback(Context context, String songid, boolean openMusicShow) {
        this.context = context;
        this.songid = songid;
        this.openMusicShow = openMusicShow;
    }

    public void onBuy(Map<String, ProductBean> productBeans) {
        LogUtils.log("onBuy");
        // The product key is the song id plus "-12", so "88" becomes "88-12"; a missing key passes
        // null to showBuyDialog.
        ProductBean productBean = productBeans.get(songid + "-12");
        SongPlaybackController.showBuyDialog(context, productBean);
    }

    public void onFree(boolean becauseDownloaded) {
        // becauseDownloaded is not read, and a null fetch result plays nothing.
        SongPlaybackController.fetchSongInfo(context, songid, new SongPlaybackController.SongCallback() {
            @Override
            public void onSongLoaded(SongBean songData) {
                if (songData != null) {
                    SongPlaybackController.playSong(context, songData, openMusicShow);
                }
            }
        });
    }
}

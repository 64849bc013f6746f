/*
 * Purchase-check callback that, like OpenSongCallback, shows a buy dialog keyed by the song id
 * plus "-12" when payment is needed. When playback is free it fetches the song, then on a new
 * thread opens and closes the song's music URL as a probe before queuing that one song in
 * MusicService. If the probe throws, it returns to IndexActivity and closes MusicShowActivity.
 */
package com.evtetro.dygq.moudle.music.callback;

import android.content.Context;

import com.evtetro.dygq.activity.IndexActivity;
import com.evtetro.dygq.activity.MusicShowActivity;
import com.evtetro.dygq.app.MyApp;
import com.evtetro.dygq.app.manager.ActivityStack;
import com.evtetro.dygq.bean.gson.song.content.SongBean;
import com.evtetro.dygq.bean.gson.tv.product.ProductBean;
import com.evtetro.dygq.moudle.music.MusicService;
import com.evtetro.dygq.moudle.music.SongPlaybackController;

import java.io.InputStream;
import java.net.URL;
import java.util.ArrayList;
import java.util.Map;

public class SongBuyCallback implements PurchaseCallback {
    Context context;
    String songId;

    public SongBuyCallback(Context context, String songid) {
        this.context = context;
        songId = songid;
    }

    public void onBuy(Map<String, ProductBean> products) {
        // A song id with no matching "-12" product passes null to showBuyDialog.
        ProductBean productBean = products.get(songId + "-12");
        SongPlaybackController.showBuyDialog(context, productBean);
    }

    public void onFree(boolean becauseDownloaded) {
        SongPlaybackController.fetchSongInfo(context, songId, new SongPlaybackController.SongCallback() {
            @Override
            public void onSongLoaded(SongBean song) {
                if (song != null) {
                    // The network probe runs off the calling thread, and each onFree call starts
                    // its own thread.
                    new Thread() {
                        public void run() {
                            super.run();
                            try {
                                // Opening the stream is only a probe, since nothing is read; a
                                // malformed URL or any I/O error goes to the catch block.
                                URL url = new URL(SongPlaybackController.getMusicPath(context, songId));
                                InputStream inputStream = url.openStream();
                                inputStream.close();
                                if (song != null) {
                                    ArrayList<SongBean> songs = new ArrayList<>();
                                    songs.add(song);
                                    // The album info is set to false and nulls because the queue
                                    // built here holds just this one song, started at index 0.
                                    MyApp.setAlbumInfo(false, null, null, null, null);
                                    MusicService.playSongs(context, songs, 0);
                                } else {
                                    if (!ActivityStack.hasActivity(IndexActivity.class)) {
                                        IndexActivity.launch(context);
                                    }
                                    ActivityStack.finishFirst(MusicShowActivity.class);
                                }
                            } catch (Exception e) {
                                // IndexActivity is launched only when it is not already on the
                                // stack, which avoids a duplicate; then the first
                                // MusicShowActivity is finished.
                                if (!ActivityStack.hasActivity(IndexActivity.class)) {
                                    IndexActivity.launch(context);
                                }
                                ActivityStack.finishFirst(MusicShowActivity.class);
                            }
                        }
                    }.start();
                }
            }
        });
    }
}

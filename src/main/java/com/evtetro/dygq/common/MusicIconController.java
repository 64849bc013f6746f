/*
 * Controls a music icon on a BaseActivity. bind attaches the click handler and loads the idle and
 * playing drawables, and startAnimation and stopAnimation switch the icon between them. A click
 * opens MusicShowActivity when MyApp.currentSong is set; otherwise it resumes the last queue saved
 * in LastSongStore, or, if none is saved, fetches a list from the content API and plays its first
 * item. bind must run first, because the animation methods do nothing while no icon is bound.
 */
package com.evtetro.dygq.common;

import android.graphics.drawable.AnimationDrawable;
import android.graphics.drawable.Drawable;
import android.view.View;
import android.widget.ImageView;

import com.evtetro.dygq.activity.MusicShowActivity;
import com.evtetro.dygq.app.ApiUrls;
import com.evtetro.dygq.app.MyApp;
import com.evtetro.dygq.app.activity.BaseActivity;
import com.evtetro.dygq.bean.gson.recommend.ContentBean;
import com.evtetro.dygq.bean.gson.song.content.SongBean;
import com.evtetro.dygq.bean.gson.song.list.SongDataBean;
import com.evtetro.dygq.bean.gson.song.list.SonglistBean;
import com.evtetro.dygq.util.CommonUtil;
import com.evtetro.dygq.util.LogUtils;
import com.evtetro.dygq.moudle.music.SongPlaybackController;
import com.evtetro.dygq.prefs.LastSongStore;
import com.evtetro.dygq.util.okgo.FileDownloader;
import com.evtetro.dygq.util.okgo.OkgoUtils;
import com.google.gson.Gson;
import com.lzy.okgo.cache.CacheMode;

import java.util.ArrayList;

public class MusicIconController {
    /**
     * This is non-null only while the playing animation runs; startAnimation checks it to avoid
     * restarting, and stopAnimation clears it.
     */
    AnimationDrawable animation;
    private ImageView musicIcon;
    private Drawable playDrawable;
    private Drawable idleDrawable;
    private final BaseActivity activity;

    public MusicIconController(BaseActivity activity) {
        this.activity = activity;
    }

    public void onIconClick() {
        if (MyApp.currentSong == null) {
            LastSongStore store = new LastSongStore(activity);
            SongBean laststoresong = store.getSong();
            ArrayList<SongBean> storesongsList = store.getSongs();
            if (
                laststoresong != null &&
                    storesongsList != null &&
                    storesongsList.size() > 0
            ) {
                boolean isRadio = store.isRadio();
                String albumTitle = store.getAlbumTitle();
                String albumId = store.getAlbumId();
                String albumThumb = store.getAlbumThumb();
                String albumPage = store.getAlbumUrl();
                // Finds the saved song's index in the saved queue by id; if the id is absent,
                // lastpos stays -1 and the click does nothing.
                int lastpos = -1;
                for (int pos = 0; pos < storesongsList.size(); pos++) {
                    SongBean curSong = storesongsList.get(pos);
                    if (curSong.getId().equals(laststoresong.getId())) {
                        lastpos = pos;
                        break;
                    }
                }
                if (lastpos != -1) {
                    //上次关闭的歌曲
                    SongPlaybackController.playAlbumSongs(this.activity, storesongsList, lastpos, isRadio, albumTitle, albumId, albumThumb, albumPage);
                }
            } else {
                // With no saved queue, one fixed content list is requested from the API instead.
                String url = ApiUrls.contentDataUrl() + "&modelid=46&id=625&flag=casual";
                LogUtils.log("url:" + url);
                // With REQUEST_FAILED_READ_CACHE, OkGo tries the network first and falls back to a
                // cached response; a failure with no cache reaches the empty onFailure and nothing
                // plays.
                OkgoUtils.requestGet(activity, url, new FileDownloader.DownloadCallback() {
                    @Override
                    public void onResponse(String result) throws Exception {
                        Gson gson = new Gson();
                        SongDataBean currentGson = gson.fromJson(result, SongDataBean.class);
                        if (currentGson != null && CommonUtil.isValidString(currentGson.getError())) {
                            // An error field of "0" marks success; any other value, a null data
                            // block or an empty list plays nothing.
                            if (currentGson.getError().equals("0")) {
                                SonglistBean songlistBean = currentGson.getData();
                                if (songlistBean != null) {
                                    ArrayList<ContentBean> songBeans = songlistBean.getLists();
                                    if (
                                        songBeans != null
                                            && songBeans.size() > 0
                                    ) {
                                        // Playback starts at index 0, a modelid of "48" marks the
                                        // list as radio, and no album page URL is passed.
                                        SongPlaybackController.playAlbumContents(activity, songBeans, 0, "48".equals(songlistBean.getModelid()), songlistBean.getTitle(), songlistBean.getId(), songlistBean.getThumb(), null);
                                    }
                                }
                            }
                        }
                    }

                    @Override
                    public void onFailure(Exception e) {
                    }
                }, CacheMode.REQUEST_FAILED_READ_CACHE, "suibian");
            }
        } else {
            MusicShowActivity.start(activity);
        }
    }

    public void bind(ImageView mMusicIcon, final int musicimgres, int playimgres) {
        musicIcon = mMusicIcon;
        mMusicIcon.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                onIconClick();
            }
        });
        // playimgres must be an animation-list drawable, because startAnimation casts the
        // displayed drawable to AnimationDrawable.
        idleDrawable = activity.getResources().getDrawable(musicimgres);
        playDrawable = activity.getResources().getDrawable(playimgres);
        // The initial icon state comes from MyApp.isPlaying, so a freshly bound icon matches
        // current playback.
        if (MyApp.isPlaying) {
            startAnimation();
        } else {
            stopAnimation();
        }
    }

    public void startAnimation() {
        if (musicIcon != null && animation == null) {
            //开始动画
            musicIcon.setImageDrawable(playDrawable);
            animation = (AnimationDrawable) musicIcon.getDrawable();
            // AnimationDrawable.start does nothing while the animation is already running, so
            // stopping first makes it restart from the first frame.
            animation.stop();
            animation.start();
        }
    }

    public void stopAnimation() {
        if (musicIcon != null) {
            //停止动画
            if (animation != null) {
                animation.stop();
                animation = null;
            }
            // Whenever an icon is bound it reverts to the idle drawable, even if no animation was
            // running.
            musicIcon.setImageDrawable(idleDrawable);
        }
    }
}

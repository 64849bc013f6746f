/*
 * Base class for the app's top bars: a LinearLayout that can extend under the status bar, forces
 * its own height, animates a music icon to show playback, and turns a quick double tap into a
 * scroll to the top. Subclasses inflate their layout and call initPlay with their icon and
 * drawables. The icon then calls a registered OnMusicClickListener or doPlay. doPlay resumes the
 * last played list, fetches a default list, or opens the player screen. The host context must be a
 * BaseActivity, because doPlay casts it when starting playback.
 */
package com.evtetro.dygq.ui.self.topbar;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.drawable.AnimationDrawable;
import android.graphics.drawable.Drawable;
import android.os.Build;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;

import com.evtetro.dygq.R;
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

public class Topbar extends LinearLayout {

    public ImageView mMusicIcon;

    /**
     * Animation currently running on the icon. A non-null value means play() has already started
     * it.
     */
    AnimationDrawable anim;

    Drawable musicimg, mPlayDrawable;

    /**
     * 是否匹配statusbar的高度
     */
    private boolean isImmersion = false;

    /**
     * Bar height in pixels without any status-bar padding. immersion() changes it for the
     * orientation.
     */
    private int height = (int) getResources().getDimension(R.dimen.p45);

    OnMusicClickListener mMusicClickListener;

    RecyclerView mListView;

    private int count;

    private long firstClick;

    private long lastClick;

    OnDoubleListener mListener;

    public Topbar(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        TypedArray typedArray = context
                .obtainStyledAttributes(attrs, R.styleable.Topbar);
        isImmersion = typedArray.getBoolean(R.styleable.Topbar_tb1_immersion, true);

        // Drawables from attributes. initPlay overwrites both with the resources it is given.
        musicimg = typedArray
                .getDrawable(R.styleable.Topbar_tb3_musicIcon);

        mPlayDrawable = typedArray
                .getDrawable(R.styleable.Topbar_tb4_playIcon);
        typedArray.recycle();

        // Immersion defaults to on, then is kept only on Lollipop and later. In that case the bar
        // is padded down by the status bar height.
        isImmersion = isImmersion && Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP;

        if (isImmersion) {
            setPadding(0, getStatusBarHeight(), 0, 0);
        }
    }

    public void doPlay() {
        // When nothing is playing, the last stored list is resumed at the stored song, found by
        // matching ids. If a list exists but the song is not in it, the method returns without
        // playing or fetching anything.
        if (MyApp.currentSong == null) {
            LastSongStore lastSongStore = new LastSongStore(getContext());
            SongBean song = lastSongStore.getSong();
            ArrayList<SongBean> songs = lastSongStore.getSongs();
            if (song != null && songs != null && songs.size() > 0) {
                boolean isRadio = lastSongStore.isRadio();
                String albumTitle = lastSongStore.getAlbumTitle();
                String albumId = lastSongStore.getAlbumId();
                String albumThumb = lastSongStore.getAlbumThumb();
                String albumUrl = lastSongStore.getAlbumUrl();
                int currentId = -1;
                for (int i = 0; i < songs.size(); i++) {
                    SongBean tmp = songs.get(i);
                    if (tmp.getId().equals(song.getId())) {
                        currentId = i;
                        break;
                    }
                }
                if (currentId != -1) {
                    SongPlaybackController.playAlbumSongs((BaseActivity) getContext(), songs,
                            currentId, isRadio, albumTitle, albumId, albumThumb, albumUrl);
                    return;
                }
                return;
            }
            // When no list is stored, a fixed list is fetched. The cache mode falls back to a
            // cached copy when the request fails.
            String url = ApiUrls.contentDataUrl() + "&modelid=46&id=625&flag=casual";
            LogUtils.log("url:" + url);
            OkgoUtils.requestGet(getContext(), url, new FileDownloader.DownloadCallback() {
                @Override
                public void onResponse(String result) throws Exception {
                    SongDataBean songDataBean = new Gson().fromJson(result, SongDataBean.class);
                    // Plays from the first entry only when the error field equals "0" and the list
                    // is non-empty. Any other response, or a failed request, is ignored.
                    if (songDataBean != null && CommonUtil.isValidString(songDataBean.getError()) && songDataBean.getError().equals("0")) {
                        SonglistBean songlistBean = songDataBean.getData();
                        if (songlistBean == null) {
                            return;
                        }
                        ArrayList<ContentBean> contents = songlistBean.getLists();
                        if (contents == null || contents.size() <= 0) {
                            return;
                        }
                        SongPlaybackController.playAlbumContents((BaseActivity) Topbar.this.getContext(), contents, 0,
                                "48".equals(songlistBean.getModelid()), songlistBean.getTitle(),
                                songlistBean.getId(), songlistBean.getThumb(), null);
                    }
                }

                @Override
                public void onFailure(Exception e) {
                }
            }, CacheMode.REQUEST_FAILED_READ_CACHE, "suibian");
        } else {

            // A song is already loaded, so the tap opens the player screen instead.
            MusicShowActivity.start(getContext());
        }

    }

    /**
     * Looks up the platform status_bar_height dimension and returns 0 when it is not found.
     */
    public int getStatusBarHeight() {
        int result = 0;
        int resourceId = getResources().getIdentifier("status_bar_height",
                "dimen", "android");
        if (resourceId > 0) {
            result = getResources().getDimensionPixelSize(resourceId);
        }
        return result;
    }

    /**
     * 按传入的横竖屏状态调整顶部留白和高度，不自动判断
     */
    public void immersion(boolean onPortraitMode) {
        // Landscape always turns immersion off. Portrait keeps it only on Lollipop and later.
        if (onPortraitMode) {
            isImmersion = onPortraitMode && Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP;
        } else {
            isImmersion = false;
        }

        if (isImmersion) {
            setPadding(0, getStatusBarHeight(), 0, 0);
            height = getResources().getDimensionPixelOffset(R.dimen.p45);
        } else {
            // Without immersion, portrait has no top padding and the base height. Landscape adds
            // p10 as top padding and the same amount to the height, so the content area stays p45
            // tall.
            if (onPortraitMode) {
                setPadding(0, 0, 0, 0);
                height = getResources().getDimensionPixelOffset(R.dimen.p45);
            } else {
                setPadding(0, getResources().getDimensionPixelOffset(R.dimen.p10), 0, 0);
                height = getResources().getDimensionPixelOffset(R.dimen.p45) +
                        getResources().getDimensionPixelOffset(R.dimen.p10);
            }
        }

        invalidate();
    }

    public void initPlay(ImageView imageView, int musicimgres, int playimgres) {
        mMusicIcon = imageView;
        mMusicIcon.setOnClickListener(new OnClickListener() {

            @Override
            public void onClick(View v) {
                if (mMusicClickListener != null) {
                    mMusicClickListener.onMusicClick();
                } else {
                    doPlay();
                }
            }
        });
        // Both icon drawables come from the given resources, replacing any set from attributes.
        // MyApp.isPlaying then decides which one shows.
        musicimg = getResources().getDrawable(musicimgres);
        mPlayDrawable = getResources().getDrawable(playimgres);

        if (MyApp.isPlaying) {
            play();
        } else {
            stop();
        }
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // The height is forced exactly, whatever the parent asks. For example, with a height of 90
        // px and a 63 px status bar, an immersive bar measures 153 px, covering the top padding
        // plus the bar.
        int measureSpec = MeasureSpec.makeMeasureSpec(isImmersion ? height
                + getStatusBarHeight() : height, MeasureSpec.EXACTLY);
        super.onMeasure(widthMeasureSpec, measureSpec);
    }

    public void play() {
        // Runs only when no animation is held, so repeated calls do not restart it. mPlayDrawable
        // must be an AnimationDrawable for the cast to work. Calling stop then start begins from
        // the first frame.
        if (mMusicIcon != null && anim == null) {
            mMusicIcon.setImageDrawable(mPlayDrawable);
            anim = (AnimationDrawable) mMusicIcon.getDrawable();
            anim.stop();
            anim.start();
        }
    }

    public void stop() {
        if (mMusicIcon != null) {
            // Clearing anim lets the next play() start a fresh animation.
            if (anim != null) {
                anim.stop();
                anim = null;
            }
            mMusicIcon.setImageDrawable(musicimg);
        }
    }

    public void setMusicClickListener(OnMusicClickListener listener) {
        mMusicClickListener = listener;
    }

    public void setListView(RecyclerView listView) {
        mListView = listView;
    }

    public void setDoubleClickListener(OnDoubleListener listener) {
        mListener = listener;
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        super.onTouchEvent(event);
        // Trace: taps at 0 and 200 ms give count 2 and trigger the scroll. A third tap at 250 ms
        // only raises count to 3. A tap at 400 ms is more than 300 ms after the first, so count
        // resets and it becomes a new first tap.
        if (event.getAction() == MotionEvent.ACTION_DOWN) {
            // 距第一次点击超过300ms则重新计数
            if (firstClick != 0 && System.currentTimeMillis() - firstClick > 300) {
                count = 0;
            }
            count++;
            if (count == 1) {
                firstClick = System.currentTimeMillis();
            } else if (count == 2) {
                lastClick = System.currentTimeMillis();
                // A double-tap listener takes priority. Otherwise the attached RecyclerView jumps
                // to position 0.
                if (mListener != null) {
                    mListener.onSlipeToTop();
                } else if (mListView != null) {
                    mListView.scrollToPosition(0);
                }
            }
        }
        // Always consumes the touch, so the later events of the gesture keep arriving here.
        return true;
    }

    /**
     * 音乐播放点击监听事件
     */
    public interface OnMusicClickListener {
        void onMusicClick();
    }

    public interface OnDoubleListener {
        void onSlipeToTop();
    }
}

/*
 * Shows the current song's title, artist, cover, ad and action buttons in the music box, and keeps
 * the like, download, speed and comment-count controls in step with events. setSong stores the
 * song, and refreshSongInfo applies it only while the fragment is resumed and only once per song
 * id. Taps on the like button call the collect API, and a successful call sends an ADD_COLLECT or
 * DELETE_COLLECT broadcast whose action string handleIntent also handles to flip isLoved and the
 * icon. EventBus subscribers update the spinning cover on playback state, open or relabel the
 * speed control, and show the comment count.
 */
package com.evtetro.dygq.fragment.musicbox;

import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.evtetro.dygq.R;
import com.evtetro.dygq.activity.LoginActivityV1;
import com.evtetro.dygq.activity.MusicShowActivity;
import com.evtetro.dygq.activity.SplitPosterShareActivity;
import com.evtetro.dygq.bean.gson.DataBean;
import com.evtetro.dygq.bean.gson.ResultBean;
import com.evtetro.dygq.bean.gson.UserBean;
import com.evtetro.dygq.bean.gson.song.content.MusicSpeedBean;
import com.evtetro.dygq.bean.gson.song.content.SongBean;
import com.evtetro.dygq.util.CommonUtil;
import com.evtetro.dygq.dialog.PointToastDialog;
import com.evtetro.dygq.event.CountIdPair;
import com.evtetro.dygq.helper.thumb.SpinningThumb;
import com.evtetro.dygq.k.warn.WarnHelper;
import com.evtetro.dygq.module.download.DownloadUtils;
import com.evtetro.dygq.moudle.music.MusicEvent;
import com.evtetro.dygq.moudle.music.SongPlaybackController;
import com.evtetro.dygq.request.FollowCollectApi;
import com.evtetro.dygq.user.UserDao;
import com.evtetro.dygq.util.okgo.FileDownloader;
import com.evtetro.dygq.ui.ad.ContentAdView;
import com.evtetro.dygq.ui.self.dialog.song.MusicSpeedDialog;
import com.evtetro.dygq.ui.self.dialog.song.SongActionDialog;
import com.google.gson.Gson;

import de.hdodenhof.circleimageview.CircleImageView;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;
import org.json.JSONArray;

public class SongFragment extends MusicBoxBaseFragment {
    private TextView titleText;
    private TextView authorText;
    private CircleImageView thumbImage;
    private SpinningThumb coverLoader;
    private View loveLayout;
    private View downloadLayout;
    private View commentLayout;
    private View moreLayout;
    private TextView commentText;
    private TextView speedText;
    private TextView downloadText;
    private ImageView loveImage;
    private ImageView downloadImage;
    private ImageView speedImage;
    private View speedLayout;
    private ContentAdView adView;//广告布局
    private SongActionDialog actionDialog = null;
    private MusicSpeedDialog speedDialog = null;
    /**
     * Song last passed to setSong; every handler reads it and does nothing song-specific while it
     * is null.
     */
    private SongBean songBean;

    /**
     * A single listener is shared by the like, comment, more and speed buttons, and every tap is
     * ignored unless the host activity is a MusicShowActivity.
     */
    public View.OnClickListener clickListener = new View.OnClickListener() {
        @Override
        public void onClick(View view) {
            if (activity != null && (activity instanceof MusicShowActivity)) {
                MusicShowActivity sonActivity = (MusicShowActivity) activity;
                switch (view.getId()) {
                    case R.id.lovelayout:
                        toggleLove();
                        break;
                    case R.id.speedlayout:
                        // The speed button asks the music service for the current speed; the
                        // speed dialog itself is opened from musicSpeedChange.
                        SongPlaybackController.stopPlayback(activity, true);
                        break;
                    case R.id.commentlayout:
                        sonActivity.showComment();
                        break;
                    case R.id.morelayout:
                        if (songBean != null) {
                            // Any earlier action dialog is dismissed before a new one is built, so
                            // at most one stays on screen.
                            if (actionDialog != null) {
                                actionDialog.dismiss();
                                actionDialog = null;
                            }
                            actionDialog = new SongActionDialog((MusicShowActivity) activity);
                            actionDialog.show(songBean);
                        }
                        break;
                }
            }
        }
    };


    /**
     * Arguments are an empty Bundle; the song is supplied later through setSong, not through
     * arguments.
     */
    public static SongFragment newInstance() {
        Bundle bundle = new Bundle();
        SongFragment fragment = new SongFragment();
        fragment.setArguments(bundle);
        return fragment;
    }


    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // A rootView kept from an earlier onCreateView is reused rather than inflated again.
        if (rootView == null) {
            rootView = inflater.inflate(R.layout.fragment_music_box_song, container, false);
        }
        // Runs on every onCreateView, so fields and listeners are bound again even when rootView
        // was reused.
        initViews();
        return rootView;
    }

    private void initViews() {
        authorText = rootView.findViewById(R.id.author);
        titleText = rootView.findViewById(R.id.name);
        thumbImage = rootView.findViewById(R.id.thumb);
        // The spinning cover helper wraps thumbImage and is driven by doMusic.
        coverLoader = new SpinningThumb(activity, thumbImage);
        loveLayout = rootView.findViewById(R.id.lovelayout);
        downloadLayout = rootView.findViewById(R.id.downloadlayout);
        commentLayout = rootView.findViewById(R.id.commentlayout);
        moreLayout = rootView.findViewById(R.id.morelayout);
        speedLayout = rootView.findViewById(R.id.speedlayout);
        loveImage = rootView.findViewById(R.id.loveimg);
        downloadImage = rootView.findViewById(R.id.downloadimg);
        speedImage = rootView.findViewById(R.id.speedimg);
        speedText = rootView.findViewById(R.id.speedtext);
        downloadText = rootView.findViewById(R.id.downloadtext);
        commentText = rootView.findViewById(R.id.commenttext);
        adView = rootView.findViewById(R.id.content_ad);

        // Ad area is laid out as a square through the "h,1:1" ratio.
        adView.setDimensionRatio("h,1:1");
        adView.setType(0);

        // The download button gets no listener here; DownloadUtils.setupSongDownloadButton
        // receives downloadLayout in updateDownloadIcon.
        loveLayout.setOnClickListener(clickListener);
        commentLayout.setOnClickListener(clickListener);
        moreLayout.setOnClickListener(clickListener);
        speedLayout.setOnClickListener(clickListener);
    }

    /**
     * 喜欢
     */
    boolean isLoved = false;

    /**
     * 收藏
     */
    public void toggleLove() {
        // Nothing happens without a song; without a logged-in user with a valid uid the login
        // screen opens instead of any request.
        if (songBean != null) {
            final String myId = songBean.getId();
            UserBean user = UserDao.loadCurrentUser(activity);
            if (user != null && CommonUtil.isValidString(user.getUid())) {
                // The like button stays disabled until either callback of the request runs, which
                // blocks double taps while a call is in flight.
                loveLayout.setEnabled(false);
                //处于喜欢状态，只能取消喜欢
                if (isLoved) {
                    FollowCollectApi.confirmRemoveCollect(activity, myId, "12", new FileDownloader.DownloadCallback() {
                        @Override
                        public void onFailure(Exception e) {
                            loveLayout.setEnabled(true);
                            // A failure whose message contains the R.string.cancle text is silent;
                            // any other failure shows a toast.
                            if (e.getMessage() != null && e.getMessage().contains(getString(R.string.cancle))) {
                            } else {
                                CommonUtil.showShortToast(activity, "取消喜欢失败~");
                            }
                        }

                        @Override
                        public void onResponse(String response) throws Exception {
                            loveLayout.setEnabled(true);
                            ResultBean removeBean = new Gson().fromJson(response, ResultBean.class);
                            // Success means the parsed error field is exactly "0"; any other error
                            // with a message shows that message, and a null bean or blank message
                            // shows nothing.
                            if (removeBean != null && CommonUtil.isValidString(removeBean.getError()) && removeBean.getError().equals("0")) {
                                //发送取消收藏的广播
                                Intent intent = new Intent("DELETE_COLLECT");
                                intent.putExtra("id", myId);
                                intent.putExtra("modelid", "12");
                                activity.sendBroadcast(intent);
                            } else if (removeBean != null && CommonUtil.isValidString(removeBean.getMsg())) {
                                CommonUtil.showShortToast(activity, "取消喜欢失败:" + removeBean.getMsg());
                            }
                        }

                    });
                } else {
                    FollowCollectApi.addCollect(activity, myId, "12", new FileDownloader.DownloadCallback() {
                        @Override
                        public void onFailure(Exception e) {
                            loveLayout.setEnabled(true);
                            CommonUtil.showShortToast(activity, "添加喜欢失败~");
                        }

                        @Override
                        public void onResponse(String response) throws Exception {
                            loveLayout.setEnabled(true);
                            ResultBean addCollectBean = new Gson().fromJson(response, ResultBean.class);
                            if (addCollectBean != null && CommonUtil.isValidString(addCollectBean.getError()) && addCollectBean.getError().equals("0")) {
                                //发送添加收藏广播
                                Intent intent = new Intent("ADD_COLLECT");
                                intent.putExtra("id", myId);
                                intent.putExtra("modelid", "12");
                                activity.sendBroadcast(intent);
                                //执行引导和分享操作
                                if (addCollectBean.getData() != null && addCollectBean.getData().getExtra_hook() != null) {
                                    final DataBean.ExtraHook extra_hook = addCollectBean.getData().getExtra_hook();
                                    // A reward is only acted on when a point value above zero is
                                    // present; then a "like" share task event is posted and the
                                    // point dialog follows 2050 ms later.
                                    if (extra_hook != null && extra_hook.getPoint() != null && extra_hook.getPoint().getValue() > 0) {
                                        EventBus.getDefault().post(new SplitPosterShareActivity.ShareTaskEvent("like"));
                                        // The no-argument Handler posts to the looper of the
                                        // thread running this callback.
                                        Handler handler = new Handler();
                                        handler.postDelayed(new Runnable() {
                                            @Override
                                            public void run() {
                                                PointToastDialog dialog = new PointToastDialog(activity, extra_hook.getPoint().getValue());
                                                dialog.show();
                                            }
                                        }, 2050);
                                    }
                                }
                            } else if (addCollectBean != null && CommonUtil.isValidString(addCollectBean.getMsg())) {
                                CommonUtil.showShortToast(activity, "添加喜欢失败:" + addCollectBean.getMsg());
                            }
                        }

                    });
                }
            } else {
                //未登录，打开登录页面
                LoginActivityV1.start4(activity);
            }
        }
    }

    /**
     * True only between onResume and onPause, which gates refreshSongInfo.
     */
    private boolean isVisibleToUser = false;

    @Override
    public void onPause() {
        isVisibleToUser = false;
        super.onPause();
    }

    @Override
    public void onResume() {
        super.onResume();
        isVisibleToUser = true;
        // Applies a song that setSong delivered while the fragment was paused.
        refreshSongInfo();
    }

    /**
     * Id of the song last drawn on screen; a repeat of the same id skips redrawing and skips a new
     * like-state request.
     */
    private String currentSongId = null;

    @Override
    public void setSong(SongBean songBean) {
        this.songBean = songBean;
        refreshSongInfo();
    }

    private void refreshSongInfo() {
        // Outside the resumed window the song is stored but not drawn; onResume draws it later.
        if (isVisibleToUser) {
            //增加歌曲非空判断，设置底部按钮
            SongBean bean = songBean;
            // Example: setSong with id A draws A; a second setSong with id A does nothing; setSong
            // with B redraws and refetches. Pausing and resuming on the same song does not
            // refetch, since currentSongId is kept.
            if (bean != null && !bean.getId().equals(currentSongId)) {
                currentSongId = songBean.getId();
                titleText.setText(songBean.getTitle());
                String authorinfo = CommonUtil.isValidString(songBean.getZhengren()) ? songBean.getZhengren() : "未知";
                authorText.setText("艺术家：" + authorinfo);
                //广告数据
                if (songBean.getAds()!=null&&songBean.getAds().size()>0){
                    adView.setData(songBean.getAds(),songBean.getAds_timeout());
                }
                //收藏
                fetchLoveState();
                //下载图标
                updateDownloadIcon();
            }
        }
    }


    private void fetchLoveState() {
        SongBean bean = songBean;
        if (bean != null) {
            UserBean user = UserDao.loadCurrentUser(activity);
            if (user != null && CommonUtil.isValidString(user.getUid())) {
                // Only for a logged-in user; the response is read as a JSON array whose first
                // element decides the like state.
                FollowCollectApi.removeCollect(activity, songBean.getId(), "12", new FileDownloader.DownloadCallback() {
                    @Override
                    public void onFailure(Exception e) {
                        CommonUtil.showShortToast(activity, "获取曲收藏状态失败~");
                    }

                    @Override
                    public void onResponse(String response) throws Exception {
                        JSONArray array = new JSONArray(response);
                        // Example: "[1]" sets isLoved true; "[0]" or any other first value sets it
                        // false. A response that is not an array throws inside onResponse.
                        isLoved = array.getInt(0) == 1;
                        updateLoveIcon();
                    }
                });
            }
        }
    }

    private void updateLoveIcon() {
        // Picks the filled icon when isLoved is true, else the outline icon.
        loveImage.setImageResource(isLoved ? R.drawable.icon_loved_play : R.drawable.icon_love_play);
    }

    private void updateDownloadIcon() {
        // Both drawables and the views are handed to DownloadUtils, which picks the icon for this
        // song.
        DownloadUtils.setupSongDownloadButton(
                downloadImage, downloadText, downloadLayout, activity,
                songBean, null, R.drawable.ic_download_ed_white, R.drawable.ic_download_white
        );
    }

    /**
     * Last playback state seen from MusicEvent, starting at "idle", used to drop repeated events.
     */
    private String playState = "idle";

    @Override
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void doMusic(MusicEvent musicEvent) {
        //状态不同
        if (!playState.equals(musicEvent.getState())) {
            // A new state is stored and forwarded with the event's song id.
            playState = musicEvent.getState();
            coverLoader.onStateChanged(playState, musicEvent.getSongId());
        } else {
            // A repeated state is only forwarded when it is "idle" and the event's song id differs
            // from the shown song, so the cover can react to another song going idle.
            if (playState.equals("idle")) {
                if (songBean != null && !songBean.getId().equals(musicEvent.getSongId())) {
                    coverLoader.onStateChanged(playState, musicEvent.getSongId());
                }
            }
        }
    }


    /**
     * 该方法用于调整播放速度
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void musicSpeedChange(MusicSpeedBean speedEvent) {
        //flag == 1 弹出变速对话框
        if (speedEvent.getFlag() == 1) {
            // The speed dialog needs API 23 (M) or higher; older versions get a toast.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                speedDialog = new MusicSpeedDialog(speedEvent.getSpeed(),(MusicShowActivity) activity);
                speedDialog.setCallBack(new MusicSpeedDialog.OnSpeedChangeCallBack() {
                    @Override
                    public boolean onSpeedChange(float speed) {
                        // Example: speed 1 labels the button "倍速"; speed 1.5 labels it "1.5X". The
                        // new speed is then passed to SongPlaybackController.
                        if (speed == 1) {
                            speedText.setText("倍速");
                        } else {
                            speedText.setText(speed + "X");
                        }
                        SongPlaybackController.setSpeed(activity, speed);
                        CommonUtil.showShortToast(activity, "已设置速度为:" + speed + "X");
                        return true;
                    }
                });
                speedDialog.show();
            } else {
                CommonUtil.showShortToast(activity, "Android 版本过低不支持变速播放");
            }
        } else if (speedEvent.getFlag() == 2) {
            //flag == 2 更新底部变速按钮文字
            float speed = speedEvent.getSpeed();
            String speedStr = speed + "X";
            if (speed == 1) {
                speedText.setText("倍速");
            } else {
                speedText.setText(speed + "X");
            }

        } else {
            // Any flag other than 1 or 2 shows the "start playback first" toast.
            CommonUtil.showShortToast(activity, "尚未开始播放，请开始播放后再进行变速");
        }
    }


    @Override
    public void handleIntent(Intent intent) {
        switch (intent.getAction()) {
            //添加收藏
            case "ADD_COLLECT":
                String id = intent.getStringExtra("id");
                String modelid = intent.getStringExtra("modelid");
                if (songBean != null) {
                    String saveid = songBean.getId();
                    // The event only applies when its id matches the current song and its model id
                    // is "12"; other songs' like changes are ignored.
                    if (CommonUtil.isValidString(saveid) && saveid.equals(id) && "12".equals(modelid)) {
                        isLoved = true;
                        updateLoveIcon();
                        WarnHelper.showWarning(activity, R.drawable.icon_loved_my, getString(R.string.add_mysong_love));
                    }
                }
                break;
            //取消收藏
            case "DELETE_COLLECT":
                String delid = intent.getStringExtra("id");
                String delmodelid = intent.getStringExtra("modelid");
                if (songBean != null) {
                    String saveid = songBean.getId();
                    if (CommonUtil.isValidString(saveid) && saveid.equals(delid) && "12".equals(delmodelid)) {
                        isLoved = false;
                        CommonUtil.showShortToast(activity, activity.getResources().getString(R.string.remove_mylove));
                        updateLoveIcon();
                    }
                }

                break;

            case "ADDTO_SONG":
                //登录成功
            case "LOGIN_SUCCESS":
                //用户存在
            case "USER_EXIST":
                // These three actions, and any login change, trigger a fresh like-state request
                // for the current song.
                fetchLoveState();
                break;
            case "DOWNLOAD_SUCCESS":
            case "DOWNLOAD_ADD":
                if (songBean != null) {
                    String downloadId = intent.getStringExtra("id");
                    String downloadModel = intent.getStringExtra("modelid");
                    // Missing id or model id skips the update; a match needs model "12" and the
                    // current song's id.
                    if (downloadModel != null && downloadId != null) {
                        if (downloadModel.equals("12") && downloadId.equals(songBean.getId())) {
                            // The download icon is only refreshed while hasStarted is false.
                            if (!hasStarted) {
                                updateDownloadIcon();
                            }
                        }
                    }
                }
                break;
            default:
                break;
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void setCommentCount(CountIdPair countEven) {
        //先判断id是否匹配
        String desc = "评论";
        // The count is shown only when the event's id matches the current song and commentText is
        // bound.
        if (countEven.getId() != null && songBean != null && countEven.getId().equals(songBean.getId())) {
            if (commentText != null) {
                // Example: count 5 shows "评论(5)"; count 0 or below shows plain "评论".
                if (countEven.getCount() > 0) {
                    desc += "(" + countEven.getCount() + ")";
                    commentText.setText(desc);
                } else {
                    commentText.setText(desc);
                }
            }
        }
    }
}

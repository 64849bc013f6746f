/*
 * Shows the current lesson's homework list and the user's submitted records with tutor replies,
 * and plays a record's reply audio through one AudioPlayer. Data loads the same way as in the
 * index fragment, from a video id or a lesson id, and bindColumnInfo keeps the returned lesson in
 * currentJiemu for later taps. A MasterJiemuItemEntity event switches the fragment to that lesson
 * and reloads. RepliesReadEvent and a "HUANKE_SUCCESS" intent also reload, and
 * RecordTvProgressBean writes one progress value into every homework row. The player is created in
 * onAttach so it exists before onCreateView gives it to the records adapter; onPause stops it and
 * onDestroy destroys it.
 */
package com.evtetro.dygq.fragment.master;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.evtetro.dygq.R;
import com.evtetro.dygq.activity.MasterHuankeActivity;
import com.evtetro.dygq.activity.MasterMyHuankeActivity;
import com.evtetro.dygq.activity.PreviewScoreActivity;
import com.evtetro.dygq.activity.VideoPreviewActivity;
import com.evtetro.dygq.adapter.master.MasterTvHuankeAdapter;
import com.evtetro.dygq.adapter.master.MasterTvTaskAdapter;
import com.evtetro.dygq.app.ApiUrls;
import com.evtetro.dygq.app.fragment.BaseIndexFragment;
import com.evtetro.dygq.audio.AudioPlayer;
import com.evtetro.dygq.bean.gson.Response;
import com.evtetro.dygq.bean.gson.master.MasterJiemuItemEntity;
import com.evtetro.dygq.bean.gson.master.MasterTvColumnInfoBean;
import com.evtetro.dygq.bean.gson.record.RecordTvProgressBean;
import com.evtetro.dygq.databinding.FragmentMasterCourseTvTaskBinding;
import com.evtetro.dygq.event.RepliesReadEvent;
import com.evtetro.dygq.event.TypeStatusEvent;
import com.evtetro.dygq.util.CommonUtil;
import com.evtetro.dygq.util.LogUtils;
import com.evtetro.dygq.util.okgo.FileDownloader;
import com.google.gson.Gson;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class MasterCourseTvTaskFragment extends BaseIndexFragment {

    public FragmentMasterCourseTvTaskBinding binding;
    public MasterTvTaskAdapter homeworkAdapter;
    public MasterTvHuankeAdapter huankeAdapter;
    public String videoId;
    public String jiemuId;
    /**
     * Null until a response carries a lesson; the homework and record taps call getTitle on it.
     */
    public MasterTvColumnInfoBean.DataBean.JiemuBean currentJiemu;

    /**
     * Created in onAttach, which runs before onCreateView, so the records adapter receives a
     * non-null instance.
     */
    private AudioPlayer audioPlayer;

    /** Record row whose audio was last started from this fragment, or -1. */
    private int playingAudioPosition = -1;


    public static MasterCourseTvTaskFragment newJiemuInstance(String jiemuId) {
        MasterCourseTvTaskFragment f = new MasterCourseTvTaskFragment();
        Bundle b = new Bundle();
        b.putString("JiemuId", jiemuId);
        f.setArguments(b);
        return f;
    }

    public static MasterCourseTvTaskFragment newVideoInstance(String videoId) {
        MasterCourseTvTaskFragment f = new MasterCourseTvTaskFragment();
        Bundle b = new Bundle();
        b.putString("VideoId", videoId);
        f.setArguments(b);
        return f;
    }

    /**
     * Requests the column by lesson id; success goes to bindColumnInfo and a null body or data
     * field to the failure toast.
     */
    private void loadJiemuInfo() {
        String url = ApiUrls.appendUserParams(baseActivity, ApiUrls.masterclassJmV1Url());
        url += "&id=" + jiemuId;
        LogUtils.log("url:" + url);
        baseActivity.httpGet(url, new FileDownloader.DownloadCallback() {
            @Override
            public void onResponse(String jsonString) throws Exception {
                super.onResponse(jsonString);
                MasterTvColumnInfoBean infoBean = new Gson().fromJson(jsonString, MasterTvColumnInfoBean.class);
                if (infoBean != null && infoBean.getData() != null) {
                    MasterTvColumnInfoBean.DataBean info = infoBean.getData();
                    bindColumnInfo(info);
                } else {
                    onFailure(new Exception());
                }
            }

            @Override
            public void onFailure(Exception e) {
                super.onFailure(e);
                CommonUtil.showShortToast(baseActivity, "加载视频信息失败");
            }
        });
    }

    /**
     * Same flow as loadJiemuInfo, keyed by videoId against the TV endpoint.
     */
    private void loadVideoInfo() {
        String url = ApiUrls.appendUserParams(baseActivity, ApiUrls.masterclassTvV1Url());
        url += "&id=" + videoId;
        LogUtils.log("url:" + url);
        baseActivity.httpGet(url, new FileDownloader.DownloadCallback() {
            @Override
            public void onResponse(String jsonString) throws Exception {
                super.onResponse(jsonString);
                MasterTvColumnInfoBean infoBean = new Gson().fromJson(jsonString, MasterTvColumnInfoBean.class);
                if (infoBean != null && infoBean.getData() != null) {
                    MasterTvColumnInfoBean.DataBean info = infoBean.getData();
                    bindColumnInfo(info);
                } else {
                    onFailure(new Exception());
                }
            }

            @Override
            public void onFailure(Exception e) {
                super.onFailure(e);
                CommonUtil.showShortToast(baseActivity, "加载视频信息失败");
            }
        });
    }

    private void bindColumnInfo(MasterTvColumnInfoBean.DataBean info) {
       // Homework, title and finished state change only when a lesson is present; item_tag must be
       // non-null because equals is called on it.
       if (info.getJiemu() != null) {
           currentJiemu = info.getJiemu();
           binding.title.setText("《" + info.getJiemu().getTitle() + "》课后作业");
           homeworkAdapter.setNewData(info.getJiemu().getHomeworks());
           // Only the tag "finish" shows the completed marker and puts the records adapter in its
           // complete mode; any other tag hides the marker and clears that mode.
           binding.complete.setVisibility(info.getJiemu().getItem_tag().equals("finish") ? View.VISIBLE : View.GONE);
           huankeAdapter.setComplete(info.getJiemu().getItem_tag().equals("finish") ? true : false);
       }

       // Records are replaced even when the response has no lesson, and the list must be non-null
       // because isEmpty is called on it.
       huankeAdapter.setNewData(info.getRecords());
       binding.huankeLayout.setVisibility(info.getRecords().isEmpty() ? View.GONE : View.VISIBLE);
    }

    private void loadData() {
        if (CommonUtil.isValidString(videoId)) {
            loadVideoInfo();
        }
        if (CommonUtil.isValidString(jiemuId)) {
            loadJiemuInfo();
        }
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        binding = DataBindingUtil.inflate(inflater, R.layout.fragment_master_course_tv_task, container, false);

        // Only one of these keys is set by the factories; the other reads back as null.
        videoId = getArguments().getString("VideoId");
        jiemuId = getArguments().getString("JiemuId");

        //列表适配
        homeworkAdapter = new MasterTvTaskAdapter(baseActivity);
        // The adapter shares this fragment's player, so playback started from a row and the stop,
        // pause and destroy calls here act on the same instance.
        huankeAdapter = new MasterTvHuankeAdapter(baseActivity,audioPlayer);
        binding.taskList.setLayoutManager(new LinearLayoutManager(baseActivity));
        binding.taskList.setAdapter(homeworkAdapter);
        binding.huankeList.setLayoutManager(new LinearLayoutManager(baseActivity));
        binding.huankeList.setAdapter(huankeAdapter);
        // Rows are refreshed with notifyItemChanged, for example when a reply is marked read; with
        // no item animator the redraw happens at once, without the default change animation.
        binding.huankeList.setItemAnimator(null);

        // Only the task2_todo child is handled; it opens the homework page with the homework id,
        // the current lesson's title and the homework's task 2 comment.
        homeworkAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter baseQuickAdapter, View view, int position) {
                MasterTvColumnInfoBean.DataBean.JiemuBean.HomeworksBean bean = homeworkAdapter.getItem(position);

                if (view.getId() == R.id.task2_todo) {
                    //到达页面作业页面
                    MasterHuankeActivity.start(baseActivity,bean.getId(),currentJiemu.getTitle(),bean.getTask_2_comment());
                }
            }
        });

        // Tapping a record row opens that record's own page.
        huankeAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter baseQuickAdapter, View view, int position) {
                MasterTvColumnInfoBean.DataBean.RecordsBean bean = huankeAdapter.getItem(position);
                MasterMyHuankeActivity.launch(baseActivity,bean.getId());
            }
        });

        huankeAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                MasterTvColumnInfoBean.DataBean.RecordsBean bean = huankeAdapter.getItem(position);
                if (view.getId() == R.id.teacher_status_todo) {

                    // Uses the comment of the homework this record belongs to. This needs a
                    // current lesson, or getTitle fails.
                    MasterTvColumnInfoBean.DataBean.JiemuBean.HomeworksBean homeworksBean = null;
                    // Ids are compared as strings, so a match is found even if the two id fields
                    // have different Java types; with no match an empty comment is passed.
                    for (MasterTvColumnInfoBean.DataBean.JiemuBean.HomeworksBean item : homeworkAdapter.getData()) {
                        if (String.valueOf(item.getId()).equals(String.valueOf(bean.getHomework_id()))) {
                            homeworksBean = item;
                            break;
                        }
                    }
                    MasterHuankeActivity.start(baseActivity,bean.getHomework_id(),currentJiemu.getTitle(),homeworksBean != null ? homeworksBean.getTask_2_comment() : "");
                } else if (view.getId() == R.id.comment_info) {
                   //详情
                    MasterTvColumnInfoBean.DataBean.RecordsBean recordsBean = huankeAdapter.getItem(position);
                    // An unread record triggers a read-all request; only a response with error 0
                    // clears the flag and redraws the row. The record page opens immediately in
                    // either case, on tab 1.
                    if (recordsBean.getUnread_status() == 1) {
                        String url = ApiUrls.readAllReplyUrl() + "&id=" + recordsBean.getId();
                        url = ApiUrls.appendUserParams(baseActivity, url);

                        FileDownloader.DownloadCallback fcb = new FileDownloader.DownloadCallback() {
                            @Override
                            public void onResponse(String jsonString) throws Exception {
                                super.onResponse(jsonString);
                                Response response = new Gson().fromJson(jsonString, Response.class);
                                if (response != null && response.getError() == 0) {
                                    recordsBean.setUnread_status(0);
                                    adapter.notifyItemChanged(position);
                                }
                            }

                            @Override
                            public void onFailure(Exception error) {
                                super.onFailure(error);
                            }
                        };
                        baseActivity.httpGet(url, fcb);
                    }

                    MasterMyHuankeActivity.launchAtTab(baseActivity,bean.getId(),1);
                } else if (view.getId() == R.id.teacher_comment_picture) {
                    //图片预览
                    ArrayList<String> pictureList = new ArrayList<>();
                    // The preview gets a one-item list holding the record's picture, opened at
                    // index 0.
                    pictureList.add(bean.getPicture());
                    PreviewScoreActivity.startPreviewWithSwitch(baseActivity, 0, pictureList, false);
                } else if (view.getId() == R.id.teacher_comment_video) {
                    //视频预览
                    if (bean.getVideo_status() != null && "1".equals(bean.getVideo_status())) {
                        VideoPreviewActivity.launch(baseActivity, bean.getVideo_fileid());
                    } else {
                        CommonUtil.showShortToast(baseActivity, "视频转码中，请稍候再试");
                    }
                }  else if (view.getId() == R.id.teacher_comment_audio) {
                    if (bean.getAudio_status() != null && "1".equals(bean.getAudio_status())) {
                        //音频播放，按当前播放状态切换
                        MasterTvHuankeAdapter adapter1 = (MasterTvHuankeAdapter) adapter;
                        // The row index is set before the state is read. A tap on a row other
                        // than the one last started plays this row's audio through playTrack. On
                        // the same row: 5 restarts, 3 starts, 1 or 2 pause, and any other state
                        // plays this row's audio through playTrack.
                        adapter1.setPlayingAudioIndex(position);
                        int state = audioPlayer.getState();
                        // The post uses type 1, which onPlayerStatusEvent ignores, so it does not
                        // stop this fragment's own player.
                        EventBus.getDefault().post(new TypeStatusEvent(1,state));
                        // Example: audio last started on row 2, then a tap on row 4 stores 4 and
                        // calls playTrack for row 4; a second tap on row 4 while the state is 1
                        // pauses it.
                        if (position != playingAudioPosition) {
                            playingAudioPosition = position;
                            audioPlayer.playTrack(position,bean.getAudio());
                        } else if (state == 5) {
                            audioPlayer.restart();
                        } else if (state == 3) {
                            audioPlayer.start();
                        } else if (state != 1 && state != 2){
                            audioPlayer.playTrack(position,bean.getAudio());
                        } else {
                            audioPlayer.pause();
                        }

                    } else {
                        CommonUtil.showShortToast(baseActivity, "音频转码中，请稍候再试");
                    }
                }
            }
        });
        return binding.getRoot();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // The player is released with the fragment, so it must not be used after this.
        audioPlayer.destroy();
    }

    @Override
    public void onPause() {
        super.onPause();
        // Playback stops whenever the fragment pauses; playingAudioPosition is kept, so a later
        // tap on the same row goes through the state checks instead of a fresh playTrack.
        audioPlayer.stop();
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        loadData();
    }

    @Override
    public void refreshData() {

    }

    @Override
    public void initData() {

    }


    @Subscribe(threadMode = ThreadMode.MAIN)
    public void jiemuChangeListener(MasterJiemuItemEntity bean) {
        // Clearing videoId makes loadData request only the lesson endpoint, so a leftover video id
        // cannot start a second request that would overwrite the new lesson.
        if (bean != null) {
            //获取新课节信息
            jiemuId = bean.getJiemuId();
            videoId = null;
            loadData();
        }
    }

    /**
     * No thread mode is given, so EventBus delivers this on the posting thread.
     */
    @Subscribe
    public void onMasterReplayRead(RepliesReadEvent bean) {
        loadData();
    }


    @Subscribe
    public void onPlayerStatusEvent(TypeStatusEvent bean) {
        // Only type 0 stops playback; the type 1 events posted from the audio tap fall through.
        if (bean.getType() == 0) {
            if (audioPlayer != null) {
                audioPlayer.stop();
            }
        }
    }


    @Subscribe(threadMode = ThreadMode.MAIN)
    public void progressChangeListener(RecordTvProgressBean bean) {
        // Every homework row gets the same progress value, and bean.getData() must be non-null;
        // setData replaces each item at its index and notifies that row.
        if (bean != null) {
            List<MasterTvColumnInfoBean.DataBean.JiemuBean.HomeworksBean> list = homeworkAdapter.getData();
            for (int i = 0; i < list.size(); i++) {
                MasterTvColumnInfoBean.DataBean.JiemuBean.HomeworksBean homeworksBean = list.get(i);
                homeworksBean.setTask_1_progress(bean.getData().getProgress());
                homeworkAdapter.setData(i, homeworksBean);
            }
        }
    }

    @Override
    public void handleIntent(Intent intent) {
        super.handleIntent(intent);
        String action = intent.getAction();
        // A null action throws NullPointerException here; only "HUANKE_SUCCESS" triggers a reload.
        switch (action) {
            case "HUANKE_SUCCESS":
                loadData();
                break;
        }
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // The player is created here rather than in onCreateView so it exists when the records
        // adapter is built, and it lives until onDestroy.
        audioPlayer = AudioPlayer.create(baseActivity);

    }
}

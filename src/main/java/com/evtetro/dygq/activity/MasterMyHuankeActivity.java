/*
 * Shows one submitted homework record on two tabs: the teacher's review on tab 0 and a paged list
 * of replies on tab 1. onCreate reads the record id and starting tab from the intent, wires the
 * tab view, reply list, buttons and refresh layout, then starts loadInfo and loadReplies together.
 * Pull-down, load-more, a posted text reply and an uploaded image reply all reload replies through
 * loadReplies, coordinated by the shared page counter. One AudioPlayer serves both the reply
 * adapter and the review's audio controls; it is stopped on tab switches and in onPause, and
 * destroyed in onDestroy.
 */
package com.evtetro.dygq.activity;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.databinding.DataBindingUtil;
import androidx.lifecycle.Observer;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.evtetro.dygq.R;
import com.evtetro.dygq.adapter.master.MasterHuanKeReplyAdapter;
import com.evtetro.dygq.app.ApiUrls;
import com.evtetro.dygq.app.activity.ImmesionThemeActivity;
import com.evtetro.dygq.bean.gson.Response;
import com.evtetro.dygq.bean.gson.RowData;
import com.evtetro.dygq.bean.gson.master.MasterHuanKeReply;
import com.evtetro.dygq.bean.gson.master.MasterMyHuankeInfoBean;
import com.evtetro.dygq.common.ImagePickerUtils;
import com.evtetro.dygq.util.CommonUtil;
import com.evtetro.dygq.util.LogUtils;
import com.evtetro.dygq.databinding.ActivityMasterMyHuankeBinding;
import com.evtetro.dygq.event.RepliesReadEvent;
import com.evtetro.dygq.audio.AudioPlayer;
import com.evtetro.dygq.ui.recycleview.decoration.LineItemDecoration;
import com.evtetro.dygq.ui.self.ChooseTabView;
import com.evtetro.dygq.image.UploadHelper;
import com.evtetro.dygq.util.imageloader.ImageLoader;
import com.evtetro.dygq.util.okgo.FileDownloader;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnLoadMoreListener;
import com.scwang.smart.refresh.layout.listener.OnRefreshListener;

import java.io.File;
import java.util.ArrayList;
import java.util.LinkedHashMap;

import org.greenrobot.eventbus.EventBus;

public class MasterMyHuankeActivity extends ImmesionThemeActivity {
    /**
     * Created in onCreate; every view access in this class goes through it, and the layout is
     * handed this activity through setActivity.
     */
    public ActivityMasterMyHuankeBinding binding;
    /**
     * Record id from the "HuankeId" extra. It is sent as id in the info, reply-list and read-all
     * requests, and as record_id when posting a reply.
     */
    public String huankeId;
    /**
     * Stays null until loadInfo gets a response with data; openHomework uses null to mean the
     * screen is still loading.
     */
    public MasterMyHuankeInfoBean.DataBean infoData;
    /**
     * Video file id of the record, set by loadInfo; playVideo treats an invalid value as a video
     * still being transcoded.
     */
    public String fileId;
    /**
     * Null when the info response carries no homework.
     */
    public String homeworkId;
    /**
     * Starting tab from the "tabIndex" extra; it defaults to 0 when the extra is absent, as with
     * launch.
     */
    private int tabIndex = 0;
    /**
     * 1-based page that loadReplies requests next. It is reset to 1 by pull-down and after
     * posting, raised by load-more, and lowered again if a later page fails.
     */
    private int page = 1;

    private MasterHuanKeReplyAdapter replyAdapter;

    /**
     * One player shared by the reply adapter and the review's audio controls, so only one clip
     * plays at a time.
     */
    private AudioPlayer voicePlayer;

    /**
     * Opens the record on the review tab, since onCreate falls back to tab 0 when no "tabIndex"
     * extra is given.
     */
    public static void launch(Context context, String id) {
        Intent intent = new Intent(context, MasterMyHuankeActivity.class);
        intent.putExtra("HuankeId", id);
        context.startActivity(intent);
    }

    /**
     * Same as launch, but also passes the tab to show first (0 is review, 1 is replies).
     */
    public static void launchAtTab(Context context, String id, int tabIndex) {
        Intent intent = new Intent(context, MasterMyHuankeActivity.class);
        intent.putExtra("HuankeId", id);
        intent.putExtra("tabIndex", tabIndex);
        context.startActivity(intent);
    }

    /**
     * Checked on every switch to the replies tab; while it is false, choosing that tab sends the
     * read-all request.
     */
    private boolean commentsLoaded = false;

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (resultCode == Activity.RESULT_OK) {
            if (requestCode == 1) {
                boolean isSend = data.getBooleanExtra("isSend", false);
                String text = data.getStringExtra("text");
                // A reply is posted only when the user confirmed sending and the text is valid;
                // otherwise the result is dropped without any request.
                if (isSend && CommonUtil.isValidString(text)) {
                    String url = ApiUrls.masterclassReplyUrl();
                    url = ApiUrls.appendUserParams(mContext, url);
                    LinkedHashMap<String, String> params = new LinkedHashMap<>();
                    params.put("record_id", huankeId);
                    params.put("content", text);
                    httpPost(url, new FileDownloader.DownloadCallback() {
                        @Override
                        public void onFailure(Exception e) {
                            super.onFailure(e);
                            CommonUtil.showShortToast(mContext, "评论失败");
                        }

                        @Override
                        public void onResponse(String response) throws Exception {
                            super.onResponse(response);
                            Response responseBody = new Gson().fromJson(response, Response.class);
                            // An error code of 0 means the server accepted the reply.
                            if (responseBody != null && responseBody.getError() == 0) {
                                // On success the first page of replies is reloaded to show the
                                // new comment.
                                page = 1;
                                loadReplies();
                            } else {
                                // A parsed body with a non-zero error shows the server's message;
                                // a null parse gets the generic connection message instead.
                                if (responseBody != null) {
                                    CommonUtil.showShortToast(mContext, responseBody.getMessage());
                                } else {
                                    CommonUtil.showShortToast(mContext, "链接服务器失败");
                                }
                            }
                        }
                    }, params);
                }
            } else if (requestCode == 100) {
                if (data != null) {
                    ArrayList<String> selections = ImagePickerUtils.getPathsFromIntent(MasterMyHuankeActivity.this, data);
                    // The picker was opened with a limit of 1, so only the first selected path is
                    // uploaded.
                    if (selections != null && selections.size() > 0) {
                        uploadImage(selections.get(0));
                    }
                }
            }
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The binding must exist before anything below, because all later view access goes through
        // it.
        binding = DataBindingUtil.setContentView(this, R.layout.activity_master_my_huanke);
        binding.setActivity(this);
        binding.toolbar.init(this);
        huankeId = getIntent().getStringExtra("HuankeId");
        tabIndex = getIntent().getIntExtra("tabIndex", 0);
        // Created before the adapter, which receives it, and before the tab listener, which stops
        // it.
        voicePlayer = AudioPlayer.create(mActivity);
        // The count in the second title starts at 0; loadReplies replaces it through setTitle(1,
        // ...) once the server reports a total.
        binding.tab.init(new String[]{"点评", "评论（0）"}, new ChooseTabView.OnItemChooseListener() {
            @Override
            public void onChoose(int position) {
                // Stopping on every switch keeps a clip started on one tab from playing on after
                // it is hidden.
                voicePlayer.stop();
                if (position == 1 && !commentsLoaded) {
                    sendLike();
                }
                // The review tab has no pages, so load-more is turned off there and turned back on
                // for the replies tab.
                if (position == 0) {
                    binding.refreshLayout.setEnableLoadMore(false);
                    binding.replyCard.setVisibility(View.GONE);
                    binding.actionBar.setVisibility(View.GONE);
                    binding.dianPinCard.setVisibility(View.VISIBLE);
                } else if (position == 1) {
                    binding.dianPinCard.setVisibility(View.GONE);
                    binding.replyCard.setVisibility(View.VISIBLE);
                    binding.actionBar.setVisibility(View.VISIBLE);
                    binding.refreshLayout.setEnableLoadMore(true);
                    binding.refreshLayout.setEnableAutoLoadMore(true);
                }
            }
        }, tabIndex);
        replyAdapter = new MasterHuanKeReplyAdapter(mActivity, new ArrayList<>(), voicePlayer);
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(mContext);
        binding.replyList.setLayoutManager(linearLayoutManager);
        binding.replyList.addItemDecoration(new LineItemDecoration(mActivity, 20, 15, 20));
        // With no item animator, rows replaced by setNewData or appended by addData show up
        // without animation.
        binding.replyList.setItemAnimator(null);
        binding.replyList.setAdapter(replyAdapter);
        binding.toReply.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Opens the text input; its result comes back through onActivityResult as request
                // 1.
                KeyboardVerticalActivity.start(mActivity, "", "说两句吧~", false, 0);
            }
        });
        binding.putImage.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Request code 100 matches the image branch of onActivityResult; the argument 1
                // allows a single image.
                startActivityForResult(ImagePickerUtils.createMultiImageIntent(1), 100);
            }
        });
        //刷新控件
        binding.refreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout) {
                //下拉刷新
                page = 1;
                loadInfo();
                loadReplies();
            }
        });
        //加载更多控件
        binding.refreshLayout.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
                //上拉加载
                ++page;
                loadReplies();
            }
        });
        // Both requests run in parallel; each callback updates only its own views.
        loadInfo();
        loadReplies();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Releases the player for good; it is not used after this point.
        voicePlayer.destroy();
    }

    @Override
    protected void onPause() {
        super.onPause();
        // Stops audio when the screen leaves the foreground.
        voicePlayer.stop();
    }

    /**
     * Asks the server to mark all replies of this record as read. On an error code of 0 it posts
     * RepliesReadEvent on the default EventBus for other subscribers; a failure is silent.
     */
    private void sendLike() {
        String url = ApiUrls.readAllReplyUrl();
        url += "&id=" + huankeId;
        url = ApiUrls.appendUserParams(mActivity, url);
        mActivity.httpGet(url, new FileDownloader.DownloadCallback() {
            @Override
            public void onFailure(Exception e) {
                super.onFailure(e);
            }

            @Override
            public void onResponse(String response) throws Exception {
                super.onResponse(response);
                Response responseBody = new Gson().fromJson(response, Response.class);
                if (responseBody != null && responseBody.getError() == 0) {
                    EventBus.getDefault().post(new RepliesReadEvent());
                }

            }
        });
    }

    /**
     * Fetches the record's detail and fills the header, the submitted-video block and the
     * teacher's review from it.
     */
    public void loadInfo() {
        String url = ApiUrls.masterclassRecordV1Url();
        url = ApiUrls.appendUserParams(mContext, url);
        url += "&id=" + huankeId;
        LogUtils.log("url:" + url);
        httpGet(url, new FileDownloader.DownloadCallback() {
            @Override
            public void onFailure(Exception e) {
                super.onFailure(e);
            }

            @Override
            public void onResponse(String response) throws Exception {
                super.onResponse(response);
                MasterMyHuankeInfoBean responseBody = new Gson().fromJson(response, MasterMyHuankeInfoBean.class);
                // A null or data-less response is sent to onFailure, which does no more than the
                // base callback, so the views keep their current state.
                if (response == null || responseBody == null || responseBody.getData() == null) {
                    onFailure(new Exception());
                    return;
                }
                MasterMyHuankeInfoBean.DataBean dataBean = responseBody.getData();
                if (dataBean.getJiemu() != null) {
                    binding.huankeTitle.setText(dataBean.getJiemu().getTitle() + "课时作业");
                }
                if (dataBean.getHomework() != null) {
                    binding.huankeDesc.setText("还课要求：" + dataBean.getHomework().getTask_2_comment());
                }
                // Stored before the record check, so openHomework works even when the response has
                // no record.
                infoData = dataBean;
                // Name and avatar come from the signed-in user through ApiUrls, not from the
                // response.
                binding.name.setText(ApiUrls.resolveUsername(mContext));
                ImageLoader.load(mContext, ApiUrls.resolveAvatarUrl(mContext), binding.avatar);
                // Without a record, the review and video views are left as the layout defines
                // them.
                if (dataBean.getRecord() == null) {
                    return;
                }

                binding.time.setText(dataBean.getRecord().getInputtime());
                if (CommonUtil.isValidString(dataBean.getRecord().getContent())) {
                    binding.comment.setText("#还课说明# " + dataBean.getRecord().getContent());
                } else {
                    binding.comment.setText("#还课说明# 无");
                }
                ImageLoader.loadWithListener(mContext, dataBean.getRecord().getThumb(), binding.thumb, R.drawable.img_master_video_empty, null);
                // The loading overlay stays visible while the record has no valid thumbnail.
                binding.videoLoadding.setVisibility(CommonUtil.isValidString(dataBean.getRecord().getThumb()) ? View.GONE : View.VISIBLE);
                fileId = dataBean.getRecord().getFileid();
                homeworkId = dataBean.getHomework() != null ? dataBean.getHomework().getId() : null;

                // The star value arrives as a string. For "0", the empty-review view is shown
                // instead of the review; for "4.5", the review shows with a 4.5 rating.
                float star = Float.parseFloat(dataBean.getRecord().getStar());
                binding.dianpinEmpty.setVisibility(star == 0 ? View.VISIBLE : View.GONE);
                binding.dianpin.setVisibility(star == 0 ? View.GONE : View.VISIBLE);
                if (dataBean.getRecord().getAssistant_user() != null) {
                    ImageLoader.load(mContext, dataBean.getRecord().getAssistant_user().getAvatar(), binding.teacherAvatar);
                    binding.teacherName.setText(dataBean.getRecord().getAssistant_user().getUsername());
                }
                binding.teacherTime.setText(dataBean.getRecord().getComment_inputtime());
                // content_type picks the form of the teacher's comment: 1 is text, 2 a picture, 3
                // audio and 4 video. Each case only makes its own view visible, and any other
                // value shows none of them.
                int commentType = dataBean.getRecord().getContent_type();
                switch (commentType) {
                    case 1:
                        if (CommonUtil.isValidString(dataBean.getRecord().getComment())) {
                            // Text is shown only when valid, so an empty comment leaves the text
                            // view as it was.
                            binding.teacherComment.setText(dataBean.getRecord().getComment());
                            binding.teacherComment.setVisibility(View.VISIBLE);
                        }
                        break;
                    case 2:
                        ImageLoader.load(mActivity, dataBean.getRecord().getPicture(), binding.teacherCommentPicture);
                        // A tap opens a one-image preview list starting at index 0.
                        binding.teacherCommentPicture.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                ArrayList<String> mImageList = new ArrayList<>();
                                mImageList.add(dataBean.getRecord().getPicture());
                                PreviewScoreActivity.startPreviewWithSwitch(mActivity, 0, mImageList, false);
                            }
                        });
                        binding.teacherCommentPicture.setVisibility(View.VISIBLE);
                        break;
                    case 3:
                        // Observers are bound to the activity's lifecycle. Each state code from
                        // the player maps to a fixed effect: 0 clears the icon and progress, 1
                        // shows the loading spinner, 2 selects the icon and hides the spinner, and
                        // 3, 4, 5 and 10 clear the icon.
                        voicePlayer.getStateLive().observe(mActivity, new Observer<Integer>() {
                            @Override
                            public void onChanged(Integer state) {
                                switch (state) {
                                    case 0:
                                        binding.commentAudioPlayIcon.setSelected(false);
                                        binding.progressCommentAudio.setProgress(0);
                                        break;
                                    case 1:
                                        binding.commentAudioLoading.setVisibility(View.VISIBLE);
                                        break;
                                    case 2:
                                        binding.commentAudioPlayIcon.setSelected(true);
                                        binding.commentAudioLoading.setVisibility(View.GONE);
                                        break;
                                    case 3:
                                    case 4:
                                    case 5:
                                    case 10:
                                        binding.commentAudioPlayIcon.setSelected(false);
                                        break;

                                }
                            }
                        });
                        // Duration and position share one progress bar, so the position is always
                        // measured against the last reported duration.
                        voicePlayer.getDurationLive().observe(mActivity, new Observer<Integer>() {
                            @Override
                            public void onChanged(Integer duration) {
                                binding.progressCommentAudio.setMax(duration);
                            }
                        });
                        voicePlayer.getPositionLive().observe(mActivity, new Observer<Integer>() {
                            @Override
                            public void onChanged(Integer position) {
                                binding.progressCommentAudio.setProgress(position);
                            }
                        });
                        binding.teacherCommentAudio.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                // Playback is allowed only when audio_status is exactly "1";
                                // otherwise a transcoding toast is shown. With the player in state
                                // 5 the tap calls restart, in state 3 start, in state 1 or 2
                                // pause, and in any other state it plays the record's audio URL.
                                if (dataBean.getRecord().getAudio_status() != null && "1".equals(dataBean.getRecord().getAudio_status())) {
                                    int state = voicePlayer.getState();
                                    if (state == 5) {
                                        voicePlayer.restart();
                                    } else if (state == 3) {
                                        voicePlayer.start();
                                    } else if (state == 1 || state == 2) {
                                        voicePlayer.pause();
                                    } else {
                                        voicePlayer.playUrl(dataBean.getRecord().getAudio());
                                    }
                                } else {
                                    CommonUtil.showShortToast(mActivity, "音频转码中，请稍候再试");
                                }
                            }
                        });
                        binding.teacherCommentAudio.setVisibility(View.VISIBLE);
                        break;
                    case 4:
                        ImageLoader.load(mContext, dataBean.getRecord().getVideo_thumb(), binding.commentVideoThumb);
                        binding.teacherCommentVideo.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                // As with the audio, the video opens only when video_status is
                                // "1".
                                if (dataBean.getRecord().getVideo_status() != null && "1".equals(dataBean.getRecord().getVideo_status())) {
                                    VideoPreviewActivity.launch(mActivity, dataBean.getRecord().getVideo_fileid());
                                } else {
                                    CommonUtil.showShortToast(mActivity, "视频转码中，请稍候再试");
                                }
                            }
                        });
                        binding.teacherCommentVideo.setVisibility(View.VISIBLE);
                        break;
                }
                // The rating is set for every content type, including types that show no comment
                // view.
                binding.teacherStar.setRating(star);
                // Task two counts as complete only when its value is exactly "1". A low score on a
                // complete task hides both badges. For example, star 2.5 with "1" shows neither
                // badge, star 4 with "1" shows complete, and star 2 with "0" shows to-do.
                boolean complete = dataBean.getTask().getTask_2().equals("1");
                binding.teacherStatusComplete.setVisibility(complete ? View.VISIBLE : View.GONE);
                binding.teacherStatusTodo.setVisibility(complete ? View.GONE : View.VISIBLE);
                if (star < 3.0f && complete) {
                    binding.teacherStatusComplete.setVisibility(View.GONE);
                    binding.teacherStatusTodo.setVisibility(View.GONE);
                }


            }
        });
    }

    /**
     * Uses the fileId set by loadInfo. Before that load or when the id is invalid, only a toast is
     * shown.
     */
    public void playVideo() {
        if (CommonUtil.isValidString(fileId)) {
            VideoPreviewActivity.launch(mContext, fileId);
        } else {
            CommonUtil.showShortToast(mContext, "视频转码中，暂不能播放");
        }
    }

    /**
     * Opens the homework screen with the homework id, lesson title and task-two requirement of the
     * loaded record.
     */
    public void openHomework() {
        if (infoData != null) {
            // A record without a homework has nothing to redo, so the tap is ignored.
            if (infoData.getHomework() != null) {
                MasterHuankeActivity.start(mContext, homeworkId, infoData.getJiemu().getTitle(), infoData.getHomework().getTask_2_comment());
            }
        } else {
            CommonUtil.showShortToast(mContext, "数据加载中");
        }

    }

    /**
     * Works in two steps: the file is uploaded through UploadHelper, then the returned URL is
     * posted as the reply's picture. The second response is not checked for an error code; any
     * response reloads the first page of replies.
     */
    private void uploadImage(String picture) {
        UploadHelper.uploadImage(mActivity, new File(picture), new UploadHelper.UploadListener() {
            @Override
            public void onFailure() {
                CommonUtil.showShortToast(mContext, "图片上传失败");
            }

            @Override
            public void onSuccess(String url) {
                String api_sendReply = ApiUrls.masterclassReplyUrl();
                api_sendReply = ApiUrls.appendUserParams(mContext, api_sendReply);
                LinkedHashMap<String, String> params_sendReply = new LinkedHashMap<>();
                params_sendReply.put("record_id", huankeId);
                params_sendReply.put("picture", url);
                httpPost(api_sendReply, new FileDownloader.DownloadCallback() {
                    @Override
                    public void onFailure(Exception e) {
                        super.onFailure(e);
                        CommonUtil.showShortToast(mContext, "评论失败");
                    }

                    @Override
                    public void onResponse(String response) throws Exception {
                        super.onResponse(response);
                        page = 1;
                        loadReplies();
                    }
                }, params_sendReply);
            }
        });
    }

    /**
     * Loads page `page` of the replies. Page 1 replaces the list and later pages append to it. It
     * also updates the tab count and sets the refresh footer's state.
     */
    private void loadReplies() {
        String url = ApiUrls.masterclassReplyListUrl();
        url += "&id=" + huankeId + "&page=" + page;
        url = ApiUrls.appendUserParams(MasterMyHuankeActivity.this, url);
        httpGet(url, new FileDownloader.DownloadCallback() {
            @Override
            public void onFailure(Exception e) {
                super.onFailure(e);
                // A failed later page is asked for again by the next load-more.
                if (page > 1) {
                    page--;
                }
                binding.refreshLayout.finishRefresh();
                binding.refreshLayout.finishLoadMore(false);
            }

            @Override
            public void onResponse(String response) throws Exception {
                // The pull-down spinner is ended before parsing, so it stops even when the body
                // turns out to be an error.
                binding.refreshLayout.finishRefresh();
                Response<RowData<MasterHuanKeReply>> responserBody = new Gson().fromJson(response, new TypeToken<Response<RowData<MasterHuanKeReply>>>() {
                }.getType());
                if (responserBody != null && responserBody.getError() == 0) {
                    // A null data block or a total of 0 takes the empty branch below, where the
                    // tab title keeps its last count.
                    if (responserBody.getData() != null && responserBody.getData().getTotal() > 0) {
                        binding.tab.setTitle(1, "评论（" + responserBody.getData().getTotal() + "）");
                        if (page == 1) {
                            replyAdapter.setNewData(responserBody.getData().getRows());
                            // A reload after posting is no pull-down, so the footer's
                            // no-more-data mark of the old list is cleared here.
                            binding.refreshLayout.setNoMoreData(false);
                        } else {
                            // Later pages are appended after the existing rows.
                            replyAdapter.addData(responserBody.getData().getRows());
                        }
                        binding.replyList.setVisibility(View.VISIBLE);
                        binding.noReplyView.setVisibility(View.GONE);
                        // The footer is marked as having no more data once the adapter holds as
                        // many rows as the total. For example, with a total of 25 and pages of 10,
                        // pages 1 and 2 leave 20 rows and load-more stays on; page 3 brings 25 and
                        // ends it.
                        if (replyAdapter.getData().size() >= responserBody.getData().getTotal()) {
                            binding.refreshLayout.finishLoadMoreWithNoMoreData();
                        } else {
                            binding.refreshLayout.finishLoadMore();
                        }
                    } else {
                        // With no replies, the list is swapped for the empty view and load-more is
                        // closed.
                        binding.replyList.setVisibility(View.GONE);
                        binding.noReplyView.setVisibility(View.VISIBLE);
                        binding.refreshLayout.finishLoadMoreWithNoMoreData();
                    }
                } else {
                    // A parse failure or a non-zero error code takes the failure path, which also
                    // lowers a page above 1 back by one.
                    onFailure(new Exception());
                }
            }
        });
    }

}

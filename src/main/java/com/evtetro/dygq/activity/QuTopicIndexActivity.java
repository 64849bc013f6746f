/*
 * Shows the topic index screen: a hot-word strip, a recommend strip, a grid of letters and a topic
 * list, all filled by one index request that also runs on pull-to-refresh. Tapping a letter marks
 * it selected and requests the topic list for that letter, replacing only the list. Hot words and
 * the search entry both open SearchQuTopicDialog just below the top bar. Scrolling fades in the
 * top bar's background, and a playback receiver registered in onCreate and removed in onDestroy
 * animates the music icon.
 */
package com.evtetro.dygq.activity;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Bundle;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.core.graphics.ColorUtils;
import androidx.core.widget.NestedScrollView;
import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.evtetro.dygq.R;
import com.evtetro.dygq.adapter.qu_topic.QuTopicHotWordAdapter;
import com.evtetro.dygq.adapter.qu_topic.QuTopicLetterAdapter;
import com.evtetro.dygq.adapter.qu_topic.QuTopicListAdapter;
import com.evtetro.dygq.adapter.qu_topic.QuTopicRecommendAdapter;
import com.evtetro.dygq.app.ApiUrls;
import com.evtetro.dygq.app.activity.ImmesionTransActivity;
import com.evtetro.dygq.bean.gson.Response;
import com.evtetro.dygq.bean.gson.RowData;
import com.evtetro.dygq.bean.gson.qu_topic.QuTopic;
import com.evtetro.dygq.bean.gson.qu_topic.QuTopicIndex;
import com.evtetro.dygq.common.MusicIconController;
import com.evtetro.dygq.util.CommonUtil;
import com.evtetro.dygq.util.LogUtils;
import com.evtetro.dygq.databinding.QuTopicIndexActivityBinding;
import com.evtetro.dygq.dialog.SearchQuTopicDialog;
import com.evtetro.dygq.player.video.DensityUtils;
import com.evtetro.dygq.ui.recycleview.PicItemDecoration;
import com.evtetro.dygq.ui.recycleview.decoration.HLineItemDecoration;
import com.evtetro.dygq.util.okgo.FileDownloader;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnRefreshListener;

public class QuTopicIndexActivity extends ImmesionTransActivity {
    private QuTopicIndexActivityBinding binding;
    private QuTopicHotWordAdapter hotWordAdapter;
    private QuTopicListAdapter topicListAdapter;
    private QuTopicRecommendAdapter recommendAdapter;
    private QuTopicLetterAdapter letterAdapter;
    private MusicIconController musicIconController;

    public static void start(Context ctx) {
        Intent intent = new Intent(ctx, QuTopicIndexActivity.class);
        ctx.startActivity(intent);
    }

    /**
     * Each call replaces all four adapters' data, so running it again on refresh starts from fresh
     * lists.
     */
    private void loadIndex() {

        // Shows the loading view before the request; this method itself has no matching hide call.
        showLoadingView();
        
        String url = ApiUrls.appendUserParams(currentActivity, ApiUrls.entryIndexUrl());
        LogUtils.log("url:" + url);
        requestWithCallback(url, new FileDownloader.DownloadCallback() {
            @Override
            public void onFailure(Exception e) {
                // Unlike loadTopicsByLetter, failures here also call finishRefresh(), because this is the
                // request onRefresh starts.
                CommonUtil.showShortToast(currentActivity, e.getMessage());
                binding.refreshLayout.finishRefresh();
            }

            @Override
            public void onResponse(String response) {

                try {
                    binding.refreshLayout.finishRefresh();
                    Response<QuTopicIndex> data = new Gson().fromJson(response, new TypeToken<Response<QuTopicIndex>>() {
                    }.getType());

                    if (data != null) {

                        // A non-zero error code goes to onFailure with the server message, which
                        // also stops the refresh spinner.
                        if (data.getError() == 0) {
                            QuTopicIndex index = data.getData();

                            if (index != null) {
                                hotWordAdapter.setNewData(index.getKeywords());

                                // The selected letter is set before the letters are loaded, so the
                                // grid draws the highlight from its first bind.
                                letterAdapter.setSelectedLetter(index.getCurrent());
                                letterAdapter.setNewData(index.getLetters());

                                recommendAdapter.setNewData(index.getRecommend());

                                // Append a "more" entry when the recommend list is full
                                if (recommendAdapter.getData().size() >= 9) {
                                    QuTopic topic = new QuTopic();
                                    // Item type 1 marks the appended entry, which has no other
                                    // fields set.
                                    topic.setItemType(1);
                                    recommendAdapter.addData(topic);
                                }
                                topicListAdapter.setNewData(index.getList());

                                // The empty view follows the topic list only; the other lists stay
                                // visible even when they are empty.
                                if (topicListAdapter.getData().size() > 0) {
                                    binding.emptyView.setVisibility(View.GONE);
                                } else {
                                    binding.emptyView.setVisibility(View.VISIBLE);
                                }


                            }
                        } else {
                            onFailure(new RuntimeException(data.getMsg()));
                        }
                    } else {
                        onFailure(new RuntimeException("获取数据失败"));
                    }
                } catch (Exception e) {
                    onFailure(e);
                }
            }
        });
    }

    private void registerPlaybackReceiver() {
        IntentFilter filter = new IntentFilter();
        filter.addAction("playing");
        filter.addAction("paused");
        registerReceiver(playbackReceiver, filter);
    }

    private BroadcastReceiver playbackReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {

            switch (intent.getAction()) {
                case "playing":
                    musicIconController.startAnimation();
                    break;
                case "paused":
                    musicIconController.stopAnimation();
                    break;
            }
        }
    };

    /**
     * Replaces only the topic list. It makes no finishRefresh() call, since the refresh layout never starts
     * this request.
     */
    private void loadTopicsByLetter(String letter){

        // Uses activityContext here where loadIndex uses currentActivity.
        String url = ApiUrls.appendUserParams(activityContext, ApiUrls.entryListsUrl()+"&letter="+letter);
        LogUtils.log("url:" + url);
        requestWithCallback(url, new FileDownloader.DownloadCallback() {
            @Override
            public void onFailure(Exception e) {
                CommonUtil.showShortToast(currentActivity, e.getMessage());
            }

            @Override
            public void onResponse(String response) {

                try {
                    Response<RowData<QuTopic>> data = new Gson().fromJson(response, new TypeToken<Response<RowData<QuTopic>>>() {
                    }.getType());

                    if (data != null) {

                        if (data.getError() == 0) {
                            RowData<QuTopic> topicRowData = data.getData();

                            // If the data object is null, the previous topic list stays and the
                            // empty-view check below reflects that list.
                            if (topicRowData != null) {
                                topicListAdapter.setNewData(topicRowData.getRows());
                            }

                            if (topicListAdapter.getData().size() > 0) {
                                binding.emptyView.setVisibility(View.GONE);
                            } else {
                                binding.emptyView.setVisibility(View.VISIBLE);
                            }
                        } else {
                            onFailure(new RuntimeException(data.getMsg()));
                        }
                    } else {
                        onFailure(new RuntimeException("获取数据失败"));
                    }
                } catch (Exception e) {
                    onFailure(e);
                }
            }
        });
    }


    /**
     * Public, and the activity is handed to the layout binding in onCreate. The offset passed is
     * status bar plus top bar height, and the keyword is null.
     */
    public void showSearchDialog(){
        SearchQuTopicDialog.start(QuTopicIndexActivity.this,getStatusBarHeight()+ binding.topBar.getHeight(),null);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);


        binding = DataBindingUtil.setContentView(QuTopicIndexActivity.this, R.layout.activity_qu_topic_index);
        musicIconController = new MusicIconController(this);
        musicIconController.bind(binding.musicIcon, R.drawable.mw1, R.drawable.mw);

        // Both layouts get the status bar height as top padding so their content starts below the
        // translucent status bar.
        binding.headLayout.setPadding(0, getStatusBarHeight(), 0, 0);
        binding.topLayout.setPadding(0, getStatusBarHeight(), 0, 0);

        LinearLayoutManager hotLayoutManager = new LinearLayoutManager(this);
        hotLayoutManager.setOrientation(RecyclerView.HORIZONTAL);
        binding.hotList.setLayoutManager(hotLayoutManager);
        HLineItemDecoration decoration = new HLineItemDecoration(this, 10, false);
        binding.hotList.addItemDecoration(decoration);

        hotWordAdapter = new QuTopicHotWordAdapter(currentActivity);

        hotWordAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter baseQuickAdapter, View view, int i) {
                // The tapped hot word opens the search dialog already filled in, at the same
                // offset as showSearchDialog.
                String word = hotWordAdapter.getData().get(i);
                SearchQuTopicDialog.start(currentActivity,getStatusBarHeight()+ binding.topBar.getHeight(),word);
            }
        });

        binding.hotList.setAdapter(hotWordAdapter);


        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(this);
        linearLayoutManager.setOrientation(RecyclerView.HORIZONTAL);
        HLineItemDecoration itemDecoration = new HLineItemDecoration(this, 10, false);
        binding.recommendList.setLayoutManager(linearLayoutManager);
        binding.recommendList.addItemDecoration(itemDecoration);
        recommendAdapter = new QuTopicRecommendAdapter(this);
        binding.recommendList.setAdapter(recommendAdapter);

        // Seven columns here must match the column count given to PicItemDecoration, or the
        // spacing will not line up with the grid.
        GridLayoutManager gridLayoutManager = new GridLayoutManager(this, 7);
        binding.letterList.setLayoutManager(gridLayoutManager);
        PicItemDecoration picItemDecoration = new PicItemDecoration(this, 7, 10, false);
        binding.letterList.addItemDecoration(picItemDecoration);
        letterAdapter = new QuTopicLetterAdapter();

        letterAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter baseQuickAdapter, View view, int i) {

                String letter = letterAdapter.getData().get(i);
                // The highlight changes at once, before the request returns, and it stays changed
                // if the request fails.
                letterAdapter.setSelectedLetter(letter);
                loadTopicsByLetter(letter);

            }
        });

        binding.letterList.setAdapter(letterAdapter);

        binding.topicList.setLayoutManager(new LinearLayoutManager(this));
        topicListAdapter = new QuTopicListAdapter(currentActivity);
        binding.topicList.setAdapter(topicListAdapter);

        // Only pull-to-refresh is used here; the screen has no paging.
        binding.refreshLayout.setEnableLoadMore(false);

        binding.scrollLayout.setOnScrollChangeListener(new NestedScrollView.OnScrollChangeListener() {
            @Override
            public void onScrollChange(NestedScrollView v, int scrollX, int scrollY, int oldScrollX, int oldScrollY) {

                int[] location = new int[2];
                binding.contentLayout.getLocationInWindow(location);

                // The content layout's window y less the top bar's height; at zero or below, the
                // content has scrolled up under the top bar.
                int tabOffset = location[1] - (binding.topLayout.getHeight());

                if (tabOffset > 0) {
                    // Fade in the top bar background as the header scrolls away
                    float ratio = (float) scrollY / (binding.headLayout.getHeight() - binding.topLayout.getHeight() -
                            DensityUtils.dpToPx(currentActivity, 15.0F));

                    if (ratio > 1f) {
                        ratio = 1f;
                    } else if (ratio < 0f) {
                        ratio = 0f;
                    }

                    int alpha = (int) Math.floor(255 * ratio);

                    binding.topLayout.setBackgroundColor(ColorUtils.setAlphaComponent(0xffa21f24, alpha));
                    binding.titleText.setVisibility(View.GONE);

                } else {
                    // Once the content reaches the top bar, the background is fully opaque and the
                    // title text is shown.
                    binding.topLayout.setBackgroundColor(0xffa21f24);
                    binding.titleText.setVisibility(View.VISIBLE);
                }

            }
        });

        binding.refreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout) {
                loadIndex();
            }
        });

        // First load at creation; pull-to-refresh repeats this same request.
        loadIndex();

        binding.setQuTopicIndexActivity(this);

        registerPlaybackReceiver();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Pairs with registerPlaybackReceiver in onCreate, so the receiver does not outlive the
        // activity.
        unregisterReceiver(playbackReceiver);
    }
}

/*
 * Shows one topic's detail page: a scrolling header over a five-page pager, driven by two tab bars
 * (one in the content and one pinned under the top bar) that stay on the same page through the
 * shared currentTab. The topic id from the launching intent feeds loadDetail, whose result goes to
 * the first two pages; the last three pages take the id themselves and page their own data.
 * Pull-to-refresh reloads all of them. Load-more goes to the current paged tab, and its end state
 * comes back through TabDataLoadEvent into tabLoaded and onto the refresh layout. Scrolling fades
 * the top bar and swaps in the pinned tab bar, while a playback broadcast receiver animates the
 * music icon between onCreate and onDestroy.
 */
package com.evtetro.dygq.activity;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Bundle;
import android.view.View;
import android.view.ViewTreeObserver;

import androidx.annotation.NonNull;
import androidx.core.graphics.ColorUtils;
import androidx.core.widget.NestedScrollView;
import androidx.databinding.DataBindingUtil;

import com.evtetro.dygq.R;
import com.evtetro.dygq.app.ApiUrls;
import com.evtetro.dygq.app.activity.ImmesionTransActivity;
import com.evtetro.dygq.app.fragment.BaseFragment;
import com.evtetro.dygq.app.fragment.FragmentListAdapter;
import com.evtetro.dygq.bean.gson.Response;
import com.evtetro.dygq.bean.gson.qu_topic.QuTopic;
import com.evtetro.dygq.bean.gson.qu_topic.QuTopicDetail;
import com.evtetro.dygq.common.MusicIconController;
import com.evtetro.dygq.util.CommonUtil;
import com.evtetro.dygq.util.LogUtils;
import com.evtetro.dygq.util.ViewUtils;
import com.evtetro.dygq.databinding.ActivityQuTopicDetailBinding;
import com.evtetro.dygq.event.QuTopicDetailReqTabEvent;
import com.evtetro.dygq.event.TabDataLoadEvent;
import com.evtetro.dygq.fragment.qu_topic.QuTopicContentFragment;
import com.evtetro.dygq.fragment.qu_topic.QuTopicIndexFragment;
import com.evtetro.dygq.fragment.qu_topic.QuTopicScoreFragment;
import com.evtetro.dygq.fragment.qu_topic.QuTopicSongFragment;
import com.evtetro.dygq.fragment.qu_topic.QuTopicTvFragment;
import com.evtetro.dygq.player.video.DensityUtils;
import com.evtetro.dygq.util.okgo.FileDownloader;
import com.google.android.material.tabs.TabLayout;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnLoadMoreListener;
import com.scwang.smart.refresh.layout.listener.OnRefreshListener;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class QuTopicDetailActivity extends ImmesionTransActivity {
    private ActivityQuTopicDetailBinding binding;
    private QuTopicIndexFragment indexFragment;
    private QuTopicContentFragment contentFragment;
    private QuTopicSongFragment songFragment;
    private QuTopicScoreFragment scoreFragment;
    private QuTopicTvFragment tvFragment;
    private List<BaseFragment> fragments;

    /**
     * Index of the page shown in the pager and selected in both tab bars; it is written before the
     * other bar is selected, so that bar's listener sees no change and stops.
     */
    private int currentTab = 0;

    private String topicId;

    private MusicIconController musicIconController;

    /**
     * Re-applies the refresh layout state after a tab change. Tabs 0 and 1 always get setEnableLoadMore(false).
     * Tabs 2–4 get setEnableLoadMore(true), then finishLoadMore() or finishLoadMoreWithNoMoreData() from their last TabDataLoadEvent, or neither if that
     * tab has not reported yet.
     */
    private void updateRefreshState() {

        // Ends any load-more animation left running by the tab just left, before the new tab's own
        // state is applied.
        binding.refreshLayout.finishLoadMore();
        switch (currentTab) {
            case 0:
            case 1:
                binding.refreshLayout.setEnableLoadMore(false);
                break;
            default:
                binding.refreshLayout.setEnableLoadMore(true);
                // A missing entry means the tab has sent no TabDataLoadEvent yet, so the footer is
                // left as the line above reset it.
                if (tabLoaded.get(currentTab) != null) {
                    if (tabLoaded.get(currentTab)) {
                        binding.refreshLayout.finishLoadMore();
                    } else {
                        binding.refreshLayout.finishLoadMoreWithNoMoreData();
                    }
                }
                break;
        }
    }

    private void loadDetail() {

        // The id comes from the intent extra read in onCreate, so it is null if the activity was
        // started without start().
        String url = ApiUrls.appendUserParams(currentActivity, ApiUrls.entryDetailUrl() + "&id=" + topicId);
        LogUtils.log("url:" + url);
        requestWithCallback(url, new FileDownloader.DownloadCallback() {
            @Override
            public void onFailure(Exception e) {
                // Every error path in onResponse routes here, so finishRefresh() and the toast run whether the
                // request or the parsing failed.
                binding.refreshLayout.finishRefresh();
                CommonUtil.showShortToast(currentActivity, e.getMessage());
            }

            @Override
            public void onResponse(String response) {

                try {
                    // Called before parsing so the refresh spinner stops even when the body is
                    // malformed; the catch then sends the exception to onFailure, which calls
                    // finishRefresh() a second time.
                    binding.refreshLayout.finishRefresh();
                    Response<QuTopicDetail> data = new Gson().fromJson(response, new TypeToken<Response<QuTopicDetail>>() {
                    }.getType());

                    if (data != null) {

                        // A non-zero error code is treated as a failure and its server message is
                        // shown as the toast.
                        if (data.getError() == 0) {
                            QuTopicDetail detail = data.getData();

                            if (detail != null) {
                                QuTopic row = detail.getRow();

                                // A missing row leaves both titles unchanged, but the two
                                // fragments still receive the detail.
                                if (row != null) {
                                    binding.title.setText(row.getTitle());
                                    binding.topTitle.setText(row.getTitle());
                                }

                                // Only the index and content pages get the parsed detail; the
                                // song, score and TV pages load their own data from topicId.
                                indexFragment.setDetail(detail);
                                contentFragment.setDetail(detail);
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
     * The two actions match the cases in playbackReceiver; the registration is undone in
     * onDestroy.
     */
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
     * Puts the topic id under the "id" extra that onCreate reads back into topicId.
     */
    public static void start(Context ctx, String id) {
        Intent intent = new Intent(ctx, QuTopicDetailActivity.class);
        intent.putExtra("id", id);
        ctx.startActivity(intent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = DataBindingUtil.setContentView(QuTopicDetailActivity.this, R.layout.activity_qu_topic_detail);

        // The two drawables are passed to the controller, which playbackReceiver later starts and
        // stops.
        musicIconController = new MusicIconController(this);
        musicIconController.bind(binding.musicIcon, R.drawable.mw1, R.drawable.mw);

        topicId = getIntent().getStringExtra("id");

        // Top padding clears the status bar under the translucent window; the 32dp bottom padding
        // is subtracted again in the scroll fade ratio, so the two values must change together.
        binding.head.setPadding(0, getStatusBarHeight(), 0, DensityUtils.dpToPx(currentActivity, 32.0F));
        binding.topLayout.setPadding(0, getStatusBarHeight(), 0, 0);

        // Swiping the pager is off, so pages change only through the tab bars or onReqTab.
        binding.content.setUserInputEnabled(false);

        fragments = new ArrayList<>();
        indexFragment = QuTopicIndexFragment.newInstance();
        contentFragment = QuTopicContentFragment.newInstance();
        songFragment = QuTopicSongFragment.newInstance(topicId);
        scoreFragment = QuTopicScoreFragment.newInstance(topicId);
        tvFragment = QuTopicTvFragment.newInstance(topicId);

        // List order fixes the tab index: 0 index, 1 content, 2 song, 3 score, 4 TV. onLoadMore
        // and updateRefreshState rely on indexes 2 to 4 being the paged tabs.
        fragments.add(indexFragment);
        fragments.add(contentFragment);
        fragments.add(songFragment);
        fragments.add(scoreFragment);
        fragments.add(tvFragment);

        FragmentListAdapter fragmentAdapter = new FragmentListAdapter(this);
        binding.content.setAdapter(fragmentAdapter);
        fragmentAdapter.setFragments(fragments);
        fragmentAdapter.notifyDataSetChanged();

        // Starts disabled because tab 0 is shown first; updateRefreshState turns it on for tabs 2
        // to 4.
        binding.refreshLayout.setEnableLoadMore(false);

        // Keep both tab bars on the same page
        binding.tabBar.addOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
            @Override
            public void onTabUnselected(TabLayout.Tab tab) {

            }

            @Override
            public void onTabSelected(TabLayout.Tab tab) {

                int index = tab.getPosition();

                if (index != currentTab) {
                    currentTab = index;

                    binding.content.setCurrentItem(currentTab);
                    // Selecting the same position on the second bar fires its listener, which
                    // returns at once because currentTab already equals the index.
                    binding.tabBarSecond.getTabAt(currentTab).select();
                    updateRefreshState();
                }
            }

            @Override
            public void onTabReselected(TabLayout.Tab tab) {

            }
        });

        binding.tabBarSecond.addOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
            @Override
            public void onTabUnselected(TabLayout.Tab tab) {

            }

            @Override
            public void onTabSelected(TabLayout.Tab tab) {
                int index = tab.getPosition();

                if (index != currentTab) {
                    currentTab = index;
                    binding.content.setCurrentItem(currentTab);
                    // Mirrors the first bar's listener, so the two bars stay in step whichever one
                    // the user taps.
                    binding.tabBar.getTabAt(currentTab).select();
                    updateRefreshState();
                }
            }

            @Override
            public void onTabReselected(TabLayout.Tab tab) {

            }
        });

        binding.content.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
            @Override
            public void onGlobalLayout() {
                // Runs on every layout pass and hands the current page's root view to
                // ViewUtils.syncPagerHeight with the pager.
                View rootView = fragments.get(binding.content.getCurrentItem()).getView();
                ViewUtils.syncPagerHeight(rootView, binding.content);
            }
        });

        binding.refreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout) {
                // Only loadDetail's callbacks call finishRefresh(); the three fragment refreshes
                // do not end the spinner here.
                loadDetail();
                scoreFragment.refresh();
                songFragment.refresh();
                tvFragment.refresh();
            }
        });

        binding.refreshLayout.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(@NonNull RefreshLayout refreshLayout) {

                // For tabs 2 to 4 the footer is finished later by onLoadEnd when that tab's
                // TabDataLoadEvent arrives; other tabs finish it at once.
                switch (currentTab) {
                    case 2:
                        songFragment.loadNextPage();
                        break;
                    case 3:
                        scoreFragment.loadNextPage();
                        break;
                    case 4:
                        tvFragment.loadNextPage();
                        break;
                    default:
                        binding.refreshLayout.finishLoadMore();
                        break;
                }
            }
        });

        binding.scrollLayout.setOnScrollChangeListener(new NestedScrollView.OnScrollChangeListener() {
            @Override
            public void onScrollChange(NestedScrollView v, int scrollX, int scrollY, int oldScrollX, int oldScrollY) {


                int[] location = new int[2];
                binding.tabBar.getLocationInWindow(location);

                // The first tab bar's window y, less the space taken by the status bar and top
                // bar; once it reaches zero or below, the bar sits under the top bar and the
                // pinned copy takes over.
                int tabOffset = location[1] - (binding.topBar.getHeight() + getStatusBarHeight());

                if (tabOffset > 0) {
                    binding.topTitle.setVisibility(View.GONE);
                    binding.tabBarSecond.setVisibility(View.GONE);

                    // Fade in the top bar background as the header scrolls away
                    float ratio = scrollY / (float) (binding.head.getHeight() - getStatusBarHeight() -
                            binding.topBar.getHeight() - binding.tabBar.getHeight() - DensityUtils.dpToPx(currentActivity, 32.0F));

                    if (ratio > 1f) {
                        ratio = 1f;
                    } else if (ratio < 0f) {
                        ratio = 0f;
                    }

                    int alpha = (int) Math.floor(255 * ratio);

                    binding.topLayout.setBackgroundColor(ColorUtils.setAlphaComponent(0xff000000, alpha));
                } else {
                    // With the tab bar pinned, the background is fully opaque and the title and
                    // second tab bar are shown.
                    binding.topLayout.setBackgroundColor(0xff000000);
                    binding.topTitle.setVisibility(View.VISIBLE);
                    binding.tabBarSecond.setVisibility(View.VISIBLE);
                }

            }
        });
        loadDetail();

        binding.setActivity(this);

        registerPlaybackReceiver();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        unregisterReceiver(playbackReceiver);
    }

    /**
     * Holds the last hasMore flag reported for each tab index, so updateRefreshState can restore
     * the footer when the user returns to that tab.
     */
    private Map<Integer, Boolean> tabLoaded = new HashMap<>();

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onLoadEnd(TabDataLoadEvent event) {
        tabLoaded.put(event.getIndex(), event.isHasMore());

        // Events for tabs not on screen are only stored; they take effect when that tab is
        // selected.
        if (currentTab == event.getIndex()) {
            if (event.isHasMore()) {
                binding.refreshLayout.finishLoadMore();
            } else {
                binding.refreshLayout.finishLoadMoreWithNoMoreData();
            }
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onReqTab(QuTopicDetailReqTabEvent event) {
        // The binding check covers an event that arrives before onCreate has set binding.
        // Selecting on tabBar goes through its listener, which updates currentTab, the pager and
        // the second bar.
        if (currentTab != event.getIndex() && binding != null) {

            binding.tabBar.getTabAt(event.getIndex()).select();
            // Scrolls back to the top so the requested page is shown from its start.
            binding.scrollLayout.scrollTo(0, 0);
        }
    }
}

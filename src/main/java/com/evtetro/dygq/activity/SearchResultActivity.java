/*
 * Shows search results for one keyword across nine tabs, each backed by its own fragment, where a
 * tab's index is also the search type. The keyword and starting type come from the intent, and the
 * pager opens on the tab for that type. A handler message queued during initView records the
 * keyword in search history through EventBus and writes it back into the search box. Broadcasts
 * with the registered actions, and network reconnection, are forwarded to every fragment until
 * onDestroy sets destroyed.
 */
package com.evtetro.dygq.activity;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.view.View;

import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import com.evtetro.dygq.R;
import com.evtetro.dygq.adapter.TabPagerAdapter;
import com.evtetro.dygq.adapter.search.HistoryAdapter;
import com.evtetro.dygq.app.activity.ImmesionThemeActivity;
import com.evtetro.dygq.app.fragment.BaseFragment;
import com.evtetro.dygq.module.search.SearchHistoryDao;
import com.evtetro.dygq.module.search.SearchResultArticleFragment;
import com.evtetro.dygq.module.search.SearchResultFragmentV2;
import com.evtetro.dygq.module.search.SearchResultIndexFragment;
import com.evtetro.dygq.module.search.SearchResultLiveFragment;
import com.evtetro.dygq.module.search.SearchResultNewsFragment;
import com.evtetro.dygq.module.search.SearchZrResultFragment;
import com.evtetro.dygq.util.CommonUtil;
import com.evtetro.dygq.ui.self.HistoryView;
import com.evtetro.dygq.ui.self.topbar.SearchIndexTopbar;
import com.evtetro.dygq.ui.tablayout.TabLayout;

import java.util.ArrayList;

import org.greenrobot.eventbus.EventBus;

/**
 * 搜索结果页
 */

public class SearchResultActivity extends ImmesionThemeActivity {

    SearchResultActivity activity;
    int searchType;
    String keyword;
    SearchIndexTopbar topbar;
    TabLayout tabLayout;
    ViewPager viewPager;
    HistoryView historyView;
    boolean justSearched = false;     //刚执行过搜索, 下一次点击搜索框不弹出历史

    ArrayList<String> titles = new ArrayList<>();
    ArrayList<BaseFragment> fragments = new ArrayList<>();

    /**
     * Messages sent here are handled later on the thread that created the activity, after the
     * current onCreate work has finished.
     */
    Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            // Only what == 1 is handled: it posts a history item for the current keyword and then
            // rewrites the search box.
            switch (msg.what) {
                case 1:
                    EventBus.getDefault().post(new SearchHistoryDao.SearchHistoryItem(keyword));
                    restoreKeyword();
                    break;
            }
        }
    };

    boolean destroyed;
    /**
     * Each received broadcast is passed to every fragment in order; each fragment's handleIntent
     * decides whether the action concerns it.
     */
    public BroadcastReceiver receiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            // 页面销毁后不再分发
            if (destroyed) return;
            for (Fragment fragment : fragments) {
                ((BaseFragment) fragment).handleIntent(intent);
            }
        }
    };


    /**
     * Registers the ten actions the fragments react to; it is called after initView, so the
     * fragment list is already filled when the first broadcast arrives.
     */
    private void registerReceivers() {
        IntentFilter intentFilter = new IntentFilter();
        intentFilter.addAction("ADD_FOLLOW");
        intentFilter.addAction("DELETE_FOLLOW");
        intentFilter.addAction("ADDTO_NEW_SONGLIST");
        intentFilter.addAction("ADDTO_NEW_SCORELIST");
        intentFilter.addAction("DELETE_LOCAL");
        intentFilter.addAction("DOWNLOAD_SUCCESS");
        intentFilter.addAction("LOGIN_SUCCESS");
        intentFilter.addAction("PAY_SUCCESS");
        intentFilter.addAction("USER_EXIST");
        intentFilter.addAction("LIVE_FINISH");
        registerReceiver(receiver, intentFilter);
    }

    private void initData() {
        // When the intent has no type, the field's current value, initially 0, is kept.
        searchType = getIntent().getIntExtra("type", searchType);
        keyword = getIntent().getStringExtra("keyword");
    }

    /**
     * titles and fragments must stay the same length and in the same order, because the pager
     * adapter pairs them by index and the page index is used as the search type; both are cleared
     * first so a second call does not add duplicates.
     */
    private void initFragments() {
        titles.clear();
        titles.add("综合");
        titles.add("直播课");
        titles.add("古琴曲");
        titles.add("古琴谱");
        titles.add("视频");
        titles.add("琴人");
        titles.add("资讯");
        titles.add("文章");
        titles.add("用户");
        fragments.clear();
        fragments.add(SearchResultIndexFragment.newInstance(keyword));
        fragments.add(SearchResultLiveFragment.newInstance(keyword));
        // The V2 fragment is reused for four tabs, told apart by the first argument.
        fragments.add(SearchResultFragmentV2.newInstance("qu", keyword));
        fragments.add(SearchResultFragmentV2.newInstance("pu", keyword));
        fragments.add(SearchResultFragmentV2.newInstance("video", keyword));
        fragments.add(SearchZrResultFragment.newInstance(keyword));
        fragments.add(SearchResultNewsFragment.newInstance(keyword));
        fragments.add(SearchResultArticleFragment.newInstance(keyword));
        fragments.add(SearchResultFragmentV2.newInstance("member", keyword));
    }

    private void initView() {
        topbar = (SearchIndexTopbar) findViewById(R.id.topbar);
        topbar.init(activity);
        topbar.setType(searchType);
        topbar.search.setText(keyword);
        // The cursor is moved to the end only for a valid keyword, since keyword.length() needs a
        // non-null value.
        if (CommonUtil.isValidString(keyword)) {
            topbar.search.setSelection(keyword.length());
        }
        topbar.search.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // justSearched is consumed once: the first tap on the search box after a search
                // skips the history, and the next tap shows it.
                if (justSearched) {
                    justSearched = false;
                } else {
                    showHistory(searchType);
                }
            }
        });
        topbar.setOnStateChangeListener(new SearchIndexTopbar.OnStateChangeListener() {
            @Override
            public void onSearch() {
                historyView.hideHistory();
                justSearched = true;
            }
        });
        topbar.cancle.setVisibility(View.VISIBLE);

        tabLayout = (TabLayout) findViewById(R.id.tablayout);
        viewPager = (ViewPager) findViewById(R.id.contentlayout);
        tabLayout.setupWithViewPager(viewPager);
        initFragments();
        TabPagerAdapter adapter = new TabPagerAdapter(getSupportFragmentManager(),
                fragments, titles);
        viewPager.setAdapter(adapter);
        viewPager.setOnPageChangeListener(new ViewPager.OnPageChangeListener() {

            @Override
            public void onPageSelected(int position) {
                // Page index i maps to type i, so page 0, "综合", gives type 0.
                searchType = position;
                topbar.setType(searchType);
            }

            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
            }

            @Override
            public void onPageScrollStateChanged(int state) {
            }

        });
        // The starting tab follows the intent's type, so type 3 opens the fourth tab.
        viewPager.setCurrentItem(searchType);

        // The message is only queued here and handled after this method returns, so history
        // recording and restoring the keyword happen after the view setup.
        Message message = Message.obtain();
        message.what = 1;
        handler.sendMessage(message);

        historyView = (HistoryView) findViewById(R.id.historyview);
        historyView.setOnSearchListener(new HistoryAdapter.OnSearchListener() {
            @Override
            public void onSearch(String keyword) {
                // A tapped history entry is only written into the search box here.
                topbar.search.setText(keyword);
            }
        });
    }


    public static void start(Context context, int type, String keyword) {
        Intent intent = new Intent(context, SearchResultActivity.class);
        intent.putExtra("type", type);
        intent.putExtra("keyword", keyword);
        context.startActivity(intent);
    }

    /**
     * Puts the original keyword back in the box with the cursor at its end; it needs a non-null
     * keyword.
     */
    private void restoreKeyword() {
        topbar.search.setText(keyword);
        topbar.search.setSelection(keyword.length());
    }


    private void showHistory(int type) {
        historyView.showHistory(type);
    }

    @Override
    public void onNetConnected() {
        super.onNetConnected();
        // After onDestroy has set destroyed, reconnection is no longer passed to the fragments.
        if (destroyed) return;
        for (Fragment fragment : fragments) {
            ((BaseFragment) fragment).refreshIfConnected();
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        pageName = "搜索结果页";
        activity = this;
        setContentView(R.layout.activity_searchresult);
        initData();
        initView();
        registerReceivers();
    }

    @Override
    protected void onDestroy() {
        // destroyed is set before super.onDestroy(), so broadcasts or reconnection events that
        // arrive during teardown are dropped.
        destroyed = true;
        super.onDestroy();
        // unregisterReceiver throws if the receiver is not registered; that exception is swallowed
        // so destruction continues.
        try {
            unregisterReceiver(receiver);
        } catch (Exception e) {
        }
    }
}

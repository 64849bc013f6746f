/*
 * Hosts two child pages, one for pieces and one for scores, in a ViewPager driven by a custom top
 * bar with tabs. initViews wires tab selection to the pager and a double tap on the top bar to the
 * current child's initData. It then fills the index-aligned titles and fragments lists and builds
 * the pager adapter from them. Visibility changes, connectivity refreshes and broadcast intents
 * received by this fragment are passed on to the children.
 */
package com.evtetro.dygq.fragment.index.songscore;

import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import com.evtetro.dygq.R;
import com.evtetro.dygq.adapter.TabPagerAdapter;
import com.evtetro.dygq.app.fragment.BaseFragment;
import com.evtetro.dygq.app.fragment.BaseIndexFragment;
import com.evtetro.dygq.fragment.index.songscore.score.ScoreFragment;
import com.evtetro.dygq.fragment.index.songscore.song.SongFragment;
import com.evtetro.dygq.callback.BooleanCallback;
import com.evtetro.dygq.ui.self.topbar.SongScoreTopbar;
import com.evtetro.dygq.ui.self.topbar.Topbar;
import com.evtetro.dygq.ui.tablayout.TabLayout;

import java.util.ArrayList;

public class SongScoreFragment extends BaseFragment implements BooleanCallback {

    SongScoreTopbar topbar;
    ViewPager viewPager;
    /**
     * Updated only when a tab is selected; the double-tap handler uses it, while onResult reads
     * the pager's current item instead.
     */
    int currentTab = 0;

    /**
     * Position i in titles labels the page at position i in fragments.
     */
    ArrayList<String> titles = new ArrayList<String>();
    ArrayList<BaseFragment> fragments = new ArrayList<BaseFragment>();

    private void initTabs() {
        titles.clear();
        titles.add("古琴曲");
        titles.add("古琴谱");

        fragments.clear();
        fragments.add(SongFragment.newInstance());
        fragments.add(ScoreFragment.newInstance());
    }

    private void initViews(View view) {
        topbar = (SongScoreTopbar) view.findViewById(R.id.topbar);
        // A double tap calls initData on the child for the selected tab; for ScoreFragment that
        // scrolls its list back to the top.
        topbar.setDoubleClickListener(new Topbar.OnDoubleListener() {
            @Override
            public void onSlipeToTop() {
                fragments.get(currentTab).initData();
            }
        });
        viewPager = (ViewPager) view.findViewById(R.id.viewpager);

        topbar.setOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
            @Override
            public void onTabSelected(TabLayout.Tab tab) {
                currentTab = tab.getPosition();
                viewPager.setCurrentItem(currentTab);
            }

            @Override
            public void onTabUnselected(TabLayout.Tab tab) {

            }

            @Override
            public void onTabReselected(TabLayout.Tab tab) {

            }
        });

        // Must run before the adapter is built, because the adapter is given these two lists;
        // clearing first keeps a re-created view from doubling the tabs.
        initTabs();

        TabPagerAdapter adapter = new TabPagerAdapter(getChildFragmentManager(), fragments, titles);
        viewPager.setAdapter(adapter);
        // The limit equals the page count, so neither child is destroyed when the user swipes to
        // the other page.
        viewPager.setOffscreenPageLimit(fragments.size());

        topbar.setViewPager(viewPager);
    }


    public static SongScoreFragment newInstance() {
        Bundle args = new Bundle();
        SongScoreFragment fragment = new SongScoreFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {

        View view = inflater.inflate(R.layout.fragment_songscore, null);
        initViews(view);

        return view;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
    }

    @Override
    public void refreshData() {
    }

    @Override
    public void initData() {
    }

    @Override
    public void onResult(boolean value) {
        // Only the page currently shown in the pager is told about the change. For example, at
        // item 1 the score page receives the value if it is a BaseIndexFragment. An index outside
        // the list is skipped.
        if (viewPager != null && fragments != null) {
            int currentItem = viewPager.getCurrentItem();
            if (currentItem >= 0 && currentItem < fragments.size()) {
                BaseFragment baseFragment = fragments.get(currentItem);
                if (baseFragment instanceof BaseIndexFragment) {
                    BaseIndexFragment fragment = (BaseIndexFragment) baseFragment;
                    fragment.onVisibilityChanged(value);
                }
            }
        }
    }


    @Override
    public void refreshIfConnected() {
        // Every child is asked to refresh, not only the visible one.
        for (Fragment fragment : fragments) {
            BaseFragment baseFragment = (BaseFragment) fragment;
            baseFragment.refreshIfConnected();
        }
    }

    @Override
    public void handleIntent(Intent intent) {
        super.handleIntent(intent);
        // Each broadcast reaches every child after this fragment's own handling, so off-screen
        // pages stay current.
        for (Fragment fragment : fragments) {
            BaseFragment baseFragment = (BaseFragment) fragment;
            baseFragment.handleIntent(intent);
        }
    }
}

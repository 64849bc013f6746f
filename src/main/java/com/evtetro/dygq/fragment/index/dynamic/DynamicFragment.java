/*
 * Hosts a three-tab dynamics screen of recommended, followed and own posts in a ViewPager, with a
 * topbar that tracks the current page. onCreateView builds the views and fills the matching title
 * and fragment lists. It opens the followed tab for a logged-in user and the recommended tab
 * otherwise, then requests follow counts and falls back to the recommended tab when the user
 * follows nobody. Calls from the host are passed on: initData and onResult go to the visible
 * child, while refreshIfConnected and handleIntent go to every child.
 */
package com.evtetro.dygq.fragment.index.dynamic;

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
import com.evtetro.dygq.app.ApiUrls;
import com.evtetro.dygq.app.fragment.BaseFragment;
import com.evtetro.dygq.app.fragment.BaseIndexFragment;
import com.evtetro.dygq.bean.gson.person.PersonCountBean;
import com.evtetro.dygq.util.CommonUtil;
import com.evtetro.dygq.callback.BooleanCallback;
import com.evtetro.dygq.user.UserDao;
import com.evtetro.dygq.util.okgo.FileDownloader;
import com.evtetro.dygq.ui.self.topbar.DynamicTopbar;
import com.evtetro.dygq.ui.self.topbar.Topbar;
import com.google.gson.Gson;

import java.util.ArrayList;

public class DynamicFragment extends BaseFragment implements BooleanCallback {

    DynamicTopbar topbar;
    ViewPager viewPager;
    /**
     * Mirrors the selected page as reported by the page-change listener; the topbar double-tap
     * handler uses it to pick which child to reload.
     */
    int currentIndex = 0;

    /**
     * Matching lists: position i of tabTitles labels the fragment at position i of tabFragments,
     * and initPages rebuilds both together so their sizes agree.
     */
    ArrayList<String> tabTitles = new ArrayList<>();
    ArrayList<BaseFragment> tabFragments = new ArrayList<>();

    @Override
    public void initData() {
        // Passes the call to whichever child the pager currently shows, so only that tab reloads;
        // it relies on viewPager having been set in onCreateView.
        tabFragments.get(viewPager.getCurrentItem()).initData();
    }

    @Override
    public void refreshData() {

    }

    /**
     * Requests the user's counts and, when the follow count parses to zero or less, moves the
     * pager back to the recommended tab because the followed feed would be empty. A failed request
     * only shows a toast and leaves the chosen tab as it is.
     */
    private void loadUserCount() {

        String url = ApiUrls.appendUserParams(activity, ApiUrls.ucountUrl());
        activity.requestWithCallback(url, new FileDownloader.DownloadCallback() {
            @Override
            public void onFailure(Exception e) {
                CommonUtil.showShortToast(activity, "获取用户数据失败~");
            }

            @Override
            public void onResponse(String xml) throws Exception {
                // A null parse result, such as one from an empty body, is skipped and the tab
                // stays unchanged.
                PersonCountBean person = new Gson().fromJson(xml, PersonCountBean.class);
                if (person != null) {
                    //没有关注的人
                    if (CommonUtil.parseIntSafe(person.getFollow()) <= 0) {
                        viewPager.setCurrentItem(0);
                    }
                }
            }
        });
    }

    /**
     * The order here fixes the tab positions: 0 is recommended, 1 is followed (isMy false) and 2
     * is own posts (isMy true). The default selection in initViews and the fallback in
     * loadUserCount both depend on these positions.
     */
    private void initPages() {
        tabTitles.clear();
        tabTitles.add("推荐");
        tabTitles.add("关注");
        tabTitles.add("我的动态");

        tabFragments.clear();
        tabFragments.add(RecommendDynamicFragment.newInstance());
        tabFragments.add(DynamicListFragment.newInstance(false));
        tabFragments.add(DynamicListFragment.newInstance(true));
    }

    private void initViews(View rootView) {

        topbar = (DynamicTopbar) rootView.findViewById(R.id.topbar);
        topbar.setDoubleClickListener(new Topbar.OnDoubleListener() {
            @Override
            public void onSlipeToTop() {
                // Double-tapping the topbar reloads the tab recorded in currentIndex.
                tabFragments.get(currentIndex).initData();
            }
        });
        viewPager = (ViewPager) rootView.findViewById(R.id.viewpager);
        // The lists are filled before they are handed to the adapter below.
        initPages();
        TabPagerAdapter pagerAdapter = new TabPagerAdapter(getChildFragmentManager(), tabFragments, tabTitles);
        viewPager.setAdapter(pagerAdapter);
        viewPager.setOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrollStateChanged(int i) {

            }

            @Override
            public void onPageScrolled(int i, float v, int i1) {

            }

            @Override
            public void onPageSelected(int i) {
                currentIndex = i;
                // Keeps the topbar's tab indicator in step with swipes.
                topbar.setIndex(i);
            }
        });
        topbar.setViewPager(viewPager);
        // A valid stored user id counts as logged in and opens the followed tab; otherwise the
        // recommended tab opens. loadUserCount may still move a logged-in user back to tab 0.
        if (CommonUtil.isValidString(UserDao.getUserId(activity))) {
            viewPager.setCurrentItem(1);
        } else {
            viewPager.setCurrentItem(0);
        }

        loadUserCount();
    }

    public static DynamicFragment newInstance() {
        Bundle args = new Bundle();
        DynamicFragment fragment = new DynamicFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View v = inflater.inflate(R.layout.fragment_dynamicindex, null);
        initViews(v);
        return v;
    }

    @Override
    public void onResult(boolean isOk) {
        // Sets the active flag only on the visible child, and only if that child is a
        // BaseIndexFragment; the null and bounds checks cover calls made before the views exist.
        if (viewPager != null && tabFragments != null) {
            int cur = viewPager.getCurrentItem();
            if (cur >= 0 && cur < tabFragments.size()) {
                BaseFragment fragment = tabFragments.get(cur);
                if (fragment instanceof BaseIndexFragment) {
                    ((BaseIndexFragment) fragment).setActive(isOk);
                }
            }
        }
    }

    @Override
    public void refreshIfConnected() {
        // Every child is refreshed, not only the visible one; the cast holds because tabFragments
        // only stores BaseFragment instances.
        for (Fragment f : tabFragments) {
            ((BaseFragment) f).refreshIfConnected();
        }
    }

    @Override
    public void handleIntent(Intent intent) {
        // This fragment handles the broadcast first, then each child gets it so every tab can
        // update its own list.
        super.handleIntent(intent);
        for (Fragment f : tabFragments) {
            ((BaseFragment) f).handleIntent(intent);
        }
    }
}

/*
 * Builds the master-class home screen, where one request fills a banner, a course-column list and
 * a recommended-teacher list, and each section is hidden when its part of the reply is empty.
 * onCreateView wires the adapters, banner image loading, item clicks and pull-to-refresh, and
 * onViewCreated then runs the first load. Later loads come from pulling down, or from handleIntent
 * starting an automatic refresh. bannerList is shared: the response handler rebuilds it, and the
 * banner callbacks look items up in it by position. Banner auto-play follows the fragment's resume
 * and pause.
 */
package com.evtetro.dygq.fragment.master;

import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.evtetro.dygq.R;
import com.evtetro.dygq.activity.MasterCourseColumnActivity;
import com.evtetro.dygq.activity.MasterCourseTeacherActivity;
import com.evtetro.dygq.activity.MasterTvColumnActivity;
import com.evtetro.dygq.activity.MasterZhengrenActivity;
import com.evtetro.dygq.activity.WebViewActivity;
import com.evtetro.dygq.adapter.master.MasterCourseColumnAdapter;
import com.evtetro.dygq.adapter.master.MasterRecommendTeacherAdapter;
import com.evtetro.dygq.app.ApiUrls;
import com.evtetro.dygq.app.fragment.BaseIndexFragment;
import com.evtetro.dygq.bean.gson.gallery.GalleryBean;
import com.evtetro.dygq.bean.gson.gallery.SettingBean;
import com.evtetro.dygq.bean.gson.live.LiveClassDataBean;
import com.evtetro.dygq.bean.gson.master.MasterBannerBean;
import com.evtetro.dygq.bean.gson.master.MasterIndexBean;
import com.evtetro.dygq.util.CommonUtil;
import com.evtetro.dygq.util.LogUtils;
import com.evtetro.dygq.databinding.FragmentMasterCourseIndexBinding;
import com.evtetro.dygq.k.router.ModelRouter;
import com.evtetro.dygq.share.ShareHelper;
import com.evtetro.dygq.ui.recycleview.decoration.LineItemDecoration;
import com.evtetro.dygq.util.imageloader.ImageLoader;
import com.evtetro.dygq.util.okgo.FileDownloader;
import com.google.gson.Gson;
import com.scwang.smart.refresh.header.ClassicsHeader;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnRefreshListener;
import com.stx.xhb.androidx.XBanner;

import java.util.ArrayList;
import java.util.List;

/**
 * 大师课首页
 */

public class MasterCourseIndexFragment extends BaseIndexFragment {
    /**
     * Created in onCreateView. Every other method here uses it without a check, so they all assume
     * the view already exists.
     */
    public FragmentMasterCourseIndexBinding binding;
    public MasterCourseColumnAdapter columnAdapter;
    public MasterRecommendTeacherAdapter teacherAdapter;
    /**
     * Rebuilt from the gallery on each successful load that has gallery items, and null until the
     * first one. The same list is handed to the banner, so banner positions match the indexes used
     * in the callbacks.
     */
    public List<MasterBannerBean> bannerList;

    public static MasterCourseIndexFragment newInstance() {
        return new MasterCourseIndexFragment();
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        binding = DataBindingUtil.inflate(inflater, R.layout.fragment_master_course_index, container, false);
        // Passes this fragment into the binding, so the layout's data-binding expressions can use
        // it.
        binding.setFragment(this);

        columnAdapter = new MasterCourseColumnAdapter(baseActivity);
        teacherAdapter = new MasterRecommendTeacherAdapter(baseActivity);
        binding.courseList.setLayoutManager(new LinearLayoutManager(baseActivity));
        binding.teacherList.setLayoutManager(new LinearLayoutManager(baseActivity));
        binding.courseList.addItemDecoration(new LineItemDecoration(baseActivity, 17, true));

        binding.courseList.setAdapter(columnAdapter);
        binding.teacherList.setAdapter(teacherAdapter);
        // Images are looked up in bannerList by position rather than taken from the passed model.
        // Both hold the same items because setBannerData receives bannerList itself.
        binding.bannerView.loadImage(new XBanner.XBannerAdapter() {
            @Override
            public void loadBanner(XBanner banner, Object model, View view, int position) {
                MasterBannerBean galleryBean = bannerList.get(position);
                ImageView iv = (ImageView) view;
                iv.setScaleType(ImageView.ScaleType.CENTER_CROP);
                // default_rec is used as the placeholder image while the banner picture loads.
                ImageLoader.loadImage(baseActivity, String.valueOf(galleryBean.getXBannerUrl()), iv, R.drawable.default_rec, null);
            }
        });
        binding.bannerView.setOnItemClickListener(new XBanner.OnItemClickListener() {
            @Override
            public void onItemClick(XBanner banner, Object model, View view, int position) {
                MasterBannerBean galleryBean = bannerList.get(position);
                SettingBean setting = galleryBean.getSetting();
                // Rapid repeat taps are dropped here, after the item and its setting are read but
                // before anything is opened.
                if (CommonUtil.isFastClick()) {
                    return;
                }
                // linkurl 判断
                if (CommonUtil.isValidLink(setting.getLinkurl())) {
                    // A valid link takes priority and opens in the web view, with share data built
                    // from the same link, image, banner name and description.
                    WebViewActivity.startWithShare(baseActivity, setting.getLinkurl(), galleryBean.getName(),
                            new ShareHelper.ShareBean(setting.getLinkurl(), setting.getImageurl(), galleryBean.getName(), setting.getDescription()));
                } else {
                    LiveClassDataBean live = setting.getLive();
                    // Without a valid link, a setting with live data routes to the live model
                    // using the teacher uid, state and mode. Any other setting routes by model id
                    // and setting id only.
                    if (live != null) {
                        ModelRouter.openLiveModel(baseActivity, setting.getModelid(), galleryBean.getName(),
                                setting.getId(), live.getTeacher_uid(),
                                live.getState(), live.getMode());
                    } else {
                        ModelRouter.openModel(baseActivity, setting.getModelid(), galleryBean.getName(),
                                setting.getId());
                    }
                }
            }
        });
        teacherAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter baseQuickAdapter, View view, int i) {
                // The clicked row is read back from the adapter by position, and the tutor's id
                // opens that teacher's page.
                MasterIndexBean.DataBean.TutorsBean item = teacherAdapter.getItem(i);
                MasterZhengrenActivity.start(baseActivity, item.getId());
            }
        });
        columnAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter baseQuickAdapter, View view, int i) {
                // Course columns open through the video-id entry of the column screen.
                MasterIndexBean.DataBean.ListsBean item = columnAdapter.getItem(i);
                MasterTvColumnActivity.startByVideoId(baseActivity, item.getId());
            }
        });
        binding.refreshLayout.setRefreshHeader(new ClassicsHeader(baseActivity));
        // Only pull-down refresh is used. Every load replaces all three sections, so there is
        // never anything to append.
        binding.refreshLayout.setEnableLoadMore(false);
        binding.refreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout) {
                // Both a manual pull-down and autoRefresh from handleIntent end up here.
                loadIndexData();
            }
        });
        return binding.getRoot();
    }

    /**
     * Requests the index with the user parameters appended and redraws every section from the
     * reply. A failed request, a null parse result, a reply without data, or data with neither
     * courses nor tutors all end in the no-data layout with the refresh marked as failed.
     */
    public void loadIndexData() {
        String url = ApiUrls.appendUserParams(baseActivity, ApiUrls.masterclassIndexUrl());
        LogUtils.log("url:" + url);
        baseActivity.requestData(url, new FileDownloader.DownloadCallback() {
            @Override
            public void onFailure(Exception e) {
                super.onFailure(e);
                // Swaps to the empty-state layout and ends the spinner as unsuccessful. onResponse
                // also calls this directly for unusable replies.
                binding.hasDataLayout.setVisibility(View.GONE);
                binding.noDataLayout.setVisibility(View.VISIBLE);
                binding.refreshLayout.finishRefresh(false);
            }

            @Override
            public void onResponse(String result) throws Exception {
                super.onResponse(result);
                MasterIndexBean masterIndexBean = new Gson().fromJson(result, MasterIndexBean.class);
                if (masterIndexBean != null && masterIndexBean.getData() != null) {
                    // The success state is applied first. The check on courses and tutors further
                    // down can still switch back to the no-data layout.
                    binding.refreshLayout.finishRefresh(true);
                    binding.hasDataLayout.setVisibility(View.VISIBLE);
                    binding.noDataLayout.setVisibility(View.GONE);
                    if (!masterIndexBean.getData().getGallary().isEmpty()) {
                        binding.bannerView.setVisibility(View.VISIBLE);
                        // A fresh list is built on each load, so the banner callbacks never see
                        // items from an earlier reply.
                        bannerList = new ArrayList<>();
                        for (GalleryBean galleryBean : masterIndexBean.getData().getGallary()) {
                            MasterBannerBean bannerBean = new MasterBannerBean();
                            bannerBean.setId(galleryBean.getId());
                            bannerBean.setName(galleryBean.getName());
                            bannerBean.setSetting(galleryBean.getSetting());
                            bannerList.add(bannerBean);
                        }
                        // A single item gets no swiping and no auto-play, while two or more enable
                        // both. For example, three gallery entries give a scrolling, auto-playing
                        // banner.
                        if (bannerList.size() > 1) {
                            binding.bannerView.setAllowUserScrollable(true);
                            binding.bannerView.setAutoPlayAble(true);
                        } else {
                            binding.bannerView.setAllowUserScrollable(false);
                            binding.bannerView.setAutoPlayAble(false);
                        }
                        binding.bannerView.setBannerData(bannerList);
                    } else {
                        binding.bannerView.setVisibility(View.GONE);
                    }
                    if (!masterIndexBean.getData().getLists().isEmpty()) {
                        binding.courseLayout.setVisibility(View.VISIBLE);
                        columnAdapter.setNewData(masterIndexBean.getData().getLists());
                    } else {
                        binding.courseLayout.setVisibility(View.GONE);
                    }
                    if (!masterIndexBean.getData().getTutors().isEmpty()) {
                        binding.teacherLayout.setVisibility(View.VISIBLE);
                        teacherAdapter.setNewData(masterIndexBean.getData().getTutors());
                    } else {
                        binding.teacherLayout.setVisibility(View.GONE);
                    }
                    // Banner content alone does not count as data. With no courses and no tutors,
                    // the page falls back to the no-data layout even when a banner was filled.
                    if (masterIndexBean.getData().getTutors().isEmpty() && masterIndexBean.getData().getLists().isEmpty()) {
                        onFailure(new Exception());
                    }
                } else {
                    onFailure(new Exception());
                }
            }
        });
    }


    @Override
    public void onResume() {
        super.onResume();
        // Auto-play runs only while the fragment is resumed; onPause stops it again.
        binding.bannerView.startAutoPlay();
    }

    @Override
    public void onPause() {
        super.onPause();
        binding.bannerView.stopAutoPlay();
    }

    @Override
    public void initData() {

    }

    @Override
    public void handleIntent(Intent intent) {
        super.handleIntent(intent);
        String action = intent.getAction();
        // Each listed action triggers a pull-down refresh, which reaches loadIndexData through the
        // refresh listener. Any other action is ignored.
        switch (action) {
            case "ACTION_GET_COUPON":
            case "LOGIN_SUCCESS":
            case "ACTION_EXCHANGE_SUCCESS":
            case "USER_EXIST":
            case "REFRESH_PRODUCT":
            case "PAY_SUCCESS":
                binding.refreshLayout.autoRefresh();
                break;
        }
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // First load, run once the views and listeners from onCreateView are in place.
        loadIndexData();
    }

    @Override
    public void refreshData() {

    }

    public void openColumnPage() {
        // Opens the full course-column list screen.
        MasterCourseColumnActivity.launch(baseActivity);
    }

    public void openTeacherPage() {
        // Opens the full teacher list screen.
        MasterCourseTeacherActivity.launch(baseActivity);
    }
}

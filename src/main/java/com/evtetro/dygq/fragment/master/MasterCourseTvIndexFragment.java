/*
 * Shows a master-class column's lesson list and tutor list, fetched from one of two endpoints
 * depending on whether the fragment was built with a video id or a lesson id. The factories store
 * one id in the arguments, onCreateView reads it and wires both adapters, and onViewCreated calls
 * loadData, whose response reaches bindColumnInfo to fill the lists and counters. Tapping a lesson
 * posts a MasterJiemuItemEntity on EventBus, highlights it and records currentPosition. A
 * MasterToCompleteBean event walks back from that position to the nearest lesson tagged "unlock",
 * and a "HUANKE_SUCCESS" intent reloads everything.
 */
package com.evtetro.dygq.fragment.master;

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
import com.evtetro.dygq.activity.MasterZhengrenActivity;
import com.evtetro.dygq.adapter.master.MasterLockAdapter;
import com.evtetro.dygq.adapter.master.MasterTvTeacherAdapter;
import com.evtetro.dygq.app.ApiUrls;
import com.evtetro.dygq.app.fragment.BaseIndexFragment;
import com.evtetro.dygq.bean.gson.master.MasterJiemuItemEntity;
import com.evtetro.dygq.bean.gson.master.MasterToCompleteBean;
import com.evtetro.dygq.bean.gson.master.MasterTvColumnInfoBean;
import com.evtetro.dygq.databinding.FragmentMasterCourseTvIndexBinding;
import com.evtetro.dygq.util.CommonUtil;
import com.evtetro.dygq.util.LogUtils;
import com.evtetro.dygq.util.okgo.FileDownloader;
import com.google.gson.Gson;

import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class MasterCourseTvIndexFragment extends BaseIndexFragment {

    public FragmentMasterCourseTvIndexBinding binding;
    public MasterLockAdapter lockAdapter;
    public MasterTvTeacherAdapter teacherAdapter;
    public String videoId;
    public String jiemuId;

    /**
     * Index into lockAdapter's data of the lesson last chosen; only the tap handler and
     * onDoComplete change it, and onDoComplete starts its backward search here.
     */
    private int currentPosition = 0;

    /**
     * Only "JiemuId" is stored, so videoId is read back as null and loadData takes only the lesson
     * branch.
     */
    public static MasterCourseTvIndexFragment newJiemuInstance(String jiemuId) {
        MasterCourseTvIndexFragment f = new MasterCourseTvIndexFragment();
        Bundle b = new Bundle();
        b.putString("JiemuId", jiemuId);
        f.setArguments(b);
        return f;
    }

    /**
     * Only "VideoId" is stored, so loadData takes only the video branch.
     */
    public static MasterCourseTvIndexFragment newVideoInstance(String videoId) {
        MasterCourseTvIndexFragment f = new MasterCourseTvIndexFragment();
        Bundle b = new Bundle();
        b.putString("VideoId", videoId);
        f.setArguments(b);
        return f;
    }

    private void loadJiemuInfo() {
        // The id is added as a further query parameter after the user params, concatenated as-is
        // without encoding.
        String url = ApiUrls.appendUserParams(baseActivity, ApiUrls.masterclassJmV1Url());
        url += "&id=" + jiemuId;
        LogUtils.log("url:" + url);
        baseActivity.httpGet(url, new FileDownloader.DownloadCallback() {
            @Override
            public void onResponse(String jsonString) throws Exception {
                super.onResponse(jsonString);
                MasterTvColumnInfoBean infoBean = new Gson().fromJson(jsonString, MasterTvColumnInfoBean.class);
                // A body that parses to null or has no data field is routed to onFailure, so it
                // shows the same toast as a network failure.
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

    private void loadVideoInfo() {
        // Same flow as loadJiemuInfo, but against the TV endpoint and keyed by videoId.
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

    /**
     * Needs non-null jiemus and tutors lists, since isEmpty and size are called on both; an empty
     * lesson list hides the list and shows the empty layout instead.
     */
    private void bindColumnInfo(MasterTvColumnInfoBean.DataBean info) {
        lockAdapter.setNewData(info.getJiemus());
        teacherAdapter.setNewData(info.getTutors());
        binding.teacherList.setVisibility(info.getTutors().isEmpty() ? View.GONE : View.VISIBLE);
        binding.classList.setVisibility(info.getJiemus().isEmpty() ? View.GONE : View.VISIBLE);
        binding.classEmptyLayout.setVisibility(info.getJiemus().isEmpty() ? View.VISIBLE : View.GONE);
        // The buy count arrives as a string and is parsed, e.g. "12" gives a study index of 12; a
        // non-numeric value throws NumberFormatException.
        binding.setStudyIndex(Integer.parseInt(info.getGoods_buy_count()));
        binding.setClassIndex(info.getJiemus().size());
        if (info.getVideo() != null) {
            binding.titleText.setText(info.getVideo().getTitle());
        }

        // When the response names a current lesson, that row is highlighted, but currentPosition
        // keeps its old value.
        if (info.getJiemu() != null) {
            String jiemuId = info.getJiemu().getId();
            lockAdapter.setSelectedId(jiemuId);
        }
    }

    private void loadData() {
        // The two checks are independent, so if both ids were valid both requests would run and
        // whichever answered last would be bound.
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
        binding = DataBindingUtil.inflate(inflater, R.layout.fragment_master_course_tv_index, container, false);
        binding.setFragment(this);

        // getArguments is non-null only when the fragment comes from one of the factories; the key
        // that was not set reads back as null.
        videoId = getArguments().getString("VideoId");
        jiemuId = getArguments().getString("JiemuId");

        //列表适配
        lockAdapter = new MasterLockAdapter(baseActivity);
        teacherAdapter = new MasterTvTeacherAdapter(baseActivity);
        binding.classList.setLayoutManager(new LinearLayoutManager(baseActivity));
        binding.teacherList.setLayoutManager(new LinearLayoutManager(baseActivity));
        binding.classList.setAdapter(lockAdapter);
        binding.teacherList.setAdapter(teacherAdapter);

        // A tutor tap opens MasterZhengrenActivity for that tutor's id.
        teacherAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter baseQuickAdapter, View view, int position) {
                MasterTvColumnInfoBean.DataBean.TutorsBean bean = teacherAdapter.getItem(position);
                MasterZhengrenActivity.start(baseActivity ,bean.getId());

            }
        });

        // A lesson tap broadcasts the chosen id, which
        // MasterCourseTvTaskFragment.jiemuChangeListener uses to load that lesson, and then
        // updates the highlight and currentPosition locally.
        lockAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter baseQuickAdapter, View view, int position) {
                MasterTvColumnInfoBean.DataBean.JiemusBean bean = lockAdapter.getItem(position);
                MasterJiemuItemEntity entity = new MasterJiemuItemEntity();
                entity.setJiemuId(bean.getId());
                EventBus.getDefault().post(entity);

                //列表选中状态
                lockAdapter.setSelectedId(bean.getId());
                currentPosition = position;
            }
        });
        return binding.getRoot();
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Loading starts only after the view exists, because bindColumnInfo writes into the
        // binding and adapters created in onCreateView.
        loadData();
    }

    @Override
    public void refreshData() {

    }

    @Override
    public void initData() {

    }

    /**
     * Runs on the main thread when delivered. Example: with currentPosition 3, row 3 tagged "lock"
     * and row 2 tagged "unlock", it posts row 2's id, highlights it and sets currentPosition to 2.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onDoComplete(MasterToCompleteBean bean) {
        List<MasterTvColumnInfoBean.DataBean.JiemusBean> jiemus = lockAdapter.getData();
        // An empty list, or a position past the end after new data was bound, ends the handler
        // before get can throw.
        if (jiemus == null || jiemus.size() <= currentPosition) {
            return;
        }

        //从当前位置向前查找最近的已解锁课节
        for (int i = currentPosition; i >= 0; i--) {
            MasterTvColumnInfoBean.DataBean.JiemusBean jiemusBean = jiemus.get(i);
            if ("unlock".equals(jiemusBean.getItem_tag())) {
                // If the current row is itself "unlock" the loop stops without reposting, and if
                // no row from currentPosition down to 0 is "unlock" nothing changes.
                if (i != currentPosition) {
                    MasterJiemuItemEntity entity = new MasterJiemuItemEntity();
                    entity.setJiemuId(jiemusBean.getId());
                    EventBus.getDefault().post(entity);

                    //列表选中状态
                    lockAdapter.setSelectedId(jiemusBean.getId());
                    currentPosition = i;
                }
                break;
            }

        }


    }

    @Override
    public void handleIntent(Intent intent) {
        super.handleIntent(intent);
        String action = intent.getAction();
        // A switch on a null action string throws NullPointerException, so intents reaching here
        // must carry an action.
        switch (action) {
            case "HUANKE_SUCCESS":
                loadData();
                break;
        }
    }
}

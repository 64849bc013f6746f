/*
 * Shows one teacher's profile screen. loadTeacher fetches the teacher by the id passed in the
 * start intent, parses it with Gson and fills the header, blurred background, counters and course
 * list, keeping the result in teacher. The pull-to-refresh header, the listed broadcasts and
 * onCreate all lead back to loadTeacher. The more button, openZhengren and openPerson read
 * teacher, so they do nothing useful until a load has succeeded.
 */
package com.evtetro.dygq.activity;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Bundle;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.evtetro.dygq.R;
import com.evtetro.dygq.adapter.master.MasterZhengrenCourseAdapter;
import com.evtetro.dygq.app.ApiUrls;
import com.evtetro.dygq.app.activity.ImmesionTransActivity;
import com.evtetro.dygq.bean.gson.master.MasterTeacherBean;
import com.evtetro.dygq.blur.BlurImageLoader;
import com.evtetro.dygq.util.CommonUtil;
import com.evtetro.dygq.util.LogUtils;
import com.evtetro.dygq.databinding.ActivityMasterZhengrenBinding;
import com.evtetro.dygq.share.ShareHelper;
import com.evtetro.dygq.ui.recycleview.decoration.LineItemDecoration;
import com.evtetro.dygq.ui.zhengren.DoZhengrenDialog;
import com.evtetro.dygq.util.imageloader.ImageLoader;
import com.evtetro.dygq.util.okgo.FileDownloader;
import com.google.gson.Gson;
import com.scwang.smart.refresh.header.ClassicsHeader;
import com.scwang.smart.refresh.layout.listener.OnRefreshListener;

public class MasterZhengrenActivity extends ImmesionTransActivity {

    public ActivityMasterZhengrenBinding binding;
    public String teacherId;
    public MasterZhengrenCourseAdapter courseAdapter;
    public MasterTeacherBean.DataBean teacher;
    public BlurImageLoader thumbLoader;

    /**
     * The id travels under the "TeacherId" extra, which onCreate reads back with the same key.
     */
    public static void start(Context context, String teacherId) {
        Intent intent = new Intent(context, MasterZhengrenActivity.class);
        intent.putExtra("TeacherId", teacherId);
        context.startActivity(intent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = DataBindingUtil.setContentView(this, R.layout.activity_master_zhengren);
        binding.setActivity(this);
        binding.topbar.back(this);
        binding.topbar.setOnMoreListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Blocks the dialog until a teacher with a usable title has loaded, because the
                // dialog and its share data are built from teacher's fields.
                if(teacher == null || !CommonUtil.isValidString(teacher.getTitle())) {
                    CommonUtil.showShortToast(mActivity, getString(R.string.nodatacantdo));
                    return;
                }
                DoZhengrenDialog dialog = new DoZhengrenDialog(mActivity, teacher.getTitle(), teacher.getDescription(), new ShareHelper.ShareBean(teacher.getUrl(), teacher.getThumb(), teacher.getTitle(), teacher.getDescription()));
                dialog.show();
            }
        });

        thumbLoader = new BlurImageLoader(mContext, binding.thumb, 15, 5);

        // This is read before the first loadTeacher, which appends it to the request. If the extra
        // is missing, the value is null and string concatenation appends the text "null".
        teacherId = getIntent().getStringExtra("TeacherId");

        binding.refresh.setRefreshHeader(new ClassicsHeader(this));
        // Only pull-down refresh is used, because loadTeacher replaces the whole course list from
        // a single response.
        binding.refresh.setEnableLoadMore(false);
        binding.refresh.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(@NonNull com.scwang.smart.refresh.layout.api.RefreshLayout refreshLayout) {
                loadTeacher();
            }
        });

        courseAdapter = new MasterZhengrenCourseAdapter(mContext);
        binding.list.setLayoutManager(new LinearLayoutManager(mContext));
        binding.list.addItemDecoration(new LineItemDecoration(mActivity, 17, true));
        binding.list.setAdapter(courseAdapter);
        courseAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter baseQuickAdapter, View view, int position) {
                // Positions index the adapter, which holds the video_lists of the last successful
                // load; each row opens the column screen by its video id.
                MasterTeacherBean.DataBean.VideoListsBean bean = courseAdapter.getItem(position);
                MasterTvColumnActivity.startByVideoId(mContext, bean.getId());
            }
        });


        // The receiver is registered once here and released in onDestroy; any of its actions
        // reruns loadTeacher through the refresh layout.
        registerActionReceiver();

        loadTeacher();

    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Releases the receiver registered in onCreate; any exception from unregistering is
        // swallowed so destruction still completes.
        try{
            unregisterReceiver(actionReceiver);
        }catch(Exception e) {
        }
    }

    BroadcastReceiver actionReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            String action = intent.getAction();
            // All six actions added in registerActionReceiver are handled the same way:
            // autoRefresh drives the refresh layout, whose listener calls loadTeacher. Any other
            // action is ignored.
            switch(action) {
                case "LOGIN_SUCCESS":
                case "PAY_SUCCESS":
                case "USER_EXIST":
                case "REFRESH_PRODUCT":
                case "ACTION_GET_COUPON":
                case "ACTION_EXCHANGE_SUCCESS":
                    binding.refresh.autoRefresh();
                    break;
            }
        }
    };

    private void registerActionReceiver() {
        IntentFilter filter = new IntentFilter();
        filter.addAction("LOGIN_SUCCESS");
        filter.addAction("PAY_SUCCESS");
        filter.addAction("USER_EXIST");
        filter.addAction("REFRESH_PRODUCT");
        filter.addAction("ACTION_GET_COUPON");
        filter.addAction("ACTION_EXCHANGE_SUCCESS");
        registerReceiver(actionReceiver, filter);
    }

    public void loadTeacher() {
        // The teacher id is added as an extra query parameter after the user parameters.
        String url = ApiUrls.appendUserParams(mContext, ApiUrls.masterclassTutorUrl()) + "&id=" + teacherId;
        LogUtils.log("url:" + url);

        requestUrl(url, new FileDownloader.DownloadCallback() {
            @Override
            public void onFailure(Exception e) {
                super.onFailure(e);
                // Ends the refresh animation as failed; the views keep whatever the last
                // successful load put there.
                binding.refresh.finishRefresh(false);
            }

            @Override
            public void onResponse(String result) throws Exception {
                super.onResponse(result);
                MasterTeacherBean bean = new Gson().fromJson(result, MasterTeacherBean.class);
                // A body that parses to null or has no data is treated as a failure, so the
                // refresh ends as failed and teacher keeps its previous value.
                if(bean == null || bean.getData() == null) {
                    onFailure(new Exception());
                    return;
                }
                binding.refresh.finishRefresh(true);
                // Stored before the views are filled, so the more button and the open methods use
                // the same object the screen shows.
                teacher = bean.getData();

                binding.username.setText(teacher.getTitle());
                binding.desc.setText(teacher.getDescription());

                // 头像
                ImageLoader.loadWithListener(mContext, teacher.getThumb(), binding.avatar, R.drawable.default_avatar, null);

                // 背景图
                thumbLoader.loadBlurFromUrl(teacher.getThumb());

                // 更新标签
                binding.setTabPosition(teacher.getJiemus());
                // jiemus and videos go into the binding variables as returned, unlike buys below,
                // which is parsed to an int first.
                binding.setSortType(teacher.getVideos());
                // parseIntSafe tolerates a null or non-numeric value, so the topic button and course
                // list below are still updated.
                binding.setFilterType(CommonUtil.parseIntSafe(teacher.getBuys()));

                // 正人课程按钮
                binding.topic.setVisibility(CommonUtil.parseIntSafe(teacher.getZhengrenid()) > 0 ? View.VISIBLE : View.GONE);

                // 课程列表
                courseAdapter.setNewData(teacher.getVideo_lists());
                // The empty placeholder follows the list just handed to the adapter: it is shown
                // for zero items and hidden otherwise.
                binding.empty.setVisibility(teacher.getVideo_lists().isEmpty() ? View.VISIBLE : View.GONE);

            }
        });
    }

    /**
     * Does nothing before the first successful load. Otherwise it opens the screen for this
     * teacher's zhengrenid, the same value that decides whether the topic button is shown.
     */
    public void openZhengren() {
        if(teacher == null) return;
        ZhengrenActivity.start(mContext, teacher.getZhengrenid());
    }

    /**
     * Like openZhengren, this does nothing until a teacher has loaded; it then opens the profile
     * for the teacher's uid.
     */
    public void openPerson() {
        if(teacher == null) return;
        PersonActivity.start(mActivity, teacher.getUid());
    }
}

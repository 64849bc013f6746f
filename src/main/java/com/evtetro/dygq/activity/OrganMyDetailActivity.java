/*
 * Lists the current user's own postings of one kind, chosen once from the ShowType extra: 1 gives
 * enrollment postings, anything else gives job postings. onCreate attaches the matching adapter
 * and labels, registers refresh, load-more, row-click and child-click handlers, then loads page 1.
 * Both load methods share pageIndex with the listeners: refresh resets it, load-more raises it
 * before the request, and a failed later page rolls it back. Rows can be opened, edited, or
 * deleted after a confirmation dialog, and a confirmed delete removes the row locally without
 * reloading.
 */
package com.evtetro.dygq.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.evtetro.dygq.R;
import com.evtetro.dygq.adapter.region.OrganMyDetailRecruitAdapter;
import com.evtetro.dygq.adapter.region.OrganMyDetailRecruitStudentAdapter;
import com.evtetro.dygq.app.ApiUrls;
import com.evtetro.dygq.app.activity.ImmesionThemeActivity;
import com.evtetro.dygq.bean.gson.ResultV2Bean;
import com.evtetro.dygq.bean.gson.region.RegionOrganRecruitBean;
import com.evtetro.dygq.bean.gson.region.RegionOrganRecruitStudentBean;
import com.evtetro.dygq.util.CommonUtil;
import com.evtetro.dygq.util.LogUtils;
import com.evtetro.dygq.databinding.ActivityOrganMyDetailBinding;
import com.evtetro.dygq.ui.self.dialog.AskAgainDialog;
import com.evtetro.dygq.util.okgo.FileDownloader;
import com.google.gson.Gson;
import com.scwang.smart.refresh.footer.ClassicsFooter;
import com.scwang.smart.refresh.header.ClassicsHeader;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnRefreshListener;

import java.util.ArrayList;
import java.util.List;

public class OrganMyDetailActivity extends ImmesionThemeActivity {
    public ActivityOrganMyDetailBinding organMyDetailBinding;

    /**
     * Page last requested. The load methods read it when building the URL, so listeners must set
     * it before calling them.
     */
    public int pageIndex = 1;
    public int showType = 1; // 1 显示招生信息 2显示招聘信息

    public OrganMyDetailRecruitAdapter recruitAdapter;
    public OrganMyDetailRecruitStudentAdapter recruitStudentAdapter;

    /**
     * showType travels as the ShowType extra; onCreate falls back to 1 when the extra is missing.
     */
    public static void start(Context context,int showType){
        Intent intent = new Intent(context, OrganMyDetailActivity.class);
        intent.putExtra("ShowType",showType);
        context.startActivity(intent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        organMyDetailBinding = DataBindingUtil.setContentView(this, R.layout.activity_organ_my_detail);
        organMyDetailBinding.setActivity(this);
        organMyDetailBinding.toolbar.init(this);

        // Read once here. Every later branch between the two lists (refresh, load-more, publish,
        // first load) tests this value.
        showType = getIntent().getIntExtra("ShowType",1);

        //初始化适配器
        recruitAdapter = new OrganMyDetailRecruitAdapter(this);
        recruitStudentAdapter = new OrganMyDetailRecruitStudentAdapter(this);

        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(this);
        linearLayoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        organMyDetailBinding.recyclerView.setLayoutManager(linearLayoutManager);
        if (showType == 1){
            //招生
            organMyDetailBinding.recyclerView.setAdapter(recruitStudentAdapter);
            organMyDetailBinding.labelText.setText("招生信息");
            organMyDetailBinding.publishText.setText("发布招生");
        }else{
            //招聘
            organMyDetailBinding.recyclerView.setAdapter(recruitAdapter);
            organMyDetailBinding.labelText.setText("招聘信息");
            organMyDetailBinding.publishText.setText("发布招聘");
        }

        organMyDetailBinding.refreshLayout.setRefreshHeader(new ClassicsHeader(this));
        organMyDetailBinding.refreshLayout.setRefreshFooter(new ClassicsFooter(this));
        //下拉刷新
        organMyDetailBinding.refreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout) {
                // Going back to page 1 makes the response replace the list rather than append to
                // it.
                pageIndex = 1;
                if (showType == 1){
                    loadRecruitStudentList();
                }else{
                    loadRecruitList();
                }
            }
        });
        //上拉加载
        organMyDetailBinding.refreshLayout.setOnLoadMoreListener(new com.scwang.smart.refresh.layout.listener.OnLoadMoreListener() {
            @Override
            public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
                // Raised before the request; if it fails, the failure callback takes it back. For
                // example, with pages 1 and 2 loaded, load-more sets 3, the request fails,
                // pageIndex returns to 2, and the next attempt asks for page 3 again.
                pageIndex ++ ;
                if (showType == 1){
                    loadRecruitStudentList();
                }else{
                    loadRecruitList();
                }
            }
        });

        //招生的点击事件
        recruitStudentAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // Opens the detail screen for the clicked enrollment posting by its id.
                RegionOrganRecruitStudentBean.DataBean.ListsBean item = recruitStudentAdapter.getItem(position);
                RegionRecruitStudentActivity.start(mActivity,item.getId());
            }
        });

        //招聘的点击事件
        recruitAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                RegionOrganRecruitBean.DataBean.ListsBean item = recruitAdapter.getItem(position);
                RegionRecruitActivity.start(mActivity,item.getId());
            }
        });

        //删除或编辑招生信息
        recruitStudentAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                // The position is captured at click time and passed to the delete, which removes
                // that index once the server confirms.
                RegionOrganRecruitStudentBean.DataBean.ListsBean item = recruitStudentAdapter.getItem(position);

                switch (view.getId()){
                    case R.id.tv_recruit_update:
                        //编辑
                        RecruitStudentPublishActivity.start(mContext,item.getId());
                        break;
                    case R.id.tv_recruit_delete:
                        //删除
                        AskAgainDialog askAgainDialog = new AskAgainDialog(mActivity, "是否删除该招生信息？", "确认", new AskAgainDialog.OnAskListener() {
                            @Override
                            public void onSure() {
                                deleteRecruitStudent(item,position);
                            }

                            @Override
                            public void onCancle() {}
                        });
                        askAgainDialog.show();
                        break;
                }
            }
        });

        //编辑或删除招聘信息
        recruitAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                RegionOrganRecruitBean.DataBean.ListsBean item = recruitAdapter.getItem(position);
                switch (view.getId()){
                    case R.id.tv_advertise_update:
                        //编辑
                        //是否是兼职
                        if (item.getType().equals("兼职")){
                            RecruitPublishActivity.launch(mContext,true,item.getId());
                        }else{
                            RecruitPublishActivity.launch(mContext,false,item.getId());
                        }
                        break;
                    case R.id.tv_advertise_delete:
                        //删除
                        AskAgainDialog askAgainDialog = new AskAgainDialog(mActivity, "是否删除该招聘信息？", "确认", new AskAgainDialog.OnAskListener() {
                            @Override
                            public void onSure() {
                                deleteRecruit(item,position);
                            }

                            @Override
                            public void onCancle() {}
                        });
                        askAgainDialog.show();
                        break;
                }
            }
        });

        //加载招生或招聘信息
        if (showType == 1){
            loadRecruitStudentList();
        }else{
            loadRecruitList();
        }
    }

    /**
     * 发布招生/招聘信息
     */
    public void publish(){
        // Opens the publishing screen that matches the list being shown.
        if (showType == 1){
            RecruitStudentPublishActivity.start(mContext,null);
        }else {
            RecruitActivity.start(mContext);
        }
    }

    /**
     * 加载自己发布的招生信息
     */
    private void loadRecruitStudentList() {
        // The built list URL gets my=1 and the current page appended, so page 2 ends in
        // "&my=1&page=2".
        String url = ApiUrls.buildUrl(mContext, ApiUrls.getRecruitStudentListUrl()) + "&my=1&page=" + pageIndex;
        LogUtils.debug("url:"+url);
        sendRequest(url, new FileDownloader.DownloadCallback() {
            @Override
            public void onFailure(Exception e) {
                super.onFailure(e);
                // A failed first page ends the refresh as unsuccessful. A failed later page undoes
                // the load-more increment so the same page can be requested again.
                if (pageIndex == 1){
                    organMyDetailBinding.refreshLayout.finishRefresh(false);
                }else{
                    pageIndex--;
                    organMyDetailBinding.refreshLayout.finishLoadMore(false);
                }
            }

            @Override
            public void onResponse(String response) throws Exception {
                super.onResponse(response);
                RegionOrganRecruitStudentBean recruitBean = new Gson().fromJson(response, RegionOrganRecruitStudentBean.class);
                // Success requires a parsed bean, error 0 and non-null data. Anything else goes
                // through onFailure, so pageIndex is rolled back just as for a network failure.
                if (recruitBean != null && recruitBean.getError() == 0 && recruitBean.getData() != null){
                    List<RegionOrganRecruitStudentBean.DataBean.ListsBean> lists = recruitBean.getData().getLists();
                    // Page 1 replaces the adapter's data. An empty first page clears the list and
                    // finishes the refresh with the layout marked as having no more data.
                    if (pageIndex == 1){
                        if (!lists.isEmpty()){
                            recruitStudentAdapter.setNewData(lists);
                            organMyDetailBinding.refreshLayout.finishRefresh(true);
                        }else{
                            recruitStudentAdapter.setNewData(new ArrayList<>());
                            organMyDetailBinding.refreshLayout.finishRefreshWithNoMoreData();
                        }
                    }else{
                        // Later pages are appended. An empty one ends load-more with no more data
                        // and leaves pageIndex at that page number.
                        if (!lists.isEmpty()){
                            recruitStudentAdapter.addData(lists);
                            organMyDetailBinding.refreshLayout.finishLoadMore(true);
                        }else{
                            organMyDetailBinding.refreshLayout.finishLoadMoreWithNoMoreData();
                        }
                    }
                    // The count label shows the server's total, not the adapter size, so it does
                    // not change as more pages are appended.
                    organMyDetailBinding.totalText.setText(recruitBean.getData().getTotal()+"条");
                }else{
                    onFailure(new Exception("加载琴馆信息失败"));
                }
            }
        });
    }

    /**
     * 加载自己发布的招聘信息
     */
    private void loadRecruitList() {
        // Same paging, rollback and result handling as loadRecruitStudentList, but against the
        // job-posting list URL and recruitAdapter.
        String url = ApiUrls.buildUrl(mContext, ApiUrls.getRecruitListUrl()) + "&my=1&page=" + pageIndex;
        LogUtils.debug("url:"+url);
        sendRequest(url, new FileDownloader.DownloadCallback() {
            @Override
            public void onFailure(Exception e) {
                super.onFailure(e);
                // Same rollback rule as the enrollment list: only pages after the first decrement
                // pageIndex on failure.
                if (pageIndex == 1){
                    organMyDetailBinding.refreshLayout.finishRefresh(false);
                }else{
                    pageIndex--;
                    organMyDetailBinding.refreshLayout.finishLoadMore(false);
                }
            }

            @Override
            public void onResponse(String response) throws Exception {
                super.onResponse(response);
                RegionOrganRecruitBean recruitBean = new Gson().fromJson(response, RegionOrganRecruitBean.class);
                if (recruitBean != null && recruitBean.getError() == 0 && recruitBean.getData() != null){
                    List<RegionOrganRecruitBean.DataBean.ListsBean> lists = recruitBean.getData().getLists();
                    // Page 1 replaces the job rows; an empty first page clears them and marks no
                    // more data.
                    if (pageIndex == 1){
                        if (!lists.isEmpty()){
                            recruitAdapter.setNewData(lists);
                            organMyDetailBinding.refreshLayout.finishRefresh(true);
                        }else{
                            recruitAdapter.setNewData(new ArrayList<>());
                            organMyDetailBinding.refreshLayout.finishRefreshWithNoMoreData();
                        }
                    }else{
                        if (!lists.isEmpty()){
                            recruitAdapter.addData(lists);
                            organMyDetailBinding.refreshLayout.finishLoadMore(true);
                        }else{
                            organMyDetailBinding.refreshLayout.finishLoadMoreWithNoMoreData();
                        }
                    }
                    organMyDetailBinding.totalText.setText(recruitBean.getData().getTotal()+"条");
                }else{
                    // Routing a bad result to onFailure here also rolls back pageIndex for pages
                    // after the first.
                    onFailure(new Exception("加载琴馆信息失败"));
                }
            }
        });
    }

    /**
     * 删除招生信息
     */
    private void deleteRecruitStudent(RegionOrganRecruitStudentBean.DataBean.ListsBean item,int position) {
        // Requests deletion of an enrollment posting with modelid=53 and the posting's id. Only
        // onResponse is overridden, so the list changes only after a response that parses.
        String url = ApiUrls.buildUrl(mContext, ApiUrls.getDeleteUrl()) + "&modelid=53&id=" + item.getId();
        sendRequest(url, new FileDownloader.DownloadCallback() {
            @Override
            public void onResponse(String response) throws Exception {
                super.onResponse(response);
                ResultV2Bean resultV2Bean = new Gson().fromJson(response, ResultV2Bean.class);
                if (resultV2Bean != null){
                    if (resultV2Bean.getError() == 0){
                        CommonUtil.showToast(mContext,"删除招生信息成功");
                        // Removes the row at the position captured when it was clicked, without
                        // reloading; the total label keeps its old count.
                        recruitStudentAdapter.remove(position);
                    }else{
                        // A non-zero error shows the server's message and keeps the row.
                        CommonUtil.showToast(mContext,resultV2Bean.getMsg());
                    }
                }else {
                    CommonUtil.showToast(mContext,"删除招生信息失败");
                }
            }
        });
    }

    /**
     * 删除招聘信息
     */
    private void deleteRecruit(RegionOrganRecruitBean.DataBean.ListsBean item, int position) {
        // Same flow as deleteRecruitStudent but sends modelid=54 and removes the row from
        // recruitAdapter.
        String url = ApiUrls.buildUrl(mContext, ApiUrls.getDeleteUrl()) + "&modelid=54&id=" + item.getId();
        sendRequest(url, new FileDownloader.DownloadCallback() {
            @Override
            public void onResponse(String response) throws Exception {
                super.onResponse(response);
                ResultV2Bean resultV2Bean = new Gson().fromJson(response, ResultV2Bean.class);
                if (resultV2Bean != null){
                    if (resultV2Bean.getError() == 0){
                        CommonUtil.showToast(mContext,"删除招聘信息成功");
                        recruitAdapter.remove(position);
                    }else{
                        CommonUtil.showToast(mContext,resultV2Bean.getMsg());
                    }
                }else {
                    // A response that parses to null shows a fixed failure toast and leaves the
                    // list as it was.
                    CommonUtil.showToast(mContext,"删除招聘信息失败");
                }
            }
        });
    }
}

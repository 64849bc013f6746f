/*
 * Shows the other versions of one content item as a paged list, choosing a score, video or song
 * adapter from the model id that launch passes in. onCreate reads the extras, registers a
 * broadcast receiver, binds the adapter and requests page 1 and the total count. Pull-to-refresh
 * resets the page to 1 and load-more advances it, and both go through loadData. Loaded rows build
 * up in items, which the adapters, the broadcast receiver and the message handler all read and
 * change. For score and song lists, a background local-file check is handed messageHandler so that
 * download states can be redrawn.
 */
package com.evtetro.dygq.activity;

import android.app.AlertDialog;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.view.View;

import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.aspsine.swipetoloadlayout.OnLoadMoreListener;
import com.aspsine.swipetoloadlayout.OnRefreshListener;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.evtetro.dygq.R;
import com.evtetro.dygq.adapter.score.ScoreV1Adapter;
import com.evtetro.dygq.adapter.search.TvSearchAdapterV2;
import com.evtetro.dygq.adapter.song.SongV1Adapter;
import com.evtetro.dygq.app.ApiUrls;
import com.evtetro.dygq.app.activity.BaseActivity;
import com.evtetro.dygq.app.activity.ImmesionThemeActivity;
import com.evtetro.dygq.bean.gson.other.OtherVersionEntity;
import com.evtetro.dygq.bean.gson.recommend.ContentBean;
import com.evtetro.dygq.databinding.ActivityOtherVersionBinding;
import com.evtetro.dygq.goodslock.GoodsLockHelper;
import com.evtetro.dygq.module.download.DownloadHelper;
import com.evtetro.dygq.ui.self.RankView;
import com.evtetro.dygq.util.CommonUtil;
import com.evtetro.dygq.util.LogUtils;
import com.evtetro.dygq.util.okgo.FileDownloader;
import com.google.gson.Gson;

import java.util.ArrayList;

public class OtherVersionActivity extends ImmesionThemeActivity implements OnRefreshListener, OnLoadMoreListener {

    public ActivityOtherVersionBinding binding;

    public OtherVersionActivity activity;

    /**
     * Page number sent to the server, starting at 1; loadData replaces the list when it is 1 and
     * appends to it otherwise.
     */
    public int page = 1;

    /**
     * Only the adapter that matches modelId is created in onCreate; the other two stay null.
     */
    public TvSearchAdapterV2 tvAdapter;
    public ScoreV1Adapter scoreAdapter;
    public SongV1Adapter songAdapter;

    /**
     * Every row loaded so far, in page order; the adapters are given this list, and the receiver
     * changes entries in it in place.
     */
    ArrayList<ContentBean> items = new ArrayList<>();

    public String modelId, contentId, contentName;

    /**
     * The extra keys used here (Id, ModelId and Name) must match the keys that onCreate reads
     * back.
     */
    public static void launch(BaseActivity baseActivity, String modelid, String id, String name) {
        Intent intent = new Intent(baseActivity, OtherVersionActivity.class);
        intent.putExtra("Id", id);
        intent.putExtra("ModelId", modelid);
        intent.putExtra("Name", name);
        baseActivity.startActivity(intent);
    }

    /**
     * Holds the last dialog that the score or song adapter reported through its dialog listener.
     */
    AlertDialog dialog;
    /**
     * The two removal actions put the swipe layout into its refreshing state, while the delete and
     * download-success actions change the download flag of one matching row.
     */
    BroadcastReceiver actionReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            String action = intent.getAction();
            switch (action) {
                case "REMOVE_FROM_SCORELIST":
                case "REMOVE_FROM_SONGLIST":
                    binding.swipeLayout.swipeToLoadLayout.setRefreshing(true);
                    break;
                case "DELETE_LOCAL":
                    updateDownloadStatus(intent, false);
                    break;
                case "DOWNLOAD_SUCCESS":
                    updateDownloadStatus(intent, true);
                    break;
            }
        }
    };

    /**
     * Registered in onCreate and unregistered in onDestroy; the receiver gets only these four
     * actions.
     */
    private void registerActionReceiver() {
        IntentFilter intent_f = new IntentFilter();
        intent_f.addAction("REMOVE_FROM_SCORELIST");
        intent_f.addAction("REMOVE_FROM_SONGLIST");
        intent_f.addAction("DELETE_LOCAL");
        intent_f.addAction("DOWNLOAD_SUCCESS");
        registerReceiver(actionReceiver, intent_f);
    }

    /**
     * Called on both success and failure of a request, so that neither the refresh indicator nor
     * the load-more indicator keeps spinning.
     */
    private void stopRefreshing() {
        binding.swipeLayout.swipeToLoadLayout.setRefreshing(false);
        binding.swipeLayout.swipeToLoadLayout.setLoadingMore(false);
    }

    /**
     * Acts only when the broadcast carries non-empty modelid and id extras, and its model id
     * equals this page's and is 13 or 12, so video pages ignore it. For example, a score page
     * (modelId 13) that receives modelid 12 gets isScore and isSong both false and returns. Only
     * the first row with a matching id is changed, and then the whole list is redrawn.
     */
    private void updateDownloadStatus(Intent intent, boolean isDownload) {
        String mid = intent.getStringExtra("modelid");
        String id;
        boolean isScore = false, isSong = false;
        if (CommonUtil.isValidString(mid) && CommonUtil.isValidString(id = intent.getStringExtra("id"))) {
            isScore = modelId.equals("13") && mid.equals("13");
            isSong = modelId.equals("12") && mid.equals("12");
        } else
            return;
        if (!isScore && !isSong) return;
        for (int i = 0; i < items.size(); i++) {
            ContentBean contentBean = items.get(i);
            if (contentBean.getId().equals(id)) {
                // 3 表示已下载，0 表示未下载
                contentBean.setDownload_status(isDownload ? 3 : 0);
                if (isScore) scoreAdapter.notifyDataSetChanged();
                if (isSong) songAdapter.notifyDataSetChanged();
                break;
            }
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = DataBindingUtil.setContentView(this, R.layout.activity_other_version);
        activity = this;
        modelId = getIntent().getStringExtra("ModelId");
        contentId = getIntent().getStringExtra("Id");
        contentName = getIntent().getStringExtra("Name");

        registerActionReceiver();

        binding.swipeLayout.swipeToLoadLayout.setOnRefreshListener(this);
        binding.swipeLayout.swipeToLoadLayout.setOnLoadMoreListener(this);
        binding.swipeLayout.swipeTarget.setLayoutManager(new LinearLayoutManager(activity));

        // A model id other than 13, 11 or 12 leaves the list without an adapter and the version
        // label unset.
        switch (modelId) {
            case "13":
                binding.tvVersionHolder.setText("曲谱的其他版本");
                binding.swipeLayout.swipeTarget.setAdapter(scoreAdapter = new ScoreV1Adapter(activity, new RankView.OnDialogListener() {
                    @Override
                    public void onDialog(AlertDialog dialog) {
                        OtherVersionActivity.this.dialog = dialog;
                    }
                }, false));
                break;
            case "11":
                binding.tvVersionHolder.setText("视频的其他版本");
                binding.swipeLayout.swipeTarget.setAdapter(tvAdapter = new TvSearchAdapterV2(activity));
                tvAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
                    @Override
                    public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                        if (items != null && position <= items.size()) {
                            TvActivity.launch(activity, items.get(position).getId());
                        }
                    }
                });
                break;
            case "12":
                binding.tvVersionHolder.setText("古琴曲的其他版本");
                binding.swipeLayout.swipeTarget.setAdapter(songAdapter = new SongV1Adapter(activity, new RankView.OnDialogListener() {
                    @Override
                    public void onDialog(AlertDialog dialog) {
                        OtherVersionActivity.this.dialog = dialog;
                    }
                }));
                break;
        }

        binding.topbar.init(activity);
        binding.topbar.setTitle("其他版本");
        binding.tvVersionTitle.setText(contentName);
        loadData();

        // The total comes from a separate request, so the count label is filled in independently
        // of the paged list.
        GoodsLockHelper.requestTotal(activity, modelId, contentName,contentId, new GoodsLockHelper.TotalCallback() {
            @Override
            public void onTotalResult(int totalInt) {
                binding.tvVersionNum.setText("共 " + totalInt + " 个");
            }
        });
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Unregistering is wrapped so that any exception from it does not escape onDestroy.
        try {
            unregisterReceiver(actionReceiver);
        } catch (Exception ignored) {
        }
    }

    @Override
    public void onLoadMore() {
        // The page advances before the request, so the next loadData asks for the following ten
        // rows.
        page++;
        loadData();
    }

    @Override
    public void onRefresh() {
        page = 1;
        loadData();
    }

    public void loadData() {
        // Each request asks for ten rows of the current page, with the item's id, name and model
        // id added as query values.
        String url = ApiUrls.othersUrl()
                + "&id=" + contentId
                + "&name=" + contentName
                + "&modelid=" + modelId
                + "&page=" + page
                + "&num=" + 10;
        url = ApiUrls.appendUserParams(activity, url);
        LogUtils.log("url：" + url);

        requestWithCallback(url, new FileDownloader.DownloadCallback() {
            @Override
            public void onResponse(String response) throws Exception {
                super.onResponse(response);
                stopRefreshing();
                LogUtils.log("返回信息："+response);
                OtherVersionEntity entity = new Gson().fromJson(response, OtherVersionEntity.class);
                // Rows are applied only when error is 0 and rows is non-empty; an empty page shows
                // an all-loaded toast, and any other error shows a failure toast.
                if (entity != null && entity.getError() == 0) {
                    if (!entity.getRows().isEmpty()) {
                        // Page 1 swaps items for the response's own list, so later pages append to
                        // that list, and the adapter always receives the whole accumulated list.
                        if (page == 1)
                            items = entity.getRows();
                        else
                            items.addAll(entity.getRows());

                        switch (modelId) {
                            case "13":
                                scoreAdapter.setNewData(items);
                                // The last argument matches the handler case that refreshes this
                                // adapter: 2 for scores and 3 for songs.
                                DownloadHelper.checkLocalFilesAsync(activity, modelId, items, 2, messageHandler);
                                break;
                            case "12":
                                songAdapter.setNewData(items);
                                DownloadHelper.checkLocalFilesAsync(activity, modelId, items, 3, messageHandler);
                                break;
                            case "11":
                                tvAdapter.setNewData(items);
                                break;
                        }

                        // Code 1 is posted after every successful page; while selectedPosition is
                        // still -1, the handler ignores it.
                        Message message = Message.obtain();
                        message.what = 1;
                        messageHandler.sendMessage(message);

                    } else
                        CommonUtil.showShortToast(activityContext, "已全部加载");
                }else CommonUtil.showShortToast(activityContext,"获取更多版本信息失败");
            }

            @Override
            public void onFailure(Exception e) {
                super.onFailure(e);
                stopRefreshing();
            }
        });
    }

    /**
     * -1 means no selection; the handler checks this value for code 1.
     */
    int selectedPosition = -1;
    // 1、2 刷新曲谱列表（1 需已有选中位置），3 刷新古琴曲列表
    private Handler messageHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            switch (msg.what) {
                case 1:
                    // Case 1 has no break after its check, so with a selection it falls through
                    // into the score refresh of case 2.
                    if (selectedPosition == -1) break;
                case 2:
                    DownloadHelper.refreshQuickAdapterList(msg, items, scoreAdapter);
                    break;
                case 3:
                    DownloadHelper.refreshQuickAdapterList(msg, items, songAdapter);
                    break;
            }
        }
    };

}

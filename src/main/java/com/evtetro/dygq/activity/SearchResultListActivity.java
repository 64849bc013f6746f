/*
 * Shows one category of search results for a keyword in a paged, pull-to-refresh list. A caller
 * starts it through launch with the keyword and a category flag. onCreate reads both, and
 * initViews picks the adapter and layout for that flag. Every refresh or load-more then calls
 * loadData, which builds the category's request URL and parses the reply into the shared adapter.
 * The page field is shared by the refresh listeners and all the callbacks: refresh resets it to 1,
 * load-more raises it, and a failed request lowers it again. While the screen is alive, a
 * broadcast receiver and a Handler keep rows in step with downloads, dialogs and login or payment
 * events.
 */
package com.evtetro.dygq.activity;

import android.annotation.SuppressLint;
import android.app.AlertDialog;
import android.app.Dialog;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.evtetro.dygq.R;
import com.evtetro.dygq.adapter.live.LiveListAdapter;
import com.evtetro.dygq.adapter.qu_topic.QuTopicSearchAdapter;
import com.evtetro.dygq.adapter.score.ScoreV1Adapter;
import com.evtetro.dygq.adapter.search.NewsAdapter;
import com.evtetro.dygq.adapter.search.SSAlbumAdapterV2;
import com.evtetro.dygq.adapter.search.TvSearchAdapterV2;
import com.evtetro.dygq.adapter.song.SongV1Adapter;
import com.evtetro.dygq.adapter.tv.list.TvColumnAdapterV2;
import com.evtetro.dygq.adapter.zhengren.ZhenrenSearchAdapterV2;
import com.evtetro.dygq.app.ApiUrls;
import com.evtetro.dygq.app.activity.ImmesionThemeActivity;
import com.evtetro.dygq.bean.gson.ContentlistListBean;
import com.evtetro.dygq.bean.gson.Response;
import com.evtetro.dygq.bean.gson.RowData;
import com.evtetro.dygq.bean.gson.qu_topic.QuTopic;
import com.evtetro.dygq.bean.gson.recommend.ContentBean;
import com.evtetro.dygq.bean.gson.search.NewsBean;
import com.evtetro.dygq.bean.gson.tv.product.ProductBean;
import com.evtetro.dygq.bean.gson.zhengren.ZhengrenBean;
import com.evtetro.dygq.bean.gson.zhengren.ZrSerachBean;
import com.evtetro.dygq.util.CommonUtil;
import com.evtetro.dygq.util.LogUtils;
import com.evtetro.dygq.module.download.DownloadHelper;
import com.evtetro.dygq.ui.recycleview.PicItemDecoration;
import com.evtetro.dygq.ui.self.RankView;
import com.evtetro.dygq.ui.self.topbar.BackTitleTopbar;
import com.evtetro.dygq.util.okgo.FileDownloader;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnLoadMoreListener;
import com.scwang.smart.refresh.layout.listener.OnRefreshListener;

import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;
import java.util.ArrayList;

public class SearchResultListActivity extends ImmesionThemeActivity {

    ViewGroup rootView;

    SmartRefreshLayout refreshLayout;
    /**
     * Raw BaseQuickAdapter shared by every flag; the load-more checks compare its data size with
     * the server total.
     */
    BaseQuickAdapter adapter;
    RecyclerView recyclerView;

    /**
     * 1-based page to request; load-more raises it before calling loadData, and each onFailure
     * lowers it again when above 1 so a retry asks for the same page.
     */
    int page = 1;
    BackTitleTopbar topbar;
    /**
     * Holds the total parsed from the last non-empty zr or default-branch reply; it is compared
     * with the adapter's item count, and the default branch also uses it to decide on the empty
     * view.
     */
    int totalPages = 0;
    String keyword;
    String flag;
    /**
     * Set to this in onCreate before any view or adapter is built, because the receiver, the
     * adapters and every callback use it.
     */
    SearchResultListActivity activity;
    /**
     * Receives results from DownloadHelper.checkLocalFilesAsync, which loadData starts with what 1
     * for qupu lists and what 2 for zhengqu lists; both codes hand the message to
     * refreshQuickAdapter to redraw the adapter.
     */
    public Handler handler =  new Handler(){
        @Override
        public void handleMessage(@NonNull Message msg) {
            super.handleMessage(msg);
            switch (msg.what){
                case 1: //曲谱有变化
                case 2: //音频有变化
                    DownloadHelper.refreshQuickAdapter(msg, adapter);
                    break;

            }
        }
    };

    /**
     * Registered on the activity context once from onCreate; onDestroy unregisters the same
     * receiver.
     */
    private void registerActionReceiver(){
        IntentFilter intent = new IntentFilter();
        intent.addAction("ADDTO_NEW_SONGLIST");
        intent.addAction("ADDTO_NEW_SCORELIST");
        intent.addAction("DELETE_LOCAL");
        intent.addAction("DOWNLOAD_SUCCESS");
        intent.addAction("LOGIN_SUCCESS");
        intent.addAction("PAY_SUCCESS");
        intent.addAction("USER_EXIST");
        registerReceiver(broadcastReceiver,intent);
    }
    public BroadcastReceiver broadcastReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            // Broadcasts can still arrive after onDestroy has run or while the screen is closing;
            // touching the list or the dialog is skipped then.
            if(destroyed || activity.isFinishing()){
                return;
            }
            switch (intent.getAction()){
                case "ADDTO_NEW_SONGLIST":
                case "ADDTO_NEW_SCORELIST":
                    // addToDialog is the last dialog an adapter reported through dialogListener,
                    // closed once an item has been added to a new song or score list; it stays
                    // null if no dialog was opened.
                    if(addToDialog != null){
                        addToDialog.dismiss();
                    }
                    break;
                // Delete and download-success both go to updateDownloadStatus and differ only in
                // the inc flag, which picks the status written.
                case "DELETE_LOCAL":
                    updateDownloadStatus(intent,false);
                    break;
                case "DOWNLOAD_SUCCESS":
                    updateDownloadStatus(intent,true);
                    break;
                case "LOGIN_SUCCESS":
                case "USER_EXIST":
                case "PAY_SUCCESS":
                    // autoRefresh fires the refresh listener, which resets page to 1 and reloads,
                    // so the results reflect the new login or payment state.
                    refreshLayout.autoRefresh();
                    break;
            }
        }
    };
    /**
     * Set in onDestroy and checked by the receiver so late broadcasts do nothing.
     */
    private boolean destroyed = false;
    /**
     * Both extras come from launch: flag selects the adapter, the layout and the request branch,
     * and keyword is used as both the title and the search term.
     */
    private void readIntentExtras(){
        flag = getIntent().getStringExtra("flag");
        keyword = getIntent().getStringExtra("keyword");

    }
    @SuppressLint("WrongViewCast")
    private void initViews(){
        rootView = findViewById(R.id.av_root_view);
        topbar = (BackTitleTopbar) findViewById(R.id.topbar);
        topbar.init(activity);
        topbar.setTitle(keyword);
        refreshLayout = (SmartRefreshLayout) findViewById(R.id.refresh_layout);

        // Pull-to-refresh always restarts at page 1, so its reply replaces the adapter data
        // through setNewData.
        refreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout) {
                page = 1;
                loadData();
            }
        });

        // page is raised before the request is sent; the callback's onFailure lowers it again if
        // the request fails.
        refreshLayout.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
                page++;
                loadData();

            }

        });
        recyclerView = findViewById(R.id.list);

        // Each recognised flag gets its own adapter. The zhengqu and qupu adapters also get
        // dialogListener so their add-to dialogs can be dismissed from the receiver, and pudan and
        // qudan share SSAlbumAdapterV2, told apart by its boolean argument.
        switch (flag){
            case "jiemu":
                adapter = new TvSearchAdapterV2(activity);
                break;
            case "tv":
                adapter = new TvColumnAdapterV2(activity,new ArrayList<>());
                break;
            case "news":
                adapter = new NewsAdapter(activity);
                break;
            case "zhengqu":
                adapter = new SongV1Adapter(activity,dialogListener);
                break;
            case "qupu":
                adapter = new ScoreV1Adapter(activity,dialogListener,false);
                break;
            case "pudan":
                adapter = new SSAlbumAdapterV2(activity,new ArrayList<>(), true);
                break;
            case "qudan":
                adapter = new SSAlbumAdapterV2(activity,new ArrayList<>(), false);
                break;
            case "zr":
                adapter = new ZhenrenSearchAdapterV2(activity);
                break;
            case "qu_topic":
                adapter = new QuTopicSearchAdapter(activity);
                break;
            case "live_list":
                adapter =new LiveListAdapter(activity);
                break;
        }
        // zr results use a three-column grid, which fits the 21 items per page requested in
        // loadData as seven full rows. qu_topic uses two columns with item spacing, and every
        // other flag gets a vertical list.
        if("zr".equals(flag)){
            GridLayoutManager gridLayoutManager = new GridLayoutManager(activity,3);
            recyclerView.setLayoutManager(gridLayoutManager);
        } else if("qu_topic".equals(flag)){
            GridLayoutManager gridLayoutManager = new GridLayoutManager(activity,2);
            recyclerView.setLayoutManager(gridLayoutManager);
            int mSpacing = 2; // 间隔
            recyclerView.addItemDecoration(new PicItemDecoration(activity, mSpacing, 12, true));
        } else {
            LinearLayoutManager linearLayoutManager = new LinearLayoutManager(activity);
            recyclerView.setLayoutManager(linearLayoutManager);
        }

        recyclerView.setAdapter(adapter);
        // Starts the first load through the refresh listener, so page is 1 and the adapter is
        // filled with setNewData.
        refreshLayout.autoRefresh();
    }
    /**
     * Entry point for other screens; keyword and flag go into the extras that readIntentExtras
     * reads back.
     */
    public static void launch(Context comtext,String keyword,String flag){
        Intent intent = new Intent(comtext,SearchResultListActivity.class);
        intent.putExtra("keyword",keyword);
        intent.putExtra("flag",flag);
        comtext.startActivity(intent);
    }


    /**
     * Builds the request for the current flag and page and sends it through requestUrl with a
     * callback that handles the reply. Each callback ends the refresh animation, replaces the data
     * on page 1 and appends it on later pages, and ends load-more with no more data once the
     * adapter holds as many items as the reported total. Example with 20 per page and a total of
     * 45: after page 1 the count is 20 and after page 2 it is 40, both below 45, so load-more
     * stays on. After page 3 the count is 45 and load-more is closed.
     */
    private void loadData() {
        try {
            FileDownloader.DownloadCallback callback;
            String url;
            // live_list queries the live search endpoint without a page-size parameter and expects
            // a Response that wraps RowData rows of ProductBean.
            if("live_list".equals(flag)){
                url = ApiUrls.searchLiveUrl()+"&keyword="+ URLEncoder.encode(keyword,"utf-8")+ "&page="+page;
                url = ApiUrls.appendUserParams(activity,url);
                callback = new FileDownloader.DownloadCallback() {
                    @Override
                    public void onFailure(Exception ex) {
                        // Rolls back the page raised by load-more so the next attempt repeats it;
                        // both finish calls are made because either animation may be running.
                        if(page > 1) page--;
                        refreshLayout.finishRefresh(false);
                        refreshLayout.finishLoadMore(false);
                    }

                    @Override
                    public void onResponse(String string) throws Exception {
                        refreshLayout.finishRefresh();

                        Gson gson = new Gson();
                        java.lang.reflect.Type typeOfT =  new TypeToken<Response<RowData<ProductBean>>>(){}.getType();
                        final Response<RowData<ProductBean>> lists = gson.fromJson(string,typeOfT);
                        boolean empty = false;
                        // An error of 0 counts as success; any other code, or a null parse, only
                        // fails load-more and leaves the list as it was.
                        if(lists!=null&&lists.getError() == 0){
                            RowData<ProductBean> rowData = lists.getData();
                            if(rowData!=null&&rowData.getRows()!=null){
                                if (page == 1) {
                                    adapter.setNewData(rowData.getRows());
                                    // The empty view is decided only on page 1 and only from the
                                    // server's total, so a later empty page never hides the rows
                                    // already shown.
                                    empty = rowData.getTotal()<=0 ? true : false;
                                } else {
                                    adapter.addData(rowData.getRows());
                                }

                            }
                            if(rowData!=null){
                                if (adapter.getData().size() < rowData.getTotal()) {
                                    refreshLayout.finishLoadMore();
                                } else {
                                    refreshLayout.finishLoadMoreWithNoMoreData();
                                }
                            } else{
                                refreshLayout.finishLoadMoreWithNoMoreData();

                            }
                            if(empty){
                                showEmptyView();
                            } else {
                                hideEmptyView();
                            }
                        } else {
                            refreshLayout.finishLoadMore(false);
                        }


                    }
                };
            } else if("zr".equals(flag)){
                // zr uses the generic search endpoint with typeid zhengren and 21 items per page;
                // the reply is a ZrSerachBean whose total is a string read with parseIntSafe.
                url = ApiUrls.searchUrl()+"&typeid=zhengren&keyword="+ URLEncoder.encode(keyword,"utf-8")+ "&page="+page+"&num="+ 21;
                url = ApiUrls.appendUserParams(activity,url);
                LogUtils.log("url:"+url);
                callback = new FileDownloader.DownloadCallback() {
                    @Override
                    public void onFailure(Exception ex) {
                        if(page > 1) page--;
                        refreshLayout.finishRefresh(false);
                        refreshLayout.finishLoadMore(false);
                        CommonUtil.showShortToast(activity, "搜索失败~");
                    }

                    @Override
                    public void onResponse(String string) throws Exception {
                        refreshLayout.finishRefresh();
                        boolean empty = false;

                        Gson gson = new Gson();
                        final ZrSerachBean lists = gson.fromJson(string,ZrSerachBean.class);

                        // A null or empty list counts as no results: load-more is closed, and the
                        // empty view appears only when this was page 1.
                        if(lists!=null&&lists.getLists()!=null && lists.getLists().size()>0){

                            ArrayList<ZhengrenBean> data =  lists.getLists();
                            if (page == 1) {
                                adapter.setNewData(data);
                            } else {
                                adapter.addData(data);
                            }
                            totalPages = CommonUtil.parseIntSafe(lists.getTotal());

                            if (adapter.getData().size() < totalPages) {
                                refreshLayout.finishLoadMore();
                            } else {
                                refreshLayout.finishLoadMoreWithNoMoreData();
                            }
                        } else{
                            refreshLayout.finishLoadMoreWithNoMoreData();
                            empty = true;
                        }

                        if(empty && page == 1){
                            showEmptyView();
                        } else{
                            hideEmptyView();
                        }
                    }
                };
            } else if("news".equals(flag)){
                // news follows the live_list handling with NewsBean rows, except that missing rows
                // on any page also mark the result as empty.
                url = ApiUrls.searchNewsUrl()+"&keyword="+ URLEncoder.encode(keyword,"utf-8")+ "&page="+page;
                url = ApiUrls.appendUserParams(activity,url);
                callback = new FileDownloader.DownloadCallback() {
                    @Override
                    public void onFailure(Exception ex) {
                        if(page > 1) page--;
                        refreshLayout.finishRefresh(false);
                        refreshLayout.finishLoadMore(false);
                    }

                    @Override
                    public void onResponse(String string) throws Exception {
                        refreshLayout.finishRefresh();

                        Gson gson = new Gson();
                        java.lang.reflect.Type typeOfT =  new TypeToken<Response<RowData<NewsBean>>>(){}.getType();
                        final Response<RowData<NewsBean>> lists = gson.fromJson(string,typeOfT);
                        boolean empty = false;
                        if(lists!=null&&lists.getError() == 0){
                            RowData<NewsBean> rowData = lists.getData();
                            if(rowData!=null&&rowData.getRows()!=null){
                                if (page == 1) {
                                    adapter.setNewData(rowData.getRows());
                                    empty = rowData.getTotal()<=0 ? true : false;
                                } else {
                                    adapter.addData(rowData.getRows());
                                }

                            } else{
                                empty = true;
                            }
                            if(rowData!=null){
                                if (adapter.getData().size() < rowData.getTotal()) {
                                    refreshLayout.finishLoadMore();
                                } else {
                                    refreshLayout.finishLoadMoreWithNoMoreData();
                                }
                            } else{
                                refreshLayout.finishLoadMoreWithNoMoreData();

                            }
                            if(empty){
                                showEmptyView();
                            } else {
                                hideEmptyView();
                            }
                        } else {
                            refreshLayout.finishLoadMore(false);
                        }


                    }
                };
            }
            else if("qu_topic".equals(flag)){
                // Copies the field into a local; a keyword that fails isValidString ends the load
                // before any request is built.
                String keyword = this.keyword;
                if(!CommonUtil.isValidString(keyword))
                    return;
                try{
                    // Hides the soft keyboard before searching, then asks the entry search
                    // endpoint for 20 items per page.
                    CommonUtil.hideKeyboard(activity);

                    url = ApiUrls.entrySearchUrl()+"&keyword="+ URLEncoder.encode(keyword,"utf-8")+ "&page="+page+"&num="+ 20;
                    url = ApiUrls.appendUserParams(activity,url);
                    LogUtils.log("url:"+url);
                    requestUrl(url, new FileDownloader.DownloadCallback() {

                        @Override
                        public void onFailure(Exception ex) {
                            CommonUtil.showShortToast(activity,"请求服务器失败："+ex.getMessage());
                            if(page > 1) page--;
                            refreshLayout.finishRefresh(false);
                            refreshLayout.finishLoadMore(false);
                        }

                        @Override
                        public void onResponse(String response) {
                            try {
                                refreshLayout.finishRefresh();
                                Gson gson = new Gson();
                                java.lang.reflect.Type typeOfT =  new TypeToken<Response<RowData<QuTopic>>>(){}.getType();
                                final Response<RowData<QuTopic>> resp = gson.fromJson(response,typeOfT);
                                // Server errors and null replies are turned into exceptions and
                                // passed to onFailure, so they get the same toast, page rollback
                                // and finish calls as network failures; parse errors reach
                                // onFailure through the catch below.
                                if(resp != null&&resp.getError() == 0){
                                    RowData<QuTopic> rowData = resp.getData();
                                    if(rowData!=null){

                                        if(page == 1){
                                            adapter.setNewData(rowData.getRows());
                                        } else{
                                            adapter.addData(rowData.getRows());
                                        }
                                        // In this branch the empty view follows the adapter's own
                                        // item count rather than the server total.
                                        if(adapter.getData().size()>0) {

                                            hideEmptyView();

                                        } else {
                                            showEmptyView();
                                        }
                                        if (adapter.getData().size() < rowData.getTotal()) {
                                            refreshLayout.finishLoadMore();
                                        } else {
                                            refreshLayout.finishLoadMoreWithNoMoreData();
                                        }

                                    } else {
                                        refreshLayout.finishLoadMore();
                                        showEmptyView();
                                    }
                                } else if(resp != null){
                                    onFailure(new RuntimeException(resp.getMsg()));
                                } else {
                                    onFailure(new RuntimeException("加载数据失败"));
                                }
                            } catch (Exception e){
                                onFailure(e);
                            }
                        }
                    });
                }catch (UnsupportedEncodingException e){
                    CommonUtil.showShortToast(activity, "错误的搜索关键字");
                }
                // this branch has already sent its own request
                return;
            } else {
                // The remaining flags share this one endpoint; typeid is taken from the flag, so
                // zhengqu and qudan send qu, pudan and qupu send pu, and tv and jiemu send video.
                url = ApiUrls.appendUserParams(activity,ApiUrls.searchUrl());
                String lmzdw = "";
                switch (flag){
                    case "zhengqu": // 整曲
                    case "qudan": // 曲单
                        lmzdw = "qu";
                        break;
                    case "pudan": // 谱单
                    case "qupu":// 曲谱
                        lmzdw = "pu";
                        break;
                    case "tv":// 电视
                    case "jiemu":// 节目
                        lmzdw = "video";
                        break;
                }
                // The flag itself is also sent unchanged, with 20 items per page.
                url = url+"&typeid="+lmzdw+"&flag="+flag+"&keyword="+ URLEncoder.encode(keyword,"utf-8")+ "&page="+page+"&num="+ 20;
                LogUtils.log("url:"+ url);
                callback = new FileDownloader.DownloadCallback() {
                    @Override
                    public void onFailure(Exception ex) {
                        if(page > 1) page--;
                        refreshLayout.finishRefresh(false);
                        refreshLayout.finishLoadMore(false);
                        CommonUtil.showShortToast(activity, "搜索失败~");
                    }

                    @Override
                    public void onResponse(String string) throws Exception {
                        refreshLayout.finishRefresh();

                       Gson gson = new Gson();
                       final ContentlistListBean lists = gson.fromJson(string,ContentlistListBean.class);
                       // Rows, totalPages and the load-more state are updated only when the reply
                       // has items; otherwise totalPages keeps its previous value.
                       if(lists!=null&&lists.getLists()!=null && lists.getLists().size()>0){
                            int total = CommonUtil.parseIntSafe(lists.getTotal());
                            totalPages = total;
                           ArrayList<ContentBean> data =  lists.getLists();
                           if (page == 1) {
                               adapter.setNewData(data);
                           } else {
                               adapter.addData(data);
                           }
                            if (adapter.getData().size() < totalPages) {
                                refreshLayout.finishLoadMore();
                            } else {
                                refreshLayout.finishLoadMoreWithNoMoreData();
                            }
                           // For qupu and zhengqu lists, the full adapter data goes to
                           // checkLocalFilesAsync with modelid 13 or 12. Its results come back to
                           // handler as what 1 or 2, and updateDownloadStatus matches the same two
                           // modelid strings.
                           final boolean isQupu = flag.equals("qupu");
                            final boolean isZhengqu = flag.equals("zhengqu");
                            if(isQupu) {
                                DownloadHelper.checkLocalFilesAsync(activity, "13", (ArrayList<ContentBean>) adapter.getData(), 1, handler);
                            }

                            if(isZhengqu){
                                DownloadHelper.checkLocalFilesAsync(activity,"12", (ArrayList<ContentBean>) adapter.getData(), 2, handler);
                            }
                       }

                        // The empty view depends on totalPages, which an empty reply leaves
                        // unchanged; starting from its initial 0, a first search with no items
                        // shows the empty view.
                        if(totalPages>0){
                            hideEmptyView();
                        } else{
                            showEmptyView();
                        }
                    }
                };
            }

            // Shared send for every branch except qu_topic. An exception thrown while building the
            // URL, such as from URLEncoder, is caught below, and no request is sent.
            activity.requestUrl(url,callback);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
    /**
     * Last add-to dialog reported by an adapter through dialogListener; the receiver dismisses it.
     */
    Dialog addToDialog;
    private RankView.OnDialogListener dialogListener = new RankView.OnDialogListener() {
        @Override
        public void onDialog(AlertDialog dlg) {
            addToDialog = dlg;
        }
    };

    /**
     * Marks rows whose local file was deleted (inc false, status 0) or downloaded (inc true,
     * status 3). It acts only when the broadcast's modelid matches the list type, 13 for qupu and
     * 12 for zhengqu, which are the same pairs loadData checks local files for. A missing flag,
     * modelid or id ends it early.
     */
    private void updateDownloadStatus(Intent intent,boolean inc){
        String modelid = intent.getStringExtra("modelid");
        String id =  intent.getStringExtra("id");
        if(!CommonUtil.isValidString(flag) || !CommonUtil.isValidString(modelid) ||
                !CommonUtil.isValidString(id)){
            return;
        }
        boolean isQupuChanged = (flag.equals("qupu")&&modelid.equals("13"));
        boolean isZhenquChanged = (flag.equals("zhengqu")&&modelid.equals("12"));
        if(!isQupuChanged && !isZhenquChanged){
            return;
        }
        // Every row with a matching id is updated and redrawn, not only the first one.
        for(int i = 0; i< adapter.getData().size(); i++){
            ContentBean item = (ContentBean) adapter.getData().get(i);
            if(item.getId().equals(id)){
                item.setDownload_status(inc?3:0);
                adapter.notifyItemChanged(i);
            }
        }
    }
    /**
     * Order matters here. The layout must be set before initViews looks up views, activity must be
     * set before it is passed to the adapters and the topbar, and the extras must be read before
     * initViews switches on flag. The receiver is registered last, after the views it touches
     * exist.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_srlist);
        activity = this;
        readIntentExtras();
        initViews();
        refreshLayout.autoRefresh();


        pageName = "搜索结果"+this.flag+"列表";

        registerActionReceiver();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Marks the screen as gone so the receiver ignores broadcasts that are still being
        // delivered.
        destroyed = true;
        try{
            unregisterReceiver(broadcastReceiver);
        } catch (Exception e){
            // receiver may already be unregistered
        }

    }
}

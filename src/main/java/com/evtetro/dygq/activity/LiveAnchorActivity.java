/*
 * Shows the signed-in user's own live rooms as a paged list with pull-to-refresh and load-more.
 * Both gestures drive one shared page counter that loadLives sends to the server and rolls back on
 * failure. The first page also fills three room counters, and each successful response stores a
 * help URL for the help center. Tapping any row hands the user's uid and auth token to another
 * installed app through an explicit component. When that app is missing, or cannot open that
 * screen, the user is offered a browser download page instead.
 */
package com.evtetro.dygq.activity;

import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.evtetro.dygq.R;
import com.evtetro.dygq.adapter.live.LiveAnchorRoomListAdapter;
import com.evtetro.dygq.app.ApiUrls;
import com.evtetro.dygq.app.MyApp;
import com.evtetro.dygq.app.activity.ImmesionThemeActivity;
import com.evtetro.dygq.bean.gson.Response;
import com.evtetro.dygq.bean.gson.UserBean;
import com.evtetro.dygq.bean.gson.live.anchor.MyAnchorLives;
import com.evtetro.dygq.bean.gson.mine.accountinfo.AccountInfoBean;
import com.evtetro.dygq.util.CommonUtil;
import com.evtetro.dygq.util.LogUtils;
import com.evtetro.dygq.databinding.LiveAnchorActivityBinding;
import com.evtetro.dygq.dialog.Confirm2Dialog;
import com.evtetro.dygq.user.UserDao;
import com.evtetro.dygq.util.imageloader.ImageLoader;
import com.evtetro.dygq.util.okgo.FileDownloader;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnLoadMoreListener;
import com.scwang.smart.refresh.layout.listener.OnRefreshListener;

public class LiveAnchorActivity extends ImmesionThemeActivity {

    public static void launch(Context ctx) {
        ctx.startActivity(new Intent(ctx,LiveAnchorActivity.class));
    }

    private LiveAnchorActivityBinding binding;

    /**
     * Opens the fixed download page in whatever app handles ACTION_VIEW; if starting it throws
     * (for instance when no app can handle the link), a short toast reports that the browser could
     * not be opened.
     */
    private void openDownloadPage() {
        try {
            Uri uri = Uri.parse("https://www.app-download.example/download");
            startActivity(new Intent(Intent.ACTION_VIEW, uri));
        } catch (Exception ex) {
            CommonUtil.showShortToast(context, "打开浏览器失败");
        }
    }

    private LiveAnchorRoomListAdapter adapter;
    /**
     * 1-based page requested next: refresh resets it to 1, load-more increments it before calling
     * loadLives, and a failed load decrements it again so the same page is retried.
     */
    private int page = 1;
    /**
     * Cleared at the start of each load, so openHelpCenter does nothing until a response has
     * supplied a new URL.
     */
    private String helpUrl = null;

    /**
     * Requests the current page with the user's parameters appended. Page 1 replaces the list and
     * the three counters, while later pages append rows. Load-more is switched off once the list
     * size reaches the server's total.
     */
    private void loadLives() {

        helpUrl = null;

        String url = ApiUrls.appendUserParams(this, ApiUrls.liveMyUrl()+"&page="+page);

        LogUtils.log(url);

        httpGet(url, new FileDownloader.DownloadCallback() {
            @Override
            public void onFailure(Exception ex) {
                binding.refreshLayout.finishRefresh();
                binding.refreshLayout.finishLoadMore(false);
                // Undoes load-more's increment; page 1 is left as is so the counter never drops
                // below 1.
                if(page > 1){
                    page--;
                }
                CommonUtil.showShortToast(context, ex.getMessage());
            }

            @Override
            public void onResponse(String data) {
                try {
                    binding.refreshLayout.finishRefresh();

                    Response<MyAnchorLives> root = new Gson().fromJson(data, new TypeToken<Response<MyAnchorLives>>() {
                    }.getType());
                    if(root!=null){
                        if(root.getError() == 0){
                            MyAnchorLives lives = root.getData();
                            if(lives!=null){
                                helpUrl = lives.getHelp_url();

                                if(page == 1){
                                    binding.livingCount.setText(""+lives.getTotal0());
                                    binding.willLiveCount.setText(""+lives.getTotal1());
                                    binding.historyLiveCount.setText(""+lives.getTotal2());
                                    adapter.setNewData(lives.getRows());
                                }else{
                                    adapter.addData(lives.getRows());
                                }

                                // 已加载全部，没有更多
                                if(adapter.getData().size() >= lives.getTotal()){
                                    // Example: if each page returns 10 rows and the total is 25,
                                    // after page 3 the list holds 25 rows, 25 >= 25, so load-more
                                    // is switched off.
                                    binding.refreshLayout.finishLoadMoreWithNoMoreData();
                                }else{
                                    binding.refreshLayout.finishLoadMore();
                                }
                            }else{
                                // A success with no data only ends the load-more spinner; the list
                                // and page counter stay unchanged.
                                binding.refreshLayout.finishLoadMore();
                            }
                        }else{
                            // A non-zero error code goes through onFailure with the server's
                            // message, so the page rollback and toast apply as for network errors;
                            // parse exceptions below take the same path.
                            onFailure(new RuntimeException(root.getMessage()));
                        }
                    }
                } catch (Exception ex) {
                    onFailure(ex);
                }
            }
        });
    }

    /**
     * Opens the help URL from the last successful load in a web view; does nothing before one
     * arrives or when it is not a valid string.
     */
    public void openHelpCenter(){
        if(CommonUtil.isValidString(this.helpUrl)){
            WebViewActivity.start6(context, helpUrl ,"帮助中心");
        }
    }


    /**
     * Guards launchAuthApp against repeated taps. It is set before launching and cleared after a
     * successful start, or when either prompt button is pressed, so only one launch or dialog is
     * in progress at a time.
     */
    private boolean isLaunching = false;
    public void launchAuthApp() {

        if(!isLaunching) {
            isLaunching = true;

            UserBean user = UserDao.loadCurrentUser(context);
            // Null when the target package is not installed, which leads to the install prompt
            // below.
            Intent it = context.getPackageManager().getLaunchIntentForPackage("com.qinnashouapp.huanke");
            if (null != it) {
                // The launch intent is redirected to a specific login screen in that app; if
                // startActivity fails, the catch treats the installed version as too old and
                // offers an update.
                ComponentName cn = new ComponentName("com.qinnashouapp.huanke", "com.qinnashouapp.huanke.page.auth.ThirdAuthLoginActivity");
                try {
                    it.setComponent(cn);

                    it.putExtra("from", "com.evtetro.dygq");
                    it.putExtra("uid", user.getUid());
                    it.putExtra("auth", user.getAuth());
                    context.startActivity(it);

                    isLaunching = false;
                } catch (Exception e) {
                    new Confirm2Dialog(context, "陪练还课APP版本过低，去下载最新版本？", "去更新", new Confirm2Dialog.Confirm2Listener() {

                        @Override
                        public void onCancel() {
                            isLaunching = false;
                        }

                        @Override
                        public void onSure() {
                            isLaunching = false;
                            openDownloadPage();
                        }
                    }).show();
                }

            } else {
                new Confirm2Dialog(context, "尚未安装陪练还课APP，去下载？", "去下载", new Confirm2Dialog.Confirm2Listener() {

                    @Override
                    public void onCancel() {
                        isLaunching = false;
                    }

                    @Override
                    public void onSure() {
                        isLaunching = false;
                        openDownloadPage();
                    }
                }).show();
            }
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        binding = DataBindingUtil.setContentView(this, R.layout.activity_live_anchor);
        binding.topBar.init(context);

        binding.list.setLayoutManager(new LinearLayoutManager(this));

        adapter = new LiveAnchorRoomListAdapter(this);
        // Every row, whatever its position, starts the same hand-off to the other app.
        adapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                launchAuthApp();
            }
        });

        // Header fields come from the cached account info and are left blank when it has not been
        // loaded.
        AccountInfoBean accountInfoBean = MyApp.accountInfo;
        if(accountInfoBean!=null){
            binding.userName.setText(accountInfoBean.getUsername());
            ImageLoader.load(context,  MyApp.accountInfo.getAvatar(), binding.userAvatar);

        }
        binding.list.setAdapter(adapter);

        binding.refreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout) {
                page = 1;
                loadLives();
            }
        });
        // 加载更多
        binding.refreshLayout.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
                page++;
                loadLives();
            }
        });

        // Triggers the refresh listener, so the first page is loaded through the same path as a
        // pull-to-refresh.
        binding.refreshLayout.autoRefresh();

        binding.setActivity(this);
    }

}

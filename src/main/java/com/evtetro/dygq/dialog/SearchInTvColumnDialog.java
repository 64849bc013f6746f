/*
 * Activity shown as a bottom sheet for searching the videos of one TV column, whose id, title and
 * top offset come from the launch intent. Enter, pull-to-refresh, load-more and the bound search
 * button all lead to performSearch, which reads the input, builds a paged URL and fills the
 * adapter from the response. The shared page and keyword fields decide whether a response replaces
 * the list (page 1) or is appended to it. An empty result shows a panel offering a site-wide
 * search, which openSearchResults launches with the last keyword.
 */
package com.evtetro.dygq.dialog;

import android.content.Intent;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.KeyEvent;
import android.view.View;
import android.view.WindowManager;

import androidx.annotation.NonNull;
import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.evtetro.dygq.R;
import com.evtetro.dygq.activity.SearchResultActivity;
import com.evtetro.dygq.adapter.tv.column.QuMuContentAdapter;
import com.evtetro.dygq.app.ApiUrls;
import com.evtetro.dygq.app.activity.BaseActivity;
import com.evtetro.dygq.app.activity.ImmesionTransActivity;
import com.evtetro.dygq.bean.gson.ListData;
import com.evtetro.dygq.bean.gson.recommend.ContentBean;
import com.evtetro.dygq.databinding.DialogSearchInTvColumnBinding;
import com.evtetro.dygq.player.video.DensityUtils;
import com.evtetro.dygq.util.CommonUtil;
import com.evtetro.dygq.util.okgo.FileDownloader;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnLoadMoreListener;
import com.scwang.smart.refresh.layout.listener.OnRefreshListener;

import java.io.UnsupportedEncodingException;
import java.lang.reflect.Type;
import java.net.URLEncoder;

public class SearchInTvColumnDialog extends ImmesionTransActivity {
    private int topSpace;

    /**
     * Column id, sent as the videoid query parameter.
     */
    private String id;
    private String title;

    /**
     * Last keyword searched; it starts empty, so the first non-empty input counts as a new
     * keyword.
     */
    private String keyword = "";
    /**
     * One-based page to request next; page 1 replaces the list and higher pages append.
     */
    private int page = 1;

    private QuMuContentAdapter adapter;

    private DialogSearchInTvColumnBinding binding;

    public static void start(BaseActivity context, int topSpace, String id, String title){
        Intent starter = new Intent(context, SearchInTvColumnDialog.class);
        starter.putExtra("topSpace", topSpace);
        starter.putExtra("id", id);
        starter.putExtra("title", title);
        context.startActivityWithAnim(starter, R.anim.in_from_bottom);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = DataBindingUtil.setContentView(currentActivity,R.layout.dialog_search_in_tv_column);
        getWindow().setBackgroundDrawable(new ColorDrawable(0));
        topSpace = getIntent().getIntExtra("topSpace", DensityUtils.dpToPx(activityContext, 45.0F));
        id = getIntent().getStringExtra("id");
        title = getIntent().getStringExtra("title");

        binding.rootFrameLayout.setPadding(0, topSpace, 0, 0);
        binding.rootFrameLayout.requestLayout();
        // The column title goes into the hint, e.g. a title X gives "搜索《X》中的视频节目".
        binding.searchTipText.setText("搜索《" + title + "》中的视频节目");

        binding.programList.setLayoutManager(new LinearLayoutManager(currentActivity));
        adapter = new QuMuContentAdapter(currentActivity);
        binding.programList.setAdapter(adapter);

        binding.searchInputText.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // The search button is dimmed to 0.7 alpha and the clear button hidden while the
                // input is empty.
                if(s != null && s.length() > 0){
                    binding.searchButton.setAlpha(1.0f);
                    binding.clearButton.setVisibility(View.VISIBLE);
                }else{
                    binding.searchButton.setAlpha(0.7f);
                    binding.clearButton.setVisibility(View.GONE);
                }
            }
        });

        binding.searchInputText.setOnKeyListener(new View.OnKeyListener() {
            @Override
            public boolean onKey(View v, int keyCode, KeyEvent event) {
                // Only the key-down event is handled, so one Enter press sends one request, and
                // returning true consumes it. The page is reset even when the keyword is
                // unchanged, which reloads the first page.
                if (keyCode == KeyEvent.KEYCODE_ENTER && event.getAction() == KeyEvent.ACTION_DOWN) {
                    page = 1;
                    performSearch();
                    return true;
                }
                return false;
            }
        });

        binding.searchInputText.setFocusable(true);
        binding.searchInputText.setFocusableInTouchMode(true);
        binding.searchInputText.requestFocus();
        // Keeps the soft keyboard open for the focused input; performSearch hides it before
        // requesting.
        getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_VISIBLE);

        binding.refreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout) {
                page = 1;
                performSearch();
            }
        });

        binding.refreshLayout.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
                // The page advances only for non-empty input; with empty input performSearch shows
                // a toast and ends the load-more without a request.
                if(CommonUtil.isValidString(binding.searchInputText.getText().toString())) {
                    page++;
                }
                performSearch();
            }
        });

        // Lets layout expressions call this activity's public methods.
        binding.setSearchDialog(this);
    }

    public void clearSearch(){
        // Emptying the text triggers the watcher, which dims the search button and hides the clear
        // button.
        binding.searchInputText.setText("");
    }

    public void dismissWithAnimation(){
        finishWithAnim(R.anim.out_from_bottom);
    }

    /**
     * The query is read from the input on every call, including refresh and load-more. An empty
     * input shows a toast, ends any refresh or load-more and sends no request.
     */
    public void performSearch(){
        // A new keyword starts from its first page, also when searched with the search button.
        if (!binding.searchInputText.getText().toString().equals(keyword)) page = 1;
        // Saved before the request, so openSearchResults and the no-result text use this keyword.
        keyword = binding.searchInputText.getText().toString();
        if(CommonUtil.isValidString(keyword)) {
            try {
                CommonUtil.hideKeyboard(currentActivity);
                // Form encoding turns spaces into '+' and non-ASCII text into percent-encoded
                // UTF-8 bytes, e.g. "a b" becomes "a+b".
                String encode = URLEncoder.encode(keyword, "utf-8");
                // The fixed filters limit results to videos of this column, num=20 is the page
                // size, and the URL passes through ApiUrls.appendUserParams before it is sent.
                String url = ApiUrls.appendUserParams(currentActivity,ApiUrls.searchUrl() + "&typeid=video&flag=jiemu&videoid=" + id + "&keyword=" + encode + "&page=" + page + "&num=20");
                requestWithCallback(url, new FileDownloader.DownloadCallback() {
                    @Override
                    public void onFailure(Exception ex) {
                        CommonUtil.showShortToast(currentActivity, "请求服务器失败：" + ex.getMessage());
                        binding.refreshLayout.finishRefresh();
                        binding.refreshLayout.finishLoadMore();
                    }

                    @Override
                    public void onResponse(String response) {
                        try {
                            // Refresh is ended first, so the pull indicator stops whatever the
                            // response contains.
                            binding.refreshLayout.finishRefresh();
                            Gson gson = new Gson();
                            Type type = new TypeToken<ListData<ContentBean>>() {
                            }.getType();
                            ListData<ContentBean> data = gson.fromJson(response, type);
                            // A null body or a total of 0 goes to the no-content branch.
                            if (data != null && data.getTotal() > 0) {
                                // Concatenation gives setText a String, so the text overload is
                                // used rather than the one that takes a resource id.
                                binding.countText.setText("" + data.getTotal());
                                binding.tipLayout.setVisibility(View.GONE);
                                binding.resultLayout.setVisibility(View.VISIBLE);
                                binding.noContentLayout.setVisibility(View.GONE);
                                if (page == 1) {
                                    adapter.setNewData(data.getLists());
                                } else {
                                    adapter.addData(data.getLists());
                                }
                                // Paging stops once the loaded rows reach the server total: with a
                                // total of 45 and 20 per page, the list holds 20, 40 and then 45
                                // rows, and the third page marks no more data.
                                if(adapter.getData().size() >= data.getTotal()){
                                    binding.refreshLayout.finishLoadMoreWithNoMoreData();
                                }else{
                                    binding.refreshLayout.finishLoadMore();
                                }
                            } else {
                                // The no-content state hides both the tip and the result panels
                                // and offers a site-wide search for the keyword.
                                binding.refreshLayout.finishLoadMoreWithNoMoreData();
                                binding.toSearchText.setText("全站搜索《" + keyword + "》");
                                binding.tipLayout.setVisibility(View.GONE);
                                binding.resultLayout.setVisibility(View.GONE);
                                binding.noContentLayout.setVisibility(View.VISIBLE);
                            }
                        } catch (Exception e) {
                            // Parse errors are reported like network failures, with a toast and
                            // both indicators ended.
                            onFailure(e);
                        }
                    }
                });

            }catch (UnsupportedEncodingException ex) {
                // No request is sent when encoding fails.
                CommonUtil.showShortToast(currentActivity,"错误的搜索关键字");
            }
        }else{
            CommonUtil.showShortToast(currentActivity,"请输入搜索关键字");
            binding.refreshLayout.finishRefresh();
            binding.refreshLayout.finishLoadMore();
        }
    }

    public void openSearchResults(){
        // Opens the full search for the last searched keyword, which may differ from the current
        // input text.
        if(CommonUtil.isValidString(keyword)){
            SearchResultActivity.start(currentActivity, 0, keyword);
        }
    }
}

/*
 * Activity shown as a bottom sheet for searching topics, optionally starting with a keyword from
 * the launch intent. Enter, pull-to-refresh, load-more and the bound layout all lead to
 * performSearch, which reads the input, requests a page and fills the topic adapter. Responses are
 * wrapped in an error code and a row block; page 1 replaces the list and later pages append. A
 * missing row block shows a panel offering a site-wide search, which openSearchResults launches
 * with the last keyword.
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
import com.evtetro.dygq.adapter.qu_topic.QuTopicListAdapter;
import com.evtetro.dygq.app.ApiUrls;
import com.evtetro.dygq.app.activity.BaseActivity;
import com.evtetro.dygq.app.activity.ImmesionTransActivity;
import com.evtetro.dygq.bean.gson.Response;
import com.evtetro.dygq.bean.gson.RowData;
import com.evtetro.dygq.bean.gson.qu_topic.QuTopic;
import com.evtetro.dygq.databinding.DialogQuTopicSearchBinding;
import com.evtetro.dygq.player.video.DensityUtils;
import com.evtetro.dygq.util.CommonUtil;
import com.evtetro.dygq.util.LogUtils;
import com.evtetro.dygq.util.okgo.FileDownloader;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnLoadMoreListener;
import com.scwang.smart.refresh.layout.listener.OnRefreshListener;

import java.io.UnsupportedEncodingException;
import java.lang.reflect.Type;
import java.net.URLEncoder;

public class SearchQuTopicDialog extends ImmesionTransActivity {
    private int topSpace;

    private DialogQuTopicSearchBinding binding;

    /**
     * Holds the intent keyword at first and later the last searched keyword; performSearch resets
     * page to 1 when the input differs from it.
     */
    private String keyWord;
    /**
     * One-based page to request next.
     */
    private int page = 1;

    private QuTopicListAdapter adapter;

    public static void start(BaseActivity context, int topSpace, String keyWord){
        Intent starter = new Intent(context, SearchQuTopicDialog.class);
        starter.putExtra("topSpace", topSpace);
        starter.putExtra("keyWord", keyWord);
        context.startActivityWithAnim(starter, R.anim.in_from_bottom);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = DataBindingUtil.setContentView(currentActivity, R.layout.dialog_qu_topic_search);
        // Color 0 is fully transparent, so the area above the padded content shows what lies
        // beneath.
        getWindow().setBackgroundDrawable(new ColorDrawable(0));
        // Falls back to 45 dp in pixels when no offset extra was sent.
        topSpace = getIntent().getIntExtra("topSpace", DensityUtils.dpToPx(activityContext, 45.0F));
        keyWord = getIntent().getStringExtra("keyWord");

        binding.rootLayout.setPadding(0, topSpace, 0, 0);
        binding.rootLayout.requestLayout();

        binding.programList.setLayoutManager(new LinearLayoutManager(currentActivity));
        adapter = new QuTopicListAdapter(currentActivity);
        binding.programList.setAdapter(adapter);

        binding.searchInput.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // Dims the search button and hides the clear button while the input is empty.
                if(s != null && s.length() > 0){
                    binding.searchButton.setAlpha(1.0f);
                    binding.clearButton.setVisibility(View.VISIBLE);
                }else{
                    binding.searchButton.setAlpha(0.7f);
                    binding.clearButton.setVisibility(View.GONE);
                }
            }
        });

        binding.searchInput.setOnKeyListener(new View.OnKeyListener() {
            @Override
            public boolean onKey(View v, int keyCode, KeyEvent event) {
                // Key-down only, so one Enter press sends one request; the page is reset even for
                // an unchanged keyword, which reloads page 1.
                if (keyCode == KeyEvent.KEYCODE_ENTER && event.getAction() == KeyEvent.ACTION_DOWN) {
                    page = 1;
                    performSearch();
                    return true;
                }
                return false;
            }
        });

        binding.searchInput.setFocusable(true);
        binding.searchInput.setFocusableInTouchMode(true);
        binding.searchInput.requestFocus();
        // Keeps the keyboard open for typing; performSearch hides it before each request.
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
                // The page advances before the request; if the input was changed, performSearch
                // puts it back to 1.
                page++;
                performSearch();
            }
        });

        // Runs after the listeners are attached, so setText also updates the button state; the
        // input then equals keyWord, so the first request uses page 1.
        if(CommonUtil.isValidString(keyWord)){
            binding.searchInput.setText(keyWord);
            performSearch();
        }

        // Lets layout expressions call this activity's public methods.
        binding.setDialog(this);
    }

    public void clearSearch(){
        binding.searchInput.setText("");
    }

    public void dismissWithAnimation(){
        finishWithAnim(R.anim.out_from_bottom);
    }

    public void performSearch(){
        // A new keyword (typed, then enter or the search button) starts again from page 1.
        if (!binding.searchInput.getText().toString().equals(keyWord)) page = 1;
        // Saved before the request, so openSearchResults and the no-content text use it.
        keyWord = binding.searchInput.getText().toString();
        if(CommonUtil.isValidString(keyWord)) {
            try {
                CommonUtil.hideKeyboard(currentActivity);
                // URLEncoder form-encodes the keyword as UTF-8, e.g. "a b" becomes "a+b", and
                // num=20 is the page size.
                String url = ApiUrls.appendUserParams(currentActivity, ApiUrls.entrySearchUrl()
                        + "&keyword=" + URLEncoder.encode(keyWord, "utf-8") + "&page=" + page + "&num=20");
                LogUtils.log("url:" + url);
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
                            // Refresh ends first, so the pull indicator stops for each outcome
                            // handled below.
                            binding.refreshLayout.finishRefresh();
                            Gson gson = new Gson();
                            Type type = new TypeToken<Response<RowData<QuTopic>>>() {
                            }.getType();
                            Response<RowData<QuTopic>> data = gson.fromJson(response, type);
                            // Error code 0 marks success; any other code is reported through
                            // onFailure with the server's message.
                            if (data != null && data.getError() == 0) {
                                RowData<QuTopic> rowData = data.getData();
                                if (rowData != null) {
                                    // String concatenation makes setText take text, not a resource
                                    // id.
                                    binding.countText.setText("" + rowData.getTotal());
                                    binding.resultLayout.setVisibility(View.VISIBLE);
                                    binding.noContentLayout.setVisibility(View.GONE);
                                    if (page == 1) {
                                        adapter.setNewData(rowData.getRows());
                                    } else {
                                        adapter.addData(rowData.getRows());
                                    }

                                    // Paging stops once the loaded rows reach the total: with a
                                    // total of 35, page 1 loads 20 and leaves load-more enabled,
                                    // then page 2 adds 15 to reach 35 and marks no more data.
                                    if(adapter.getData().size() >= rowData.getTotal()){
                                        binding.refreshLayout.finishLoadMoreWithNoMoreData();
                                    }else{
                                        binding.refreshLayout.finishLoadMore();
                                    }
                                } else {
                                    // A success without a row block counts as no content and
                                    // offers a site-wide search for the keyword.
                                    binding.refreshLayout.finishLoadMoreWithNoMoreData();
                                    binding.toSearchText.setText("全站搜索《" + keyWord + "》");
                                    binding.resultLayout.setVisibility(View.GONE);
                                    binding.noContentLayout.setVisibility(View.VISIBLE);
                                }
                            } else if(data != null){
                                onFailure(new RuntimeException(data.getMsg()));
                            }else{
                                // A body that parses to null is reported with a generic
                                // load-failure message.
                                onFailure(new RuntimeException("加载数据失败"));
                            }
                        } catch (Exception e) {
                            // Parse errors and exceptions raised while updating the views take the
                            // same toast-and-finish path.
                            onFailure(e);
                        }
                    }
                });

            }catch (UnsupportedEncodingException ex) {
                CommonUtil.showShortToast(currentActivity,"错误的搜索关键字");
            }
        }else{
            // With empty input, only a toast is shown and no request is sent.
            CommonUtil.showShortToast(currentActivity,"请输入搜索关键字");
        }
    }

    public void openSearchResults(){
        // Does nothing when no non-empty keyword is stored.
        if(CommonUtil.isValidString(keyWord)){
            SearchResultActivity.start(currentActivity, 0, keyWord);
        }
    }
}

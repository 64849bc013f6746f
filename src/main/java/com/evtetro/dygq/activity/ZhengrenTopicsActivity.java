/*
 * Shows a paged list of topic rows in one of two modes chosen by the "Mode" intent extra: 0 lists
 * recommended topics with a search box, and any other value lists the user's collected ones. A
 * pull-to-refresh or load-more sets `page` and calls loadRecommended or loadCollected. Each
 * non-empty page goes to bindRows, which asks the server which rows are favorites and only then
 * puts the rows into an adapter. Typing in the search box calls searchTopics, whose results take
 * the same bindRows path and land in searchAdapter while `searching` is true. The favorite toggles
 * on either list call addFavorite or removeFavorite, which also read `searching` to pick the
 * adapter whose row they update.
 */
package com.evtetro.dygq.activity;

import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.KeyEvent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.evtetro.dygq.R;
import com.evtetro.dygq.adapter.zhengren.ZhengrenTopicsAdapter;
import com.evtetro.dygq.app.ApiUrls;
import com.evtetro.dygq.app.activity.BaseActivity;
import com.evtetro.dygq.app.activity.ImmesionThemeActivity;
import com.evtetro.dygq.bean.gson.ResultV2Bean;
import com.evtetro.dygq.bean.gson.zhengren.ZhengrenBean;
import com.evtetro.dygq.bean.gson.zhengren.ZhengrenTopicsBean;
import com.evtetro.dygq.bean.gson.zhengren.ZrSerachBean;
import com.evtetro.dygq.util.CommonUtil;
import com.evtetro.dygq.util.LogUtils;
import com.evtetro.dygq.databinding.ActivityZhengrenTopicsBinding;
import com.evtetro.dygq.ui.self.dialog.AskAgainDialog;
import com.evtetro.dygq.util.okgo.FileDownloader;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.scwang.smart.refresh.footer.ClassicsFooter;
import com.scwang.smart.refresh.header.ClassicsHeader;
import com.scwang.smart.refresh.layout.listener.OnRefreshLoadMoreListener;

import java.io.UnsupportedEncodingException;
import java.lang.reflect.Type;
import java.net.URLEncoder;
import java.util.ArrayList;
import java.util.List;

public class ZhengrenTopicsActivity extends ImmesionThemeActivity {

    /**
     * Set in onCreate and used by every callback to reach views, so all callbacks assume onCreate
     * has already run.
     */
    public ActivityZhengrenTopicsBinding binding;

    /**
     * 0 selects the recommended list with search, and any other value selects the collected list.
     * It is read once from the intent and checked on every load and on favorite removal.
     */
    public int mode;


    /**
     * topicsAdapter backs the main list and searchAdapter backs the search results. Both hold the
     * same row type, so bindRows and the favorite calls can feed either one.
     */
    public ZhengrenTopicsAdapter topicsAdapter, searchAdapter;

    /**
     * 1-based page of the main list. Refresh resets it to 1 and load-more increments it before the
     * request. The response handlers read it to choose between finishRefresh and finishLoadMore,
     * and between replacing and appending rows.
     */
    public int page = 1;

    /**
     * True between enterSearch and exitSearch. bindRows, addFavorite and removeFavorite read it
     * when their response arrives, not when the request was sent, to choose searchAdapter over
     * topicsAdapter.
     */
    public boolean searching = false;

    /**
     * Puts the mode under the "Mode" key, the same key onCreate reads back.
     */
    public static void launch(BaseActivity context, int mode) {
        Intent intent = new Intent(context, ZhengrenTopicsActivity.class);
        intent.putExtra("Mode", mode);
        context.startActivity(intent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = DataBindingUtil.setContentView(this, R.layout.activity_zhengren_topics);
        binding.setActivity(this);
        binding.topBar.init(this);

        // A missing extra defaults to 0, so an intent without it opens the recommended mode.
        mode = getIntent().getIntExtra("Mode", 0);

        topicsAdapter = new ZhengrenTopicsAdapter(this);
        searchAdapter = new ZhengrenTopicsAdapter(this);

        {
            // Mode 0 shows the hint and the search bar and offers no add link in its empty state.
            // The collected mode hides search and shows favoriteAddText instead.
            if (mode == 0) {
                binding.labelText.setText("推荐琴人专题");
                binding.hintText.setVisibility(View.VISIBLE);
                binding.searchRelativeLayout.setVisibility(View.VISIBLE);
                binding.favoriteHintText.setText("暂无推荐的琴人专题");
                binding.favoriteAddText.setVisibility(View.GONE);
            } else {
                binding.labelText.setText("我收藏的琴人专题");
                binding.hintText.setVisibility(View.GONE);
                binding.searchRelativeLayout.setVisibility(View.GONE);
                binding.favoriteHintText.setText("暂无内容");
                binding.favoriteAddText.setVisibility(View.VISIBLE);
            }
        }

        binding.refreshLayout.setRefreshHeader(new ClassicsHeader(this));
        binding.refreshLayout.setRefreshFooter(new ClassicsFooter(this));

        binding.topicsList.setLayoutManager(new LinearLayoutManager(this));
        binding.topicsList.setAdapter(topicsAdapter);
        binding.searchList.setLayoutManager(new LinearLayoutManager(this));
        binding.searchList.setAdapter(searchAdapter);

        // With all durations at 0, setData after a favorite toggle and bulk replacement by
        // setNewData redraw rows at once instead of fading or sliding.
        binding.topicsList.getItemAnimator().setAddDuration(0);
        binding.topicsList.getItemAnimator().setChangeDuration(0);
        binding.topicsList.getItemAnimator().setMoveDuration(0);
        binding.topicsList.getItemAnimator().setRemoveDuration(0);

        binding.searchList.getItemAnimator().setAddDuration(0);
        binding.searchList.getItemAnimator().setChangeDuration(0);
        binding.searchList.getItemAnimator().setMoveDuration(0);
        binding.searchList.getItemAnimator().setRemoveDuration(0);

        // Both paths set page before loading. Refresh resets it to 1 so bindRows replaces the
        // list, and load-more steps to the next page so bindRows appends to it.
        binding.refreshLayout.setOnRefreshLoadMoreListener(new OnRefreshLoadMoreListener() {
            @Override
            public void onRefresh(@NonNull com.scwang.smart.refresh.layout.api.RefreshLayout refreshLayout) {
                page = 1;
                if (mode == 0)
                    loadRecommended();
                else
                    loadCollected();
            }

            @Override
            public void onLoadMore(@NonNull com.scwang.smart.refresh.layout.api.RefreshLayout refreshLayout) {
                page++;
                if (mode == 0)
                    loadRecommended();
                else
                    loadCollected();
            }
        });

        // Only the child view with id collection reacts. A favorited row asks for confirmation
        // before removeFavorite runs, and an unfavorited row is added at once. The position
        // captured here is the one the response later updates.
        topicsAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter baseQuickAdapter, View view, int position) {
                ZhengrenTopicsBean.DataBean.RowsBean item = topicsAdapter.getItem(position);
                if (view.getId() == R.id.collection) {// 收藏
                    if (item.isFavorite()) {
                        new AskAgainDialog(activityContext, "是否确认取消收藏?", "确认", new AskAgainDialog.OnAskListener() {
                            @Override
                            public void onSure() {
                                removeFavorite(position, item);
                            }

                            @Override
                            public void onCancle() {

                            }
                        }).show();
                    } else
                        addFavorite(position, item);
                }
            }
        });

        // Same handling as the main list, but for search rows. Which adapter the response updates
        // is decided later by `searching`, not by this listener.
        searchAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter baseQuickAdapter, View view, int position) {
                ZhengrenTopicsBean.DataBean.RowsBean item = searchAdapter.getItem(position);
                if (view.getId() == R.id.collection) {// 收藏
                    if (item.isFavorite()) {
                        new AskAgainDialog(activityContext, "是否确认取消收藏?", "确认", new AskAgainDialog.OnAskListener() {
                            @Override
                            public void onSure() {
                                removeFavorite(position, item);
                            }

                            @Override
                            public void onCancle() {

                            }
                        }).show();
                    } else
                        addFavorite(position, item);
                }
            }
        });


        // A tap on a row opens ZhengrenActivity with that row's id.
        topicsAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter baseQuickAdapter, View view, int position) {
                ZhengrenTopicsBean.DataBean.RowsBean item = topicsAdapter.getItem(position);
                ZhengrenActivity.start(activityContext, item.getId());
            }
        });

        searchAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter baseQuickAdapter, View view, int position) {
                ZhengrenTopicsBean.DataBean.RowsBean item = searchAdapter.getItem(position);
                ZhengrenActivity.start(activityContext, item.getId());
            }
        });

        // The IME search key searches with the current text without the CommonUtil.isValidString
        // check the text watcher applies. Returning false lets the editor keep its default
        // handling of the action.
        binding.searchEdit.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                switch (actionId) {
                    case EditorInfo.IME_ACTION_SEARCH:
                        keyword = binding.searchEdit.getText().toString();
                        searchTopics();
                }
                return false;
            }
        });

        binding.searchEdit.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // Every text change searches again while the text passes CommonUtil.isValidString.
                // Otherwise only the result list is hidden, and searchAdapter keeps its old rows.
                keyword = binding.searchEdit.getText().toString();
                if (CommonUtil.isValidString(keyword)) {
                    searchTopics();
                } else {
                    binding.searchList.setVisibility(View.GONE);
                }
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });

        // Initial load of page 1, the same call a pull-to-refresh makes.
        if (mode == 0)
            loadRecommended();
        else
            loadCollected();

    }

    /**
     * Starts a new instance in recommended mode on top of this one rather than switching this
     * instance's mode.
     */
    public void showRecommended() {
        launch(this, 0);
    }

    /**
     * 添加收藏
     */
    public void addFavorite(int position, ZhengrenTopicsBean.DataBean.RowsBean item) {
        // The add, check and delete requests all append the same modelid and the row id after the
        // user params.
        String url = ApiUrls.favoriteAddUrl();
        url = ApiUrls.appendUserParams(activityContext, url);
        url += "&modelid=18&id=" + item.getId();

        LogUtils.log("url:" + url);
        requestWithCallback(url, new FileDownloader.DownloadCallback() {
            @Override
            public void onResponse(String result) throws Exception {
                super.onResponse(result);

                Gson gson = new Gson();
                ResultV2Bean resultBean = gson.fromJson(result, ResultV2Bean.class);
                // Only error 0 marks the row as favorite. A null bean or any other error leaves
                // the row unchanged and shows nothing to the user.
                if (resultBean != null && resultBean.getError() == 0) {
                    item.setFavorite(true);
                    // searching is read when the response arrives, while position is the one
                    // captured at click time.
                    if (searching) {
                        searchAdapter.setData(position, item);
                    } else {
                        topicsAdapter.setData(position, item);
                    }
                }
            }
        });
    }

    /**
     * 绑定列表收藏情况
     */
    public void bindRows(List<ZhengrenTopicsBean.DataBean.RowsBean> list) {
        // Joins the ids with commas: ids 3, 7 and 9 build "3,7,9," and deleteCharAt drops the last
        // comma to give "3,7,9". An empty list would make deleteCharAt(-1) throw, so every caller
        // in this class checks for emptiness first.
        StringBuffer sb = new StringBuffer();
        for (ZhengrenTopicsBean.DataBean.RowsBean rows : list) {
            sb.append(rows.getId() + ",");
        }
        sb.deleteCharAt(sb.length() - 1);


        String url = ApiUrls.favoriteCheckUrl();
        url = ApiUrls.appendUserParams(this, url);
        url += "&modelid=18&id=" + sb.toString();

        LogUtils.log("url:" + url);
        requestWithCallback(url, new FileDownloader.DownloadCallback() {
            public void onResponse(String result) throws Exception {
                super.onResponse(result);

                Gson gson = new Gson();
                // The reply is read as a JSON array of strings, one per id in the same order. The
                // array must hold at least as many entries as the list, because element i is read
                // for list row i.
                Type type = new TypeToken<List<String>>() {
                }.getType();
                List<String> stringList = gson.fromJson(result, type);

                // An entry equal to "1" marks the row as favorite, and any other value clears the
                // mark. Rows are updated in place, so the same list object is what reaches the
                // adapter.
                for (int i = 0; i < list.size(); i++) {
                    boolean checked = stringList.get(i).equals("1");
                    ZhengrenTopicsBean.DataBean.RowsBean item = list.get(i);
                    item.setFavorite(checked);
                    list.set(i, item);
                }

                // While searching, the rows replace the search list. Otherwise page 1 replaces the
                // main list and later pages are appended. The caller has already finished the
                // refresh or load-more, so rows can appear after the indicator stops.
                if (searching) {
                    searchAdapter.setNewData(list);
                } else {
                    if (page == 1) {
                        topicsAdapter.setNewData(list);
                    } else {
                        topicsAdapter.addData(list);
                    }
                }
            }
        });
    }

    public String keyword;

    /**
     * Hides the search layer and its list, and returns favorite actions to topicsAdapter. keyword
     * and the rows in searchAdapter are kept.
     */
    public void exitSearch() {
        searching = false;
        binding.searchLayout.setVisibility(View.GONE);
        binding.searchList.setVisibility(View.GONE);
    }

    /**
     * 加载收藏列表
     */
    public void loadCollected() {
        // Requests one page of the user's collected topics, using the current value of page.
        String url = ApiUrls.zhengrenFavoriteUrl();
        url = ApiUrls.appendUserParams(this, url);
        url += "&page=" + page;

        LogUtils.log("url:" + url);
        requestWithCallback(url, new FileDownloader.DownloadCallback() {
            // A failed page 1 ends the refresh as failed, and a failed later page ends the
            // load-more as failed.
            @Override
            public void onFailure(Exception e) {
                super.onFailure(e);
                if (page == 1) {
                    binding.refreshLayout.finishRefresh(false);
                } else {
                    binding.refreshLayout.finishLoadMore(false);
                }
            }

            @Override
            public void onResponse(String result) throws Exception {
                super.onResponse(result);

                Gson gson = new Gson();
                ZhengrenTopicsBean topicsBean = gson.fromJson(result, ZhengrenTopicsBean.class);
                // A null bean and a non-zero error are both routed to onFailure, so the refresh or
                // load-more indicator is always closed.
                if (topicsBean != null) {
                    if (topicsBean.getError() == 0) {
                        List<ZhengrenTopicsBean.DataBean.RowsBean> listData = topicsBean.getData().getRows();
                        // On page 1, an empty result shows the empty layout and marks that there
                        // is no more data, while a non-empty one hides the empty layout and hands
                        // the rows to bindRows. On later pages, an empty result only marks the end
                        // of the data.
                        if (page == 1) { // 刷新
                            if (!listData.isEmpty()) {
                                binding.refreshLayout.finishRefresh(true);
                                bindRows(listData);
                            } else {
                                binding.refreshLayout.finishRefreshWithNoMoreData();
                            }
                            binding.favoriteEmptyLayout.setVisibility(listData.isEmpty() ? View.VISIBLE : View.GONE);
                        } else { // 加载更多
                            if (!listData.isEmpty()) {
                                binding.refreshLayout.finishLoadMore(true);
                                bindRows(listData);
                            } else {
                                binding.refreshLayout.finishLoadMoreWithNoMoreData();
                            }
                        }
                    } else {
                        onFailure(new Exception("数据获取异常"));
                    }
                } else {
                    onFailure(new Exception("数据获取异常"));
                }
            }
        });
    }


    /**
     * 加载推荐主题
     */
    public void loadRecommended() {
        // Same flow as loadCollected, but against the recommended-topics endpoint. The handlers
        // below mirror it branch for branch.
        String url = ApiUrls.zhengrenPositionUrl();
        url = ApiUrls.appendUserParams(this, url);
        url += "&page=" + page;


        LogUtils.log("url:" + url);
        requestWithCallback(url, new FileDownloader.DownloadCallback() {
            @Override
            public void onFailure(Exception e) {
                super.onFailure(e);
                if (page == 1) {
                    binding.refreshLayout.finishRefresh(false);
                } else {
                    binding.refreshLayout.finishLoadMore(false);
                }
            }

            @Override
            public void onResponse(String result) throws Exception {
                super.onResponse(result);

                Gson gson = new Gson();
                ZhengrenTopicsBean topicsBean = gson.fromJson(result, ZhengrenTopicsBean.class);
                // As in loadCollected, both a null bean and a non-zero error fall through to
                // onFailure to close the indicator.
                if (topicsBean != null) {
                    if (topicsBean.getError() == 0) {
                        List<ZhengrenTopicsBean.DataBean.RowsBean> listData = topicsBean.getData().getRows();
                        if (page == 1) { // 刷新
                            if (!listData.isEmpty()) {
                                binding.refreshLayout.finishRefresh(true);
                                bindRows(listData);
                            } else {
                                binding.refreshLayout.finishRefreshWithNoMoreData();
                            }
                            binding.favoriteEmptyLayout.setVisibility(listData.isEmpty() ? View.VISIBLE : View.GONE);
                        } else { // 加载更多
                            if (!listData.isEmpty()) {
                                binding.refreshLayout.finishLoadMore(true);
                                bindRows(listData);
                            } else {
                                binding.refreshLayout.finishLoadMoreWithNoMoreData();
                            }
                        }
                    } else {
                        onFailure(new Exception("数据获取异常"));
                    }
                } else {
                    onFailure(new Exception("数据获取异常"));
                }
            }
        });
    }

    /**
     * Shows the search layer and clears any rows left from an earlier search. searchList stays
     * hidden until searchTopics gets results.
     */
    public void enterSearch() {
        searching = true;
        binding.searchLayout.setVisibility(View.VISIBLE);
        searchAdapter.setNewData(new ArrayList<>());
    }

    /**
     * 取消收藏
     */
    public void removeFavorite(int position, ZhengrenTopicsBean.DataBean.RowsBean item) {
        // Same request shape as addFavorite, sent to the delete endpoint.
        String url = ApiUrls.favoriteDelUrl();
        url = ApiUrls.appendUserParams(activityContext, url);
        url += "&modelid=18&id=" + item.getId();

        LogUtils.log("url:" + url);
        requestWithCallback(url, new FileDownloader.DownloadCallback() {
            @Override
            public void onResponse(String result) throws Exception {
                super.onResponse(result);

                Gson gson = new Gson();
                ResultV2Bean resultBean = gson.fromJson(result, ResultV2Bean.class);
                // Only error 0 changes anything. Otherwise the row keeps its favorite mark and
                // stays in the list.
                if (resultBean != null && resultBean.getError() == 0) {
                    item.setFavorite(false);
                    if (searching) {
                        searchAdapter.setData(position, item);
                    } else {
                        if (mode == 0) { // 查看推荐数据，不用删除界面上的条目
                            topicsAdapter.setData(position, item);
                        } else {// 查看收藏列表，需要将取消收藏的条目删除
                            topicsAdapter.remove(position);
                        }
                    }
                }
            }
        });
    }

    /**
     * 搜索琴人专题
     */
    public void searchTopics() {
        // 关键词需编码后再拼入查询参数
        String encodedKeyword;
        try {
            // URLEncoder form-encodes the keyword, so "a b" becomes "a+b" and each non-ASCII
            // character becomes its UTF-8 bytes as %XX. UTF-8 is required on every Java platform,
            // so the fallback is not reached in practice.
            encodedKeyword = URLEncoder.encode(keyword, "UTF-8");
        } catch (UnsupportedEncodingException e) {
            encodedKeyword = keyword;
        }
        // Search always requests the first page, independent of the main list's paging. Unlike the
        // other requests, user params are not appended here.
        String url = ApiUrls.searchUrl() + "&typeid=zhengren&keyword=" + encodedKeyword + "&page=1&num=21";
        requestWithCallback(url, new FileDownloader.DownloadCallback() {

            // Failure and an empty result both clear searchAdapter and hide the list, so no
            // earlier results stay visible.
            @Override
            public void onFailure(Exception e) {
                super.onFailure(e);
                searchAdapter.setNewData(new ArrayList<>());
                binding.searchList.setVisibility(View.GONE);
            }

            @Override
            public void onResponse(String result) throws Exception {
                super.onResponse(result);

                Gson gson = new Gson();
                ZrSerachBean zrSerachBean = gson.fromJson(result, ZrSerachBean.class);
                // Results are accepted only when the list is present and non-empty, which also
                // meets bindRows' need for a non-empty list.
                if (zrSerachBean != null && zrSerachBean.getLists() != null && !zrSerachBean.getLists().isEmpty()) {
                    binding.searchList.setVisibility(View.VISIBLE);

                    ArrayList<ZhengrenBean> lists = zrSerachBean.getLists();
                    List<ZhengrenTopicsBean.DataBean.RowsBean> rowsBeans = new ArrayList<>();
                    // Each search hit is copied into the main list's row type with its title,
                    // description, thumb and id. Its favorite state is left for bindRows to fill
                    // in.
                    for (ZhengrenBean zhengrenBean : lists) {
                        ZhengrenTopicsBean.DataBean.RowsBean rowsBean = new ZhengrenTopicsBean.DataBean.RowsBean();
                        rowsBean.setTitle(zhengrenBean.getTitle());
                        rowsBean.setDescription(zhengrenBean.getDescription());
                        rowsBean.setThumb(zhengrenBean.getThumb());
                        rowsBean.setId(zhengrenBean.getId());

                        rowsBeans.add(rowsBean);
                    }

                    // bindRows fills in the favorites and puts the rows into searchAdapter only
                    // while searching is true. Otherwise they go to topicsAdapter according to
                    // page.
                    bindRows(rowsBeans);
                } else {
                    onFailure(new Exception("没搜到"));
                }
            }
        });
    }

}

/*
 * Shows search results for a single category, chosen by the "typeid" argument: "pu", "qu",
 * "video", "live" or "member". onCreate reads the arguments, and onCreateView builds the list
 * once, with one BaseQuickAdapter as currentAdapter and a header view on top. Setting the swipe
 * layout to refreshing calls onRefresh, which resets paging and runs requestSearch for the first
 * page. The adapter's load-more callback runs loadMore for the next page, and both paths share the
 * page and total fields to decide when loading ends. handleIntent reacts to app actions by
 * re-running the search or patching download marks, and handler applies the results of local-file
 * checks.
 */
package com.evtetro.dygq.module.search;

import android.annotation.SuppressLint;
import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.aspsine.swipetoloadlayout.OnRefreshListener;
import com.aspsine.swipetoloadlayout.SwipeToLoadLayout;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.evtetro.dygq.R;
import com.evtetro.dygq.activity.LiveIndexActivity;
import com.evtetro.dygq.activity.SearchResultListActivity;
import com.evtetro.dygq.adapter.live.LiveItemAdapterV2;
import com.evtetro.dygq.adapter.score.ScoreV1Adapter;
import com.evtetro.dygq.adapter.search.PersonItemAdapterV2;
import com.evtetro.dygq.adapter.search.SearchBigListAdapter;
import com.evtetro.dygq.adapter.search.TvSearchAdapterV2;
import com.evtetro.dygq.adapter.song.SongV1Adapter;
import com.evtetro.dygq.adapter.tv.list.TvColumnListAdapter;
import com.evtetro.dygq.app.ApiUrls;
import com.evtetro.dygq.app.fragment.BaseFragment;
import com.evtetro.dygq.bean.gson.ContentlistListBean;
import com.evtetro.dygq.bean.gson.UserBean;
import com.evtetro.dygq.bean.gson.person.PersonBean;
import com.evtetro.dygq.bean.gson.person.PersonListBean;
import com.evtetro.dygq.bean.gson.recommend.ContentBean;
import com.evtetro.dygq.bean.gson.search.SearchSongBean;
import com.evtetro.dygq.util.CommonUtil;
import com.evtetro.dygq.util.LogUtils;
import com.evtetro.dygq.module.download.DownloadHelper;
import com.evtetro.dygq.request.FollowCollectApi;
import com.evtetro.dygq.ui.LoadMoreFooterView;
import com.evtetro.dygq.ui.NoScrollListView;
import com.evtetro.dygq.ui.self.RankView;
import com.evtetro.dygq.user.UserDao;
import com.evtetro.dygq.util.okgo.FileDownloader;
import com.google.gson.Gson;

import java.net.URLEncoder;
import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class SearchResultFragment extends BaseFragment implements OnRefreshListener {

    /**
     * Category code from the arguments. Almost every method switches on it, and a value outside
     * the five known codes leaves currentAdapter null.
     */
    String typeId;
    String keyword;
    SwipeToLoadLayout swipeLayout;
    RecyclerView recyclerView;
    NoScrollListView albumListView;
    View allView;

    SearchBigListAdapter albumAdapter;
    SongV1Adapter songAdapter;
    ScoreV1Adapter scoreAdapter;

    TvColumnListAdapter tvListAdapter;  // 视频模块搜索结果
    TvSearchAdapterV2 tvAdapter;
    PersonItemAdapterV2 personAdapter;  // 成员搜索
    LiveItemAdapterV2 liveAdapter;

    TextView tip1Text;
    TextView tip2Text;
    View tip1Layout;
    View tip2Layout;

    View rootView;
    private BaseQuickAdapter currentAdapter;
    private LoadMoreFooterView loadMoreView;
    private LinearLayoutManager layoutManager;
    Dialog dialog;
    /**
     * Derived from typeId in onCreate. When true, responses are parsed as person lists instead of
     * content lists.
     */
    boolean isMemberSearch = false;

    /**
     * Passed to the score and song adapters so the dialog they open is kept in dialog.
     * handleIntent can then close it when an item has been added to a new list.
     */
    private RankView.OnDialogListener dialogListener = new RankView.OnDialogListener(){
        @Override
        public void onDialog(AlertDialog dialog) {
            SearchResultFragment.this.dialog = dialog;
        }
    };
    /**
     * Receives the results of DownloadHelper.checkLocalFilesAsync started in appendSongs. what 1
     * refreshes the score adapter and what 2 refreshes the song adapter, matching the codes passed
     * there.
     */
    public Handler handler = new Handler(){
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            switch (msg.what){
                case 1:
                    // 更新乐谱
                    DownloadHelper.refreshQuickAdapter(msg, scoreAdapter);
                    break;
                case 2:
                    // 更新曲目
                    DownloadHelper.refreshQuickAdapter(msg, songAdapter);
                    break;
            }
        }
    };

    /**
     * Number of result pages shown. It is 0 before a search, 1 after the first page and grows by
     * one per loaded page. loadMore requests page + 1.
     */
    int page = 0;
    /**
     * Total result count reported by the server for the paged list. 0 means unknown, and loadMore
     * then never reports the end.
     */
    int total = 0;

    /**
     * It starts true, so follow events refresh the tab until onResume has run.
     */
    boolean isVisibleToUser = true;

    /**
     * Picks the header list (columns, song lists, score lists) from a combined search reply. It
     * returns null for "member", "live" or unknown types, which requestSearch treats as an empty
     * header.
     */
    private ContentlistListBean selectContentList(SearchSongBean bean) {
        switch (typeId){
            case "pu":
                return bean.getPudan();
            case "qu":
                return bean.getQudan();
            case "video":
                return bean.getTv();

        }
        return null;
    }

    /**
     * Picks the main, paged list from the same reply, the one shown in the RecyclerView. The
     * getters used here line up with the flag values loadMore sends for later pages.
     */
    private ContentlistListBean selectSecondaryList(SearchSongBean bean) {
        switch (typeId){
            case "pu":
                return bean.getQupu();
            case "qu":
                return bean.getZhengqu();
            case "video":
                return bean.getJiemu();
        }
        return null;
    }

    /**
     * The view passed in is the inflated header, not the fragment's root. For every type except
     * "live" it shows either the person or the other heading, titles the two sections and hooks
     * the "all" view to openMoreList. For "member" no switch case matches, so the album list gets
     * no adapter. For "live" the whole header opens the live index screen.
     */
    private void initHeaderViews(View rootView) {
        if(!"live".equals(typeId)) {
            View headPerson = rootView.findViewById(R.id.head_person);
            View headOther = rootView.findViewById(R.id.head_other);
            headOther.setVisibility(isMemberSearch ? View.GONE : View.VISIBLE);
            headPerson.setVisibility(isMemberSearch ? View.VISIBLE : View.GONE);
            tip1Text = (TextView) rootView.findViewById(R.id.tip1);
            tip2Text = (TextView) rootView.findViewById(R.id.tip2);
            tip1Layout = rootView.findViewById(R.id.tip1layout);
            tip2Layout = rootView.findViewById(R.id.tip2layout);
            albumListView = (NoScrollListView) rootView.findViewById(R.id.album);
            //  pu 谱  qu 曲

            switch (typeId) {
                case "pu":
                    albumListView.setAdapter(albumAdapter);
                    tip1Text.setText("曲谱专栏/谱单");
                    tip2Text.setText("曲谱");

                    break;
                case "qu":
                    albumListView.setAdapter(albumAdapter);
                    tip1Text.setText("电台/曲单");
                    tip2Text.setText("古琴曲");
                    break;
                case "video":
                    albumListView.setAdapter(tvListAdapter);
                    tip1Text.setText("视频栏目");
                    tip2Text.setText("视频节目");
                    break;
            }
            allView = rootView.findViewById(R.id.allview);
            allView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    openMoreList();
                }
            });
        }else{
            rootView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    LiveIndexActivity.start(activity);
                }
            });
        }

    }

    /**
     * typeId must already be set by onCreate, because it is dereferenced here. The two header
     * adapters are created before initHeaderViews, which attaches one of them to the album list.
     */
    @SuppressLint("WrongViewCast")
    private void initViews(View rootView) {
        swipeLayout = (SwipeToLoadLayout) rootView.findViewById(R.id.swip_to_load);
        swipeLayout.setOnRefreshListener(this);
        albumAdapter = new SearchBigListAdapter(activity, new ArrayList<>(),
                typeId.equals("pu"));
        tvListAdapter = new TvColumnListAdapter(activity, new ArrayList<>());
        View headView;
        if(!"live".equals(typeId)) {
            headView = LayoutInflater.from(activity).inflate(R.layout.head_s_song, null);
        }else{
            headView = LayoutInflater.from(activity).inflate(R.layout.head_search_live, null);
        }
        initHeaderViews(headView);
        recyclerView = (RecyclerView) rootView.findViewById(R.id.swipe_target);
        layoutManager = new LinearLayoutManager(activity);
        layoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        loadMoreView = new LoadMoreFooterView();
        recyclerView.setLayoutManager(layoutManager);

        // Each case builds that category's adapter with the same header, footer and load-more
        // hook, and stores it as currentAdapter. Later code null-checks currentAdapter because an
        // unknown typeId matches no case.
        switch (typeId){
            case "member":
                personAdapter = new PersonItemAdapterV2(activity);
                personAdapter.addHeaderView(headView);
                personAdapter.setLoadMoreView(loadMoreView);
                personAdapter.setOnLoadMoreListener(new BaseQuickAdapter.RequestLoadMoreListener() {
                    @Override
                    public void onLoadMoreRequested() {
                        loadMore();
                    }
                }, recyclerView);
                recyclerView.setAdapter(personAdapter);
                currentAdapter = personAdapter;
                break;
            case "qu":
                songAdapter = new SongV1Adapter(activity, dialogListener);
                songAdapter.addHeaderView(headView);
                songAdapter.setLoadMoreView(loadMoreView);
                songAdapter.setOnLoadMoreListener(new BaseQuickAdapter.RequestLoadMoreListener() {
                    @Override
                    public void onLoadMoreRequested() {
                        loadMore();
                    }
                }, recyclerView);
                recyclerView.setAdapter(songAdapter);
                currentAdapter = songAdapter;
                break;
            case "pu":
                scoreAdapter = new ScoreV1Adapter(activity, dialogListener, false);
                scoreAdapter.addHeaderView(headView);
                scoreAdapter.setLoadMoreView(loadMoreView);
                scoreAdapter.setOnLoadMoreListener(new BaseQuickAdapter.RequestLoadMoreListener() {
                    @Override
                    public void onLoadMoreRequested() {
                        loadMore();
                    }
                }, recyclerView);
                recyclerView.setAdapter(scoreAdapter);
                currentAdapter = scoreAdapter;
                break;
            case "video":
                tvAdapter = new TvSearchAdapterV2(activity);
                tvAdapter.addHeaderView(headView);
                tvAdapter.setLoadMoreView(loadMoreView);
                tvAdapter.setOnLoadMoreListener(new BaseQuickAdapter.RequestLoadMoreListener() {
                    @Override
                    public void onLoadMoreRequested() {
                        loadMore();
                    }
                }, recyclerView);
                recyclerView.setAdapter(tvAdapter);
                currentAdapter = tvAdapter;
                break;
            case "live":
                liveAdapter = new LiveItemAdapterV2(activity);
                liveAdapter.addHeaderView(headView);
                liveAdapter.setLoadMoreView(loadMoreView);
                liveAdapter.setOnLoadMoreListener(new BaseQuickAdapter.RequestLoadMoreListener() {
                    @Override
                    public void onLoadMoreRequested() {
                        loadMore();
                    }
                }, recyclerView);
                recyclerView.setAdapter(liveAdapter);
                currentAdapter = liveAdapter;
                break;
        }

    }

    // 打开更多搜索列表
    private void openMoreList() {
        // Opens the full header list for the current keyword, using the list name for each
        // category. "member" and "live" do nothing here.
        switch (typeId){
            case "pu":
                SearchResultListActivity.launch(activity,
                        keyword, "pudan");
                break;
            case "qu":
                SearchResultListActivity.launch(activity,
                        keyword, "qudan");
                break;
            case "video":
                SearchResultListActivity.launch(activity,
                        keyword, "tv");
                break;
        }

    }

    /**
     * Stores the category and keyword as arguments, where onCreate reads them back.
     */
    public static SearchResultFragment newInstance(String typeid, String keyword){
        Bundle bundle = new Bundle();
        bundle.putString("typeid", typeid);
        bundle.putString("keyword", keyword);
        SearchResultFragment fragment = new SearchResultFragment();
        fragment.setArguments(bundle);
        return fragment;
    }


    /**
     * Shows at most the first five header items. For example, 8 items give items 0 to 4, while 3
     * items pass the same list through unchanged. A null or empty list becomes an empty list,
     * which clears the header. requestSearch shows the "all" view only when the total is over 5,
     * the count cut off here.
     */
    private void updateTopItems(ArrayList<ContentBean> datas) {
        ArrayList<ContentBean> topDatas = new ArrayList<>();
        if (datas != null && datas.size() > 0) {
            if (datas.size() > 5) {
                for (int i = 0; i < 5; i++) {
                    topDatas.add(datas.get(i));
                }
            } else {
                topDatas = datas;
            }
        }
        switch (typeId){
            case "pu":
                 albumAdapter.notifyDataSetChanged(topDatas);
                 break;
            case "qu":
                albumAdapter.notifyDataSetChanged(topDatas);
                break;
            case "video":
                tvListAdapter.notifyDataSetChanged(topDatas);
                break;
        }

    }

    /**
     * Does nothing for a null or empty list, so callers that need a cleared list must clear the
     * adapter themselves. On page 1 the data is replaced, and otherwise it is appended. For scores
     * and songs it then checks local files for a copy of the whole adapter list; the result comes
     * back through handler with what 1 or 2. The model codes sent are the same ones
     * updateDownloadStatus compares against.
     */
    private void appendSongs(ArrayList<ContentBean> list) {
        if (list != null && list.size() > 0) {
            if(currentAdapter!=null){
                if (page == 1) {
                    currentAdapter.setNewData(list);
                } else {
                    currentAdapter.addData(list);
                }
            }
            //  pu 谱  qu 曲
            switch (typeId) {
                case "pu":
                    DownloadHelper.checkLocalFilesAsync(activity, "13", new ArrayList<ContentBean>(scoreAdapter.getData()), 1, handler);
                    break;
                case "qu":
                    DownloadHelper.checkLocalFilesAsync(activity, "12", new ArrayList<ContentBean>(songAdapter.getData()), 2, handler);
                    break;
            }
        }
    }

    /**
     * 拼接搜索url字符串
     */
    private void requestSearch() {
        // Builds the first-page query with no page parameter and the keyword URL-encoded as UTF-8.
        // An encoding or URL error is caught below, so no request is sent and the spinner keeps
        // running.
        try {
            String url = ApiUrls.searchUrl() + "&typeid=" + typeId + "&keyword=" + URLEncoder.encode(keyword, "utf-8");
            url = ApiUrls.appendUserParams(activity, url);
            LogUtils.log("url:" + url);
            activity.requestString(url, new FileDownloader.DownloadCallback() {
                @Override
                public void onFailure(Exception e) {
                    // On failure the spinner stops and any pending load-more is marked failed so
                    // its footer can offer a retry.
                    stopRefresh();
                    if(currentAdapter!=null){
                        currentAdapter.loadMoreFail();
                    }
                    CommonUtil.showShortToast(activity, "搜索失败~");
                }

                @Override
                public void onResponse(String t) throws Exception {
                    stopRefresh();
                   // Person results: when a user is signed in, follow states are fetched in one
                   // batch before the list is shown. The no-content view is chosen right away from
                   // the parsed list and does not wait for that second reply.
                   if(isMemberSearch){
                       final PersonListBean bean = new Gson().fromJson(t, PersonListBean.class);
                       boolean isNoData = false;
                       if(bean!=null){
                           final ArrayList<PersonBean> list = bean.getLists();
                           if(list!=null&&list.size()>0){
                               UserBean user = UserDao.loadCurrentUser(activity);
                               if(user!=null&& CommonUtil.isValidString(user.getUid())){
                                   // 有登录  检测关注状态
                                   FollowCollectApi.addFollowBatch(activity, list, new FileDownloader.DownloadCallback() {
                                       @Override
                                       public void onFailure(Exception e) {
                                           CommonUtil.showShortToast(activity, "获取关注状态失败~");
                                       }

                                       @Override
                                       public void onResponse(String t) throws Exception {
                                           if(CommonUtil.isValidString(t)){
                                               // [1,1]
                                               if(t.startsWith("[")&&t.endsWith("]")){
                                                   String status = t.substring(1, t.length()-1);
                                                   String tmps[] = status.split(",");
                                                   if(tmps.length == list.size()){
                                                       for(int i=0; i<list.size(); i++){
                                                           list.get(i).setFollow(tmps[i].equals("1"));
                                                       }
                                                       setPersons(list, bean.getTotal());
                                                   }
                                               }
                                           }
                                       }
                                   });

                               }else {
                                   setPersons(list, bean.getTotal());
                               }
                           }else{
                               isNoData = true;
                           }
                      }else{
                           isNoData = true;
                       }

                       if(isNoData){
                           showNoContent(rootView);
                       }else{
                           hideNoContent();
                       }
                   }else{
                       boolean isSubListBNoData = false;
                       boolean isSubListANoData = false;
                       // Live results come as one plain list with no header sections. The return
                       // skips the tip layouts, which the live header does not have. A null reply
                       // leaves total at 0.
                       if("live".equals(typeId)){
                          ContentlistListBean bean = new Gson().fromJson(t, ContentlistListBean.class);
                          if(bean!=null&&bean.getLists()!=null&&bean.getLists().size()>0){
                              hideNoContent();
                              liveAdapter.setNewData(bean.getLists());
                          }else{
                              showNoContent(rootView);
                          }
                          page = 1;
                          total = bean != null ? CommonUtil.parseIntSafe(bean.getTotal()) : 0;
                          return;
                       }
                       // Any other non-member type gets a combined reply with a header list (A)
                       // and a paged main list (B). Each list that comes back empty hides its
                       // section title.
                       final SearchSongBean bean = new Gson().fromJson(t, SearchSongBean.class);
                       if (bean != null) {
                            ContentlistListBean listA = selectContentList(bean);
                            if (listA != null) {
                                // This local total belongs to the header list only and hides the
                                // field. The field is set from list B further down.
                                int total = CommonUtil.parseIntSafe(listA.getTotal());
                                if (total > 5) {
                                    allView.setVisibility(View.VISIBLE);
                                } else {
                                    allView.setVisibility(View.GONE);
                                }
                                isSubListANoData = total == 0;

                                updateTopItems(listA.getLists());
                            } else {
                                updateTopItems(new ArrayList<>());
                                isSubListANoData = true;
                            }

                            ContentlistListBean listB = selectSecondaryList(bean);
                            if (listB != null && listB.getLists() != null && listB.getLists().size() > 0) {
                                page = 1;
                                total = CommonUtil.parseIntSafe(listB.getTotal());
                                appendSongs(listB.getLists());
                            } else {
                                // With an empty list B, the adapter is cleared here because
                                // appendSongs ignores empty input. page is still set to 1, so the
                                // next load-more asks for page 2.
                                page = 1;
                                total = 0;
                                if(currentAdapter!=null){
                                    currentAdapter.setNewData(new ArrayList<>());
                                }
                                appendSongs(new ArrayList<>());
                                isSubListBNoData = true;
                            }
                        } else {
                            isSubListANoData = true;
                            isSubListBNoData = true;
                        }
                       tip1Layout.setVisibility(isSubListANoData?View.GONE:View.VISIBLE);
                       tip2Layout.setVisibility(isSubListBNoData?View.GONE:View.VISIBLE);
                       // The no-content view shows only when both sections are empty. With one
                       // section empty, only that section's title is hidden.
                       if(isSubListANoData&&isSubListBNoData){
                           showNoContent(rootView);
                       }else {
                           hideNoContent();
                       }
                   }

                }
            });
        } catch (Exception e) {
            e.printStackTrace();
        }

    }

    /**
     * Runs when the adapter reaches its footer. It stops when a known total has been reached, and
     * otherwise requests the next page.
     */
    private void loadMore(){
        List datas = null;
        if(currentAdapter!=null){
            datas = currentAdapter.getData();
        }
        // For example, with total 45 and 45 items loaded, loading ends and no request is sent.
        // With total 0 the check is skipped and a request is always made.
        if(total!=0&&datas!=null&&datas.size()>=total){
            stopRefresh();
            if(currentAdapter!=null) {
                currentAdapter.loadMoreEnd();
            }
            // The header sits at position 0, so item positions are shifted by one. For example,
            // with 3 items at positions 1 to 3 and position 3 fully visible, 3 <= 3, so the end
            // footer is hidden because every item already fits on screen.
            if(layoutManager!=null&&currentAdapter!=null){
                int lastItem = layoutManager.findLastCompletelyVisibleItemPosition();
                int count = currentAdapter.getData().size();
                if(count<=lastItem) {
                    loadMoreView.setLoadMoreEndGone(true);
                }
            }
            return;
        }

        // Names the paged main list that the server should return, matching selectSecondaryList.
        // "member" and "live" send no flag.
        String flag = "";
        switch (typeId){
            case "pu":
                flag = "qupu";
                break;
            case "qu":
                flag = "zhengqu";
                break;
            case "video":
                flag = "jiemu";
                break;
        }
        try {
            // Pages are 1-based and 20 items long. page + 1 is requested, and page is only moved
            // forward once the response arrives.
            String url = ApiUrls.searchUrl() + "&typeid=" + typeId + "&keyword=" + URLEncoder.encode(keyword, "utf-8") + "&page="+(page+1)+"&num=20";
            if(CommonUtil.isValidString(flag)){
                url = url + "&flag=" + flag;
            }
            url = ApiUrls.appendUserParams(activity, url);
            LogUtils.log("url:"+url);
            activity.requestString(url, new FileDownloader.DownloadCallback() {
                @Override
                public void onFailure(Exception e) {
                    stopRefresh();
                    if(currentAdapter!=null){
                        currentAdapter.loadMoreFail();
                    }
                    CommonUtil.showShortToast(activity, "搜索失败~");
                }

                @Override
                public void onResponse(String t) throws Exception {
                    stopRefresh();
                    // Person pages use the same follow-state check as requestSearch. appendPersons
                    // moves page forward, and it may run after loadMoreComplete below because the
                    // batch reply is asynchronous.
                    if(isMemberSearch){
                        final PersonListBean bean = new Gson().fromJson(t, PersonListBean.class);
                        if(bean!=null){
                            final ArrayList<PersonBean> list = bean.getLists();
                            if(list!=null&&list.size()>0){
                                UserBean user = UserDao.loadCurrentUser(activity);
                                if(user!=null&& CommonUtil.isValidString(user.getUid())){
                                    // 有登录  检测关注状态
                                    FollowCollectApi.addFollowBatch(activity, list, new FileDownloader.DownloadCallback() {
                                        @Override
                                        public void onFailure(Exception e) {
                                            CommonUtil.showShortToast(activity, "获取关注状态失败~");
                                        }

                                        @Override
                                        public void onResponse(String t) throws Exception {
                                            if(CommonUtil.isValidString(t)){
                                                // [1,1]
                                                if(t.startsWith("[")&&t.endsWith("]")){
                                                    String status = t.substring(1, t.length()-1);
                                                    String tmps[] = status.split(",");
                                                    if(tmps.length == list.size()){
                                                        for(int i=0; i<list.size(); i++){
                                                            list.get(i).setFollow(tmps[i].equals("1"));
                                                        }
                                                        appendPersons(list, bean.getTotal());
                                                    }
                                                }
                                            }
                                        }
                                    });

                                }else {
                                    appendPersons(list, bean.getTotal());
                                }
                            }
                        }
                    }else {
                        // A reply whose list is null does not move page forward, so the same page
                        // is asked for next time.
                        ContentlistListBean bean = new Gson().fromJson(t, ContentlistListBean.class);
                        if(bean!=null&&bean.getLists()!=null){
                            page++;
                            int total = CommonUtil.parseIntSafe(bean.getTotal());
                            SearchResultFragment.this.total = total;
                            appendSongs(bean.getLists());
                        }
                    }
                    // This runs after every response, including empty or unparsed ones, so the
                    // footer can trigger again.
                    if(currentAdapter!=null){
                        currentAdapter.loadMoreComplete();
                    }
                }
            });

        }catch (Exception e){
            e.printStackTrace();
        }

    }

    private void stopRefresh() {
        swipeLayout.setRefreshing(false);
    }

    /**
     * Used when a download finishes or a local file is deleted. It only acts when the item's model
     * matches the shown category: score model with "pu", or song model with "qu". Status 3 marks
     * downloaded and 0 marks not downloaded.
     */
    private void updateDownloadStatus(Intent data, boolean downloaded) {
        String modelId = data.getStringExtra("modelid");
        String id = data.getStringExtra("id");
        if(CommonUtil.isValidString(typeId)&&CommonUtil.isValidString(modelId)&&CommonUtil.isValidString(id)){
            boolean isScore = typeId.equals("pu")&& modelId.equals("13");
            boolean isSonge = typeId.equals("qu")&& modelId.equals("12");
            if(!(isScore||isSonge)){
                return;
            }
            // The copy holds the same item objects as the adapter, so setting the status on the
            // first item with a matching id changes what the adapter shows. The loop stops after
            // that first match.
            final List<ContentBean> datas = new ArrayList<>();
            if(isScore){
                datas.addAll(scoreAdapter.getData());
            }else{
                datas.addAll(songAdapter.getData());
            }
            for(int i=0; i<datas.size(); i++){
                if(datas.get(i).getId().equals(id)){
                    datas.get(i).setDownload_status(downloaded?3:0);
                    if(isScore){
                        scoreAdapter.notifyDataSetChanged();
                    }
                    if(isSonge){
                        songAdapter.notifyDataSetChanged();
                    }
                    return;
                }
            }
        }
    }

    /**
     * Adds the next page of people and records the server's total, which loadMore's end check
     * uses.
     */
    private void appendPersons(ArrayList<PersonBean> list, String total) {
        page ++;
        SearchResultFragment.this.total = CommonUtil.parseIntSafe(total);
        personAdapter.addData(list);
    }

    /**
     * Replaces the person list with the first page and resets page to 1. Unlike appendPersons, it
     * null-checks the adapter.
     */
    private void setPersons(ArrayList<PersonBean> list, String total) {
        page = 1;
        SearchResultFragment.this.total = CommonUtil.parseIntSafe(total);
        if(personAdapter!=null) {
            personAdapter.setNewData(list);
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // The root view is kept across view recreation, so views, adapters and loaded results are
        // built only once per fragment instance.
        if(rootView == null){
            rootView = inflater.inflate(R.layout.fragment_s, null);
            initViews(rootView);
        }
        return rootView;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }

    @Override
    public void onPause() {
        super.onPause();
        // Set while paused, so follow changes made on other screens refresh it. onResume clears
        // this flag.
        isVisibleToUser = true;
    }

    @Override
    public void onResume() {
        super.onResume();
        isVisibleToUser = false;
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void doMusic(SearchHistoryDao.SearchHistoryItem bean){
        keyword = bean.keyword;
        swipeLayout.setRefreshing(true);
    }

    @Override
    public void refreshData() {
        swipeLayout.setRefreshing(true);
    }

    @Override
    public void onRefresh() {
        // Clears paging state before the first-page request so loadMore does not compare against
        // the old search's total.
        page = 0;
        total = 0;
        requestSearch();
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // The first search starts here, through the refresh listener. It needs the swipe layout
        // built in onCreateView first.
        swipeLayout.setRefreshing(true);
    }

    @Override
    public void handleIntent(Intent data) {
        // Member-only actions come first. PAY_SUCCESS also appears in the general switch below, so
        // in member search it sets refreshing twice.
        super.handleIntent(data);
        if(isMemberSearch){
            switch (data.getAction()){
                case "LOGIN_SUCCESS":
                case "USER_EXIST":
                case "PAY_SUCCESS":
                    swipeLayout.setRefreshing(true);
                    break;
                case "ADD_FOLLOW":
                case "DELETE_FOLLOW":
                    // Follow changes reload only while isVisibleToUser is set (between onPause and
                    // onResume), so a change made from this list itself does not reload it.
                    if(isVisibleToUser){
                        swipeLayout.setRefreshing(true);
                    }
                    break;
            }
        }

        switch (data.getAction()){
            case "ADDTO_NEW_SCORELIST":
            // Adding an item to a new score list or song list closes the dialog recorded through
            // dialogListener.
            case "ADDTO_NEW_SONGLIST":
                if(dialog!=null){
                    dialog.dismiss();
                }
                break;
            case "DELETE_LOCAL":
                updateDownloadStatus(data, false);
                break;
            case "LIVE_FINISH":
            case "PAY_SUCCESS":
                if(swipeLayout!=null){
                    swipeLayout.setRefreshing(true);
                }
                break;
            case "DOWNLOAD_SUCCESS":
                updateDownloadStatus(data, true);
                break;
        }

    }

    @Override
    public void initData() {
        // Scrolls the list back to its first row, which is the header.
        recyclerView.smoothScrollToPosition(0);
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Without arguments, typeId stays null, which initViews cannot handle. isMemberSearch is
        // derived here and is never changed afterward.
        Bundle bundle = getArguments();
        if(bundle!=null){
            typeId = bundle.getString("typeid");
            keyword = bundle.getString("keyword");
            isMemberSearch = "member".equals(typeId);
        }
    }


}

/*
 * Shows search results for one search type and keyword, read from the "typeid" and "keyword"
 * arguments, and pages them through a pull-to-refresh layout. initViews picks the adapters and
 * visible sections for the type and calls autoRefresh, whose refresh listener resets paging and
 * calls loadData; load-more raises page and calls loadData again. loadData parses the reply in one
 * of three ways: a person list for "member", a live list for "live", or a combined result with a
 * topic grid, a top column list capped at five rows and a paged secondary list. The shared page
 * and total fields decide whether more pages are offered, and handleIntent reacts to broadcast
 * actions by reloading, marking downloads or dismissing the dialog kept by dialogListener.
 */
package com.evtetro.dygq.module.search;

import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.evtetro.dygq.R;
import com.evtetro.dygq.activity.LiveIndexActivity;
import com.evtetro.dygq.activity.SearchResultListActivity;
import com.evtetro.dygq.adapter.live.LiveItemAdapterV2;
import com.evtetro.dygq.adapter.qu_topic.QuTopicSearchAdapter;
import com.evtetro.dygq.adapter.score.ScoreV1Adapter;
import com.evtetro.dygq.adapter.search.PersonItemAdapterV2;
import com.evtetro.dygq.adapter.search.SSAlbumAdapterV2;
import com.evtetro.dygq.adapter.search.TvSearchAdapterV2;
import com.evtetro.dygq.adapter.song.SongV1Adapter;
import com.evtetro.dygq.adapter.tv.list.TvColumnAdapterV2;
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
import com.evtetro.dygq.databinding.SearchResultV2Binding;
import com.evtetro.dygq.module.download.DownloadHelper;
import com.evtetro.dygq.request.FollowCollectApi;
import com.evtetro.dygq.user.UserDao;
import com.evtetro.dygq.ui.recycleview.PicItemDecoration;
import com.evtetro.dygq.ui.self.RankView;
import com.evtetro.dygq.util.okgo.FileDownloader;
import com.google.gson.Gson;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnLoadMoreListener;
import com.scwang.smart.refresh.layout.listener.OnRefreshListener;

import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;
import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/***搜索***/
public class SearchResultFragmentV2 extends BaseFragment{
    private SearchResultV2Binding binding;
    String typeId;//搜索类型id
    String keyword;
    SSAlbumAdapterV2 albumAdapter;
    SongV1Adapter songAdapter;//古琴曲列表
    ScoreV1Adapter scoreAdapter;//曲谱列表
    TvColumnAdapterV2 tvColumnAdapter;//视频栏目列表
    TvSearchAdapterV2 tvSearchAdapter;//视频节目列表
    PersonItemAdapterV2 personAdapter;
    LiveItemAdapterV2 liveAdapter;
    private QuTopicSearchAdapter topicAdapter;//曲专题
    /**
     * Adapter bound to binding.list, chosen by typeId in initViews; it stays null when typeId
     * matches no case there.
     */
    private BaseQuickAdapter currentAdapter;
    /**
     * Dialog handed back by the score or song adapter through dialogListener; handleIntent
     * dismisses it when a new score list or song list is created.
     */
    Dialog dialog;
    boolean isMember = false;//是否是人员资料
    /**
     * Read by loadData for the URL and by the show methods to decide between replacing and
     * appending rows; 1 means the first page.
     */
    private int page = 1;//分页
    /**
     * Result count reported by the server for the paged list; the load-more state compares the
     * adapter's row count against it.
     */
    private int total = 0;//结果总数
    private boolean hasTopList;//是否可以有专题列表
    /**
     * Given to the score and song adapters so the dialog they open is stored here and can be
     * closed later from handleIntent.
     */
    private RankView.OnDialogListener dialogListener = new RankView.OnDialogListener() {//对话框回调
        @Override
        public void onDialog(AlertDialog dialog) {
            SearchResultFragmentV2.this.dialog = dialog;
        }
    };

    /**
     * The arguments set here are read back in onCreate, so typeId and keyword survive the fragment
     * being recreated.
     */
    public static SearchResultFragmentV2 newInstance(String typeid, String keyword) {
        Bundle args = new Bundle();
        args.putString("typeid", typeid);
        args.putString("keyword", keyword);
        SearchResultFragmentV2 fragment = new SearchResultFragmentV2();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onCreate( @Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Bundle args = getArguments();
        if (args != null) {
            typeId = args.getString("typeid");
            keyword = args.getString("keyword");
            // isMember is true only for the exact type "member"; it selects the person branch in
            // loadData and the extra actions in handleIntent.
            isMember = "member".equals(typeId);
        }
    }

    @Nullable
    @Override
    public View onCreateView(final LayoutInflater inflater, final @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // The binding is kept across view recreation, but initViews still runs each time, so
        // listeners, layout managers and adapters are set again on the same views.
        if(binding==null){
            binding = DataBindingUtil.inflate(inflater, R.layout.fragment_search_result_v2, container, false);
        }
        initViews();
        return binding.getRoot();
    }

    private void initViews() {
        /** 设置监听 **/
        binding.refreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout) {
                // A pull-to-refresh starts over from page 1 and clears total, so the next reply
                // replaces the rows instead of appending.
                page = 1;
                total = 0;
                loadData();
            }
        });
        binding.refreshLayout.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
                // The page is raised before the request; if it fails, onFailure lowers it again so
                // the next load-more asks for the same page.
                page++;
                loadData();
            }
        });
        /** 设置布局管理器 **/
        LinearLayoutManager layoutManager = new LinearLayoutManager(activity);
        binding.album.setLayoutManager(layoutManager);
        LinearLayoutManager listLayoutManager = new LinearLayoutManager(activity);
        binding.list.setLayoutManager(listLayoutManager);
        //人员搜索时显示顶部布局
        binding.headPerson.setVisibility(isMember ? View.VISIBLE : View.GONE);
        if (isMember) {
            binding.tip2.setVisibility(View.GONE);
        }
        // The third argument is true only when the type is "pu".
        albumAdapter = new SSAlbumAdapterV2(activity, new ArrayList<ContentBean>(), typeId.equals("pu"));
        tvColumnAdapter = new TvColumnAdapterV2(activity, new ArrayList<ContentBean>());
        // Only the live type shows the "more" area, and tapping tip1 then opens the live index
        // screen.
        if ("live".equals(typeId)) {
            binding.more.setVisibility(View.VISIBLE);
            binding.tip1.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    LiveIndexActivity.start(activity);
                }
            });
        } else {
            binding.more.setVisibility(View.GONE);
        }
        //曲专题搜索
        binding.quTopicList.setLayoutManager(new GridLayoutManager(activity,2));
        binding.quTopicList.addItemDecoration(new PicItemDecoration(activity,2,12,true));
        topicAdapter = new QuTopicSearchAdapter(activity);
        binding.quTopicList.setAdapter(topicAdapter);
        // Only "qu", "pu" and "video" may show the topic grid; for other types the layout is
        // hidden here and loadData never shows it, because it also checks hasTopList.
        if("qu".equals(typeId)||"pu".equals(typeId)||"video".equals(typeId)){
            hasTopList = true;
        }else{
            hasTopList = false;
            binding.quTopicLayout.setVisibility(View.GONE);
        }

        /** 根据typeid 设置搜索列表适配器 **/
        switch (typeId) {
            case "pu":
                binding.album.setAdapter(albumAdapter);
                binding.tip1Title.setText("\u66f2\u8c31\u4e13\u680f/\u8c31\u5355");
                binding.tip2.setText("\u66f2\u8c31");
                scoreAdapter = new ScoreV1Adapter(activity, dialogListener,false);
                currentAdapter = scoreAdapter;
                break;
            case "qu":
                binding.album.setAdapter(albumAdapter);
                binding.tip1Title.setText("\u7535\u53f0/\u66f2\u5355");
                binding.tip2.setText("\u53e4\u7434\u66f2");
                songAdapter = new SongV1Adapter(activity, dialogListener);
                currentAdapter = songAdapter;
                break;
            case "member":
                personAdapter = new PersonItemAdapterV2(activity);
                currentAdapter = personAdapter;
                break;
            case "live":
                binding.tip2.setText("\u76f4\u64ad\u8bfe");
                liveAdapter = new LiveItemAdapterV2(activity);
                currentAdapter = liveAdapter;
                break;
            case "video":
                binding.album.setAdapter(tvColumnAdapter);
                binding.tip1Title.setText("\u89c6\u9891\u680f\u76ee");
                binding.tip2.setText("\u89c6\u9891\u8282\u76ee");
                tvSearchAdapter = new TvSearchAdapterV2(activity);
                currentAdapter = tvSearchAdapter;
                break;
        }
        // The list gets whichever adapter the switch chose, which may be null for an unmatched
        // type.
        binding.list.setAdapter(currentAdapter);

        binding.allView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                openMoreList();
            }
        });
        // autoRefresh calls the refresh listener above, so the first load runs through the same
        // path as a pull-to-refresh; setFragment gives the data binding a reference to this
        // fragment.
        binding.refreshLayout.autoRefresh();
        binding.setFragment(this);
    }

    //搜索数据
    private void loadData() {
        try {
            // Example: type "pu", page 2 gives "...&typeid=pu&keyword=<UTF-8
            // encoded>&page=2&num=20&flag=qupu", after which the user parameters are appended;
            // URLEncoder turns spaces into '+'.
            String url = ApiUrls.searchUrl() + "&typeid=" + typeId + "&keyword=" + URLEncoder.encode(keyword, "utf-8") + "&page=" + page + "&num=20";
            // Pages after the first name the secondary list with flag, so paging continues only
            // that list; for "member" and "live" flag keeps its empty initial value.
            if (page != 1) {
                String flag = "";
                switch (typeId) {
                    case "qu":
                        flag = "zhengqu";
                        break;
                    case "pu":
                        flag = "qupu";
                        break;
                    case "video":
                        flag = "jiemu";
                        break;
                }
                url = url + "&flag=" + flag;
            }
            url = ApiUrls.appendUserParams(activity, url);
            LogUtils.log("url:"+url);
            activity.requestGet(url, new FileDownloader.DownloadCallback() {
                @Override
                public void onFailure(Exception e) {
                    CommonUtil.showShortToast(activity, "\u641c\u7d22\u5931\u8d25~");
                    if (page > 1) {
                        page--;
                    }
                    binding.refreshLayout.finishRefresh(false);
                    binding.refreshLayout.finishLoadMore(false);
                }
                @Override
                public void onResponse(String result) throws Exception {
                    // The refresh animation is stopped on every reply; each branch below settles
                    // the load-more state itself.
                    binding.refreshLayout.finishRefresh();
                    boolean hasList = false;
                    if (isMember) {
                        PersonListBean bean = new Gson().fromJson(result, PersonListBean.class);
                        if (bean != null) {
                            final ArrayList<PersonBean> daoXueList = bean.getLists();
                            if (daoXueList != null && daoXueList.size() > 0) {
                                hasList = true;
                                // With a logged-in user who has a valid uid, follow states are
                                // fetched before the list is shown; otherwise the list is shown at
                                // once without them.
                                final UserBean user = UserDao.loadCurrentUser(activity);
                                if (user == null || !CommonUtil.isValidString(user.getUid())) {
                                    showPersonList(daoXueList, bean.getTotal());
                                } else {
                                    FollowCollectApi.addFollowBatch(activity, daoXueList,new FileDownloader.DownloadCallback() {
                                        @Override
                                        public void onFailure(Exception e) {
                                            CommonUtil.showShortToast(activity,"\u83b7\u53d6\u5173\u6ce8\u72b6\u6001\u5931\u8d25~");
                                            // When the follow request fails, the persons are still
                                            // shown, just without follow flags.
                                            showPersonList(daoXueList, bean.getTotal());
                                        }
                                        @Override
                                        public void onResponse(String result) throws Exception {
                                            // Expects a bracketed comma list with one entry per
                                            // person, e.g. "[1,0,1]" for three persons gives
                                            // follow true, false, true; with another format or
                                            // count, nothing is shown for this reply, and entries
                                            // are not trimmed, so " 1" counts as not followed.
                                            if(CommonUtil.isValidString(result) && result.startsWith("[") && result.endsWith("]")){
                                                String proList = result.substring(1,result.length()-1);
                                                String[]follows = proList.split(",");
                                                if(follows.length==daoXueList.size()){
                                                    for(int i=0;i<daoXueList.size();i++){
                                                            daoXueList.get(i).setFollow(follows[i].equals("1")?true:false);
                                                    }
                                                    showPersonList(daoXueList, bean.getTotal());
                                                }
                                            }
                                        }
                                    });
                                }
                            }
                        }

                        // hasList is set before the follow request returns, so the tip and empty
                        // view are decided now, while the rows may appear later from that
                        // callback.
                        if (!hasList) {
                            binding.tip2Layout.setVisibility(View.GONE);
                            showNoContent(binding.rootView);
                            binding.refreshLayout.finishLoadMoreWithNoMoreData();
                        } else {
                            binding.tip2Layout.setVisibility(View.VISIBLE);
                            hideNoContent();
                        }
                    } else if ("live".equals(typeId)) {
                        // Example with total 45 and 20 rows a page: after pages 1 and 2 there are
                        // 40 rows, fewer than 45, so load-more stays on; page 3 brings 45 and ends
                        // it.
                        ContentlistListBean bean = new Gson().fromJson(result, ContentlistListBean.class);
                        if (bean != null && bean.getLists() != null && bean.getLists().size() > 0) {
                            hideNoContent();
                            if(page==1){
                                total = CommonUtil.parseIntSafe(bean.getTotal());
                                liveAdapter.setNewData(bean.getLists());
                                binding.tip2Layout.setVisibility(View.VISIBLE);
                            }else{
                                liveAdapter.addData(bean.getLists());
                            }
                            if(liveAdapter.getData().size()<total){
                                binding.refreshLayout.finishLoadMore();
                            }else{
                                binding.refreshLayout.finishLoadMoreWithNoMoreData();
                            }
                        } else {
                            // An empty or unreadable live reply hides the list header and shows
                            // the empty view, whatever page it was for.
                            binding.tip2Layout.setVisibility(View.GONE);
                            showNoContent(binding.rootView);
                            binding.refreshLayout.finishLoadMoreWithNoMoreData();
                        }
                    } else {
                        // Combined branch for "qu", "pu" and "video": the first page fills the
                        // topic grid and the top column list, and every page feeds the secondary
                        // list.
                        SearchSongBean bean = new Gson().fromJson(result, SearchSongBean.class);
                        boolean firstPage = page == 1;//onFailure below may roll page back
                        ContentlistListBean list1 = null;//顶部专栏
                        ContentlistListBean list2 = null;//二级列表
                        boolean one = false;//顶部列表为空
                        boolean two = false;//二级列表为空
                        if (bean != null) {
                            // Top sections change only on the first page, because later pages ask
                            // only for the flagged secondary list.
                            if (page == 1) {
                                if(hasTopList&&bean.getEntry()!=null&&bean.getEntry().getLists()!=null&&bean.getEntry().getLists().size()>0){
                                    binding.quTopicLayout.setVisibility(View.VISIBLE);
                                    topicAdapter.setNewData(bean.getEntry().getLists());
                                    // The "all topics" button appears only when the reported topic
                                    // total is above 4.
                                    if(bean.getEntry().getTotal()>4){
                                        binding.allQuTopicButton.setVisibility(View.VISIBLE);
                                    }else{
                                        binding.allQuTopicButton.setVisibility(View.GONE);
                                    }
                                }else{
                                    binding.quTopicLayout.setVisibility(View.GONE);
                                }
                                list1 = getPrimaryList(bean);
                                if (list1 != null) {
                                    int total1 = CommonUtil.parseIntSafe(list1.getTotal());
                                    // "All" appears only when the top column reports more than 5
                                    // items, which matches the five-row cap in showTopList.
                                    if (total1 > 5) {
                                        binding.allView.setVisibility(View.VISIBLE);
                                    } else {
                                        binding.allView.setVisibility(View.GONE);
                                    }
                                    showTopList(list1.getLists());
                                    // The top section counts as empty by its reported total, not
                                    // by how many rows arrived.
                                    one = total1 == 0;
                                } else {
                                    showTopList(new ArrayList<ContentBean>());
                                    one = true;
                                }
                            }
                            // Read on every page; each reply's total overwrites the stored one.
                            list2 = getSecondaryList(bean);
                            if (list2 != null && list2.getLists() != null && list2.getLists().size() > 0) {
                                total = CommonUtil.parseIntSafe(list2.getTotal());
                                showSongList(list2.getLists());
                                two = false;
                            } else {
                                // An empty page sets total to 0 and passes an empty list, which
                                // showSongList ignores, so rows already shown stay and the next
                                // check ends load-more.
                                total = 0;
                                showSongList(new ArrayList<ContentBean>());
                                two = true;
                            }
                            // Example with total 30: page 1 gives 20 rows, fewer than 30, so
                            // load-more stays on; page 2 adds 10, giving 30, so no more data is
                            // offered.
                            if (list2 != null && currentAdapter.getData().size() < total) {
                                binding.refreshLayout.finishLoadMore();
                            } else {
                                binding.refreshLayout.finishLoadMoreWithNoMoreData();
                            }
                        } else {
                            // A null parse result goes through this callback's own failure path
                            // (toast, page rollback, both animations stopped) and marks both
                            // sections empty.
                            onFailure(new RuntimeException("\u8bf7\u6c42\u670d\u52a1\u5668\u5931\u8d25"));
                            one = true;
                            two = true;
                        }
                        //第一页请求
                        if (firstPage) {
                            //一组数据显示
                            binding.tip1Layout.setVisibility(one ? View.GONE : View.VISIBLE);
                            binding.tip2Layout.setVisibility(two ? View.GONE : View.VISIBLE);

                            //显示无内容
                            if (one && two) {
                                showNoContent(binding.rootView);
                            } else {
                                hideNoContent();
                            }
                        }
                    }

                }
            });
        } catch (UnsupportedEncodingException e) {
            binding.refreshLayout.finishRefresh(false);
            binding.refreshLayout.finishLoadMore(false);
            CommonUtil.showShortToast(activity, "\u5173\u952e\u8bcd\u9519\u8bef\uff0c\u641c\u7d22\u5931\u8d25");
            e.printStackTrace();
        }
    }

    /**
     * 打开更多列表
     */
    private void openMoreList() {
        // Opens the full list of the top column for the current keyword; other types do nothing
        // here.
        switch (typeId) {
            case "qu":
                SearchResultListActivity.launch(activity, keyword, "qudan");
                break;
            case "pu":
                SearchResultListActivity.launch(activity, keyword, "pudan");
                break;
            case "video":
                SearchResultListActivity.launch(activity, keyword, "tv");
                break;
        }
    }

    //打开更多搜索专栏
    public void openListWithFlag(String flag) {
        // Opens the result list screen for any flag with the current keyword, unlike openMoreList,
        // which derives the flag from typeId.
        SearchResultListActivity.launch(activity, keyword, flag);
    }

    /**
     * EventBus subscriber run on the main thread: a chosen history entry replaces the keyword and
     * reloads, while typeId stays the same.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void doMusic(SearchHistoryDao.SearchHistoryItem bean) {
        keyword = bean.keyword;
        page = 1;
        // The refresh listener sets page to 1 and clears total again, so the reload always starts
        // from the first page.
        binding.refreshLayout.autoRefresh();
    }

    /**
     * 显示顶部专栏列表，最多5条
     */
    private void showTopList(ArrayList<ContentBean> sbl) {
        // Keeps at most the first 5 items; a list of 5 or fewer is passed on as the same instance,
        // and null or empty clears the adapter with a new empty list.
        ArrayList<ContentBean> lists = new ArrayList<>();
        if (sbl != null && sbl.size() > 0) {
            if (sbl.size() > 5) {
                for (int i = 0; i < 5; i++) {
                    lists.add(sbl.get(i));
                }
            }else{
                lists = sbl;
            }
        }
        // Only "qu", "pu" and "video" have a top list; for other types the rows are discarded.
        switch (typeId) {
            case "qu":
            case "pu":
                albumAdapter.setNewData(lists);
                break;
            case "video":
                tvColumnAdapter.setNewData(lists);
                break;
        }
    }

    @Override
    public void refreshData() {
        // Reloads through the same refresh path, which resets page and total.
        binding.refreshLayout.autoRefresh();
    }

    @Override
    public void handleIntent(Intent intent) {
        super.handleIntent(intent);
        // Login, user and payment actions reload only member searches, since follow states depend
        // on the current user.
        if (isMember) {
            // These actions refresh only member searches. Follow changes refresh only while
            // isVisibleToUser is true; onPause sets it to true and onResume sets it to false.
            switch (intent.getAction()) {
                case "LOGIN_SUCCESS":    // 登录成功
                case "USER_EXIST":
                case "PAY_SUCCESS"://购买
                    binding.refreshLayout.autoRefresh();
                    break;
                case "ADD_FOLLOW"://关注
                case "DELETE_FOLLOW"://取消关注
                    if (isVisibleToUser) {
                        binding.refreshLayout.autoRefresh();
                    }
                    break;
            }
        }
        // These actions apply to every type; download changes update rows in place without a
        // reload.
        switch (intent.getAction()) {
            case "DOWNLOAD_SUCCESS"://下载成功
                updateDownloadStatus(intent, true);
                break;
            case "DELETE_LOCAL"://删除本地下载
                updateDownloadStatus(intent, false);
                break;
            case "PAY_SUCCESS"://支付成功
            case "LIVE_FINISH"://直播结束
                // The binding is checked because this action may arrive before the view has been
                // created.
                if (binding != null && binding.refreshLayout != null) {
                    binding.refreshLayout.autoRefresh();
                }
                break;
            case "ADDTO_NEW_SCORELIST":
            case "ADDTO_NEW_SONGLIST":
                // Closes the add-to-list dialog the adapter opened once the new list exists; the
                // reference itself is kept.
                if (dialog != null) {
                    dialog.dismiss();
                }
                break;
        }
    }

    /**
     * Read by handleIntent to decide whether a follow change reloads the member list; only the
     * lifecycle methods below change it.
     */
    boolean isVisibleToUser = true;

    @Override
    public void onDestroy() {
        super.onDestroy();
    }

    @Override
    public void onPause() {
        super.onPause();
        isVisibleToUser = true;
    }

    @Override
    public void onResume() {
        super.onResume();
        isVisibleToUser = false;
    }

    /**
     * 更新下载状态
     */
    private void updateDownloadStatus(Intent intent, boolean isDownload) {
        // The extras name the model and the item; all three values, typeId included, must be valid
        // strings or nothing changes.
        String modelId = intent.getStringExtra("modelid");
        String id = intent.getStringExtra("id");
        if (!CommonUtil.isValidString(typeId) || !CommonUtil.isValidString(modelId) || !CommonUtil.isValidString(id)) {
            return;
        }
        // Model "13" pairs with scores and "12" with songs, the same codes showSongList passes to
        // DownloadHelper.
        boolean pu = typeId.equals("pu") && modelId.equals("13");
        boolean qu = typeId.equals("qu") && modelId.equals("12");
        if (pu || qu) {
            List<ContentBean> lists = new ArrayList<>();
            if (pu) {
                lists = scoreAdapter.getData();
            }
            if(qu){
                lists=songAdapter.getData();
            }
            for (int i = 0; i < lists.size(); i++) {
                // Only the first row whose id matches gets status 3 on download or 0 on deletion;
                // the whole adapter is then redrawn and the search stops.
                if (lists.get(i).getId().equals(id)) {
                    lists.get(i).setDownload_status(isDownload ? 3 : 0);
                    if (pu)
                        scoreAdapter.notifyDataSetChanged();
                    if(qu)
                        songAdapter.notifyDataSetChanged();
                    break;
                }
            }
        }
    }

    /**
     * 显示到人员列表
     *
     * @param sbl       搜索到的结果
     */
    private void showPersonList(ArrayList<PersonBean> sbl, String total) {
        // personAdapter exists only for the member type, so other types return here.
        if (personAdapter == null)
            return;
        // page is read when the reply arrives, so the first page replaces rows and later pages
        // append.
        if (page == 1) {
            this.total = CommonUtil.parseIntSafe(total);
            personAdapter.setNewData(sbl);
        } else {
            personAdapter.addData(sbl);
        }
        // This compares the rows already in the person adapter with the total
        // stored above.
        if (personAdapter != null && personAdapter.getData().size() < this.total) {
            binding.refreshLayout.finishLoadMore();
        } else {
            binding.refreshLayout.finishLoadMoreWithNoMoreData();
        }
    }

    /**
     * 加入到搜索结果列表中
     */
    private void showSongList(ArrayList<ContentBean> sbl) {
        // An empty or null list leaves the adapter unchanged, so an empty later page keeps the
        // rows already shown.
        if (sbl != null && sbl.size() > 0) {
            if (currentAdapter != null) {
                if (page == 1)
                    currentAdapter.setNewData(sbl);
                else
                    currentAdapter.addData(sbl);
            }

            // After the rows change, a copy of every row is sent for a download-status query with
            // the model code and a message id (1 for scores, 2 for songs), and the result comes
            // back through messageHandler.
            switch (typeId) {
                case "pu":
                    DownloadHelper.queryDownloadStatus(activity, "13", new ArrayList<>(scoreAdapter.getData()), 1, messageHandler);
                    break;
                case "qu":
                    DownloadHelper.queryDownloadStatus(activity, "12", new ArrayList<>(songAdapter.getData()), 2, messageHandler);
                    break;
            }
        }
    }

    //获取顶部专栏数据
    private ContentlistListBean getPrimaryList(SearchSongBean bean) {
        // Maps typeId to the top column list: "qudan", "pudan" or "tv", the same names
        // openMoreList passes on; other types give null.
        ContentlistListBean bean1 = null;
        switch (typeId) {
            case "qu":
                bean1 = bean.getQudan();
                break;
            case "pu":
                bean1 = bean.getPudan();
                break;
            case "video":
                bean1 = bean.getTv();
                break;
        }
        return bean1;
    }

    //获取二级列表数据
    private ContentlistListBean getSecondaryList(SearchSongBean bean) {
        // Maps typeId to the paged secondary list; these names match the flag values loadData
        // sends for pages after the first.
        ContentlistListBean bean1 = null;
        switch (typeId) {
            case "qu":
                bean1 = bean.getZhengqu();
                break;
            case "pu":
                bean1 = bean.getQupu();
                break;
            case "video":
                bean1 = bean.getJiemu();
                break;
        }
        return bean1;
    }

    /**
     * A Handler built without a Looper uses the looper of the thread that creates the fragment;
     * message id 1 updates the score adapter and 2 the song adapter, matching the ids showSongList
     * sends.
     */
    public Handler messageHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            switch (msg.what) {
                case 1:
                    DownloadHelper.applyDownloadStatus(msg, scoreAdapter);
                    break;
                case 2:
                    DownloadHelper.applyDownloadStatus(msg, songAdapter);
                    break;
            }
        }
    };
    @Override
    public void initData() {
        // Brings the result page back to its top.
        binding.scrollView.scrollTo(0,0);
    }
}

/*
 * Shows one user's space: a header with profile data and identity badges above a paged list of
 * that user's posts. bindSpace fills the header and starts loading. loadDynamics then fetches
 * pages of 20 items, and the adapter's load-more callback asks for each later page. Paging state
 * lives in pageIndex and totalCount: pull-to-refresh resets them, and the next load replaces the
 * list instead of appending to it. Broadcasts reaching handleIntent either reload the list or
 * patch single items in place. Vertical scroll is summed and reported to an optional
 * SpaceScrollListener.
 */
package com.evtetro.dygq.fragment.space;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.aspsine.swipetoloadlayout.OnRefreshListener;
import com.aspsine.swipetoloadlayout.SwipeToLoadLayout;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.evtetro.dygq.R;
import com.evtetro.dygq.activity.PersonActivity;
import com.evtetro.dygq.activity.WebViewActivity;
import com.evtetro.dygq.adapter.dynamic.DynamicAdapter;
import com.evtetro.dygq.adapter.mine.MineFlagAdapter;
import com.evtetro.dygq.app.ApiUrls;
import com.evtetro.dygq.app.fragment.BaseFragment;
import com.evtetro.dygq.bean.gson.dynamic.DynamicBean;
import com.evtetro.dygq.bean.gson.dynamic.DynamicListBean;
import com.evtetro.dygq.bean.gson.mine.IdentityBean;
import com.evtetro.dygq.bean.gson.space.SpaceBean;
import com.evtetro.dygq.util.CommonUtil;
import com.evtetro.dygq.util.LogUtils;
import com.evtetro.dygq.databinding.HeadSpaceDynamicBinding;
import com.evtetro.dygq.ui.LoadMoreFooterView;
import com.evtetro.dygq.user.UserDao;
import com.evtetro.dygq.util.okgo.FileDownloader;
import com.google.gson.Gson;

import java.util.ArrayList;

/**
 * 个人空间界面动态Fragment
 */
public class DynamicFragment extends BaseFragment implements OnRefreshListener {

    private SwipeToLoadLayout swipeToLoadLayout;
    private RecyclerView recyclerView;

    private HeadSpaceDynamicBinding binding;

    private DynamicAdapter dynamicAdapter;

    /**
     * Total item count reported by the server; 0 means no page has been received yet, which always
     * allows another request.
     */
    private int totalCount = 0;
    private String spaceUid;
    private SpaceScrollListener scrollListener;
    /**
     * Running sum of vertical scroll deltas, reset to 0 by selectTab; deltas are only added while
     * a listener is set.
     */
    private int scrollOffset = 0;
    /**
     * Number of non-empty pages received so far; the next request asks for page pageIndex + 1, so
     * numbering starts at 1.
     */
    private int pageIndex = 0;
    private MineFlagAdapter flagAdapter;
    /**
     * When true, handleIntent drops every intent before looking at its action.
     */
    private boolean ignoreBroadcasts=false;

    /**
     * Creates the header binding that setFollowState, selectTab, bindSpace and handleIntent all
     * use, so it must have run (via onCreateView) before any of them.
     */
    private void initViews(View rootView) {
        View headerView = LayoutInflater.from(activity).inflate(R.layout.head_space_dynamic,null);
        // The header is inflated without a parent because it is attached later as the adapter's
        // header view, not to the layout.
        binding = DataBindingUtil.bind(headerView);

        flagAdapter = new MineFlagAdapter(activity);

        recyclerView = rootView.findViewById(R.id.swipe_target);
        swipeToLoadLayout = rootView.findViewById(R.id.swip_to_load);
        swipeToLoadLayout.setOnRefreshListener(this);

        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(activity);
        linearLayoutManager.setOrientation(RecyclerView.HORIZONTAL);
        binding.spaceHead.flaglist.setLayoutManager(linearLayoutManager);
        binding.spaceHead.flaglist.setAdapter(flagAdapter);

        // Tapping a badge opens that badge's url and title in a web view.
        flagAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                IdentityBean bean = flagAdapter.getItem(position);
                WebViewActivity.start6(activity  , bean.getUrl(), bean.getTitle());
            }
        });


        LinearLayoutManager layoutManager = new LinearLayoutManager(activity);
        layoutManager.setOrientation(RecyclerView.VERTICAL);
        recyclerView.setLayoutManager(layoutManager);

        dynamicAdapter = new DynamicAdapter(activity, new ArrayList<DynamicBean>());
        dynamicAdapter.setLoadMoreView(new LoadMoreFooterView());
        dynamicAdapter.addHeaderView(headerView);
        // Bound to recyclerView so the adapter fires this callback as the user nears the end of
        // the list.
        dynamicAdapter.setOnLoadMoreListener(new BaseQuickAdapter.RequestLoadMoreListener() {
            @Override
            public void onLoadMoreRequested() {
                loadDynamics();
            }
        },recyclerView);
        recyclerView.setAdapter(dynamicAdapter);

        recyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrolled(@NonNull RecyclerView recyclerView, int dx, int dy) {
                // Scrolling done before setScrollListener is called is not counted, so the offset
                // can lag the real position until selectTab resets it.
                if(null!=scrollListener) {
                    scrollOffset += dy;
                    scrollListener.onScrollChanged(scrollOffset, binding.spaceHead.navBar.getTop(),1);
                }
            }
        });
    }

    public static DynamicFragment newInstance(String userId){
        Bundle args = new Bundle();
        // Key read back in onAttach; a fragment created without this argument fails there.
        args.putString( "spaceid", userId);
        DynamicFragment fragment = new DynamicFragment();
        fragment.setArguments(args);
        return fragment;
    }

    private void loadDynamics(){
        // A request is sent while the total is unknown or fewer items are held than the total. For
        // example, with totalCount 45 and 40 items, page 3 is requested. With 45 items held, the
        // footer is switched to "no more".
        if(totalCount==0||dynamicAdapter.getData()==null||dynamicAdapter.getData().size()<totalCount) {
            String url = ApiUrls.buildUrl(activity, ApiUrls.getDynamicListUrl() + "&page=" + (pageIndex + 1) + "&num=20");
            url +="&space_uid="+ spaceUid;
            LogUtils.log("url:" + url);
            activity.requestWithCallback(url, new FileDownloader.DownloadCallback() {
                @Override
                public void onFailure(Exception e) {
                   // pageIndex is untouched on failure, so the next load-more retries the same
                   // page.
                   dynamicAdapter.loadMoreFail();
                    CommonUtil.showShortToast(activity, "获取动态列表是失败~");
                }

                @Override
                public void onResponse(String result) throws Exception {
                    DynamicListBean listBean = new Gson().fromJson(result, DynamicListBean.class);
                    if (null != listBean) {
                        ArrayList<DynamicBean> dynamics = listBean.getLists();
                        int total = CommonUtil.parseIntSafe(listBean.getTotal());
                        // The empty view follows the server's total, not the number of items in
                        // the adapter.
                        if(total>0){
                            binding.emptyView.setVisibility(View.GONE);
                        }else{
                            binding.emptyView.setVisibility(View.VISIBLE);
                        }
                        // An empty or missing page leaves pageIndex and totalCount unchanged, but
                        // loadMoreComplete below still runs so the footer can trigger again.
                        if(null!=dynamics&&dynamics.size()>0) {
                            // Page 0 means a first load or a load after onRefresh, so the list is
                            // replaced; later pages are appended.
                            if(pageIndex==0) {
                                dynamicAdapter.setNewData(dynamics);
                            }else{
                                dynamicAdapter.addData(dynamics);
                            }
                            totalCount = CommonUtil.parseIntSafe(listBean.getTotal());
                            ++pageIndex;
                        }
                    }
                    dynamicAdapter.loadMoreComplete();
                }
            });
        }else{
            dynamicAdapter.loadMoreEnd();
        }
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View rootView = inflater.inflate(R.layout.fargment_space_dynamic, container, false);
        initViews(rootView);
        return rootView;
    }

    /**
     * The button's text, colour and background switch together between the followed and
     * not-followed looks.
     */
    public void setFollowState(boolean follow){
        binding.spaceHead.btnFollow.setText(follow ? "已关注":"+关注");
        binding.spaceHead.btnFollow.setTextColor(follow ? 0xff999999: 0xffffffff);
        binding.spaceHead.btnFollow.setBackgroundResource(follow  ? R.drawable.bg_space_followed_btn : R.drawable.bg_space_follow_btn);
    }

    /**
     * Jumps the list back to its first row and reports an offset of 0 so the listener's view
     * matches the new position.
     */
    public void selectTab(int index){
        binding.spaceHead.setTabIndex(index);
        recyclerView.scrollToPosition(0);
        scrollOffset = 0;
        if(null!=scrollListener) {
            scrollListener.onScrollChanged(0, binding.spaceHead.navBar.getTop(),1);
        }
    }

    public void setScrollListener(SpaceScrollListener scrollListener) {
        this.scrollListener = scrollListener;
    }

    @Override
    public void refreshData() {

    }

    @Override
    public void initData() {

    }

    public void stopRefreshing(){
        swipeToLoadLayout.setRefreshing(false);
    }

    /**
     * Casts the host activity to PersonActivity, so this fragment only works inside one.
     * getIdentity() must not be null; an empty list hides the badge row.
     */
    public void bindSpace(SpaceBean spaceBean){
        stopRefreshing();
        binding.setSpaceBean(spaceBean);
        binding.setActivity((PersonActivity) activity);
        // After onRefresh has reset pageIndex, this call reloads page 1 and replaces the old
        // items.
        loadDynamics();
        if(!spaceBean.getMember().getIdentity().isEmpty()) {
            flagAdapter.setNewData(spaceBean.getMember().getIdentity());
            binding.spaceHead.flaglayout.setVisibility(View.VISIBLE);
        }else{
            binding.spaceHead.flaglayout.setVisibility(View.GONE);
        }
    }

    /**
     * Loads nothing itself: it only resets paging and notifies the listener, so fresh data arrives
     * when loadDynamics next runs.
     */
    @Override
    public void onRefresh() {
        totalCount = 0;
        pageIndex = 0;
        if(null!=scrollListener) {
            scrollListener.onRefresh();
        }
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // Reads the uid stored by newInstance; getArguments() is null if the fragment was built
        // any other way.
        spaceUid = getArguments().getString("spaceid");
    }

    @Override
    public void handleIntent(Intent intent) {
        super.handleIntent(intent);
        if(ignoreBroadcasts) {
            return;
        }
        // LOGOFF is handled before the login check. The list is reloaded only when the logged-off
        // uid is this space's owner, and the method returns either way.
        if (intent.getAction().equals("LOGOFF")) {
            String uid = intent.getStringExtra("uid");
            if (uid.equals(spaceUid)) {
                loadDynamics();
            }
            return;
        }
        String userId = UserDao.getUserId(activity);
        // Everything below needs a valid logged-in user. Follow changes and post deletion are
        // applied only when viewing one's own space; the second switch applies to any viewer.
        if (CommonUtil.isValidString(userId)) {
            if (userId.equals(spaceUid)) {
                switch (intent.getAction()){
                    case "ADD_FOLLOW": //增加关注，重新请求接口
                    case "DELETE_FOLLOW"://删除关注，重新请求接口
                        loadDynamics();
                        break;
                    case "DELETE_DYNAMIC"://删除动态
                        dynamicAdapter.removeById(intent.getStringExtra("id"));
                        break;
                }
            }
            switch (intent.getAction()){
                case "playing":
                case "paused":
                    // Playback state is shown on rows, so every row is redrawn.
                    dynamicAdapter.notifyDataSetChanged();
                    break;
                case "ADD_COMMENT":
                    boolean isDynamic = intent.getBooleanExtra("isDynamic", false);
                    // Comment broadcasts about other kinds of content are ignored here.
                    if(isDynamic){
                        dynamicAdapter.incrementComments(intent.getStringExtra("id"));
                    }
                    break;
                case "REFRESH_PRODUCT":
                    loadDynamics();
                    break;
                case "ACTION_EXCHANGE_SUCCESS"://提交兑换成功通知
                case "PAY_SUCCESS"://购买成功
                    String goodsid = intent.getStringExtra("goodsid");
                    if(null!=goodsid&&null!=dynamicAdapter.getData()){
                        boolean change=false;
                        // Every item whose goods id matches is marked bought ("1"), and the list
                        // is redrawn once at the end. An exception from any item, such as one with
                        // a null nested data object, stops the loop and is only printed.
                        try {
                            for (int i = 0; i < dynamicAdapter.getData().size(); ++i) {
                                if (goodsid.equals(dynamicAdapter.getData().get(i).getData().getGoodsid())) {
                                    change = true;
                                    dynamicAdapter.getData().get(i).getData().setBought("1");
                                }
                            }
                            if(change) {
                                dynamicAdapter.notifyDataSetChanged();
                            }
                        }catch (Exception e){
                            e.printStackTrace();
                        }
                    }
                    break;
                case "DYNAMIC_ZAN":
                    String id = intent.getStringExtra("id");
                    String likes = intent.getStringExtra("likes");
                    if (null!=id){
                        for (int i = 0; i <dynamicAdapter.getData().size() ; ++i) {
                            if(id.equals(dynamicAdapter.getData().get(i).getId())){
                                dynamicAdapter.getData().get(i).setLikes(likes);
                                // Adapter positions are offset by one because the header occupies
                                // position 0; the loop stops at the first matching id.
                                dynamicAdapter.notifyItemChanged(i+1);
                                break;
                            }
                        }
                    }
                    break;
            }
        }
    }
}

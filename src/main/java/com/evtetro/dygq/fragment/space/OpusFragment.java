/*
 * Shows one space's works as a paged list in a RecyclerView, with a header view inside the list
 * that holds the profile header, honour flags, a horizontal live-class strip and the work-type
 * tabs. bindSpaceData fills the header and fetches the first page. setOpusType swaps the work
 * type, resets paging and fetches again, and the adapter's load-more callback fetches each
 * following page through the same loadData path. Each onResponse picks the Gson type, layout
 * manager and title from opusType. Scroll distance is summed locally and pushed to a
 * SpaceScrollListener, which also decides how the first page restores the scroll position. spaceId
 * comes from the arguments that newInstance sets, read back in onAttach.
 */
package com.evtetro.dygq.fragment.space;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.aspsine.swipetoloadlayout.OnRefreshListener;
import com.aspsine.swipetoloadlayout.SwipeToLoadLayout;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.evtetro.dygq.R;
import com.evtetro.dygq.activity.PersonActivity;
import com.evtetro.dygq.activity.WebViewActivity;
import com.evtetro.dygq.adapter.live.LiveClassAdapter2;
import com.evtetro.dygq.adapter.mine.MineFlagAdapter;
import com.evtetro.dygq.adapter.space.SpaceGridItemDecoration;
import com.evtetro.dygq.adapter.space.SpaceOpusAdapter;
import com.evtetro.dygq.app.ApiUrls;
import com.evtetro.dygq.app.fragment.BaseFragment;
import com.evtetro.dygq.bean.gson.ListData;
import com.evtetro.dygq.bean.gson.Response;
import com.evtetro.dygq.bean.gson.mine.IdentityBean;
import com.evtetro.dygq.bean.gson.recommend.ContentBean;
import com.evtetro.dygq.bean.gson.space.ArticleContent;
import com.evtetro.dygq.bean.gson.space.ScoreContent;
import com.evtetro.dygq.bean.gson.space.SongContent;
import com.evtetro.dygq.bean.gson.space.SpaceBean;
import com.evtetro.dygq.bean.gson.space.TvContent;
import com.evtetro.dygq.util.CommonUtil;
import com.evtetro.dygq.util.LogUtils;
import com.evtetro.dygq.databinding.HeadSpaceOpusBinding;
import com.evtetro.dygq.ui.LoadMoreFooterView;
import com.evtetro.dygq.util.okgo.FileDownloader;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import java.lang.reflect.Type;
import java.util.ArrayList;

/**
 * Pull-to-refresh lands in onRefresh, which only resets the paging counters and forwards to the
 * scroll listener; it does not call loadData itself.
 */
public class OpusFragment extends BaseFragment implements OnRefreshListener {

    private HeadSpaceOpusBinding headBinding;
    private String spaceId;
    private SwipeToLoadLayout swipeToLoadLayout;
    private RecyclerView recyclerView;

    /**
     * Indexed by opusType, so the order must match the values 0 to 3 used by both switches in
     * loadData.
     */
    private String[] tabTitles = new String[]{"视频栏目", "曲谱专栏", "电台", "文章"};
    private SpaceOpusAdapter spaceOpusAdapter;   // 作品列表适配器
    /**
     * Zero means the total is not known yet, so loadData skips its end-of-list check until a
     * response arrives.
     */
    private int totalCount = 0;   // 总共作品数量
    /**
     * Counts pages already loaded; the request asks for pageIndex + 1, so server pages start at 1.
     */
    private int pageIndex = 0;     // 当前页号
    private int opusType = 0;      // 作品类型  0 = 视频栏目  1 = 曲谱  2=音频  3=文章

    private MineFlagAdapter flagAdapter;    // 荣誉适配器
    private LiveClassAdapter2 liveAdapter;       // 直播适配器

    private GridLayoutManager gridLayoutManager;  // RecyclerView  LayoutManager
    private LinearLayoutManager linearLayoutManager;   // RecyclerView  LayoutManager
    /**
     * Built by summing dy in onScrolled rather than read from the RecyclerView, so every jump to
     * position 0 must zero it as well.
     */
    private int scrollOffset = 0;
    private SpaceScrollListener scrollListener;
    private OpusChangedListener changedListener;

    /**
     * Runs once from onCreateView; headBinding and recyclerView exist only after it, and the
     * public setters that touch them depend on that.
     */
    private void initView(View view) {
        swipeToLoadLayout = view.findViewById(R.id.swip_to_load);
        swipeToLoadLayout.setOnRefreshListener(this);  // 注册下拉刷新事件

        flagAdapter = new MineFlagAdapter(activity);

        // 添加head
        View view_head = LayoutInflater.from(activity).inflate(R.layout.head_space_opus, null);
        // Inflated with no parent because it is attached later as the adapter's header view, not
        // placed in a layout.
        headBinding = DataBindingUtil.bind(view_head);
        headBinding.opusNavVideo.setVisibility(View.VISIBLE);
        headBinding.opusNavScore.setVisibility(View.VISIBLE);
        headBinding.opusNavSong.setVisibility(View.VISIBLE);
        headBinding.opusNavArticle.setVisibility(View.VISIBLE);
        headBinding.spaceHeader.btnFollow.setVisibility(View.VISIBLE);

        // Starts with no data; rows arrive through setNewData or addData in onResponse.
        spaceOpusAdapter = new SpaceOpusAdapter(null, activity, spaceId);   // 作品适配器
        headBinding.liveRecyclerView.setFocusable(false);

        // recycler view baseAdpter是可以添加 head的
        recyclerView = view.findViewById(R.id.swipe_target);
        recyclerView.setFocusable(false);

        LinearLayoutManager mLayoutManager1 = new LinearLayoutManager(activity);
        mLayoutManager1.setOrientation(LinearLayoutManager.HORIZONTAL);
        headBinding.spaceHeader.flaglist.setLayoutManager(mLayoutManager1);
        headBinding.spaceHeader.flaglist.setAdapter(flagAdapter);
        // Opens the tapped honour's URL and title in the web view activity.
        flagAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                IdentityBean bean = flagAdapter.getItem(position);
                WebViewActivity.start6(activity, bean.getUrl(), bean.getTitle());
            }
        });

        // The two-column grid serves the video type, and the vertical linear manager serves the
        // other types; onResponse switches between them on every page.
        gridLayoutManager = new GridLayoutManager(activity, 2);
        gridLayoutManager.setOrientation(GridLayoutManager.VERTICAL);
        recyclerView.setLayoutManager(gridLayoutManager);

        linearLayoutManager = new LinearLayoutManager(activity);
        linearLayoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        // Added once, so the same decoration applies under both layout managers.
        recyclerView.addItemDecoration(new SpaceGridItemDecoration(activity, 15f, 9f, true));


        // As the adapter's header, this view sits at position 0, so scrollToPosition(0) brings the
        // whole header back into view.
        spaceOpusAdapter.addHeaderView(view_head);
        spaceOpusAdapter.setLoadMoreView(new LoadMoreFooterView());
        spaceOpusAdapter.bindToRecyclerView(recyclerView);
        spaceOpusAdapter.disableLoadMoreIfNotFullPage();

        // Each load-more request reuses loadData, which asks for page pageIndex + 1 of the current
        // opusType.
        spaceOpusAdapter.setOnLoadMoreListener(new BaseQuickAdapter.RequestLoadMoreListener() {
            @Override
            public void onLoadMoreRequested() {
                loadData();
            }
        }, recyclerView);


        liveAdapter = new LiveClassAdapter2(activity, new ArrayList<>());
        liveAdapter.setShowEndLine(false);
        headBinding.liveRecyclerView.setAdapter(liveAdapter);

        // 监听滚动，累计滚动距离并通知滚动监听器
        recyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrolled(@androidx.annotation.NonNull RecyclerView recyclerView, int dx, int dy) {
                // 计算滚动距离
                scrollOffset = scrollOffset + dy;
                // Reports the running offset together with the nav bar's top inside the header, so
                // the listener can compare the two.
                if (scrollListener != null)
                    scrollListener.onScrollChanged(scrollOffset, headBinding.spaceHeader.navBar.getTop(), 2);
            }
        });
    }

    /**
     * Stores spaceId under "spaceid", the key onAttach reads, so the fragment must be created
     * through this method.
     */
    public static OpusFragment newInstance(String spaceId) {
        Bundle bundle = new Bundle();
        bundle.putString("spaceid", spaceId);
        OpusFragment fragment = new OpusFragment();
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    public void initData() {
    }

    @Override
    public void refreshData() {
    }

    private void loadData() {
        // Hidden before every request and shown again only when a response reports no items.
        headBinding.emptyView.setVisibility(View.GONE);
        // 如果已经加载了全部数据
        if (totalCount != 0 && spaceOpusAdapter.getData().size() >= totalCount) {
            spaceOpusAdapter.loadMoreEnd();
            return;
        }

        // 还有更多数据，请求数据
        String url = "";
        // Any opusType outside 0 to 3 leaves url empty.
        switch (opusType) {
            case 0://视频栏目
                url = ApiUrls.getSpaceVideoUrl(spaceId);
                break;
            case 1://曲谱谱
                url = ApiUrls.getSpaceScoreUrl(spaceId);
                break;
            case 2://音频
                url = ApiUrls.getSpaceSongUrl(spaceId);
                break;
            case 3://文章
                url = ApiUrls.getSpaceArticleUrl(spaceId);
                break;
        }

        // With pageIndex 0 this appends "&page=1&num=20" before buildRequestUrl wraps the URL.
        url = ApiUrls.buildRequestUrl(activity, url + "&page=" + (pageIndex + 1) + "&num=20");
        LogUtils.log("url:" + url);
        // The type at send time is captured, so a response that arrives after a tab switch is
        // dropped in onResponse.
        final int requestType = opusType;
        activity.requestWithCallback(url, new FileDownloader.DownloadCallback() {
            @Override
            public void onFailure(Exception e) {
                // pageIndex is not advanced, so the next load-more asks for the same page again.
                spaceOpusAdapter.loadMoreFail();
                CommonUtil.showShortToast(activity, "获取作品数据是失败~");
            }

            @Override
            public void onResponse(String response) throws Exception {
                if (requestType != opusType) return;
                Type type = null;
                switch (opusType) {
                    case 0://视频栏目
                        type = new TypeToken<Response<SpaceBean>>() {
                        }.getType();
                        break;
                    case 1://曲谱谱
                        type = new TypeToken<Response<ListData<ScoreContent>>>() {
                        }.getType();
                        break;
                    case 2://音频
                        type = new TypeToken<Response<ListData<SongContent>>>() {
                        }.getType();
                        break;
                    case 3://文章
                        type = new TypeToken<Response<ListData<ArticleContent>>>() {
                        }.getType();
                        break;
                }

                // The raw Response is used because the generic type is only chosen at run time
                // from the switch above.
                Response resp = new Gson().fromJson(response, type);
                // A server error or missing data ends the loading footer but leaves pageIndex and
                // totalCount unchanged.
                if (resp == null || resp.getError() != 0 || resp.getData() == null) {
                    spaceOpusAdapter.loadMoreComplete();
                    return;
                }

                int total = 0;
                int total_live = 0;
                ArrayList mData = new ArrayList();
                // A video response nests two lists: tv items fill the main list, and live items go
                // to the header's live strip.
                if (opusType == 0) {  // 如果是视频栏目
                    recyclerView.setLayoutManager(gridLayoutManager);
                    SpaceBean res = (SpaceBean) resp.getData();
                    ListData<TvContent> push_res = res.getTv();

                    total = push_res.getTotal();
                    mData = push_res.getLists();

                    ListData<ContentBean> live = res.getLive();  // 直播数据
                    // The live strip is only updated when the live total is above zero.
                    if (live.getTotal() > 0) {    // 如果有直播数据，加载进适配器
                        liveAdapter.notifyDataSetChanged(live.getLists());
                        total_live = live.getTotal();
                    }
                } else {
                    recyclerView.setLayoutManager(linearLayoutManager);
                    ListData<?> res = (ListData<?>) resp.getData();
                    total = res.getTotal();
                    mData = res.getLists();
                }

                // The first page replaces the rows, then rebuilds the scroll position, because new
                // content changes how far the list can scroll.
                if (pageIndex == 0) {  // 如果是第一页，重写赋值数据
                    spaceOpusAdapter.setNewData(mData);

                    if (scrollListener == null || !scrollListener.isHeaderPinned()) {
                        //未吸顶：recyclerView偏移量归0，再恢复到原来的scrollOffset
                        int newPaddingTop = scrollOffset;
                        // Jumping to the top and zeroing scrollOffset comes before scrollBy, since
                        // scrollBy fires onScrolled, which adds the scrolled distance back onto
                        // scrollOffset.
                        recyclerView.scrollToPosition(0);
                        scrollOffset = 0;
                        recyclerView.scrollBy(0, newPaddingTop);
                        int realHeight = recyclerView.computeVerticalScrollOffset();
                        // If the new list is shorter, for example 800 requested but only 500
                        // scrollable, scrollOffset is clamped to the real 500.
                        if (realHeight < newPaddingTop) {
                            scrollOffset = realHeight;
                        }
                    } else {
                        //吸顶：要求recyclerview的滑动高度只显示到吸顶
                        recyclerView.scrollToPosition(0);
                        scrollOffset = 0;
                        // Scrolls just far enough that the nav bar's top reaches the pinned
                        // offset; with a nav bar top of 600 and a pinned offset of 100 that is
                        // 500.
                        int newScrollHeard = headBinding.spaceHeader.navBar.getTop() - scrollListener.getPinnedOffset();
                        recyclerView.scrollBy(0, newScrollHeard);
                        int realHeight = recyclerView.computeVerticalScrollOffset();
                        // The listener is told again only when the content was too short to reach
                        // the pinned position.
                        if (realHeight < newScrollHeard) {
                            scrollOffset = realHeight;
                            scrollListener.onScrollChanged(scrollOffset, headBinding.spaceHeader.navBar.getTop(), 2);
                        }
                    }

                } else {
                    spaceOpusAdapter.addData(mData);
                }

                // Advances after the first page and after later pages alike; totalCount always
                // takes the total from the latest response.
                pageIndex++;
                totalCount = total;
                if (opusType == 0) {
                    // The video empty state counts live items too, so 0 tv items with 3 live items
                    // gives 3 and keeps the empty view hidden.
                    int all_total = total_live + total;   // 列表总数
                    if (all_total <= 0) {
                        headBinding.emptyView.setVisibility(View.VISIBLE);
                        headBinding.listTitle.setText(tabTitles[opusType] + "(" + all_total + ")");   // 列表头标题
                    }
                } else {
                    if (total <= 0) {
                        headBinding.emptyView.setVisibility(View.VISIBLE);
                    }
                    headBinding.listTitle.setText(tabTitles[opusType] + "(" + total + ")");   // 列表头标题
                }

                // Ends the loading footer so the adapter can fire the next load-more.
                spaceOpusAdapter.loadMoreComplete();
            }
        });
    }

    @Nullable
    @Override
    public View onCreateView(@androidx.annotation.NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // initView runs here, so header bindings exist only once the view is created.
        View view = inflater.inflate(R.layout.fargment_space_opus, container, false);
        initView(view);
        return view;
    }

    // 设置关注状态
    public void setFollowState(boolean hasFollow) {
        // The text, text colour and background all switch together on hasFollow.
        headBinding.spaceHeader.btnFollow.setText(hasFollow ? "已关注" : "+关注");   // 关注按钮
        headBinding.spaceHeader.btnFollow.setTextColor(hasFollow ? 0xff999999 : 0xffffffff);   // 关注按钮
        headBinding.spaceHeader.btnFollow.setBackgroundResource(hasFollow ? R.drawable.bg_space_followed_btn : R.drawable.bg_space_follow_btn);   // 关注按钮
    }

    public void setOpusChangedListener(OpusFragment.OpusChangedListener listener) {
        this.changedListener = listener;
    }

    /**
     * 切换到指定的tab下标
     *
     * @param index 0= 视频栏目  1 = 曲谱专栏 2=广播 3=文章
     */
    public void switchTab(int index) {
        // Only moves the header tab and scrolls back to the top, reporting offset 0; it does not
        // change opusType or load data.
        headBinding.spaceHeader.setTabIndex(index);
        recyclerView.scrollToPosition(0);
        scrollOffset = 0;
        if (scrollListener != null)
            scrollListener.onScrollChanged(scrollOffset, headBinding.spaceHeader.navBar.getTop(), 2);
    }

    // 设置滑动监听
    public void setScrollListener(SpaceScrollListener listener) {
        this.scrollListener = listener;
    }

    public void setOpusType(int opusType) {
        // Picking the type already shown does nothing, so no duplicate first-page request is sent.
        if (opusType == this.opusType) return;
        this.opusType = opusType;
        headBinding.setTabIndex(opusType);
        headBinding.listTitle.setText(tabTitles[opusType]);   // 列表头标题
        // Paging is reset before loadData, so the response is treated as a first page and replaces
        // the old type's rows.
        totalCount = 0;
        pageIndex = 0;
        if (changedListener != null) {
            // The listener is notified before the request is sent, not after data arrives.
            changedListener.onTypeChanged(opusType);
        }
        loadData();
    }

    // 停止刷新数据
    public void stopRefresh() {
        if (swipeToLoadLayout != null) {
            swipeToLoadLayout.setRefreshing(false);
        }
    }

    /**
     * 绑定空间数据
     */
    public void bindSpaceData(SpaceBean spaceBean) {
        // Ends any pull-to-refresh spinner as soon as fresh space data arrives.
        stopRefresh();
        headBinding.setSpaceBean(spaceBean);
        // The cast requires the host activity to be a PersonActivity.
        headBinding.setPersonActivity(((PersonActivity) activity));
        headBinding.setOpusFragment(this);

        // The flag row is shown only when the member has identities and hidden otherwise.
        if (!spaceBean.getMember().getIdentity().isEmpty()) {  // 如果有荣誉勋章
            flagAdapter.setNewData(spaceBean.getMember().getIdentity());
            headBinding.spaceHeader.flaglayout.setVisibility(View.VISIBLE);
        } else headBinding.spaceHeader.flaglayout.setVisibility(View.GONE);

        // After onRefresh has reset the counters, this fetches page 1 of the current type.
        loadData();
    }

    @Override
    public void onRefresh() {
        // Zeroing both counters makes the next loadData treat its response as a fresh first page.
        totalCount = 0;
        pageIndex = 0;
        if (scrollListener != null)
            scrollListener.onRefresh();
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // Reads the id that newInstance stored, before onCreateView builds the adapter with it.
        spaceId = getArguments().getString("spaceid");
    }

    // 标签页改变监听器
    public interface OpusChangedListener {
        /**
         * Receives the new opusType, 0 to 3, just before its first page is requested.
         */
        void onTypeChanged(int newType);
    }

}

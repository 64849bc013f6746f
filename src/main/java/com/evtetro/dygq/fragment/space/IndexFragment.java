/*
 * Shows one user's space page: a header with profile, identity flags, an organisation card and
 * sections for lives, videos, scores, songs and articles, above a paged feed of dynamics in one
 * RecyclerView. The host builds it with newInstance, can attach a SpaceScrollListener, and calls
 * bindSpace with a SpaceBean it fetched. bindSpace fills the header and starts loadDynamics, which
 * pages the feed 20 items at a time using the shared pageIndex and totalCount counters.
 * Pull-to-refresh resets those counters and hands the reload to the listener, while handleIntent
 * applies broadcast actions to single feed items.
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
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.aspsine.swipetoloadlayout.OnRefreshListener;
import com.aspsine.swipetoloadlayout.SwipeToLoadLayout;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.evtetro.dygq.R;
import com.evtetro.dygq.activity.PersonActivity;
import com.evtetro.dygq.activity.RegionOrganActivity;
import com.evtetro.dygq.activity.WebViewActivity;
import com.evtetro.dygq.adapter.dynamic.DynamicAdapter;
import com.evtetro.dygq.adapter.live.LiveClassAdapter2;
import com.evtetro.dygq.adapter.mine.MineFlagAdapter;
import com.evtetro.dygq.adapter.space.SpaceArticleAdapter;
import com.evtetro.dygq.adapter.space.SpaceGridItemDecoration;
import com.evtetro.dygq.adapter.space.SpaceScoreAdapter;
import com.evtetro.dygq.adapter.space.SpaceSongAdapter;
import com.evtetro.dygq.adapter.space.SpaceTvAdapter;
import com.evtetro.dygq.app.ApiUrls;
import com.evtetro.dygq.app.fragment.BaseFragment;
import com.evtetro.dygq.util.CommonUtil;
import com.evtetro.dygq.util.LogUtils;
import com.evtetro.dygq.bean.gson.ListData;
import com.evtetro.dygq.bean.gson.dynamic.DynamicBean;
import com.evtetro.dygq.bean.gson.dynamic.DynamicListBean;
import com.evtetro.dygq.bean.gson.mine.IdentityBean;
import com.evtetro.dygq.bean.gson.recommend.ContentBean;
import com.evtetro.dygq.bean.gson.space.ArticleContent;
import com.evtetro.dygq.bean.gson.space.ScoreContent;
import com.evtetro.dygq.bean.gson.space.SongContent;
import com.evtetro.dygq.bean.gson.space.SpaceBean;
import com.evtetro.dygq.bean.gson.space.TvContent;
import com.evtetro.dygq.databinding.HeadSpaceIndexBinding;
import com.evtetro.dygq.ui.LoadMoreFooterView;
import com.evtetro.dygq.user.UserDao;
import com.evtetro.dygq.util.imageloader.ImageLoader;
import com.evtetro.dygq.util.okgo.FileDownloader;
import com.google.gson.Gson;

import java.util.ArrayList;
import java.util.List;

public class IndexFragment extends BaseFragment implements OnRefreshListener {

    private HeadSpaceIndexBinding headBinding;
    /**
     * Sum of every dy seen by the feed's scroll listener, so it is a pixel offset from the top;
     * scrollToSection puts it back to 0 after jumping to the top.
     */
    private int scrollOffset = 0; // 记录滚动偏移量
    private DynamicAdapter dynamicAdapter;
    private LiveClassAdapter2 liveAdapter;
    private SpaceTvAdapter tvAdapter;
    private SpaceScoreAdapter scoreAdapter;
    private SpaceSongAdapter songAdapter;
    private SpaceArticleAdapter articleAdapter;
    private RecyclerView recyclerView;
    private SwipeToLoadLayout swipeLayout;
    /**
     * Number of feed pages already loaded; the next request asks for page pageIndex + 1, and
     * onRefresh sets it back to 0 so the next response replaces the list.
     */
    private int pageIndex = 0;
    private MineFlagAdapter flagAdapter;
    /**
     * Total dynamics the server reported; 0 means not known yet, which turns off the end-of-list
     * check in loadDynamics.
     */
    private int totalCount = 0;
    private SpaceScrollListener scrollerListener;
    private String spaceId;
    private boolean isPaused = false;

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // onAttach runs before this, so spaceId is already read from the arguments when initView
        // hands it to SpaceTvAdapter.
        View localView = inflater.inflate(R.layout.fargment_space_index, container, false);
        initView(localView);
        return localView;
    }

    private void initView(View rootView) {
        // The header is inflated without a parent because it is added to dynamicAdapter as a
        // header view and is not part of the fragment layout.
        View headerView = LayoutInflater.from(activity).inflate(R.layout.head_space_index, null);
        headBinding = DataBindingUtil.bind(headerView);
        headBinding.spaceTop.getRoot().setVisibility(View.VISIBLE);
        headBinding.opusLives.setVisibility(View.VISIBLE);
        headBinding.groupVideo.setVisibility(View.VISIBLE);
        headBinding.groupScore.setVisibility(View.VISIBLE);
        headBinding.groupSong.setVisibility(View.VISIBLE);
        headBinding.groupArticle.setVisibility(View.VISIBLE);
        headBinding.dynamicLabel.setVisibility(View.VISIBLE);
        headBinding.spaceTop.avatar.setVisibility(View.VISIBLE);
        headBinding.spaceTop.uname.setVisibility(View.VISIBLE);
        headBinding.spaceTop.followNum.setVisibility(View.VISIBLE);
        headBinding.spaceTop.btnFollow.setVisibility(View.VISIBLE);
        flagAdapter = new MineFlagAdapter(activity);


        liveAdapter = new LiveClassAdapter2(activity, new ArrayList<>());
        liveAdapter.setShowEndLine(false);
        headBinding.opusLives.setAdapter(liveAdapter);


        tvAdapter = new SpaceTvAdapter(activity, spaceId);
        GridLayoutManager gridLayoutManager = new GridLayoutManager(activity,2);
        gridLayoutManager.setOrientation(RecyclerView.VERTICAL);
        // Each section adapter is bound to its own nested RecyclerView inside the header; the
        // order of bind, layout manager and setAdapter differs between sections, but each ends
        // with the adapter attached.
        tvAdapter.bindToRecyclerView(headBinding.opusVideos);
        headBinding.opusVideos.setLayoutManager(gridLayoutManager);
        // Two-column grid for videos; the decoration takes the activity plus the numbers 15 and 9
        // and false, and its spacing rules live in SpaceGridItemDecoration.
        headBinding.opusVideos.addItemDecoration(new SpaceGridItemDecoration(activity, 15, 9, false));
        headBinding.opusVideos.setAdapter(tvAdapter);


        scoreAdapter = new SpaceScoreAdapter(activity);
        LinearLayoutManager linearLayoutManager2 = new LinearLayoutManager(activity);
        linearLayoutManager2.setOrientation(RecyclerView.VERTICAL);
        scoreAdapter.bindToRecyclerView(headBinding.opusScores);
        headBinding.opusScores.setLayoutManager(linearLayoutManager2);
        headBinding.opusScores.setAdapter(scoreAdapter);


        songAdapter = new SpaceSongAdapter(activity);
        LinearLayoutManager linearLayoutManager3 = new LinearLayoutManager(activity);
        linearLayoutManager3.setOrientation(RecyclerView.VERTICAL);
        headBinding.opusSongs.setLayoutManager(linearLayoutManager3);
        songAdapter.bindToRecyclerView(headBinding.opusSongs);
        headBinding.opusSongs.setAdapter(songAdapter);


        articleAdapter = new SpaceArticleAdapter(activity);
        LinearLayoutManager linearLayoutManager4 = new LinearLayoutManager(activity);
        linearLayoutManager4.setOrientation(RecyclerView.VERTICAL);
        headBinding.opusArticle.setLayoutManager(linearLayoutManager4);
        articleAdapter.bindToRecyclerView(headBinding.opusArticle);
        headBinding.opusArticle.setAdapter(articleAdapter);


        swipeLayout = rootView.findViewById(R.id.swip_to_load);
        swipeLayout.setOnRefreshListener(this);
        recyclerView = rootView.findViewById(R.id.swipe_target);
        // The nested section lists are made non-focusable, so focus inside the header does not
        // make the outer list jump to a nested list.
        headBinding.opusLives.setFocusable(false);
        headBinding.opusVideos.setFocusable(false);
        headBinding.opusScores.setFocusable(false);
        headBinding.opusSongs.setFocusable(false);
        headBinding.opusArticle.setFocusable(false);
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(activity);
        linearLayoutManager.setOrientation(RecyclerView.VERTICAL);
        recyclerView.setLayoutManager(linearLayoutManager);
        dynamicAdapter = new DynamicAdapter(activity, new ArrayList<DynamicBean>());
        dynamicAdapter.bindToRecyclerView(recyclerView);
        // The header takes adapter position 0, so feed item i sits at adapter position i + 1; the
        // DYNAMIC_ZAN handler relies on this.
        dynamicAdapter.addHeaderView(headerView);
        dynamicAdapter.setLoadMoreView(new LoadMoreFooterView());
        // Reaching the end of the feed calls loadDynamics again, which either fetches the next
        // page or ends loading once totalCount is reached.
        dynamicAdapter.setOnLoadMoreListener(new BaseQuickAdapter.RequestLoadMoreListener() {
            @Override
            public void onLoadMoreRequested() {
                loadDynamics();
            }
        }, recyclerView);
        recyclerView.setAdapter(dynamicAdapter);

        recyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrolled(@NonNull RecyclerView recyclerView, int dx, int dy) {
                // dy is the change since the last callback, so adding it up gives the total scroll
                // from the top as long as nothing else moves the list.
                scrollOffset += dy;
                if (scrollerListener != null) {
                    // The listener gets the total offset and the nav bar's top inside the header,
                    // which lets it compare how far the bar has scrolled.
                    scrollerListener.onScrollChanged(scrollOffset, headBinding.spaceTop.navBarLayout.getTop(), 0);
                }
            }

        });

        LinearLayoutManager linearLayoutManager5 = new LinearLayoutManager(activity);
        linearLayoutManager5.setOrientation(RecyclerView.HORIZONTAL);
        headBinding.spaceTop.flaglist.setLayoutManager(linearLayoutManager5);
        headBinding.spaceTop.flaglist.setAdapter(flagAdapter);
        flagAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter baseQuickAdapter, View view, int position) {
                IdentityBean item = flagAdapter.getItem(position);
                // Clicking an identity flag opens that item's URL with its title in
                // WebViewActivity.
                WebViewActivity.start6(activity, item.getUrl(), item.getTitle());
            }
        });
    }

    /**
     * Stores the space id under the key "spaceid"; onAttach reads it back with the same key, so
     * the fragment must be created here or be given that argument.
     */
    public static IndexFragment newInstance(String spaceid) {
        Bundle args = new Bundle();
        args.putString("spaceid", spaceid);
        IndexFragment fragment = new IndexFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        spaceId = getArguments().getString("spaceid");
    }

    /**
     * Toggles the follow button's text, colour and background; the colours are ARGB, grey when
     * followed and white when not.
     */
    public void setFollowed(boolean isFollow) {
        headBinding.spaceTop.btnFollow.setText(isFollow ? "已关注" : "+关注");
        headBinding.spaceTop.btnFollow.setTextColor(isFollow ? 0xFF999999 : 0xFFFFFFFF);
        headBinding.spaceTop.btnFollow.setBackgroundResource(isFollow ? R.drawable.bg_space_followed_btn : R.drawable.bg_space_follow_btn);
    }


    /**
     * Sets the header tab index and jumps the feed back to the top; the offset is reset by hand
     * because scrollToPosition may not report the full distance to onScrolled.
     */
    public void scrollToSection(int position) {
        headBinding.spaceTop.setTabIndex(position);
        recyclerView.scrollToPosition(0);
        scrollOffset = 0;
        if (null != scrollerListener) {
            scrollerListener.onScrollChanged(0, headBinding.spaceTop.navBarLayout.getTop(), 0);
        }
    }

    public void setScrollListener(SpaceScrollListener scrollerListener) {
        this.scrollerListener = scrollerListener;
    }

    @Override
    public void initData() {

    }

    @Override
    public void refreshData() {

    }

    /**
     * Ends the pull-to-refresh spinner; bindSpace and both loadDynamics callbacks call it, so a
     * refresh stops whichever finishes first.
     */
    public void stopRefresh() {
        swipeLayout.setRefreshing(false);
    }

    /**
     * Fills the header from one space record and starts the feed. The host activity must be a
     * PersonActivity, because it is cast and bound to the layout. forbidden == 1 shows the shield
     * layout, clears the feed, hides the history and follow buttons and the nav bar, and paints
     * the nav bar layout opaque white.
     */
    public void bindSpace(final SpaceBean spaceBean) {
        // Adds up the totals of the work sections that have content; it stays 0 for common users
        // because their sections are skipped.
        int sum = 0;
        stopRefresh();
        if (spaceBean.getForbidden() == 1) {
            headBinding.shieldLayout.setVisibility(View.VISIBLE);
            headBinding.indexContent.setVisibility(View.GONE);
        } else {
            headBinding.shieldLayout.setVisibility(View.GONE);
            headBinding.indexContent.setVisibility(View.VISIBLE);
        }
        headBinding.setSpaceBean(spaceBean);
        headBinding.setPersonActivity((PersonActivity) activity);
        // Work sections are filled only for members who are not common users; a section with a
        // null list or a total of 0 keeps its earlier data.
        if (!spaceBean.getMember().isCommonUser()) {
            ListData<ContentBean> live = spaceBean.getLive();
            ListData<TvContent> tv = spaceBean.getTv();
            if (live != null && live.getTotal() > 0) {
                liveAdapter.notifyDataSetChanged(live.getLists());
                sum += live.getTotal();
            }
            if (tv != null && tv.getTotal() > 0) {
                // The section adapters take List<ContentBean>, so each typed list is cast through
                // a raw List; this works only if the element types are ContentBean subtypes, or
                // else the adapters hit a ClassCastException when reading items.
                tvAdapter.setNewData((List<ContentBean>) (List) tv.getLists());
                sum += tv.getTotal();
            }
            ListData<ScoreContent> zhuanlan = spaceBean.getZhuanlan();
            if (zhuanlan != null && zhuanlan.getTotal() > 0) {
                scoreAdapter.setNewData((List<ContentBean>) (List) zhuanlan.getLists());
                sum += zhuanlan.getTotal();
            }
            ListData<SongContent> diantai = spaceBean.getDiantai();
            if (diantai != null && diantai.getTotal() > 0) {
                songAdapter.setNewData((List<ContentBean>) (List) diantai.getLists());
                sum += diantai.getTotal();
            }
            ListData<ArticleContent> wenzhang = spaceBean.getWenzhang();
            if (wenzhang != null && wenzhang.getTotal() > 0) {
                articleAdapter.setNewData((List<ContentBean>) (List) wenzhang.getLists());
                sum += wenzhang.getTotal();
            }
        }


        // Shows the empty placeholder when no section reported any items; for example a common
        // user always gets here with sum 0.
        if (sum <= 0) {
            headBinding.opusEmptyView.setVisibility(View.VISIBLE);
        }

        // The flag row shows only when the member has identities; with an empty list it is hidden
        // and the flag adapter keeps its earlier items.
        if (!spaceBean.getMember().getIdentity().isEmpty()) {
            flagAdapter.setNewData(spaceBean.getMember().getIdentity());
            headBinding.spaceTop.flaglayout.setVisibility(View.VISIBLE);
        }else{
            headBinding.spaceTop.flaglayout.setVisibility(View.GONE);
        }
        if (spaceBean.getOrg() != null) {
            headBinding.tvOrganLabel.setText(spaceBean.getOrg().getTitle());
            // Maps three known type ids to fixed tag texts; any other id leaves the tag text as it
            // was.
            switch (spaceBean.getOrg().getTypeid()) {
                case "188":
                    headBinding.tvOrganTag.setText("家教");
                    break;
                case "189":
                    headBinding.tvOrganTag.setText("工作室");
                    break;
                case "190":
                    headBinding.tvOrganTag.setText("琴馆");
                    break;
            }
            ImageLoader.loadWithListener(activity, spaceBean.getOrg().getThumb(), headBinding.tvOrganCover, R.drawable.default_rec, null);
            // Type id "190" gets the selected style and the blue badge; every other type gets the
            // unselected style and the yellow badge.
            if (spaceBean.getOrg().getTypeid().equals("190")) {
                headBinding.llOrganAuth.setSelected(true);
                headBinding.tvOrganAuth.setSelected(true);
                headBinding.ivOrganAuth.setImageResource(R.drawable.ic_organ_auth_blue);
            } else {
                headBinding.llOrganAuth.setSelected(false);
                headBinding.tvOrganAuth.setSelected(false);
                headBinding.ivOrganAuth.setImageResource(R.drawable.ic_organ_auth_yellow);
            }
            if (spaceBean.getOrg().getCcds_identity().equals("1")) {
                headBinding.ivOrganCcds.setVisibility(View.VISIBLE);
            } else {
                headBinding.ivOrganCcds.setVisibility(View.GONE);
            }
            // The click reads the org id from spaceBean when tapped, so it opens the organisation
            // shown by the latest bind.
            headBinding.clOrganInfo.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    RegionOrganActivity.launch(activity, spaceBean.getOrg().getId());
                }
            });
        }

        // The feed is loaded only for spaces that are not forbidden; forbidden spaces get an empty
        // list instead.
        if (spaceBean.getForbidden() != 1) {
            loadDynamics();
        }

        if (spaceBean.getForbidden() == 1) {
            dynamicAdapter.setNewData(new ArrayList<DynamicBean>());
        }

        if (spaceBean.getForbidden() == 1) {
            headBinding.spaceTop.btnHis.setVisibility(View.GONE);
            headBinding.spaceTop.btnFollow.setVisibility(View.GONE);
            headBinding.spaceTop.navBar.setVisibility(View.GONE);
            // 0xE6FFFFFF below is white at alpha E6, so the nav bar is slightly see-through for
            // normal spaces and fully white for forbidden ones.
            headBinding.spaceTop.navBarLayout.setLayoutBackground(0xFFFFFFFF);
        } else {
            headBinding.spaceTop.navBar.setVisibility(View.VISIBLE);
            headBinding.spaceTop.navBarLayout.setLayoutBackground(0xE6FFFFFF);
        }
    }


    /**
     * Requests the next page of the space's feed. Once the list holds at least totalCount items it
     * stops and marks load-more as ended. For example, with a total of 45 it loads pages 1 and 2
     * (40 items), then page 3 (45 items), and the next call ends.
     */
    private void loadDynamics() {
        if (totalCount != 0 && (dynamicAdapter.getData() != null && dynamicAdapter.getData().size() >= totalCount)) {
            stopRefresh();
            dynamicAdapter.loadMoreEnd();
            return;
        }
        String url = ApiUrls.feedV5Url();
        // Page numbers start at 1, so a pageIndex of 0 asks for page 1, with a fixed page size of
        // 20.
        url = new StringBuilder().append(url).append("&").append("page").append("=").append(pageIndex + 1).append("&").append("num").append("=").append("20").toString();
        url = ApiUrls.appendUserParams(activity, url);
        // space_uid limits the feed to this space; it is added after the user parameters.
        url += "&space_uid=" + spaceId;//添加space_uid参数
        LogUtils.log("url:" + url);
        activity.requestWithCallback(url, new FileDownloader.DownloadCallback() {
            @Override
            public void onFailure(Exception exc) {
                stopRefresh();
                // A failed request marks load-more as failed, so its footer can retry, and leaves
                // pageIndex unchanged, so a retry asks for the same page.
                dynamicAdapter.loadMoreFail();
                CommonUtil.showShortToast(activity, "获取动态列表是失败~");
            }

            @Override
            public void onResponse(String response) throws Exception {
                stopRefresh();
                Gson gson = new Gson();
                DynamicListBean data = gson.fromJson(response, DynamicListBean.class);
                if (data != null) {
                    // The empty view depends only on the server total, parsed safely, so a total
                    // that is missing or not a number counts as empty.
                    if (CommonUtil.parseIntSafe(data.getTotal()) > 0) {
                        headBinding.dynamicEmptyView.setVisibility(View.GONE);
                    } else {
                        headBinding.dynamicEmptyView.setVisibility(View.VISIBLE);
                    }
                    ArrayList<DynamicBean> lists = data.getLists();
                    if (lists != null && lists.size() > 0) {
                        // Page 0 replaces the list (first load or after a refresh) and later pages
                        // append. pageIndex and totalCount move on only when a page has items, so
                        // an empty page is asked for again next time.
                        if (pageIndex == 0) {
                            dynamicAdapter.setNewData(lists);
                        } else {
                            dynamicAdapter.addData(lists);
                        }
                        totalCount = CommonUtil.parseIntSafe(data.getTotal());
                        pageIndex++;
                    }

                }
                // Reached even when parsing gave null or the page was empty, so the load-more
                // footer leaves its loading state.
                dynamicAdapter.loadMoreComplete();
            }
        });
    }

    @Override
    public void onRefresh() {
        // Resetting both counters turns off the end-of-list check and makes the next loadDynamics
        // fetch page 1 and replace the list; the listener decides what to reload.
        totalCount = 0;
        pageIndex = 0;
        if (null != scrollerListener) {
            scrollerListener.onRefresh();
        }
    }

    @Override
    public void handleIntent(Intent intent) {
        super.handleIntent(intent);
        // While isPaused is true, every broadcast is ignored.
        if (isPaused) {
            return;
        }
        // LOGOFF reloads the feed only when the uid in the intent is this space's id; this branch
        // does not check the logged-in user.
        if (intent.getAction().equals("LOGOFF")) {
            String uid = intent.getStringExtra("uid");
            if (uid.equals(spaceId)) {
                loadDynamics();
            }
        } else {
            String uid = UserDao.getUserId(activity);
            if (CommonUtil.isValidString(uid)) {
                // Deleting a dynamic and follow changes are handled only when the logged-in user
                // is viewing their own space.
                if (uid.equals(spaceId)) {//自己的空间
                    switch (intent.getAction()) {
                        case "DELETE_DYNAMIC":
                            String uuid = intent.getStringExtra("id");
                            dynamicAdapter.removeById(uuid);
                            break;
                        case "ADD_FOLLOW":
                        case "DELETE_FOLLOW":
                            loadDynamics();
                            break;
                    }
                }
                // These actions run for any logged-in viewer, but not when no valid user id is
                // stored.
                switch (intent.getAction()) {
                    case "paused":
                    case "playing":
                        // Playback state changes redraw the whole feed, so every item's play
                        // indicator is rebound.
                        dynamicAdapter.notifyDataSetChanged();
                        break;
                    case "ADD_COMMENT":
                        // Only comment broadcasts flagged as dynamic comments bump a count; the
                        // adapter finds the item by id.
                        if (intent.getBooleanExtra("isDynamic", false)) {
                            String id = intent.getStringExtra("id");
                            dynamicAdapter.incrementComments(id);
                        }
                        break;
                    case "REFRESH_PRODUCT":
                        loadDynamics();
                        break;
                    case "PAY_SUCCESS":
                    case "ACTION_EXCHANGE_SUCCESS":
                        String goodsId = intent.getStringExtra("goodsid");
                        if (goodsId != null && dynamicAdapter.getData() != null) {
                            boolean hasRefresh = false;
                            try {
                                for (int i = 0; i < dynamicAdapter.getData().size(); i++) {
                                    // Marks every feed item selling the bought goods as bought;
                                    // the try block skips the rest of the loop if any item's data
                                    // or goods id throws.
                                    if (goodsId.equals(dynamicAdapter.getData().get(i).getData().getGoodsid())) {
                                        dynamicAdapter.getData().get(i).getData().setBought("1");
                                        hasRefresh = true;
                                    }
                                }
                                // Redraws only if at least one item changed.
                                if (hasRefresh) {
                                    dynamicAdapter.notifyDataSetChanged();
                                }
                            } catch (Exception e) {
                                e.printStackTrace();
                            }

                        }
                        break;

                    case "DYNAMIC_ZAN":
                        String id = intent.getStringExtra("id");
                        String likeCount = intent.getStringExtra("likes");
                        if (id != null) {
                            for (int j = 0; j < dynamicAdapter.getData().size(); j++) {
                                if (id.equals(dynamicAdapter.getData().get(j).getId())) {
                                    dynamicAdapter.getData().get(j).setLikes(likeCount);
                                    // j + 1 skips the header at adapter position 0; the loop stops
                                    // at the first matching id, so only one item is updated.
                                    dynamicAdapter.notifyItemChanged(j + 1);
                                    break;
                                }
                            }
                        }
                        break;
                }
            }
        }
    }
}

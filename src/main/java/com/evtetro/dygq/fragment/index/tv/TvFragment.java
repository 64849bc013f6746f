/*
 * Builds the video home screen as one pull-to-refresh list. A header view holds the tap grid,
 * banner, user counts, rank view, two live lists, column recommendations and a three-tab "my
 * video" area, and paged latest items follow below it. A refresh resets paging and calls
 * loadHomeData, whose parsed ScoreIndexBean is spread over every header widget and adapter by
 * bindHomeData. Reaching the end of the list calls loadMoreData, which fetches the next page and
 * appends it. The tab state (selectedTab, myVideoType) and the totals from the last home response
 * are shared fields that both click handlers and bindHomeData read to pick the visible list, empty
 * view and "more" link.
 */
package com.evtetro.dygq.fragment.index.tv;

import android.app.AlertDialog;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;

import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.aspsine.swipetoloadlayout.OnRefreshListener;
import com.aspsine.swipetoloadlayout.SwipeToLoadLayout;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.evtetro.dygq.R;
import com.evtetro.dygq.activity.LiveIndexActivity;
import com.evtetro.dygq.activity.MyEquityOrderActivity;
import com.evtetro.dygq.activity.RecordlistActivity;
import com.evtetro.dygq.activity.TvActivity;
import com.evtetro.dygq.activity.TvColumnListActivity;
import com.evtetro.dygq.activity.TvListActivity;
import com.evtetro.dygq.activity.WebViewActivity;
import com.evtetro.dygq.adapter.TapAdapter;
import com.evtetro.dygq.adapter.TvRecordAdapter;
import com.evtetro.dygq.adapter.live.LiveListAdapter;
import com.evtetro.dygq.adapter.score.LastestAdpater;
import com.evtetro.dygq.adapter.tv.index.MyVideoAdapter;
import com.evtetro.dygq.adapter.tv.program.MemberTabAdapter;
import com.evtetro.dygq.app.ApiUrls;
import com.evtetro.dygq.app.fragment.BaseIndexFragment;
import com.evtetro.dygq.bean.gson.UserBean;
import com.evtetro.dygq.bean.gson.gallery.GalleryBean;
import com.evtetro.dygq.bean.gson.gallery.SettingBean;
import com.evtetro.dygq.bean.gson.index.TapBean;
import com.evtetro.dygq.bean.gson.live.LiveClassDataBean;
import com.evtetro.dygq.bean.gson.person.PersonCountBean;
import com.evtetro.dygq.bean.gson.recommend.ContentBean;
import com.evtetro.dygq.bean.gson.recommend.RecommendListBean;
import com.evtetro.dygq.bean.gson.score.index.RecommendBean;
import com.evtetro.dygq.bean.gson.score.index.ScoreIndexBean;
import com.evtetro.dygq.bean.gson.tv.program.ProgramBean;
import com.evtetro.dygq.k.labels.ModelLabels;
import com.evtetro.dygq.k.router.ModelRouter;
import com.evtetro.dygq.share.ShareHelper;
import com.evtetro.dygq.request.ReplyUrls;
import com.evtetro.dygq.util.CommonUtil;
import com.evtetro.dygq.util.LogUtils;
import com.evtetro.dygq.ui.LoadMoreFooterView;
import com.evtetro.dygq.ui.NoScrollGridView;
import com.evtetro.dygq.ui.index.TvColumnRecommandView;
import com.evtetro.dygq.ui.recycleview.decoration.HLineItemDecoration;
import com.evtetro.dygq.ui.self.MyContentView;
import com.evtetro.dygq.ui.self.RankView;
import com.evtetro.dygq.user.UserDao;
import com.evtetro.dygq.util.image.BannerImageLoader;
import com.evtetro.dygq.util.okgo.FileDownloader;
import com.google.gson.Gson;
import com.lihang.ShadowLayout;
import com.lzy.okgo.cache.CacheMode;
import com.umeng.analytics.MobclickAgent;
import com.youth.banner.Banner;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * Each setRefreshing(true) call in this class is used to start a reload through onRefresh, which
 * is the only caller of loadHomeData.
 */
public class TvFragment extends BaseIndexFragment implements OnRefreshListener{
	SwipeToLoadLayout swipeLayout;
	RecyclerView swipeTarget;

	TapAdapter tapAdapter;
	NoScrollGridView tapGrid;

	LastestAdpater lastestAdapter;

	Banner bannerView;

	MyContentView myContentView;

	RankView rankView;

	RecyclerView livingRecycler;
	RecyclerView preliveRecycler;

	LiveListAdapter livingAdapter;
	LiveListAdapter preliveAdapter;

	private TvColumnRecommandView columnRecommandView;

	private View myVideoLayout;

	private RecyclerView myVideoTabRecycler;
	private RecyclerView myVideoListRecycler;

	private View myVideoMoreView;

	private View myVideoEmptyView;

	private View recommendTabBar, orderTypeView;
	private View liveLineView;

	private ShadowLayout videoTypeButton;
	private ShadowLayout liveTypeButton;

	private TvRecordAdapter recordAdapter;
	private MyVideoAdapter liveVideoAdapter;
	private MyVideoAdapter videoAdapter;

	private ScoreIndexBean.MyInfo myInfo;
	
	/**
	 * These three lists are replaced wholesale by each home response. galleryList keeps the same
	 * order as the banner images, so a banner position indexes straight into it.
	 */
	ArrayList<GalleryBean> galleryList;
	ArrayList<TapBean> tapList;
	ArrayList<RecommendBean> recommendList;

	/**
	 * selectedTab is the index into the three tab labels built in initHeadView. myVideoType is 0
	 * for purchased video courses and 1 for purchased live courses.
	 */
	private int selectedTab = 0;
	private int myVideoType = 0;
	/**
	 * Totals come from the server and can exceed the rows shown; the "more" link appears only when
	 * a total is above 5. trumpTvCount is the size of the last non-empty trump_tv list.
	 */
	private int recordTotal = 0, videoTotal = 0, liveTotal = 0, trumpTvCount = 0;

	/**
	 * pageIndex is the last page already shown, so the next request asks for pageIndex + 1. A
	 * totalCount of 0 means no paged response has set it yet.
	 */
	int pageIndex = 1;
	int totalCount = 0;
	/**
	 * Count strings cached from the user section of the home response, so handleIntent can redraw
	 * myContentView without a new request.
	 */
	String jiemuHistory;
	String zhengquHistory;
	String videoFavorite;
	String jiemuFavorite;
	String goodsBuy;
	String avatar;
	String favoriteThumb;

	/**
	 * Holds the dialog that RankView hands back through its listener.
	 */
	AlertDialog rankDialog;

	private void initHeadView(View view) {
		tapGrid = (NoScrollGridView) view.findViewById(R.id.tapview);
		tapGrid.setAdapter(tapAdapter = new TapAdapter(baseActivity,tapList, 5));
		tapGrid.setOnItemClickListener(new AdapterView.OnItemClickListener() {
			@Override
			public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
				// tapList is null until the first home response, and a reload can swap in a
				// shorter list, so the position is checked before indexing.
				if (tapList!=null&&position<tapList.size()) {
					TapBean tapBean = tapList.get(position);
					if (tapBean!=null&&CommonUtil.isValidString(tapBean.getAction())){
						// Actions other than these three are ignored.
						switch (tapBean.getAction()){
							case "allvideo" :
								TvColumnListActivity.start(baseActivity, null);
								break;
							case "typelist" :
								TvListActivity.start(baseActivity, tapBean.getTypeid(), tapBean.getLabel());
								break;
							case "live":
								LiveIndexActivity.start(baseActivity);
								break;
						}
					}
				}
			}
		});
		bannerView = (Banner) view.findViewById(R.id.bannerView);
		bannerView.setImageLoader(new BannerImageLoader());
		bannerView.setBannerStyle(1);
		bannerView.setBannerAnimation(com.youth.banner.Transformer.Default);
		bannerView.setDelayTime(7);
		bannerView.setOnBannerListener(new BannerClickListener());
		myContentView = (MyContentView) view.findViewById(R.id.mycontentview);
		// Called with nulls so the view has a first state before any counts arrive. bindHomeData
		// later repeats the call with real values.
		myContentView.inittv(baseActivity, null, null, null, null, null, null);

		rankView = (RankView) view.findViewById(R.id.rankview);
		livingRecycler = (RecyclerView) view.findViewById(R.id.livingLayout);
		preliveRecycler = (RecyclerView) view.findViewById(R.id.preliveLayout);

		recommendTabBar = view.findViewById(R.id.recommend_tab_bar);

		liveLineView = view.findViewById(R.id.line_live);
		orderTypeView = view.findViewById(R.id.order_type);
		videoTypeButton = view.findViewById(R.id.btn_type_video);
		liveTypeButton = view.findViewById(R.id.btn_type_live);

		//最新直播初始化
		LinearLayoutManager livingManager = new LinearLayoutManager(baseActivity);
		// Both live lists use vertical linear layouts, and their visibility is set per response in
		// bindHomeData.
		LinearLayoutManager preliveManager = new LinearLayoutManager(baseActivity);
		livingRecycler.setLayoutManager(livingManager);
		preliveRecycler.setLayoutManager(preliveManager);

		myVideoLayout = view.findViewById(R.id.my_video_layout);
		myVideoTabRecycler = (RecyclerView) view.findViewById(R.id.my_video_tab);
		myVideoListRecycler = (RecyclerView) view.findViewById(R.id.my_video_list);
		myVideoMoreView = view.findViewById(R.id.my_video_more);
		myVideoEmptyView = view.findViewById(R.id.my_video_empty);
		// Horizontal strip for the three "my video" tabs.
		LinearLayoutManager linearLayoutManager= new LinearLayoutManager(baseActivity);
		linearLayoutManager.setOrientation(LinearLayoutManager.HORIZONTAL);
		myVideoTabRecycler.setLayoutManager(linearLayoutManager);
		myVideoTabRecycler.addItemDecoration(new HLineItemDecoration(baseActivity, 40, false));
		MemberTabAdapter myVideoTabAdapter = new MemberTabAdapter();
		myVideoTabRecycler.setAdapter(myVideoTabAdapter);
		// The label order fixes the tab positions 0, 1 and 2 that the tab click switch and the
		// more-link switch both rely on.
		List<String> strs = new ArrayList<>();
		strs.add("推荐内容");
		strs.add("最近播放");
		strs.add("我购买的课程");
		recordAdapter = new TvRecordAdapter(baseActivity);
		liveVideoAdapter = new MyVideoAdapter(baseActivity);
		videoAdapter = new MyVideoAdapter(baseActivity);
		// These buttons only choose between video and live inside the purchased-courses tab. Both
		// go through switchMyVideo, which also swaps the list adapter.
		liveTypeButton.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				switchMyVideo(1);
			}
		});
		videoTypeButton.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				switchMyVideo(0);
			}
		});
		// This listener reads columnRecommandView, which is assigned only at the end of this
		// method. That works because the listener first runs on a tap after setup has finished.
		myVideoTabAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
			@Override
			public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
				// A tap on the tab that is already selected changes nothing.
				if (selectedTab != position) {
					selectedTab = position;
					switch (position) {
						case 0:
							//推荐内容
							columnRecommandView.setVisibility(View.VISIBLE);
							myVideoLayout.setVisibility(View.GONE);
							if(trumpTvCount>0){
								myVideoEmptyView.setVisibility(View.VISIBLE);
							}else{
								myVideoEmptyView.setVisibility(View.GONE);
							}
							break;
						case 1:
							//最新播放
							columnRecommandView.setVisibility(View.GONE);
							orderTypeView.setVisibility(View.GONE);
							myVideoLayout.setVisibility(View.VISIBLE);
							// Recently played uses recordAdapter. For example, recordTotal 8 shows
							// the more link, while 5 hides it.
							myVideoListRecycler.setAdapter(recordAdapter);
							if (recordTotal > 5) {
								myVideoMoreView.setVisibility(View.VISIBLE);
							}else{
								myVideoMoreView.setVisibility(View.GONE);
							}
							if(recordAdapter.getData().size()>0){
								myVideoEmptyView.setVisibility(View.GONE);
							}else{
								myVideoEmptyView.setVisibility(View.VISIBLE);
							}
							break;
						case 2:
							//我购买的课程
							columnRecommandView.setVisibility(View.GONE);
							myVideoLayout.setVisibility(View.VISIBLE);
							orderTypeView.setVisibility(View.VISIBLE);
							// Reapplies the last chosen type, so coming back to this tab restores
							// the video or live list the user had picked before.
							switchMyVideo(myVideoType);
							break;
					}
					// The highlight moves only after the content for the new tab has been set up.
					myVideoTabAdapter.setSelectedPosition(position);
				}
			}
		});
		myVideoMoreView.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				// Tab 0 has no case, so the more link does nothing there.
				switch (selectedTab) {
					case 1:
						//最新播放
						RecordlistActivity.start(baseActivity,true);
						break;
					case 2:
						// The filter passed to the order screen follows the current type: "video"
						// for 0, "live" for 1.
						if (myVideoType == 0) {
							MyEquityOrderActivity.startEquityOrdersWithFilters(baseActivity, "video");
						} else if (1 == myVideoType) {
							MyEquityOrderActivity.startEquityOrdersWithFilters(baseActivity, "live");
						}
						break;
				}
			}
		});
		recordAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
			@Override
			public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
				ProgramBean programBean = recordAdapter.getItem(position);
				TvActivity.launch(baseActivity, programBean.getId());
			}
		});
		myVideoTabAdapter.setNewData(strs);
		myVideoListRecycler.setLayoutManager(new LinearLayoutManager(baseActivity));
		// The list starts on recordAdapter. Tab clicks and switchMyVideo replace the adapter
		// later.
		myVideoListRecycler.setAdapter(recordAdapter);


		livingAdapter = new LiveListAdapter(baseActivity);
		preliveAdapter = new LiveListAdapter(baseActivity);
		livingRecycler.setAdapter(livingAdapter);
		preliveRecycler.setAdapter(preliveAdapter);
		columnRecommandView = (TvColumnRecommandView) view.findViewById(R.id.tvcolumn_recommand);
		columnRecommandView.setShowAsTab(false);
	}

	private void initView(View v) {
		swipeLayout = (SwipeToLoadLayout) v.findViewById(R.id.swip_to_load);
		swipeLayout.setOnRefreshListener(this);


		swipeTarget = (RecyclerView) v.findViewById(R.id.swipe_target);
		// The header is inflated without a parent because it is added to lastestAdapter as a
		// header, not to a layout.
		View view = LayoutInflater.from(baseActivity).inflate(R.layout.head_fragment_tv, null);
		initHeadView(view);
		//最新更新
		LinearLayoutManager layoutManager = new LinearLayoutManager(baseActivity);
		layoutManager.setOrientation(LinearLayoutManager.VERTICAL);
		swipeTarget.setLayoutManager(layoutManager);
		swipeTarget.setAdapter(lastestAdapter = new LastestAdpater(baseActivity, null));
		// Binding the adapter to the RecyclerView before adding the header and the load-more
		// footer attaches both to this list. The header sits above all latest items.
		lastestAdapter.bindToRecyclerView(swipeTarget);
		lastestAdapter.addHeaderView(view);
		lastestAdapter.setLoadMoreView(new LoadMoreFooterView());
		// BaseQuickAdapter calls this when the list scrolls near its end.
		lastestAdapter.setOnLoadMoreListener(new BaseQuickAdapter.RequestLoadMoreListener() {
			@Override
			public void onLoadMoreRequested() {
				onLoadMore();
			}
		}, swipeTarget);
	}

	public static TvFragment newInstance() {
		TvFragment fragment = new TvFragment();

		Bundle args = new Bundle();
		fragment.setArguments(args);

		return fragment;
	}

	@Nullable
	@Override
	public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
		// Inflated without a root, and the view is returned for the fragment to attach.
		View view = inflater.inflate(R.layout.fragment_tv, null);
		initView(view);
		pageName = "视频";
		return view;
	}

	@Override
	public void onDestroy() {
		super.onDestroy();
	}

	@Override
	public void onStart() {
		super.onStart();
		// The banner cycles only between onStart and onStop, so it is not running while the
		// fragment is stopped.
		bannerView.startAutoPlay();
	}

	@Override
	public void onStop() {
		super.onStop();
		bannerView.stopAutoPlay();
	}

	@Override
	public void refreshData() {
		// Starts a refresh through the swipe layout rather than loading directly, so the spinner
		// shows and onRefresh does the work.
		swipeLayout.setRefreshing(true);
	}

	public void onLoadMore() {
		loadMoreData();
	}

	@Override
	public void onRefresh() {
		// Paging resets because the home response replaces the latest list with its first page.
		// The next load-more then asks for page 2.
		pageIndex = 1;
		totalCount = 0;
		loadHomeData(baseActivity);
	}

	@Override
	public void onActivityCreated(@Nullable Bundle savedInstanceState) {
		super.onActivityCreated(savedInstanceState);
		// The first load happens here, after the views from onCreateView exist.
		swipeLayout.setRefreshing(true);
	}

	@Override
	public void handleIntent(Intent intent) {
		super.handleIntent(intent);
		// Intents that arrive after the host activity is gone or finishing are dropped, because
		// every branch touches views or starts requests.
		if (baseActivity == null || baseActivity.isDestroyed() || baseActivity.isFinishing()) {
			return;
		}
		switch (intent.getAction()) {
			case "ACTION_EXCHANGE_SUCCESS":
				swipeLayout.setRefreshing(true);
				break;
			case "LIVE_FINISH":
				swipeLayout.setRefreshing(true);
				break;
			case "LOGIN_SUCCESS":
				swipeLayout.setRefreshing(true);
				break;
			case "PAY_SUCCESS":
				swipeLayout.setRefreshing(true);
				break;
			case "ADD_TO_TVRECORD":
			case "REMOVE_FROM_TVRECORD":
				// Redraws the counts at once from the cached strings, then reloads everything to
				// pick up the new history.
				myContentView.inittv(baseActivity, jiemuHistory, videoFavorite, jiemuFavorite, goodsBuy, favoriteThumb, avatar);
				swipeLayout.setRefreshing(true);
				break;
			case "ADD_COLLECT":
			case "DELETE_COLLECT":
				// Favorite changes reload only the user counts, not the whole page.
				loadUserData();
				break;
			case "USER_EXIST":
				swipeLayout.setRefreshing(true);
				break;
		}
	}

	@Override
	public void initData() {
		// Scrolls the list back to the top, where the header sits.
		swipeTarget.smoothScrollToPosition(0);
	}

	class BannerClickListener implements com.youth.banner.listener.OnBannerListener {
		@Override
		public void OnBannerClick(int position) {
			// The position indexes galleryList because bindHomeData builds the banner images from
			// that list in the same order.
			GalleryBean bean = galleryList.get(position);
			SettingBean set = bean.getSetting();
			// Clicks that CommonUtil reports as too fast are ignored, so repeated taps do not open
			// several screens.
			if (!CommonUtil.isFastClick()) {
				// A banner with a link URL opens a web page with share data. Otherwise it routes
				// by model id, and the teacher and live state are added when live data is present.
				if (CommonUtil.isValidString(set.getLinkurl())) {
					WebViewActivity.startWithShare(baseActivity, set.getLinkurl(), bean.getName(), new ShareHelper.ShareBean(set.getLinkurl(), set.getImageurl(), bean.getName(), set.getDescription()));
					HashMap<String,String> map = new HashMap<>();
					map.put("type","WebView");
					MobclickAgent.onEvent(baseActivity,"gz_index_banner",map);
				} else {
					LiveClassDataBean liveData = set.getLive();
					if (liveData != null) {
						ModelRouter.openModelWithTeacher(baseActivity, set.getModelid(), bean.getName(), set.getId(), liveData.getTeacher_uid(), liveData.getState(), liveData.getMode());
					} else {
						ModelRouter.openModel(baseActivity, set.getModelid(), bean.getName(), set.getId());
					}
					HashMap<String, String> map = new HashMap<>();
					// The analytics event records either "WebView" or the model's label, so banner
					// clicks can be split by target.
					map.put("type", ModelLabels.getModelLabel(set.getModelid()));
					MobclickAgent.onEvent(baseActivity, "gz_index_banner", map);
				}

			}
		}
	}

	/**
	 * Sets the type, marks the matching button as selected and puts that type's adapter into the
	 * shared list. For example, videoTotal 3 hides the more link, and an empty videoAdapter shows
	 * the empty view.
	 */
	private void switchMyVideo(int type) {
		myVideoType = type;
		switch (myVideoType) {
			case 0:
				//我购买的视频课程
				videoTypeButton.setSelected(true);
				liveTypeButton.setSelected(false);
				myVideoListRecycler.setAdapter(videoAdapter);
				if (videoTotal > 5) {
					myVideoMoreView.setVisibility(View.VISIBLE);
				}else{
					myVideoMoreView.setVisibility(View.GONE);
				}
				if(videoAdapter.getData().size()>0){
					myVideoEmptyView.setVisibility(View.GONE);
				}else{
					myVideoEmptyView.setVisibility(View.VISIBLE);
				}
				break;
			case 1:
				//我购买的直播课程
				videoTypeButton.setSelected(false);
				liveTypeButton.setSelected(true);
				myVideoListRecycler.setAdapter(liveVideoAdapter);
				if (liveTotal > 5) {
					myVideoMoreView.setVisibility(View.VISIBLE);
				}else{
					myVideoMoreView.setVisibility(View.GONE);
				}
				if(liveVideoAdapter.getData().size()>0){
					myVideoEmptyView.setVisibility(View.GONE);
				}else{
					myVideoEmptyView.setVisibility(View.VISIBLE);
				}
				break;
		}

	}

	/**
	 * Clears whichever swipe state is active. Each request callback calls this first, so the
	 * spinner stops on both success and failure.
	 */
	private void finishLoading() {
		if(swipeLayout.isLoadingMore()){
			swipeLayout.setLoadingMore(false);
		}
		if(swipeLayout.isRefreshing()){
			swipeLayout.setRefreshing(false);
		}
	}

	private void loadHomeData(Context context) {
		// The user parameters are appended to the video index URL before the request.
		String url = ApiUrls.appendUserParams(context, ApiUrls.videoIndexUrl());
		LogUtils.log("url:" + url);
		// REQUEST_FAILED_READ_CACHE tries the network first and falls back to the cached response
		// when the request fails.
		baseActivity.requestWithCache(url, new FileDownloader.DownloadCallback() {
			@Override
			public void onFailure(Exception e) {
				finishLoading();
				CommonUtil.showShortToast(baseActivity, "获取视频首页数据异常~");
			}

			@Override
			public void onResponse(String result) throws Exception {
				finishLoading();
				ScoreIndexBean bean = new Gson().fromJson(result, ScoreIndexBean.class);
				// If parsing yields null, binding is skipped, but the spinner has already been
				// stopped.
				if (bean != null) {
					bindHomeData(bean);
				}
			}
		}, null, CacheMode.REQUEST_FAILED_READ_CACHE, null, true);
	}

	private void loadMoreData() {
		// getData holds only the latest items, not the header. For example, with totalCount 40 and
		// 40 items loaded, loading ends. While totalCount is 0 a request is always sent.
		if(lastestAdapter.getData() != null
				&&(lastestAdapter.getData().size() >= totalCount&&totalCount!=0)) {
			finishLoading();
			lastestAdapter.loadMoreEnd();
			return;
		}
		// pageIndex + 1 is requested, but pageIndex only advances when items come back, so a
		// failed or empty page is asked for again with the same number.
		ReplyUrls.fetchPagedList(baseActivity, "42", null, pageIndex+1, new FileDownloader.DownloadCallback() {
			@Override
			public void onFailure(Exception e) {
				finishLoading();
				lastestAdapter.loadMoreFail();
				CommonUtil.showShortToast(baseActivity, "更多视频首页数据获取异常~");
			}

			@Override
			public void onResponse(String result) throws Exception {
				finishLoading();
				RecommendListBean recommendListBean = new Gson().fromJson(result, RecommendListBean.class);
				if (recommendListBean != null) {
					// Each page response refreshes totalCount, which the stop check at the top of
					// this method then uses.
					totalCount = CommonUtil.parseIntSafe(recommendListBean.getTotal());
					ArrayList<ContentBean> contentBeans = recommendListBean.getLists();
					if(contentBeans != null&&contentBeans.size()>0) {
						pageIndex++;
						lastestAdapter.addData(contentBeans);
					}
				}
				// Completes the load-more state even when no items were added, so the footer can
				// trigger again.
				lastestAdapter.loadMoreComplete();
			}
		});
	}

	private void bindHomeData(ScoreIndexBean bean) {
		tapList = bean.getTap();
		galleryList = bean.getGallery();
		recommendList = bean.getRecommend();
		tapAdapter.updateTaps(tapList);
		List<String> banners = new ArrayList<>();
		// Image URLs are collected in gallery order to keep banner positions aligned with
		// galleryList.
		for (GalleryBean galleryBean : galleryList) {
			banners.add(galleryBean.getSetting().getImageurl());
		}
		// The banner is hidden when there are no images but still gets the empty list. It is
		// shown again when images come back.
		if (banners.isEmpty()) {
			bannerView.setVisibility(View.GONE);
		} else {
			bannerView.setVisibility(View.VISIBLE);
		}
		bannerView.setImages(banners);
		bannerView.start();
		rankView.notifyDataSetChanged(baseActivity, recommendList, new RankView.OnDialogListener() {
			@Override
			public void onDialog(AlertDialog dialog) {
				rankDialog = dialog;
			}
		});
		// The latest list is replaced with the first page, matching the reset pageIndex from
		// onRefresh.
		lastestAdapter.setNewData(bean.getLastest());
		PersonCountBean countBean = bean.getUser();
		if (countBean != null) {
			// The counts are stored in fields so handleIntent and loadUserData can redraw
			// myContentView later.
			jiemuHistory = countBean.getJiemu_history();
			zhengquHistory = countBean.getZhengqu_history();
			videoFavorite = countBean.getVideo_favorite();
			jiemuFavorite = countBean.getJiemu_favorite();
			goodsBuy = countBean.getGoods_buy();
			favoriteThumb = countBean.getFavorite_thumb();
			avatar = countBean.getAvatar();
			myContentView.inittv(baseActivity, jiemuHistory, videoFavorite, jiemuFavorite, goodsBuy, favoriteThumb, avatar);
		}
		// Each live list is shown only when the response has items for it. Otherwise it is hidden
		// and its adapter keeps the old rows.
		if (bean.getLives1() != null && bean.getLives1().size() > 0) {
			livingRecycler.setVisibility(View.VISIBLE);
			livingAdapter.setNewData(bean.getLives1());
		} else {
			livingRecycler.setVisibility(View.GONE);
		}
		if (bean.getLives2() != null && bean.getLives2().size() > 0) {
			preliveRecycler.setVisibility(View.VISIBLE);
			preliveAdapter.setNewData(bean.getLives2());
		} else {
			preliveRecycler.setVisibility(View.GONE);
		}
		// When trump_tv is missing or empty, the column view and trumpTvCount keep their earlier
		// state.
		if (bean.getTrump_tv() != null && bean.getTrump_tv().size() > 0) {
			trumpTvCount = bean.getTrump_tv().size();
			columnRecommandView.setData(bean.getTrump_tv());
			if (selectedTab == 0) {
				columnRecommandView.setVisibility(View.VISIBLE);
			} else {
				columnRecommandView.setVisibility(View.GONE);
			}
		}
		UserBean userBean = UserDao.loadCurrentUser(baseActivity);
		// The tab bar appears only for a stored user with a valid uid.
		if (userBean != null && CommonUtil.isValidString(userBean.getUid())) {
			recommendTabBar.setVisibility(View.VISIBLE);
		} else {
			recommendTabBar.setVisibility(View.GONE);
		}
		// The separator and the column view's top margin depend on the sections above it. With
		// both live lists and the tab bar hidden, the line goes and the margin is 0; in every
		// other case the margin is 20.
		if (preliveRecycler.getVisibility() == View.GONE && livingRecycler.getVisibility() == View.GONE) {
			if (recommendTabBar.getVisibility() == View.GONE) {
				liveLineView.setVisibility(View.GONE);
				columnRecommandView.setTypeBarTopMargin(0);
			} else {
				columnRecommandView.setTypeBarTopMargin(20);
			}
		} else {
			liveLineView.setVisibility(View.VISIBLE);
			columnRecommandView.setTypeBarTopMargin(20);
		}
		// Each myinfo section is applied on its own, so a missing section keeps its previous rows
		// and total.
		if (bean.getMyinfo() != null) {
			ScoreIndexBean.MyInfo info = bean.getMyinfo();
			if (info.getHistory() != null) {
				recordAdapter.setNewData(info.getHistory().getRows());
				recordTotal = info.getHistory().getTotal();
			}
			if (info.getVideolist() != null) {
				videoAdapter.setNewData(info.getVideolist().getRows());
				videoTotal = info.getVideolist().getTotal();
			}
			if (info.getLivelist() != null) {
				liveVideoAdapter.setNewData(info.getLivelist().getRows());
				liveTotal = info.getLivelist().getTotal();
			}
		}
		// Reapplies the empty and more views for whichever tab is selected, because the new data
		// may have changed the counts.
		switch (selectedTab) {
			case 0:
				//推荐内容
				if (recommendTabBar.getVisibility() != View.GONE) {
					if(trumpTvCount>0){
						myVideoEmptyView.setVisibility(View.VISIBLE);
					}else{
						myVideoEmptyView.setVisibility(View.GONE);
					}
				}else{
					myVideoEmptyView.setVisibility(View.GONE);
				}
				break;
			case 1:
				//最新播放
				if(recordTotal>5){
					myVideoMoreView.setVisibility(View.VISIBLE);
				}
				if(recordAdapter.getData().size()==0){
					myVideoEmptyView.setVisibility(View.VISIBLE);
				}else{
					myVideoEmptyView.setVisibility(View.GONE);
				}
				break;
			case 2:
				//我购买的课程
				if(myVideoType==0){
					if(videoAdapter.getData().size()==0){
						myVideoEmptyView.setVisibility(View.VISIBLE);
					}else{
						myVideoEmptyView.setVisibility(View.GONE);
					}
					if(videoTotal>5){
						myVideoMoreView.setVisibility(View.VISIBLE);
					}
				}else if(myVideoType==1){
					if(liveVideoAdapter.getData().size()==0){
						myVideoEmptyView.setVisibility(View.VISIBLE);
					}else{
						myVideoEmptyView.setVisibility(View.GONE);
					}
					if(liveTotal>5){
						myVideoMoreView.setVisibility(View.VISIBLE);
					}
				}
				break;
		}

	}

	/**
	 * Fetches only the user counts. favoriteThumb and avatar keep the values from the last home
	 * load when myContentView is redrawn.
	 */
	private void loadUserData(){
		String url =  ApiUrls.appendUserParams(baseActivity, ApiUrls.ucountUrl());
		LogUtils.log("url:" + url);
		// This is a plain request with no cache mode, and it does not call finishLoading because
		// no swipe spinner is tied to it.
		baseActivity.request(url, new FileDownloader.DownloadCallback() {
			@Override
			public void onFailure(Exception e) {
				CommonUtil.showShortToast(baseActivity, "获取用户数据失败~");
			}
			@Override
			public void onResponse(String result) throws Exception {
				LogUtils.log("result:" + result);
				PersonCountBean bean = new Gson().fromJson(result, PersonCountBean.class);
				if (bean != null) {
					jiemuHistory = bean.getJiemu_history();
					zhengquHistory = bean.getZhengqu_history();
					videoFavorite = bean.getVideo_favorite();
					jiemuFavorite = bean.getJiemu_favorite();
					goodsBuy = bean.getGoods_buy();
					myContentView.inittv(baseActivity, jiemuHistory, videoFavorite, jiemuFavorite, goodsBuy, favoriteThumb, avatar);
				}
			}
		});
	}
}

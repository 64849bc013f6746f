/*
 * Paged list of score columns or radio stations, chosen by the isScore extra. It sits in a
 * ListView inside a SwipeToLoadLayout, with a header that holds a horizontal person strip and a
 * short hot list. Pull-to-refresh resets paging and load-more continues it, and both go through
 * loadColumnList, which asks for page pageIndex + 1 with 20 items and parses the reply with Gson.
 * The first page replaces the list and fills the header, while later pages append. An empty reply
 * marks the end, and loads then stop with a toast until the next refresh.
 */
package com.evtetro.dygq.activity;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.aspsine.swipetoloadlayout.OnLoadMoreListener;
import com.aspsine.swipetoloadlayout.OnRefreshListener;
import com.aspsine.swipetoloadlayout.SwipeToLoadLayout;
import com.evtetro.dygq.R;
import com.evtetro.dygq.adapter.RadioColumnAdapter;
import com.evtetro.dygq.adapter.score.PersonAdapter;
import com.evtetro.dygq.adapter.score.ScoreListBigAdapter;
import com.evtetro.dygq.app.ApiUrls;
import com.evtetro.dygq.app.activity.ImmesionThemeActivity;
import com.evtetro.dygq.bean.gson.ContentlistListBean;
import com.evtetro.dygq.bean.gson.person.PersonBean;
import com.evtetro.dygq.bean.gson.recommend.ContentBean;
import com.evtetro.dygq.util.CommonUtil;
import com.evtetro.dygq.util.LogUtils;
import com.evtetro.dygq.ui.NoScrollListView;
import com.evtetro.dygq.ui.self.topbar.SimpleTopbar;
import com.evtetro.dygq.ui.self.topbar.Topbar;
import com.evtetro.dygq.util.okgo.FileDownloader;
import com.google.gson.Gson;

import java.util.ArrayList;

public class ScoreColumnListActivity extends ImmesionThemeActivity implements OnLoadMoreListener, OnRefreshListener
{

	SimpleTopbar topbar;
	ArrayList<ContentBean> contentList = new ArrayList<ContentBean>();
	ArrayList<PersonBean> personList = new ArrayList<>();
	ScoreListBigAdapter listAdapter;
	ScoreColumnListActivity activity;
	String modelId;
	SwipeToLoadLayout swipeLayout;
	ListView listView;
	String columnTitle;
	/**
	 * Number of pages loaded so far; 0 means the next response is treated as the first page.
	 */
	int pageIndex = 0;
	boolean scoreMode;
	View headView;
	/**
	 * Set when a reply has no items and cleared only by onRefresh.
	 */
	boolean reachedEnd = false;
	private NoScrollListView hotList;
	RadioColumnAdapter hotListAdapter;
	private View hotListLayout;
	private TextView allTip;
	private TextView hotTip;
	PersonAdapter personAdapter;
	RecyclerView personView;


	private void initHeadView(View headView)
	{

		personView = (RecyclerView) headView.findViewById(R.id.personView);
		LinearLayoutManager layoutManager = new LinearLayoutManager(activity);
		layoutManager.setOrientation(LinearLayoutManager.HORIZONTAL);
		personView.setLayoutManager(layoutManager);
		personAdapter = new PersonAdapter(activity);
		personView.setAdapter(personAdapter);


		hotListLayout = headView.findViewById(R.id.hotlistlayout);
		hotTip = (TextView) headView.findViewById(R.id.hottip);
		// scoreMode picks the header captions: column wording when true, radio wording otherwise.
		hotTip.setText(scoreMode? "热门专栏" : "热门电台");

		allTip = (TextView) headView.findViewById(R.id.alltip);
		allTip.setText(scoreMode? "全部专栏" : "全部电台");

		hotList = (NoScrollListView) headView.findViewById(R.id.hotlist);
		hotListAdapter = new RadioColumnAdapter(activity, scoreMode, null);
		hotList.setAdapter(hotListAdapter);
	}

	@SuppressLint("WrongViewCast")
	private void initViews()
	{
		topbar = (SimpleTopbar) findViewById(R.id.topbar);
		topbar.setTitle(columnTitle);
		swipeLayout = (SwipeToLoadLayout) findViewById(R.id.swip_to_load);

		swipeLayout.setOnLoadMoreListener(this);
		swipeLayout.setOnRefreshListener(this);
		listView = (ListView) findViewById(R.id.swipe_target);

		topbar.init(activity);

		headView = LayoutInflater.from(this).inflate(R.layout.head_activity_scorealbumlist, null);
		// Hidden until the first response arrives, so an empty header is not shown during the
		// initial load.
		headView.setVisibility(View.GONE);
		initHeadView(headView);
		// The header is added before setAdapter, the order that older ListView versions require.
		listView.addHeaderView(headView);

		listAdapter = new ScoreListBigAdapter(ScoreColumnListActivity.this, contentList, modelId, scoreMode);
		listView.setAdapter(listAdapter);
	}

	private void readIntentExtras()
	{
		modelId = getIntent().getStringExtra("modelid");
		columnTitle = getIntent().getStringExtra("title");
		scoreMode = getIntent().getBooleanExtra("isScore", false);
		pageTag = scoreMode ? "曲谱专栏列表" : "电台列表";
		logCurrentPage(pageTag);
	}


	/**
	 * 启动专栏或电台列表
	 *
	 * @param activity Context
	 * @param modelid  String
	 * @param title    String
	 * @param isScore  boolean
	 */
	public static void start(Context activity, String modelid, String title, boolean isScore)
	{
		Intent intent = new Intent(activity, ScoreColumnListActivity.class);
		intent.putExtra("modelid", modelid);
		intent.putExtra("title", title);
		intent.putExtra("isScore", isScore);
		activity.startActivity(intent);
	}

	@Override
	protected void onCreate(Bundle savedInstanceState)
	{
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_scorelistlist);
		activity = this;
		readIntentExtras();
		initViews();
		// Starts in the refreshing state; loadColumnList itself is reached only through onRefresh
		// and onLoadMore.
		swipeLayout.setRefreshing(true);
	}

	private void loadColumnList()
	{
		// Once the end is reached, further loads only stop the spinners and show the finish toast,
		// without sending a request.
		if (reachedEnd)
		{
			stopRefreshing();
			CommonUtil.showShortToast(activity, getString(R.string.finish));
			return;
		}


		String urlNoPara = scoreMode ?
				ApiUrls.appendUserParams(activity, ApiUrls.zhuanlanUrl()) :
				ApiUrls.appendUserParams(activity, ApiUrls.diantaiUrl());
		// Example: with pageIndex 2 after two successful pages, this requests page=3&num=20.
		String url = urlNoPara + "&page=" + (pageIndex + 1) + "&num=" + 20;
		LogUtils.log("url:" + url);
		requestWithCallback(url, new FileDownloader.DownloadCallback()
		{
			@Override
			public void onResponse(String result) throws Exception
			{
				stopRefreshing();
				ContentlistListBean contentListBean = new Gson().fromJson(result, ContentlistListBean.class);
				// The header becomes visible on any parsed reply, even one that ends the list.
				headView.setVisibility(View.VISIBLE);
				// An empty or missing list marks the end; on page 0 this leaves the previous items
				// and header contents as they were.
				if (contentListBean == null || contentListBean.getLists() == null || contentListBean.getLists().size() <= 0)
				{
					reachedEnd = true;
					return;
				}

				ArrayList<ContentBean> contentBeans = contentListBean.getLists();
				topbar.setDoubleClickListener(new Topbar.OnDoubleListener()
				{
					@Override
					public void onSlipeToTop()
					{
						listView.smoothScrollToPosition(0);
					}
				});

				if (pageIndex == 0)
				{
					// Page 0 replaces the list object itself, which drops the items loaded before
					// a refresh.
					contentList = contentBeans;
					ArrayList<PersonBean> yinyueren = contentListBean.getYinyueren();
					if (yinyueren !=null && yinyueren.size() != 0){
						personView.setVisibility(View.VISIBLE);
						personList = yinyueren;
						personAdapter.notifyDataSetChanged(personList);
					} else {
						personView.setVisibility(View.GONE);
					}

					ArrayList<ContentBean> hot_lists = contentListBean.getHot_lists();
					if (hot_lists != null && hot_lists.size() != 0)
					{
						hotListLayout.setVisibility(View.VISIBLE);

						// Only the first two hot items are kept; a list of two or fewer is passed
						// through unchanged.
						ArrayList<ContentBean> filterList = new ArrayList<>();
						//只显示前2个专辑
						if (hot_lists.size() > 2)
						{
							for (int i = 0; i < 2; i++)
							{
								filterList.add(hot_lists.get(i));
							}
							hot_lists = filterList;
						}
						hotListAdapter.notifyDataSetChanged(hot_lists);
					}
					else
					{
						hotListLayout.setVisibility(View.GONE);
					}
				}
				else
				{
					contentList.addAll(contentBeans);
				}

				// The last visible position is read before the new items are set; for later pages
				// the list then scrolls to one row past it, so position 19 leads to 20.
				int index = listView.getLastVisiblePosition();
				listAdapter.setItems(contentList);
				if(index !=0 && pageIndex != 0){
					listView.smoothScrollToPosition(index+1);
				}
				// Incremented only on a non-empty reply; failures and end replies leave it alone,
				// so a retry asks for the same page.
				pageIndex++;
			}

			@Override
			public void onFailure(Exception e)
			{
				stopRefreshing();
				CommonUtil.showShortToast(activity, "获取" + (scoreMode ? "专栏" : "电台") + "列表数据失败~");
			}
		});
	}

	private void stopRefreshing()
	{
		swipeLayout.setRefreshing(false);
		swipeLayout.setLoadingMore(false);
	}

	@Override
	public void onRefresh()
	{
		// Resetting both fields lets a refresh start again from page 1 even after the end was
		// reached.
		pageIndex = 0;
		reachedEnd = false;
		loadColumnList();
	}

	@Override
	public void onLoadMore()
	{
		loadColumnList();
	}
}

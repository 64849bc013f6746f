/*
 * Shows a member's personal space as a pager of index, dynamic and, for non-common members, works
 * pages, under a header that pins to the top bar while the visible page scrolls. onCreate builds
 * the first two pages. loadSpaceInfo then detaches the optional pages and fetches the space.
 * bindSpaceData reattaches pages according to the forbidden flag and member type, and pushes the
 * data into each fragment and the binding. Pages report scroll and pull-to-refresh through one
 * shared listener, and each received broadcast is forwarded to the pages attached at that moment.
 */
package com.evtetro.dygq.activity;

import android.annotation.SuppressLint;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Build;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.databinding.DataBindingUtil;
import androidx.viewpager.widget.ViewPager;

import com.evtetro.dygq.R;
import com.evtetro.dygq.adapter.index.TabPagerAdapter;
import com.evtetro.dygq.app.ApiUrls;
import com.evtetro.dygq.app.activity.BaseActivity;
import com.evtetro.dygq.app.activity.ImmesionTransActivity;
import com.evtetro.dygq.app.fragment.BaseFragment;
import com.evtetro.dygq.bean.gson.Response;
import com.evtetro.dygq.bean.gson.ResultBean;
import com.evtetro.dygq.bean.gson.ResultV2Bean;
import com.evtetro.dygq.bean.gson.person.PersonBean;
import com.evtetro.dygq.bean.gson.space.SpaceBean;
import com.evtetro.dygq.bean.gson.zhengren.ZhengrenBean;
import com.evtetro.dygq.databinding.SpaceBinding;
import com.evtetro.dygq.fragment.space.DynamicFragment;
import com.evtetro.dygq.fragment.space.IndexFragment;
import com.evtetro.dygq.fragment.space.OpusFragment;
import com.evtetro.dygq.fragment.space.SpaceScrollListener;
import com.evtetro.dygq.request.FollowCollectApi;
import com.evtetro.dygq.share.ShareHelper.ShareBean;
import com.evtetro.dygq.util.CommonUtil;
import com.evtetro.dygq.util.LogUtils;
import com.evtetro.dygq.ui.self.dialog.DoMoreDialog;
import com.evtetro.dygq.ui.self.topbar.BackMoreMusicTopbar;
import com.evtetro.dygq.user.UserDao;
import com.evtetro.dygq.util.okgo.FileDownloader.DownloadCallback;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.List;

public class PersonActivity extends ImmesionTransActivity {

	/**
	 * Self reference used as the Context in callbacks and dialogs; assigned in onCreate before any
	 * other setup runs.
	 */
	PersonActivity activity;
	private SpaceBinding binding;

	// data
	String spaceId;
	/**
	 * Filled only by bindSpaceData, so the open* methods and the more menu need a successful load
	 * first.
	 */
	PersonBean person;
	ZhengrenBean zhengren;

	private IndexFragment indexFragment;
	private DynamicFragment dynamicFragment;
	private OpusFragment opusFragment;

	BackMoreMusicTopbar topbar;
	private ViewPager viewPager;
	private TabPagerAdapter pagerAdapter;
	/**
	 * Pages attached to the adapter, in pager order: the index page is first, the dynamic page
	 * follows only when the space is not forbidden, and the works page comes last when present.
	 */
	private List<BaseFragment> fragments = new ArrayList<>();
	private List<String> titles = new ArrayList<>();
	private int currentIndex = 0;

	/**
	 * Written by both applyFollowState and updateFollowButton; follow() reads it to choose between
	 * removing and adding a follow.
	 */
	boolean isFollowed = false;
	boolean isBusy = false;

	ImageView headerImage;
	/**
	 * Lets onScrollChanged change the header views only when scrolling crosses the threshold, not
	 * on every scroll event.
	 */
	private boolean isTitleShown = false;// header是否显示

	/**
	 * Height the pinned header must clear. It is computed on the first scroll event, because a
	 * view's height is 0 before layout, and it is retried while still 0. getPinnedOffset returns
	 * it to the pages.
	 */
	int topOffset = 0;

	private void readArguments() {
		spaceId = getIntent().getStringExtra("spaceid");
		pageTag = "个人空间";
	}

	@SuppressLint("WrongViewCast")
	private void initViews() {
		topbar = binding.topbar;
		topbar.back(activity);

		headerImage = binding.headerImage;
		// On Lollipop and newer the header image is sized to the status bar height plus the p45
		// dimension.
		if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
			RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
					getStatusBarHeight() + getResources().getDimensionPixelOffset(R.dimen.p45));
			headerImage.setLayoutParams(params);
		}

		// init contentpager
		viewPager = binding.contentPager;
		// With at most three pages, a limit of 3 keeps every page alive whichever page is current.
		viewPager.setOffscreenPageLimit(3);// 设置预加载的页面数量

		// init fragments
		titles.add("首页");
		titles.add("动态");
		indexFragment = IndexFragment.newInstance(spaceId);
		dynamicFragment = DynamicFragment.newInstance(spaceId);
		fragments.add(indexFragment);
		fragments.add(dynamicFragment);

		// Both pages share one listener; onScrollChanged drops events whose sourcePosition is not
		// the visible page.
		indexFragment.setScrollListener(scrollListener);
		dynamicFragment.setScrollListener(scrollListener);

		pagerAdapter = new TabPagerAdapter(getSupportFragmentManager(), titles, fragments);

		viewPager.setAdapter(pagerAdapter);

		viewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
			@Override
			public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

			}

			@Override
			public void onPageSelected(int position) {
				currentIndex = position;
				// Every page is told the new position, not only the visible one.
				notifyPageSelected(position);
			}

			@Override
			public void onPageScrollStateChanged(int state) {

			}
		});
	}

	/**
	 * Launches only when spaceid parses to a positive int and the click is not a rapid repeat. The
	 * context must be a BaseActivity, because it is cast to use the animated start.
	 */
	public static void start(Context context, String spaceid) {
		if (CommonUtil.parseIntSafe(spaceid) > 0 && !CommonUtil.isFastClick()) {
			Intent intent = new Intent(context, PersonActivity.class);
			intent.putExtra("spaceid", spaceid);
			((BaseActivity) context).startActivityWithAnim(intent, R.anim.in_alpha);
		}
	}

	/**
	 * Pushes the server's follow state into the pages; the works page is included only if it
	 * exists. The follow button is left to updateFollowButton.
	 */
	private void applyFollowState(boolean followed) {
		isFollowed = followed;
		indexFragment.setFollowed(followed);
		dynamicFragment.setFollowState(followed);
		if (opusFragment != null) {
			opusFragment.setFollowState(followed);
		}
	}

	/**
	 * Followed shows grey text on the followed background; not followed shows white text on the
	 * follow background.
	 */
	private void updateFollowButton(boolean followed, TextView textView) {
		isFollowed = followed;
		textView.setText(followed ? "已关注" : "+关注");
		textView.setTextColor(followed ? 0xFF999999 : 0xFFFFFFFF);
		textView.setBackgroundResource(followed ? R.drawable.bg_space_followed_btn : R.drawable.bg_space_follow_btn);
	}

	/**
	 * Called both from the pager listener and from selectTab, so the pages and the binding see
	 * every tab change.
	 */
	private void notifyPageSelected(int position) {
		indexFragment.scrollToSection(position);
		dynamicFragment.selectTab(position);
		binding.setFansCount(position);
		if (opusFragment != null) {
			opusFragment.switchTab(position);
		}
	}

	/**
	 * After a failed load, ends the refresh state on each page.
	 */
	private void showLoadError() {
		indexFragment.stopRefresh();
		dynamicFragment.stopRefreshing();
		if (opusFragment != null) {
			opusFragment.stopRefresh();
		}
	}

	/**
	 * Runs after loadSpaceInfo has detached the dynamic and works pages, so each branch here
	 * decides whether they come back. A forbidden value of 1 keeps the dynamic page detached,
	 * shows cancelShield, builds no works page and skips the follow check.
	 */
	private void bindSpaceData(SpaceBean data) {
		if (data.getForbidden() != 1) {
			fragments.add(dynamicFragment);
			pagerAdapter.notifyDataSetChanged();
			binding.cancelShield.setVisibility(View.GONE);
		} else {
			binding.cancelShield.setVisibility(View.VISIBLE);
		}
		person = data.getMember();
		zhengren = data.getZhengren();

		indexFragment.bindSpace(data);
		if (data.getForbidden() != 1) {
			dynamicFragment.bindSpace(data);
		}

		binding.setPersonBean(data.getMember());
		binding.setPersonActivity(activity);

		if (data.getForbidden() == 1 || data.getMember().isCommonUser()) {
			// 屏蔽或普通用户不加载作品
		} else {
			// The works fragment is created once. Later reloads add it back and rebind its data.
			if (opusFragment == null) {
				opusFragment = OpusFragment.newInstance(spaceId);
				fragments.add(opusFragment);
				titles.add("作品");
				pagerAdapter.notifyDataSetChanged();
				opusFragment.setScrollListener(scrollListener);
				binding.setOpusFragment(opusFragment);
				opusFragment.setOpusChangedListener(new OpusFragment.OpusChangedListener() {
					@Override
					public void onTypeChanged(int opusType) {
						// Each works-type change on that page is written into the binding through
						// setFollowingCount.
						binding.setFollowingCount(opusType);
					}
				});
			} else if (!fragments.contains(opusFragment)) {
				fragments.add(opusFragment);
				pagerAdapter.notifyDataSetChanged();
			}
			// Rebinding runs on every qualifying load, whether the page is new or reattached.
			opusFragment.bindSpaceData(data);
		}

		// The listener is replaced on each load and closes over that load's data, so the dialog
		// gets the current forbidden flag.
		topbar.setOnMoreListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				new DoMoreDialog(activity, person.getUsername(),
						new ShareBean(person.getUrl(), person.getAvatar(), person.getUsername() + "的个人空间", ""), "-1",
						data.getForbidden(), new DoMoreDialog.Callback() {
							@Override
							public void onShield(int forbidden) {
								// A flag of 1 means the space is shielded, so the dialog action
								// lifts the shield; any other value applies it. Both paths reload
								// the space on success.
								if (forbidden == 1) {
									unshieldUser();
								} else {
									shieldUser();
								}
							}
						}, null).show();
			}
		});

		// 加载关注状态
		if (data.getForbidden() != 1 && CommonUtil.isValidString(UserDao.getUserId(activity))) {
			// Asked only when a user id is stored.
			FollowCollectApi.checkFollow(activity, spaceId, new DownloadCallback() {
				@Override
				public void onFailure(Exception exception) {
					CommonUtil.showShortToast(activity, "获取关注状态失败~");
				}

				@Override
				public void onResponse(String response) throws Exception {
					// Expects a bracketed list with exactly one flag. "[1]" becomes "1" and marks
					// followed, and "[0]" marks not followed. "[1,0]" splits into two entries and
					// is ignored, as is any text not wrapped in brackets.
					if (CommonUtil.isValidString(response) && response.startsWith("[") && response.endsWith("]")) {
						String listText = response.substring(1, response.length() - 1);
						String[] followFlags = listText.split(",");
						if (followFlags.length == 1) {
							applyFollowState(followFlags[0].equals("1"));
						}
					}
				}
			});
		}
	}

	/**
	 * Shared by every page: it decides when the header pins, gives the pages the pinned offset,
	 * and turns a pull-to-refresh on any page into a full reload.
	 */
	private SpaceScrollListener scrollListener = new SpaceScrollListener() {
		@Override
		public boolean isHeaderPinned() {
			return isTitleShown;
		}

		@Override
		public void onScrollChanged(int scrollY, int headerFullHeight, int sourcePosition) {
			if (sourcePosition != viewPager.getCurrentItem()) {
				return;
			}

			// Below Lollipop the status bar height is added to the top bar height; on newer
			// versions only the top bar height is used.
			if (topOffset == 0) {
				if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
					topOffset = topbar.getHeight();
				} else {
					topOffset = topbar.getHeight() + getStatusBarHeight();
				}
			}
			// With topOffset 150 and headerFullHeight 600, a scrollY of 450 gives 600 and pins the
			// header, while 449 gives 599 and leaves it unpinned.
			int compareY = scrollY + topOffset;

			if (compareY >= headerFullHeight) {
				if (!isTitleShown) {
					topbar.setTitle(person != null ? person.getUsername() : "");
					headerImage.setVisibility(View.VISIBLE);
					binding.navBar.setVisibility(View.VISIBLE);
					// Position 2 is the works page, the only page with its own nav row and end
					// line.
					if (sourcePosition == 2) {
						binding.opusNavBar.setVisibility(View.VISIBLE);
						binding.opusNavEndLine.setVisibility(View.VISIBLE);
					}
					isTitleShown = true;
				}
			} else {
				if (isTitleShown) {
					headerImage.setVisibility(View.GONE);
					topbar.setTitle("");
					// The works rows are hidden on unpin whatever page triggers it, since page 2
					// may have shown them earlier.
					binding.opusNavBar.setVisibility(View.GONE);
					binding.opusNavEndLine.setVisibility(View.GONE);
					binding.navBar.setVisibility(View.GONE);
					isTitleShown = false;
				}
			}
		}

		@Override
		public int getPinnedOffset() {
			return topOffset;
		}

		@Override
		public void onRefresh() {
			loadSpaceInfo();
		}
	};

	/**
	 * Registered in onCreate and unregistered in onDestroy. ADD_FOLLOW and DELETE_FOLLOW are also
	 * what follow() sends, so this activity's own pages hear those changes.
	 */
	private void registerActionReceiver() {
		IntentFilter intentFilter = new IntentFilter();
		intentFilter.addAction("ADD_FOLLOW"); // 关注
		intentFilter.addAction("DELETE_FOLLOW"); // 取消关注
		intentFilter.addAction("DELETE_DYNAMIC");
		intentFilter.addAction("playing");
		intentFilter.addAction("paused");
		intentFilter.addAction("DYNAMIC_ZAN");// 点赞
		intentFilter.addAction("PAY_SUCCESS");
		intentFilter.addAction("REFRESH_PRODUCT");
		intentFilter.addAction("ACTION_EXCHANGE_SUCCESS");
		intentFilter.addAction("ADD_COMMENT");

		intentFilter.addAction("LOGOFF");
		registerReceiver(updateReceiver, intentFilter);
	}

	/**
	 * 广播接收
	 */
	public BroadcastReceiver updateReceiver = new BroadcastReceiver() {
		@Override
		public void onReceive(Context context, Intent intent) {
			// Only pages attached at this moment receive the intent, so a page detached during a
			// reload misses it.
			for (BaseFragment fragment : fragments) {
				fragment.handleIntent(intent);
			}
		}
	};

	/**
	 * Also run by onRefresh and after shield changes. Detaching the optional pages first means a
	 * shielded result leaves only the index page. Before the works page exists, removing the null
	 * reference matches nothing.
	 */
	public void loadSpaceInfo() {
		String url = ApiUrls.spaceIndexUrl(spaceId);
		url = ApiUrls.appendUserParams(activity, url);
		LogUtils.log("url:" + url);

		fragments.remove(dynamicFragment);
		fragments.remove(opusFragment);
		pagerAdapter.notifyDataSetChanged();

		requestWithCallback(url, new DownloadCallback() {

			@Override
			public void onFailure(Exception e) {
				showLoadError();
				CommonUtil.showShortToast(activity, "获取空间信息失败~");
			}

			@Override
			public void onResponse(String json) throws Exception {
				// TypeToken keeps the generic SpaceBean argument, which a plain class literal
				// would lose to erasure.
				Type type = new TypeToken<Response<SpaceBean>>() {
				}.getType();
				Gson gson = new Gson();
				Response<SpaceBean> result = gson.fromJson(json, type);
				// Success needs a parsed body, error code 0 and non-null data. Otherwise only a
				// toast shows and the optional pages stay detached.
				if (result != null && result.getError() == 0 && result.getData() != null) {
					SpaceBean spaceBean = result.getData();
					bindSpaceData(spaceBean);
				} else
					CommonUtil.showShortToast(activity, "加载空间数据失败");
			}
		});
	}

	public void openHisActivity(int index) {
		// Needs a completed load, since person stays null until bindSpaceData runs.
		HisActivity.start(activity, spaceId, person.getAvatar(), person.getUsername(), index);
	}

	public void openFans() {
		FansFollowActivity.start(activity, true, person.getUsername(), person.getUid());
	}

	public void openFollows() {
		FansFollowActivity.start(activity, false, person.getUsername(), person.getUid());
	}

	public void openZhengren() {
		// zhengren comes from the same load and must be non-null here.
		ZhengrenActivity.start(activity, zhengren.getId());
	}

	/* 选中tab */
	public void selectTab(int tag) {
		// Reselecting the current index does nothing. Otherwise the pages are updated first, then
		// the pager moves without animation.
		if (currentIndex != tag) {
			currentIndex = tag;
			notifyPageSelected(currentIndex);
			viewPager.setCurrentItem(currentIndex, false);
		}
	}

	public void shieldUser() {
		// Shields the space owner by sending spaceId as forbidden_uid with forbidden=1;
		// unshieldUser sends forbidden=0.
		String url = ApiUrls.setBlacknameUrl() + "&forbidden_uid=" + spaceId + "&forbidden=1";
		requestWithCallback(ApiUrls.appendUserParams(activity, url), new DownloadCallback() {

			@Override
			public void onResponse(String response) throws Exception {
				ResultV2Bean result = new Gson().fromJson(response, ResultV2Bean.class);
				if (result.getError() == 0) {
					CommonUtil.showShortToast(activity, "已屏蔽");
					// Reloading lets bindSpaceData detach the dynamic page and show cancelShield
					// for the new state.
					loadSpaceInfo();
				} else
					CommonUtil.showShortToast(activity, result.getMsg());
			}

			@Override
			public void onFailure(Exception exception) {
				CommonUtil.showShortToast(activity, "请求服务器失败");
			}
		});
	}

	public void showOpusItem(int opusType) {
		// Until a load has built the works page this does nothing; after that it jumps to page 2
		// and applies the type.
		if (opusFragment != null) {
			selectTab(2);
			opusFragment.setOpusType(opusType);
		}
	}

	public void follow(View view) {
		final TextView textView = (TextView) view;
		// A stored user id is taken as logged in; without one the login screen opens instead.
		if (CommonUtil.isValidString(UserDao.getUserId(activity))) {
			// The button stays unclickable until either callback runs, so repeated taps cannot
			// send a second request.
			textView.setClickable(false);
			if (isFollowed) {
				FollowCollectApi.confirmRemoveFollow(activity, person.getUid(), new DownloadCallback() {

					@Override
					public void onFailure(Exception e) {
						textView.setClickable(true);
						// A failure whose message contains the cancle string shows no toast; any
						// other failure does.
						if (e.getMessage() != null && e.getMessage().contains(activity.getResources().getString(R.string.cancle)))
							;
						else
							CommonUtil.showShortToast(activity, "取消关注失败~");
					}

					@Override
					public void onResponse(String response) throws Exception {
						textView.setClickable(true);
						ResultBean result = new Gson().fromJson(response, ResultBean.class);
						// A non-empty fans field marks success. The broadcast goes out before the
						// button flips to not followed.
						if (result != null && CommonUtil.isValidString(result.getFans())) {
							Intent intent = new Intent("DELETE_FOLLOW");
							intent.putExtra("uid", person.getUid());
							sendBroadcast(intent);

							updateFollowButton(false, textView);
						} else if (result != null && CommonUtil.isValidString(result.getMsg())) {
							CommonUtil.showShortToast(activity, result.getMsg());
						}
					}
				});
			} else {
				FollowCollectApi.addFollow(activity, person.getUid(), new DownloadCallback() {

					@Override
					public void onFailure(Exception e) {
						textView.setClickable(true);
						CommonUtil.showShortToast(activity, "关注失败~");
					}

					@Override
					public void onResponse(String response) throws Exception {
						textView.setClickable(true);
						ResultBean result = new Gson().fromJson(response, ResultBean.class);
						if (result != null && CommonUtil.isValidString(result.getFans())) {
							Intent intent = new Intent("ADD_FOLLOW");
							intent.putExtra("uid", person.getUid());
							sendBroadcast(intent);
							updateFollowButton(true, textView);
						} else if (result != null && CommonUtil.isValidString(result.getMsg())) {
							CommonUtil.showShortToast(activity, result.getMsg());
						}
					}
				});
			}
		} else {
			LoginActivityV1.start(activity);
		}
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		activity = this;
		// The binding must exist before initViews, and readArguments must run before it because
		// the pages are created with spaceId.
		binding = DataBindingUtil.setContentView(this, R.layout.activity_space);
		readArguments();
		initViews();
		loadSpaceInfo();

		registerActionReceiver();
	}

	@Override
	protected void onDestroy() {
		super.onDestroy();
		// unregisterReceiver throws if the receiver is not registered; any exception here is
		// swallowed.
		try {
			unregisterReceiver(updateReceiver);
		} catch (Exception e) {
		}
	}

	@Override
	public void onResume() {
		super.onResume();
	}

	public void unshieldUser() {
		// Same request as shieldUser but with forbidden=0; on success the reload reattaches the
		// pages.
		String url = ApiUrls.setBlacknameUrl() + "&forbidden_uid=" + spaceId + "&forbidden=0";
		requestWithCallback(ApiUrls.appendUserParams(activity, url), new DownloadCallback() {

			@Override
			public void onResponse(String response) throws Exception {
				ResultV2Bean result = new Gson().fromJson(response, ResultV2Bean.class);
				if (result.getError() == 0) {
					CommonUtil.showShortToast(activity, "已解除");
					loadSpaceInfo();
				} else
					CommonUtil.showShortToast(activity, result.getMsg());
			}

			@Override
			public void onFailure(Exception exception) {
				CommonUtil.showShortToast(activity, "请求服务器失败");
			}
		});
	}

}

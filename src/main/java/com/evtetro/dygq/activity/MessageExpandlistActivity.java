/*
 * Lists the messages of one category, named by the "action2" extra, with swipe-to-delete,
 * clear-all and tap-to-route. The list is fetched only through onRefresh, which first sends read
 * marks for rows still at status "1" through markMessagesRead and then calls loadMessages. onPause
 * sends the same marks without reloading. The field messages is what row positions index into, so
 * each change to it is followed by setMessages or a reload.
 */
package com.evtetro.dygq.activity;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.view.View;
import android.view.View.OnClickListener;
import android.widget.AdapterView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.baoyz.swipemenulistview.SwipeMenu;
import com.evtetro.dygq.R;
import com.evtetro.dygq.adapter.message.MessageAdapter;
import com.evtetro.dygq.app.ApiUrls;
import com.evtetro.dygq.app.activity.ImmesionThemeActivity;
import com.evtetro.dygq.bean.gson.ResultBean;
import com.evtetro.dygq.bean.gson.message.MessageBean;
import com.evtetro.dygq.bean.gson.message.MessageListBean;
import com.evtetro.dygq.util.CommonUtil;
import com.evtetro.dygq.util.LogUtils;
import com.evtetro.dygq.message.MessageApi;
import com.evtetro.dygq.message.MessageRouter;
import com.evtetro.dygq.ui.ScrollMenuSliderView;
import com.evtetro.dygq.ui.message.AskTextdesDialog;
import com.evtetro.dygq.ui.message.AskTextdesDialog.OnActionListener;
import com.evtetro.dygq.util.okgo.FileDownloader.DownloadCallback;
import com.google.gson.Gson;

import java.util.ArrayList;

/**
 * 展开消息列表
 */
public class MessageExpandlistActivity extends ImmesionThemeActivity{

	/**
	 * Holds this activity for the anonymous callbacks; it is set at the start of onCreate, before
	 * initViews builds the listeners and adapter that use it.
	 */
	private MessageExpandlistActivity activity;

	private View backView, clearAllView;
	private TextView titleView;

	private String actionType, title;

	private ScrollMenuSliderView messageList;

	private ArrayList<MessageBean> messages;

	private MessageAdapter messageAdapter;

	/**
	 * Set whenever a non-empty list loads and cleared only after the server accepts the read
	 * marks; while it is false, markMessagesRead sends nothing.
	 */
	private boolean hasUnread = false;

	@SuppressLint("WrongViewCast")
	private void initViews() {
		// From Lollipop on, the top bar keeps its p44 height but is pushed down by the status bar
		// height.
		if(Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP){
			View toplayout = findViewById(R.id.toplayout);
			RelativeLayout.LayoutParams lp = new RelativeLayout.LayoutParams(
					RelativeLayout.LayoutParams.MATCH_PARENT,
					getResources().getDimensionPixelOffset(R.dimen.p44));
			lp.setMargins(0, getStatusBarHeight(), 0, 0);
			toplayout.setLayoutParams(lp);
		}

		backView = findViewById(R.id.back);
		backView.setOnClickListener(new OnClickListener() {
			public void onClick(View v) {
				finish();
			}
		});

		titleView = (TextView) findViewById(R.id.title);
		titleView.setText(title);

		clearAllView = findViewById(R.id.clearall);
		clearAllView.setOnClickListener(new OnClickListener() {
			public void onClick(View v) {
				// Taps that isFastClickById flags as repeats are dropped before a dialog opens.
				if(CommonUtil.isFastClickById(v.getId()))
					return;

				String content1,content2;
				content1="确定清空当前消息吗？";
				content2="消息清空将无法恢复";
				new AskTextdesDialog(activity, content1,content2,new OnActionListener() {
					public void onSure() {
						// Clears the whole category by passing null ids with actionType; success
						// means an error field of "0".
						MessageApi.setAllReaded(activity, null, actionType, new DownloadCallback() {

									@Override
									public void onResponse(String result) throws Exception {
										LogUtils.log("result:" + result);

										ResultBean bean = new Gson().fromJson(result, ResultBean.class);
										if(bean != null && bean.getError() != null && bean.getError().equals("0")) {
											Intent intent = new Intent("SET_ALL_DELETE");
											// Listeners learn which group was cleared: "buy" and
											// "coupon" send type "2", and any other category,
											// including a null one, sends "1".
											if("buy".equals(actionType) || "coupon".equals(actionType)) {
												intent.putExtra("type", "2");
											} else {
												intent.putExtra("type", "1");
											}
											sendBroadcast(intent);

											// Emptying messages before onRefresh makes
											// markMessagesRead skip the read request and go
											// straight to loadMessages.
											messages = new ArrayList<>();
											onRefresh();

										} else {
											if(bean != null && CommonUtil.isValidString(bean.getMsg())) {
												CommonUtil.showShortToast(activity, "清空消息失败：" + bean.getMsg());
											} else {
												CommonUtil.showShortToast(activity, "清空消息失败！");
											}
										}
									}

									@Override
									public void onFailure(Exception e) {
										CommonUtil.showShortToast(activity, "清空消息失败！");
									}
								});
					}
				}).show();

			}
		});

		messageList = findViewById(R.id.scroll_menu_slider);
		messageList.setOnActionListener(new ScrollMenuSliderView.OnMenuActionListener() {
			@Override
			public boolean onMenuItemClick(final int position, SwipeMenu menu, int index) {
				// position indexes messages, and the captured value is reused in the callback to
				// remove the same row. Rows without a valid message id are not deleted.
				MessageBean bean = messages.get(position);
				if(CommonUtil.isValidString(bean.getMessageid())) {
					MessageApi.deleteMessages(activity, bean.getMessageid(), new DownloadCallback() {

								@Override
								public void onResponse(String result) throws Exception {
									LogUtils.log("删除消息结果：" + result);

									ResultBean bean = new Gson().fromJson(result, ResultBean.class);
									if(bean != null && CommonUtil.isValidString(bean.getError()) && bean.getError().equals("0")) {
										// Removing the row locally keeps messages in step with the
										// server; onRefresh then marks any remaining unread rows
										// and reloads.
										messages.remove(position);
										onRefresh();

									} else {
										if(bean != null && CommonUtil.isValidString(bean.getMsg())) {
											CommonUtil.showShortToast(activity, "删除消息失败：" + bean.getMsg());
										} else {
											CommonUtil.showShortToast(activity, "删除消息失败!");
										}

									}
								}

								@Override
								public void onFailure(Exception e) {
									CommonUtil.showShortToast(activity, "删除消息失败:" + e.getMessage());
								}
							});
				}
				return false;
			}

			@Override
			public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
				MessageBean bean = messages.get(position);
				if(CommonUtil.isValidString(bean.getMessageid())){
					// For "approval" and "pointlevel" the route comes from action2; every other
					// message routes by action, and both pass the message content. Rows without a
					// valid id are not routed.
					if("approval".equals(bean.getAction2())||"pointlevel".equals(bean.getAction2()) ){
						MessageRouter.route(activity,bean.getAction2(),bean.getContent());
					}else{
						MessageRouter.route(activity,bean.getAction(),bean.getContent());
					}

				}
			}

			@Override
			public void onLoadMore() {

			}

			@Override
			public void onRefresh() {
				MessageExpandlistActivity.this.onRefresh();
			}
		});
		messageAdapter = new MessageAdapter(activity, null, actionType);
		messageList.setAdapter(messageAdapter);

		// loadMessages is reached only through onRefresh, so the list stays empty until the view
		// reports a refresh. Load-more is off because the request carries no paging and the whole
		// category comes back in one response.
		messageList.setRefreshing(true);
		messageList.setLoadMoreEnabled(false);
	}

	public static void start(Context context, String action2, String title) {
		Intent intent = new Intent(context, MessageExpandlistActivity.class);
		intent.putExtra("action2", action2);
		intent.putExtra("title", title);
		context.startActivity(intent);
	}

	private void loadMessages() {
		String url = ApiUrls.appendUserParams(activity, ApiUrls.messageListsExpandUrl());
		url = url + "&action=" + actionType;
		LogUtils.log("url:" + url);

		requestWithCallback(url, new DownloadCallback() {

			@Override
			public void onResponse(String result) throws Exception {
				// The refresh indicator stops before parsing, so it ends on both the empty and the
				// filled outcome.
				messageList.finishRefresh();

				MessageListBean bean = new Gson().fromJson(result, MessageListBean.class);
				// A null body, null data or zero rows all count as empty. messages then becomes
				// null, which markMessagesRead treats as nothing to mark.
				if(bean == null || bean.getData() == null || bean.getData().size() <= 0) {
					showNoContentView();
					messages = null;
					messageList.setMessages(messages);
					clearAllView.setVisibility(View.GONE);
				} else {
					clearAllView.setVisibility(View.VISIBLE);
					hideNoContentView();
					// Assumed true for any non-empty list; markMessagesRead still sends only ids
					// whose status is "1".
					hasUnread = true;
					messages = bean.getData();
					messageList.setMessages(messages);
				}
			}

			@Override
			public void onFailure(Exception e) {
				CommonUtil.showShortToast(activity, "获取" + title + "消息列表失败！");
				LogUtils.log("e:" + e.getMessage());
				messageList.finishRefresh();
			}
		});
	}

	/**
	 * With reloadAfter false (from onRefresh), the list is reloaded on every path, after the read
	 * request answers or fails. With true (from onPause), nothing is reloaded. No request is sent
	 * when the last visible position is -1, when hasUnread is false, or when messages is null or
	 * empty.
	 */
	private void markMessagesRead(final boolean reloadAfter) {
		if(messageList.getLastVisiblePosition() == -1 || !hasUnread
				|| messages == null || messages.size() <= 0){
			if(!reloadAfter){
				loadMessages();
			}
			return;
		}

		String ids = "";
		for(MessageBean bean : messages) {
			// Example: ids 7, 8, 9 with statuses "1", "2", "1" build "7,9,", which becomes "7,9"
			// once the trailing comma is cut below. Statuses switch to "2" locally before the
			// server answers.
			if("1".equals(bean.getStatus())) {
				ids = ids + bean.getMessageid() + ",";
				bean.setStatus("2");
			}
		}
		if(ids.length() > 0 && ids.charAt(ids.length() - 1) == ',')
			ids = ids.substring(0, ids.length() - 1);

		// If no row had status "1", ids stays empty and the request is skipped, but a reload still
		// follows when reloadAfter is false.
		if(CommonUtil.isValidString(ids)) {
			final String latestIds = ids;
			LogUtils.log("MessageUtil.setReaded ids:" + ids);
			MessageApi.setReaded(activity, ids, new DownloadCallback() {

						@Override
						public void onResponse(String result) throws Exception {
							ResultBean bean = new Gson().fromJson(result, ResultBean.class);
							if(bean != null && CommonUtil.isValidString(bean.getError()) && bean.getError().equals("0")) {
								hasUnread = false;
								LogUtils.log("标记已读成功：" + latestIds);
								// Redraws the rows so the statuses already switched to "2" show as
								// read.
								messageAdapter.notifyDataSetChanged();
								
							} else {
								if(bean != null && CommonUtil.isValidString(bean.getMsg())) {
									LogUtils.log("标记已读失败:" + bean.getMsg());
								} else {
									LogUtils.log("标记已读失败！");
								}

							}

							if(!reloadAfter){
								loadMessages();
							}
						}

						@Override
						public void onFailure(Exception e) {
							LogUtils.log("标记已读失败：" + e.getMessage());

							if(!reloadAfter){
								loadMessages();
							}
						}
					});

		} else {
			if(!reloadAfter){
				loadMessages();
			}
		}
	}

	private void readIntentExtras(){
		actionType = getIntent().getStringExtra("action2");
		title = getIntent().getStringExtra("title");
	}
	
	/**
	 * readIntentExtras must run before initViews, because the title view and the adapter read
	 * title and actionType.
	 */
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		activity = this;
		setContentView(R.layout.activity_message_expandlist);

		readIntentExtras();
		initViews();
		
		pageTag="展开消息列表";
		logCurrentPage("展开消息列表");
	}

	protected void onPause() {
		super.onPause();
		// Sends read marks for unread rows when the screen goes to the background, without
		// reloading the list.
		markMessagesRead(true);
	}

	/**
	 * Also called after clear-all and after a delete; markMessagesRead(false) always ends in
	 * loadMessages.
	 */
	public void onRefresh() {
		markMessagesRead(false);
	}
}

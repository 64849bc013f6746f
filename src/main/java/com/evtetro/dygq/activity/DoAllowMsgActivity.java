/*
 * Lets the user open or close a live room's discussion, shown over the screen with a bottom
 * animation. A choice can start up to three async jobs: a server state update, a group text sent
 * by IM or TIC, and a batch mute or unmute request for members. Each job has a busy flag;
 * switchAllowMsg and finish refuse to act while any is set. Each callback clears its own flag and
 * calls finishIfDone, which closes the screen once all three are clear. Touches above the bottom
 * buttons dismiss it.
 */
package com.evtetro.dygq.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.MotionEvent;
import android.view.View;
import android.view.WindowManager;
import android.widget.TextView;

import com.evtetro.dygq.R;
import com.evtetro.dygq.app.ApiUrls;
import com.evtetro.dygq.app.activity.BaseActivity;
import com.evtetro.dygq.app.activity.ImmesionTransActivity;
import com.evtetro.dygq.bean.gson.ResultBean;
import com.evtetro.dygq.bean.gson.live.group.GroupMemberBean;
import com.evtetro.dygq.bean.gson.person.PersonBean;
import com.evtetro.dygq.module.live.LiveMessageSender;
import com.evtetro.dygq.module.live.LiveMessageSender.SendCallback;
import com.evtetro.dygq.util.CommonUtil;
import com.evtetro.dygq.util.DisplayUtils;
import com.evtetro.dygq.util.LogUtils;
import com.evtetro.dygq.user.UserDao;
import com.evtetro.dygq.util.okgo.FileDownloader.DownloadCallback;
import com.google.gson.Gson;
import com.lzy.okgo.cache.CacheMode;

import java.util.ArrayList;
import java.util.LinkedHashMap;

public class DoAllowMsgActivity extends ImmesionTransActivity {
	DoAllowMsgActivity activity;

	TextView openView, closeView;
	View cancelView;
	String roomId;
	ArrayList<GroupMemberBean> userList = new ArrayList<>();
	/**
	 * Current discussion state; true means open.
	 */
	boolean allowMsg = true;
	String event, adminId, teacherId;
	/**
	 * One busy flag per async job; finish and switchAllowMsg check all three.
	 */
	boolean sendingEvent, updatingServer, updatingShutup;

	public static void start(BaseActivity activity, String event, String roomid,
			String adminId, String teacherId, boolean isAllowmsg,
			ArrayList<GroupMemberBean> userlist) {
		Intent intent = new Intent(activity, DoAllowMsgActivity.class);
		intent.putExtra("event", event);
		intent.putExtra("roomid", roomid);
		intent.putExtra("isAllowmsg", isAllowmsg);
		intent.putExtra("userlist", userlist);
		intent.putExtra("adminid", adminId);
		intent.putExtra("teacherid", teacherId);
		activity.startActivityWithAnim(intent, R.anim.in_from_bottom);
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		this.setWindowFeature(1);
		getWindow().getDecorView().setSystemUiVisibility(
				View.SYSTEM_UI_FLAG_FULLSCREEN);
		getWindow().addFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN);
		getWindow().addFlags(
				WindowManager.LayoutParams.FLAG_TURN_SCREEN_ON);
		getWindow().addFlags(
				WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
		// FLAG_SECURE keeps this window out of screenshots and non-secure displays.
		getWindow().addFlags(
				WindowManager.LayoutParams.FLAG_SECURE);

		activity = this;
		setContentView(R.layout.dialog_do_allowmsg);

		readIntentExtras();
		initViews();
		pageTag = "开启关闭讨论区";
		logCurrentPage(pageTag);
	}

	@Override
	public boolean onTouchEvent(MotionEvent event) {
		int action = event.getAction();
		float y = event.getY();// 点击的坐标
		int[] size = DisplayUtils.getScreenSize(activity);
		// ry is the screen height minus three p50 rows and two p05 gaps; with a 1920 px screen,
		// p50 = 150 and p05 = 15, ry = 1440, so a press at y = 1000 closes the screen.
		int ry = size[1]
				- (this.getResources().getDimensionPixelOffset(R.dimen.p50) * 3 + this.getResources()
						.getDimensionPixelOffset(R.dimen.p05) * 2);
		if (action == MotionEvent.ACTION_DOWN) {
			if (y < ry) {
				finish();
				return true;
			}
		}
		return super.onTouchEvent(event);
	}

	public void readIntentExtras() {
		event = getIntent().getStringExtra("event");
		roomId = getIntent().getStringExtra("roomid");
		adminId = getIntent().getStringExtra("adminid");
		teacherId = getIntent().getStringExtra("teacherid");
		userList = (ArrayList<GroupMemberBean>) getIntent().getSerializableExtra(
				"userlist");
		// Defaults to open when the extra is absent.
		allowMsg = getIntent().getBooleanExtra("isAllowmsg", true);
	}

	private void initViews() {
		openView = (TextView) findViewById(R.id.open);
		closeView = (TextView) findViewById(R.id.close);
		// Marks the option that matches the current state.
		openView.setSelected(allowMsg);
		closeView.setSelected(!allowMsg);
		openView.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				switchAllowMsg(true);
			}
		});
		closeView.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				switchAllowMsg(false);
			}
		});
		cancelView = findViewById(R.id.cancle);
		cancelView.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				DoAllowMsgActivity.this.finish();
			}
		});
	}

	private void switchAllowMsg(boolean toallowmsg) {
		// Blocks a new change while an earlier one is still running.
		if (updatingShutup || updatingServer || sendingEvent) {
			CommonUtil.showShortToast(activity, "讨论区设置修改中，请稍等~");
			return;
		}
		// Choosing the current state: if closed, the status message and mutes are sent again
		// without a server update; if open, the screen just closes.
		if (toallowmsg == allowMsg) {
			if(!allowMsg){
				sendAllowStatus();
				applyShutupToMembers();
				return;
			}
			finish();
			return;
		}
		// The state is updated first because all three jobs read allowMsg.
		allowMsg = toallowmsg;
		updateAllowOnServer();
		sendAllowStatus();
		applyShutupToMembers();
	}

	@Override
	public void finish() {
		// Closing is refused while any job runs, which also holds back finishIfDone until the last
		// callback.
		if (updatingShutup || updatingServer || sendingEvent) {
			CommonUtil.showShortToast(activity, "正在设置，请稍等~");
			return;
		}
		super.finishWithAnim(R.anim.out_from_bottom);
	}

	private void sendAllowStatus() {
		sendingEvent = true;
		// The text sent to the group carries the new state.
		String action = this.allowMsg ? "ALLOWMSG_STATUS_YES" : "ALLOWMSG_STATUS_NO";

		// "EVENT_IM" sends to the room id by IM; any other event goes through TIC.
		if (event.equals("EVENT_IM")) {
			LiveMessageSender.sendGroupTextByIM(roomId, action, imCallback);
		} else {
			LiveMessageSender.sendGroupTextByTIC(activity, action, imCallback);
		}
	}

	private void updateAllowOnServer() {
		String url = ApiUrls.liveAllowMessageUrl();
		url = ApiUrls.appendUserParams(activity, url);
		// state is "1" for open and "0" for closed.
		url += "&id=" + roomId + "&state=" + (this.allowMsg ? "1" : "0");
		updatingServer = true;
		requestWithCallback(url, new DownloadCallback() {

			@Override
			public void onFailure(Exception e) {
				super.onFailure(e);
				updatingServer = false;
				finishIfDone();
			}

			@Override
			public void onResponse(String json) throws Exception {
				super.onResponse(json);
				updatingServer = false;
				finishIfDone();
				LogUtils.log("dy", "updateAllowServer:" + json);

				Gson gson = new Gson();
				ResultBean resultBean = gson.fromJson(json,
						ResultBean.class);
				// An error other than "0" shows the server's message when it has one.
				if (resultBean != null
						&& !"0".equals(resultBean.getError())) {
					if (resultBean.getMsg() != null) {
						CommonUtil.showShortToast(activity,
								resultBean.getMsg());
					}
				}
			}
		});
	}

	/**
	 * 除了管理员和老师，其他成员全体禁言或解除禁言
	 */
	private void applyShutupToMembers() {
		String uids = "";
		// target true means members are to be muted.
		boolean target = !allowMsg;
		// "999999" seconds for a mute and "0" to lift it.
		String second = target ? "999999" : "0";
		for (GroupMemberBean bean : userList) {
			PersonBean userbean = bean.getUser();
			if (userbean == null) {
				continue;
			}
			// Members whose speech flag already matches the target are skipped.
			boolean mutual = (CommonUtil.isValidString(userbean.getSpeech()) && userbean
					.getSpeech().equals("1"));
			if (target == mutual) {
				continue;
			}
			if (target) {
				// When muting, the admin and the teacher are never included.
				if (adminId.equals(userbean.getUid())
						|| teacherId.equals(userbean.getUid())) {
					continue;
				}
				uids += userbean.getUid() + ",";
			} else {
				// When unmuting, only members whose flag is "1" are included.
				if ("1".equals(bean.getFlag())) {
					uids += userbean.getUid() + ",";
				}
			}
		}
		// With no member to change, no request is made and updatingShutup stays false, so
		// completion depends only on the other two jobs.
		if (!CommonUtil.isValidString(uids)) {
			return;
		}
		// Drops the trailing comma, so "a,b," becomes "a,b".
		if (uids.charAt(uids.length() - 1) == ',') {
			uids = uids.substring(0, uids.length() - 1);
		}
		// Set only once a request is really sent.
		updatingShutup = true;
		String url = ApiUrls.liveShutupFlagUrl() + "&second=" + second
				+ "&id=" + roomId + "&auth=" + UserDao.getAuthToken(activity);
		LogUtils.log("url :" + url);
		LinkedHashMap<String, String> params = new LinkedHashMap<>();
		// The uid list goes as a request parameter, not in the URL.
		params.put("uid", uids);
		requestWithCacheMode(url, new DownloadCallback() {

			@Override
			public void onFailure(Exception e) {
				super.onFailure(e);
				updatingShutup = false;
				finishIfDone();
			}

			@Override
			public void onResponse(String json) throws Exception {
				super.onResponse(json);
				updatingShutup = false;
				finishIfDone();
				LogUtils.log("dy", "allowmsgToShutup:" + json);
			}
		}, params, CacheMode.NO_CACHE);
	}

	/**
	 * Closes with a done message only after all three jobs have reported back.
	 */
	private void finishIfDone() {
		if (updatingShutup || updatingServer || sendingEvent) {
			return;
		}
		CommonUtil.showShortToast(activity, "设置完成");
		finish();
	}

	/**
	 * On success it broadcasts the sent text as "SEND_LOCAL_MSG" so local listeners can apply it;
	 * both paths clear sendingEvent.
	 */
	private SendCallback imCallback = new SendCallback() {
		@Override
		public void onSuccess(String data) {
			sendingEvent = false;
			Intent intent = new Intent("SEND_LOCAL_MSG");
			intent.putExtra("action", data);
			activity.sendBroadcast(intent);
			finishIfDone();
			LogUtils.log("dy", "data:" + data);
		}

		@Override
		public void onFaile(int errorcode, String errormsg) {
			sendingEvent = false;
			finishIfDone();
			LogUtils.log("dy", "errorcode:" + errorcode + "=========errormsg:"
					+ errormsg);
		}
	};
}

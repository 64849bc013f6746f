/*
 * A centered dialog that shows a teacher's avatar, name, VIP badge and live, column and program
 * counts, with a follow toggle and a way to open the teacher's profile page. showTeacher stores
 * the teacher, the follow state and the class name, then shows the dialog; onCreate runs initView
 * on the first show, and initView reads those fields to fill the views. Follow clicks call
 * FollowCollectApi to add or remove the follow. On a reply with a non-empty fans field, the dialog
 * broadcasts ADD_FOLLOW or DELETE_FOLLOW with the uid, flips followed, redraws the button and
 * reports the new state through FollowCallback. Tapping the space area asks for confirmation, then
 * opens the profile and leaves the current live class according to the activity's type.
 */
package com.evtetro.dygq.module.live;

import android.content.Intent;
import android.os.Bundle;
import android.view.Gravity;
import android.view.View;
import android.view.WindowManager;
import android.widget.TextView;

import com.evtetro.dygq.R;
import com.evtetro.dygq.activity.LiveClassActivity;
import com.evtetro.dygq.activity.PersonActivity;
import com.evtetro.dygq.app.activity.BaseActivity;
import com.evtetro.dygq.bean.gson.ResultBean;
import com.evtetro.dygq.bean.gson.person.PersonBean;
import com.evtetro.dygq.util.CommonUtil;
import com.evtetro.dygq.util.LogUtils;
import com.evtetro.dygq.module.live.pushlive.LivePushClassActivity;
import com.evtetro.dygq.request.FollowCollectApi;
import com.evtetro.dygq.ui.AskBalanceDialog;
import com.evtetro.dygq.ui.self.VipView_New;
import com.evtetro.dygq.ui.self.dialog.BaseAlertDialog;
import com.evtetro.dygq.util.imageloader.ImageLoader;
import com.evtetro.dygq.util.okgo.FileDownloader;
import com.google.gson.Gson;

import de.hdodenhof.circleimageview.CircleImageView;

public class TeacherInfoDialog extends BaseAlertDialog {
	/**
	 * 关注、关注回调
	 */
	public interface FollowCallback {
		public void onFollow(boolean isCollect);
	}

	private TextView followButton;
	private View closeView;
	private CircleImageView avatarView;
	private VipView_New vipView;
	private TextView nameView;
	private TextView liveCountView;
	private TextView columnCountView;
	private TextView programCountView;
	private View spaceLayout;
	private PersonBean teacher;
	AskBalanceDialog confirmDialog;
	private BaseActivity activity;
	private FollowCallback callBack;
	private String className;
	private boolean followed;

	public TeacherInfoDialog(BaseActivity context, FollowCallback callBack) {
		super(context, R.style.edit_dialog);
		this.activity = context;
		this.callBack = callBack;
	}


	private View.OnClickListener followClickListener = new View.OnClickListener() {

		@Override
		public void onClick(View v) {
			// The button stays disabled until a reply or failure arrives, so a second request
			// cannot start while one is pending; every callback path enables it again.
			followButton.setClickable(false);
			if (followed) {
				FollowCollectApi.confirmRemoveFollow(activity, teacher.getUid(), new FileDownloader.DownloadCallback() {
					@Override
					public void onFailure(Exception exception) {
						followButton.setClickable(true);
						// A failure whose message contains the R.string.cancle text returns
						// without a toast.
						if (exception.getMessage() != null && exception.getMessage().contains(getContext().getResources().getString(R.string.cancle))) {
							return;
						}
						CommonUtil.showShortToast(getContext(), "取消关注失败!");
					}

					@Override
					public void onResponse(String result) throws Exception {
						LogUtils.logJson(result);
						followButton.setClickable(true);
						Gson gson = new Gson();
						ResultBean bean = gson.fromJson(result, ResultBean.class);
						// Success is judged by a non-empty fans field. Otherwise the server's msg
						// is toasted and the follow state is left unchanged, and a reply that has
						// neither field passes silently.
						if (bean != null && CommonUtil.isValidString(bean.getFans())) {
							// The broadcast carries the teacher uid so that receivers elsewhere
							// can update their own follow state.
							Intent intent = new Intent("DELETE_FOLLOW");
							intent.putExtra("uid", teacher.getUid());
							getContext().sendBroadcast(intent);
							followed = false;
							updateFollowButton();
							callBack.onFollow(followed);
						} else if (bean != null && CommonUtil.isValidString(bean.getMsg())) {
							CommonUtil.showShortToast(getContext(), bean.getMsg());
						}
					}
				});
			} else {
				FollowCollectApi.addFollow(activity, teacher.getUid(), new FileDownloader.DownloadCallback() {
					@Override
					public void onFailure(Exception exception) {
						followButton.setClickable(true);
						CommonUtil.showShortToast(getContext(), "关注失败~");
					}

					@Override
					public void onResponse(String result) throws Exception {
						LogUtils.log("result:" + result);
						followButton.setClickable(true);
						Gson gson = new Gson();
						ResultBean bean = gson.fromJson(result, ResultBean.class);
						if (bean != null && CommonUtil.isValidString(bean.getFans())) {
							//关注成功！
							Intent intent = new Intent("ADD_FOLLOW");
							intent.putExtra("uid", teacher.getUid());
							getContext().sendBroadcast(intent);
							followed = true;
							updateFollowButton();
							callBack.onFollow(followed);
						} else if (bean != null && CommonUtil.isValidString(bean.getMsg())) {
							CommonUtil.showShortToast(getContext(), bean.getMsg());
						}
					}
				});

			}
		}
	};

	private void updateFollowButton() {
		followButton.setText(followed ? "已关注" : "+关注");
		// Grey text marks a teacher who is already followed, and red text marks the follow action.
		followButton.setTextColor(followed ? 0xff666666 : 0xffa21f24);
	}

	private void initView() {
		liveCountView = findViewById(R.id.count_live);
		columnCountView = findViewById(R.id.count_column);
		programCountView = findViewById(R.id.count_program);
		nameView = findViewById(R.id.username);
		vipView = findViewById(R.id.vip);
		spaceLayout = findViewById(R.id.spacelayout);
		followButton = findViewById(R.id.followlayout);
		closeView = findViewById(R.id.close);
		avatarView = findViewById(R.id.avatar);

		spaceLayout.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				// This dialog closes first, and any earlier confirmation dialog is dismissed and
				// replaced so that only one is shown.
				dismiss();
				if (confirmDialog != null) {
					confirmDialog.dismiss();
					confirmDialog = null;
				}
				confirmDialog = new AskBalanceDialog(activity);
				confirmDialog.showWithCallback("是否离开直播课“" + className + "”", new AskBalanceDialog.ConfirmCallback() {
					@Override
					public void onSure() {
						// The profile opens before the current screen is left: LiveClassActivity
						// exits its room, LivePushClassActivity ends the push without its flag,
						// and any other activity just finishes.
						PersonActivity.start(activity, teacher.getUid());
						if (activity instanceof LiveClassActivity) {
							((LiveClassActivity) activity).exitRoom();
						} else if (activity instanceof LivePushClassActivity) {
							((LivePushClassActivity) activity).finishLive(false);
						} else {
							activity.finish();
						}
					}
				});
			}
		});
		closeView.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				dismiss();
			}
		});
		followButton.setOnClickListener(followClickListener);
		// A count is shown only when it parses above zero; "0" or text that does not parse shows
		// "--", while "12" shows "12".
		liveCountView.setText(CommonUtil.parseIntSafe(teacher.getLives()) > 0 ? teacher.getLives() : "--");
		columnCountView.setText(CommonUtil.parseIntSafe(teacher.getVideos()) > 0 ? teacher.getVideos() : "--");
		programCountView.setText(CommonUtil.parseIntSafe(teacher.getJiemus()) > 0 ? teacher.getJiemus() : "--");
		vipView.init(teacher.getModelid());
		ImageLoader.load(getContext(), teacher.getAvatar(), avatarView);
		nameView.setText(teacher.getUsername());
		// For a teacher who is already followed, the button is hidden completely, so this dialog
		// offers no unfollow on that view.
		if (followed) {
			followButton.setVisibility(View.GONE);
		} else {
			updateFollowButton();
		}
	}

	public void showTeacher(PersonBean teacher, boolean isFollowed, String classname) {
		this.teacher = teacher;
		this.followed = isFollowed;
		this.className = classname;
		show();
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// The window is sized to its content and centered before the layout is set and the views
		// are bound.
		WindowManager.LayoutParams params = getWindow().getAttributes();
		params.width = WindowManager.LayoutParams.WRAP_CONTENT;
		params.height = WindowManager.LayoutParams.WRAP_CONTENT;
		params.gravity = Gravity.CENTER;
		getWindow().setAttributes(params);
		setContentView(R.layout.dialog_live_teacher);
		initView();
	}


}

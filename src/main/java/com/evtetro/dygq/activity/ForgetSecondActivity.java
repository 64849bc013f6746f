/*
 * Second recovery step: shows the ways returned for the account and lets the user pick mobile or
 * email before going on. The FindWayBean and the account arrive as intent extras set by launch.
 * readIntentExtras must run before initViews, because initViews reads account for the header line.
 * selectedWay is the state shared between the click handlers and proceedToVerify, and on commit
 * the chosen contact, the bean's token and the account go to ForgetThirdActivity.
 */
package com.evtetro.dygq.activity;

import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.style.ForegroundColorSpan;
import android.view.View;
import android.view.View.OnClickListener;
import android.widget.ImageView;
import android.widget.TextView;

import com.evtetro.dygq.R;
import com.evtetro.dygq.app.activity.BaseActivity;
import com.evtetro.dygq.app.activity.ImmesionThemeActivity;
import com.evtetro.dygq.bean.gson.forget.FindWayBean;
import com.evtetro.dygq.util.CommonUtil;
import com.evtetro.dygq.ui.self.topbar.BackTitleTopbar;

public class ForgetSecondActivity extends ImmesionThemeActivity {
	public static final int WAY_MOBILE = 1;
	public static final int WAY_EMAIL = 2;
	ForgetSecondActivity activity;
	FindWayBean findWayBean;
	BackTitleTopbar topbar;
	TextView emailText, mobileText, commitButton, accountDesc;
	ImageView emailIcon, mobileIcon;
	/**
	 * Stays 0 until selectWay runs; after that it is WAY_MOBILE or WAY_EMAIL.
	 */
	int selectedWay;
	View mobileTip, mobileLayout, emailLayout, emailLabel;
	String account = "";
	public OnClickListener clickListener = new OnClickListener() {
		public void onClick(View v) {
			switch (v.getId()) {
			case R.id.mobilelayout:
				selectWay(WAY_MOBILE);
				break;
			case R.id.emaillayout:
				selectWay(WAY_EMAIL);
				break;
			case R.id.commit:
				proceedToVerify();
				break;
			}
		}
	};

	private void initViews() {
		mobileLayout = findViewById(R.id.mobilelayout);
		mobileText = (TextView) findViewById(R.id.mobiletext);
		emailLayout = findViewById(R.id.emaillayout);
		emailText = (TextView) findViewById(R.id.emailtext);
		mobileLayout.setOnClickListener(clickListener);
		emailLayout.setOnClickListener(clickListener);
		commitButton = (TextView) findViewById(R.id.commit);
		commitButton.setOnClickListener(clickListener);
		topbar = (BackTitleTopbar) findViewById(R.id.topbar);
		topbar.init(activity);

		accountDesc = (TextView) findViewById(R.id.des_account);
		// The prefix 您正在为帐号 is six characters long, so the colored span covers exactly the
		// account. For account "abc" the span runs from index 6 to 9.
		if (CommonUtil.isValidString(account)) {
			SpannableString spannableString = new SpannableString("您正在为帐号"
					+ account + "找回密码");
			spannableString.setSpan(
					new ForegroundColorSpan(Color.parseColor("#A21F24")), 6,
					6 + account.length(),
					Spannable.SPAN_EXCLUSIVE_INCLUSIVE);
			accountDesc.setText(spannableString);
		}
		emailIcon = (ImageView) findViewById(R.id.emailimg);
		mobileIcon = (ImageView) findViewById(R.id.mobileimg);
		// Looks up the same view as emailText (R.id.emailtext). selectWay toggles its selected
		// state through this reference.
		emailLabel = findViewById(R.id.emailtext);
		mobileTip = findViewById(R.id.mobiletip);
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_f2);
		activity = this;
		readIntentExtras();
		initViews();
		String email = findWayBean.getEmail();
		String mobile = findWayBean.getMobile();
		// When the bean offers no usable way, an error toast is shown and both options and the
		// commit button are hidden, so nothing is left to click.
		if (findWayBean == null
				|| (!CommonUtil.isValidString(email) && !CommonUtil
						.isValidString(mobile))) {
			CommonUtil.showShortToast(activity, getString(R.string.error));
			mobileLayout.setVisibility(View.GONE);
			emailLayout.setVisibility(View.GONE);
			commitButton.setVisibility(View.GONE);
		} else {
			// Mobile is selected first when it is present, and email is selected only when mobile
			// was not. With both valid, selectWay(1) runs, and the email branch then sees
			// selectedWay == 1 and skips.
			if (CommonUtil.isValidString(findWayBean.getMobile())) {
				mobileText.setText(findWayBean.getMobile());
				mobileLayout.setVisibility(View.VISIBLE);
				selectWay(WAY_MOBILE);
			}
			if (CommonUtil.isValidString(findWayBean.getEmail())) {
				emailText.setText(findWayBean.getEmail());
				emailLayout.setVisibility(View.VISIBLE);
				if (selectedWay != WAY_MOBILE) {
					selectWay(WAY_EMAIL);
				}
			}
		}
		pageTag = "找回密码2 - 选择找回方式";
		logCurrentPage("找回密码2 - 选择找回方式");
	}

	private void readIntentExtras() {
		findWayBean = (FindWayBean) getIntent().getSerializableExtra("bean");
		account = getIntent().getStringExtra("account");
		pageTag = "找回密码2";
	}

	public static void launch(BaseActivity activity, FindWayBean findWayBean,
			String account) {
		Intent intent = new Intent(activity, ForgetSecondActivity.class);
		intent.putExtra("bean", findWayBean);
		intent.putExtra("account", account);
		activity.startActivity(intent);
	}

	private void proceedToVerify() {
		// With nothing selected (0), the commit click is ignored.
		if (selectedWay != 0) {
			String type, text;
			// Maps the int choice to the "mobile"/"email" string that ForgetThirdActivity compares
			// against its TYPE_ constants.
			if (selectedWay == WAY_MOBILE) {
				type = "mobile";
				text = findWayBean.getMobile();
			} else {
				type = "email";
				text = findWayBean.getEmail();
			}
			ForgetThirdActivity.launch(activity, findWayBean.getToken(), type,
					text, account);
		}
	}

	/**
	 * Updates both rows together so that only the chosen row is marked selected. The row that is
	 * not chosen shows its _g icon drawable.
	 */
	public void selectWay(int way) {
		selectedWay = way;
		mobileLayout.setSelected(way == WAY_MOBILE);
		mobileTip.setSelected(way == WAY_MOBILE);
		mobileIcon
				.setImageResource(way == WAY_MOBILE ? R.drawable.icon_mobile
						: R.drawable.icon_mobile_g);
		emailLayout.setSelected(way == WAY_EMAIL);
		emailLabel.setSelected(way == WAY_EMAIL);
		emailIcon.setImageResource(way == WAY_EMAIL ? R.drawable.icon_email
				: R.drawable.icon_email_g);
	}
}

/*
 * Security center screen with three entries: change password, account logoff and personal data
 * export. The last two open as web pages through WebViewActivity.start6, each with a fixed URL and
 * title. From onCreate until onDestroy the screen also listens for a "LOGOFF" broadcast and closes
 * itself when one arrives.
 */
package com.evtetro.dygq.activity;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Bundle;
import android.view.View;

import com.evtetro.dygq.R;
import com.evtetro.dygq.app.ApiUrls;
import com.evtetro.dygq.app.activity.ImmesionThemeActivity;
import com.evtetro.dygq.ui.self.topbar.SimpleTopbar;

public class SafecenterActivity extends ImmesionThemeActivity
{

	private SafecenterActivity activity;
	private SimpleTopbar topbar;
	private View passwordLayout, logoffLayout, exportDataLayout;

	private void initViews()
	{
		topbar = (SimpleTopbar) findViewById(R.id.topbar);
		topbar.init(activity);


		passwordLayout = findViewById(R.id.passwordlayout);
		passwordLayout.setOnClickListener(menuClickListener);

		logoffLayout = findViewById(R.id.logofflayout);
		logoffLayout.setOnClickListener(menuClickListener);

		exportDataLayout =  findViewById(R.id.exportdatalayout);
		exportDataLayout.setOnClickListener(menuClickListener);
	}


	/**
	 * 启动安全中心
	 *
	 * @param activity Context
	 */
	public static void start(Context activity)
	{
		Intent intent = new Intent(activity, SafecenterActivity.class);
		activity.startActivity(intent);
	}

	@Override
	protected void onCreate(Bundle savedInstanceState)
	{
		super.onCreate(savedInstanceState);
		activity = this;
		setContentView(R.layout.activity_safecenter);
		initViews();
		// Registered here and unregistered in onDestroy, which ties the receiver's lifetime to
		// this activity.
		registerLogoffReceiver();
		pageTag = "安全中心";
		logCurrentPage(pageTag);
	}

	@Override
	protected void onDestroy()
	{
		super.onDestroy();
		try
		{
			// Any exception from unregistering, such as the receiver not being registered, is
			// swallowed so onDestroy still completes.
			unregisterReceiver(logoffReceiver);
		}
		catch (Exception e)
		{
		}
	}

	private BroadcastReceiver logoffReceiver = new BroadcastReceiver()
	{

		@Override
		public void onReceive(Context context, Intent intent)
		{
			String action = intent.getAction();
			// The filter admits only the "LOGOFF" action, so this switch sees no other case;
			// receiving it simply finishes the screen.
			switch (action)
			{
				case "LOGOFF":
					finish();
					break;
			}
		}

	};

	public void registerLogoffReceiver()
	{
		IntentFilter intentFilter = new IntentFilter();
		intentFilter.addAction("LOGOFF");
		registerReceiver(logoffReceiver, intentFilter);
	}

	/**
	 * Created as a field initializer, so it exists before onCreate calls initViews; it dispatches
	 * on the clicked view's id and ignores any other view.
	 */
	public View.OnClickListener menuClickListener = new View.OnClickListener()
	{
		@Override
		public void onClick(View v)
		{
			switch (v.getId())
			{
				case R.id.passwordlayout:
					ModifyPasswordActivity.start(activity);
					break;
				case R.id.logofflayout:
					WebViewActivity.start6(activity, ApiUrls.logoffUrl, "注销账号");
					break;
				case R.id.exportdatalayout:
					WebViewActivity.start6(activity, ApiUrls.exportDataUrl, "个人信息下载");
					break;
			}
		}
	};

}

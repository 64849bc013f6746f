/*
 * Shows a centered notice, with no dimming behind it, telling the user to download the latest
 * version from the official site. Pressing back dismisses it and sends a "CLOSE_APP" broadcast to
 * whatever receiver listens for that action. Touches outside the dialog are ignored.
 */
package com.evtetro.dygq.ui.self.dialog;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.Gravity;
import android.view.Window;
import android.view.WindowManager;
import android.widget.TextView;

import com.evtetro.dygq.R;

public class MustInstallDialog extends BaseAlertDialog {

	String text = "请前往官网下载最新版本，当前版本部分功能不再支持使用！";
	Context mContext;
	public MustInstallDialog(Context context) {
		super(context, R.style.edit_dialog);
		mContext = context;
	}

	@Override
	public void onBackPressed() {
		super.onBackPressed();
		MustInstallDialog.this.dismiss();
		MustInstallDialog.this.cancel();
		//下面是彻底退出应用的方法
		Intent it = new Intent();
		it.setAction("CLOSE_APP");
		// Limiting the broadcast to this package means only this app's receivers get the close
		// request.
		it.setPackage(mContext.getPackageName());
		mContext.sendBroadcast(it);
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.dialog_autodismiss);
		Window dialogWindow = getWindow();
		dialogWindow.getDecorView().setPadding(0, 0, 0, 0);
		WindowManager.LayoutParams lp = dialogWindow.getAttributes();
		lp.width = WindowManager.LayoutParams.WRAP_CONTENT; // 宽度
		lp.height = WindowManager.LayoutParams.WRAP_CONTENT; // 高度
		lp.gravity = Gravity.CENTER;
		// A dim amount of 0 leaves the screen behind the notice at full brightness.
		lp.dimAmount = 0f;
		dialogWindow.setAttributes(lp);
		
		TextView textView = (TextView) this.findViewById(R.id.text);
		textView.setText(text);
		setCanceledOnTouchOutside(false);
	}
}

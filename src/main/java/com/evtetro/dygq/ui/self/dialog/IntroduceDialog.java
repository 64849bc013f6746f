/*
 * Shows a dialog anchored to the bottom of the screen, full width and half the screen tall, with a
 * title and a description. show(title, des) calls show() first so that onCreate has bound the
 * views, then sets both texts, and shows the empty view when the description is blank.
 */
package com.evtetro.dygq.ui.self.dialog;

import android.os.Bundle;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.TextView;

import com.evtetro.dygq.R;
import com.evtetro.dygq.app.activity.BaseActivity;
import com.evtetro.dygq.util.CommonUtil;
import com.evtetro.dygq.util.DisplayUtils;

/**
 * 底部弹出的介绍对话框
 */

public class IntroduceDialog extends BaseAlertDialog {

    BaseActivity context;
    TextView titleView;
    View closeLayout;
    TextView desView;
    ViewGroup mEmptyView;

    public IntroduceDialog(BaseActivity context) {
        super(context, R.style.loading_dialog);
        this.context = context;
    }

    private void initView() {
        titleView = (TextView) findViewById(R.id.title);
        closeLayout = findViewById(R.id.close);
        closeLayout.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                dismiss();
            }
        });
        desView = (TextView) findViewById(R.id.des);
        mEmptyView = (ViewGroup) findViewById(R.id.empty_view);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        //改变window宽高和位置
        Window window = getWindow();
        window.setWindowAnimations(R.style.dialogWindowAnim);
        // With the decor padding removed, the MATCH_PARENT width reaches both screen edges.
        window.getDecorView().setPadding(0, 0, 0, 0);
        WindowManager.LayoutParams lp = window.getAttributes();
        lp.width = WindowManager.LayoutParams.MATCH_PARENT;
        // Evaluated as (height × 1) / 2 from left to right, so it is not 1/2 == 0. For example, a
        // height of 1921 gives 960.
        lp.height = DisplayUtils.getScreenSize(context)[1] * 1/2;
        lp.gravity = Gravity.BOTTOM;
        window.setAttributes(lp);

        setContentView(R.layout.dialog_introduce);
        setCanceledOnTouchOutside(true);

        initView();
    }

    public void show(String title, String des) {
        // Must come first: onCreate runs on the first show(), and the text fields are null before
        // that.
        show();
        titleView.setText(title);
        desView.setText(CommonUtil.replaceHtmlEntities(des));
        // A null or whitespace-only description shows the empty view in its place.
        if (des != null && des.trim().length() > 0) {
            mEmptyView.setVisibility(View.GONE);
        } else {
            mEmptyView.setVisibility(View.VISIBLE);
        }
    }
}

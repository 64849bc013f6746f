/*
 * Bottom-anchored action sheet for one named person, offering to show an introduction, share, send
 * feedback or close. The constructor only stores the activity, title text, introduction text and
 * share data. onCreate then sizes and places the window, inflates the layout and wires each row to
 * act on those stored values. Every action dismisses the sheet except a fast-repeated feedback tap
 * or a feedback tap without share data.
 */
package com.evtetro.dygq.ui.zhengren;

import android.os.Bundle;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.TextView;

import com.evtetro.dygq.R;
import com.evtetro.dygq.activity.FeedBackActivity;
import com.evtetro.dygq.app.activity.BaseActivity;
import com.evtetro.dygq.util.CommonUtil;
import com.evtetro.dygq.share.ShareHelper;
import com.evtetro.dygq.ui.self.dialog.BaseActionDialog;
import com.evtetro.dygq.ui.self.dialog.IntroduceDialog;

public class DoZhengrenDialog extends BaseActionDialog {

    TextView titleView;
    View introLayout;
    View shareLayout;
    View feedbackLayout;
    View closeLayout;
    BaseActivity context;
    ShareHelper.ShareBean toShareBean;
    String username;
    String content;

    /**
     * The loading_dialog style is passed to the base dialog; toShareBean may be null, which only
     * disables the feedback row.
     */
    public DoZhengrenDialog(BaseActivity context, String username, String content, ShareHelper.ShareBean toShareBean) {
        super(context, R.style.loading_dialog);
        this.context = context;
        this.toShareBean = toShareBean;
        this.username = username;
        this.content = content;
    }

    private void initView() {
        titleView = (TextView) findViewById(R.id.title);
        titleView.setText(username);
        introLayout = findViewById(R.id.introlayout);
        introLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Closes this sheet before the introduction dialog is opened with the stored name
                // and text.
                dismiss();
                IntroduceDialog introduceDialog = new IntroduceDialog(context);
                introduceDialog.show(username, content);
            }
        });
        shareLayout = findViewById(R.id.sharelayout);
        shareLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                ShareHelper.showShareDialog(context, toShareBean);
                dismiss();
            }
        });
        feedbackLayout = findViewById(R.id.feedbacklayout);
        feedbackLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Repeated taps on the same view id within the helper's interval are ignored, so
                // the feedback screen is not opened twice.
                if(CommonUtil.isFastClickById(view.getId())){
                    return;
                }
                // Feedback needs the share page URL; with no share data the tap does nothing and
                // the sheet stays open.
                if (toShareBean != null) {
                    FeedBackActivity.start2(context, toShareBean.getWebpageUrl());
                    dismiss();
                }
            }
        });
        closeLayout = findViewById(R.id.close);
        closeLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Window window = this.getWindow();
        window.setWindowAnimations(R.style.dialogWindowAnim);
        // Clearing the decor padding together with the MATCH_PARENT width lets the sheet span the
        // whole window width.
        window.getDecorView().setPadding(0, 0, 0, 0);
        WindowManager.LayoutParams lp = window.getAttributes();
        lp.width = WindowManager.LayoutParams.MATCH_PARENT; // 宽度
        lp.height = WindowManager.LayoutParams.WRAP_CONTENT; // 高度
        lp.gravity = Gravity.BOTTOM; // 底部
        window.setAttributes(lp);

        // initView must run after setContentView, because its findViewById calls look up views in
        // this layout.
        setContentView(R.layout.dialog_dozhengren);
        setCanceledOnTouchOutside(true);

        initView();
    }
}

/*
 * Product "more" dialog with close, share and feedback rows, all routed through the single
 * mOnClickListener, which switches on the clicked view id. show(ShareBean) shows the dialog,
 * stores the bean that the share and feedback rows read at tap time, and sets the title and height
 * from it.
 */
package com.evtetro.dygq.ui.self.dialog;

import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import com.evtetro.dygq.R;
import com.evtetro.dygq.activity.FeedBackActivity;
import com.evtetro.dygq.app.activity.BaseActivity;
import com.evtetro.dygq.share.ShareHelper;

public class DoProductDialog extends BaseActionDialog {

    View closeLayout;
    View shareLayout;
    View feedbackLayout;
    TextView titleView;

    BaseActivity context;
    ShareHelper.ShareBean shareBean;

    public DoProductDialog(BaseActivity context) {
        super(context, R.style.loading_dialog);
        this.context = context;
    }

    private void initView() {

        titleView = (TextView) findViewById(R.id.title);
        closeLayout = findViewById(R.id.close);
        closeLayout.setOnClickListener(mOnClickListener);

        shareLayout = findViewById(R.id.sharelayout);
        feedbackLayout = findViewById(R.id.feedbacklayout);
        shareLayout.setOnClickListener(mOnClickListener);
        feedbackLayout.setOnClickListener(mOnClickListener);
    }

    public View.OnClickListener mOnClickListener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            switch (v.getId()) {
                case R.id.close:
                    dismiss();
                    break;
                case R.id.sharelayout:

                    // A null shareBean is passed on unchanged to ShareHelper.
                    ShareHelper.showShareDialog(context, shareBean);
                    dismiss();
                    break;
                case R.id.feedbacklayout:
                    // With no bean, the feedback screen is opened with a null url.
                    FeedBackActivity.start2(context, null != shareBean ? shareBean.getWebpageUrl() : null);
                    dismiss();
                    break;
            }
        }
    };

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.dialog_product_more);
        setCanceledOnTouchOutside(true);

        initView();
    }

    public void show(final ShareHelper.ShareBean shareBean) {
        // show() comes first because onCreate, which runs initView, creates titleView on the first
        // show; setting the title before that point would find no view.
        show();

        this.shareBean = shareBean;
        if (null != shareBean) {
            int margin = context.getResources().getDimensionPixelOffset(R.dimen.p50);
            titleView.setText(shareBean.getTitle());

            // The height is three times the p50 offset; e.g. an offset of 50 px passes 150 px to
            // limitHeight.
            int height = margin + margin * 2;

            limitHeight(height);
        }
    }
}

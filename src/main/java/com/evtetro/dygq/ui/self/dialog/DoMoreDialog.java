/*
 * Bottom-sheet menu for a page section, offering share, feedback, a sort entry and an optional
 * block or unblock row. The first constructor leaves forbidden at the -100 sentinel with no
 * callback, which hides the block row; the second supplies both. initView runs from onCreate after
 * the layout is inflated, sets labels and visibility from the constructor values and wires each
 * row. The sort row hands llists and modelid to DragSortActivity. The block row makes no request
 * itself: it passes the current forbidden value back through Callback.onShield.
 */
package com.evtetro.dygq.ui.self.dialog;

import android.os.Bundle;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.TextView;

import com.evtetro.dygq.R;
import com.evtetro.dygq.activity.DragSortActivity;
import com.evtetro.dygq.activity.FeedBackActivity;
import com.evtetro.dygq.app.activity.BaseActivity;
import com.evtetro.dygq.bean.gson.recommend.ContentBean;
import com.evtetro.dygq.util.CommonUtil;
import com.evtetro.dygq.share.ShareHelper;

import java.util.ArrayList;

public class DoMoreDialog extends BaseActionDialog {

    View sortLayout;
    View closeLayout;
    View shareLayout;
    View feedbackLayout;

    View cancelShieldLayout;
    ImageView shieldIcon;
    TextView shieldText;

    TextView titleView;
    TextView sortTitle;
    View myLine;

    BaseActivity context;
    String modelid;
    String username;
    ShareHelper.ShareBean toShareBean;

    ArrayList<ContentBean> llists;

    private Callback callback;
    /**
     * -100 hides the block row; 1 means already blocked and shows the unblock label; any other
     * value shows the block label.
     */
    private int forbidden = -100;

    public interface Callback {
        /**
         * Receives the forbidden value the dialog was built with; the caller decides from it which
         * request to make.
         */
        void onShield(int forbidden);
    }

    public DoMoreDialog(BaseActivity context, String username, ShareHelper.ShareBean toShareBean, String modelid, ArrayList<ContentBean> llists) {
        super(context, R.style.loading_dialog);
        this.context = context;
        this.toShareBean = toShareBean;
        this.username = username;
        this.modelid = modelid;
        this.llists = llists;
    }

    public DoMoreDialog(BaseActivity context, String username, ShareHelper.ShareBean toShareBean, String modelid, int forbidden, Callback callback, ArrayList<ContentBean> llists) {
        super(context, R.style.loading_dialog);
        this.context = context;
        this.toShareBean = toShareBean;
        this.username = username;
        this.modelid = modelid;
        this.llists = llists;
        this.forbidden = forbidden;
        this.callback = callback;
    }

    private void initView() {

        cancelShieldLayout = findViewById(R.id.cancel_shield);
        shieldIcon = (ImageView) findViewById(R.id.shield_icon);
        shieldText = (TextView) findViewById(R.id.shield_text);

        if (-100 == forbidden) {
            cancelShieldLayout.setVisibility(View.GONE);
        } else {
            if (1 == forbidden) {
                shieldIcon.setImageResource(R.drawable.ic_del_shield);
                shieldText.setText("解除屏蔽");
            } else {
                shieldIcon.setImageResource(R.drawable.ic_dynamic_shield);
                shieldText.setText("屏蔽TA");
            }
        }

        sortLayout = findViewById(R.id.sortlayout);
        sortTitle = (TextView) findViewById(R.id.sorttitle);
        titleView = (TextView) findViewById(R.id.title);
        titleView.setText(username);
        myLine = findViewById(R.id.myLine);
        closeLayout = findViewById(R.id.close);
        closeLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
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
                // Repeated taps on the same view id are dropped by isFastClickById; with no share
                // bean the tap does nothing and the dialog stays open.
                if (!CommonUtil.isFastClickById(view.getId())) {
                    if (toShareBean != null) {
                        FeedBackActivity.start2(context, toShareBean.getWebpageUrl());
                        dismiss();
                    }
                }
            }
        });
        // modelid must be non-null because equals is called on it; "-1" hides both the sort row
        // and its divider.
        if (modelid.equals("-1")) {
            sortLayout.setVisibility(View.GONE);
            myLine.setVisibility(View.GONE);
        } else {
            sortLayout.setVisibility(View.VISIBLE);
            myLine.setVisibility(View.VISIBLE);
            // Only 31, 47 and 46 replace the layout's sort title; 49 keeps the layout text but
            // still opens the sorter below.
            switch (modelid) {
                case "31":
                    sortTitle.setText("更改排序");
                    break;
                case "47":
                    sortTitle.setText("更改排序");
                    break;
                case "46":
                    sortTitle.setText("更改排序");
                    break;
            }
        }
        sortLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Only these four ids open the drag sorter with llists and modelid; any other id
                // shows the developing toast. The dialog closes in both cases.
                if (modelid.equals("49") || modelid.equals("31") || modelid.equals("47") || modelid.equals("46")) {
                    DragSortActivity.start(context, "0", llists, modelid);
                } else {
                    CommonUtil.showShortToast(context, context.getString(R.string.developing));
                }

                dismiss();
            }
        });

        cancelShieldLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (callback != null) {
                    // The callback may be null, since the first constructor never sets it; the tap
                    // then only dismisses.
                    callback.onShield(forbidden);
                }
                dismiss();
            }
        });
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Window dialogWindow = getWindow();
        dialogWindow.setWindowAnimations(R.style.dialogWindowAnim);
        dialogWindow.getDecorView().setPadding(0, 0, 0, 0);
        WindowManager.LayoutParams lp = dialogWindow.getAttributes();

        // Full width, wrapped height and BOTTOM gravity, with the decor padding cleared above,
        // make this a bottom sheet spanning the screen.
        lp.width = WindowManager.LayoutParams.MATCH_PARENT;
        lp.height = WindowManager.LayoutParams.WRAP_CONTENT;
        lp.gravity = Gravity.BOTTOM;
        dialogWindow.setAttributes(lp);

        setContentView(R.layout.dialog_doperson);
        setCanceledOnTouchOutside(true);

        // initView must follow setContentView because its findViewById calls need the inflated
        // layout.
        initView();
    }
}

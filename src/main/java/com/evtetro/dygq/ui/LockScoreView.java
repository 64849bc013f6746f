/*
 * Overlay for locked content that invites the user to buy the related product. The constructor
 * reads the showShadow attribute before inflating view_lockscore, because initViews uses it to
 * show or hide the shadow. bindData then sets the purchase title and makes the buy view open
 * ProductActivityV1 for the given product id.
 */
package com.evtetro.dygq.ui;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;

import com.evtetro.dygq.R;
import com.evtetro.dygq.activity.ProductActivityV1;
import com.evtetro.dygq.util.CommonUtil;
import com.evtetro.dygq.util.LogUtils;

public class LockScoreView extends LinearLayout {
    private View buyView;
    private View shadowView;
    private TextView titleView;
    private boolean showShadow;

    public LockScoreView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        TypedArray a = context.obtainStyledAttributes(attrs, R.styleable.LockScoreView);
        // The shadow is hidden when the attribute is absent.
        showShadow = a.getBoolean(R.styleable.LockScoreView_ls0_showShadow, false);
        a.recycle();
        View rootView = LayoutInflater.from(context).inflate(R.layout.view_lockscore, null);

        initViews(rootView);

        addView(rootView, new LayoutParams(
                LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
    }

    private void initViews(View rootView) {

        titleView = rootView.findViewById(R.id.title);

        // The whole overlay takes clicks and only logs them, so taps do not fall through to the
        // views beneath.
        this.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                LogUtils.log("lockscorelayout click");
            }
        });

        buyView = rootView.findViewById(R.id.buy);

        shadowView = rootView.findViewById(R.id.shadow);
        shadowView.setVisibility(showShadow ? VISIBLE : GONE);
    }

    public void bindData(String title, final String productId,String typeid) {
        // An invalid title leaves the current text in place.
        if (CommonUtil.isValidString(title)) {
            titleView.setText("购买" + title + "栏目课程");
        }
        buyView.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                // With an invalid product id the buy click does nothing instead of opening the
                // product page.
                if (CommonUtil.isValidString(productId)) {
                    ProductActivityV1.launch(getContext(),productId);
                }
            }
        });
    }
}

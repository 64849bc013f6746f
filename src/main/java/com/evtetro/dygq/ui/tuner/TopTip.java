/*
 * Shows an HTML tip in a popup just below an anchor view, with an arrow that points at the
 * anchor's horizontal centre. show measures the content no wider than the parent minus two
 * margins, then slides the popup so it stays inside those margins, and moves the arrow so it keeps
 * pointing at the anchor. Tapping the tip box dismisses it.
 */
package com.evtetro.dygq.ui.tuner;

import android.content.Context;
import android.graphics.drawable.ColorDrawable;
import android.text.Html;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.PopupWindow;

import androidx.databinding.DataBindingUtil;

import com.evtetro.dygq.R;
import com.evtetro.dygq.databinding.ViewTopTipBinding;
import com.evtetro.dygq.player.video.DensityUtils;

public class TopTip extends PopupWindow {

    private ViewTopTipBinding binding;
    private final View parent;
    private final int margin;
    private final int topMargin;

    public TopTip(Context context, View content) {
        super(context);
        this.parent = content;
        this.init(context);
        this.setBackgroundDrawable(new ColorDrawable(android.graphics.Color.TRANSPARENT));
        this.setOutsideTouchable(true);
        this.setWidth(ViewGroup.LayoutParams.WRAP_CONTENT);
        this.setFocusable(true);
        this.margin = DensityUtils.dp2px(context, 12);
        this.topMargin = DensityUtils.dp2px(context, 9);
    }

    private void init(Context context) {
        binding = DataBindingUtil.inflate(LayoutInflater.from(context), R.layout.view_top_tip, null, false);
        this.setContentView(binding.getRoot());
        binding.tipBox.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });
    }


    public void show(View showAt, String tip) {
        binding.tipText.setText(Html.fromHtml(tip));
        // 提示框最大宽度处理
        int screenWidth = parent.getWidth();
        int screenHeight = parent.getHeight();
        binding.getRoot().measure(View.MeasureSpec.makeMeasureSpec(screenWidth - margin * 2, View.MeasureSpec.AT_MOST), View.MeasureSpec.makeMeasureSpec(screenHeight, View.MeasureSpec.AT_MOST));
        int viewWidth = binding.getRoot().getMeasuredWidth();
        binding.tipArrow.measure(View.MeasureSpec.makeMeasureSpec(screenWidth - margin * 2, View.MeasureSpec.AT_MOST), View.MeasureSpec.makeMeasureSpec(screenHeight, View.MeasureSpec.AT_MOST));
        int arrawOffset = binding.tipArrow.getMeasuredWidth() / 2;
        this.setWidth(viewWidth);
        int[] location = new int[2];
        showAt.getLocationInWindow(location);
        int xOffset = 0;
        int xColor = location[0] + showAt.getWidth() / 2;
        // 计算箭头偏移值
        int diffXOffset = screenWidth - xColor - margin;
        int halfView = viewWidth / 2;
        // If the anchor centre is closer to the right margin than half the popup width, the popup
        // shifts left by the shortfall. Example: parent 1080 px, margin 36, popup 600, anchor
        // centre 1000: room 44, shift 256, left edge 444, right edge 1044 = 1080 − 36.
        if (diffXOffset < halfView) {
            xOffset += halfView - diffXOffset;
        }
        // 防止超出左侧
        int xValue = xColor - xOffset - halfView;
        // A popup that would start at or left of the margin is pulled back so its left edge sits
        // exactly on the margin.
        if (xValue <= margin) {
            xOffset -= margin - xValue;
        }
        // The arrow's x inside the popup is the anchor centre measured from the popup's left edge
        // (xOffset + halfView), minus half the arrow width.
        binding.tipArrow.setX(xOffset + halfView - arrawOffset);
        // Placed 9 dp below the anchor's bottom edge.
        this.showAtLocation(parent, Gravity.LEFT | Gravity.TOP, xColor - xOffset - halfView, location[1] + showAt.getHeight() + topMargin);
    }
}

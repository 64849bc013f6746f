/*
 * Displays one album item from an ObjectBean as a card with a thumbnail, a label tag, the title
 * and an optional description. The constructor casts its context to Activity, so the view must be
 * created with an Activity context. setData fills the texts, loads the image and sizes the
 * thumbnail from the screen width. Tapping the card opens the item through ModelRouter, using the
 * data from the last setData call.
 */
package com.evtetro.dygq.ui.dynamic;

import android.app.Activity;
import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;

import com.evtetro.dygq.R;
import com.evtetro.dygq.bean.gson.dynamic.ObjectBean;
import com.evtetro.dygq.k.labels.ModelLabels;
import com.evtetro.dygq.k.router.ModelRouter;
import com.evtetro.dygq.util.CommonUtil;
import com.evtetro.dygq.util.DisplayUtils;
import com.evtetro.dygq.util.TextViewUtils;
import com.evtetro.dygq.util.imageloader.ImageLoader;
import com.joooonho.SelectableRoundedImageView;

public class DynamicAlbumView extends LinearLayout {
    private SelectableRoundedImageView thumb;
    public TextView title;
    public TextView des;
    public TextView tip;
    private ObjectBean data;
    Activity context;

    public DynamicAlbumView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        this.context = (Activity) context;
        View layout1 = LayoutInflater.from(context).inflate(R.layout.dynamic_album, null);
        initView(layout1);
        this.addView(layout1);
    }

    private void initView(View view) {
        thumb = (SelectableRoundedImageView) view.findViewById(R.id.thumb);
        title = (TextView) view.findViewById(R.id.title);
        des = (TextView) view.findViewById(R.id.des);
        tip = (TextView) view.findViewById(R.id.tip);
        setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                // Until setData has run, data is null and a tap does nothing.
                if (data != null) {
                    ModelRouter.openModel(context, data.getModelid(), data.getTitle(), data.getId());
                }
            }
        });
    }

    public void setData(final ObjectBean data, boolean isSqure) {
        this.data = data;
        tip.setText(ModelLabels.getModelLabel(data.getModelid()));
        if (CommonUtil.isValidString(data.getDescription())) {
            des.setText(data.getDescription());
            des.setVisibility(View.VISIBLE);
        } else {
            des.setVisibility(View.GONE);
        }
        ImageLoader.loadWithListener(context, data.getThumb(), thumb, isSqure ? R.drawable.default_squre : R.drawable.default_rec, null);
        TextViewUtils.alignTextAfterTag(context, tip, title, data.getTitle());
        // Layout params are null until the view has them from a parent, and then the thumbnail
        // keeps its inflated size. The cast expects LinearLayout params.
        LayoutParams params = (LayoutParams) getLayoutParams();
        if (params != null) {
            int space = getResources().getDimensionPixelOffset(R.dimen.p17);
            int width = DisplayUtils.getScreenWidth(context) - params.leftMargin - getResources().getDimensionPixelOffset(R.dimen.p10) - space * 2;
            // The width is the screen width minus this view's left margin, one fixed offset and a
            // margin on each side of the thumbnail. A non-square thumbnail uses a 280 by 179
            // ratio, so a width of 560 pixels gives a height of 358.
            int height = isSqure ? width : (int) (width * 179 * 1.0f / 280);
            LayoutParams thumbParams = new LayoutParams(width, height);
            thumbParams.setMargins(space, space, space, space);
            thumb.setLayoutParams(thumbParams);
        }
    }
}

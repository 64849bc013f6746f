/*
 * Lays out a list of picture URLs as a three-column grid of square cells, or as one larger cell
 * when there is a single picture. The public setData overloads narrow down to the private setData,
 * which stores the row width and the gaps in fields and picks a layout from the count. The
 * one-picture path reads those fields later, when Glide delivers the bitmap, and loadToken lets it
 * drop results from an earlier bind. Each picture cell is wrapped by getHoleView and opens the
 * preview when tapped; in score mode, more than nine pictures end with a count tile that opens the
 * score page.
 */
package com.evtetro.dygq.ui.dynamic;

import android.app.Activity;
import android.content.Context;
import android.graphics.Bitmap;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.target.SimpleTarget;
import com.bumptech.glide.request.transition.Transition;
import com.evtetro.dygq.R;
import com.evtetro.dygq.activity.PreviewScoreActivity;
import com.evtetro.dygq.activity.ScoreActivity;
import com.evtetro.dygq.app.activity.BaseActivity;
import com.evtetro.dygq.bean.gson.dynamic.ObjectBean;
import com.evtetro.dygq.util.CommonUtil;
import com.evtetro.dygq.util.DisplayUtils;
import com.evtetro.dygq.util.imageloader.ImageLoader;

import java.util.ArrayList;

public class DynamicPicLayout extends LinearLayout {
    public static final int TYPE_SCORE = 1;

    private int margin_horizontal;
    private int margin_vertical;
    private LinearLayout piclayout;
    /**
     * The constructor casts the inflating context, so this view must be created from an Activity;
     * the image click casts it further to BaseActivity.
     */
    private Activity context;

    /**
     * Columns per row; the cell side, the row count and the cells per row are all derived from it.
     */
    private int per = 3;
    /**
     * Usable row width in pixels from the last bind, read again by the asynchronous one-picture
     * sizing.
     */
    private int width;
    private int type;
    private String id;
    /**
     * Bumped on each bind; a one-picture load captures it and ignores its bitmap if another bind
     * happened first.
     */
    private int loadToken;

    public DynamicPicLayout(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        this.context = (Activity) context;
        piclayout = this;
        setOrientation(VERTICAL);
    }

    /**
     * Wraps a cell's content in a frame filled with the line colour. In score mode a colour layer
     * is stacked over the content and there is no padding; otherwise a 1dp padding leaves the
     * background showing as a thin border.
     */
    private FrameLayout getHoleView(View v) {
        FrameLayout holelayout = new FrameLayout(context);
        holelayout.setBackgroundResource(R.color.line);
        holelayout.addView(v, new FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.MATCH_PARENT));
        if (type == TYPE_SCORE) {
            View bg = new View(context);
            bg.setBackgroundColor(0x66A6937C);
            holelayout.addView(bg, new FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.MATCH_PARENT));
            holelayout.setPadding(0, 0, 0, 0);
        } else {
            int pad = DisplayUtils.dpToPx(context, 1.0);
            holelayout.setPadding(pad, pad, pad, pad);
        }
        return holelayout;
    }

    /**
     * The click passes this cell's index and at most the first nine URLs to the preview, so with
     * 12 pictures the preview gets entries 0 to 8.
     */
    private ImageView getImageView(int index, ArrayList<String> pics) {
        ImageView iv_cover = new ImageView(context);
        iv_cover.setScaleType(ImageView.ScaleType.CENTER_CROP);
        iv_cover.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                ArrayList<String> pictures = new ArrayList<>();
                if (pics.size() > 9) {
                    for (int i = 0; i < 9; i++) {
                        pictures.add(pics.get(i));
                    }
                } else {
                    pictures = pics;
                }
                PreviewScoreActivity.startPreview((BaseActivity) context, index, pictures);
            }
        });
        return iv_cover;
    }

    /**
     * Count tile for score mode: shows the total and, on a click that passes the fast-click check,
     * opens the score page for the id given to setId; with no id the click does nothing.
     */
    private View getWarnView(int count) {
        View warnv = LayoutInflater.from(context).inflate(R.layout.view_warn_scorecount, null);
        ((TextView) warnv.findViewById(R.id.count)).setText("共" + count + "张");
        warnv.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                if (CommonUtil.isFastClickById(v.getId())) {
                    return;
                }
                if (id != null) {
                    ScoreActivity.launchWithId(context, id);
                }
            }
        });
        return warnv;
    }

    /**
     * The single picture is sized from its real pixel size, so no view is added until Glide
     * delivers the bitmap.
     */
    private void loadOnepic(final ArrayList<String> oneimage) {
        final int token = loadToken;
        //动态获取图片宽高
        Glide.with(context)
                .asBitmap()
                .load(oneimage.get(0))
                .into(new SimpleTarget<Bitmap>() {
                    @Override
                    public void onResourceReady(@NonNull Bitmap bitmap, @Nullable Transition<? super Bitmap> transition) {
                        // A newer bind has replaced this one; the stale bitmap is dropped so it
                        // cannot overwrite the current content.
                        if (token != loadToken) {
                            return;
                        }
                        float w_s = bitmap.getWidth();
                        float h_s = bitmap.getHeight();

                        ImageView iv_cover = getImageView(0, oneimage);
                        //最大边长
                        int maxW = (width - (per - 1) * margin_horizontal) * 2 / per + margin_horizontal;
                        // maxW above is two cells plus the gap between them, and maxH is one cell:
                        // with width 1000 and gap 10, maxH is 980 / 3 = 326 and maxW is 653 + 10 =
                        // 663.
                        int maxH = (width - (per - 1) * margin_horizontal) / per;
                        int maxW_temp = DisplayUtils.dpToPx(context, 312.0);
                        // The height cap is a fixed 312dp; the bitmap height is compared with it,
                        // while maxW caps the width.
                        int maxH_temp = maxW_temp;

                        int target_w = 0;
                        int target_h = 0;
                        // A ratio above 1 means the bitmap exceeds that cap.
                        float w_factor = w_s * 1.0f / maxW;
                        float h_factor = h_s * 1.0f / maxH_temp;
                        // Both sides too big: shrink by the larger ratio, keeping the aspect. A
                        // 2000 x 1000 bitmap with maxW 663 has a width ratio of 3.02 and ends as
                        // 663 x 331 whenever that ratio is the larger one.
                        if (w_factor > 1.0 && h_factor > 1.0) {
                            float factor = Math.max(w_factor, h_factor);
                            target_w = (int) (w_s / factor);
                            target_h = (int) (h_s / factor);
                        } else if (w_factor < 1.0 && h_factor > 1.0) {
                            target_w = bitmap.getWidth();
                            target_h = maxH_temp;
                        } else if (w_factor > 1.0 && h_factor < 1.0) {
                            target_w = maxW;
                            target_h = bitmap.getHeight();
                        } else {
                            float factor = (float) Math.min(1.0 / w_factor, 1.0 / h_factor);
                            target_w = (int) (w_s * factor);
                            target_h = (int) (h_s * factor);

                        }
                        //最小边长
                        int mMinW = Math.max(target_w, maxH);
                        // With the line above, neither side drops below one cell; a thin 663 x 50
                        // result becomes 663 x 326 in the example.
                        int mMinH = Math.max(target_h, maxH);

                        LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(mMinW, mMinH);
                        iv_cover.setImageBitmap(bitmap);

                        // Cleared first so that this one cell is the only child.
                        piclayout.removeAllViews();
                        piclayout.addView(getHoleView(iv_cover), params);
                    }
                });
    }


    /**
     * A non-null item with a non-empty pic list goes through the list overloads; a null item or a
     * null or empty list hides the view.
     */
    public void setData(ObjectBean objectBean) {
        piclayout.removeAllViews();
        if (objectBean != null) {
            if (objectBean.getPic() != null && objectBean.getPic().size() > 0) {
                setData(objectBean.getPic());
                return;
            }
        }
        piclayout.setVisibility(GONE);
    }

    public void setId(String id) {
        this.id = id;
    }

    public void setType(int type) {
        this.type = type;
    }

    /**
     * Passes margin 0, which makes the next overload fall back to this view's own left margin.
     */
    public void setData(ArrayList<String> picurls) {
        setData(picurls, 0);
    }

    /**
     * The row width is the screen width minus the margin and the p10 dimension. A margin of 0 is
     * replaced by leftMargin from this view's LayoutParams, cast to LinearLayout params; with no
     * params yet, nothing is subtracted for it. A null or empty list hides the view.
     */
    public void setData(ArrayList<String> picurls, int customMargin) {
        if (picurls != null && picurls.size() > 0) {
            piclayout.setVisibility(VISIBLE);
            int margin = customMargin;
            if (margin == 0) {
                LayoutParams layoutParams = (LayoutParams) getLayoutParams();
                if (layoutParams != null) {
                    margin = layoutParams.leftMargin;
                }
            }
            setData(DisplayUtils.getScreenWidth(context) - margin - getResources().getDimensionPixelOffset(R.dimen.p10),
                    getResources().getDimensionPixelOffset(R.dimen.p3),
                    getResources().getDimensionPixelOffset(R.dimen.p4), picurls);
        } else {
            piclayout.setVisibility(GONE);
        }
    }

    /**
     * Stores the sizes that loadOnepic reads later and rebuilds the children: 2 or 3 pictures give
     * one row, 4 give a 2 x 2 block, and 5 or more give rows of three.
     */
    private void setData(int rootwidth, int horizontal, int vertical, ArrayList<String> picurls) {

        // Invalidates any one-picture load still in flight.
        loadToken++;
        piclayout.removeAllViews();
        margin_horizontal = horizontal;
        margin_vertical = vertical;
        width = rootwidth;
        int count = picurls.size();
        // Side of a square cell: three cells and two gaps fill the width.
        int max = (width - (per - 1) * margin_horizontal) / per;

        if (count == 1) {
            loadOnepic(picurls);
        } else if (count == 2 || count == 3) {

            LinearLayout singlelayout = new LinearLayout(context);
            singlelayout.setOrientation(HORIZONTAL);
            for (int i = 0; i < count; i++) {
                ImageView iv = getImageView(i, picurls);
                ImageLoader.load(context, picurls.get(i), iv);
                LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(max, max);
                params.setMargins(i == 0 ? 0 : margin_horizontal, 0, 0, 0);
                singlelayout.addView(getHoleView(iv), params);
            }
            LinearLayout.LayoutParams params2 = new LinearLayout.LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT);
            piclayout.addView(singlelayout, params2);
        } else if (count == 4) {
            for (int j = 0; j < 2; j++) {
                LinearLayout vSingleLayout = new LinearLayout(context);
                vSingleLayout.setOrientation(HORIZONTAL);
                for (int i = 0; i < 2; i++) {
                    ImageView iv = getImageView(j * 2 + i, picurls);
                    ImageLoader.load(context, picurls.get(j * 2 + i), iv);
                    LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(max, max);
                    params.setMargins(i == 0 ? 0 : margin_horizontal, 0, 0, 0);
                    vSingleLayout.addView(getHoleView(iv), params);
                }
                LinearLayout.LayoutParams params2 = new LinearLayout.LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT);
                // Only the first of the two rows gets a bottom gap.
                params2.setMargins(0, 0, 0, j == 1 ? 0 : margin_vertical);
                piclayout.addView(vSingleLayout, params2);
            }

        } else {
            boolean hasWarn = false;
            // Row count rounded up: 7 pictures give 3 rows.
            int row = (count % per == 0) ? (count / per) : (count / per + 1);
            for (int j = 0; j < row; j++) {
                LinearLayout vSingleLayout = new LinearLayout(context);
                vSingleLayout.setOrientation(HORIZONTAL);

                // Every row has three cells except the last, which holds count % 3 when that is
                // not zero; for 7 pictures the last row has 1.
                for (int i = 0; i < ((j == row - 1) ? ((count % per == 0) ? 3 : (count % per)) : 3); i++) {
                    // Score mode with more than nine pictures: the ninth cell (row 2, column 2)
                    // becomes the count tile instead of a picture.
                    if (count > 9 && type == TYPE_SCORE && j * per + i == 8) {
                        //num warning
                        View warnv = getWarnView(count);
                        LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(max, max);
                        params.setMargins(i == 0 ? 0 : margin_horizontal, 0, 0, 0);
                        vSingleLayout.addView(getHoleView(warnv), params);
                        hasWarn = true;
                    } else {
                        ImageView iv_cover = getImageView(j * per + i, picurls);
                        ImageLoader.load(context, picurls.get(j * per + i), iv_cover);
                        LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(max, max);
                        layoutParams.setMargins(i == 0 ? 0 : margin_horizontal, 0, 0, 0);
                        vSingleLayout.addView(getHoleView(iv_cover), layoutParams);
                    }

                }
                LinearLayout.LayoutParams vParams = new LinearLayout.LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT);
                vParams.setMargins(0, 0, 0, j == row - 1 ? 0 : margin_vertical);
                piclayout.addView(vSingleLayout, vParams);
                // Building stops after the row with the count tile, so at most nine cells are
                // shown; for 12 pictures the fourth row is never built.
                if (hasWarn) {
                    return;
                }
            }
        }
    }
}

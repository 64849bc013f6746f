/*
 * Shows a small corner label image for a product, such as VIP, bought, trial, free or live. Each
 * public string-based setter maps server fields to one of the TAP_ codes and calls setTap(int),
 * which replaces the children with a fresh ImageView and shows or hides the whole view.
 * showRemoteTap shows an image loaded from a URL in the ImageView made by init. The view starts
 * GONE and stays hidden for TAP_NOVIP or any unmapped code.
 */
package com.evtetro.dygq.ui.self;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.Nullable;

import com.evtetro.dygq.R;
import com.evtetro.dygq.util.CommonUtil;
import com.evtetro.dygq.player.video.DensityUtils;
import com.evtetro.dygq.util.imageloader.ImageLoader;

public class TvVipTapView extends LinearLayout {

    /**
     * Codes taken by setTap(int); TAP_NOVIP and any value outside 1 to 8 hide the view.
     */
    public static final int TAP_NOVIP = 0;
    public static final int TAP_VIP   = 1;
    public static final int TAP_VIP2  = 2;
    public static final int TAP_BUYED = 3;
    public static final int TAP_TRY   = 4;
    public static final int TAP_FREE   = 5;
    public static final int TAP_OPEN   = 6;
    public static final int TAP_CURRENT_FREE   = 7;
    public static final int TAP_LIVE  = 8;

    /**
     * Compared as a raw string, so a goods id such as "0160" is treated as non-yearly even though
     * it parses to 160.
     */
    public static final String GOODS_YEAR = "160";

    public TvVipTapView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        setVisibility(GONE);
        init(context);
    }

    private ImageView imageView;
    private void init(Context context) {
        imageView = new ImageView(context);
        imageView.setAdjustViewBounds(true);
        imageView.setScaleType(ImageView.ScaleType.FIT_END);
        // Fixed 13dp height; the width fills the view and FIT_END draws the image at the end of
        // that box.
        LayoutParams layoutParams = new LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, DensityUtils.dp2px(context, 13));
        addView(imageView, layoutParams);
    }

    /**
     * A goods id that does not parse above 0 means no label. Otherwise the type decides: "1" gives
     * trial, "2" gives VIP for goods "160" and VIP2 for others, "3" gives free, and any other type
     * gives bought. For example, type "2" with goods "161" gives TAP_VIP2.
     */
    public void setJmTap(String type, String goods_typeid) {
        int vipType = CommonUtil.parseIntSafe(type);
        int goodId = CommonUtil.parseIntSafe(goods_typeid);
        if (goodId > 0) {
            switch (vipType) {
                case 1:
                    setTap(TAP_TRY);
                    break;
                case 2:
                    if (goods_typeid.equals(GOODS_YEAR)) {
                        setTap(TAP_VIP);
                    } else {
                        setTap(TAP_VIP2);
                    }
                    break;
                case 3:
                    setTap(TAP_FREE);
                    break;
                default:
                    setTap(TAP_BUYED);
                    break;
            }
        } else {
            setTap(TAP_NOVIP);
        }
    }

    /**
     * A bought product always shows the bought label. Otherwise "152" shows live, "160" VIP, "161"
     * VIP2, and any other type hides the view.
     */
    public void setRecommendProductTap(boolean isBought, String type) {

        size = 2;

        if ("152".equals(type)) {
            size = 3;
        }

        if (isBought) {
            setTap(TAP_BUYED);
        } else {
            switch (type) {
                case "152"://直播
                    setTap(TAP_LIVE);
                    break;
                case GOODS_YEAR://年度
                    setTap(TAP_VIP);
                    break;
                case "161":
                    setTap(TAP_VIP2);
                    break;
                default:
                    setTap(TAP_NOVIP);
                    break;
            }

        }
    }

    private int size = 2;

    /**
     * A bought item shows the bought label. Otherwise "1", "2" and "3" map to VIP2, open and
     * currently free; any other type leaves the current display untouched.
     */
    public void setTap(boolean isBuy, String type) {
        if (isBuy) {
            setTap(TAP_BUYED);
        } else {
            switch (type) {
                case "1":
                    setTap(TAP_VIP2);
                    break;
                case "2":
                    setTap(TAP_OPEN);
                    break;
                case "3":
                    setTap(TAP_CURRENT_FREE);
                    break;
            }
        }
    }

    /**
     * setTap(int) removes imageView, so it is added back here when needed. It keeps the 13dp
     * layout params set in init. A null or blank URL hides the view.
     */
    public void showRemoteTap(String tapUrl) {
        if (tapUrl != null && tapUrl.trim().length() > 0) {
            if (imageView.getParent() != this) {
                removeAllViews();
                addView(imageView);
            }
            ImageLoader.loadWithListener(getContext(), tapUrl, imageView, R.drawable.rec_transparent, null);
            setVisibility(VISIBLE);
        } else {
            setVisibility(GONE);
        }
    }

    /**
     * A goods id that parses above 0 shows bought when vip_flag is "1", and otherwise VIP for
     * "160" or VIP2 for other goods. For example, ("161", "0") gives TAP_VIP2, and ("0", "1")
     * hides the view.
     */
    public void setTap(String goods_typeid, String vip_flag) {
        if (CommonUtil.parseIntSafe(goods_typeid) > 0) {
            if (goods_typeid.equals(GOODS_YEAR)) {//包年
                if ("1".equals(vip_flag)) {
                    setTap(TAP_BUYED);
                } else {
                    setTap(TAP_VIP);
                }
            } else {
                if ("1".equals(vip_flag)) {
                    setTap(TAP_BUYED);
                } else {
                    setTap(TAP_VIP2);
                }
            }
        } else {
            setTap(TAP_NOVIP);
        }
    }

    /**
     * Every call clears the view and builds a new ImageView, so any earlier label or remote image
     * is dropped. The padding is in raw pixels, not dp.
     */
    public void setTap(int tap) {

        removeAllViews();

        ImageView img_vip = new ImageView(getContext());
        img_vip.setScaleType(ImageView.ScaleType.CENTER_INSIDE);
        img_vip.setPadding(10, 6, 10, 6);
        LayoutParams layoutParams = new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT);
        boolean showTap = true;

        // The default case shares the no-VIP branch, so unknown codes hide the view rather than
        // showing an empty image.
        switch (tap) {
            case TAP_NOVIP:
            default:
                showTap = false;
                break;
            case TAP_VIP:
                showTap = true;

                img_vip.setBackgroundResource(R.drawable.bg_tap_vip);
                img_vip.setImageResource(R.drawable.tap_vip);
                break;
            case TAP_VIP2:
                showTap = true;

                img_vip.setBackgroundResource(R.drawable.bg_tap_vip2);
                img_vip.setImageResource(R.drawable.tap_vip2);
                break;
            case TAP_BUYED:
                showTap = true;

                img_vip.setBackgroundResource(R.drawable.bg_tap_buyed);
                img_vip.setImageResource(R.drawable.tap_buyed);
                break;
            case TAP_TRY:
                showTap = true;

                img_vip.setBackgroundResource(R.drawable.bg_tap_try);
                img_vip.setImageResource(R.drawable.tap_try);
                break;
            case TAP_FREE:
                showTap = true;

                img_vip.setBackgroundResource(R.drawable.bg_tap_free);
                img_vip.setImageResource(R.drawable.tap_free);
                break;
            case TAP_OPEN:
                showTap = true;

                img_vip.setBackgroundResource(R.drawable.bg_tap_open);
                img_vip.setImageResource(R.drawable.tap_open);
                break;
            case TAP_CURRENT_FREE:
                showTap = true;

                img_vip.setBackgroundResource(R.drawable.bg_tap_cfree);
                img_vip.setImageResource(R.drawable.tap_cfree);
                break;
            case TAP_LIVE:
                showTap = true;

                img_vip.setBackgroundResource(R.drawable.bg_tap_live);
                img_vip.setImageResource(R.drawable.tap_live_new);
                break;
        }

        // The label fills the whole view, and visibility is switched with it so no empty view
        // stays visible.
        if (showTap) {
            addView(img_vip, layoutParams);
            setVisibility(VISIBLE);
        } else {
            setVisibility(GONE);
        }
    }

}

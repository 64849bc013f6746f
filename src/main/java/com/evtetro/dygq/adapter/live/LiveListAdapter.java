/*
 * Binds a mixed list of product entries to two row layouts: type 0 rows show one live session with
 * teacher, state and price, and type 1 rows show a course package with lesson count, guests and
 * price. The constructor registers both layouts and one click listener that routes by item type to
 * a product page. convert dispatches on the same type and hands live rows to bindLive. bindLive
 * fills a fresh LiveItemViews holder, then sizes the username and original-price views against a
 * width budget taken from the screen width, so long text is clipped rather than crowding the row.
 * Visibilities are set on each bind because row views are recycled.
 */
package com.evtetro.dygq.adapter.live;

import android.graphics.Paint;
import android.text.Spannable;
import android.text.SpannableStringBuilder;
import android.text.style.StrikethroughSpan;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.chad.library.adapter.base.BaseMultiItemQuickAdapter;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.evtetro.dygq.R;
import com.evtetro.dygq.activity.ProductActivityV1;
import com.evtetro.dygq.app.activity.BaseActivity;
import com.evtetro.dygq.bean.gson.person.PersonBean;
import com.evtetro.dygq.bean.gson.recommend.ContentBean;
import com.evtetro.dygq.bean.gson.tv.product.ProductBean;
import com.evtetro.dygq.util.CommonUtil;
import com.evtetro.dygq.util.DisplayUtils;
import com.evtetro.dygq.module.live.LiveEntryHelper;
import com.evtetro.dygq.ui.self.TvVipTapView;
import com.evtetro.dygq.ui.self.VipView_New;
import com.evtetro.dygq.util.imageloader.ImageLoader;

import de.hdodenhof.circleimageview.CircleImageView;

import java.util.ArrayList;

import pl.droidsonroids.gif.GifImageView;

/**
 * 直播、课包列表适配器
 * */
public class LiveListAdapter extends BaseMultiItemQuickAdapter<ProductBean, BaseViewHolder> {

    /**
     * Host used for resources, image loading, screen width and launching pages; the click listener
     * also captures it.
     */
    private final BaseActivity activity;

    public LiveListAdapter(BaseActivity activity) {
        // Starts with an empty list; rows arrive through later data updates on the base adapter.
        super(new ArrayList<>());
        this.activity = activity;

        // Type keys must match ProductBean.getItemType(): 0 inflates the live row and 1 the
        // package row, and both the click listener and convert switch on these same two values.
        addItemType(0, R.layout.item_liveclass);
        addItemType(1, R.layout.adapter_live_package_list);

        setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // Looks up the tapped item in the adapter's data; a type 0 item without a live
                // object ignores the tap, and types other than 0 and 1 fall through the switch.
                ProductBean productBean = getData().get(position);
                int itemType = productBean.getItemType();
                switch (itemType) {
                    case 0: {
                        ContentBean live = productBean.getLive();
                        if (live != null) {  //未购买，点击打开详情
                            // Always passes false here, so tapping a live row opens the product
                            // page for the live's goodsid rather than entering the room, whatever
                            // the purchase state.
                            openLiveOrProduct(false, live);
                        }
                    }
                    break;
                    case 1: {
                        // Package rows open the product page keyed by the package's own id.
                        ProductActivityV1.launch(activity, productBean.getId());
                    }
                    break;
                }
            }
        });
    }

    /**
     * Navigates for one live: true enters the room through LiveEntryHelper with id, teacher uid,
     * state and mode, while false opens the product page for goodsid.
     */
    private void openLiveOrProduct(boolean isBuy, final ContentBean contentBean) {
        // When isFastClick reports true the call returns at once, so a quick second tap does not
        // launch the page again.
        if (CommonUtil.isFastClick()) {
            return;
        }
        if (isBuy) {
            LiveEntryHelper.enterLive(activity, contentBean.getId(), contentBean.getTeacher_uid(),
                    contentBean.getState(), contentBean.getMode());
        } else {
            ProductActivityV1.launch(activity, contentBean.getGoodsid());
        }
    }

    @Override
    protected void convert(@NonNull BaseViewHolder helper, ProductBean item) {
        // Dispatches on the same type keys the constructor registered; a type 0 item whose live is
        // null skips binding entirely.
        int itemType = item.getItemType();
        switch (itemType) {
            case 0: {
                ContentBean live = item.getLive();
                if (live != null) {
                    bindLive(helper, item);
                }
            }
            break;
            case 1:
                // Package row: title, tag views, lesson count, cover and guest names come straight
                // from the ProductBean.
                TvVipTapView liveTags = (TvVipTapView) helper.getView(R.id.live_tags);
                TvVipTapView tvVip = (TvVipTapView) helper.getView(R.id.tv_vip);
                helper.setText(R.id.title, item.getTitle());
                liveTags.showRemoteTap(item.getLive_tags());
                tvVip.showRemoteTap(item.getGoods_tags());
                ImageView thumb = (ImageView) helper.getView(R.id.thumb);
                TextView bt = (TextView) helper.getView(R.id.togo);
                ViewGroup actionLayout = (ViewGroup) helper.getView(R.id.actions);
                helper.setText(R.id.count, "共" + item.getLives_total() + "课时");
                ImageLoader.load(activity, item.getThumb(), thumb);
                helper.setText(R.id.teachers, item.getZhengrens_str());
                TextView hasCouponTv = (TextView) helper.getView(R.id.hasCoupon);

                TextView prePriceTV = (TextView) helper.getView(R.id.pre_priceText);
                TextView priceTV = (TextView) helper.getView(R.id.priceText);
                // Both branches set every price and coupon view explicitly because row views are
                // recycled between items.
                int isBuy = item.getIs_buy();
                if (isBuy == 1) {//已购买
                    prePriceTV.setVisibility(View.GONE);
                    priceTV.setVisibility(View.GONE);
                    hasCouponTv.setVisibility(View.GONE);
                    bt.setTextColor(0xff666666);
                    bt.setText("查看直播>");
                } else {
                    bt.setTextColor(0xffff6602);
                    bt.setText("购买>");
                    prePriceTV.setVisibility(View.VISIBLE);
                    priceTV.setVisibility(View.VISIBLE);
                    hasCouponTv.setVisibility(View.VISIBLE);
                    // Prices arrive as strings and are parsed with parseDoubleSafe before they are
                    // compared.
                    double price = CommonUtil.parseDoubleSafe(item.getPrice());
                    double price2 = CommonUtil.parseDoubleSafe(item.getPrice2());
                    // The original price shows only when it is positive and above the current
                    // price; price 50 with price2 80 shows both, with 80 struck through, while a
                    // price2 of 0 or 40 hides the original price.
                    if (price2 > 0 && price2 > price) {
                        // setFlags replaces every paint flag with the strike-through flag alone,
                        // so anti-aliasing is switched back on in the next line.
                        prePriceTV.getPaint().setFlags(Paint.STRIKE_THRU_TEXT_FLAG);
                        prePriceTV.getPaint().setAntiAlias(true);
                        prePriceTV.setText("原价" + CommonUtil.formatPrice(price2) + "琴币");
                        prePriceTV.setVisibility(View.VISIBLE);
                    } else {
                        prePriceTV.setVisibility(View.GONE);
                    }
                    priceTV.setText("现价" + CommonUtil.formatPrice(price) + "琴币");

                    // Overrides the VISIBLE set above, so the coupon badge appears only when
                    // has_coupon is 1.
                    hasCouponTv.setVisibility(item.getHas_coupon() == 1 ? View.VISIBLE : View.GONE);
                }
                break;
        }
    }

    /**
     * Holder for the live row's views; bindLive fills a new one on every bind instead of caching
     * it on the view holder.
     */
    public static class LiveItemViews {
        public ImageView thumb;
        public TextView title;
        public GifImageView stateIcon;
        public TextView state;
        public CircleImageView avatar;
        public TextView username;
        public VipView_New vip;
        public TextView hasCoupon;
        public TextView prePrice;
        public TextView price;
        public TvVipTapView tvVip;
        public TvVipTapView liveTags;
        public TextView toGo;

        public View userLayout;
        public View topLayout;
        public TextView count;
        public View lineEnd;
    }

    public void bindLive(BaseViewHolder helper, ProductBean item) {
        LiveItemViews liveItemViews = new LiveItemViews();
        liveItemViews.thumb = helper.getView(R.id.thumb);
        liveItemViews.title = helper.getView(R.id.title);
        liveItemViews.state = helper.getView(R.id.state);
        liveItemViews.avatar = helper.getView(R.id.avatar);
        liveItemViews.username = helper.getView(R.id.username);
        liveItemViews.vip = helper.getView(R.id.vip);
        liveItemViews.hasCoupon = helper.getView(R.id.hasCoupon);
        liveItemViews.price = helper.getView(R.id.priceText);
        liveItemViews.userLayout = helper.getView(R.id.userlayout);
        liveItemViews.tvVip = helper.getView(R.id.tv_vip);
        liveItemViews.prePrice = helper.getView(R.id.pre_priceText);
        liveItemViews.toGo = helper.getView(R.id.togo);
        liveItemViews.count = helper.getView(R.id.count);
        liveItemViews.topLayout = helper.getView(R.id.toplayout);
        liveItemViews.stateIcon = helper.getView(R.id.state_icon);
        liveItemViews.liveTags = helper.getView(R.id.live_tags);
        liveItemViews.lineEnd = helper.getView(R.id.line_end);

        ContentBean live = item.getLive();
        if (live != null) {
            // Right margin between the price views, reused throughout the width arithmetic below.
            int prePriceRight = activity.getResources().getDimensionPixelOffset(R.dimen.p10);
            // Width budget for the text column: screen width minus four dimension offsets. The
            // username and the original price are both clipped against it.
            int maxWidth = DisplayUtils.getScreenWidth(activity)
                    - activity.getResources().getDimensionPixelOffset(R.dimen.p13)
                    - activity.getResources().getDimensionPixelOffset(R.dimen.p115)
                    - activity.getResources().getDimensionPixelOffset(R.dimen.p12)
                    - prePriceRight;
            // Uses default_live_thumb as the placeholder and passes no load listener.
            ImageLoader.loadWithListener(activity, live.getThumb(),
                    liveItemViews.thumb, R.drawable.default_live_thumb,
                    null);
            liveItemViews.liveTags.showRemoteTap(live.getLive_tags());//直播标签
            liveItemViews.title.setText(live.getTitle());//直播标题
            //主讲人信息
            PersonBean person = live.getTeacher();
            // Prefers teacher and falls back to teacher_info; if both are missing, usernameWidth
            // stays 0.
            if (null == person) {
                person = live.getTeacher_info();
            }
            int usernameWidth = 0;

            if (person != null) {
                ImageLoader.loadWithListener(activity, person.getAvatar(), liveItemViews.avatar, R.drawable.default_avatar, null);
                liveItemViews.username.setText(person.getUsername());
                liveItemViews.vip.init(person.getTagUrl());
                int right_2 = activity.getResources().getDimensionPixelOffset(R.dimen.p2);
                int state_width = activity.getResources().getDimensionPixelOffset(R.dimen.p16);
                int avatar_width = activity.getResources().getDimensionPixelOffset(R.dimen.p5);

                // Read after vip.init, so it reflects whatever visibility init left on the badge.
                int vipWidth = liveItemViews.vip.getVisibility() == View.VISIBLE ? activity.getResources().getDimensionPixelOffset(R.dimen.p11) : 0;

                // The username gets what is left after the state icon, avatar, gap and badge. A
                // 300px budget less 16, 5, 2 and 11 leaves 266, so a name measuring 120 keeps 120
                // and one measuring 400 is cut to 266.
                int usernameMaxWidth = maxWidth - state_width - avatar_width - right_2 - vipWidth;
                usernameWidth = Math.min(usernameMaxWidth, (int) liveItemViews.username.getPaint().measureText(person.getUsername()));
            }else{
                liveItemViews.avatar.setImageResource(R.drawable.default_avatar);
                liveItemViews.username.setText("");
            }
            // A fixed width instead of wrap_content stops a long name from pushing the badge out
            // of the row; with no person the width is 0, so the empty name takes no space.
            LinearLayout.LayoutParams lp = new LinearLayout.LayoutParams(
                    usernameWidth, ViewGroup.LayoutParams.WRAP_CONTENT);
            lp.setMargins(0, 0, activity.getResources().getDimensionPixelOffset(R.dimen.p2), 0);
            liveItemViews.username.setLayoutParams(lp);

            String liveState = live.getState();
            boolean isBuy = item.getIs_buy() == 1;
            boolean hasRecord = live.hasRecorde();
            String price = item.getPrice();
            String price2 = item.getPrice2();
            item.getPrice_type();
            liveItemViews.tvVip.showRemoteTap(item.getGoods_tags());//TV VIP 类型

            // Defaults are reset before the state and purchase branches run, because a recycled
            // row may still show the previous item's prices and button.
            liveItemViews.prePrice.setVisibility(View.GONE);
            liveItemViews.price.setVisibility(View.GONE);
            liveItemViews.hasCoupon.setVisibility(View.GONE);
            liveItemViews.toGo.setVisibility(View.VISIBLE);
            // Typeids 176 and 177 mark threshold lives, whose count text is replaced further down.
            boolean isThresholdType = "176".equals(live.getTypeid()) || "177".equals(live.getTypeid());
            // The two parsed ints are added before the string is concatenated, since evaluation
            // runs left to right: bought_total 3 and threshold 5 give 8人预约.
            liveItemViews.count.setText(CommonUtil.parseIntSafe(live.getBought_total()) + CommonUtil.parseIntSafe(live.getThreshold()) + "人预约");

            String priceStr = "";
            String pre = "";
            String btStr = "购买>";
            // States 0 and 3 show the start time, 1 shows live now and 2 shows playback; only
            // state 2 hides the count.
            switch (liveState) {
                case "3":
                case "0":
                    liveItemViews.state.setText("直播即将开始" + "·" + live.getStart_time());
                    liveItemViews.stateIcon.setImageResource(R.drawable.icon_coming_soon);
                    liveItemViews.count.setVisibility(View.VISIBLE);
                    break;
                case "1":
                    liveItemViews.state.setText("正在直播中");
                    liveItemViews.stateIcon.setImageResource(R.drawable.icon_state_living);
                    liveItemViews.count.setVisibility(View.VISIBLE);
                    break;
                case "2":
                    liveItemViews.state.setText("直播正在回放");
                    liveItemViews.stateIcon.setImageResource(R.drawable.icon_playback);
                    liveItemViews.count.setVisibility(View.GONE);
                    break;
            }
            //门栏直播显示已约人数与人数上限
            if (isThresholdType) {
                // The shown count adds threshold to bought_total unless that passes max_number, in
                // which case bought_total alone is used. Bought 8, threshold 5, max 10 gives
                // 8/10人; bought 3 gives 8/10人 as well.
                int bought_total = CommonUtil.parseIntSafe(live.getBought_total());
                int threshold = CommonUtil.parseIntSafe(live.getThreshold());
                int max_number = CommonUtil.parseIntSafe(live.getMax_number());
                int sum = bought_total + threshold;

                int count = sum > max_number ? bought_total : sum;
                liveItemViews.count.setText(count + "/" + max_number + "人");
            }

            // Not bought: the button starts orange with 购买>, the coupon badge follows has_coupon,
            // and the price views depend on price versus price2.
            if (!isBuy) {  //未购买状态
                liveItemViews.toGo.setTextColor(0xffff6602);
                int hasCoupon = item.getHas_coupon();
                liveItemViews.hasCoupon.setVisibility(hasCoupon == 1 ? View.VISIBLE : View.GONE);
                // Equal strings mean no discount, and the literal 0 turns the button into a grey
                // 免费> with no price shown. The comparison is on text, so 0 and 0.00 differ and
                // take the numeric branch instead.
                if (price.equals(price2)) {
                    if ("0".equals(price)) {
                        btStr = "免费>";
                        liveItemViews.toGo.setTextColor(0xff333333);
                    } else {
                        liveItemViews.price.setTextColor(0xffff6602);
                        priceStr = price + "琴币";
                        liveItemViews.price.setText(priceStr);
                        liveItemViews.price.setVisibility(View.VISIBLE);
                    }
                } else {
                    // Numeric comparison: price 50 with price2 80 shows 现价:50琴币 plus a struck
                    // 原价:80琴币, while a price2 not above price shows only the plain price.
                    if (CommonUtil.parseDoubleSafe(price2) > CommonUtil.parseDoubleSafe(price)) {
                        liveItemViews.price.setTextColor(0xffff6602);
                        priceStr = "现价:" + price + "琴币";
                        liveItemViews.price.setText(priceStr);
                        liveItemViews.price.setVisibility(View.VISIBLE);

                        SpannableStringBuilder ssb = new SpannableStringBuilder();
                        pre = "原价:" + price2 + "琴币";
                        ssb.append(pre);
                        // A span strikes the text itself, so the view's paint flags stay
                        // untouched, unlike on the package row.
                        ssb.setSpan(new StrikethroughSpan(), 0, pre.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                        liveItemViews.prePrice.setText(ssb);
                        liveItemViews.prePrice.setVisibility(View.VISIBLE);
                    } else {
                        liveItemViews.price.setTextColor(0xffff6602);
                        priceStr = price + "琴币";
                        liveItemViews.price.setText(priceStr);
                        liveItemViews.price.setVisibility(View.VISIBLE);
                    }
                }
            } else {//已购买
                // Bought: the button turns grey and its label follows the state; replay without a
                // recording hides the button, and unknown states get an empty label.
                liveItemViews.toGo.setTextColor(0xff666666);
                switch (liveState) {
                    case "1":
                    case "3":
                    case "0":
                        btStr = "进入直播间>";
                        break;
                    case "2":
                        liveItemViews.toGo.setVisibility(hasRecord ? View.VISIBLE : View.GONE);
                        btStr = "查看回放>";
                        break;
                    default:
                        btStr = "";
                        break;
                }
            }
            liveItemViews.toGo.setText(btStr);
            // The original price is clipped to what remains after the button label plus p4, the
            // coupon text with two p2 paddings and a margin, the current price with its margin,
            // and its own margin. A budget of 300 less 60, 40, 80 and 10 leaves 110, so a 150px 原价
            // text is cut to 110.
            if (liveItemViews.prePrice.getVisibility() == View.VISIBLE) {
                int _maxWidth = maxWidth;
                if (liveItemViews.toGo.getVisibility() == View.VISIBLE) {
                    _maxWidth = _maxWidth - (int) liveItemViews.toGo.getPaint().measureText(btStr) - activity.getResources().getDimensionPixelOffset(R.dimen.p4);
                }
                if (liveItemViews.hasCoupon.getVisibility() == View.VISIBLE) {
                    _maxWidth = _maxWidth - (int) (liveItemViews.hasCoupon.getPaint().measureText("有券") + activity.getResources().getDimensionPixelOffset(R.dimen.p2) * 2 + prePriceRight);
                }
                if (liveItemViews.price.getVisibility() == View.VISIBLE)
                    _maxWidth = _maxWidth - (int) (liveItemViews.price.getPaint().measureText(priceStr) + prePriceRight);
                _maxWidth = _maxWidth - prePriceRight;
                // pre is non-empty only in the discounted branch, which is also the only branch
                // that makes prePrice visible.
                int prePriceWidth = (int) liveItemViews.prePrice.getPaint().measureText(pre);
                LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(Math.min(prePriceWidth, _maxWidth), ViewGroup.LayoutParams.WRAP_CONTENT);
                layoutParams.setMargins(0, 0, prePriceRight, 0);
                liveItemViews.prePrice.setLayoutParams(layoutParams);
            }
        }
    }

}

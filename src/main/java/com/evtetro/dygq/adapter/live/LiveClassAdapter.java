/*
 * Binds live-class ContentBean items into full-width cards. Each card shows a thumbnail, a teacher
 * avatar and name, price labels, a coupon badge and an action label. The thumbnail is sized from
 * the screen width at a 355:224 ratio. The price branch depends on whether the class is already
 * bought, on the current and original price strings, and on whether the price is "0". After the
 * visible labels are set, a pixel budget is worked out from the thumbnail width minus each visible
 * label's measured text. The teacher name is fitted into that budget, and the struck-through
 * original price is shrunk if needed. A tap enters the live room when bought, or opens the product
 * page otherwise.
 */
package com.evtetro.dygq.adapter.live;

import android.app.Activity;
import android.content.Context;
import android.graphics.Color;
import android.graphics.Paint;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.style.StrikethroughSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.evtetro.dygq.R;
import com.evtetro.dygq.activity.ProductActivityV1;
import com.evtetro.dygq.adapter.BeanListAdapter;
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

public class LiveClassAdapter extends BeanListAdapter<ContentBean> {

    public LiveClassAdapter(Context context, ArrayList<ContentBean> beans) {
        super(context, beans);
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        View view = convertView;
        LiveClassViewHolder holder;

        if (view == null) {
            view = LayoutInflater.from(context).inflate(R.layout.item_liveclass_ing, null);
            holder = new LiveClassViewHolder();
            holder.thumbView = (ImageView) view.findViewById(R.id.thumb);
            holder.titleView = (TextView) view.findViewById(R.id.title);
            holder.usernameView = (TextView) view.findViewById(R.id.username);
            holder.couponView = (TextView) view.findViewById(R.id.hasCoupon);
            holder.priceView = (TextView) view.findViewById(R.id.priceText);
            holder.avatarView = (CircleImageView) view.findViewById(R.id.avatar);
            holder.userLayout = view.findViewById(R.id.userlayout);
            holder.vipView = (VipView_New) view.findViewById(R.id.vip);
            holder.prePriceView = (TextView) view.findViewById(R.id.pre_priceText);
            holder.goView = (TextView) view.findViewById(R.id.togo);
            holder.shadowLayout = view.findViewById(R.id.shadowlayout);
            holder.tvVipView = (TvVipTapView) view.findViewById(R.id.tv_vip);
            holder.buyNumView = (TextView) view.findViewById(R.id.buy_num);
            holder.liveTagsView = (TvVipTapView) view.findViewById(R.id.live_tags);
            view.setTag(holder);
        }
        holder = (LiveClassViewHolder) view.getTag();
        // The card spans the screen minus two p10 margins. For example, a 1080px screen with p10 =
        // 30px gives 1020px. The height is then 1020 * 224 / 355 = 643 after integer division.
        int thumbWidth = (int) (DisplayUtils.getScreenWidth((Activity) context) - context
                .getResources().getDimension(R.dimen.p10) * 2);
        int thumbHeight = thumbWidth * 224 / 355;
        RelativeLayout.LayoutParams lp = new RelativeLayout.LayoutParams(thumbWidth, thumbHeight);
        int marginSize = context.getResources().getDimensionPixelOffset(R.dimen.p10);
        int marginSize2 = context.getResources().getDimensionPixelOffset(R.dimen.p12);
        int margineSize3 = context.getResources().getDimensionPixelOffset(R.dimen.p7);
        // The thumbnail gets p10 on the left and right and p12 on the top and bottom.
        lp.setMargins(marginSize, marginSize2, marginSize, marginSize2);
        holder.thumbView.setLayoutParams(lp);

        // The original-price params are reset on every bind. The name-fitting step below may give
        // that view a fixed width, and a recycled row would otherwise keep it.
        LinearLayout.LayoutParams priceLP = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        priceLP.setMargins(margineSize3,0,0,0);
        holder.prePriceView.setLayoutParams(priceLP);

        final ContentBean bean = beans.get(position);
        if (bean != null) {
            // Only the string "1" counts as bought; null or any other value means not bought.
            boolean isBuy = bean.getIsbuy() != null && bean.getIsbuy().equals("1");
            ImageLoader.loadWithListener(context, bean.getThumb(), holder.thumbView, R.drawable.default_live_thumb, null);
            holder.liveTagsView.showRemoteTap(bean.getLive_tags());
            holder.titleView.setText(bean.getTitle());
            String teacherName = "";
            String teacherPrePrice = "";
            String teacherPrice = "";
            PersonBean personBean = bean.getTeacher();
            if (personBean != null) {
                ImageLoader.loadWithListener(context, personBean.getAvatar(), holder.avatarView, R.drawable.default_avatar, null);
                holder.usernameView.setText(personBean.getUsername());
                teacherName = personBean.getUsername();
                holder.vipView.init(personBean.getTagUrl());
            } else {
                holder.avatarView.setImageResource(R.drawable.default_avatar);
                holder.usernameView.setText("");
            }

            String price = "";
            String originalPrice = "";
            String priceType = "";
            if (bean.getGoods() != null) {
                price = bean.getGoods().getPrice();
                originalPrice = bean.getGoods().getPrice2();
                priceType = bean.getGoods().getPrice_type();
            }
            // The coupon, original-price and price views start hidden on every bind, so state from
            // a recycled row never leaks; the branches below reveal the ones that apply.
            holder.couponView.setVisibility(View.GONE);
            holder.tvVipView.showRemoteTap(bean.getGoods_tags());
            holder.prePriceView.setVisibility(View.GONE);
            holder.priceView.setVisibility(View.GONE);
            String price_text = "购买>";
            // A bought class shows no price, only a white "enter live room" label.
            if (isBuy) {
                holder.goView.setTextColor(Color.WHITE);
                price_text = "进入直播间>";
            } else {
                ProductBean productBean = bean.getGoods();
                holder.goView.setTextColor(0xFFFF6602);
                if (productBean != null) {
                    holder.couponView.setVisibility("1".equals(bean.getHas_coupon()) ? View.VISIBLE : View.GONE);
                    // Prices are compared as strings first, then numerically. For example, price
                    // "80" with price2 "100" shows "现价:80琴币" plus a struck-through "原价:100琴币".
                    // Strings that differ but whose original is not numerically larger (such as
                    // "100" and "100.0") show only the plain current price.
                    if (!price.equals(originalPrice)) {
                        if (CommonUtil.parseDoubleSafe(originalPrice) > CommonUtil.parseDoubleSafe(price)) {
                            holder.priceView.setTextColor(0xFFFF6602);
                            teacherPrice = "现价:" + price + "琴币";
                            holder.priceView.setText(teacherPrice);
                            holder.priceView.setVisibility(View.VISIBLE);
                            SpannableStringBuilder builder = new SpannableStringBuilder();
                            teacherPrePrice = "原价:" + originalPrice + "琴币";
                            builder.append(teacherPrePrice);
                            builder.setSpan(new StrikethroughSpan(), 0, teacherPrePrice.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
                            holder.prePriceView.setText(builder);
                            holder.prePriceView.setVisibility(View.VISIBLE);
                        } else {
                            holder.priceView.setTextColor(0xFFFF6602);
                            teacherPrice = price + "琴币";
                            holder.priceView.setText(teacherPrice);
                            holder.priceView.setVisibility(View.VISIBLE);
                        }
                    } else {
                        // With identical strings, only the exact string "0" shows the white "free"
                        // label with no price. A value such as "0.00" is shown as a price.
                        if (!"0".equals(price)) {
                            holder.priceView.setTextColor(0xFFFF6602);
                            teacherPrice = price + "琴币";
                            holder.priceView.setText(teacherPrice);
                            holder.priceView.setVisibility(View.VISIBLE);
                        } else {
                            holder.goView.setTextColor(Color.WHITE);
                            price_text = "免费>";
                        }
                    }
                } else {
                    teacherPrice = "";
                }
            }
            holder.goView.setText(price_text);

            // The budget starts at the thumbnail width minus p12 + p16 + p5. Each visible element
            // then subtracts its measured text width plus its spacing dimens. The action label is
            // always subtracted, because it is always shown.
            int maxLength = thumbWidth - (marginSize2 + context.getResources().getDimensionPixelOffset(R.dimen.p16) + context.getResources()
                    .getDimensionPixelOffset(R.dimen.p5));

            // This reads the visibility that vipView.init just applied for this row.
            if (holder.vipView.getVisibility() == View.VISIBLE) {
                maxLength -= context.getResources().getDimensionPixelOffset(R.dimen.p11)+context.getResources().getDimensionPixelOffset(R.dimen.p2);
            }

            if (holder.prePriceView.getVisibility() == View.VISIBLE) {
                Paint pricePaint = holder.prePriceView.getPaint();
                maxLength -= (int) pricePaint.measureText(teacherPrePrice)+context.getResources().getDimensionPixelOffset(R.dimen.p7);
            }
            if (holder.priceView.getVisibility() == View.VISIBLE) {
                Paint pricePaint = holder.priceView.getPaint();
                maxLength -= (int) (pricePaint.measureText(teacherPrice)+context.getResources().getDimensionPixelOffset(R.dimen.p10));
            }
            if (holder.couponView.getVisibility() == View.VISIBLE) {
                Paint couponPaint = holder.couponView.getPaint();
                maxLength -= (int) (couponPaint.measureText("有券")+context.getResources().getDimensionPixelOffset(R.dimen.p2)*2+
                        context.getResources().getDimensionPixelOffset(R.dimen.p9));
            }
            Paint goNormalPaint = holder.goView.getPaint();
            maxLength -= (int) (goNormalPaint.measureText(price_text)+context.getResources().getDimensionPixelOffset(R.dimen.p12)+
                    context.getResources().getDimensionPixelOffset(R.dimen.p4));

            Paint usePaint = holder.usernameView.getPaint();
            int usernameWidth = (int) usePaint.measureText(teacherName);
            String temp = teacherName;
            boolean showTeacher = true;
            // A name wider than the budget is cut to its first 3 characters plus "...". If that
            // still does not fit, the short text is shown and showTeacher becomes false. If it
            // fits, the width is pinned to maxLength and the view keeps the full name. Names of 3
            // characters or fewer that do not fit keep their full width and set showTeacher to
            // false.
            if (usernameWidth > maxLength) {
                if(teacherName.length() > 3) {
                    temp = teacherName.substring(0, 3);
                    temp = temp + "...";
                    usernameWidth = (int) usePaint.measureText(temp);
                    if(usernameWidth > maxLength) {
                        showTeacher = false;
                        holder.usernameView.setText(temp);
                    } else {
                        usernameWidth = maxLength;
                    }
                } else {
                    showTeacher = false;
                }
                // leftLength is negative here, because usernameWidth exceeds maxLength, so the
                // original price gives up the overflow. For example, preWidth 200, maxLength 100
                // and usernameWidth 150 give 200 - 50 = 150. The width becomes 150 - p7 after the
                // p7 left margin, and the view is hidden once nothing beyond the margin remains.
                if(!showTeacher && holder.prePriceView.getVisibility() == View.VISIBLE) {
                    Paint priceLeftPaint = holder.prePriceView.getPaint();
                    int preWidth = (int) priceLeftPaint.measureText(teacherPrePrice)+context.getResources().getDimensionPixelOffset(R.dimen.p7);
                    int leftLength = maxLength - usernameWidth;
                    int prePriceLength = preWidth + leftLength;
                    if(prePriceLength > margineSize3) {
                        holder.prePriceView.setVisibility(View.VISIBLE);
                        LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(prePriceLength-margineSize3, ViewGroup.LayoutParams.WRAP_CONTENT);
                        params.setMargins(margineSize3, 0, 0, 0);
                        holder.prePriceView.setLayoutParams(params);
                    } else {
                        holder.prePriceView.setVisibility(View.GONE);
                    }
                }
            }

            // The name view always gets an explicit width: the measured width when it fits,
            // maxLength when the short form fits, or the overflowing width otherwise.
            LinearLayout.LayoutParams lps = new LinearLayout.LayoutParams(usernameWidth, ViewGroup.LayoutParams.WRAP_CONTENT);
            holder.usernameView.setLayoutParams(lps);

            // A final copy of isBuy, so the anonymous listener can capture it.
            final boolean isLuckyDraw = isBuy;
            view.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    openItem(isLuckyDraw, bean);
                }
            });
            //计算报名人数
            if (("176").equals(bean.getTypeid()) || "177".equals(bean.getTypeid())) {
                holder.buyNumView.setText(CommonUtil.parseIntSafe(bean.getBought_total()) + CommonUtil.parseIntSafe(bean.getThreshold()) + "/" + bean.getMax_number() + "人报名");
            } else {
                holder.buyNumView.setText("");
            }
        }
        return view;
    }

    private void openItem(boolean isBuy, ContentBean bean) {
        // Rapid repeated taps return early here before any screen is opened.
        if (CommonUtil.isFastClick()) {
            return;
        }
        if (isBuy) {
            LiveEntryHelper.enterLive(context,
                    bean.getId(),
                    bean.getTeacher_uid(),
                    bean.getState(),
                    bean.getMode());
        } else {
            ProductActivityV1.launch(context, bean.getGoodsid());
        }
    }

    /**
     * Holds the row's child views, looked up once at inflate time and cached in the row's tag.
     */
    public class LiveClassViewHolder {
        public ImageView thumbView;//封面
        public TextView titleView;//标题
        public TextView priceView;//现价
        public TextView couponView;
        public TextView prePriceView;//原价
        public TextView goView;//马上上课or购买
        public TextView usernameView;//用户名
        public CircleImageView avatarView;//头像
        public View userLayout;//头像和用户名所在的布局
        public VipView_New vipView;
        public View shadowLayout;//阴影布局
        public TvVipTapView tvVipView;
        public TextView buyNumView;
        public TvVipTapView liveTagsView;
    }
}

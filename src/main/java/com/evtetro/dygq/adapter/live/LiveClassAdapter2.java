/*
 * Binds course items to rows of the item_liveclass layout in a list. For each item getView loads
 * the thumbnail, tags, title and teacher, and works out a live-state line and a viewer count from
 * the state string. It then chooses between an entry link for bought items and a price display for
 * items not bought. Row widths come from the screen width minus fixed dimens, so the teacher name
 * and the struck-through original price are clipped to the space left. A row click goes through
 * openItem, which either enters the live room or opens the product page.
 */
package com.evtetro.dygq.adapter.live;

import android.app.Activity;
import android.content.Context;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.style.StrikethroughSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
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

import pl.droidsonroids.gif.GifImageView;

public class LiveClassAdapter2 extends BeanListAdapter<ContentBean> {

    /**
     * Only ever used to hide the end line; when true, the line keeps whatever visibility the
     * layout or a recycled row gave it.
     */
    private boolean showEndLine = true;

    public static class LiveClassHolder {
        public ViewGroup container;
        public ImageView thumb;
        public TextView title;
        public TextView stateText;
        public CircleImageView avatar;
        public TextView username;
        public VipView_New vipView;
        public TextView hasCoupon;
        public TextView priceText;
        public View userLayout;
        public TvVipTapView tvVipTag;
        public TextView prePriceText;
        public TextView toGoText;
        public TextView countText;
        public View topLayout;
        public GifImageView stateIcon;
        public TvVipTapView liveTags;
        public View lineEnd;
    }

    public LiveClassAdapter2 (Context context, ArrayList<ContentBean> beans) {
        super(context, beans);
    }

    /**
     * CommonUtil.isFastClick filters out repeated taps. An item already bought enters the live
     * room with its id, teacher uid, state and mode, and any other item opens its product page by
     * goods id.
     */
    private void openItem (boolean isBuy, final ContentBean bean) {
        if (CommonUtil.isFastClick()) {
            return;
        }

        if (isBuy) {
            LiveEntryHelper.enterLive (context, bean.getId (), bean.getTeacher_uid (), bean.getState (), bean.getMode ());
        } else {
            ProductActivityV1.launch (context, bean.getGoodsid ());
        }
    }

    public void setShowEndLine (boolean showEndLine) {
        this.showEndLine = showEndLine;
    }

    @Override
    public View getView (int position, View convertView, ViewGroup parent) {
        // Each child view is looked up once, when the row is first inflated, and kept in the
        // holder set as the row's tag.
        if (convertView == null) {
            LiveClassHolder holder = new LiveClassHolder ();
            convertView = LayoutInflater.from (context).inflate (R.layout.item_liveclass, null);
            holder.thumb = (ImageView) convertView.findViewById (R.id.thumb);
            holder.title = (TextView) convertView.findViewById (R.id.title);
            holder.stateText = (TextView) convertView.findViewById (R.id.state);
            holder.avatar = (CircleImageView) convertView.findViewById (R.id.avatar);
            holder.username = (TextView) convertView.findViewById (R.id.username);
            holder.vipView = (VipView_New) convertView.findViewById (R.id.vip);
            holder.hasCoupon = (TextView) convertView.findViewById (R.id.hasCoupon);
            holder.priceText = (TextView) convertView.findViewById (R.id.priceText);
            holder.userLayout = convertView.findViewById (R.id.userlayout);
            holder.tvVipTag = (TvVipTapView) convertView.findViewById (R.id.tv_vip);
            holder.prePriceText = (TextView) convertView.findViewById (R.id.pre_priceText);
            holder.toGoText = (TextView) convertView.findViewById (R.id.togo);
            holder.countText = (TextView) convertView.findViewById (R.id.count);
            holder.topLayout = convertView.findViewById (R.id.toplayout);
            holder.stateIcon = convertView.findViewById (R.id.state_icon);
            holder.liveTags = convertView.findViewById (R.id.live_tags);
            holder.lineEnd = convertView.findViewById (R.id.line_end);
            convertView.setTag (holder);
        }
        LiveClassHolder viewHolder = (LiveClassHolder) convertView.getTag ();

        if (!showEndLine) {
            viewHolder.lineEnd.setVisibility (View.GONE);
        }

        final ContentBean bean = beans.get (position);
        // A null bean returns the row unchanged, so a recycled row keeps showing its earlier item.
        if (bean == null) {
            return convertView;
        }

        // userViewWidth doubles as the small spacing unit used in the width sums below.
        // Subtracting it and three other dimens from the screen width gives the width of the text
        // area. For example, a 1080 px screen with p13, p115, p12 and p10 at 40, 340, 30 and 30 px
        // leaves 640 px.
        int userViewWidth = context.getResources ().getDimensionPixelOffset (R.dimen.p10);
        // The context is cast to Activity to read the screen width, so this adapter must be built
        // with an Activity.
        int userViewMaxWidth = DisplayUtils.getScreenWidth ((Activity) context) - context.getResources ().getDimensionPixelOffset (
                R.dimen.p13) -
                context.getResources ().getDimensionPixelOffset (R.dimen.p115) - context.getResources ().getDimensionPixelOffset (R.dimen.p12) -
                userViewWidth;

        ImageLoader.loadWithListener (context, bean.getThumb (), viewHolder.thumb, R.drawable.default_live_thumb, null);
        viewHolder.liveTags.showRemoteTap (bean.getLive_tags ());
        viewHolder.title.setText (bean.getTitle ());

        // teacher info
        PersonBean teacher = bean.getTeacher ();
        // When teacher is missing the code falls back to teacher_info; if both are null the row
        // shows the default avatar and an empty name.
        if (teacher == null) {
            teacher = bean.getTeacher_info ();
        }

        int userNameWidth = 0;
        if (teacher != null) {
            ImageLoader.loadWithListener (context, teacher.getAvatar (), viewHolder.avatar, R.drawable.default_avatar, null);
            viewHolder.username.setText (teacher.getUsername ());
            viewHolder.vipView.init (teacher.getTagUrl ());

            // vipView.init must run first, because the space kept for the badge depends on the
            // visibility that init leaves. That space is p2, plus p11 when the badge is visible.
            int vipPlaceWidth = context.getResources ().getDimensionPixelOffset (R.dimen.p2) +
                    (viewHolder.vipView.getVisibility () == View.VISIBLE ? context.getResources ().getDimensionPixelOffset (R.dimen.p11) : 0);
            // The name width is its measured text width, capped at the area width minus p16, p5
            // and the badge space. For example, with 640 px available, p16 at 48, p5 at 15 and a
            // 38 px badge space, a name measuring 600 px is clipped to 539 px.
            userNameWidth = Math.min (userViewMaxWidth - context.getResources ().getDimensionPixelOffset (R.dimen.p16) -
                    context.getResources ().getDimensionPixelOffset (R.dimen.p5) - vipPlaceWidth,
                    (int) viewHolder.username.getPaint ().measureText (teacher.getUsername ()));

        } else {
            viewHolder.avatar.setImageResource (R.drawable.default_avatar);
            viewHolder.username.setText ("");
        }
        // A fixed width is set even with no teacher, so the empty name collapses to zero width.
        LinearLayout.LayoutParams params = new LinearLayout.LayoutParams (userNameWidth, ViewGroup.LayoutParams.WRAP_CONTENT);
        params.setMargins (0, 0, context.getResources ().getDimensionPixelOffset (R.dimen.p2), 0);
        viewHolder.username.setLayoutParams (params);

        // actions and state of class
        String state = bean.getState ();
        // The item counts as bought when either of the two bought fields is "1".
        final boolean isBuy = "1".equals (bean.getIsbuy ()) || "1".equals (bean.getIs_buy ());
        final boolean hasRecorde = bean.hasRecorde ();

        final String price, price2;
        // Prices come from goods only when goods and its id are both non-null; otherwise both are
        // empty, and the price comparisons below see two equal empty strings.
        if (bean.getGoods () != null && bean.getGoods ().getId () != null) {
            price = bean.getGoods ().getPrice ();
            price2 = bean.getGoods ().getPrice2 ();
            bean.getGoods ().getPrice_type ();
        } else {
            price = price2 = "";
        }
        // A second name for price2, used by the width calculation at the end of getView.
        final String originPrice = price2;

        viewHolder.tvVipTag.showRemoteTap (bean.getGoods_tags ());

        // Every price view and the coupon tag start hidden and the link starts visible on each
        // bind, so that a recycled row does not carry over views shown for its earlier item.
        viewHolder.prePriceText.setVisibility (View.GONE);
        viewHolder.priceText.setVisibility (View.GONE);
        viewHolder.hasCoupon.setVisibility (View.GONE);
        viewHolder.toGoText.setVisibility (View.VISIBLE);
        String typeid = bean.getTypeid ();
        // When typeid is "176" or "177", the count text is replaced below by a count/maximum form.
        boolean testLive = "176".equals (typeid) || "177".equals (typeid);

        String textTogo = "购买>";
        // Switching on a String throws when state is null, so every bean needs a state. A state
        // other than "0" to "3" leaves the recycled row's state text, icon and count as they were.
        switch (state) {
            case "0":
            case "3":
                viewHolder.stateText.setText ("直播即将开始·" + bean.getStart_time ());
                viewHolder.stateIcon.setImageResource (R.drawable.icon_coming_soon);
                viewHolder.countText.setVisibility (View.VISIBLE);
                // The two parsed ints are added before the suffix is joined on. For example,
                // bought_total "120" and threshold "30" show as 150 followed by the suffix.
                viewHolder.countText.setText (
                        CommonUtil.parseIntSafe (bean.getBought_total ()) + CommonUtil.parseIntSafe (bean.getThreshold ()) + "人预约");
                break;

            case "1":
                viewHolder.stateText.setText ("正在直播中");
                viewHolder.stateIcon.setImageResource (R.drawable.icon_state_living);
                viewHolder.countText.setVisibility (View.VISIBLE);
                viewHolder.countText.setText (
                        CommonUtil.parseIntSafe (bean.getBought_total ()) + CommonUtil.parseIntSafe (bean.getThreshold ()) + "人收看");
                break;

            case "2":
                viewHolder.stateText.setText ("直播正在回放");
                viewHolder.stateIcon.setImageResource (R.drawable.icon_playback);
                // State "2" hides the count.
                viewHolder.countText.setVisibility (View.GONE);
                break;
        }

        // Runs after the switch so it overwrites the state's count text. With the numbers above
        // and max_number "200", the text reads 150/200 followed by the suffix. The count's
        // visibility is not changed, so under state "2" the text is set but stays hidden.
        if (testLive) {
            viewHolder.countText.setText (
                    CommonUtil.parseIntSafe (bean.getBought_total ()) + CommonUtil.parseIntSafe (bean.getThreshold ()) + "/" +
                            bean.getMax_number () + "人");
        }

        // For a bought item the link text depends only on the state. A replay is offered only when
        // hasRecorde is true; otherwise the link is hidden. An unknown state gives an empty link.
        if (isBuy) {
            viewHolder.toGoText.setTextColor (0xff666666);
            switch (state) {
                case "0":
                case "1":
                case "3":
                    textTogo = "进入直播间>";
                    break;
                case "2":
                    viewHolder.toGoText.setVisibility (hasRecorde ? View.VISIBLE : View.GONE);
                    textTogo = "查看回放>";
                    break;
                default:
                    textTogo = "";
                    break;
            }

        } else { // price
            ProductBean goods = bean.getGoods ();
            viewHolder.toGoText.setTextColor (0xffff6602);
            // With no goods, the row keeps the default purchase link and shows no price.
            if (goods != null) {
                viewHolder.hasCoupon.setVisibility ("1".equals (bean.getHas_coupon ()) ? View.VISIBLE : View.GONE);
                // Equal prices mean there is no special price: "0" turns the link into a free
                // label in dark text, and any other value is shown as a single price.
                if (price.equals (price2)) {
                    // free
                    if ("0".equals (price)) {
                        viewHolder.toGoText.setTextColor (0xff333333);
                        textTogo = "免费>";

                        // normal price
                    } else {
                        viewHolder.priceText.setTextColor (0xffff6602);
                        viewHolder.priceText.setText (price + "琴币");
                        viewHolder.priceText.setVisibility (View.VISIBLE);
                    }
                } else { // has special price

                    // original price is higher: show current price and struck-through original price
                    if (CommonUtil.parseDoubleSafe (price2) > CommonUtil.parseDoubleSafe (price)) {
                        viewHolder.priceText.setTextColor (0xffff6602);
                        viewHolder.priceText.setText ("现价:" + price + "琴币");
                        viewHolder.priceText.setVisibility (View.VISIBLE);

                        SpannableStringBuilder builder = new SpannableStringBuilder ();
                        builder.append ("原价:" + price2 + "琴币");
                        // The strike covers the whole text, from 0 to the builder's length.
                        builder.setSpan (new StrikethroughSpan (), 0, builder.length (), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);

                        viewHolder.prePriceText.setText (builder);
                        viewHolder.prePriceText.setVisibility (View.VISIBLE);

                        // use now price
                    } else {
                        viewHolder.priceText.setTextColor (0xffff6602);
                        viewHolder.priceText.setText (price + "琴币");
                        viewHolder.priceText.setVisibility (View.VISIBLE);
                    }
                }
            }
        }
        // Set once after all the branches, because each of them may have replaced the default
        // text.
        viewHolder.toGoText.setText (textTogo);

        // limit the original price to the width left in the row
        if (viewHolder.prePriceText.getVisibility () == View.VISIBLE) {
            int space = userViewWidth;

            if (viewHolder.toGoText.getVisibility () == View.VISIBLE) {
                space += (int) viewHolder.toGoText.getPaint ().measureText (textTogo) + context.getResources ().getDimensionPixelOffset (
                        R.dimen.p4);
            }
            if (viewHolder.hasCoupon.getVisibility () == View.VISIBLE) {
                space += (int) (viewHolder.hasCoupon.getPaint ().measureText ("有券") + context.getResources ().getDimensionPixelOffset (
                        R.dimen.p2) * 2 + userViewWidth);
            }
            if (viewHolder.priceText.getVisibility () == View.VISIBLE) {
                space += (int) (viewHolder.priceText.getPaint ().measureText ("现价:" + price + "琴币") + userViewWidth);
            }

            // The original price keeps its measured width unless that is wider than what is left.
            // For example, with 640 px available, space at 300 and the original text measuring 360
            // px, it is clipped to 340 px.
            int willWidth = userViewMaxWidth - space;
            int originWidth = (int) viewHolder.prePriceText.getPaint ().measureText ("原价:" + originPrice + "琴币");
            int showWidth = Math.min (originWidth, willWidth);

            LinearLayout.LayoutParams params1 = new LinearLayout.LayoutParams (showWidth, ViewGroup.LayoutParams.WRAP_CONTENT);
            params1.setMargins (0, 0, userViewWidth, 0);
            viewHolder.prePriceText.setLayoutParams (params1);
        }
        // The listener is set again on every bind so it holds this row's bean and isBuy rather
        // than those of a recycled row.
        convertView.setOnClickListener (new View.OnClickListener () {
            @Override
            public void onClick (View v) {
                openItem (isBuy, bean);
            }
        });

        return convertView;
    }

}

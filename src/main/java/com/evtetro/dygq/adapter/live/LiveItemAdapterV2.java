/*
 * Binds live class rows, and a click routes to the live room or the purchase page. The purchase
 * flag comes from isbuy or is_buy. bindItem lays out each row: cover, tags, teacher line, a
 * state-driven status and viewer count, then either an entry link for buyers or price text for
 * others. Widths are computed from screen width and dimension resources, so the teacher name and
 * the struck-through original price are capped to the space left in the row. The context must be
 * an Activity, because bindItem casts it to read the screen width.
 */
package com.evtetro.dygq.adapter.live;

import android.app.Activity;
import android.content.Context;
import android.text.Spannable;
import android.text.SpannableStringBuilder;
import android.text.style.StrikethroughSpan;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.evtetro.dygq.R;
import com.evtetro.dygq.activity.ProductActivityV1;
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

import pl.droidsonroids.gif.GifImageView;

public class LiveItemAdapterV2 extends BaseQuickAdapter<ContentBean, BaseViewHolder> {



    private Context context;
    /**  是否显示最后一条的分割线 */
    private boolean showEndLine = true;

    public LiveItemAdapterV2(Context context) {
        super(R.layout.item_liveclass);
        this.context =context;

        setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int pos) {
                ContentBean contentBean = getData().get(pos);
                // An item counts as bought when either of its two purchase fields equals "1".
                // bindItem repeats the same test.
                boolean isBuy = "1".equals(contentBean.getIsbuy()) || "1".equals(contentBean.getIs_buy());
                handleClick(isBuy, contentBean);
            }
        });
    }

    /**
     * Nothing happens when CommonUtil.isFastClick() reports a rapid repeat. Otherwise a bought
     * item enters the live room with its id, teacher uid, state and mode, and an unbought item
     * opens the product page for its goodsid.
     */
    private void handleClick(boolean isBuy, ContentBean contentBean) {

        if(!CommonUtil.isFastClick()){
            if(isBuy){
                LiveEntryHelper.enterLive(context,contentBean.getId(),contentBean.getTeacher_uid(),contentBean.getState(),contentBean.getMode());
            } else {
                ProductActivityV1.launch(context,contentBean.getGoodsid());
            }

        }
    }

    @Override
    protected void convert(@NonNull BaseViewHolder helper, ContentBean item) {
         bindItem(helper, item);
    }

    /**
     * Public, so callers outside convert can reuse the same row binding. A fresh ItemViewHolder is
     * filled on every call instead of being cached on the row.
     */
    public  void bindItem(BaseViewHolder helper, ContentBean item){
        final ItemViewHolder holder = new ItemViewHolder();
        holder.thumbView = helper.getView(R.id.thumb);
        holder.titleView = helper.getView(R.id.title);
        holder.stateView = helper.getView(R.id.state);
        holder.avatarView = helper.getView(R.id.avatar);
        holder.usernameView = helper.getView(R.id.username);
        holder.vipView = helper.getView(R.id.vip);
        holder.couponView = helper.getView(R.id.hasCoupon);
        holder.priceView = helper.getView(R.id.priceText);
        holder.userLayout = helper.getView(R.id.userlayout);
        holder.tvVipView = helper.getView(R.id.tv_vip);
        holder.prePriceView = helper.getView(R.id.pre_priceText);
        holder.toGoView = helper.getView(R.id.togo);
        holder.countView = helper.getView(R.id.count);
        holder.topLayout = helper.getView(R.id.toplayout);
        holder.stateIconView =helper.getView(R.id.state_icon);
        holder.liveTagsView = helper.getView(R.id.live_tags);
        holder.lineEnd = helper.getView(R.id.line_end);


        // When showEndLine is false, every bound row hides line_end, not only the last one.
        if(!showEndLine) holder.lineEnd.setVisibility(View.GONE);
        // A null item returns after the view lookups and the divider rule, leaving the rest of the
        // row unbound.
        if(item ==null)
            return;
        int pmr =context.getResources().getDimensionPixelOffset(R.dimen.p10);
        int padding =context.getResources().getDimensionPixelOffset(R.dimen.p13);
        int thumbWidth =context.getResources().getDimensionPixelOffset(R.dimen.p115);
        int pt =context.getResources().getDimensionPixelOffset(R.dimen.p12);

        // The width left beside the cover: screen width minus the p13, p115, p12 and p10
        // dimensions. For example, 1080 px with 39, 345, 36 and 30 px leaves 630 px.
        int totalWidth = DisplayUtils.getScreenWidth((Activity) context) - padding - thumbWidth - pt -pmr;


        final ContentBean liveBean = item;

        ImageLoader.loadWithListener(context, liveBean.getThumb(), holder.thumbView, R.drawable.default_live_thumb, null);

        holder.liveTagsView.showRemoteTap(item.getLive_tags());
        holder.titleView.setText(liveBean.getTitle());
        // The teacher comes from getTeacher, with getTeacher_info used when the first is null.
        PersonBean teacherInfo = liveBean.getTeacher();
        if(teacherInfo ==null){
            teacherInfo =liveBean.getTeacher_info();
        }
        int usernameMaxWidth;
        if(teacherInfo !=null){
            ImageLoader.loadWithListener(context, teacherInfo.getAvatar(), holder.avatarView, R.drawable.default_avatar, null);
            holder.usernameView.setText(teacherInfo.getUsername());
            holder.vipView.init(teacherInfo.getTagUrl());
            int testWidth = (int) holder.usernameView.getPaint().measureText(teacherInfo.getUsername());
            // The username cap takes p16, p5 and p2 out of the free width, and p11 more if the vip
            // badge is visible. It is then lowered to the measured text width, so short names are
            // not padded. For example, 630-48-15-6 = 561, or 528 with a badge, and a 200 px name
            // gets 200.
            usernameMaxWidth = totalWidth -
                    context.getResources().getDimensionPixelOffset(R.dimen.p16)
                    - context.getResources().getDimensionPixelOffset(R.dimen.p5)
                    - context.getResources().getDimensionPixelOffset(R.dimen.p2) ;
            if(holder.vipView.getVisibility() == View.VISIBLE){
                usernameMaxWidth -= context.getResources().getDimensionPixelOffset(R.dimen.p11);
            }
            usernameMaxWidth = Math.min(usernameMaxWidth, testWidth);
        } else {
            holder.avatarView.setImageResource(R.drawable.default_avatar);
            holder.usernameView.setText("");
            // Without a teacher, the name gets zero width, so the name slot takes no space.
            usernameMaxWidth = 0;
        }

        LinearLayout.LayoutParams usernameParams = new LinearLayout.LayoutParams(usernameMaxWidth, ViewGroup.LayoutParams.WRAP_CONTENT);
        usernameParams.setMargins(0,0, context.getResources().getDimensionPixelOffset(R.dimen.p2),0);
        holder.usernameView.setLayoutParams(usernameParams);

        String state = liveBean.getState();
        boolean isBuy = "1".equals(liveBean.getIsbuy()) || "1".equals(liveBean.getIs_buy());
        boolean hasRecoder = liveBean.hasRecorde();

        String price = "";
        String originPrice = "";
        // Price strings stay empty unless goods exists and has an id.
        if(liveBean.getGoods()!=null && liveBean.getGoods().getId() != null){
            price = liveBean.getGoods().getPrice();
            originPrice = liveBean.getGoods().getPrice2();
            liveBean.getGoods().getPrice_type();
        }
        holder.tvVipView.showRemoteTap(liveBean.getGoods_tags());

        // Price, original price and coupon start hidden and the entry link starts visible. This
        // clears recycled rows before the branches below show what applies.
        holder.prePriceView.setVisibility(View.GONE);
        holder.priceView.setVisibility(View.GONE);
        holder.couponView.setVisibility(View.GONE);
        holder.toGoView.setVisibility(View.VISIBLE);
        int moneyWidth = 0;
        int togoWidth = 0;

        boolean hasCoupon = false;

        // Typeid "176" or "177" marks the capacity-style count handled after the state switch.
        boolean isDirectPublic = "176".equals(liveBean.getTypeid()) || "177".equals(liveBean.getTypeid());
        // As in the other live adapters, the state must be non-null for this String switch. The
        // count adds bought_total and threshold, e.g. 120 and 30 give "150人收看" while live or
        // "150人预约" when upcoming.
        switch (state){
            case "1"://正在直播中
                holder.stateView.setText("正在直播中");
                holder.stateIconView.setImageResource(R.drawable.icon_state_living);
                holder.countView.setVisibility(View.VISIBLE);
                holder.countView.setText((CommonUtil.parseIntSafe(liveBean.getBought_total()) + CommonUtil.parseIntSafe(liveBean.getThreshold()))+ "人收看");
                break;
            case "2":
                //直播结束 -> 直播回放
                holder.stateView.setText("直播正在回放");
                holder.stateIconView.setImageResource(R.drawable.icon_playback);
                holder.countView.setVisibility(View.GONE);
                break;
            case "0":
            case "3":
                //即将直播 直播即将开始·开始时间
                holder.stateView.setText("直播即将开始·"+liveBean.getStart_time());
                holder.stateIconView.setImageResource(R.drawable.icon_coming_soon);
                holder.countView.setVisibility(View.VISIBLE);
                holder.countView.setText((CommonUtil.parseIntSafe(liveBean.getBought_total()) + CommonUtil.parseIntSafe(liveBean.getThreshold())) + "人预约");
                break;
            default:
                break;
        }
        // For those typeids the count is rewritten as sum over max, e.g. "150/200人". In state "2"
        // the count view stays GONE, so that text is not seen.
        if(isDirectPublic){
            holder.countView.setText((CommonUtil.parseIntSafe(liveBean.getBought_total()) + CommonUtil.parseIntSafe(liveBean.getThreshold())
                    )+ "/"+liveBean.getMax_number()+"人");
        }

        String togoTxt;

        // Buyers get a grey link whose text depends on state. The replay link shows only if the
        // item has a recording.
        if(isBuy){
            int color = 0xFF666666;
            holder.toGoView.setTextColor(color);
            switch (state){
                case "1"://正在直播中
                case "0":
                case "3":
                    //进入直播间 + 箭头
                    togoTxt= "进入直播间>";
                    break;
                case "2":
                    //进入回放 + 箭头
                    togoTxt = "查看回放>";
                    holder.toGoView.setVisibility(hasRecoder ? View.VISIBLE:View.GONE);
                    break;
                default:
                    togoTxt= "";
                    break;
            }

        } else {
            ProductBean goods = liveBean.getGoods();

            int color = 0xFFFF6602;
            holder.toGoView.setTextColor(color);
            // Non-buyers with goods see the coupon badge when has_coupon is "1". Equal prices of
            // "0" give a dark "免费>" link with no price. Other equal prices show the price in
            // orange. When the original parses higher than the current price, both prices show,
            // with the original struck through. Any other pair shows just the price.
            if (goods != null) {
                hasCoupon = "1".equals(liveBean.getHas_coupon());
                holder.couponView.setVisibility(hasCoupon ? View.VISIBLE : View.GONE);

                if (price.equals(originPrice)) {
                    if("0".equals(price)){
                        togoTxt = "免费>";
                        holder.toGoView.setTextColor(0xFF333333);
                    } else {
                        holder.priceView.setTextColor(color);
                        String txt = price + "琴币";
                        holder.priceView.setText(txt);

                        holder.priceView.setVisibility(View.VISIBLE);
                        togoTxt = "购买>";

                    }
                } else if(CommonUtil.parseDoubleSafe(originPrice) > CommonUtil.parseDoubleSafe(price)) {//原价>现价
                    holder.priceView.setTextColor(color);
                    String txt = "现价:" + price +"琴币";
                    holder.priceView.setText(txt);
                    holder.priceView.setVisibility(View.VISIBLE);
                    SpannableStringBuilder ssb = new SpannableStringBuilder();
                    String preTxt = "原价:" + originPrice +"琴币";
                    ssb.append(preTxt);
                    StrikethroughSpan span = new StrikethroughSpan();
                    ssb.setSpan(span, 0, preTxt.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                    holder.prePriceView.setText(ssb);
                    holder.prePriceView.setVisibility(View.VISIBLE);
                    togoTxt = "购买>";
                } else {
                    holder.priceView.setTextColor(color);
                    String txt = price + "琴币";
                    holder.priceView.setText(txt);

                    holder.priceView.setVisibility(View.VISIBLE);
                    togoTxt = "购买>";
                }
            } else {
                // Without goods, only the orange buy link is shown.
                togoTxt = "购买>";
            }

        }
        holder.toGoView.setText(togoTxt);
        // Width fitting runs only when the struck-through original price is visible. The entry
        // link width (text plus p4), the coupon badge (text plus two p2 paddings and p10), the
        // current price text plus p10, and one more p10 are taken from the free width. The
        // original price is then capped to what remains, so it shrinks instead of pushing the row
        // past the screen.
        if(holder.prePriceView.getVisibility() ==View.VISIBLE){
            if(holder.toGoView.getVisibility() == View.VISIBLE)
            togoWidth = (int) holder.toGoView.getPaint().measureText(togoTxt) + context.getResources().getDimensionPixelOffset(R.dimen.p4);
            if(holder.couponView.getVisibility() ==View.VISIBLE){
                String couponstr = "有券";
                moneyWidth += (holder.couponView.getPaint().measureText(couponstr) + context.getResources().getDimensionPixelOffset(R.dimen.p2) * 2 +pmr);
            }
            if(holder.priceView.getVisibility() == View.VISIBLE){
                String txt = "现价:" + price +"琴币";
                moneyWidth += (int) (holder.priceView.getPaint().measureText(txt) + pmr );
            }
            totalWidth = totalWidth - moneyWidth - pmr - togoWidth;
            int width = (int) holder.prePriceView.getPaint().measureText("原价:" + originPrice +"琴币");
            width = Math.min(width, totalWidth);
            LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(width, ViewGroup.LayoutParams.WRAP_CONTENT);
            params.setMargins(0,0,pmr,0);
            holder.prePriceView.setLayoutParams(params);
        }
    }

    /**
     * Affects later binds only. Rows already shown keep their divider until they are bound again.
     */
    public void setShowEndLine(boolean showEndLine) {
        this.showEndLine = showEndLine;
    }

    /**
     * Holds the views looked up for one bindItem call, so the binding steps can share them through
     * named fields.
     */
    public static class ItemViewHolder {
        public ViewGroup rootView;
        public ImageView thumbView;
        public TextView titleView;
        public TextView stateView;
        public CircleImageView avatarView;
        public TextView usernameView;
        public VipView_New vipView;
        public TextView couponView;
        public TextView priceView;
        public View userLayout;
        public TvVipTapView tvVipView;
        public TextView prePriceView;
        public TextView toGoView;
        public TextView countView;
        public GifImageView stateIconView;
        public TvVipTapView liveTagsView;
        public View topLayout;
        public View lineEnd;
    }

}

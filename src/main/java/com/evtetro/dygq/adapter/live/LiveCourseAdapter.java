/*
 * Lists purchased products using two kinds of row. createView checks the bean's typeid. A "202"
 * bean gets a freshly inflated package row that opens ProductActivityV1. Every other bean is drawn
 * from its nested live ContentBean through a LiveCourseHolder, with the teacher row, state text,
 * counts and two click listeners that enter the live room through joinLiveRoom. Whether a reused
 * view carries the holder tag is how the two row kinds are told apart.
 */
package com.evtetro.dygq.adapter.live;

import android.app.Activity;
import android.content.Context;
import android.graphics.Color;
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

public class LiveCourseAdapter extends BeanListAdapter<ProductBean> {

    public LiveCourseAdapter(Context context, ArrayList<ProductBean> beans) {
        super(context, beans);
    }

    /**
     * Does nothing when CommonUtil.isFastClick() returns true. Otherwise it passes the live's id,
     * teacher uid, state and mode to LiveEntryHelper.enterLive.
     */
    private void joinLiveRoom(ContentBean bean) {
        if(!CommonUtil.isFastClick()) {
            LiveEntryHelper.enterLive(context, bean.getId(), bean.getTeacher_uid(), bean.getState(), bean.getMode());
        }
    }

    private View createView(int position, View view) {
        final ProductBean bean = beans.get(position);
        // Package rows ignore the offered view and inflate a new layout on every call. That layout
        // gets no tag, which lets the instanceof check below reject it if it is later offered to a
        // non-package row.
        if("202".equals(bean.getTypeid())) {
            final ProductBean product = bean;
            view = LayoutInflater.from(context).inflate(R.layout.adapter_live_package_list, null);
            TvVipTapView live_tags = view.findViewById(R.id.live_tags);
            TvVipTapView tvVip = view.findViewById(R.id.tv_vip);
            tvVip.showRemoteTap(product.getLive_tags());
            ((TextView) view.findViewById(R.id.title)).setText(product.getTitle());
            live_tags.showRemoteTap(product.getLive_tags());
            tvVip.showRemoteTap(product.getGoods_tags());
            ImageView thumb = view.findViewById(R.id.thumb);

            TextView togo = view.findViewById(R.id.togo);
            ViewGroup actions = view.findViewById(R.id.actions);
            TextView count = view.findViewById(R.id.count);
            // The lesson total is placed between a fixed prefix and suffix; for example, a total
            // of 8 puts 8 between them.
            count.setText("共"+product.getLives_total()+"课时");

            ImageLoader.load(context, product.getThumb(), thumb);

            ((TextView) view.findViewById(R.id.teachers)).setText(product.getZhengrens_str());

            togo.setTextColor(Color.parseColor("#666666"));
            togo.setText("查看直播>");

            // The listener captures this row's product, so a tap anywhere on the row opens the
            // page for that product's id.
            view.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(final View v) {
                    ProductActivityV1.launch(context,product.getId());

                }
            });
        }else {

            // Inflation and the view lookups happen only when no view is offered or the offered
            // one lacks a LiveCourseHolder tag, as a package row does.
            if (view == null || !(view.getTag() instanceof LiveCourseHolder)) {
                final LiveCourseHolder holder = new LiveCourseHolder();
                view = LayoutInflater.from(context).inflate(R.layout.item_liveclass_bought, null);
                holder.thumb = (ImageView) view.findViewById(R.id.thumb);
                holder.title = (TextView) view.findViewById(R.id.title);
                holder.state = (TextView) view.findViewById(R.id.state);
                holder.avatar = (CircleImageView) view.findViewById(R.id.avatar);
                holder.username = (TextView) view.findViewById(R.id.username);
                holder.vip = (VipView_New) view.findViewById(R.id.vip);
                holder.userLayout = view.findViewById(R.id.userlayout);
                holder.tvVip = (TvVipTapView) view.findViewById(R.id.tv_vip);
                holder.togo = (TextView) view.findViewById(R.id.togo);
                holder.count = (TextView) view.findViewById(R.id.count);
                holder.liveTags = view.findViewById(R.id.live_tags);
                holder.stateIcon = view.findViewById(R.id.state_icon);
                view.setTag(holder);
            }
            // A view reaching here is either newly inflated or one already carrying a
            // LiveCourseHolder tag, so getTag yields a LiveCourseHolder.
            final LiveCourseHolder holder = (LiveCourseHolder) view.getTag();
            // The nested live supplies the thumb, title, state and counts, while the product
            // itself supplies the tag lists and teacher_info.
            final ContentBean live = bean.getLive();
            holder.tvVip.showRemoteTap(bean.getGoods_tags());
            holder.liveTags.showRemoteTap(bean.getLive_tags());
            // With no live entry, the two tag views are refreshed and the texts, images and
            // click listeners a recycled view carried are cleared.
            if (live != null) {
                holder.tvVip.setTap(true, null);
                ImageLoader.loadWithListener(context, live.getThumb(), holder.thumb,
                        R.drawable.default_live_thumb, null);
                holder.title.setText(live.getTitle());

                // The switch below reads this int. Values 0, 1 and 2 have cases, and any other
                // value matches none of them.
                int state = CommonUtil.parseIntSafe(live.getState());
                boolean hasRecorde = live.hasRecorde();

                // A live typeid of "176" or "177" replaces the count text with a used/maximum form
                // after the switch.
                boolean isLianmai = "176".equals(live.getTypeid()) || "177".equals(live.getTypeid()) ? true : false;


                PersonBean user = bean.getTeacher_info();
                // A missing teacher hides the whole user row. With a teacher, VISIBLE is set again
                // because a reused view may have hidden the row.
                if (user != null) {
                    holder.userLayout.setVisibility(View.VISIBLE);
                    ImageLoader.loadWithListener(context, user.getAvatar(), holder.avatar,
                            R.drawable.default_avatar, null);
                    holder.username.setText(user.getUsername());
                    holder.vip.init(user.getTagUrl());


                    // The width cap depends on holder.vip's visibility, so vip.init above must run
                    // first. The cast to Activity means this adapter needs an Activity context.
                    if (CommonUtil.isValidString(user.getUsername())){
                        // Cap the username width to the space left in the row
                        int maxWidth = DisplayUtils.getScreenWidth((Activity) context)
                                - context.getResources().getDimensionPixelOffset(R.dimen.p115)
                                - context.getResources().getDimensionPixelOffset(R.dimen.p10)
                                - context.getResources().getDimensionPixelOffset(R.dimen.p15)
                                - context.getResources().getDimensionPixelOffset(R.dimen.p10)
                                - context.getResources().getDimensionPixelOffset(R.dimen.p20)
                                - context.getResources().getDimensionPixelOffset(R.dimen.p5)
                                - context.getResources().getDimensionPixelOffset(R.dimen.p2)
                               - (holder.vip.getVisibility() == View.VISIBLE ? context.getResources().getDimensionPixelOffset(R.dimen.p12):0)
                                - context.getResources().getDimensionPixelOffset(R.dimen.p63)
                                - context.getResources().getDimensionPixelOffset(R.dimen.p2)
                              - context.getResources().getDimensionPixelOffset(R.dimen.p5);
                        // The username gets its measured text width, or maxWidth if that is
                        // smaller. With maxWidth 300 px, a name measuring 420 px gets a 300 px
                        // view, while a 180 px name keeps 180 px.
                        int textLen = (int) holder.username.getPaint().measureText(user.getUsername());
                        LinearLayout.LayoutParams lp = new LinearLayout.LayoutParams(
                                Math.min(maxWidth, textLen), ViewGroup.LayoutParams.WRAP_CONTENT);
                        lp.setMargins(0, 0, context.getResources().getDimensionPixelOffset(R.dimen.p2), 0);
                        holder.username.setLayoutParams(lp);
                    }
                } else {
                    holder.userLayout.setVisibility(View.GONE);
                }

                switch (state) {
                    case 0:
                        holder.state.setText("直播即将开始：" + live.getStart_time());
                        holder.stateIcon.setImageResource(R.drawable.icon_coming_soon);
                        holder.togo.setText("进入直播间 >");
                        // The two ints are added before the string is appended. For example,
                        // bought_total "12" and threshold "3" give 12 + 3 = 15 followed by the
                        // fixed suffix, not "123".
                        holder.count.setText(CommonUtil.parseIntSafe(live.getBought_total())
                                + CommonUtil.parseIntSafe(live.getThreshold()) + "人预约");
                        holder.count.setVisibility(View.VISIBLE);
                        break;
                    case 1:
                        holder.state.setText("正在直播中");
                        holder.stateIcon.setImageResource(R.drawable.icon_state_living);
                        holder.count.setText(CommonUtil.parseIntSafe(live.getBought_total())
                                + CommonUtil.parseIntSafe(live.getThreshold()) + "人收看");
                        holder.togo.setText("收看直播 >");
                        holder.count.setVisibility(View.VISIBLE);
                        break;
                    case 2:
                        holder.state.setText(hasRecorde ? "直播正在回放" : "直播已结束");
                        holder.stateIcon.setImageResource(R.drawable.icon_playback);
                        holder.togo.setText(hasRecorde ? "查看回放 >" : "暂无回放 >");
                        // State 2 hides the count. Its state and togo texts depend on whether
                        // live.hasRecorde() is true.
                        holder.count.setVisibility(View.GONE);
                        break;

                }
                // This replaces the text set in the switch but not its visibility, so in state 2
                // the used/maximum text stays hidden. For example, 12 bought, threshold 3 and a
                // maximum of 50 give "15/50" plus the suffix.
                if (isLianmai) {
                    holder.count.setText(CommonUtil.parseIntSafe(live.getBought_total())
                            + CommonUtil.parseIntSafe(live.getThreshold()) + "/" + live.getMax_number() + "人");
                }

                // The link and the whole row both enter the same live room. Each listener captures
                // this bean's live, so a reused view gets listeners for its new item.
                holder.togo.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        joinLiveRoom(live);
                    }
                });

                view.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        joinLiveRoom(live);
                    }
                });

            } else {
                holder.thumb.setImageResource(R.drawable.default_live_thumb);
                holder.title.setText("");
                holder.state.setText("");
                holder.stateIcon.setImageDrawable(null);
                holder.togo.setText("");
                holder.count.setVisibility(View.GONE);
                holder.userLayout.setVisibility(View.GONE);
                holder.togo.setOnClickListener(null);
                view.setOnClickListener(null);
            }
        }
        return view;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        return createView(position, convertView);
    }

    /**
     * Its fields are looked up once, when the view is inflated. Having this holder as its tag is
     * what marks a view as a non-package row.
     */
    public static class LiveCourseHolder {
        public ImageView thumb;
        public TextView state;
        public TextView title;
        public CircleImageView avatar;
        public TextView username;
        public TextView count;
        public VipView_New vip;
        public View userLayout;
        public TvVipTapView tvVip;
        public TextView togo;
        public TvVipTapView liveTags;
        public GifImageView stateIcon;
    }
}

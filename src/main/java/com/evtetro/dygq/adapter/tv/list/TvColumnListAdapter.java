/*
 * Fills item_column_list rows for a ListView-style adapter built on BeanListAdapter, with column
 * data and tap routing. getView inflates a row only when there is no recycled view and caches its
 * views in a ColumnListHolder stored as the view's tag. It then fills the thumbnail, title, count,
 * tag and author for the bean at that position. A click listener bound to the current bean is
 * attached on every call, and the username view's width is capped so the author line fits the row.
 */
package com.evtetro.dygq.adapter.tv.list;

import android.app.Activity;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.evtetro.dygq.R;
import com.evtetro.dygq.activity.MasterTvColumnActivity;
import com.evtetro.dygq.activity.TvcolumnActivity;
import com.evtetro.dygq.adapter.BeanListAdapter;
import com.evtetro.dygq.bean.gson.person.PersonBean;
import com.evtetro.dygq.bean.gson.recommend.ContentBean;
import com.evtetro.dygq.util.CommonUtil;
import com.evtetro.dygq.util.DisplayUtils;
import com.evtetro.dygq.util.imageloader.ImageLoader;
import com.evtetro.dygq.ui.self.TvVipTapView;
import com.evtetro.dygq.ui.self.VipView_New;

import de.hdodenhof.circleimageview.CircleImageView;

import java.util.ArrayList;

public class TvColumnListAdapter extends BeanListAdapter {
    public TvColumnListAdapter(Context context, ArrayList<ContentBean> beans) {
        super(context, beans);
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        // A null convertView means there is nothing to recycle. The findViewById lookups run only
        // in that case, and setTag keeps the holder so a reused view skips them.
        if (convertView == null) {
            // Inflating with a null parent means the layout root's own layout params are not
            // applied.
            convertView = LayoutInflater.from(context).inflate(R.layout.item_column_list, null);
            ColumnListHolder holder = new ColumnListHolder();
            holder.title = convertView.findViewById(R.id.title);
            holder.tvVip = convertView.findViewById(R.id.tv_vip);
            holder.count = convertView.findViewById(R.id.count);
            holder.username = convertView.findViewById(R.id.username);
            holder.thumb = convertView.findViewById(R.id.thumb);
            holder.vip = convertView.findViewById(R.id.vip);
            holder.avatar = convertView.findViewById(R.id.avator);
            holder.userLayout = convertView.findViewById(R.id.userlayout);
            convertView.setTag(holder);
        }
        ColumnListHolder holder = (ColumnListHolder) convertView.getTag();
        // Each element is cast to ContentBean; any other element type would throw
        // ClassCastException here.
        ContentBean bean = (ContentBean) beans.get(position);
        // Invalid rows return the view untouched, so it keeps the content and click listener from
        // its previous use.
        if (bean == null || !CommonUtil.isValidString(bean.getId())) {
            return convertView;
        }
        holder.tvVip.showRemoteTap(bean.getGoods_tags());
        // When jiemus parses to 0, the videos count is shown instead. For example, "0" and "7"
        // display "7期".
        int jiemuCount = CommonUtil.parseIntSafe(bean.getJiemus()) == 0 ? CommonUtil.parseIntSafe(bean.getVideos()) : CommonUtil.parseIntSafe(bean.getJiemus());
        ImageLoader.load(context, bean.getThumb(), holder.thumb);
        holder.title.setText(bean.getTitle());
        holder.count.setText(jiemuCount + "期");
        holder.username.setText(CommonUtil.isValidString(bean.getUsername()) ? bean.getUsername() : "--");
        PersonBean user = bean.getUser();
        if (user != null) {
            holder.userLayout.setVisibility(View.VISIBLE);
            ImageLoader.loadWithListener(context, user.getAvatar(), holder.avatar, R.drawable.default_avatar, null);
            holder.username.setText(user.getUsername());
            String vipUrl = user.getTagUrl();
            holder.vip.init(vipUrl);
        } else {
            holder.userLayout.setVisibility(View.GONE);
        }
        // Replaced on every bind, so a recycled view always opens the bean it now shows. A "202"
        // category opens MasterTvColumnActivity by id; anything else opens TvcolumnActivity.
        convertView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if ("202".equals(bean.getCatId())) {
                    MasterTvColumnActivity.startByVideoId(context, bean.getId());
                } else {
                    TvcolumnActivity.start(context, bean.getTitle(), bean.getId());
                }
            }
        });

        // Runs for any user, even one without a valid name. In that case an empty string is
        // measured, giving width 0, which takes the first branch and sets a zero-width name view.
        if (user != null) {
            int screenWidth = DisplayUtils.getScreenWidth((Activity) context);
            int parentMargin = context.getResources().getDimensionPixelOffset(R.dimen.p12);
            int contentPadding = context.getResources().getDimensionPixelOffset(R.dimen.p11);
            int thumbWidth = DisplayUtils.dpToPx(context, 118.0);
            int titleMargin = context.getResources().getDimensionPixelOffset(R.dimen.p12);
            // The same jiemuCount text that is displayed is measured here, using the count view's
            // own Paint.
            float countWidth = holder.count.getPaint().measureText(jiemuCount + "期");
            int avatarWidth = context.getResources().getDimensionPixelOffset(R.dimen.p8) + context.getResources().getDimensionPixelOffset(R.dimen.p20);
            int vipMargin = context.getResources().getDimensionPixelOffset(R.dimen.p3);
            int userLayoutMarginLeft = context.getResources().getDimensionPixelOffset(R.dimen.p8);
            int extraMarginRight = context.getResources().getDimensionPixelOffset(R.dimen.p12);

            // Example: if the deductions total 700 px on a 1080 px screen, maxWidth is 380 px. The
            // float count width is subtracted before the result is truncated.
            int maxWidth = (int) (screenWidth - parentMargin - contentPadding - thumbWidth - titleMargin - countWidth - avatarWidth - vipMargin - userLayoutMarginLeft - extraMarginRight);
            int currentUserNameWidth = (int) holder.username.getPaint().measureText(CommonUtil.isValidString(user.getUsername()) ? user.getUsername() : "");
            // Names narrower than maxWidth get their exact width, and wider ones are clamped. In
            // the case above, a 500 px name becomes 380 px. Both branches use a left margin of p8
            // and a right margin of p3.
            if (currentUserNameWidth < maxWidth) {
                LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(currentUserNameWidth, ViewGroup.LayoutParams.WRAP_CONTENT);
                params.setMargins(context.getResources().getDimensionPixelOffset(R.dimen.p8), 0, context.getResources().getDimensionPixelOffset(R.dimen.p3), 0);
                holder.username.setLayoutParams(params);
            } else {
                LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(maxWidth, ViewGroup.LayoutParams.WRAP_CONTENT);
                params.setMargins(context.getResources().getDimensionPixelOffset(R.dimen.p8), 0, context.getResources().getDimensionPixelOffset(R.dimen.p3), 0);
                holder.username.setLayoutParams(params);
            }
        }
        return convertView;
    }

    /**
     * One instance per inflated row, reached through the view tag, so its fields stay tied to the
     * same row views across reuses.
     */
    public class ColumnListHolder {
        public TextView title;
        public TextView count;
        public TextView username;
        public ImageView thumb;
        public CircleImageView avatar;
        public VipView_New vip;
        private TvVipTapView tvVip;
        public View userLayout;
    }
}

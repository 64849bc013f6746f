/*
 * Builds program rows, each with a large thumbnail, title, tag and author, and opens a player or
 * column screen on tap. getView inflates item_program_list only when no recycled view exists and
 * sizes the image container once to the screen width at a fixed 355:226 ratio. The views are
 * cached in a ProgramHolder on the view's tag. Every call then fills the row from the ContentBean
 * at that position, reattaches the click listener, and caps the username width to the space left
 * after margins and the avatar.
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
import com.evtetro.dygq.activity.TvActivity;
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

/**
 * 节目列表适配器
 *
 */

public class TvProgramListAdapter extends BeanListAdapter<ContentBean> {

    public TvProgramListAdapter(Context ct, ArrayList<ContentBean> la) {
        super(ct, la);
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        if (convertView == null) {
            convertView = LayoutInflater.from(context).inflate(R.layout.item_program_list, null);
            ProgramHolder holder = new ProgramHolder();
            holder.playout = convertView.findViewById(R.id.playout);
            // This sizing runs only at inflation, so recycled views keep the size they were first
            // given.
            int padding = context.getResources().getDimensionPixelOffset(R.dimen.p10);
            // Requires an Activity context. The container spans the screen minus p10 on each side.
            int width = DisplayUtils.getScreenWidth((Activity) context) - padding * 2;
            LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(
                    width, width * 226 / 355);
            params.setMargins(padding, padding, padding, 0);
            holder.playout.setLayoutParams(params);
            holder.thumb = convertView.findViewById(R.id.thumb);
            holder.title = convertView.findViewById(R.id.title);
            holder.vip = convertView.findViewById(R.id.vip);
            holder.avatar = convertView.findViewById(R.id.avator);
            holder.username = convertView.findViewById(R.id.username);
            holder.userLayout = convertView.findViewById(R.id.userlayout);
            holder.tvVip = convertView.findViewById(R.id.tv_vip);
            convertView.setTag(holder);
        }
        ProgramHolder holder = (ProgramHolder) convertView.getTag();
        ContentBean bean = beans.get(position);
        // Invalid beans return the recycled view exactly as it was.
        if (bean == null || !CommonUtil.isValidString(bean.getId())) {
            return convertView;
        }

        holder.tvVip.showRemoteTap(bean.getGoods_tags());
        ImageLoader.load(context, bean.getThumb(), holder.thumb);
        holder.title.setText(bean.getTitle());

        // Without a user, the avatar, name and tag are left untouched, so they keep what the
        // recycled view showed before.
        PersonBean user = bean.getUser();
        if (user != null) {
            ImageLoader.load(context, user.getAvatar(), holder.avatar);
            holder.username.setText(user.getUsername());
            String vipUrl = user.getTagUrl();
            holder.vip.init(vipUrl);
        }
        convertView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Category id "203" opens MasterTvColumnActivity by jiemu id. Every other value,
                // null included, launches TvActivity with the bean id.
                if ("203".equals(bean.getCatId())) {
                    MasterTvColumnActivity.startByJiemuId(context, bean.getId());
                } else {
                    TvActivity.launch(context, bean.getId());
                }
            }
        });

        if (user != null && CommonUtil.isValidString(user.getUsername())) {
            int screenWidth = DisplayUtils.getScreenWidth((Activity) context);
            // The horizontal margin is counted on both sides, hence p14 times two. No thumbnail or
            // count sits beside the name in this row, so fewer widths are deducted.
            int parentMargin = context.getResources().getDimensionPixelOffset(R.dimen.p14) * 2;
            int avatarWidth = context.getResources().getDimensionPixelOffset(R.dimen.p20);
            int vipMargin = context.getResources().getDimensionPixelOffset(R.dimen.p3);
            int userLayoutMargin = context.getResources().getDimensionPixelOffset(R.dimen.p8);
            int extraMarginRight = context.getResources().getDimensionPixelOffset(R.dimen.p12);

            // Every term is an int, so no truncation happens here.
            int maxWidth = screenWidth - parentMargin - avatarWidth - vipMargin - userLayoutMargin - extraMarginRight;
            int currentUserNameWidth = (int) holder.username.getPaint().measureText(user.getUsername());
            // The name keeps its measured width if it fits and is clamped otherwise. With maxWidth
            // at 600 px, a 250 px name stays 250 px and a 700 px name becomes 600 px.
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
     * Stored as each inflated row's tag. playout is the image container sized once at inflation.
     */
    public class ProgramHolder {
        public View playout;
        public ImageView thumb;
        public TextView title;
        public VipView_New vip;
        public CircleImageView avatar;
        public TextView username;
        public View userLayout;
        public TvVipTapView tvVip;

    }

}

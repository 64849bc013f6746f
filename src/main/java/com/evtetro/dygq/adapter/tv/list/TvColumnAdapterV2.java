/*
 * Binds ContentBean items into item_column_list rows of a BaseQuickAdapter list and opens a detail
 * screen when a row is tapped. The library calls convert for each visible row, which hands off to
 * bind. bind gathers the row's views into a short-lived ColumnHolder and fills the thumbnail,
 * title, episode count, tag and author. It then caps the username view's width so the author line
 * fits beside the thumbnail. Tap routing is registered once in the constructor and reads the item
 * from the adapter's own data list by position.
 */
package com.evtetro.dygq.adapter.tv.list;

import android.app.Activity;
import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.evtetro.dygq.R;
import com.evtetro.dygq.activity.MasterTvColumnActivity;
import com.evtetro.dygq.activity.TvcolumnActivity;
import com.evtetro.dygq.bean.gson.person.PersonBean;
import com.evtetro.dygq.bean.gson.recommend.ContentBean;
import com.evtetro.dygq.util.CommonUtil;
import com.evtetro.dygq.util.DisplayUtils;
import com.evtetro.dygq.util.imageloader.ImageLoader;
import com.evtetro.dygq.ui.self.TvVipTapView;
import com.evtetro.dygq.ui.self.VipView_New;

import de.hdodenhof.circleimageview.CircleImageView;

import java.util.ArrayList;

public class TvColumnAdapterV2 extends BaseQuickAdapter<ContentBean, BaseViewHolder> {
    /**
     * Used for image loading, resources, screen width and starting activities. bind casts it to
     * Activity, so it must be one whenever an item has a named user.
     */
    private Context context;

    public TvColumnAdapterV2(Context context, ArrayList<ContentBean> data) {
        super(R.layout.item_column_list, data);
        this.context = context;
        // Registered once rather than per row. The position indexes getData(), so it follows the
        // adapter's current list, not the list passed to the constructor.
        this.setOnItemClickListener(new OnItemClickListener() {

            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {

                ContentBean bean = getData().get(position);
                // A category id equal to the string "202" goes to MasterTvColumnActivity by id.
                // Every other value, null included, goes to TvcolumnActivity with the title and
                // id. Putting the constant on the left means a null category id does not throw.
                if ("202".equals(bean.getCatId())) {
                    MasterTvColumnActivity.startByVideoId(context, bean.getId());
                } else {
                    TvcolumnActivity.start(context, bean.getTitle(), bean.getId());
                }
            }
        });
    }

    @Override
    protected void convert(@NonNull BaseViewHolder holder, ContentBean item) {
        bind(holder, item);
    }

    /**
     * Public, so it can be called directly with any holder. Views are fetched from the holder on
     * every call and grouped in a new ColumnHolder that lives only for this call.
     */
    public void bind(BaseViewHolder holder, ContentBean bean) {
        ColumnHolder columnHolder = new ColumnHolder();
        columnHolder.title = holder.getView(R.id.title);
        columnHolder.count = holder.getView(R.id.count);
        columnHolder.username = holder.getView(R.id.username);
        columnHolder.thumb = holder.getView(R.id.thumb);
        columnHolder.vip = holder.getView(R.id.vip);
        columnHolder.avatar = holder.getView(R.id.avator);
        columnHolder.userLayout = holder.getView(R.id.userlayout);
        columnHolder.tvVip = holder.getView(R.id.tv_vip);

        // Rows with no bean or an invalid id return before any view is set, so they keep whatever
        // the recycled row last displayed.
        if (bean == null || !CommonUtil.isValidString(bean.getId())) {
            return;
        }
        columnHolder.tvVip.showRemoteTap(bean.getGoods_tags());
        // Falls back to the videos count when jiemus parses to 0. For example, jiemus "0" and
        // videos "12" show "12期", while jiemus "5" shows "5期".
        int jiemuCount = CommonUtil.parseIntSafe(bean.getJiemus()) == 0 ? CommonUtil.parseIntSafe(bean.getVideos()) : CommonUtil.parseIntSafe(bean.getJiemus());
        ImageLoader.load(context, bean.getThumb(), columnHolder.thumb);
        columnHolder.title.setText(bean.getTitle());
        columnHolder.count.setText(jiemuCount + "期");
        // "--" is a placeholder for beans without a valid username. It is overwritten below by the
        // attached user's name when there is one.
        columnHolder.username.setText(CommonUtil.isValidString(bean.getUsername()) ? bean.getUsername() : "--");
        PersonBean user = bean.getUser();
        if (user != null) {
            columnHolder.userLayout.setVisibility(View.VISIBLE);
            ImageLoader.load(context, user.getAvatar(), columnHolder.avatar);
            columnHolder.username.setText(user.getUsername());
            String vipUrl = user.getTagUrl();
            columnHolder.vip.init(vipUrl);
        } else {
            columnHolder.userLayout.setVisibility(View.GONE);
        }

        if (user != null && CommonUtil.isValidString(user.getUsername())) {
            // The Activity cast throws ClassCastException if the adapter was built with a
            // non-Activity context.
            int screenWidth = DisplayUtils.getScreenWidth((Activity) context);
            int parentMargin = context.getResources().getDimensionPixelOffset(R.dimen.p12);
            int contentPadding = context.getResources().getDimensionPixelOffset(R.dimen.p11);
            int thumbWidth = DisplayUtils.dpToPx(context, 118.0);
            int titleMargin = context.getResources().getDimensionPixelOffset(R.dimen.p12);
            float countWidth = columnHolder.count.getPaint().measureText(CommonUtil.parseIntSafe(bean.getJiemus()) + "期");
            int avatarWidth = context.getResources().getDimensionPixelOffset(R.dimen.p8) + context.getResources().getDimensionPixelOffset(R.dimen.p20);
            int vipMargin = context.getResources().getDimensionPixelOffset(R.dimen.p3);
            int userLayoutMarginLeft = context.getResources().getDimensionPixelOffset(R.dimen.p8);
            int extraMarginRight = context.getResources().getDimensionPixelOffset(R.dimen.p12);

            // The space left for the name is the screen width minus every fixed margin and
            // padding, the 118 dp thumbnail, the measured count text and the avatar block. The
            // float count width is subtracted before the result is truncated to int.
            int maxWidth = (int) (screenWidth - parentMargin - contentPadding - thumbWidth - titleMargin - countWidth - avatarWidth - vipMargin - userLayoutMarginLeft - extraMarginRight);
            int currentUserNameWidth = (int) columnHolder.username.getPaint().measureText(user.getUsername());
            // The view gets the smaller of the measured name width and maxWidth. With maxWidth at
            // 300 px, a 180 px name gets 180 px and a 420 px name is cut to 300 px. Both branches
            // set the same left p8 and right p3 margins.
            if (currentUserNameWidth < maxWidth) {
                LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(currentUserNameWidth, ViewGroup.LayoutParams.WRAP_CONTENT);
                params.setMargins(context.getResources().getDimensionPixelOffset(R.dimen.p8), 0, context.getResources().getDimensionPixelOffset(R.dimen.p3), 0);
                columnHolder.username.setLayoutParams(params);
            } else {
                LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(maxWidth, ViewGroup.LayoutParams.WRAP_CONTENT);
                params.setMargins(context.getResources().getDimensionPixelOffset(R.dimen.p8), 0, context.getResources().getDimensionPixelOffset(R.dimen.p3), 0);
                columnHolder.username.setLayoutParams(params);
            }
        }
    }

    public class ColumnHolder {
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

/*
 * Binds content items into rows of R.layout.item_lastest and routes taps on them. The constructor
 * registers one item-click listener that reads the tapped bean from the adapter's data and chooses
 * between a web page and a model screen by the bean's model id. convert hands every row to
 * bindContent, which fills the label, title, time, thumbnail and author views and caps the author
 * name's width using measured text and fixed dimensions. The stored context is used for image
 * loading, resource lookups and launching screens, and bindContent casts it to Activity to get the
 * screen width.
 */
package com.evtetro.dygq.adapter.score;

import android.app.Activity;
import android.content.Context;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.evtetro.dygq.R;
import com.evtetro.dygq.activity.WebViewActivity;
import com.evtetro.dygq.bean.gson.person.PersonBean;
import com.evtetro.dygq.bean.gson.recommend.ContentBean;
import com.evtetro.dygq.util.CommonUtil;
import com.evtetro.dygq.util.DisplayUtils;
import com.evtetro.dygq.util.TextViewUtils;
import com.evtetro.dygq.k.labels.ModelLabels;
import com.evtetro.dygq.k.router.ModelRouter;
import com.evtetro.dygq.share.ShareHelper.ShareBean;
import com.evtetro.dygq.ui.self.TvVipTapView;
import com.evtetro.dygq.ui.self.VipView_New;
import com.evtetro.dygq.util.imageloader.ImageLoader;

import de.hdodenhof.circleimageview.CircleImageView;

import java.util.ArrayList;

public class LastestAdpater extends BaseQuickAdapter<ContentBean, BaseViewHolder> {

    ArrayList<ContentBean> contentBeans;
    Context context;

    public LastestAdpater(Context context, ArrayList<ContentBean> contentBeans) {
        // The given list becomes the adapter's data, so the click handler and convert read the
        // same beans.
        super(R.layout.item_lastest, contentBeans);
        this.context = context;
        setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                ContentBean bean = (ContentBean) adapter.getData().get(position);
                // Model ids "0" and "1" open WebViewActivity with a share bean built from the
                // item's url, thumb, title and description. Any other id, including null, goes
                // through ModelRouter with the title and the item id.
                if ("0".equals(bean.getModelid()) || "1".equals(bean.getModelid())) {
                    WebViewActivity.startWithShare(context, bean.getUrl(), bean.getTitle(), new ShareBean(bean.getUrl(), bean.getThumb(), bean.getTitle(), bean.getDescription()));
                } else {
                    ModelRouter.openModel(context, bean.getModelid(), bean.getTitle(), bean.getId());
                }

            }
        });
    }

    @Override
    protected void convert(@NonNull BaseViewHolder helper, ContentBean item) {
        bindContent(helper, item);
    }

    public void bindContent(final BaseViewHolder helper, final ContentBean contentBean) {
        // A fresh holder is built on every bind. It only groups the views looked up from the row's
        // BaseViewHolder and is not stored.
        LastestItemHolder itemHolder = new LastestItemHolder();
        itemHolder.tipView = helper.getView(R.id.tip);
        itemHolder.titleView = helper.getView(R.id.title);
        itemHolder.inputTimeView = helper.getView(R.id.inputtime);
        itemHolder.usernameView = helper.getView(R.id.username);
        itemHolder.avatarView = helper.getView(R.id.avater);
        itemHolder.thumbView = helper.getView(R.id.thumb);
        itemHolder.vipView = helper.getView(R.id.vip);
        itemHolder.tvVipView = helper.getView(R.id.tv_vip);
        // A null bean, or a title that fails isValidString, stops binding before any view is
        // written.
        if (contentBean == null || !CommonUtil.isValidString(contentBean.getTitle())) {
            return;
        }
        // Only model ids "31" and "11" pass their goods tags to the tag view; every other id
        // passes null.
        if("31".equals(contentBean.getModelid())){
            itemHolder.tvVipView.showRemoteTap(contentBean.getGoods_tags());
        }else if("11".equals(contentBean.getModelid())){
            itemHolder.tvVipView.showRemoteTap(contentBean.getGoods_tags());
        }else {
            itemHolder.tvVipView.showRemoteTap(null);
        }
        String tip = ModelLabels.getModelLabel(contentBean.getModelid());
        itemHolder.tipView.setText(tip);
        // The label text must already be set when this runs, because the call takes the label view
        // together with the title view and the title text.
        TextViewUtils.setHangingIndent(itemHolder.tipView, itemHolder.titleView, contentBean.getTitle());
        itemHolder.inputTimeView.setText(contentBean.getInputtime());
        final PersonBean user = contentBean.getUser();
        ImageLoader.load(context, contentBean.getThumb(), itemHolder.thumbView);
        // With a user, the name and avatar are made visible again, since an earlier bind with no
        // user may have hidden them on this recycled row.
        if (user != null) {
            itemHolder.usernameView.setVisibility(View.VISIBLE);
            itemHolder.avatarView.setVisibility(View.VISIBLE);
            itemHolder.usernameView.setText(user.getUsername());
            ImageLoader.loadWithListener(context, user.getAvatar(), itemHolder.avatarView, R.drawable.default_avatar, null);
            itemHolder.vipView.init(user.getTagUrl());
            // 计算最大宽度
            if (CommonUtil.isValidString(user.getUsername())) {
                int p10 = context.getResources().getDimensionPixelOffset(R.dimen.p10);//外层padding
                float textWidth = itemHolder.inputTimeView.getPaint().measureText(contentBean.getInputtime());//时间大小
                int p20 = context.getResources().getDimensionPixelOffset(R.dimen.p16);
                int externMargin = context.getResources().getDimensionPixelOffset(R.dimen.p20);//外边距
                int itemP = context.getResources().getDimensionPixelOffset(R.dimen.p4);//默认的间距
                int itemViewWd = context.getResources().getDimensionPixelOffset(R.dimen.p3);
                int itemViewWd1 = context.getResources().getDimensionPixelOffset(R.dimen.p12);
                int vipWidth = context.getResources().getDimensionPixelOffset(R.dimen.p20);//vip大小
                int vipMarginL = context.getResources().getDimensionPixelOffset(R.dimen.p10);//vip 左边距
                int contentMax = context.getResources().getDimensionPixelOffset(R.dimen.p120);

                // The available width is the screen width minus the measured time text and every
                // fixed padding, margin and vip size, then minus contentMax. The name gets the
                // smaller of this and its own measured width. For example, if the subtraction
                // leaves 300 px, a name measuring 420 px is clamped to 300 px while a 180 px name
                // keeps 180 px. The context must be an Activity here, or the cast throws
                // ClassCastException.
                int textWidth1 = (int) (DisplayUtils.getScreenWidth((Activity) context) - p10 - textWidth - p20 - externMargin
                        - itemP - itemViewWd - itemViewWd1) - vipWidth - vipMarginL - contentMax;

                int textWidthName = (int) itemHolder.usernameView.getPaint().measureText(user.getUsername());
                int textWith=Math.min(textWidth1, textWidthName);
                LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(
                        textWith, LinearLayout.LayoutParams.WRAP_CONTENT);
                // New params replace any width left from a previous bind and keep a p3 right
                // margin beside the name.
                layoutParams.setMargins(0, 0, context.getResources().getDimensionPixelOffset(R.dimen.p3), 0);
                itemHolder.usernameView.setLayoutParams(layoutParams);
            }
        } else {
            // Without a user, both author views are removed from layout; vipView is not touched.
            itemHolder.usernameView.setVisibility(View.GONE);
            itemHolder.avatarView.setVisibility(View.GONE);
        }

    }

    /**
     * Plain grouping of one row's views for bindContent, with no behaviour of its own.
     */
    public class LastestItemHolder {
        public TextView tipView;
        public TextView titleView;
        public TextView inputTimeView;
        public TextView usernameView;
        public CircleImageView avatarView;
        public ImageView thumbView;
        public VipView_New vipView;
        public TvVipTapView tvVipView;
    }
}

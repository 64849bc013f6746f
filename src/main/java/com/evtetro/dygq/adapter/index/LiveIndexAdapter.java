/*
 * Lists live sessions and live packages from ProductBean items in one layout, switching between
 * two info sections by item type. Type 0 is a single live session carried in getLive(), and type 1
 * is a package. convert fills the section that matches the type, and the click listener set in the
 * constructor picks the destination. A bought live session enters the live room through
 * LiveEntryHelper, while an unbought session or any package opens the product page. The
 * BaseActivity passed in serves as both the image-loading context and the launch context.
 */
package com.evtetro.dygq.adapter.index;

import android.view.View;
import android.widget.ImageView;

import androidx.annotation.NonNull;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.evtetro.dygq.R;
import com.evtetro.dygq.activity.ProductActivityV1;
import com.evtetro.dygq.app.activity.BaseActivity;
import com.evtetro.dygq.bean.gson.person.PersonBean;
import com.evtetro.dygq.bean.gson.recommend.ContentBean;
import com.evtetro.dygq.bean.gson.tv.product.ProductBean;
import com.evtetro.dygq.module.live.LiveEntryHelper;
import com.evtetro.dygq.util.CommonUtil;
import com.evtetro.dygq.ui.self.TvVipTapView;
import com.evtetro.dygq.util.imageloader.ImageLoader;

import pl.droidsonroids.gif.GifImageView;

public class LiveIndexAdapter extends BaseQuickAdapter<ProductBean, BaseViewHolder> {

    private final BaseActivity activity;

    public LiveIndexAdapter(BaseActivity activity) {
        super(R.layout.adapter_live_index);
        this.activity = activity;
        setOnItemClickListener(new OnItemClickListener() {

            @Override
            public void onItemClick(BaseQuickAdapter baseQuickAdapter, View view, int position) {
                // Taps for which CommonUtil.isFastClick() returns true are ignored.
                if (!CommonUtil.isFastClick()) {
                    ProductBean productBean = getData().get(position);
                    if (productBean != null) {
                        // Only is_buy equal to 1 counts as bought; any other value, such as 0,
                        // leads to the product page.
                        boolean isBuy = productBean.getIs_buy() == 1;
                        switch (productBean.getItemType()) {
                            case 0:
                                ContentBean liveBean = productBean.getLive();
                                // A bought session whose live data is null also falls back to the
                                // product page.
                                if (isBuy && liveBean != null) {
                                    LiveEntryHelper.enterLive(activity, liveBean.getId(), liveBean.getTeacher_uid(), liveBean.getState(), liveBean.getMode());
                                } else {
                                    ProductActivityV1.launch(activity, productBean.getId());
                                }
                                break;
                            // Packages open the product page whether bought or not; item types
                            // other than 0 and 1 do nothing on tap.
                            case 1:
                                ProductActivityV1.launch(activity, productBean.getId());
                                break;
                        }
                    }
                }
            }

        });
    }

    @Override
    protected void convert(@NonNull BaseViewHolder helper, ProductBean item) {
        // In BaseQuickAdapter, setGone(id, true) makes the view visible, so each row shows only
        // the section for its type, and a type other than 0 or 1 hides both.
        helper.setGone(R.id.info_live, item.getItemType() == 0);
        helper.setGone(R.id.info_live_package, item.getItemType() == 1);
        ImageView thumb = (ImageView) helper.getView(R.id.thumb);
        switch (item.getItemType()) {
            case 0:
                ContentBean content = item.getLive();
                if (content != null) {
                    helper.setText(R.id.title, content.getTitle());
                    ImageLoader.loadWithListener(activity, content.getThumb(), thumb, R.drawable.default_live_thumb, null);
                    GifImageView mIvStateIcon = (GifImageView) helper.getView(R.id.state_icon);
                    // States "0" and "3" both show the upcoming text and icon, "1" means live and
                    // "2" means playback; any other string leaves the text and icon from the
                    // holder's previous bind.
                    switch (content.getState()) {
                        case "0":
                        case "3":
                            // E.g. a start_time of "20:00" gives "直播即将开始·20:00".
                            helper.setText(R.id.state, "直播即将开始·" + content.getStart_time());
                            mIvStateIcon.setImageResource(R.drawable.icon_coming_soon);
                            break;
                        case "1":
                            helper.setText(R.id.state, "正在直播中");
                            mIvStateIcon.setImageResource(R.drawable.icon_state_living);
                            break;
                        case "2":
                            helper.setText(R.id.state, "直播正在回放");
                            mIvStateIcon.setImageResource(R.drawable.icon_playback);

                            break;
                        default:
                            break;
                    }

                    // Falls back from teacher to teacher_info; when both are null, the avatar and
                    // username keep whatever the holder showed before.
                    PersonBean user = content.getTeacher();
                    if (user == null) {
                        user = content.getTeacher_info();
                    }

                    if (user != null) {
                        ImageLoader.loadWithListener(activity, user.getAvatar(), (ImageView) helper.getView(R.id.avatar), R.drawable.default_avatar, null);
                        helper.setText(R.id.username, user.getUsername());
                    }
                }
                break;
            case 1:
                helper.setText(R.id.title, item.getTitle());
                ImageLoader.loadWithListener(activity, item.getThumb(), thumb, R.drawable.default_avatar, null);

                final TvVipTapView tapView = (TvVipTapView) helper.getView(R.id.live_tags);
                // The package's remote tags are handed to TvVipTapView to display.
                tapView.showRemoteTap(item.getLive_tags());

                // E.g. lives_total 12 gives "共12课时".
                helper.setText(R.id.count, "共" + item.getLives_total() + "课时");

                break;

        }

    }
}

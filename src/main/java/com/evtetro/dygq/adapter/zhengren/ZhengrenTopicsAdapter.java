/*
 * BaseQuickAdapter for topic rows that show a title, a description or a placeholder, an avatar and
 * a favorite label. Taps on the favorite view are not handled here; addOnClickListener routes them
 * to the child click listener registered on the adapter.
 */
package com.evtetro.dygq.adapter.zhengren;

import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.evtetro.dygq.R;
import com.evtetro.dygq.app.activity.BaseActivity;
import com.evtetro.dygq.bean.gson.zhengren.ZhengrenTopicsBean;
import com.evtetro.dygq.util.CommonUtil;
import com.evtetro.dygq.util.imageloader.ImageLoader;

public class ZhengrenTopicsAdapter extends BaseQuickAdapter<ZhengrenTopicsBean.DataBean.RowsBean, BaseViewHolder> {
    public BaseActivity activity;

    public ZhengrenTopicsAdapter(BaseActivity activity) {
        super(R.layout.adapter_zhengren_topics);
        this.activity = activity;
    }

    @Override
    protected void convert(@NonNull BaseViewHolder helper, ZhengrenTopicsBean.DataBean.RowsBean dataBean) {
        helper.setText(R.id.name, dataBean.getTitle());
        // An invalid description shows a fixed placeholder text instead.
        if (CommonUtil.isValidString(dataBean.getDescription())) {
            helper.setText(R.id.sign, dataBean.getDescription());
        } else {
            helper.setText(R.id.sign, "暂无简介");
        }

        ImageView topicAvatar = helper.getView(R.id.avatar);
        ImageLoader.loadWithListener(activity, dataBean.getThumb(), topicAvatar, R.drawable.default_avatar, null);
        TextView collectionView = helper.getView(R.id.collection);
        // Both the label text and the selected state follow isFavorite, so the label's look
        // changes only when the bean changes and the row is rebound.
        if (dataBean.isFavorite()) {
            collectionView.setText("已收藏");
        } else {
            collectionView.setText("+收藏");
        }
        collectionView.setSelected(dataBean.isFavorite());

        helper.addOnClickListener(R.id.collection);
    }

}

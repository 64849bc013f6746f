/*
 * BaseQuickAdapter that shows a list of related people as an avatar plus a title and opens
 * ZhengrenActivity for the tapped entry. zhengrenId identifies the page already shown, and tapping
 * the entry whose id matches it starts nothing, so no second activity for the same id is opened.
 */
package com.evtetro.dygq.adapter.zhengren;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.evtetro.dygq.R;
import com.evtetro.dygq.activity.ZhengrenActivity;
import com.evtetro.dygq.bean.gson.index.LocalNewsBean;
import com.evtetro.dygq.util.CommonUtil;
import com.evtetro.dygq.util.imageloader.ImageLoader;

public class NewsTopicsAdapter extends BaseQuickAdapter<LocalNewsBean.DataBean.RowsBean.ChildrenBean.ZhengrenListsBean, BaseViewHolder> {
    public Context context;
    public String zhengrenId;

    public NewsTopicsAdapter(Context context, String zhengrenId) {
        super(R.layout.adapter_news_zhengren);
        this.context = context;
        this.zhengrenId = zhengrenId;
    }

    @Override
    protected void convert(@NonNull BaseViewHolder helper, LocalNewsBean.DataBean.RowsBean.ChildrenBean.ZhengrenListsBean bean) {
        ImageView avatar = helper.getView(R.id.avatar);
        TextView nickname = helper.getView(R.id.nickname);
        LinearLayout layout = helper.getView(R.id.layout);

        // Loads the thumbnail with default_avatar as the placeholder and no load listener.
        ImageLoader.loadWithListener(context, bean.getThumb(), avatar, R.drawable.default_avatar, null);
        nickname.setText(bean.getTitle());
        layout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // With a valid zhengrenId, any entry whose id differs opens its page; without one,
                // every entry opens.
                if (CommonUtil.isValidString(zhengrenId)) {
                    if (!zhengrenId.equals(bean.getId())) {
                        ZhengrenActivity.start(context, bean.getId());
                    }
                } else {
                    ZhengrenActivity.start(context, bean.getId());
                }
            }
        });
    }


    /**
     * Inflates the same layout passed to the superclass constructor, using the stored context, the
     * parent and false, so layout params come from the parent without attaching the view.
     */
    @NonNull
    @Override
    public BaseViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View inflate = LayoutInflater.from(context).inflate(R.layout.adapter_news_zhengren, parent, false);
        return new BaseViewHolder(inflate);
    }
}

/*
 * BaseQuickAdapter for search results that show a person's title and round thumbnail; an item
 * click opens ZhengrenActivity for that result's id. convert hands each row to bindHolder, which
 * looks up the two views and fills them.
 */
package com.evtetro.dygq.adapter.zhengren;

import android.content.Context;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.evtetro.dygq.R;
import com.evtetro.dygq.activity.ZhengrenActivity;
import com.evtetro.dygq.bean.gson.zhengren.ZhengrenBean;
import com.evtetro.dygq.util.imageloader.ImageLoader;

import de.hdodenhof.circleimageview.CircleImageView;

public class ZhenrenSearchAdapterV2 extends BaseQuickAdapter<ZhengrenBean, BaseViewHolder> {
    private Context context;

    public ZhenrenSearchAdapterV2(Context context) {
        super(R.layout.item_zr_search);
        this.context = context;
        // The item click listener is installed in the constructor and reads the id from getData()
        // at the clicked position when the tap happens.
        setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                ZhengrenActivity.start(context, getData().get(position).getId());
            }
        });
    }

    @Override
    protected void convert(@NonNull BaseViewHolder helper, ZhengrenBean item) {
        bindHolder(helper, item);
    }

    public void bindHolder(BaseViewHolder helper, ZhengrenBean bean) {
        // A new holder is built on every bind; it only groups the two view lookups and is not
        // cached.
        SearchViewHolder holder = new SearchViewHolder();
        holder.titleView = (TextView) helper.getView(R.id.title);
        holder.thumbView = (CircleImageView) helper.getView(R.id.thumb);
        if (bean != null) {
            // Uses default_squre as the placeholder; a null bean leaves both views untouched.
            ImageLoader.loadWithListener(context, bean.getThumb(), holder.thumbView, R.drawable.default_squre, null);
            holder.titleView.setText(bean.getTitle());
        }
    }

    public class SearchViewHolder {
        public TextView titleView;
        public CircleImageView thumbView;
    }
}

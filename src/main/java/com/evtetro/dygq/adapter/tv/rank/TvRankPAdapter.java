/*
 * Renders ranked content rows with an action button in one of two modes. Capped mode shows at most
 * ten numbered rows; uncapped mode shows every bean and hides the rank index. The limited flag
 * drives the row cap, the index visibility and the mode value passed to DoProgramDialog. getView
 * inflates item_tv_rank_p once for each new row, caches its views in a TvRankPHolder tag and
 * rebinds them on each call. A row whose bean is null or has no valid id is not rebound.
 */
package com.evtetro.dygq.adapter.tv.rank;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.evtetro.dygq.R;
import com.evtetro.dygq.adapter.BeanListAdapter;
import com.evtetro.dygq.adapter.song.SongItemAdapter;
import com.evtetro.dygq.app.activity.BaseActivity;
import com.evtetro.dygq.bean.gson.recommend.ContentBean;
import com.evtetro.dygq.ui.self.TvVipTapView;
import com.evtetro.dygq.ui.self.dialog.tv.DoProgramDialog;
import com.evtetro.dygq.util.CommonUtil;
import com.evtetro.dygq.util.imageloader.ImageLoader;
import com.joooonho.SelectableRoundedImageView;

import java.util.ArrayList;

public class TvRankPAdapter extends BeanListAdapter<ContentBean> {
    /**
     * True by default. Only the three-argument constructor sets it, and nothing in this class
     * changes it afterwards.
     */
    boolean limited = true;

    public TvRankPAdapter(Context context, ArrayList<ContentBean> beans) {
        super(context, beans);
    }

    @Override
    public int getCount() {
        // The cap applies only in limited mode. For example, with 25 beans the count is 10 when
        // limited and 25 otherwise.
        if (limited && beans != null && beans.size() > 10) {
            return 10;
        } else
            return super.getCount();
    }
    @Override
    public View getView(int position, View view, ViewGroup viewGroup) {

        if (view == null) {
            view = LayoutInflater.from(context).inflate(R.layout.item_tv_rank_p, null);
            TvRankPHolder holder = new TvRankPHolder();
            holder.indexView = view.findViewById(R.id.index);
            holder.titleView = view.findViewById(R.id.title);
            holder.usernameView = view.findViewById(R.id.username);
            holder.thumbView = view.findViewById(R.id.thumb);
            holder.todoView = view.findViewById(R.id.todo);
            holder.vipView = view.findViewById(R.id.tv_vip);
            view.setTag(holder);
        }

        TvRankPHolder holder = (TvRankPHolder) view.getTag();
        ContentBean contentBean = beans.get(position);

        if (contentBean != null && CommonUtil.isValidString(contentBean.getId())) {
            holder.indexView.setText(SongItemAdapter.formatIndex(position));
            // The else branch clears the selected state a recycled row may keep from a top-three
            // position.
            if (position == 0 || position == 1 || position == 2) {
                holder.indexView.setSelected(true);
            } else {
                holder.indexView.setSelected(false);
            }
            ImageLoader.load(context, contentBean.getThumb(), holder.thumbView);
            holder.titleView.setText(contentBean.getTitle());
            holder.usernameView.setText(CommonUtil.isValidString(contentBean.getUsername()) ?
                    contentBean.getUsername() : "--");
            // The listener is replaced on each bind so it captures this row's bean, not a bean
            // from an earlier use of the row. The click casts context to BaseActivity, so a
            // context of any other type throws ClassCastException when the button is tapped.
            holder.todoView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Passes 1 in limited mode and 0 otherwise.
                    DoProgramDialog programDialog = new DoProgramDialog((BaseActivity) context, limited ? 1 : 0);
                    programDialog.show(contentBean);
                }
            });
            // GONE also frees the space the index would take, so in unlimited mode the row lays
            // out without it.
            holder.indexView.setVisibility(limited ? View.VISIBLE : View.GONE);
            //设置标签
            holder.vipView.showRemoteTap(contentBean.getGoods_tags());
        }
        return view;
    }
    /**
     * Picks the mode: false shows every bean and hides the rank index.
     */
    public TvRankPAdapter(Context context, ArrayList<ContentBean> beans, boolean isLimit) {
        super(context, beans);
        this.limited = isLimit;
    }

    /**
     * Caches the row's child views, set as the view tag when the row is inflated.
     */
    public class TvRankPHolder {
        public TextView titleView;
        public TextView indexView;
        public TextView usernameView;
        public SelectableRoundedImageView thumbView;
        public ImageView todoView;
        public TvVipTapView vipView;
    }
}

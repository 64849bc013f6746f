/*
 * Binds ranked content rows for a list adapter, using the same item_tv_rank_zr layout as
 * TvRankZRAdapterV2. Each row shows play count, chapter count, an optional score badge and an
 * action button. The limited flag, true by default and set by the three-argument constructor, caps
 * the list at ten rows, shows or hides the rank index and picks the mode value handed to
 * DoProgramDialog. getView inflates once for each new row, stores a TvRankZrHolder as the view tag
 * and rebinds the cached views on each call. A null bean or one without a valid id is not rebound.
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

public class TvRankZrAdapter extends BeanListAdapter<ContentBean> {
    /**
     * True by default; only the three-argument constructor sets it.
     */
    boolean limited = true;

    public TvRankZrAdapter(Context context, ArrayList<ContentBean> beans) {
        super(context, beans);
    }

    @Override
    public int getCount() {
        // For example, 25 beans give a count of 10 when limited and 25 otherwise; a null list
        // falls back to the base count.
        if (limited && beans != null && beans.size() > 10) {
            return 10;
        } else
            return super.getCount();
    }

    @Override
    public View getView(int position, View view, ViewGroup viewGroup) {

        // A new row is inflated only when no recycled view is given. The null parent means the
        // layout root's own parameters are not applied.
        if (view == null) {
            view = LayoutInflater.from(context).inflate(R.layout.item_tv_rank_zr, null);
            TvRankZrHolder holder = new TvRankZrHolder();
            holder.indexView = view.findViewById(R.id.index);
            holder.titleView = view.findViewById(R.id.title);
            holder.desView = view.findViewById(R.id.des);
            holder.thumbView = view.findViewById(R.id.thumb);
            holder.todoView = view.findViewById(R.id.todo);
            holder.chapterView = view.findViewById(R.id.chapter);
            holder.scoreView = view.findViewById(R.id.score);
            holder.vipView = view.findViewById(R.id.tv_vip);
            view.setTag(holder);
        }

        TvRankZrHolder holder = (TvRankZrHolder) view.getTag();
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
            holder.desView.setText(contentBean.getHits() + "次播放");
            // The listener is rebuilt on each bind to capture this row's bean. The cast requires
            // the adapter's context to be a BaseActivity, or a tap throws ClassCastException.
            holder.todoView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Passes 1 in limited mode and 0 otherwise.
                    DoProgramDialog programDialog = new DoProgramDialog((BaseActivity) context, limited ? 1 : 0);
                    programDialog.show(contentBean);
                }
            });

            // GONE hides the index and removes its space in unlimited mode.
            holder.indexView.setVisibility(limited ? View.VISIBLE : View.GONE);
            //设置标签
            holder.vipView.showRemoteTap(contentBean.getGoods_tags());
            // 设置章节
            holder.chapterView.setText("共" + contentBean.getFiles() + "章节");

            // The score view shows only for a bean with a valid chartid. The else branch hides it
            // again on recycled rows.
            if (CommonUtil.isValidString(contentBean.getChartid())) {
                holder.scoreView.setVisibility(View.VISIBLE);
            } else {
                holder.scoreView.setVisibility(View.GONE);
            }
        }
        return view;
    }

    /**
     * Picks the mode: false lifts the ten-row cap and hides the rank index.
     */
    public TvRankZrAdapter(Context context, ArrayList<ContentBean> beans, boolean isLimit) {
        super(context, beans);
        this.limited = isLimit;
    }

    /**
     * Caches the row's views so lookups happen once per inflated row.
     */
    public class TvRankZrHolder {
        public TextView titleView;
        public TextView indexView;
        public TextView desView;
        public TextView chapterView;
        public TextView scoreView;
        public SelectableRoundedImageView thumbView;
        public ImageView todoView;
        public TvVipTapView vipView;
    }
}

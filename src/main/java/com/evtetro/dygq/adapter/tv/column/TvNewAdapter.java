package com.evtetro.dygq.adapter.tv.column;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.evtetro.dygq.R;
import com.evtetro.dygq.adapter.BeanListAdapter;
import com.evtetro.dygq.bean.gson.recommend.ContentBean;
import com.evtetro.dygq.util.CommonUtil;
import com.evtetro.dygq.ui.self.TvVipTapView;
import com.evtetro.dygq.ui.self.dialog.PlistDialog;
import com.evtetro.dygq.util.imageloader.ImageLoader;
import com.joooonho.SelectableRoundedImageView;

import java.util.ArrayList;

public class TvNewAdapter extends BeanListAdapter<ContentBean> {


    PlistDialog plistDialog;
    /**
     * Set only by the playlist constructor, while spaceMode is set only by the space constructor,
     * so at most one is true.
     */
    boolean inPlistMode;
    PlistDialog.OnItemClickListener itemClickListener;
    /**
     * Id of the row drawn as selected; null matches no row.
     */
    public String selectedId;
    boolean spaceMode;
    String spaceId;


    public TvNewAdapter(Context context, ArrayList<ContentBean> beans) {
        super(context, beans);
    }

    public TvNewAdapter(Context context, ArrayList<ContentBean> beans, String spaceid) {
        super(context, beans);
        spaceMode = true;
        spaceId = spaceid;
    }

    public TvNewAdapter(Context context, String currentid, ArrayList<ContentBean> beans, PlistDialog.OnItemClickListener itemClickListener, PlistDialog plistDialog) {
        super(context, beans);
        this.selectedId = currentid;
        inPlistMode = true;
        this.itemClickListener = itemClickListener;
        this.plistDialog = plistDialog;
    }


    @Override
    public View getView(final int i, View view, ViewGroup viewGroup) {
        TvNewViewHolder holder;
        // Only a new row is inflated and looked up; recycled rows already hold their holder in the
        // tag, which is read back below.
        if (view == null) {
            view = LayoutInflater.from(this.context).inflate(R.layout.item_tv_new, null);
            holder = new TvNewViewHolder();
            holder.titleView = view.findViewById(R.id.title);
            holder.descView = view.findViewById(R.id.des);
            holder.thumbView = view.findViewById(R.id.thumb);
            holder.todoView = view.findViewById(R.id.todo);
            holder.shadowView = view.findViewById(R.id.shadow);
            holder.vipTapView = view.findViewById(R.id.tv_vip);
            holder.chapterView = view.findViewById(R.id.chapter);
            holder.scoreView = view.findViewById(R.id.score);
            view.setTag(holder);
        }

        holder = (TvNewViewHolder) view.getTag();

        final ContentBean bean = this.beans.get(i);
        // Rows whose bean is null or lacks a valid id are not bound.
        if (bean != null && CommonUtil.isValidString(bean.getId())) {
            holder.titleView.setText(bean.getTitle());
            holder.descView.setText(bean.getHits() + "次播放");
            // The chapter count prefers filenum when CommonUtil.isValidString accepts it, and
            // otherwise falls back to files. For example, filenum "5" gives 共5章节.
            if (CommonUtil.isValidString(bean.getFilenum())) {
                holder.chapterView.setText("共" + bean.getFilenum() + "章节");
            } else {
                holder.chapterView.setText("共" + bean.getFiles() + "章节");
            }
            int chartid = CommonUtil.parseIntSafe(bean.getChartid());
            // The score badge is shown only when chartid parses above zero. It is set on every
            // bind, so a recycled row doesn't keep it.
            holder.scoreView.setVisibility(chartid > 0 ? View.VISIBLE : View.GONE);

            ImageLoader.load(this.context, bean.getThumb(), holder.thumbView);

            holder.todoView.setOnClickListener(new TvNewItemClickListener(this, bean, i));

            // The selected row shows its shadow and hides the privilege tag; others get the tag
            // from goods_tags.
            boolean selected = bean.getId().equals(this.selectedId);
            holder.shadowView.setVisibility(selected ? View.VISIBLE : View.GONE);
            if (selected) {
                holder.vipTapView.setVisibility(View.GONE);
            } else {
                holder.vipTapView.showRemoteTap(bean.getGoods_tags());
            }
        }

        return view;
    }

    public class TvNewViewHolder {
        public TextView titleView;
        public TextView descView;
        public SelectableRoundedImageView thumbView;

        public ImageView todoView;
        public View shadowView;
        public TvVipTapView vipTapView;
        public TextView chapterView;
        public TextView scoreView;
    }
}

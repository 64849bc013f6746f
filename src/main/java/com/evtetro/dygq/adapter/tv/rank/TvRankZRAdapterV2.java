/*
 * Binds ranked content rows for a RecyclerView through BaseQuickAdapter, which inflates
 * item_tv_rank_zr and calls convert for each item. convert hands off to bindContent, which looks
 * up the row's views through the BaseViewHolder and fills them with title, play count, chapter
 * count, tags and thumbnail. bindContent also wires the action button to DoProgramDialog. The
 * limited flag is fixed at construction and true by default; it controls whether the rank index
 * shows and the mode value passed to the dialog. This class applies no ten-row cap of its own, and
 * an item that is null or lacks a valid id leaves the row as last bound.
 */
package com.evtetro.dygq.adapter.tv.rank;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.evtetro.dygq.R;
import com.evtetro.dygq.adapter.song.SongItemAdapter;
import com.evtetro.dygq.app.activity.BaseActivity;
import com.evtetro.dygq.bean.gson.recommend.ContentBean;
import com.evtetro.dygq.ui.self.TvVipTapView;
import com.evtetro.dygq.ui.self.dialog.tv.DoProgramDialog;
import com.evtetro.dygq.util.CommonUtil;
import com.evtetro.dygq.util.imageloader.ImageLoader;
import com.joooonho.SelectableRoundedImageView;

public class TvRankZRAdapterV2 extends BaseQuickAdapter<ContentBean, BaseViewHolder> {
    boolean limited = true;
    /**
     * Used both to load images and to host the dialog; both constructors set it.
     */
    private final BaseActivity activity;

    public TvRankZRAdapterV2(BaseActivity context) {
        super(R.layout.item_tv_rank_zr);
        this.activity = context;
    }

    @Override
    protected void convert(@NonNull BaseViewHolder helper, ContentBean item) {
        bindContent(helper, item);
    }

    /**
     * A new ZrV2Holder is filled on each call. It only groups the view lookups and is never cached
     * between binds.
     */
    public void bindContent(BaseViewHolder holder, final ContentBean contentBean) {
        ZrV2Holder zrV2Holder = new ZrV2Holder();
        zrV2Holder.indexView = holder.getView(R.id.index);
        zrV2Holder.titleView = holder.getView(R.id.title);
        zrV2Holder.desView = holder.getView(R.id.des);
        zrV2Holder.thumbView =holder.getView(R.id.thumb);
        zrV2Holder.todoView = holder.getView(R.id.todo);
        zrV2Holder.chapterView = holder.getView(R.id.chapter);
        zrV2Holder.scoreView = holder.getView(R.id.score);
        zrV2Holder.vipView = holder.getView(R.id.tv_vip);
        if (contentBean != null && CommonUtil.isValidString(contentBean.getId())) {
            // The rank comes from the holder's binding-adapter position, since convert receives
            // the item but no position.
            int adapterPosition = holder.getBindingAdapterPosition();
            zrV2Holder.indexView.setText(SongItemAdapter.formatIndex(adapterPosition));
            // The else branch clears the selected state a recycled holder may keep from a
            // top-three item.
            if (adapterPosition == 0 || adapterPosition == 1 || adapterPosition == 2) {
                zrV2Holder.indexView.setSelected(true);
            } else {
                zrV2Holder.indexView.setSelected(false);
            }
            //设置图片
            ImageLoader.load(activity, contentBean.getThumb(), zrV2Holder.thumbView);
            zrV2Holder.titleView.setText(contentBean.getTitle());
            zrV2Holder.desView.setText(contentBean.getHits() + "次播放");
            // The listener is replaced on each bind so a click opens the dialog for this item, not
            // for one bound to the holder earlier.
            zrV2Holder.todoView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Passes 1 in limited mode and 0 otherwise.
                    DoProgramDialog programDialog = new DoProgramDialog(activity, limited ? 1 : 0);
                    programDialog.show(contentBean);
                }
            });

            // GONE removes the index and its space when not limited.
            zrV2Holder.indexView.setVisibility(limited ? View.VISIBLE : View.GONE);
            //设置标签
            zrV2Holder.vipView.showRemoteTap(contentBean.getGoods_tags());
            // 设置章节
            zrV2Holder.chapterView.setText("共" + contentBean.getFiles() + "章节");

            // The score view appears only when the bean has a valid chartid. The else branch
            // matters because a recycled holder may have shown it for another item.
            if (CommonUtil.isValidString(contentBean.getChartid())) {
                zrV2Holder.scoreView.setVisibility(View.VISIBLE);
            } else {
                zrV2Holder.scoreView.setVisibility(View.GONE);
            }

        }
    }

    /**
     * Picks the mode: false hides the rank index and changes the dialog's mode value.
     */
    public TvRankZRAdapterV2(BaseActivity context, boolean isLimit) {
        super(R.layout.item_tv_rank_zr);
        this.limited = isLimit;
        this.activity = context;
    }


    /**
     * Groups the row's views for a single bindContent call.
     */
    public  class ZrV2Holder {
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

/*
 * Binds each ContentBean into a recycled list row showing its title, play count, thumbnail,
 * duration, artist, chapter count, preview label, VIP tag and single-episode price. The
 * constructor used fixes one of three modes (plain, space, or pick), and that mode decides how the
 * row's play icon opens a DoProgramDialog. In pick mode, the dialog's play callback reports the
 * row position to the supplied item listener and closes the owning playlist dialog. Inside
 * getView, the child views' visibility must be settled before the goodsInfo and info containers
 * are shown or hidden, because those containers read it.
 */
package com.evtetro.dygq.adapter.tv.column;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.evtetro.dygq.R;
import com.evtetro.dygq.adapter.BeanListAdapter;
import com.evtetro.dygq.app.activity.BaseActivity;
import com.evtetro.dygq.bean.gson.recommend.ContentBean;
import com.evtetro.dygq.ui.self.TvVipTapView;
import com.evtetro.dygq.ui.self.dialog.PlistDialog;
import com.evtetro.dygq.ui.self.dialog.tv.DoProgramDialog;
import com.evtetro.dygq.util.CommonUtil;
import com.evtetro.dygq.util.imageloader.ImageLoader;
import com.joooonho.SelectableRoundedImageView;

import java.util.ArrayList;

/**
 * Uses the inherited context and beans fields; getView reads beans by position.
 */
public class TvColumnAdapter extends BeanListAdapter<ContentBean> {

    /**
     * The item with this id is drawn with the shadow overlay and without its VIP tag. A null value
     * matches no row.
     */
    public String playingId;
    /**
     * onClick tests pickMode before spaceMode, so pick behaviour wins if both flags are set.
     */
    boolean pickMode;
    /**
     * Called from ProgramPlayListener.onPlay without a null check, so pick mode needs a non-null
     * listener.
     */
    PlistDialog.OnItemClickListener itemClickListener;
    /**
     * Dismissed after a pick-mode play; may be null.
     */
    PlistDialog playlistDialog;
    String spaceId;

    boolean spaceMode;

    public TvColumnAdapter(Context context, ArrayList<ContentBean> array) {
        super(context, array);
    }

    /**
     * Space mode: spaceId is handed to DoProgramDialog instead of a numeric argument.
     */
    public TvColumnAdapter(Context context, ArrayList<ContentBean> array, String spaceId) {
        super(context, array);
        spaceMode = true;
        this.spaceId = spaceId;
    }

    /**
     * Pick mode: used inside a PlistDialog, where playingId marks the current item.
     */
    public TvColumnAdapter(Context context, String playingId, ArrayList<ContentBean> array, PlistDialog.OnItemClickListener l, PlistDialog dialog) {
        super(context, array);
        this.playingId = playingId;
        pickMode = true;
        itemClickListener = l;
        playlistDialog = dialog;
    }

    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {
        if (convertView == null) {
            // The row is inflated without a parent. The holder is stored as the tag so recycled
            // rows skip the findViewById lookups below.
            convertView = LayoutInflater.from(context).inflate(R.layout.item_tv_column, null);
            ColumnViewHolder holder = new ColumnViewHolder();
            holder.title = (TextView) convertView.findViewById(R.id.title);
            holder.des = (TextView) convertView.findViewById(R.id.des);
            holder.thumb = (SelectableRoundedImageView) convertView.findViewById(R.id.thumb);
            holder.todo = (ImageView) convertView.findViewById(R.id.todo);
            holder.shadow = convertView.findViewById(R.id.shadow);
            holder.tvVip = (TvVipTapView) convertView.findViewById(R.id.tv_vip);
            holder.chapter = (TextView) convertView.findViewById(R.id.chapter);
            holder.score = (TextView) convertView.findViewById(R.id.score);
            holder.labelPre = (TextView) convertView.findViewById(R.id.label_pre);
            holder.singleInfo = convertView.findViewById(R.id.single_info);
            holder.singlePrice = (TextView) convertView.findViewById(R.id.single_price);
            holder.goodsInfo = convertView.findViewById(R.id.goods_info);
            holder.artist = (TextView) convertView.findViewById(R.id.artist);
            holder.info = convertView.findViewById(R.id.info);
            holder.duration = (TextView) convertView.findViewById(R.id.duration);
            convertView.setTag(holder);
        }

        ColumnViewHolder holder = (ColumnViewHolder) convertView.getTag();

        final ContentBean item = beans.get(position);
        // When the item is null or its id is not a valid string, none of the bindings in this
        // block run. The reused row then keeps whatever this block last set on it.
        if (item != null && CommonUtil.isValidString(item.getId())) {
            holder.title.setText(item.getTitle());
            holder.des.setText(item.getHits() + "次播放");

            ImageLoader.load(context, item.getThumb(), holder.thumb);

            // A parsed duration of zero or less shows the "--:--" placeholder instead of a
            // formatted time.
            if (CommonUtil.parseLongSafe(item.getDuration()) > 0) {
                holder.duration.setText(CommonUtil.formatDuration(CommonUtil.parseLongSafe(item.getDuration())));
            } else {
                holder.duration.setText("--:--");
            }

            if (CommonUtil.isValidString(item.getZhengren())) {
                holder.artist.setText(item.getZhengren());
                holder.artist.setVisibility(View.VISIBLE);
            } else {
                holder.artist.setVisibility(View.GONE);
            }

            holder.chapter.setText("共" + item.getFiles() + "章节");
            if (CommonUtil.isValidString(item.getChartid())) {
                holder.score.setVisibility(View.VISIBLE);
            } else {
                holder.score.setVisibility(View.GONE);
            }

            holder.todo.setOnClickListener(new PlayClickListener(this, item, position));
            // Compares the item's id with playingId, so this holds only for the row currently
            // playing.
            boolean shadow = item.getId().equals(playingId);
            holder.shadow.setVisibility(shadow ? View.VISIBLE : View.GONE);
            if (shadow) {
                holder.tvVip.setVisibility(View.GONE);
            } else {
                // The goodsInfo check below reads tvVip's visibility after this call, so this call
                // must come first.
                holder.tvVip.showRemoteTap(item.getGoods_tags());
            }
            // A files count of exactly "0" marks a preview item. It is drawn with grey title text
            // and the pre label, and the play count, score and chapter views are hidden.
            if ("0".equals(item.getFiles())) {
                holder.title.setTextColor(0xff999999);
                holder.labelPre.setVisibility(View.VISIBLE);
                holder.des.setVisibility(View.INVISIBLE);
                holder.score.setVisibility(View.GONE);
                holder.chapter.setVisibility(View.GONE);
            } else {
                holder.title.setTextColor(0xff333333);
                holder.labelPre.setVisibility(View.GONE);
                holder.des.setVisibility(View.VISIBLE);
                holder.score.setVisibility(View.VISIBLE);
                holder.chapter.setVisibility(View.VISIBLE);
            }
        }

        //购买单集
        if (item != null && CommonUtil.parseIntSafe(item.getS_goodsid())>0) {
            // A positive single-episode goods id shows the per-episode price block.
            holder.singleInfo.setVisibility(View.VISIBLE);
            holder.singlePrice.setText(item.getS_goods_price() + "琴币");
            // A buy flag of "1" hides the price but keeps the block visible.
            if ("1".equals(item.getS_goods_buy())) {
                holder.singlePrice.setVisibility(View.GONE);
            } else {
                holder.singlePrice.setVisibility(View.VISIBLE);
            }
        }else{
            holder.singleInfo.setVisibility(View.GONE);
        }
        // The goods container is hidden only when both the single-episode block and the VIP tag
        // are gone. For example, an item with no goods id and a row marked as playing hides it.
        if (holder.singleInfo.getVisibility() == View.GONE
                && holder.tvVip.getVisibility()==View.GONE) {
            holder.goodsInfo.setVisibility(View.GONE);
        } else {
            holder.goodsInfo.setVisibility(View.VISIBLE);
        }

        // The info container collapses only when all three of its children are gone. For a normal
        // item, chapter is visible, so the container is shown.
        if (holder.labelPre.getVisibility() == View.GONE
                && holder.score.getVisibility() == View.GONE
                && holder.chapter.getVisibility() == View.GONE) {
            holder.info.setVisibility(View.GONE);
        } else {
            holder.info.setVisibility(View.VISIBLE);
        }

        return convertView;

    }

    /**
     * Captures the adapter, item and position at bind time, so the click acts on the row as it was
     * bound.
     */
    class PlayClickListener implements View.OnClickListener {
        final TvColumnAdapter adapter;
        final ContentBean item;
        final int position;

        PlayClickListener(TvColumnAdapter adapter, ContentBean item, int position) {
            this.adapter = adapter;
            this.item = item;
            this.position = position;
        }

        @Override
        public void onClick(View v) {
            if (adapter.pickMode) {
                // Pick mode passes a ProgramPlayListener so a play from the dialog can be
                // forwarded to the playlist.
                DoProgramDialog dialog = new DoProgramDialog((BaseActivity) adapter.context, 5);
                dialog.show(item, new ProgramPlayListener(this));
            } else if (adapter.spaceMode) {
                // Space mode hands the dialog the adapter's spaceId.
                DoProgramDialog dialog = new DoProgramDialog((BaseActivity) adapter.context, adapter.spaceId);
                dialog.show(item);
            } else {
                DoProgramDialog dialog = new DoProgramDialog((BaseActivity) adapter.context, 0);
                dialog.show(item);
            }
        }

        /**
         * Keeps a link to its PlayClickListener so onPlay can reach that listener's adapter and
         * bound position.
         */
        class ProgramPlayListener implements DoProgramDialog.OnPlayListener {
            final PlayClickListener playClickListener;

            ProgramPlayListener(PlayClickListener playClickListener) {
                this.playClickListener = playClickListener;
            }

            @Override
            public void onPlay() {
                // Reports the row position to the listener first, then closes the playlist dialog
                // if one was given.
                playClickListener.adapter.itemClickListener.onItemClick(playClickListener.position);
                if (playClickListener.adapter.playlistDialog != null) {
                    playClickListener.adapter.playlistDialog.dismiss();
                }
            }
        }
    }

    /**
     * Caches the row's child views; getView fills it once per inflated row.
     */
    public class ColumnViewHolder {
        public TextView title, des, chapter, score, labelPre, singlePrice, duration;
        public SelectableRoundedImageView thumb;
        public ImageView todo;
        public View shadow, singleInfo, goodsInfo, info;
        public TvVipTapView tvVip;
        public TextView artist;
    }
}

/*
 * Binds TV search results, one ContentBean per row, into recycled rows whose child views are
 * cached in a TvViewHolder tag. Each bind fills the VIP tags, thumbnail and title, wires a button
 * that opens a program dialog for the item, and then lays out two optional lines, the parent
 * column and the zhengren. Which lines appear, how their text is truncated and how wide they are
 * depend on which of the two are present. Each line is clickable only when its id parses to a
 * positive number, and the visibility and listeners of both lines are set or cleared on every bind
 * so a recycled row does not keep an earlier item's state.
 */
package com.evtetro.dygq.adapter.search;

import android.app.Activity;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.evtetro.dygq.R;
import com.evtetro.dygq.activity.MasterTvColumnActivity;
import com.evtetro.dygq.activity.TvcolumnActivity;
import com.evtetro.dygq.activity.ZhengrenActivity;
import com.evtetro.dygq.adapter.BeanListAdapter;
import com.evtetro.dygq.app.activity.BaseActivity;
import com.evtetro.dygq.bean.gson.recommend.ContentBean;
import com.evtetro.dygq.util.CommonUtil;
import com.evtetro.dygq.util.DisplayUtils;
import com.evtetro.dygq.util.imageloader.ImageLoader;
import com.evtetro.dygq.ui.self.TvVipTapView;
import com.evtetro.dygq.ui.self.dialog.tv.DoProgramDialog;
import com.joooonho.SelectableRoundedImageView;

import java.util.ArrayList;

public class SearchTvAdapter extends BeanListAdapter<ContentBean> {

    public SearchTvAdapter(Context context, ArrayList<ContentBean> los) {
        super(context, los);
    }

    /**
     * Holds the row's child views so a recycled row skips the findViewById lookups; it is created
     * once per inflated row and stored as the view tag.
     */
    public class TvViewHolder {
        public TextView titleView;
        public TextView zrNameView;
        public TextView columnNameView;
        public SelectableRoundedImageView thumbView;
        public ImageView todoView;
        public View zrLayout;
        public View columnLayout;
        public View arrowView;
        public TvVipTapView vipTapView;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup viewGroup) {
        // Only a fresh row is inflated; a recycled row already carries the holder that the tag
        // cast below expects.
        if (convertView == null) {
            convertView = LayoutInflater.from(context).inflate(R.layout.item_tv_search, null);
            TvViewHolder holder = new TvViewHolder();
            holder.titleView = (TextView) convertView.findViewById(R.id.title);
            holder.zrNameView = (TextView) convertView.findViewById(R.id.zrname);
            holder.columnNameView = (TextView) convertView.findViewById(R.id.columnname);
            holder.zrLayout = convertView.findViewById(R.id.zrlayout);
            holder.columnLayout  = convertView.findViewById(R.id.columnlayout);
            holder.thumbView = (SelectableRoundedImageView) convertView.findViewById(R.id.thumb);
            holder.todoView = (ImageView) convertView.findViewById(R.id.todo);
            holder.arrowView = convertView.findViewById(R.id.arrow);
            holder.vipTapView = (TvVipTapView) convertView.findViewById(R.id.tv_vip);

            convertView.setTag(holder);
        }


        TvViewHolder holder = (TvViewHolder) convertView.getTag();
        final ContentBean item = beans.get(position);
        // A null item or one without a valid id returns the row as it is, without rebinding any
        // child view.
        if (item == null || !CommonUtil.isValidString(item.getId())) {
            return convertView;
        }
        holder.vipTapView.showRemoteTap(item.getGoods_tags());
        ImageLoader.load(context, item.getThumb(), holder.thumbView);
        holder.titleView.setText(item.getTitle());


        // The listener is rebound each time so the dialog shows the current item; the cast
        // requires the adapter's context to be a BaseActivity.
        holder.todoView.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View view) {
                new DoProgramDialog((BaseActivity) context, 0).show(item);
            }
        });

        final ContentBean parent = item.getParent();
        // A parent counts only when it has a valid title, and the zhengren only when the name is a
        // valid string; the four combinations of these flags choose the layout below.
        boolean hasParent = parent != null && CommonUtil.isValidString(parent.getTitle());
        boolean hasZhengren = CommonUtil.isValidString(item.getZhengren());

        if (hasParent) {
            holder.columnLayout.setVisibility(View.VISIBLE);
            if (hasZhengren) {
                holder.zrLayout.setVisibility(View.VISIBLE);
                // With both lines shown, widths go back to wrap content, undoing any fixed pixel
                // width a recycled row got in the single-line branches, and the text is cut by
                // character count instead.
                LinearLayout.LayoutParams columnNameLp = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT,ViewGroup.LayoutParams.WRAP_CONTENT);
                holder.columnNameView.setLayoutParams(columnNameLp);
                LinearLayout.LayoutParams zrNameLp = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
                zrNameLp.setMargins(0, 0, context.getResources().getDimensionPixelOffset(R.dimen.p2), 0);
                holder.zrNameView.setLayoutParams(zrNameLp);

                // maxLen is the character budget the two texts share. A zhengren of 4 chars and a
                // title of 7 become 3 chars plus "..." and 5 chars plus "...". With a 2-char
                // zhengren, the title gets 6 chars, so a 10-char title shows 6 plus "...".
                int maxLen = 8;
                //有专辑，有正人，所有字段最多显示3+5个字
                if (parent.getTitle().length() > 5) {
                    //专辑字段多，正人字段可能全显示可能截断显示，专辑字段可能截断显示
                    if (item.getZhengren().length() > 3) {//正人字段截断显示
                        String realZrname = item.getZhengren().substring(0, 3) + "...";
                        holder.zrNameView.setText(realZrname);
                        String realTitle = parent.getTitle().substring(0, 5) + "...";
                        holder.columnNameView.setText(realTitle);
                    } else {
                        //正人字段全显示，专辑字段可能截断显示
                        String zrname = item.getZhengren();
                        holder.zrNameView.setText(zrname);
                        String title = parent.getTitle();
                        int remainLen = maxLen - zrname.length();
                        int availableTextLen = Math.min(remainLen, title.length());
                        String realTitle = title.substring(0, availableTextLen) + (availableTextLen != title.length() ? "..." : "");
                        holder.columnNameView.setText(realTitle);
                    }
                } else {
                    //专辑字段少，专辑字段全显示
                    if (item.getZhengren().length() > 3) {
                        //专辑字段全显示，正人字段可能截断显示
                        String title = parent.getTitle();
                        holder.columnNameView.setText(title);
                        String zrname = item.getZhengren();
                        // The title has at most 5 chars here, so the zhengren gets at least 3. A
                        // 4-char title leaves 4, so a 6-char zhengren shows 4 plus "..."; a 2-char
                        // title leaves 6, so a 5-char zhengren shows in full with no ellipsis.
                        int remainLen = maxLen - title.length();
                        int availableTextLen = Math.min(remainLen, zrname.length());
                        String realZrname = zrname.substring(0, availableTextLen) + (availableTextLen != zrname.length() ? "..." : "");
                        holder.zrNameView.setText(realZrname);
                    } else {
                        //都全显示
                        String zrname = item.getZhengren();
                        holder.zrNameView.setText(zrname);
                        String title = parent.getTitle();
                        holder.columnNameView.setText(title);
                    }
                }
            } else {
                holder.zrLayout.setVisibility(View.GONE);
                // With only the column line shown, its width is capped in pixels: the screen width
                // minus the row's fixed paddings and the measured label text around the title. A
                // title narrower than that keeps its own width. The cast requires an Activity
                // context.
                int screenWidth = DisplayUtils.getScreenWidth((Activity) context);
                int titleWidth = (int) holder.columnNameView.getPaint().measureText(parent.getTitle());
                int width6 = (int) holder.columnNameView.getPaint().measureText("所属专栏:《》");
                int widthOutColumn = context.getResources().getDimensionPixelOffset(R.dimen.p12) + DisplayUtils.dpToPx(context, 64.0) +
                        context.getResources().getDimensionPixelOffset(R.dimen.p10) + context.getResources().getDimensionPixelOffset(R.dimen.p38);
                int availableColumnWidth = screenWidth - widthOutColumn-width6;
                LinearLayout.LayoutParams columnLp = new LinearLayout.LayoutParams(Math.min(titleWidth, availableColumnWidth),ViewGroup.LayoutParams.WRAP_CONTENT);
                holder.columnNameView.setLayoutParams(columnLp);
                holder.columnNameView.setText(parent.getTitle());
            }
        } else {
            holder.columnLayout.setVisibility(View.GONE);
            if (hasZhengren) {
                holder.zrLayout.setVisibility(View.VISIBLE);

                // The zhengren-only line is capped the same way, with an extra p2 for the margin
                // set on the name. Its width is the smaller of the measured name and the space
                // left, so a short name is not stretched.
                int screenWidth = DisplayUtils.getScreenWidth((Activity) context);
                int titleWidth = (int) holder.zrNameView.getPaint().measureText(item.getZhengren());
                int width6 = (int) holder.zrNameView.getPaint().measureText("嘉宾：>");
                int widthMinTitle = context.getResources().getDimensionPixelOffset(R.dimen.p12) + DisplayUtils.dpToPx(context, 64.0) +
                        context.getResources().getDimensionPixelOffset(R.dimen.p10) + context.getResources().getDimensionPixelOffset(R.dimen.p38)
                        + context.getResources().getDimensionPixelOffset(R.dimen.p2);
                int availableTitleWidth = screenWidth - widthMinTitle - width6;
                LinearLayout.LayoutParams titleLp = new LinearLayout.LayoutParams(Math.min(titleWidth, availableTitleWidth), ViewGroup.LayoutParams.WRAP_CONTENT);
                titleLp.setMargins(0, 0, context.getResources().getDimensionPixelOffset(R.dimen.p2), 0);
                holder.zrNameView.setLayoutParams(titleLp);
                holder.zrNameView.setText(item.getZhengren());
            } else {
                holder.zrLayout.setVisibility(View.GONE);
            }
        }


        // The column line is clickable only when the parent id parses above 0; catId "202" opens
        // the video-id screen and any other opens the column screen by title and id. Otherwise the
        // listener is cleared so a recycled row does not open the previous item's column.
        if (hasParent && CommonUtil.parseLongSafe(parent.getId()) > 0) {
            holder.columnLayout.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if ("202".equals(parent.getCatId())) {
                        MasterTvColumnActivity.startByVideoId(context,parent.getId());
                    } else {
                        TvcolumnActivity.start(context, parent.getTitle(), parent.getId());
                    }
                }
            });
        } else {
            holder.columnLayout.setOnClickListener(null);
        }

        // The arrow and the zhengren click are enabled together, only when the zhengren id parses
        // above 0. A name without a usable id still shows but does nothing on tap.
        if (hasZhengren && CommonUtil.parseLongSafe(item.getZhengrenid()) > 0L) {

            holder.arrowView.setVisibility(View.VISIBLE);
            holder.zrLayout.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    ZhengrenActivity.start(context, item.getZhengrenid());
                }
            });
        } else {
            holder.arrowView.setVisibility(View.GONE);
            holder.zrLayout.setOnClickListener(null);
        }

        return convertView;
    }
}

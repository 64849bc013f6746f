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

public class TvAdapter extends BeanListAdapter<ContentBean> {


    /**
     * Dialog hosting this list in playlist mode; dismissed after a play, and skipped when null.
     */
    PlistDialog plistDialog;
    /**
     * Set only by the playlist constructor, while spaceMode is set only by the space constructor,
     * so at most one of them is true.
     */
    boolean inPlistMode;
    PlistDialog.OnItemClickListener itemClickListener;
    /**
     * Id of the row drawn as selected; when null no row matches, since equals on a null argument
     * returns false.
     */
    public String selectedId;
    boolean spaceMode;
    String spaceId;


    public TvAdapter(Context context, ArrayList<ContentBean> beans) {
        super(context, beans);
    }

    public TvAdapter(Context context, ArrayList<ContentBean> beans, String spaceid) {
        super(context, beans);
        spaceMode = true;
        spaceId = spaceid;
    }

    public TvAdapter(Context context, String currentid, ArrayList<ContentBean> beans, PlistDialog.OnItemClickListener itemClickListener, PlistDialog plistDialog) {
        super(context, beans);
        this.selectedId = currentid;
        inPlistMode = true;
        this.itemClickListener = itemClickListener;
        this.plistDialog = plistDialog;
    }


    @Override
    public View getView(final int i, View view, ViewGroup viewGroup) {
        TvViewHolder holder;
        // Views are inflated and looked up only for a new row; a recycled row already carries its
        // holder in the tag, which is read back below in both cases.
        if (view == null) {
            view = LayoutInflater.from(this.context).inflate(R.layout.item_tv, null);
            holder = new TvViewHolder();
            holder.titleView = view.findViewById(R.id.title);
            holder.descView = view.findViewById(R.id.des);
            holder.thumbView = view.findViewById(R.id.thumb);
            holder.todoView = view.findViewById(R.id.todo);
            holder.shadowView = view.findViewById(R.id.shadow);
            holder.vipTapView = view.findViewById(R.id.tv_vip);
            holder.labelPreView = view.findViewById(R.id.label_pre);
            holder.buySingleCourseTagView = view.findViewById(R.id.buy_single_course_tag);
            view.setTag(holder);
        }

        holder = (TvViewHolder) view.getTag();

        final ContentBean bean = this.beans.get(i);
        if (bean != null && CommonUtil.isValidString(bean.getId())) {
            holder.titleView.setText(bean.getTitle());
            // For files "12" and hits "300", the text reads 共12章节，300次播放.
            holder.descView.setText("共" + bean.getFiles() + "章节，" + bean.getHits() + "次播放");

            ImageLoader.load(this.context, bean.getThumb(), holder.thumbView);

            // A new listener is attached on every bind, so it carries this row's bean and
            // position.
            holder.todoView.setOnClickListener(new TvItemClickListener(this, bean, i));

            // The selected row shows its shadow and hides the privilege tag; other rows get the
            // tag from goods_tags.
            boolean selected = bean.getId().equals(this.selectedId);
            holder.shadowView.setVisibility(selected ? View.VISIBLE : View.GONE);
            if (selected) {
                holder.vipTapView.setVisibility(View.GONE);
            } else {
                holder.vipTapView.showRemoteTap(bean.getGoods_tags());
            }

            // A filenum of exactly "0" swaps the description for the preview label and turns the
            // title grey. Any other value restores both, which matters because rows are recycled.
            if ("0".equals(bean.getFilenum())) {
                holder.labelPreView.setVisibility(View.VISIBLE);
                holder.descView.setVisibility(View.GONE);
                holder.titleView.setTextColor(0xff999999);
            } else {
                holder.labelPreView.setVisibility(View.GONE);
                holder.descView.setVisibility(View.VISIBLE);
                holder.titleView.setTextColor(0xff333333);
            }

            int sgoodsid = CommonUtil.parseIntSafe(bean.getS_goodsid());
            if (sgoodsid > 0) {
                holder.buySingleCourseTagView.setVisibility(View.VISIBLE);
            } else {
                holder.buySingleCourseTagView.setVisibility(View.GONE);
            }
        }

        return view;
    }

    public class TvViewHolder {
        public TextView titleView;
        public TextView descView;
        public SelectableRoundedImageView thumbView;
        public ImageView todoView;
        public View shadowView;
        public TvVipTapView vipTapView;
        public TextView labelPreView;
        public TextView buySingleCourseTagView;
    }
}

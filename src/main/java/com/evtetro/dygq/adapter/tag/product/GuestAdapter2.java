/*
 * RecyclerView adapter that shows guests as a name plus a round thumbnail, with each thumbnail
 * sized so three fit across the screen. The list is replaced wholesale through
 * notifyDataSetChanged(ArrayList), which posts the swap and the refresh to the UI thread through
 * the Activity, so the context passed in must be an Activity; the view holder also casts it to
 * Activity to read the screen width. Binding, counting and creating holders all read the same
 * guests field.
 */
package com.evtetro.dygq.adapter.tag.product;

import android.app.Activity;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.evtetro.dygq.R;
import com.evtetro.dygq.bean.gson.tv.product.GuestBean;
import com.evtetro.dygq.util.CommonUtil;
import com.evtetro.dygq.util.DisplayUtils;
import com.evtetro.dygq.util.imageloader.ImageLoader;

import de.hdodenhof.circleimageview.CircleImageView;

import java.util.ArrayList;

public class GuestAdapter2 extends RecyclerView.Adapter<GuestAdapter2.GuestViewHolder> {
    /**
     * Starts empty so getItemCount returns 0 before the first update; getItemCount also treats a
     * null list as empty.
     */
    ArrayList<GuestBean> guests = new ArrayList<GuestBean>();
    private Context context = null;
    private LayoutInflater inflater;

    public GuestAdapter2(Context context) {
        super();
        this.context = context;
        this.inflater = LayoutInflater.from(context);
    }

    @Override
    public void onBindViewHolder(final GuestViewHolder holder, final int position) {
        GuestBean bean = guests.get(position);
        // A row is filled only when the bean exists and has a valid name; otherwise the holder's
        // views are left as they were.
        if (bean != null && CommonUtil.isValidString(bean.getName())) {
            holder.nameView.setText(bean.getName());
            ImageLoader.load(context, bean.getThumb(), holder.thumbView);
        }
    }

    @Override
    public GuestViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = inflater.inflate(R.layout.item_guest, parent, false);
        GuestViewHolder holder = new GuestViewHolder(context, view);
        return holder;
    }

    @Override
    public int getItemCount() {
        return guests == null ? 0 : guests.size();
    }

    /**
     * The field assignment and notifyDataSetChanged both run inside the Runnable, so the list swap
     * and the refresh happen together on the UI thread; passing null yields zero items.
     */
    public void notifyDataSetChanged(final ArrayList<GuestBean> guests) {
        ((Activity) context).runOnUiThread(new Runnable() {

            @Override
            public void run() {
                GuestAdapter2.this.guests = guests;
                notifyDataSetChanged();
            }
        });
    }

    public class GuestViewHolder extends RecyclerView.ViewHolder {
        public TextView nameView;
        public CircleImageView thumbView;

        public GuestViewHolder(Context context, View itemView) {
            super(itemView);
            nameView = (TextView) itemView.findViewById(R.id.username);
            thumbView = (CircleImageView) itemView.findViewById(R.id.avator);

            //  获取屏幕宽度
            int widthPixels = DisplayUtils.getScreenWidth((Activity) context);
            //  父控件左右padding距离
            int parentLeftAndRightPadding = context.getResources().getDimensionPixelOffset(R.dimen.p10);
            //  图片之间的空隙
            int space = context.getResources().getDimensionPixelOffset(R.dimen.p25);
            // The width left after both side paddings, three gaps and one extra p15 offset is
            // split three ways with integer division; for example, with a 1080 px screen, padding
            // 30, space 75 and offset 45: (1080 - 60 - 225 - 45) / 3 = 250 px.
            int imgWidth = (widthPixels - (parentLeftAndRightPadding * 2) - space * 3 - context.getResources().getDimensionPixelOffset(R.dimen.p15))
                    / 3;
            LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(imgWidth,
                    imgWidth);
            // The thumbnail is square, and its right margin equals one gap so that neighbouring
            // items are spaced apart.
            params.setMargins(0, 0, space, 0);
            thumbView.setLayoutParams(params);
            itemView.setTag(this);
        }
    }
}

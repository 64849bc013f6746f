/*
 * Binds each ZhengrenBean in the list to a row built from item_zr_search, showing its title and a
 * circular thumbnail, and opens ZhengrenActivity with that bean's id when the row is tapped. Rows
 * are recycled, with a ViewHolder kept in each view's tag.
 */
package com.evtetro.dygq.adapter.zhengren;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.evtetro.dygq.R;
import com.evtetro.dygq.activity.ZhengrenActivity;
import com.evtetro.dygq.adapter.BeanListAdapter;
import com.evtetro.dygq.bean.gson.zhengren.ZhengrenBean;
import com.evtetro.dygq.util.imageloader.ImageLoader;

import de.hdodenhof.circleimageview.CircleImageView;

import java.util.ArrayList;

public class ZhengrenAdapter extends BeanListAdapter<ZhengrenBean> {

    public ZhengrenAdapter(Context context, ArrayList<ZhengrenBean> beans) {
        super(context, beans);
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        // Only a fresh row is inflated and given a holder; a recycled convertView already carries
        // its holder in the tag.
        if (convertView == null) {
            convertView = LayoutInflater.from(context).inflate(
                    R.layout.item_zr_search, null);
            ViewHolder holder = new ViewHolder();
            holder.title = (TextView) convertView.findViewById(R.id.title);
            holder.thumb = (CircleImageView) convertView.findViewById(R.id.thumb);

            convertView.setTag(holder);
        }
        ViewHolder tag = (ViewHolder) convertView.getTag();

        final ZhengrenBean bean = beans.get(position);
        // With a null bean, a recycled row keeps the title, image and click listener it showed
        // before.
        if (bean != null) {
            ImageLoader.loadWithListener(context, bean.getThumb(), tag.thumb, R.drawable.default_squre, null);
            tag.title.setText(bean.getTitle());
            // The listener is set on every bind, so a recycled row opens the bean now at this
            // position rather than an earlier one.
            convertView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    ZhengrenActivity.start(context, bean.getId());
                }
            });
        }

        return convertView;
    }

    public class ViewHolder {
        public TextView title;
        public CircleImageView thumb;
    }
}

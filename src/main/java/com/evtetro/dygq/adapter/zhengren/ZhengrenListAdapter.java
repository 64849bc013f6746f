/*
 * Adapter for a vertical list of people, each shown with a title, a cleaned-up description and a
 * round thumbnail; tapping a row with a valid id opens ZhengrenActivity.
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
import com.evtetro.dygq.util.CommonUtil;
import com.evtetro.dygq.util.imageloader.ImageLoader;

import de.hdodenhof.circleimageview.CircleImageView;

import java.util.ArrayList;

public class ZhengrenListAdapter extends BeanListAdapter<ZhengrenBean> {

    public ZhengrenListAdapter(Context context, ArrayList<ZhengrenBean> beans) {
        super(context, beans);
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        if (convertView == null) {
            convertView = LayoutInflater.from(context).inflate(R.layout.item_zhengren, null);
            ZhengrenViewHolder holder = new ZhengrenViewHolder();
            holder.titleView = (TextView) convertView.findViewById(R.id.name);
            holder.descriptionView = (TextView) convertView.findViewById(R.id.des);
            holder.thumbView = (CircleImageView) convertView.findViewById(R.id.thumb);
            convertView.setTag(holder);
        }
        ZhengrenViewHolder holder = (ZhengrenViewHolder) convertView.getTag();
        // Final so the anonymous click listener can capture it.
        final ZhengrenBean bean = beans.get(position);
        if (bean != null) {
            holder.titleView.setText(bean.getTitle());
            ImageLoader.load(context, bean.getThumb(), holder.thumbView);
            // HTML entities in the description are replaced, the result passes through trimString,
            // and it is trimmed again when set; an invalid result clears the text so a recycled
            // row shows no earlier description.
            String description = CommonUtil.trimString(CommonUtil.replaceHtmlEntities(bean.getDescription()));
            if (CommonUtil.isValidString(description)) {
                holder.descriptionView.setText(description.trim());
            } else {
                holder.descriptionView.setText("");
            }
            // The click listener is set only when the id is valid.
            if (CommonUtil.isValidString(bean.getId())) {
                convertView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        ZhengrenActivity.start(context, bean.getId());
                    }
                });
            }
        }
        return convertView;
    }

    public class ZhengrenViewHolder {
        public TextView titleView;
        public TextView descriptionView;
        public CircleImageView thumbView;
    }

}

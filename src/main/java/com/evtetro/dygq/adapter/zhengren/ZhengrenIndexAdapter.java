/*
 * List or grid adapter that shows people as a name and a round avatar; tapping a row opens
 * ZhengrenActivity with the bean's id. ZhengrenKindAdapter creates one per category to fill that
 * category's grid.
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

public class ZhengrenIndexAdapter extends BeanListAdapter<ZhengrenBean> {

    public ZhengrenIndexAdapter(Context context, ArrayList<ZhengrenBean> beans) {
        super(context, beans);
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        if (convertView == null) {
            convertView = LayoutInflater.from(context).inflate(R.layout.item_zhengren_index, null);
            ZhengrenIndexViewHolder holder = new ZhengrenIndexViewHolder();
            holder.nameView = (TextView) convertView.findViewById(R.id.name);
            holder.avatarView = (CircleImageView) convertView.findViewById(R.id.avatar);
            convertView.setTag(holder);
        }
        ZhengrenIndexViewHolder holder = (ZhengrenIndexViewHolder) convertView.getTag();
        // The bean is final so the click listener can read it; the listener is set on the whole
        // row and replaced on each bind, so a recycled row opens the item it now shows.
        final ZhengrenBean bean = beans.get(position);
        if (bean != null) {
            holder.nameView.setText(bean.getTitle());
            ImageLoader.load(context, bean.getThumb(), holder.avatarView);
            convertView.setOnClickListener(new View.OnClickListener() {

                @Override
                public void onClick(View v) {
                    // Rows with an invalid id do nothing on tap.
                    if (CommonUtil.isValidString(bean.getId())) {
                        ZhengrenActivity.start(context, bean.getId());
                    }
                }
            });
        }
        return convertView;
    }

    public class ZhengrenIndexViewHolder {
        public TextView nameView;
        public CircleImageView avatarView;
    }

}

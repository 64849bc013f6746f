/*
 * List adapter that shows privilege entries as a title, a description and a thumbnail loaded
 * through ImageLoader. It extends the raw BeanListAdapter type, so each item is cast to
 * PrivilegeBean when bound, and a list holding any other type throws ClassCastException in
 * getView.
 */
package com.evtetro.dygq.adapter.tag.product;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.evtetro.dygq.R;
import com.evtetro.dygq.adapter.BeanListAdapter;
import com.evtetro.dygq.bean.gson.tv.product.PrivilegeBean;
import com.evtetro.dygq.util.imageloader.ImageLoader;

import java.util.ArrayList;

public class PrivilegeAdapter extends BeanListAdapter {

    public PrivilegeAdapter(Context context, ArrayList objects) {
        super(context, objects);
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        // Inflate once per recycled view and keep the three child views in a holder stored as the
        // view tag.
        if (convertView == null) {
            convertView = LayoutInflater.from(context).inflate(R.layout.item_privilege, null);
            PrivilegeViewHolder holder = new PrivilegeViewHolder();
            holder.titleView = (TextView) convertView.findViewById(R.id.title);
            holder.descriptionView = (TextView) convertView.findViewById(R.id.des);
            holder.thumbView = (ImageView) convertView.findViewById(R.id.thumb);
            convertView.setTag(holder);
        }
        PrivilegeViewHolder holder = (PrivilegeViewHolder) convertView.getTag();
        // The cast is needed because the raw superclass yields Object; a null entry skips binding
        // and the view is returned as it was.
        PrivilegeBean bean = (PrivilegeBean) beans.get(position);
        if (bean != null) {
            holder.titleView.setText(bean.getTitle());
            holder.descriptionView.setText(bean.getDescription());
            ImageLoader.load(context, bean.getThumb(), holder.thumbView);
        }
        return convertView;
    }

    public class PrivilegeViewHolder {
        public TextView titleView;
        public TextView descriptionView;
        public ImageView thumbView;
    }

}

/*
 * Binds a list of TapBean items into text-only tag rows for an AdapterView, on top of
 * BeanListAdapter, which supplies the context, the beans list and the index field used for
 * selection.
 */
package com.evtetro.dygq.adapter.tag;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.evtetro.dygq.R;
import com.evtetro.dygq.adapter.BeanListAdapter;
import com.evtetro.dygq.bean.gson.index.TapBean;

import java.util.ArrayList;

public class TagAdapter2 extends BeanListAdapter<TapBean> {

    public TagAdapter2(Context context, ArrayList<TapBean> objects) {
        super(context, objects);
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        // Each view is inflated once and its holder is cached as the view tag, so recycled views
        // skip inflation and findViewById.
        if (convertView == null) {
            convertView = LayoutInflater.from(context).inflate(R.layout.item_tag, null);
            TagViewHolder holder = new TagViewHolder();
            holder.textView = (TextView) convertView.findViewById(R.id.text);
            convertView.setTag(holder);
        }
        TagViewHolder holder = (TagViewHolder) convertView.getTag();
        TapBean bean = beans.get(position);
        if (bean != null) {
            // Only the row whose position equals the inherited index is drawn selected; for a null
            // bean the view is returned without rebinding.
            holder.textView.setSelected(position == index);
            holder.textView.setText(bean.getLabel());
        }
        return convertView;
    }

    public class TagViewHolder {
        public TextView textView;
    }
}

/*
 * Shows tag names in single-text rows. The row whose position equals the index field inherited
 * from BeanListAdapter is marked selected; that base class also supplies context and beans.
 */
package com.evtetro.dygq.adapter.score;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.evtetro.dygq.R;
import com.evtetro.dygq.adapter.BeanListAdapter;
import com.evtetro.dygq.bean.gson.score.TagBean;

import java.util.ArrayList;

public class TagAdapter2 extends BeanListAdapter<TagBean> {

    public TagAdapter2(Context context, ArrayList<TagBean> bannerBeens) {
        super(context, bannerBeens);
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        TagViewHolder holder = null;
        if (convertView == null){
            convertView = LayoutInflater.from(context).inflate(R.layout.item_tag, null);
            holder = new TagViewHolder();
            holder.text = (TextView) convertView.findViewById(R.id.text);
            convertView.setTag(holder);
        } else {
            holder = (TagViewHolder) convertView.getTag();
        }

        TagBean bean = beans.get(position);
        if (bean != null) {
            // Selection is set on every bind, true or false, so a recycled row never keeps a stale
            // highlight.
            holder.text.setSelected(position == index);
            holder.text.setText(bean.getName());
        }
        return convertView;
    }

    public class TagViewHolder {
        public TextView text;
    }
}

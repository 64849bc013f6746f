/*
 * Binds a list of entries to rows with a title and an input-time line, using the same
 * holder-and-tag recycling as the article list but a different row layout. A row is inflated and
 * its two text views looked up only when no recycled view is passed in; later binds reuse the
 * holder stored as the tag.
 */
package com.evtetro.dygq.adapter.mine.items;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.evtetro.dygq.R;
import com.evtetro.dygq.adapter.BeanListAdapter;
import com.evtetro.dygq.bean.gson.recommend.ContentBean;

import java.util.ArrayList;

public class CertifiedAdapter extends BeanListAdapter {

    public CertifiedAdapter(Context context, ArrayList beans) {
        super(context, beans);
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        if (convertView == null) {
            convertView = LayoutInflater.from(context).inflate(R.layout.item_mine_zhengren, null);
            CertifiedViewHolder holder = new CertifiedViewHolder();
            holder.title = (TextView) convertView.findViewById(R.id.title);
            holder.des = (TextView) convertView.findViewById(R.id.des);
            convertView.setTag(holder);
        }
        final CertifiedViewHolder viewHolder = (CertifiedViewHolder) convertView.getTag();
        // Elements are cast from the untyped list; a null one skips both text updates, so a
        // recycled row keeps what it showed before.
        final ContentBean bean = (ContentBean) beans.get(position);
        if (bean != null) {
            viewHolder.des.setText(bean.getInputtime());
            viewHolder.title.setText(bean.getTitle());
            convertView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                }
            });
        }
        return convertView;
    }

    public class CertifiedViewHolder {
        public TextView title;
        public TextView des;
    }
}

/*
 * Lists hot search keywords as plain text rows; tapping one opens SearchResultActivity with type 0
 * and that keyword, then records the keyword in SearchHistoryDao.
 */
package com.evtetro.dygq.adapter.search;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.evtetro.dygq.R;
import com.evtetro.dygq.activity.SearchResultActivity;
import com.evtetro.dygq.adapter.BeanListAdapter;
import com.evtetro.dygq.module.search.SearchHistoryDao;
import com.evtetro.dygq.module.search.SearchHistoryDao.SearchHistoryItem;

import java.util.ArrayList;

public class HotSearchAdapter extends BeanListAdapter<String> {
    public HotSearchAdapter(Context context, ArrayList<String> beans) {
        super(context, beans);
    }

    public class HotSearchHolder{
        TextView textView;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        // Rows are inflated once and then reused; the holder kept in the view tag saves repeated
        // findViewById calls.
        if (convertView == null) {
            convertView = LayoutInflater.from(context).inflate(R.layout.item_hot_search, null);
            HotSearchHolder holder = new HotSearchHolder();
            holder.textView = (TextView) convertView.findViewById(R.id.text);
            convertView.setTag(holder);
        }

        HotSearchHolder holder = (HotSearchHolder) convertView.getTag();

        final String keyword = beans.get(position);
        holder.textView.setText(keyword);
        // The listener is replaced on every bind, so a recycled row always opens the keyword it
        // now shows, not the one it was first created for.
        convertView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                SearchResultActivity.start(context,0,keyword);
                SearchHistoryDao.saveHistory(context,new SearchHistoryItem(keyword));
            }
        });
        return convertView;
    }
}

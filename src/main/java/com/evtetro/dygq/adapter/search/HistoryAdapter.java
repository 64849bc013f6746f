/*
 * Shows saved search keywords as list rows, each with a delete button and a row tap that reruns
 * the search. Deleting removes the keyword from SearchHistoryDao storage and from the adapter's
 * list, and calls the OnClearListener once the list is empty. Tapping either notifies the current
 * SearchResultActivity or starts a new one with the type given to update. It then saves the
 * keyword again and hides the HistoryView passed to the constructor.
 */
package com.evtetro.dygq.adapter.search;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.evtetro.dygq.R;
import com.evtetro.dygq.activity.SearchResultActivity;
import com.evtetro.dygq.adapter.BeanListAdapter;
import com.evtetro.dygq.module.search.SearchHistoryDao;
import com.evtetro.dygq.module.search.SearchHistoryDao.SearchHistoryItem;
import com.evtetro.dygq.ui.self.HistoryView;

import java.util.ArrayList;

public class HistoryAdapter extends BeanListAdapter<SearchHistoryItem> {
    /**
     * Hidden after any row tap; the click handler uses it without a null check, so it must be set.
     */
    HistoryView historyView;
    OnClearListener clearListener;
    /**
     * Search type passed on to SearchResultActivity.start; it stays 0 until update is called.
     */
    int type;
    public interface OnClearListener{
        void onClear();
    }

    OnSearchListener searchListener;

    public interface OnSearchListener{
        void onSearch(String keyword);
    }

    public HistoryAdapter(Context context, HistoryView historyView, ArrayList<SearchHistoryItem> beans) {
        super(context, beans);
        this.historyView = historyView;
    }

    /**
     * Replaces the rows through the base adapter's list overload, then stores the type and clear
     * listener that later clicks read.
     */
    public void update(int type,ArrayList<SearchHistoryItem> beans,OnClearListener listener){
        notifyDataSetChanged(beans);
        this.type = type;
        this.clearListener = listener;
    }

    public void setSearchListener(OnSearchListener searchListener) {
        this.searchListener = searchListener;
    }

    public class HistoryHolder{
        public TextView textView;
        public ImageView deleteView;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        if (convertView == null) {
            convertView = LayoutInflater.from(context).inflate(R.layout.item_history, null);
            HistoryHolder holder = new HistoryHolder();
            holder.textView = (TextView) convertView.findViewById(R.id.text);
            holder.deleteView = (ImageView) convertView.findViewById(R.id.delete);
            convertView.setTag(holder);
        }

        HistoryHolder holder = (HistoryHolder) convertView.getTag();

        final SearchHistoryItem item = beans.get(position);

        if (item != null) {
            holder.textView.setText(item.keyword);
            holder.deleteView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    SearchHistoryDao.deleteHistory(context, item.keyword);
                    // The position was captured when the row was bound, so it is checked against
                    // the current size before removal in case earlier deletions shrank the list.
                    if (position < beans.size()) {
                        beans.remove(position);
                    }
                    notifyDataSetChanged();
                    // Fires only when this deletion empties the list, for example when one keyword
                    // was left; with no listener set, the empty list is just redrawn.
                    if (beans.size()==0&&clearListener!=null) {
                        clearListener.onClear();
                    }
                }
            });

            convertView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Compares class names, so only a host that is exactly SearchResultActivity,
                    // not a subclass, takes this branch. That screen is updated in place through
                    // the EventBus post and the optional search listener instead of opening
                    // another one.
                    if (context.getClass().getName().equals(SearchResultActivity.class.getName())) {
                        org.greenrobot.eventbus.EventBus.getDefault().post(new SearchHistoryItem(item.keyword));
                        if (searchListener!=null) {
                            searchListener.onSearch(item.keyword);
                        }
                    } else {
                        SearchResultActivity.start(context, type, item.keyword);
                    }
                    SearchHistoryDao.saveHistory(context, new SearchHistoryItem(item.keyword));
                    historyView.setVisibility(View.GONE);
                }
            });
        }


        return convertView;
    }
}

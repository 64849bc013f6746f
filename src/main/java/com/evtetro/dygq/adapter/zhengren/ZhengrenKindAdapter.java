/*
 * Adapter for category sections, each holding a name, a grid of people, a change link and a
 * see-all link. On each bind the grid gets a new ZhengrenIndexAdapter over the category's list. A
 * change tap only reports the category's typeid to OnChangeListListener, and refresh lets the
 * caller replace the whole list and call the base class's position-aware notifyDataSetChanged. A
 * see-all tap opens ZhengrenListActivity directly.
 */
package com.evtetro.dygq.adapter.zhengren;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.evtetro.dygq.R;
import com.evtetro.dygq.activity.ZhengrenListActivity;
import com.evtetro.dygq.adapter.BeanListAdapter;
import com.evtetro.dygq.bean.gson.zhengren.ZhengrenKindBean;
import com.evtetro.dygq.util.CommonUtil;
import com.evtetro.dygq.ui.NoScrollGridView;

import java.util.ArrayList;

public class ZhengrenKindAdapter extends BeanListAdapter<ZhengrenKindBean> {
    OnChangeListListener listener;

    public ZhengrenKindAdapter(Context context, ArrayList<ZhengrenKindBean> beans, OnChangeListListener listener) {
        super(context, beans);
        this.listener = listener;
    }

    /**
     * Replaces the whole list reference first, then calls BeanListAdapter's
     * notifyDataSetChanged(int) with the given position, so the refresh sees the new list.
     */
    public void refresh(ArrayList<ZhengrenKindBean> beans, int position) {
        this.beans = beans;
        super.notifyDataSetChanged(position);
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        if (convertView == null) {
            convertView = LayoutInflater.from(context).inflate(R.layout.item_zhengrenkind, null);
            ZhengrenKindViewHolder holder = new ZhengrenKindViewHolder();
            holder.nameView = (TextView) convertView.findViewById(R.id.name);
            holder.changeView = convertView.findViewById(R.id.change);
            holder.seeAllView = convertView.findViewById(R.id.toseeall);
            holder.gridView = (NoScrollGridView) convertView.findViewById(R.id.zrlist);
            convertView.setTag(holder);
        }
        ZhengrenKindViewHolder holder = (ZhengrenKindViewHolder) convertView.getTag();
        final ZhengrenKindBean kind = beans.get(position);
        if (kind != null) {
            holder.nameView.setText(kind.getName());
            // When the category has no data or no list, the grid's adapter is not replaced.
            if (kind.getData() != null && kind.getData().getLists() != null) {
                holder.gridView.setAdapter(new ZhengrenIndexAdapter(context, kind.getData().getLists()));
            }
            // Both link listeners are attached only when typeid is valid.
            if (CommonUtil.isValidString(kind.getTypeid())) {
                holder.changeView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        if (listener != null) {
                            // Only the typeid is passed out; this adapter does not fetch any data
                            // itself.
                            listener.onChangeList(kind.getTypeid());
                        }
                    }
                });
                holder.seeAllView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        // Opens the full list for the category, passing its typeid and its name.
                        ZhengrenListActivity.start(context, kind.getTypeid(), kind.getName());
                    }
                });
            }
        }
        return convertView;
    }

    public class ZhengrenKindViewHolder {
        public TextView nameView;
        public View seeAllView;
        public View changeView;
        public NoScrollGridView gridView;
    }

    public interface OnChangeListListener {
        void onChangeList(String typeId);
    }
}

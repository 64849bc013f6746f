/*
 * Shows the titles of ZhengrenBean items in a RecyclerView belonging to a
 * RecommendProductActivity. setData swaps in the caller's list on the activity's UI thread and
 * calls notifyDataSetChanged. getItemCount and onBindViewHolder then read that same list.
 */
package com.evtetro.dygq.adapter.live;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.evtetro.dygq.R;
import com.evtetro.dygq.activity.RecommendProductActivity;
import com.evtetro.dygq.bean.gson.zhengren.ZhengrenBean;

import java.util.ArrayList;
import java.util.List;

public class GuestNameAdapter extends RecyclerView.Adapter<GuestNameAdapter.GuestNameHolder> {
    private List<ZhengrenBean> zhengrens = new ArrayList<>();

    private LayoutInflater inflater;
    private RecommendProductActivity activity;

    public GuestNameAdapter(RecommendProductActivity context) {
        activity = context;
        inflater = LayoutInflater.from(context);
    }

    public void setData(final List<ZhengrenBean> list) {
        activity.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                // The caller's list reference is stored as it is, and it must not be null because
                // getItemCount calls size on it.
                zhengrens = list;
                notifyDataSetChanged();
            }
        });
    }

    @Override
    public void onBindViewHolder(GuestNameHolder holder, int position) {
        ZhengrenBean bean = zhengrens.get(position);
        holder.title.setText(bean.getTitle());
    }

    @Override
    public GuestNameHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = inflater.inflate(R.layout.item_guest_name, parent, false);
        return new GuestNameHolder(view);
    }

    @Override
    public int getItemCount() {
        return zhengrens.size();
    }

    class GuestNameHolder extends RecyclerView.ViewHolder {
        TextView title;

        public GuestNameHolder(View itemView) {
            super(itemView);
            // The item layout's root view is cast straight to TextView, so
            // R.layout.item_guest_name must have a TextView as its root.
            title = (TextView) itemView;
        }
    }
}

/*
 * Generic base for adapters backed by a replaceable bean list: it answers getCount, getItem and
 * getItemId, with position as the id, and leaves getView to subclasses.
 */
package com.evtetro.dygq.adapter;

import android.app.Activity;
import android.content.Context;
import android.widget.BaseAdapter;

import java.util.ArrayList;

public abstract class BeanListAdapter<T> extends BaseAdapter {
    public int index;
    public Context context;
    public ArrayList<T> beans;

    public BeanListAdapter(Context context, ArrayList<T> beans) {
        this.context = context;
        this.beans = beans;
    }

    @Override
    public int getCount() {
        return beans != null ? beans.size() : 0;
    }

    @Override
    public Object getItem(int position) {
        return beans != null ? beans.get(position) : null;
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    /**
     * The context must be an Activity or the cast throws; the list swap and the notify run
     * together in one posted Runnable on the UI thread.
     */
    public void notifyDataSetChanged(final ArrayList<T> beans) {
        ((Activity) context).runOnUiThread(new Runnable() {
            @Override
            public void run() {
                BeanListAdapter.this.beans = beans;
                BeanListAdapter.this.notifyDataSetChanged();
            }
        });
    }

    /**
     * Stores index in the public field, then refreshes the list.
     */
    public  void notifyDataSetChanged(int index) {
        this.index=index;
        super.notifyDataSetChanged();
    }
}

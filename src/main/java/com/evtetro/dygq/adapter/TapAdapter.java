/*
 * Fills a grid-like list with shortcut cells, each an icon and a label from a TapBean. When no
 * beans are given, the constructors fill in blank TapBeans, five by default or one per column.
 * updateTaps later replaces the list on the UI thread. Cells are reused through a TapHolder kept
 * as the view tag.
 */
package com.evtetro.dygq.adapter;

import android.app.Activity;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.evtetro.dygq.R;
import com.evtetro.dygq.bean.gson.index.TapBean;
import com.evtetro.dygq.util.CommonUtil;
import com.evtetro.dygq.util.imageloader.ImageLoader;

import java.util.ArrayList;

public class TapAdapter extends BaseAdapter {
    Context context;
    ArrayList<TapBean> taps;
    public TapAdapter(Context context, ArrayList<TapBean> taps) {
        this.context = context;
        // A null or empty list is replaced by five new TapBean objects, so the adapter still has
        // five cells to show.
        if (taps == null || taps.size() == 0) {
            ArrayList<TapBean> ts = new ArrayList<TapBean>();
            for(int i = 0; i < 5; i++) {
                ts.add(new TapBean());
            }
            this.taps = ts;
        } else {
            this.taps = taps;
        }
    }

    /**
     * Same as the other constructor, but a null or empty list yields column blank beans; a column
     * of 4 gives four cells.
     */
    public TapAdapter(Context context, ArrayList<TapBean> taps, int column) {
        this.context = context;
        if (taps == null || taps.size() == 0) {
            ArrayList<TapBean> ts = new ArrayList<TapBean>();
            for(int i = 0; i < column; i++) {
                ts.add(new TapBean());
            }
            this.taps = ts;
        } else {
            this.taps = taps;
        }
    }


    /**
     * Unlike the constructors, this adds no blank beans: null makes getCount return zero. It casts
     * context to Activity to post onto the UI thread.
     */
    public void updateTaps(final ArrayList<TapBean> taps) {
        ((Activity) context).runOnUiThread(new Runnable() {
            @Override
            public void run() {
                TapAdapter.this.taps = taps;
                TapAdapter.this.notifyDataSetChanged();
            }
        });
    }

    @Override
    public int getCount() {
        return taps != null ? taps.size() : 0;
    }

    @Override
    public Object getItem(int i) {
        return taps != null ? taps.get(i) : null;
    }

    @Override
    public long getItemId(int i) {
        // The id is just the position, so it changes whenever the list is replaced.
        return i;
    }

    @Override
    public View getView(int i, View convertView, ViewGroup parent) {
        if (convertView == null) {
            TapHolder tapHolder = new TapHolder();
            convertView = LayoutInflater.from(context).inflate(R.layout.item_tap_score, null);
            tapHolder.icon = convertView.findViewById(R.id.img);
            tapHolder.label = convertView.findViewById(R.id.text);
            convertView.setTag(tapHolder);
        }

        TapHolder tapHolder = (TapHolder) convertView.getTag();
        TapBean tap= taps.get(i);
        // Beans without a valid label are returned unbound, leaving whatever the recycled cell
        // last showed.
        if (tap == null || !CommonUtil.isValidString(tap.getLabel())) {
            return convertView;
        }

        // Loads the icon with the translate colour as placeholder and no load listener.
        ImageLoader.loadWithListener(context, tap.getIcon(), tapHolder.icon, R.color.translate, null);
        tapHolder.label.setText(tap.getLabel());
        // New layout params with a p5 top margin are set on every bind to space the label below
        // the icon.
        LinearLayout.LayoutParams tagLP = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT);
        tagLP.setMargins(0, context.getResources().getDimensionPixelOffset(R.dimen.p5), 0, 0);
        tapHolder.label.setLayoutParams(tagLP);
        tapHolder.label.setBackgroundResource(R.color.translate);
        tapHolder.icon.setBackgroundResource(R.color.translate);

        return convertView;
    }

    public class TapHolder {
        public ImageView icon;
        public TextView label;
    }
}

/*
 * Bottom tab bar. The tab list is built once from MyApp.appStatus, shown in a single-row grid, and
 * clicks are forwarded to the listener given to init. Each TapBean carries a tag that is passed in
 * place of the grid position, so a listener receives the same ids (0 to 4) whichever tabs are
 * present. The adapter's index decides which tab is drawn selected. init must run before a tab
 * click or selectTab, because mOnItemClickListener is null until then.
 */
package com.evtetro.dygq.ui.self;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;

import com.evtetro.dygq.R;
import com.evtetro.dygq.app.MyApp;
import com.evtetro.dygq.util.CommonUtil;
import com.evtetro.dygq.ui.NoScrollGridView;

import java.util.ArrayList;

public class TabView extends LinearLayout {
    Context context;
    ArrayList<TapBean> beans;
    TapAdapter mTapAdapter;
    NoScrollGridView mNoScrollGridView;
    AdapterView.OnItemClickListener mOnItemClickListener;
    /**
     * Grid position of the selected tab, set by init and by clicks.
     */
    private int index = 0;
    public TabView(Context context, @Nullable AttributeSet set) {
        super(context, set);
        this.context = context;
        View root = LayoutInflater.from(context).inflate(R.layout.view_tab, null);
        addView(root);

        initView(root);
    }

    private void initView(View root) {

        mNoScrollGridView = root.findViewById(R.id.tablist);

        beans = new ArrayList<TapBean>();
        beans.add(new TapBean(context.getString(R.string.index), R.drawable.icon_index_index, R.drawable.icon_index_index_r, false, 0));
        // With appStatus 1 there are five tabs, tagged 0 to 4 in order. Otherwise there are three,
        // tagged 0, 1 and 4, so a click on grid position 2 reaches the listener as tag 4.
        if (MyApp.appStatus == 1) {
            beans.add(new TapBean(context.getString(R.string.songscore), R.drawable.icon_index_ss, R.drawable.icon_index_ss_r, false, 1));
            beans.add(new TapBean(context.getString(R.string.tv), R.drawable.icon_index_tv, R.drawable.icon_index_tv_r, false, 2));
            beans.add(new TapBean(context.getString(R.string.dynamic), R.drawable.icon_index_news, R.drawable.icon_index_news_r, false, 3));
        } else {
            beans.add(new TapBean("琴谱", R.drawable.icon_index_ss, R.drawable.icon_index_ss_r, false, 1));
        }
        beans.add(new TapBean(context.getString(R.string.my), R.drawable.icon_index_mine, R.drawable.icon_index_mine_r, false, 4));

        // One column per tab keeps every tab on one row.
        mNoScrollGridView.setNumColumns(beans.size());
        mNoScrollGridView.setAdapter(mTapAdapter = new TapAdapter(context, beans));
        mNoScrollGridView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // A click clears the tab's new-item badge, then reports the tab's tag rather than
                // its grid position.
                if (beans != null && beans.get(position) != null) {
                    TapBean bean = beans.get(position);
                    if (bean.isTip) {
                        bean.isTip = false;
                    }
                    mOnItemClickListener.onItemClick(parent, view, beans.get(position).tag, id);
                }
                // The selection moves to the clicked position even when its bean is null.
                mTapAdapter.notifyDataSetChanged(position);
                TabView.this.index = position;
            }
        });
    }

    /**
     * Sets the starting selected position and the listener; the position is a grid position, not a
     * tag, and the listener is not called here.
     */
    public void init(int index, AdapterView.OnItemClickListener listener) {
        this.index = index;
        this.mOnItemClickListener = listener;
        mTapAdapter.notifyDataSetChanged(index);
    }

    public class TapAdapter extends BaseAdapter {

        ArrayList<TapBean> beans;
        Context context;
        int index = 0;

        public TapAdapter(Context context, ArrayList<TapBean> beans) {
            this.beans = beans;
            this.context = context;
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

        @Override
        public View getView(int position, View convertView, ViewGroup parent) {

            if (convertView == null) {
                convertView = LayoutInflater.from(context).inflate(R.layout.item_tab, null);
                ViewHolder holder = new ViewHolder();
                holder.text = convertView.findViewById(R.id.text);
                holder.img = convertView.findViewById(R.id.img);
                holder.tip = convertView.findViewById(R.id.tip);
                convertView.setTag(holder);
            }
            ViewHolder holder = (ViewHolder) convertView.getTag();
            TapBean bean = beans.get(position);
            // A row whose label is not a valid string is returned unchanged, keeping whatever a
            // recycled view last showed.
            if (bean != null && CommonUtil.isValidString(bean.tap)) {
                holder.text.setText(bean.tap);
                holder.text.setSelected(index == position);
                // imgc is the icon for the selected tab, img the icon for all others.
                holder.img.setImageResource(index == position ? bean.imgc : bean.img);
                holder.tip.setVisibility(bean.isTip ? VISIBLE : GONE);
            }
            return convertView;
        }

        /**
         * A null list keeps the current one but still triggers a redraw.
         */
        public void notifyDataSetChanged(ArrayList<TapBean> beans) {
            if (beans != null) {
                this.beans = beans;
            }

            super.notifyDataSetChanged();
        }

        /**
         * Stores the selected position and redraws every tab with its selected or normal icon.
         */
        public void notifyDataSetChanged(int index) {
            this.index = index;
            super.notifyDataSetChanged();
        }
    }


    /**
     * Looks up the tab by tag, shows its badge, selects it and calls the listener with a null
     * parent and view and the tag as position. TabView.index is not changed here. A tag not in the
     * list does nothing.
     */
    public void selectTab(int tag) {
        if (beans != null) {
            for (int i = 0; i < beans.size();i++) {
                TapBean bean = beans.get(i);
                if (bean.tag == tag) {
                    bean.isTip = true;
                    mTapAdapter.notifyDataSetChanged(i);
                    mOnItemClickListener.onItemClick(null, null, bean.tag, 0);
                    break;
                }
            }
        }
    }

    public class ViewHolder {
        public TextView text;
        public ImageView img;
        public View tip;
    }

    /**
     * One tab: tap is the label, img and imgc are the normal and selected drawables, isTip shows
     * the badge and tag is the id reported on click. The four-argument constructor leaves tag at
     * 0.
     */
    public class TapBean {
        public TapBean(String name, int img, int imgc, boolean isTip) {
            this.tap = name;
            this.img = img;
            this.imgc = imgc;
            this.isTip = isTip;
        }

        public TapBean(String name, int img, int imgc, boolean isTip, int tag) {
            this.tap = name;
            this.img = img;
            this.imgc = imgc;
            this.isTip = isTip;
            this.tag = tag;
        }
        public String tap;
        public int img;
        public int imgc;
        public boolean isTip;
        public int tag;
    }

    /**
     * Same lookup as selectTab, but it only shows the badge; the selection stays as it is and the
     * listener is not called.
     */
    public void showNew(int tag) {
        if (beans != null) {
            for (int i = 0; i < beans.size();i++) {
                TapBean bean = beans.get(i);
                if (bean.tag == tag) {
                    bean.isTip = true;
                    mTapAdapter.notifyDataSetChanged();
                    break;
                }
            }
        }
    }
}

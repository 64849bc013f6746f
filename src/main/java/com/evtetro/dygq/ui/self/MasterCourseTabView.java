/*
 * Draws a row of three selectable tabs in a non-scrolling grid and reports each selection to a
 * caller-supplied listener. A tap or a selectTab call does three things in order: it clears that
 * tab's tip flag, records the index, and has the adapter redraw so the selected tab shows its
 * alternate icon and selected label. It then forwards the event to the listener. The view and its
 * adapter share one bean list, so flag changes made here appear on the adapter's next refresh.
 * init must run before any tap or selectTab, because both invoke the listener without a null
 * check.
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
import com.evtetro.dygq.util.CommonUtil;
import com.evtetro.dygq.ui.NoScrollGridView;

import java.util.ArrayList;

public class
MasterCourseTabView extends LinearLayout {
    NoScrollGridView mNoScrollGridView;
    AdapterView.OnItemClickListener mOnItemClickListener;
    int index = 0;
    Context context;
    TapAdapter mTapAdapter;
    /**
     * This is the same list instance the adapter holds, so clearing isTip here changes what the
     * adapter draws on its next refresh.
     */
    ArrayList<TapBean> beans;

    public MasterCourseTabView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        this.context = context;
        View view = LayoutInflater.from(context).inflate(R.layout.view_tab_master_course, null);
        addView(view);
        initView(view);
    }

    private void initView(View view) {
        mNoScrollGridView = (NoScrollGridView) view.findViewById(R.id.tablist);
        beans = new ArrayList<>();
        // Tabs occupy positions 0, 1 and 2 in this order, and all start with isTip false, so no
        // tip marker shows until something sets it.
        beans.add(new TapBean("大师课", R.drawable.ic_master_tab_index,R.drawable.ic_master_tab_index_r,false));
        beans.add(new TapBean("学习", R.drawable.ic_master_tab_study, R.drawable.ic_master_tab_study_r,false));
        beans.add(new TapBean("我的", R.drawable.icon_index_mine, R.drawable.icon_index_mine_r, false));
        mTapAdapter = new TapAdapter(context, beans);
        mNoScrollGridView.setAdapter(mTapAdapter);
        mNoScrollGridView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> adapterView, View view, int i, long l) {
                // The tip is cleared before the redraw so the marker disappears in the same
                // refresh.
                if(beans!=null&&beans.get(i)!=null&&beans.get(i).isTip==true){
                    beans.get(i).isTip=false;
                }
                index = i;
                mTapAdapter.notifyDataSetChanged(i);
                mOnItemClickListener.onItemClick(adapterView, view, i, l);
            }
        });
    }

    /**
     * Sets the starting selection and the listener and redraws, but unlike selectTab it does not
     * notify the listener.
     */
    public void init(int index,AdapterView.OnItemClickListener onItemClickListener) {
        this.index=index;
        mOnItemClickListener =onItemClickListener;
        mTapAdapter.notifyDataSetChanged(index);
    }

    /**
     * Acts like a tap from code, but the listener receives a null AdapterView, a null View and id
     * 0, so listeners must not depend on those arguments. index must lie in 0..2, otherwise
     * beans.get throws.
     */
    public void selectTab(int index){
        if(beans!=null&&beans.get(index)!=null&&beans.get(index).isTip==true){
            beans.get(index).isTip=false;
        }
        this.index = index;
        mTapAdapter.notifyDataSetChanged(index);
        mOnItemClickListener.onItemClick(null, null, index, 0);
    }

    /**
     * One tab: img is drawn when unselected, imgc when selected, and isTip controls the tip
     * marker's visibility.
     */
    public class TapBean {
        public String tap;
        public int img;
        public int imgc;
        public boolean isTip;

        public TapBean(String tap, int img, int imgc,boolean isTip) {
            this.tap = tap;
            this.img = img;
            this.imgc = imgc;
            this.isTip = isTip;
        }
    }

    public class TapAdapter extends BaseAdapter {
        Context context;
        ArrayList<TapBean> beans;
        /**
         * Position drawn as selected; it changes only through notifyDataSetChanged(int).
         */
        int index = 0;

        public TapAdapter(Context context, ArrayList<TapBean> beans) {
            this.beans = beans;
            this.context = context;
        }

        @Override
        public int getCount() {
            if (beans != null) {
                return beans.size();
            } else {
                return 0;
            }
        }

        @Override
        public Object getItem(int position) {
            if (beans != null) {
                return beans.get(position);
            } else {
                return null;
            }
        }

        @Override
        public long getItemId(int position) {
            return position;
        }

        @Override
        public View getView(final int position, View convertView, ViewGroup parent) {
            // Views are inflated and their children looked up once, then reused through the tag on
            // recycling.
            if (convertView == null) {
                convertView = LayoutInflater.from(context).inflate(R.layout.item_tab, null);
                ViewHolder viewHolder = new ViewHolder();
                viewHolder.text = (TextView) convertView.findViewById(R.id.text);
                viewHolder.img = (ImageView) convertView.findViewById(R.id.img);
                viewHolder.tip = convertView.findViewById(R.id.tip);
                convertView.setTag(viewHolder);
            }
            ViewHolder viewHolder = (ViewHolder) convertView.getTag();
            TapBean bean = beans.get(position);
            // Rows whose bean is null or whose label fails isValidString are not bound, so they
            // keep whatever the inflated or recycled view already showed.
            if (bean != null && CommonUtil.isValidString(bean.tap)) {
                viewHolder.text.setText(bean.tap);
                // Example: with index 1, position 1 shows imgc and a selected label, while
                // positions 0 and 2 show img.
                viewHolder.text.setSelected(index == position);
                viewHolder.img.setImageResource(index == position ? bean.imgc : bean.img);
                viewHolder.tip.setVisibility(bean.isTip == true ? VISIBLE : GONE);
            }
            return convertView;
        }

        public void notifyDataSetChanged(ArrayList<TapBean> beans) {
            // A null list keeps the current beans, but the grid is still refreshed.
            if (beans != null) {
                this.beans = beans;
            }
            super.notifyDataSetChanged();
        }

        public void notifyDataSetChanged(int index) {
            this.index = index;
            super.notifyDataSetChanged();
        }
    }

    public class ViewHolder {
        public TextView text;
        public ImageView img;
        public View tip;
    }
}

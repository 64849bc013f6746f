/*
 * Shows one titled group per TaptypeBean, each holding a grid whose cells come from a fresh
 * TapAdapter over the group's items; groups without a valid label or with no items are hidden.
 */
package com.evtetro.dygq.adapter.index;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.evtetro.dygq.R;
import com.evtetro.dygq.adapter.BeanListAdapter;
import com.evtetro.dygq.bean.gson.index.TaptypeBean;
import com.evtetro.dygq.util.CommonUtil;
import com.evtetro.dygq.ui.NoScrollGridView;

import java.util.ArrayList;

/**
 * 通用入口列表适配器
 *
 */
public class TapTypeAdapter extends BeanListAdapter<TaptypeBean>{


    public TapTypeAdapter(Context context, ArrayList<TaptypeBean> beans) {
        super(context, beans);

    }

    @Override
    public View getView( int position,  View convertView, ViewGroup parent) {
        if (convertView == null) {
            convertView = LayoutInflater.from(context).inflate(R.layout.item_tap_type, null);
            TapTypeHolder holder = new TapTypeHolder();
            holder.label = (TextView) convertView.findViewById(R.id.label);
            holder.gridView = (NoScrollGridView)convertView.findViewById(R.id.gridview);
            convertView.setTag(holder);
        }
        TapTypeHolder holder = (TapTypeHolder) convertView.getTag();
        final TaptypeBean taptypeBean = beans.get(position);
        // Visibility is set in both branches because views are recycled: a row hidden for an empty
        // group must be made visible again when it is reused for a filled one.
        if (taptypeBean != null && CommonUtil.isValidString(taptypeBean.getLabel()) && taptypeBean.getItems()!=null && taptypeBean.getItems().size()>0) {
            convertView.setVisibility(View.VISIBLE);
            holder.label.setText(taptypeBean.getLabel());
            // The items list is non-empty here, so TapAdapter's padding with four blank entries
            // never applies; the inner adapter is rebuilt on every bind.
            TapAdapter tapAdapter=new TapAdapter(context,taptypeBean.getItems());
            holder.gridView.setAdapter(tapAdapter);
        }else{
            convertView.setVisibility(View.GONE);
        }
        return convertView;
    }


    public class TapTypeHolder {
        public TextView label;
        public NoScrollGridView gridView;

    }
}

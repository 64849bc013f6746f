/*
 * Binds recharge options to list rows, showing each title in one of two styles depending on
 * whether the option is chosen. Rows are reused through a RechargeHolder kept as the view tag.
 */
package com.evtetro.dygq.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.evtetro.dygq.R;
import com.evtetro.dygq.bean.gson.recharge.RechargeBean;
import com.evtetro.dygq.util.CommonUtil;

import java.util.ArrayList;

/**
 * Typed as BeanListAdapter<RechargeBean>, so items come from beans without a cast.
 */
public class RechargeAdapter extends BeanListAdapter<RechargeBean> {
    public RechargeAdapter(Context context, ArrayList<RechargeBean> beans) {
        super(context, beans);
    }

    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {
        if (convertView == null) {
            convertView = LayoutInflater.from(context).inflate(R.layout.item_recharge, null);
            RechargeHolder holder = new RechargeHolder();
            holder.title = (TextView) convertView.findViewById(R.id.title);
            holder.icon = (ImageView) convertView.findViewById(R.id.icon);
            holder.layout= convertView.findViewById(R.id.layout);
            convertView.setTag(holder);
        }
        RechargeHolder holder = (RechargeHolder) convertView.getTag();
        final RechargeBean bean = beans.get(position);
        // Options with no valid id are left unbound and keep the recycled row's previous look.
        if (bean == null || !CommonUtil.isValidString(bean.getId())) {
            return convertView;
        }
        // A chosen option gets white text on bg_o_c5; any other option gets orange_buy text on
        // bg_s_w_o_c5. Both are set on every bind, so recycled rows never keep the wrong style.
        boolean isChoose = bean.isChoose();

        holder.title.setText(bean.getTitle());
        holder.title.setTextColor(isChoose ? context.getResources().getColor(R.color.white) : context.getResources().getColor(R.color.orange_buy));
        holder.layout.setBackgroundResource(isChoose ? R.drawable.bg_o_c5 : R.drawable.bg_s_w_o_c5);
        return convertView;
    }

    public class RechargeHolder {
        public TextView title;
        public ImageView icon;
        public View layout;

    }
}

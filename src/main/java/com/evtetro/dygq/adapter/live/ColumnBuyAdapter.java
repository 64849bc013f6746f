/*
 * Shows a list of ContentBean items as rows with a title and a price. getView inflates the row
 * layout only when no view is offered for reuse, keeps the two text views in a ColumnBuyHolder set
 * as the view's tag, and binds the bean at the given position through that holder.
 */
package com.evtetro.dygq.adapter.live;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.evtetro.dygq.R;
import com.evtetro.dygq.adapter.BeanListAdapter;
import com.evtetro.dygq.bean.gson.recommend.ContentBean;
import com.evtetro.dygq.util.CommonUtil;

import java.util.ArrayList;

public class ColumnBuyAdapter extends BeanListAdapter<ContentBean> {

    public ColumnBuyAdapter(Context context, ArrayList<ContentBean> beans) {
        super(context, beans);
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        if (convertView == null) {
            convertView = LayoutInflater.from(context).inflate(R.layout.item_column_buy, null);
            ColumnBuyHolder holder = new ColumnBuyHolder();
            holder.title = (TextView) convertView.findViewById(R.id.title);
            holder.price = (TextView) convertView.findViewById(R.id.price);
            convertView.setTag(holder);
        }
        ColumnBuyHolder holder = (ColumnBuyHolder) convertView.getTag();
        ContentBean bean = beans.get(position);
        // Only a non-null bean whose id passes CommonUtil.isValidString is bound; otherwise the
        // view is returned as it came in.
        if (bean != null && CommonUtil.isValidString(bean.getId())) {
            holder.title.setText(bean.getTitle());
            holder.price.setText(bean.getPrice() + "琴币");
        }
        return convertView;
    }

    public class ColumnBuyHolder {
        public TextView title;
        public TextView price;
    }

}

/*
 * Fills a list of FileBean rows from the inherited beans list and marks the row whose position
 * equals index as current by showing its img view and selecting its title. The constructor records
 * that index along with purchase and goods identifier strings. getView inflates a row only when
 * none is recycled and keeps its child views in a FileGridHolder stored as the view tag.
 */
package com.evtetro.dygq.adapter.tv.program;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.evtetro.dygq.R;
import com.evtetro.dygq.adapter.BeanListAdapter;
import com.evtetro.dygq.bean.gson.tv.program.FileBean;
import com.evtetro.dygq.ui.self.TvVipTapView;

import java.util.ArrayList;

public class FileListAdapter extends BeanListAdapter<FileBean> {

    String bought, isBuy, goodsId, goodsTypeId;

    public FileListAdapter(Context context, String isbuy, String goods_buy, String goodsid, int index, ArrayList<FileBean> files, String goodsTypeID) {
        super(context, files);
        this.index = index;
        this.isBuy = isbuy;
        bought = goods_buy;
        goodsId = goodsid;
        goodsTypeId = goodsTypeID;
    }

    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {
        // Child lookups happen only for a fresh row; a recycled convertView already carries its
        // holder in the tag, which the getTag cast below depends on.
        if (null == convertView) {
            convertView = LayoutInflater.from(context).inflate(R.layout.item_filevec, null);
            FileGridHolder holder = new FileGridHolder();
            holder.title = convertView.findViewById(R.id.title);
            holder.vip = convertView.findViewById(R.id.tv_vip);
            holder.img = convertView.findViewById(R.id.img);
            convertView.setTag(holder);
        }
        FileGridHolder holder = (FileGridHolder) convertView.getTag();
        FileBean bean = beans.get(position);
        if (bean != null) {
            holder.title.setText(bean.getName());
            holder.vip.showRemoteTap(bean.getGoods_tags2());
            // Visibility and selection are set on every bind, so a recycled row loses the marker.
            // For example, with index 2 only position 2 shows img and a selected title, and every
            // other position gets GONE and unselected.
            holder.img.setVisibility(index == position ? View.VISIBLE : View.GONE);
            holder.title.setSelected(index == position);
        }
        return convertView;
    }

    public class FileGridHolder {
        public TextView title;
        public TvVipTapView vip;
        public View img;
    }
}

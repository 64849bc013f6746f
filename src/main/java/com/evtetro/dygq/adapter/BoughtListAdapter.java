/*
 * Renders purchased content items as rows with a thumbnail, title, episode count, expiry text and
 * a remote tag view, and opens TvcolumnActivity for the tapped item. It draws on the base
 * adapter's list and context, and caches each row's views in a BoughtViewHolder stored as the
 * view's tag.
 */
package com.evtetro.dygq.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.evtetro.dygq.R;
import com.evtetro.dygq.activity.TvcolumnActivity;
import com.evtetro.dygq.bean.gson.recommend.ContentBean;
import com.evtetro.dygq.ui.self.TvVipTapView;
import com.evtetro.dygq.util.imageloader.ImageLoader;
import com.evtetro.dygq.util.CommonUtil;

import java.util.ArrayList;

public class BoughtListAdapter extends BeanListAdapter<ContentBean> {

    public BoughtListAdapter(Context context, ArrayList<ContentBean> beans) {
        super(context, beans);
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        if (convertView == null) {
            // Inflating with no parent means the layout root's own parameters are ignored; the
            // holder is built once per new row and reused when the row is recycled.
            convertView = LayoutInflater.from(context).inflate(R.layout.item_buyed, null);
            BoughtViewHolder holder = new BoughtViewHolder();
            holder.title=(TextView) convertView.findViewById(R.id.title);
            holder.count=(TextView) convertView.findViewById(R.id.count);
            holder.thumb=(ImageView) convertView.findViewById(R.id.thumb);
            holder.des= (TextView) convertView.findViewById(R.id.des);
            holder.vipTap = (TvVipTapView) convertView.findViewById(R.id.tv_vip);
            convertView.setTag(holder);
        }
        BoughtViewHolder holder = (BoughtViewHolder) convertView.getTag();
        final ContentBean bean = beans.get(position);
        // Rows whose bean is null or has no valid id are returned without rebinding.
        if(bean!=null&& CommonUtil.isValidString(bean.getId())){
            ImageLoader.load(context,bean.getThumb(),holder.thumb);
            holder.title.setText(bean.getTitle());
            // A videos value of "12" becomes "12期".
            holder.count.setText(CommonUtil.parseIntSafe(bean.getVideos()) +"期");
            // An overdue flag of "1" takes priority; otherwise goods type "160" or "178" wraps the
            // date, e.g. date D gives "至D到期", and any other type shows the date as is.
            if("1".equals(bean.getIsoverduedate())){
                holder.des.setText("已到期");
            }else if("160".equals(bean.getGoods_typeid())||"178".equals(bean.getGoods_typeid())){
                holder.des.setText("至"+bean.getOverduedate()+"到期");
            }else{
                holder.des.setText(bean.getOverduedate());
            }
            holder. vipTap.showRemoteTap(bean.getGoods_tags());
            convertView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    TvcolumnActivity.start(context,bean.getTitle(),bean.getId());
                }
            });
        }
        return convertView;
    }
    public static class BoughtViewHolder {
        public TextView title,count,des;
        public ImageView thumb;

        private TvVipTapView vipTap;
    }
}

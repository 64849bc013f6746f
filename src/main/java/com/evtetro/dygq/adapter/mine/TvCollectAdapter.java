/*
 * Binds collected video items into rows with a cover image, title, remote tag strip, episode count
 * and uploader name. getView inflates item_tv_collect with a TvCollectHolder only when no recycled
 * view is given, and otherwise reads the holder back from the view tag before binding the bean at
 * that position.
 */
package com.evtetro.dygq.adapter.mine;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.evtetro.dygq.R;
import com.evtetro.dygq.adapter.BeanListAdapter;
import com.evtetro.dygq.bean.gson.recommend.ContentBean;
import com.evtetro.dygq.ui.self.TvVipTapView;
import com.evtetro.dygq.util.CommonUtil;
import com.evtetro.dygq.util.imageloader.ImageLoader;

import java.util.ArrayList;

/**
 * Extends the raw BeanListAdapter, so beans.get returns Object and getView casts each item to
 * ContentBean.
 */
public class TvCollectAdapter extends BeanListAdapter{

    public TvCollectAdapter(Context context, ArrayList<ContentBean> beans) {
        super(context, beans);
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        if (convertView == null) {
            convertView = LayoutInflater.from(context).inflate(R.layout.item_tv_collect, null);
            TvCollectHolder holder = new TvCollectHolder();
            holder.title = (TextView)convertView.findViewById(R.id.title);
            holder.count = (TextView)convertView.findViewById(R.id.count);
            holder.username = (TextView)convertView.findViewById(R.id.username);
            holder.thumb = (ImageView)convertView.findViewById(R.id.thumb);
            holder.tvVip = (TvVipTapView)convertView.findViewById(R.id.tv_vip);
            convertView.setTag(holder);
        }
        TvCollectHolder holder = (TvCollectHolder)convertView.getTag();
        //这里取到了对应的数据
        final ContentBean contentBean = (ContentBean) beans.get(position);
        // Rows are bound only for a non-null bean with a valid id. The count shows jiemus when it
        // parses to a non-zero number and videos otherwise; the chosen string is parsed again with
        // parseIntSafe and suffixed with 期. For example, jiemus "0" with videos "12" gives "12期",
        // and jiemus "8" gives "8期".
        if (contentBean != null && CommonUtil.isValidString(contentBean.getId())) {
            /*******************************************视频封面加载****************************************************/
            ImageLoader.load(context, contentBean.getThumb(), holder.thumb);
            /*****************************************视频标题加载*****************************************************/
            holder.title.setText(contentBean.getTitle());
            /***************************************tv Tag加载**********************************************************************/
            holder.tvVip.showRemoteTap(contentBean.getGoods_tags());
            /*********************************************集数的显示部分***********************************************************************/
            holder.count.setText(CommonUtil.parseIntSafe(CommonUtil.parseIntSafe(contentBean.getJiemus()) == 0 ? contentBean.getVideos() : contentBean.getJiemus()) + "期");
            /*****************************************up主名字（为空时显示--）*******************************************************************************/
            String username = CommonUtil.isValidString(contentBean.getUsername()) ? contentBean.getUsername(): "--";
            holder.username.setText(username);
        }

        return convertView;
    }

    /**
     * Caches the row's views; they are filled once when the row is inflated and read back through
     * getTag on each bind.
     */
    public class TvCollectHolder {
        public TextView title;
        public TextView count;
        public TextView username;
        public ImageView thumb;
        public TvVipTapView tvVip;    // tv vip
    }
}

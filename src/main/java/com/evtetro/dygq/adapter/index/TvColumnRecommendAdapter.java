/*
 * Lists recommended TV columns as fixed-size thumbnail cards showing a title, remote tags and an
 * episode count, and opens TvcolumnActivity for the card's id on click. notifyDataSetChanged trims
 * incoming lists to the limit given at construction. The constructor hands its list to the parent
 * untrimmed, so the limit applies only to later updates.
 */
package com.evtetro.dygq.adapter.index;

import android.app.Activity;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.evtetro.dygq.R;
import com.evtetro.dygq.activity.TvcolumnActivity;
import com.evtetro.dygq.adapter.BeanListAdapter;
import com.evtetro.dygq.bean.gson.recommend.ContentBean;
import com.evtetro.dygq.util.CommonUtil;
import com.evtetro.dygq.util.DisplayUtils;
import com.evtetro.dygq.ui.self.TvVipTapView;
import com.evtetro.dygq.util.imageloader.ImageLoader;

import java.util.ArrayList;

public class TvColumnRecommendAdapter extends BeanListAdapter<ContentBean> {
    private int limit;

    public TvColumnRecommendAdapter(Context ctxt, ArrayList<ContentBean> aBeen, int limit) {
        super(ctxt, aBeen);
        this.limit = limit;
    }

    @Override
    public View getView(int aPosition, View aConvertView, ViewGroup aParent) {

        if (aConvertView == null) {
            aConvertView = LayoutInflater.from(context).inflate(R.layout.item_tvcolumn_recommand, null);
            TvColumnHolder holder = new TvColumnHolder();
            holder.title = (TextView) aConvertView.findViewById(R.id.title);
            holder.tvVip = (TvVipTapView) aConvertView.findViewById(R.id.tv_vip);
            holder.count = (TextView) aConvertView.findViewById(R.id.count);
            holder.thumb = (ImageView) aConvertView.findViewById(R.id.thumb);
            holder.thumbLayout = aConvertView.findViewById(R.id.thumblayout);
            aConvertView.setTag(holder);
        }

        TvColumnHolder holder = (TvColumnHolder) aConvertView.getTag();

        final ContentBean content = beans.get(aPosition);
        // Card size and margins are set on every bind, before the content check, so even empty
        // entries take this layout. The margin splits the width left beside two 163dp cards into
        // six parts with integer division; at 1080px wide with 163dp at 489px, (1080 - 978) / 6 =
        // 17px on each side. The cast needs an Activity context.
        int space = context.getResources().getDimensionPixelOffset(R.dimen.p15);
        int margin = (DisplayUtils.getScreenWidth((Activity)context) - DisplayUtils.dpToPx(context,163.0)*2)/6;
        RelativeLayout.LayoutParams thumbKaTapLayoutParams = new RelativeLayout.LayoutParams(DisplayUtils.dpToPx(context, 163.0), DisplayUtils.dpToPx(context, 107.0));
        thumbKaTapLayoutParams.setMargins(margin, space, margin, 0);
        holder.thumbLayout.setLayoutParams(thumbKaTapLayoutParams);
        if (content != null && CommonUtil.isValidString(content.getId())) {
            ImageLoader.load(context, content.getThumb(), holder.thumb);
            holder.title.setText(content.getTitle());
            holder.tvVip.showRemoteTap(content.getGoods_tags());
            // Uses the jiemus count unless it parses to 0, then falls back to videos: jiemus "5"
            // gives "5期", while jiemus "0" with videos "12" gives "12期".
            holder.count.setText(CommonUtil.parseIntSafe(CommonUtil.parseIntSafe(content.getJiemus()) == 0 ? content.getVideos() : content.getJiemus()) + "期");
            aConvertView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    TvcolumnActivity.start(context, content.getTitle(), content.getId());
                }
            });
        }
        return aConvertView;

    }

    @Override
    public void notifyDataSetChanged(ArrayList<ContentBean> in_beans) {
        // A null list, or one no longer than limit, goes to the parent as it is. A longer list is
        // copied up to its first limit entries, so with limit 4 a ten-item list shows four cards.
        if(in_beans == null || in_beans.size() <= limit){
            super.notifyDataSetChanged(in_beans);
        }else{
            ArrayList<ContentBean> _beans = new ArrayList<>();
            for(int i=0;i<limit;i++){
                _beans.add(in_beans.get(i));
            }
            super.notifyDataSetChanged(_beans);
        }
    }


    public class TvColumnHolder {
        public TextView title;
        public TvVipTapView tvVip;
        public TextView count;
        public ImageView thumb;
        public View thumbLayout;

    }
}

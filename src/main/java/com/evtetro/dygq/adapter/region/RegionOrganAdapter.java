/*
 * Binds regional organisation listings: title, a type label, a cover image with a default
 * drawable, location, an optional distance and two badges. The type id decides both the label and
 * the authentication badge colour. ccds_identity decides whether a further icon is shown.
 */
package com.evtetro.dygq.adapter.region;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.evtetro.dygq.R;
import com.evtetro.dygq.bean.gson.region.RegionOrganBean;
import com.evtetro.dygq.util.CommonUtil;
import com.evtetro.dygq.util.imageloader.ImageLoader;

//地域机构适配器
public class RegionOrganAdapter extends BaseQuickAdapter<RegionOrganBean.ListsBean, BaseViewHolder> {

    public Context context;

    public RegionOrganAdapter(Context context) {
        super(R.layout.adapter_region_organ);
        this.context = context;
    }

    @Override
    public void convert(@NonNull BaseViewHolder helper, RegionOrganBean.ListsBean item) {
        helper.setText(R.id.tv_organ_label, item.getTitle());

        // Only the ids "188", "189" and "190" set a label; any other id leaves the tag view's text
        // as it was.
        switch (item.getTypeid()){
            case "188":
                helper.setText(R.id.tv_organ_tag, "家教");
                break;
            case "189":
                helper.setText(R.id.tv_organ_tag, "工作室");
                break;
            case "190":
                helper.setText(R.id.tv_organ_tag, "琴馆");
                break;
        }

        ImageView iv = helper.getView(R.id.tv_organ_cover);
        ImageLoader.loadWithListener(context, item.getThumb(), iv, R.drawable.default_organ, null);

        helper.setText(R.id.tv_organ_location, item.getCity_str() + "·" + item.getCounty_str());

        // The distance text is set only when the parsed value is above 0, so "2.5" gives "距2.5km".
        // The next line hides the view for 0 or less, so old text is never visible.
        if ( CommonUtil.parseDoubleSafe(item.getDistance()) > 0){

            helper.setText(R.id.tv_organ_distance,  "距"+item.getDistance() + "km");
        }

        helper.setVisible(R.id.tv_organ_distance, CommonUtil.parseDoubleSafe(item.getDistance()) > 0);

        LinearLayout ll = helper.getView(R.id.ll_organ_auth);

        ImageView auth_iv = helper.getView(R.id.iv_organ_auth);
        TextView auth_tv = helper.getView(R.id.tv_organ_auth);


        // Type "190" gets the selected state and the blue badge. All other types, including
        // unknown ids, get the unselected yellow badge.
        if (item.getTypeid().equals("190")){
            auth_tv.setSelected(true);
            ll.setSelected(true);
            auth_iv.setImageResource(R.drawable.ic_organ_auth_blue);
        }else{
            auth_tv.setSelected(false);
            ll.setSelected(false);
            auth_iv.setImageResource(R.drawable.ic_organ_auth_yellow);

        }

        ImageView iv2 = helper.getView(R.id.iv_organ_ccds);

        // The extra icon shows only when ccds_identity is exactly "1" and is hidden for any other
        // value.
        if (item.getCcds_identity().equals("1")){
            iv2.setVisibility(View.VISIBLE);
        }else {
            iv2.setVisibility(View.GONE);

        }



    }
}

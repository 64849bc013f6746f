/*
 * Fills the advertise row layout with region-wide job-posting items, using the same wage, type,
 * contact and location rules as the organisation job list. Unlike that list, it keeps the uploader
 * area. It shows the posting organisation's name and logo when the item carries an org object and
 * hides both when it does not. Each view is set on both paths of its check because
 * BaseQuickAdapter reuses holders across items.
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
import com.evtetro.dygq.bean.gson.region.RegionRecruitBean;
import com.evtetro.dygq.util.CommonUtil;
import com.evtetro.dygq.util.imageloader.ImageLoader;

public class RegionRecruitAdapter extends BaseQuickAdapter<RegionRecruitBean.ListsBean, BaseViewHolder> {

    public Context context;

    public RegionRecruitAdapter(Context context) {
        super(R.layout.adapter_region_advertise);
        this.context = context;
    }

    @Override
    public void convert(@NonNull BaseViewHolder helper, RegionRecruitBean.ListsBean item) {
        helper.setText(R.id.tv_advertise_label, item.getTitle());

        // For 全职 the wage is a monthly range, e.g. 3000 and 5000 give 3000-5000元/月. Otherwise it
        // is the minimum per unit, e.g. 20 and 天 give 20元/天.
        String priceStr = "";
        if (item.getType().equals("全职")) {
            priceStr = item.getMin_wage() + "-" + item.getMax_wage() + "元/月";
        } else {
            priceStr = item.getMin_wage() + "元/" + item.getUnit();
        }

        // An interview flag of "0" shows 面议 instead of the computed wage.
        if (item.getInterview().equals("0")) {
            helper.setText(R.id.tv_advertise_wage, "面议");
        } else {
            helper.setText(R.id.tv_advertise_wage, priceStr);
        }

        TextView typeTv = helper.getView(R.id.tv_advertise_type);
        // The selected state is set on both paths so a reused view does not keep the previous
        // row's look.
        if (item.getType().equals("全职")) {
            typeTv.setSelected(true);
        } else {
            typeTv.setSelected(false);
        }

        typeTv.setText(item.getType());

        // The appellation is appended after a middle dot only when CommonUtil.isValidString
        // accepts it.
        if (CommonUtil.isValidString(item.getAppellation())) {
            helper.setText(R.id.tv_advertise_name, item.getContacts() + "·" + item.getAppellation());
        } else {
            helper.setText(R.id.tv_advertise_name, item.getContacts());
        }

        // An online value of "1" shows 线上. Any other value shows city·county.
        if (item.getOnline().equals("1")) {
            helper.setText(R.id.tv_advertise_location, "线上");
        } else {
            helper.setText(R.id.tv_advertise_location, item.getCity_str() + "·" + item.getCounty_str());
        }

        ImageView avatarIv = helper.getView(R.id.iv_advertise_avatar);
        LinearLayout orgLL = helper.getView(R.id.ll_advertise_info);
        // The org block and avatar are shown or hidden together. A null org hides both, and any
        // earlier organisation text stays in place but is not visible.
        if (item.getOrg() != null) {
            orgLL.setVisibility(View.VISIBLE);
            avatarIv.setVisibility(View.VISIBLE);

            helper.setText(R.id.tv_advertise_organ, item.getOrg().getTitle());
            // The organisation thumbnail loads into the avatar, with default_organ as the
            // placeholder and no listener.
            ImageLoader.loadWithListener(context, item.getOrg().getThumb(), avatarIv, R.drawable.default_organ, null);
        } else {
            orgLL.setVisibility(View.GONE);
            avatarIv.setVisibility(View.GONE);
        }
    }
}

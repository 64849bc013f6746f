/*
 * Fills the shared advertise row layout with organisation job-posting items for a RecyclerView
 * list. BaseQuickAdapter calls convert for each row it binds, passing the holder and the item.
 * convert sets the title, wage, job type, contact and location, then hides the uploader block.
 * Each view is set on both paths of its check because holders are reused across items.
 */
package com.evtetro.dygq.adapter.region;

import android.content.Context;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.evtetro.dygq.R;
import com.evtetro.dygq.bean.gson.region.RegionOrganRecruitBean;
import com.evtetro.dygq.util.CommonUtil;

public class RegionOrganRecruitAdapter extends BaseQuickAdapter<RegionOrganRecruitBean.DataBean.ListsBean, BaseViewHolder> {

    public Context context;

    public RegionOrganRecruitAdapter(Context context) {
        super(R.layout.adapter_region_advertise);
        this.context = context;
    }

    @Override
    protected void convert(@NonNull BaseViewHolder helper, RegionOrganRecruitBean.DataBean.ListsBean item) {
        helper.setText(R.id.tv_advertise_label, item.getTitle());

        // The wage text is built before the interview check. For 全职 (full-time) it is a monthly
        // range, e.g. min 3000 and max 5000 give 3000-5000元/月. Otherwise it is the minimum wage
        // per unit, e.g. 20 and 天 give 20元/天.
        String priceStr = "";
        if (item.getType().equals("全职")) {
            priceStr = item.getMin_wage() + "-" + item.getMax_wage() + "元/月";
        } else {
            priceStr = item.getMin_wage() + "元/" + item.getUnit();
        }

        // An interview flag of "0" replaces the computed wage with the negotiable label 面议.
        if (item.getInterview().equals("0")) {
            helper.setText(R.id.tv_advertise_wage, "面议");
        } else {
            helper.setText(R.id.tv_advertise_wage, priceStr);
        }

        TextView typeTv = helper.getView(R.id.tv_advertise_type);
        // The selected state lets the layout style full-time types differently. It is set on both
        // paths so a reused view does not keep the previous row's state.
        if (item.getType().equals("全职")) {
            typeTv.setSelected(true);
        } else {
            typeTv.setSelected(false);
        }

        typeTv.setText(item.getType());

        // Contact and appellation are joined with a middle dot only when CommonUtil.isValidString
        // accepts the appellation, e.g. A and B give A·B.
        if (CommonUtil.isValidString(item.getAppellation())) {
            helper.setText(R.id.tv_advertise_name, item.getContacts() + "·" + item.getAppellation());
        } else {
            helper.setText(R.id.tv_advertise_name, item.getContacts());
        }

        // An online value of "1" shows 线上 (online). Any other value shows city·county.
        if (item.getOnline().equals("1")) {
            helper.setText(R.id.tv_advertise_location, "线上");
        } else {
            helper.setText(R.id.tv_advertise_location, item.getCity_str() + "·" + item.getCounty_str());
        }

        // The uploader section is hidden on every row of this list.
        ConstraintLayout uploadUserCL = helper.getView(R.id.cl_advertise_user);
        uploadUserCL.setVisibility(View.GONE);
    }
}

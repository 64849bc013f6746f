/*
 * Binds the organisation's own recruitment adverts, showing title, wage text, job type, update
 * time and location. For rejected adverts it also shows a rejection notice. The delete and update
 * buttons are registered as child clicks, so the adapter's owner handles them with the row
 * position.
 */
package com.evtetro.dygq.adapter.region;

import android.content.Context;
import android.text.Html;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.evtetro.dygq.R;
import com.evtetro.dygq.bean.gson.region.RegionOrganRecruitBean;
import com.evtetro.dygq.util.CommonUtil;

/**
 *  我的详情招生广告
 */
public class OrganMyDetailRecruitAdapter extends BaseQuickAdapter<RegionOrganRecruitBean.DataBean.ListsBean, BaseViewHolder> {

    public Context context;

    public OrganMyDetailRecruitAdapter(Context context) {
        super(R.layout.adapter_my_detail_recruit);
        this.context = context;
    }

    @Override
    protected void convert(@NonNull BaseViewHolder helper, RegionOrganRecruitBean.DataBean.ListsBean item) {
        helper.setText(R.id.tv_advertise_label, item.getTitle());

        // Full-time ("全职") adverts show a monthly range: a minimum of 3000 and a maximum of 5000
        // give "3000-5000元/月". Other types show the minimum per unit: 100 with unit "小时" gives
        // "100元/小时".
        String wage;
        if (item.getType().equals("全职")){
            wage = item.getMin_wage()+"-"+item.getMax_wage()+"元/月";
        }else {
            wage = item.getMin_wage()+"元/"+item.getUnit();
        }

        // An interview value of "0" replaces the computed wage with "面议"; any other value shows
        // the wage.
        if (item.getInterview().equals("0")){
            helper.setText(R.id.tv_advertise_wage, "面议");
        }else{
            helper.setText(R.id.tv_advertise_wage, wage);
        }

        TextView tv = helper.getView(R.id.tv_advertise_type);
        // The selected state is true only for full-time adverts. Both branches set it, so a
        // recycled row is reset.
        if (item.getType().equals("全职")){
            tv.setSelected(true);
        }else{
            tv.setSelected(false);
        }
        tv.setText(item.getType());

        helper.setText(R.id.tv_advertise_time, item.getUpdatetime() + "更新");

        helper.addOnClickListener(R.id.tv_advertise_delete, R.id.tv_advertise_update);

        TextView tv_back_content = helper.getView(R.id.tv_recruit_back_content);

        // The notice appears only for status "2" with a reason that passes isValidString. In every
        // other case it is hidden, so recycled rows drop an old notice.
        if (item.getStatus().equals("2") && CommonUtil.isValidString(item.getDeny_reason())){
            tv_back_content.setVisibility(View.VISIBLE);
            tv_back_content.setText(Html.fromHtml("<font color=\"#EB6100\">提示: </font><font color=\"#666666\">"+item.getDeny_reason() + "</color>"));
        }else {
            tv_back_content.setVisibility(View.GONE);
        }

        // Online adverts show "线上". All others show city and county joined by a middle dot, for
        // example "CityA·CountyB".
        if (item.getOnline().equals("1")){
            helper.setText(R.id.tv_advertise_location, "线上");
        }else {
            helper.setText(R.id.tv_advertise_location, item.getCity_str()+"·"+item.getCounty_str());

        }

    }
}

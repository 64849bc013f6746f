/*
 * Binds the organisation's student-recruitment listings: title, update time, price, a horizontal
 * row of tags, and a rejection notice for rejected listings. Each bind builds a new
 * RecruitStudentTagAdapter and layout manager for the row's nested RecyclerView. The delete and
 * update buttons are reported as child clicks.
 */
package com.evtetro.dygq.adapter.region;

import android.content.Context;
import android.text.Html;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.evtetro.dygq.R;
import com.evtetro.dygq.bean.gson.region.RegionOrganRecruitStudentBean;
import com.evtetro.dygq.util.CommonUtil;

import java.util.ArrayList;
import java.util.List;

/**
 * 我的详情招生情况
 */
public class OrganMyDetailRecruitStudentAdapter extends BaseQuickAdapter<RegionOrganRecruitStudentBean.DataBean.ListsBean, BaseViewHolder> {

    public Context context;

    public OrganMyDetailRecruitStudentAdapter(Context context) {
        super(R.layout.adapter_my_detail_recruit_student);
        this.context = context;
    }

    @Override
    protected void convert(@NonNull BaseViewHolder helper, RegionOrganRecruitStudentBean.DataBean.ListsBean item) {

        helper.setText(R.id.tv_recruit_label, item.getTitle());

        helper.setText(R.id.tv_recruit_time, item.getUpdatetime() + "更新");

        // A price for which parseIntSafe returns -1 shows "面议". Any other price is shown per unit;
        // for example "200" with unit "课时" gives "200元/课时".
        if (CommonUtil.parseIntSafe(item.getPrice()) != -1){
            helper.setText(R.id.tv_recruit_amount, item.getPrice() + "元/" + item.getUnit());
        }else{
            helper.setText(R.id.tv_recruit_amount, "面议");
        }

        RecruitStudentTagAdapter adapter = new RecruitStudentTagAdapter(context);

        RecyclerView rv = helper.getView(R.id.rv_recruit_tag);
        // Nested scrolling is turned off so the inner tag list does not take part in the outer
        // list's scrolling.
        rv.setNestedScrollingEnabled(false);
        //设置布局管理器
        LinearLayoutManager layoutManager = new LinearLayoutManager(context);
        layoutManager.setOrientation(RecyclerView.HORIZONTAL);
        rv.setLayoutManager(layoutManager);
        rv.setAdapter(adapter);

        String online_str = "线下";

        if (item.getOnline().equals("1")){
            online_str = "线上";
        }
        // Tags follow a fixed order: training type, then class time, each added only when
        // non-blank. The online or offline mark always comes last, so a blank class time with
        // online "1" gives [training type, "线上"].
        List<String> list = new ArrayList<>();
        if (CommonUtil.isValidString(item.getTraining_type())){
            list.add(item.getTraining_type());
        }
        if (CommonUtil.isValidString(item.getClass_time())){
            list.add(item.getClass_time());
        }
        list.add(online_str);
        adapter.setNewData(list);

        helper.addOnClickListener(R.id.tv_recruit_delete, R.id.tv_recruit_update);

        TextView tv_back_content = helper.getView(R.id.tv_recruit_back_content);

        // The notice is shown only for status "2" with a usable reason and hidden otherwise, so a
        // recycled row drops an old notice.
        if (item.getStatus().equals("2") && CommonUtil.isValidString(item.getDeny_reason())){
            tv_back_content.setVisibility(View.VISIBLE);
            tv_back_content.setText(Html.fromHtml("<font color=\"#EB6100\">提示: </font><font color=\"#666666\">"+item.getDeny_reason() + "</color>"));
        }else {
            tv_back_content.setVisibility(View.GONE);
        }

    }
}

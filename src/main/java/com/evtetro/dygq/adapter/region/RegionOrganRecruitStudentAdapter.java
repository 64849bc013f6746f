/*
 * Fills the recruit row layout with organisation student-recruitment items. For each row, convert
 * sets the title and price and builds a nested horizontal RecyclerView of tag strings through a
 * new RecruitStudentTagAdapter. It then hides the uploader block. The tags come from the item's
 * training type, class time and online flag, in that order.
 */
package com.evtetro.dygq.adapter.region;

import android.content.Context;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.evtetro.dygq.R;
import com.evtetro.dygq.bean.gson.region.RegionOrganRecruitStudentBean;
import com.evtetro.dygq.util.CommonUtil;

import java.util.ArrayList;
import java.util.List;

public class RegionOrganRecruitStudentAdapter extends BaseQuickAdapter<RegionOrganRecruitStudentBean.DataBean.ListsBean, BaseViewHolder> {

    public Context context;

    public RegionOrganRecruitStudentAdapter(Context context) {
        super(R.layout.adapter_region_recruit);
        this.context = context;
    }

    @Override
    protected void convert(@NonNull BaseViewHolder helper, RegionOrganRecruitStudentBean.DataBean.ListsBean item) {
        helper.setText(R.id.tv_recruit_label, item.getTitle());

        // A CommonUtil.parseIntSafe result of -1 counts as no usable price, so the row shows 面议.
        // Otherwise the raw price string is shown per unit, e.g. 150 and 节 give 150元/节.
        if (CommonUtil.parseIntSafe(item.getPrice()) != -1) {
            helper.setText(R.id.tv_recruit_amount, item.getPrice() + "元/" + item.getUnit());
        } else {
            helper.setText(R.id.tv_recruit_amount, "面议");
        }

        // A new tag adapter and layout manager are attached on every bind, so a reused row never
        // lists the previous item's tags.
        RecruitStudentTagAdapter tagAdapter = new RecruitStudentTagAdapter(context);
        RecyclerView tagRv = helper.getView(R.id.rv_recruit_tag);
        // Nested scrolling is off, so the inner tag list does not take scroll gestures from the
        // outer list.
        tagRv.setNestedScrollingEnabled(false);
        LinearLayoutManager manager = new LinearLayoutManager(context);
        manager.setOrientation(RecyclerView.HORIZONTAL);
        tagRv.setLayoutManager(manager);
        tagRv.setAdapter(tagAdapter);

        // Any online value other than "1" counts as offline (线下).
        String onLine = item.getOnline().equals("1") ? "线上" : "线下";
        List<String> tagList = new ArrayList<>();
        if (CommonUtil.isValidString(item.getTraining_type())) {
            tagList.add(item.getTraining_type());
        }
        if (CommonUtil.isValidString(item.getClass_time())) {
            tagList.add(item.getClass_time());
        }
        // The online or offline tag is always added last, so the list never has fewer than one
        // tag. For example, a valid training type with an invalid class time gives two tags.
        tagList.add(onLine);
        tagAdapter.setNewData(tagList);

        ConstraintLayout uploadUserCL = helper.getView(R.id.cl_recruit_user);
        uploadUserCL.setVisibility(View.GONE);
    }
}

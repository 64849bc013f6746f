/*
 * Shows each string as the tv_student_target text in a row of adapter_recruit_student_target, with
 * no click handling or styling beyond the layout.
 */
package com.evtetro.dygq.adapter.region;

import android.content.Context;

import androidx.annotation.NonNull;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.evtetro.dygq.R;

public class RecruitStudentTargetAdapter extends BaseQuickAdapter<String, BaseViewHolder> {

    public Context context;

    public RecruitStudentTargetAdapter(Context context) {
        super(R.layout.adapter_recruit_student_target);
        this.context = context;
    }

    @Override
    protected void convert(@NonNull BaseViewHolder helper, String item) {
        helper.setText(R.id.tv_student_target,item);
    }
}

/*
 * Shows each string as one tag label. OrganMyDetailRecruitStudentAdapter creates one of these per
 * row to fill its horizontal tag list.
 */
package com.evtetro.dygq.adapter.region;

import android.content.Context;

import androidx.annotation.NonNull;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.evtetro.dygq.R;

public class RecruitStudentTagAdapter extends BaseQuickAdapter<String, BaseViewHolder> {
    public Context context;

    public RecruitStudentTagAdapter(Context context) {
        super(R.layout.adapter_recruit_student_tag);
        this.context = context;
    }

    @Override
    protected void convert(@NonNull BaseViewHolder helper, String item) {
        helper.setText(R.id.tv_student_tag,item);
    }
}

/*
 * Binds MasterBeforeStudyCourseBean.DataBean items into rows of
 * R.layout.adapter_master_study_course for lessons already studied. Each row shows the lesson
 * title, its parent master class title and thumbnail, the date from task_1_updatetime, and a
 * done/total task counter with a state icon.
 */
package com.evtetro.dygq.adapter.master;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.evtetro.dygq.R;
import com.evtetro.dygq.bean.gson.master.MasterBeforeStudyCourseBean;
import com.evtetro.dygq.util.imageloader.ImageLoader;

public class MasterBeforeStudyCourseAdapter extends BaseQuickAdapter<MasterBeforeStudyCourseBean.DataBean, BaseViewHolder> {

    public Context context;

    public MasterBeforeStudyCourseAdapter(Context context) {
        super(R.layout.adapter_master_study_course);
        this.context = context;
    }

    @Override
    protected void convert(@NonNull BaseViewHolder baseViewHolder, MasterBeforeStudyCourseBean.DataBean dataBean) {
        ImageView icon = baseViewHolder.getView(R.id.thumb);
        TextView date = baseViewHolder.getView(R.id.date);
        TextView task_status = baseViewHolder.getView(R.id.state_text);
        ImageView done = baseViewHolder.getView(R.id.state_icon);
        LinearLayout state_layout = baseViewHolder.getView(R.id.state_layout);
        // The title is set only when the lesson object is present. Otherwise R.id.title keeps its
        // previous text.
        if (dataBean.getJiemu() != null) {
            baseViewHolder.setText(R.id.title, dataBean.getJiemu().getTitle());
        }
        if (dataBean.getVideo() != null) {
            // Both the description and the thumbnail come from the video object, so a null video
            // leaves both untouched.
            baseViewHolder.setText(R.id.desc, "所属大师课：《" + dataBean.getVideo().getTitle() + "》");
            ImageLoader.loadWithListener(context, dataBean.getVideo().getThumb(), icon, R.drawable.default_rec, null);
        }
        date.setText(dataBean.getTask_1_updatetime());
        task_status.setText(dataBean.getTask_done() + "/" + dataBean.getTask_total());
        // The icon is selected when every task is done. For example, 3/3 selects it while 2/3 does
        // not.
        done.setSelected(dataBean.getTask_done() == dataBean.getTask_total());
        // A task total of 0 hides the whole state area. This also covers 0/0, which would
        // otherwise count as complete.
        state_layout.setVisibility(dataBean.getTask_total() == 0 ? View.GONE : View.VISIBLE);
    }
}

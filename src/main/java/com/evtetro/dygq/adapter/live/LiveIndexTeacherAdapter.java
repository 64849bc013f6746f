/*
 * Binds the live home teacher strip. Each row shows name, vip badge, avatar and a status group. A
 * click opens LiveColumnActivity for that teacher's uid. Two counters drive the status: upcoming
 * lives show the waiting group and current lives show the living group. The living check runs
 * second, so it wins when both counters are positive.
 */
package com.evtetro.dygq.adapter.live;

import android.content.Context;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.Group;

import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestBuilder;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.evtetro.dygq.R;
import com.evtetro.dygq.activity.LiveColumnActivity;
import com.evtetro.dygq.bean.gson.person.PersonBean;
import com.evtetro.dygq.ui.self.VipView_New;

import de.hdodenhof.circleimageview.CircleImageView;

public class LiveIndexTeacherAdapter extends BaseQuickAdapter<PersonBean,BaseViewHolder> {
    private Context context;
    public LiveIndexTeacherAdapter(Context context) {
        super(R.layout.item_live_teacher_index);
        this.context = context;
        // The listener reads getData() at the clicked position. That position indexes the
        // adapter's data list.
        setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                PersonBean item = getData().get(position);
                LiveColumnActivity.launchForUser(context, item.getUid());

            }
        });
    }

    @Override
    protected void convert(@NonNull BaseViewHolder helper, PersonBean item) {
        helper.setText(R.id.username,item.getUsername());
        ((VipView_New) helper.getView(R.id.vip)).init(item.getModelid());
        CircleImageView avatar =helper.getView(R.id.avatar);
        ((RequestBuilder) Glide.with(context).load(item.getAvatar()).placeholder(R.drawable.default_avatar)).into(avatar);
        Group status_living =helper.getView(R.id.status_living);
        Group status_waiting=helper.getView(R.id.status_waiting);
        // Both groups are set on every bind so recycled rows do not keep an earlier status.
        if(item.getWill_live_total() > 0){
            //直播即将开始
            status_waiting.setVisibility(View.VISIBLE);
        }else {
            status_waiting.setVisibility(View.GONE);
        }
        // The living state overrides waiting. For example, will_live_total 2 with living_total 1
        // ends with status_living VISIBLE and status_waiting GONE.
        if(item.getLiving_total() > 0){
            status_living.setVisibility(View.VISIBLE);
            status_waiting.setVisibility(View .GONE);
        }else {
            status_living.setVisibility(View.GONE);
        }
    }
}

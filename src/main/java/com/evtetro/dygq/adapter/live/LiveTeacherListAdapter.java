/*
 * Shows teachers in a BaseQuickAdapter list, each row with a name, course count, latest live
 * title, avatar, VIP badge and live status. The constructor registers an item click listener that
 * opens LiveColumnActivity for the tapped teacher's uid. convert binds each PersonBean to its row.
 */
package com.evtetro.dygq.adapter.live;

import android.content.Context;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.Group;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.evtetro.dygq.R;
import com.evtetro.dygq.activity.LiveColumnActivity;
import com.evtetro.dygq.bean.gson.person.PersonBean;
import com.evtetro.dygq.ui.self.VipView_New;
import com.evtetro.dygq.util.imageloader.ImageLoader;

import de.hdodenhof.circleimageview.CircleImageView;

public class LiveTeacherListAdapter extends BaseQuickAdapter<PersonBean, BaseViewHolder> {

    private Context context;

    public LiveTeacherListAdapter(Context context) {
        super(R.layout.item_live_teacer_list);
        this.context = context;
        setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(final BaseQuickAdapter adapter, final View view, final int position) {
                // The clicked position indexes getData(), the list this adapter holds.
                final PersonBean bean = getData().get(position);
                LiveColumnActivity.launchForUser(context,bean.getUid());
            }
        });
    }

    @Override
    protected void convert(@NonNull BaseViewHolder helper, PersonBean item) {
        helper.setText(R.id.username, item.getUsername());
        helper.setText(R.id.course_count, "课程："+item.getLive_total()+"节");
        // With no last course the title is set to an empty string, so a reused row does not keep
        // the previous teacher's title.
        if(item.getLast()!=null){
            helper.setText(R.id.newest_course_title,"最新直播课："+item.getLast().getTitle());
        }else{
            helper.setText(R.id.newest_course_title,"");
        }
        ((VipView_New)helper.getView(R.id.vip)).init(item.getModelid());
        final CircleImageView avatar = (CircleImageView) helper.getView(R.id.avatar);
        ImageLoader.loadWithListener(context, item.getAvatar(), avatar,
                R.drawable.default_avatar, null);
        final Group living = (Group) helper.getView(R.id.status_living);
        final Group waiting = (Group) helper.getView(R.id.status_waiting);

        if(item.getWill_live_total()>0){
           waiting.setVisibility(View.VISIBLE);
        }else{
            waiting.setVisibility(View.GONE);
        }
        // Living takes priority over waiting. will_live_total 2 with living_total 1 shows the
        // living group and hides waiting, while 2 with 0 shows only waiting.
        if(item.getLiving_total()>0 ){

            living.setVisibility(View.VISIBLE);
            waiting.setVisibility(View.GONE);
        }else{
            living.setVisibility(View.GONE);
        }
    }
}

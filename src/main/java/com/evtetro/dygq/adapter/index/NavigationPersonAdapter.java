/*
 * Lists people for navigation, each row showing a name, a round avatar and a VIP badge built from
 * modelid. Tapping a row opens that person's PersonActivity by userid. The activity given to the
 * constructor is the launch context, while convert loads images with the adapter's mContext.
 */
package com.evtetro.dygq.adapter.index;

import android.view.View;

import androidx.annotation.NonNull;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.evtetro.dygq.R;
import com.evtetro.dygq.activity.PersonActivity;
import com.evtetro.dygq.app.activity.BaseActivity;
import com.evtetro.dygq.bean.gson.person.PersonBean;
import com.evtetro.dygq.util.CommonUtil;
import com.evtetro.dygq.ui.self.VipView_New;
import com.evtetro.dygq.util.imageloader.ImageLoader;

import de.hdodenhof.circleimageview.CircleImageView;

public class NavigationPersonAdapter extends BaseQuickAdapter<PersonBean, BaseViewHolder> {

    private BaseActivity activity;
    public NavigationPersonAdapter(BaseActivity activity) {
        super(R.layout.adapter_navigation_person);
        this.activity = activity;

        setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // Looks up the tapped person by position in the adapter's current data; a null
                // entry is ignored.
                PersonBean personBean = NavigationPersonAdapter.this.getData().get(position);
                if (personBean != null) {
                    PersonActivity.start(activity, personBean.getUserid());
                }
            }
        });
    }

    @Override
    protected void convert(@NonNull BaseViewHolder helper, PersonBean item) {
        helper.setText(R.id.user_name,item.getUsername());
        CircleImageView avatar = helper.getView(R.id.avatar);

        Glide.with(mContext).load(item.getAvatar()).into(avatar);
        // ImageLoader runs only when CommonUtil.isValidString accepts the avatar string.
        if (CommonUtil.isValidString(item.getAvatar())) {
            ImageLoader.load(mContext, item.getAvatar(), avatar);
        }
        VipView_New vipView_new = helper.getView(R.id.vip);
        vipView_new.init(item.getModelid());
    }
}

/*
 * Renders user profiles with avatar, VIP tag, name, intro and a follow toggle, and opens
 * PersonActivity when a row is tapped. The follow button calls FollowCollectApi to follow or
 * unfollow. On success it broadcasts ADD_FOLLOW or DELETE_FOLLOW with the uid, flips the bean's
 * follow flag and redraws the list. removeUser lets outside code drop a user by uid. The context
 * must be a BaseActivity, since both the follow and login paths cast it.
 */
package com.evtetro.dygq.adapter.search;

import android.content.Context;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.evtetro.dygq.R;
import com.evtetro.dygq.activity.LoginActivityV1;
import com.evtetro.dygq.activity.PersonActivity;
import com.evtetro.dygq.adapter.BeanListAdapter;
import com.evtetro.dygq.app.activity.BaseActivity;
import com.evtetro.dygq.bean.gson.ResultBean;
import com.evtetro.dygq.bean.gson.person.PersonBean;
import com.evtetro.dygq.util.CommonUtil;
import com.evtetro.dygq.request.FollowCollectApi;
import com.evtetro.dygq.ui.self.VipView_New;
import com.evtetro.dygq.user.UserDao;
import com.evtetro.dygq.util.imageloader.ImageLoader;
import com.evtetro.dygq.util.okgo.FileDownloader;
import com.google.gson.Gson;

import de.hdodenhof.circleimageview.CircleImageView;

import java.util.ArrayList;

public class PersonAdapter extends BeanListAdapter<PersonBean> {
    public PersonAdapter(Context context, ArrayList<PersonBean> beans) {
        super(context, beans);
    }

    /**
     * Removes only the first bean whose uid equals the given one, then refreshes; a null list or
     * no match leaves the adapter untouched.
     */
    public void removeUser(String uid) {
        if (beans != null) {
            int position = -1;
            for (int i = 0; i < beans.size(); i++) {
                if (beans.get(i).getUid().equals(uid)) {
                    position = i;
                    break;
                }
            }

            if (position != -1) {
                beans.remove(position);
                notifyDataSetChanged();
            }
        }
    }

    public class PersonHolder{
        public CircleImageView avatar;
        public VipView_New vip;
        public TextView title;
        public TextView des;
        public TextView follow;
    }

    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {
        if (convertView == null) {
            convertView = LayoutInflater.from(context).inflate(R.layout.item_person_space, null);
            PersonHolder holder = new PersonHolder();
            holder.avatar = (CircleImageView) convertView.findViewById(R.id.avator);
            holder.vip = (VipView_New) convertView.findViewById(R.id.vip);
            holder.title = (TextView) convertView.findViewById(R.id.title);
            holder.des = (TextView) convertView.findViewById(R.id.des);
            holder.follow = (TextView) convertView.findViewById(R.id.follow);
            convertView.setTag(holder);
        }

        PersonHolder holder = (PersonHolder) convertView.getTag();

        final PersonBean person = beans.get(position);
        // Binding and both click handlers run only for a bean with a non-empty uid; other rows get
        // nothing set here.
        if (person != null && CommonUtil.isValidString(person.getUid())) {
            ImageLoader.load(context, person.getAvatar(), holder.avatar);
            holder.vip.init(person.getTagUrl());//刷新vip
            holder.title.setText(person.getUsername());
            holder.des.setText(person.getIntro());
            // Selected state and label both follow isFollow, so a notifyDataSetChanged after the
            // flag flips is enough to redraw the button.
            holder.follow.setSelected(person.isFollow());
            holder.follow.setText(person.isFollow()?"已关注":"+关注");
            holder.follow.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(final View v) {
                    // Without an auth token, the tap opens the login screen instead of calling the
                    // API.
                    if (CommonUtil.isValidString(UserDao.getAuthToken(context))) {
                        // The button stays disabled until a callback runs, so repeated taps cannot
                        // start a second request for the same row; every callback path re-enables
                        // it first.
                        v.setClickable(false);
                        if (person.isFollow()) {
                            FollowCollectApi.confirmRemoveFollow((BaseActivity) context, person.getUid(), new FileDownloader.DownloadCallback() {
                                @Override
                                public void onFailure(Exception e) {
                                    v.setClickable(true);
                                    // A failure whose message equals the cancle string resource
                                    // shows no toast; any other failure, including one with a null
                                    // message, shows the unfollow error.
                                    if (e.getMessage()!=null&&e.getMessage().equals(context.getResources().getString(R.string.cancle))) {

                                    } else {
                                        CommonUtil.showShortToast(context, "取消关注失败~");
                                    }
                                }

                                @Override
                                public void onResponse(String body) throws Exception {
                                    v.setClickable(true);
                                    ResultBean result = new Gson().fromJson(body, ResultBean.class);
                                    // Success is judged by a non-empty fans value in the reply. A
                                    // reply that has only msg shows that text, and a null parse
                                    // result changes nothing beyond re-enabling the button.
                                    if (result != null && CommonUtil.isValidString(result.getFans())) {
                                        // The uid goes in the broadcast's extras; after that, the
                                        // local flag is flipped and the list redrawn so the button
                                        // reads +关注 again.
                                        Intent intent = new Intent("DELETE_FOLLOW");
                                        intent.putExtra("uid", person.getUid());
                                        context.sendBroadcast(intent);
                                        person.setFollow(false);
                                        notifyDataSetChanged();
                                    } else if (result!=null&&CommonUtil.isValidString(result.getMsg())) {
                                        CommonUtil.showShortToast(context, result.getMsg());
                                    }
                                }
                            });

                        } else {
                            FollowCollectApi.addFollow((BaseActivity) context, person.getUid(), new FileDownloader.DownloadCallback() {
                                @Override
                                public void onFailure(Exception e) {
                                    v.setClickable(true);
                                    CommonUtil.showShortToast(context, "关注失败~");
                                }

                                @Override
                                public void onResponse(String body) throws Exception {
                                    v.setClickable(true);
                                    ResultBean result = new Gson().fromJson(body, ResultBean.class);
                                    // Same success rule as for unfollow: fans must be non-empty
                                    // before ADD_FOLLOW is sent and the bean is marked as
                                    // followed.
                                    if (result != null && CommonUtil.isValidString(result.getFans())) {
                                        Intent intent = new Intent("ADD_FOLLOW");
                                        intent.putExtra("uid", person.getUid());
                                        context.sendBroadcast(intent);
                                        person.setFollow(true);
                                        notifyDataSetChanged();
                                    } else if (result!=null&&CommonUtil.isValidString(result.getMsg())) {
                                        CommonUtil.showShortToast(context, result.getMsg());
                                    }
                                }
                            });
                        }
                    } else {
                        LoginActivityV1.start((BaseActivity) context);
                    }
                }
            });
            // Tapping anywhere else on the row opens that user's profile by uid.
            convertView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    PersonActivity.start(context, person.getUid());
                }
            });
        }
        return convertView;
    }
}

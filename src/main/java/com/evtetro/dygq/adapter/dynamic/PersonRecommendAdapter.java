/*
 * Shows recommended users as fixed-size cards with avatar, name, VIP badge and a follow toggle.
 * Callers push a list through notifyDataSetChanged(ArrayList), which trims it to the limit and
 * swaps it in on the UI thread, and onBindViewHolder then binds each card. Tapping a card opens
 * that user's profile. Tapping follow calls FollowCollectApi to add or remove the follow,
 * broadcasts the change and flips the bean's flag so the rows rebind. The Context given to the
 * constructor must be an Activity, and follow taps also cast it to BaseActivity.
 */
package com.evtetro.dygq.adapter.dynamic;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.evtetro.dygq.R;
import com.evtetro.dygq.activity.LoginActivityV1;
import com.evtetro.dygq.activity.PersonActivity;
import com.evtetro.dygq.app.activity.BaseActivity;
import com.evtetro.dygq.bean.gson.ResultBean;
import com.evtetro.dygq.bean.gson.person.PersonBean;
import com.evtetro.dygq.request.FollowCollectApi;
import com.evtetro.dygq.user.UserDao;
import com.evtetro.dygq.util.CommonUtil;
import com.evtetro.dygq.util.DisplayUtils;
import com.evtetro.dygq.util.imageloader.ImageLoader;
import com.evtetro.dygq.util.okgo.FileDownloader;
import com.evtetro.dygq.ui.self.VipView_New;
import com.google.gson.Gson;

import de.hdodenhof.circleimageview.CircleImageView;

import java.util.ArrayList;

public class PersonRecommendAdapter extends RecyclerView.Adapter<PersonRecommendAdapter.PersonViewHolder> {
    /**
     * Current rows, which may be null after a null push; getItemCount counts that as zero. A
     * pushed list no longer than limit is stored by reference, not copied.
     */
    ArrayList<PersonBean> persons = new ArrayList<>();
    private Context context = null;
    private LayoutInflater inflater;
    /**
     * Most rows kept from a pushed list: 12, unless the adapter is built with needLimit false,
     * which raises it to Integer.MAX_VALUE.
     */
    private int limit = 12;

    public PersonRecommendAdapter(Context context) {
        this(context, true);
    }

    public PersonRecommendAdapter(Context context, boolean needLimit) {
        this.context = context;
        inflater = LayoutInflater.from(context);
        this.limit = needLimit ? 12 : Integer.MAX_VALUE;
    }

    /**
     * Can be called off the main thread, because the swap and refresh are posted through
     * runOnUiThread. For that, context must be an Activity, or the cast throws ClassCastException.
     */
    public void notifyDataSetChanged(final ArrayList<PersonBean> data) {
        ((Activity) context).runOnUiThread(new Runnable() {
            @Override
            public void run() {
                // With limit 12 and 20 items, indexes 0 to 11 are copied into a new list and the
                // rest are dropped. With 12 or fewer items, or null, data is used as it is.
                if (data != null && data.size() > limit) {
                    ArrayList<PersonBean> datalist = new ArrayList<PersonBean>();
                    for (int i = 0; i < limit; i++) {
                        datalist.add(data.get(i));
                    }
                    persons = datalist;
                } else {
                    persons = data;
                }
                // Calls the framework's no-argument notifyDataSetChanged, not this overload, so
                // every visible row rebinds.
                notifyDataSetChanged();
            }
        });
    }


    @Override
    public void onBindViewHolder(final PersonViewHolder holder, final int position) {
        final PersonBean bean = persons.get(position);
        // A row is bound only for a non-null bean with a valid username; otherwise the else branch
        // blanks it.
        if (bean != null && CommonUtil.isValidString(bean.getUsername())) {
            holder.nameView.setText(bean.getUsername());
            ImageLoader.loadWithListener(context, bean.getAvatar(), holder.avatarView, R.drawable.default_avatar, null);
            holder.vipView.init(bean.getTagUrl());
            holder.contentLayout.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    PersonBean bean = persons.get(position);
                    if (bean != null) {
                        PersonActivity.start(context, bean.getUid());
                    }
                }
            });
            // Selected state and label both follow isFollow: '已关注' when followed, '+关注' otherwise.
            holder.followView.setSelected(bean.isFollow());
            holder.followView.setText(bean.isFollow() ? "已关注" : "+关注");
            holder.followView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(final View view) {
                    // Only a valid auth token lets the request go out; without one, the tap opens
                    // the login screen.
                    if (CommonUtil.isValidString(UserDao.getAuthToken(context))) {
                        // Keeps the button disabled while the request runs, so repeated taps
                        // cannot send overlapping requests; both callbacks enable it again.
                        view.setClickable(false);
                        if (bean.isFollow()) {
                            FollowCollectApi.confirmRemoveFollow((BaseActivity) context, bean.getUid(), new FileDownloader.DownloadCallback() {
                                @Override
                                public void onFailure(Exception e) {
                                    view.setClickable(true);
                                    // A failure whose message contains the R.string.cancle text
                                    // ends without a toast; any other failure shows one.
                                    if (e.getMessage() != null && e.getMessage().contains(context.getResources().getString(R.string.cancle)))
                                        return;
                                    CommonUtil.showShortToast(context, "取消关注失败~");
                                }

                                @Override
                                public void onResponse(String response) throws Exception {
                                    view.setClickable(true);
                                    ResultBean bean1 = new Gson().fromJson(response, ResultBean.class);
                                    // Success means a valid fans value in the parsed ResultBean.
                                    // Without it, the server's msg is shown if there is one, and
                                    // the follow state stays unchanged.
                                    if (bean1 != null && CommonUtil.isValidString(bean1.getFans())) {
                                        // Other screens can listen for DELETE_FOLLOW and read the
                                        // uid extra to update their own state.
                                        Intent followIntent = new Intent("DELETE_FOLLOW");
                                        followIntent.putExtra("uid", bean.getUid());
                                        context.sendBroadcast(followIntent);

                                        // Flips the local flag and rebinds all rows, so this
                                        // button switches to the unfollowed label and selection.
                                        bean.setFollow(false);
                                        notifyDataSetChanged();
                                    } else if (bean1 != null && CommonUtil.isValidString(bean1.getMsg())) {
                                        CommonUtil.showShortToast(context, bean1.getMsg());
                                    }
                                }
                            });
                        } else {
                            FollowCollectApi.addFollow((BaseActivity) context, bean.getUid(), new FileDownloader.DownloadCallback() {
                                @Override
                                public void onFailure(Exception e) {
                                    view.setClickable(true);
                                    CommonUtil.showShortToast(context, "关注失败~");
                                }

                                @Override
                                public void onResponse(String response) throws Exception {
                                    view.setClickable(true);
                                    ResultBean bean1 = new Gson().fromJson(response, ResultBean.class);
                                    // Same success rule as unfollowing: a valid fans value
                                    // broadcasts ADD_FOLLOW and sets the flag to true.
                                    if (bean1 != null && CommonUtil.isValidString(bean1.getFans())) {
                                        Intent followIntent = new Intent("ADD_FOLLOW");
                                        followIntent.putExtra("uid", bean.getUid());
                                        context.sendBroadcast(followIntent);

                                        bean.setFollow(true);
                                        notifyDataSetChanged();
                                    } else if (bean1 != null && CommonUtil.isValidString(bean1.getMsg())) {
                                        CommonUtil.showShortToast(context, bean1.getMsg());
                                    }
                                }
                            });
                        }
                    } else {
                        LoginActivityV1.start((BaseActivity) context);
                    }
                }
            });
        } else {
            // Clears text, avatar and both listeners, so a recycled view keeps no previous user's
            // data or click handlers.
            holder.nameView.setText("");
            holder.avatarView.setImageResource(R.drawable.default_avatar);
            holder.contentLayout.setOnClickListener(null);
            holder.followView.setOnClickListener(null);
        }
    }

    @Override
    public PersonViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = inflater.inflate(R.layout.item_recommend_person, parent, false);
        return new PersonViewHolder(context, view);
    }

    @Override
    public int getItemCount() {
        return persons == null ? 0 : persons.size();
    }

    public class PersonViewHolder extends RecyclerView.ViewHolder {
        public View contentLayout;
        public TextView nameView;
        public CircleImageView avatarView;
        public VipView_New vipView;
        public TextView followView;

        public PersonViewHolder(Context context, View itemView) {
            super(itemView);
            nameView = (TextView) itemView.findViewById(R.id.name);
            avatarView = (CircleImageView) itemView.findViewById(R.id.avatar);
            followView = (TextView) itemView.findViewById(R.id.follow);
            vipView = (VipView_New) itemView.findViewById(R.id.vip);
            // Sizes each card from the screen width so that three fit across; this cast also needs
            // an Activity context.
            int screenWidth = DisplayUtils.getScreenWidth((Activity) context);
            int p13 = context.getResources().getDimensionPixelOffset(R.dimen.p13);
            int p3 = context.getResources().getDimensionPixelOffset(R.dimen.p3);
            int p8 = context.getResources().getDimensionPixelOffset(R.dimen.p8);
            // Subtracts seven p3 gaps plus p8 and p13, then splits the rest in three. For example,
            // width 1080 with p3 9, p8 24 and p13 39 gives (1080-63-24-39)/3 = 318.
            int itemWidth = (screenWidth - (p3 * 7) - p8 - p13) / 3;
            // Keeps a 110:147 width-to-height ratio with integer division: 318 * 147 / 110 = 424.
            int itemHeight = itemWidth * 147 / 110;
            contentLayout = itemView.findViewById(R.id.contentlayout);
            RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams(itemWidth, itemHeight);
            params.setMargins(p3, 0, p3, 0);
            contentLayout.setLayoutParams(params);
            itemView.setTag(this);
        }
    }

}

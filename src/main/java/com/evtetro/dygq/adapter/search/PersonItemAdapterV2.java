/*
 * Lists people as search results with an avatar, VIP tag, name, intro and a follow button; tapping
 * a row opens PersonActivity with the person's uid. convert hands each row to bindItem, which
 * fills the views and makes the button toggle the follow state through FollowCollectApi. After a
 * response with a valid fans value, the callback flips the bean's follow flag, broadcasts
 * "ADD_FOLLOW" or "DELETE_FOLLOW" with the uid, and rebinds the list. Without an auth token, the
 * button opens LoginActivityV1 instead. removeItem drops the first person with a given uid and
 * refreshes.
 */
package com.evtetro.dygq.adapter.search;

import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.evtetro.dygq.R;
import com.evtetro.dygq.activity.LoginActivityV1;
import com.evtetro.dygq.activity.PersonActivity;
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

public class PersonItemAdapterV2 extends BaseQuickAdapter<PersonBean, BaseViewHolder> {

    /**
     * Used for image loading, the auth token, toasts and broadcasts. The follow and login calls
     * cast it to BaseActivity, so it must be one.
     */
    private Context context;

    public PersonItemAdapterV2(Context context) {
        super(R.layout.item_person_space);
        this.context = context;
        setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter baseQuickAdapter, View view, int i) {
                // The tapped person is looked up by position in the adapter data.
                PersonActivity.start(context, getData().get(i).getUid());
            }
        });
    }


    @Override
    protected void convert(@NonNull BaseViewHolder baseViewHolder, PersonBean item) {
        bindItem(baseViewHolder, item);
    }

    /**
     * Only groups the row views. bindItem builds a new one on every bind instead of keeping it as
     * a tag.
     */
    public class PersonViewHolder {
        public CircleImageView avatar;
        public VipView_New vip;
        public TextView title;
        public TextView des;
        public TextView follow;
    }

    /**
     * Looks up the row views, then fills them only when bean is non-null with a valid uid.
     * Otherwise the views keep what the recycled row last showed.
     */
    public void bindItem(final BaseViewHolder baseViewHolder, final PersonBean bean) {

        PersonViewHolder holder = new PersonViewHolder();
        holder.avatar = (CircleImageView) baseViewHolder.getView(R.id.avator);
        holder.vip = (VipView_New) baseViewHolder.getView(R.id.vip);
        holder.title = (TextView) baseViewHolder.getView(R.id.title);
        holder.des = (TextView) baseViewHolder.getView(R.id.des);
        holder.follow = (TextView) baseViewHolder.getView(R.id.follow);

        if (bean != null && CommonUtil.isValidString(bean.getUid())) {
            ImageLoader.load(context, bean.getAvatar(), holder.avatar);
            holder.vip.init(bean.getTagUrl());
            holder.title.setText(bean.getUsername());
            holder.des.setText(bean.getIntro());
            // Button state follows bean.isFollow(): selected with "已关注" when followed, unselected
            // with "+关注" when not. The callbacks change the bean flag, and the next bind redraws
            // it.
            holder.follow.setSelected(bean.isFollow());
            holder.follow.setText(bean.isFollow() ? "已关注" : "+关注");
            holder.follow.setOnClickListener(new View.OnClickListener() {
                                                 @Override
                                                 public void onClick(final View view) {

                                                     // The token is read at click time, not at bind time,
                                                     // so a login that happened after the row was drawn
                                                     // is seen.
                                                     final String authToken = UserDao.getAuthToken(PersonItemAdapterV2.this.context);
                                                     if (CommonUtil.isValidString(authToken)) {
                                                         // Clicks are blocked until one of the callbacks
                                                         // below runs, which keeps repeated taps from sending
                                                         // more requests. Each callback re-enables the button
                                                         // before anything else.
                                                         view.setClickable(false);
                                                         // The request depends on the bean's current flag: a
                                                         // followed person is unfollowed, and otherwise
                                                         // followed.
                                                         if (bean.isFollow()) {
                                                             FollowCollectApi.confirmRemoveFollow((BaseActivity) context, bean.getUid(),

                                                                     new FileDownloader.DownloadCallback() {
                                                                         @Override
                                                                         public void onFailure(Exception e) {
                                                                             view.setClickable(true);
                                                                             // A failure whose message equals the R.string.cancle
                                                                             // text shows no toast. Any other failure, including
                                                                             // one with a null message, shows "取消关注失败~".
                                                                             if (e.getMessage() == null || !e.getMessage().equals(PersonItemAdapterV2.this.context.getResources().getString(R.string.cancle))){
                                                                                 CommonUtil.showShortToast(PersonItemAdapterV2.this.context, "取消关注失败~");
                                                                             }
                                                                         }

                                                                         @Override
                                                                         public void onResponse(String content) throws Exception {
                                                                             view.setClickable(true);
                                                                             Gson gson = new Gson();
                                                                             // If Gson cannot parse the content, the exception
                                                                             // leaves onResponse after the button has already
                                                                             // been re-enabled.
                                                                             final ResultBean resultBean = gson.fromJson(content, ResultBean.class);

                                                                             // 已取消关注
                                                                             if (resultBean != null && CommonUtil.isValidString(resultBean.getFans())) {
                                                                                 // Success is judged only by a valid fans value. The
                                                                                 // broadcast carries the uid under "uid", then the
                                                                                 // flag is cleared and notifyDataSetChanged rebinds
                                                                                 // so the button shows "+关注".
                                                                                 Intent intent = new Intent("DELETE_FOLLOW");
                                                                                 intent.putExtra("uid", bean.getUid());
                                                                                 PersonItemAdapterV2.this.context.sendBroadcast(intent);
                                                                                 bean.setFollow(false);
                                                                                 PersonItemAdapterV2.this.notifyDataSetChanged();
                                                                                 // 取消关注失败
                                                                             } else if(resultBean != null && CommonUtil.isValidString(resultBean.getMsg())){
                                                                                 // Without a fans value, the server message is shown
                                                                                 // if there is one. Otherwise nothing is shown and
                                                                                 // the follow state stays as it was.
                                                                                 CommonUtil.showShortToast(PersonItemAdapterV2.this.context, resultBean.getMsg());
                                                                             }
                                                                         }
                                                                     }
                                                             );
                                                         } else {
                                                             FollowCollectApi.addFollow((BaseActivity) context, bean.getUid(),
                                                                     new FileDownloader.DownloadCallback() {
                                                                         @Override
                                                                         public void onFailure(Exception e) {
                                                                             view.setClickable(true);
                                                                             // Unlike the unfollow path, every follow failure
                                                                             // shows a toast.
                                                                             CommonUtil.showShortToast(PersonItemAdapterV2.this.context, "关注失败~");
                                                                         }

                                                                         @Override
                                                                         public void onResponse(String content) throws Exception {
                                                                             view.setClickable(true);
                                                                             Gson gson = new Gson();
                                                                             final ResultBean resultBean = gson.fromJson(content, ResultBean.class);

                                                                             // 关注成功
                                                                             if (resultBean != null && CommonUtil.isValidString(resultBean.getFans())) {
                                                                                 // Mirrors the unfollow path: "ADD_FOLLOW" is sent
                                                                                 // with the uid, the flag is set to true, and the
                                                                                 // rebind shows "已关注".
                                                                                 Intent intent = new Intent("ADD_FOLLOW");
                                                                                 intent.putExtra("uid", bean.getUid());
                                                                                 PersonItemAdapterV2.this.context.sendBroadcast(intent);
                                                                                 bean.setFollow(true);
                                                                                 PersonItemAdapterV2.this.notifyDataSetChanged();
                                                                                 // 关注失败
                                                                             } else if(resultBean != null && CommonUtil.isValidString(resultBean.getMsg())){
                                                                                 CommonUtil.showShortToast(PersonItemAdapterV2.this.context, resultBean.getMsg());
                                                                             }
                                                                         }
                                                                     }
                                                             );
                                                         }

                                                     } else {
                                                         // Without a valid token no request is sent, and the
                                                         // button stays clickable.
                                                         LoginActivityV1.start((BaseActivity) context);
                                                     }
                                                 }
                                             }
            );
        }
    }

    /**
     * Finds the first entry whose getUid() equals uid, removes it and redraws. If nothing matches,
     * the list and the view stay unchanged.
     */
    public void removeItem(String uid) {
        if (getData() != null) {
            int index = -1;
            for (int i = 0; i < getData().size(); i++) {
                // The loop stops at the first match, so any later entries with the same uid stay
                // in the list.
                if (getData().get(i).getUid().equals(uid)) {
                    index = i;
                    break;
                }
            }
            if (index != -1) {
                getData().remove(index);
                notifyDataSetChanged();
            }
        }
    }


}

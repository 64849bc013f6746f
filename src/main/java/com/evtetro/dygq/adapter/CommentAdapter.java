/*
 * Binds comment rows for a list: each row shows the author, time, text, like count and state, a
 * reply button gated by canSay, an owner-only more button, and its replies in a nested container.
 * getView only inflates and caches views in a CommentViewHolder, while bindCommentView does all
 * filling and listener wiring. Likes are tracked through CommentZanState, announced with a
 * COMMENT_ZAN broadcast and sent to the server through CommentApi; successful deletions from
 * CommentControllerDialog post a CommentEventBean on EventBus for other code to react to.
 */
package com.evtetro.dygq.adapter;

import android.content.Context;
import android.content.Intent;
import android.text.Spannable;
import android.text.SpannableStringBuilder;
import android.text.style.ForegroundColorSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.evtetro.dygq.R;
import com.evtetro.dygq.activity.LoginActivityV1;
import com.evtetro.dygq.activity.PersonActivity;
import com.evtetro.dygq.request.CommentApi;
import com.evtetro.dygq.app.activity.BaseActivity;
import com.evtetro.dygq.bean.gson.CommentBean;
import com.evtetro.dygq.bean.gson.ReplyBean;
import com.evtetro.dygq.bean.gson.UserBean;
import com.evtetro.dygq.bean.gson.tv.list.CommentEventBean;
import com.evtetro.dygq.logic.zan.CommentZanState;
import com.evtetro.dygq.user.UserDao;
import com.evtetro.dygq.ui.self.VipView_New;
import com.evtetro.dygq.ui.self.dialog.CommentControllerDialog;
import com.evtetro.dygq.util.imageloader.ImageLoader;
import com.evtetro.dygq.util.okgo.FileDownloader;
import com.evtetro.dygq.util.CommonUtil;
import com.evtetro.dygq.util.LogUtils;

import de.hdodenhof.circleimageview.CircleImageView;

import org.greenrobot.eventbus.EventBus;

import java.util.ArrayList;

public class CommentAdapter extends BeanListAdapter {
    /**
     * id and catId are passed unchanged to CommentApi, together with isDynamic, when a comment is
     * liked.
     */
    String id, catId;

    boolean isDynamic;
    /**
     * Takes effect only on rows bound after it changes, since setCanSay does not refresh the list.
     */
    boolean canSay;
    /**
     * May be null; a reply tap then only focuses the button.
     */
    CommentActionListener listener;
    /**
     * Compared with comment and reply authors to show the owner-only more buttons; when null those
     * buttons keep whatever visibility they already had.
     */
    private UserBean currentUser;

    public CommentAdapter(Context context, boolean isDynamic, String id, String catId, ArrayList beans, CommentActionListener listener, boolean canSay) {
        super(context, beans);
        this.canSay = canSay;
        this.id = id;
        this.catId = catId;
        this.isDynamic = isDynamic;
        this.listener = listener;
        //当前用户信息只取一次，不用每条评论都去取一下。
        currentUser = UserDao.loadCurrentUser(context);
    }

    /**
     * Only stores the flag; call notifyDataSetChanged afterwards for visible rows to pick it up.
     */
    public void setCanSay(boolean canSay) {
        this.canSay = canSay;
    }

    /**
     * The view must carry a CommentViewHolder tag, as set in getView, and position must lie inside
     * the list; a null bean leaves everything but the top separator unchanged.
     */
    public void bindCommentView(final View view, final int position) {
        final CommentViewHolder holder = (CommentViewHolder) view.getTag();
        final CommentBean comment = (CommentBean) beans.get(position);
        if (comment != null) {
            // Author-dependent views are only updated when the comment has a user.
            if (comment.getUser() != null) {
                holder.username.setText(comment.getUser().getUsername());
                holder.username.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        PersonActivity.start(context, comment.getUser().getUid());
                    }
                });
                ImageLoader.load(context, comment.getUser().getAvatar(), holder.avatar);
                holder.avatar.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        PersonActivity.start(context, comment.getUser().getUid());
                    }
                });

                holder.vip.init(comment.getUser().getTagUrl());

                if(null != currentUser && CommonUtil.isValidString(currentUser.getUid())){
                    //如果当前用户ID 等于 评论中用户ID 就设置显示更多按钮
                    if(currentUser.getUid().equals(comment.getUser().getUid()))
                        holder.moreButton.setVisibility(View.VISIBLE);
                    else
                        holder.moreButton.setVisibility(View.GONE);
                }


            }

            holder.time.setText(comment.getFrendly_time());
            holder.content.setText(comment.getContent());
            // INVISIBLE rather than GONE keeps the row layout stable when replying is disabled.
            holder.replyButton.setVisibility(canSay ? View.VISIBLE : View.INVISIBLE);
            holder.replyButton.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // The button takes focus before the listener is called with the row view and
                    // position.
                    holder.replyButton.setFocusable(true);
                    holder.replyButton.requestFocus();
                    if (listener != null)
                        listener.onReplyClick(view, position);
                }
            });

            // 点赞
            holder.supportCount.setText(comment.getSupport());
            // The liked look is chosen from CommentZanState for this comment id, not from the
            // bean.
            boolean isZaned = CommentZanState.isCommentZanned(context, comment.getId());
            holder.supportIcon.setImageResource(isZaned ? R.drawable.icon_zaned : R.drawable.icon_unzaned);
            holder.supportCount.setTextColor(isZaned ? 0xffa21f24 : 0xff666666);
            holder.supportIcon.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Without a valid user id the login screen opens and nothing is recorded; the
                    // context must be a BaseActivity for this cast.
                    String uid = UserDao.getUserId(context);
                    if (!CommonUtil.isValidString(uid)) {
                        LoginActivityV1.start4((BaseActivity) context);
                        return;
                    }
                    //判断是否已赞
                    boolean isZaned = CommentZanState.isCommentZanned(context,comment.getId());
                    LogUtils.log("isZaned:" + isZaned + ":" + comment.getContent());

                    // State is read again at click time, so a tap on an already liked comment does
                    // nothing. The count sent out is the bean's support plus one, e.g. "12" gives
                    // "13"; this row's icon and the bean's support value are not changed here.
                    if (!isZaned) {
                        String id = comment.getId();
                        int countZan = CommonUtil.parseIntSafe(comment.getSupport());
                        countZan = countZan + 1;
                        CommentZanState.markCommentZanned(context, id);
                        Intent intent = new Intent("COMMENT_ZAN");
                        intent.putExtra("id", id);
                        intent.putExtra("supports", countZan + "");
                        // Receivers of the COMMENT_ZAN action get the comment id and the new count
                        // as strings.
                        context.sendBroadcast(intent);
                        //点赞  告诉后台去递增赞的数量
                        CommentApi.deleteComment((BaseActivity)context,isDynamic,CommentAdapter.this.id,catId,comment.getId(),new FileDownloader.DownloadCallback(){
                            // Both outcomes of the server call are only logged; the local like
                            // state is already set before it returns.
                            @Override
                            public void onFailure(Exception e) {
                                LogUtils.log("e:" + e.getMessage());
                            }

                            @Override
                            public void onResponse(String result) throws Exception {
                                LogUtils.log("result:" + result);
                            }
                        });
                    }


                }
            });

            // Opens CommentControllerDialog for this comment's id and text; failure shows a toast,
            // success posts a CommentEventBean with flag 1 so subscribers can reload, then a toast
            // confirms.
            holder.moreButton.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    final String id = comment.getId();
                    String content = comment.getContent();
                    CommentControllerDialog commentControllerDialog = new CommentControllerDialog((BaseActivity) context,
                            id, content);
                    commentControllerDialog.setOnCommentDeleteListener(new CommentControllerDialog.OnCommentDeleteListener() {
                        @Override
                        public void onFailed() {
                            CommonUtil.showShortToast(context, "评论删除失败");
                        }

                        @Override
                        public void onSuccess() {
                            CommentEventBean event = new CommentEventBean();
                            event.setFlag(1);
                            EventBus.getDefault().post(event);

                            CommonUtil.showShortToast(context, "评论删除成功");
                        }
                    });
                    commentControllerDialog.show();
                }
            });

            final ArrayList<ReplyBean> list = comment.getReplylist();
            // Cleared first because a recycled row still holds the previous comment's replies.
            holder.replyContainer.removeAllViews();
            if (list != null) {
                for (final ReplyBean reply : list) {
                    View replyView = LayoutInflater.from(context).inflate(R.layout.item_reply, null);
                    TextView text = (TextView) replyView.findViewById(R.id.text);
                    ImageView mMoreButton = (ImageView)replyView.findViewById(R.id.more);
                    String username = reply.getUsername();
                    // The separator " 回复:  " is six characters, which is why the second span ends
                    // at username.length() + 6; for username "ab" the name is colored over 0–2 and
                    // the separator over 2–8.
                    String all = username + " 回复:  " + reply.getContent();
                    SpannableStringBuilder ssb = new SpannableStringBuilder(all);
                    ForegroundColorSpan fcs1 = new ForegroundColorSpan(0xff0c73c2);
                    ssb.setSpan(fcs1, 0, username.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                    ForegroundColorSpan fcs2 = new ForegroundColorSpan(0xff666666);
                    ssb.setSpan(fcs2, username.length(), username.length() + 6, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                    text.setText(ssb);

                    // A white spacer of height R.dimen.p24 follows each reply and is added with
                    // lp.
                    View line = new View(context);
                    LinearLayout.LayoutParams lp = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, context.getResources().getDimensionPixelOffset(R.dimen.p24));
                    line.setBackgroundResource(R.color.white);
                    // Tapping a reply opens the profile of the reply's user.
                    replyView.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            PersonActivity.start(context, reply.getUser().getUid());
                        }
                    });

                    // INVISIBLE, unlike GONE on the comment's own button, keeps space for the icon
                    // in every reply line.
                    if(null != currentUser && CommonUtil.isValidString(currentUser.getUid())){
                        //如果当前用户ID 等于 回复中用户ID 就设置显示更多按钮
                        if(currentUser.getUid().equals(reply.getUser().getUid()))
                            mMoreButton.setVisibility(View.VISIBLE);
                        else
                            mMoreButton.setVisibility(View.INVISIBLE);
                    }

                    // Same dialog flow as the comment's more button, driven by the reply's id.
                    mMoreButton.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            final String id = reply.getId();
                            String content = comment.getContent();
                            CommentControllerDialog commentControllerDialog = new CommentControllerDialog((BaseActivity) context,
                                    id, content);
                            commentControllerDialog.setOnCommentDeleteListener(new CommentControllerDialog.OnCommentDeleteListener() {
                                @Override
                                public void onFailed() {
                                    CommonUtil.showShortToast(context, "评论删除失败");
                                }

                                @Override
                                public void onSuccess() {
                                    //删除成功 发送EventBus
                                    CommentEventBean event = new CommentEventBean();
                                    event.setFlag(1);
                                    EventBus.getDefault().post(event);
                                    CommonUtil.showShortToast(context, "评论删除成功");
                                }
                            });
                            commentControllerDialog.show();
                        }
                    });

                    // Each reply adds two children, the reply view and then its spacer.
                    holder.replyContainer.addView(replyView);
                    holder.replyContainer.addView(line, lp);
                }
            }
            // The whole reply area is hidden when there are no replies.
            if(list == null || list.size() == 0 )
                holder.replyLayout.setVisibility(View.GONE);
            else
                holder.replyLayout.setVisibility(View.VISIBLE);

           //去掉最后一条回复后面的分隔线
           if(null != list && list.size() != 0)
           {
               // With two replies the container holds four children, so index 3, the last spacer,
               // is removed.
               holder.replyContainer.removeViewAt(holder.replyContainer.getChildCount()-1);
           }
        }

        //第一条评论不显示分隔线
        if(position == 0)
            holder.line.setVisibility(View.GONE);
        else
            holder.line.setVisibility(View.VISIBLE);
    }

    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {
        // New rows get their child views looked up once and cached in the tag; recycled rows go
        // straight to binding.
        if (convertView == null) {
            convertView = LayoutInflater.from(context).inflate(R.layout.item_comment, null);
            CommentViewHolder holder = new CommentViewHolder();
            holder.username = (TextView) convertView.findViewById(R.id.username);
            holder.avatar = (CircleImageView) convertView.findViewById(R.id.avator);
            holder.time = (TextView) convertView.findViewById(R.id.time);
            holder.content = (TextView) convertView.findViewById(R.id.content);
            holder.replyContainer = (LinearLayout) convertView.findViewById(R.id.replycontentlayout);
            holder.supportIcon = (ImageView) convertView.findViewById(R.id.support);
            holder.supportCount = (TextView) convertView.findViewById(R.id.count);
            holder.replyButton = (TextView) convertView.findViewById(R.id.reply);
            holder.replyLayout = convertView.findViewById(R.id.replylayout);
            holder.vip = (VipView_New) convertView.findViewById(R.id.vip);
            holder.line =  convertView.findViewById(R.id.line);
            holder.moreButton = (ImageView)convertView.findViewById(R.id.more);
            convertView.setTag(holder);
        }
        bindCommentView(convertView, position);
        return convertView;
    }

    /**
     * Implemented by the host to react to a reply tap, given the tapped row view and its position.
     */
    public interface CommentActionListener {
        public void onReplyClick(View view, int position);
    }

    /**
     * Non-static inner class holding the views of one comment row, stored as that row's tag.
     */
    public class CommentViewHolder {
        public TextView username, time, content, replyButton, supportCount;
        public ImageView supportIcon;
        public CircleImageView avatar;
        public LinearLayout replyContainer;
        public View replyLayout,line;
        public VipView_New vip;
        public ImageView moreButton;
    }
}

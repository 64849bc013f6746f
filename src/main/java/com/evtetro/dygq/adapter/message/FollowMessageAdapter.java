/*
 * Renders follow-related messages in two row layouts: a summary row for any action other than
 * "follow", and a per-user row with avatar, new-badge and a follow toggle for "follow" messages.
 * getItemViewType picks the layout both when inflating and when binding, so each view's tag
 * matches the holder class that getView casts it to. Follow rows whose user is not yet marked
 * followed ask the server for the real status and patch the shared MessageBean. bindFollowClick
 * sends add or remove requests that flip the same flag, broadcast the change and call
 * notifyDataSetChanged to rebind. The context must be a BaseActivity, since both request paths
 * cast it.
 */
package com.evtetro.dygq.adapter.message;

import android.content.Context;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.evtetro.dygq.R;
import com.evtetro.dygq.activity.LoginActivityV1;
import com.evtetro.dygq.app.activity.BaseActivity;
import com.evtetro.dygq.bean.gson.ResultBean;
import com.evtetro.dygq.bean.gson.message.MessageBean;
import com.evtetro.dygq.bean.gson.message.MessageContentBean;
import com.evtetro.dygq.bean.gson.person.PersonBean;
import com.evtetro.dygq.util.CommonUtil;
import com.evtetro.dygq.util.LogUtils;
import com.evtetro.dygq.util.TextViewUtils;
import com.evtetro.dygq.message.MessageTypes;
import com.evtetro.dygq.request.FollowCollectApi;
import com.evtetro.dygq.user.UserDao;
import com.evtetro.dygq.util.imageloader.ImageLoader;
import com.evtetro.dygq.util.okgo.FileDownloader;
import com.google.gson.Gson;

import de.hdodenhof.circleimageview.CircleImageView;

import java.util.ArrayList;

/**
 * 关注消息的adapter
 */
public class FollowMessageAdapter extends BaseMessageAdapter<MessageBean> {

    OnSignReadedListener listener;


    public FollowMessageAdapter(Context context,
                                ArrayList<MessageBean> beans, OnSignReadedListener listener) {
        super(context, beans);
        this.listener = listener;
    }

    @Override
    public int getViewTypeCount() {
        // Two layouts: 0 is the action summary row (item_message_action2) and 1 is the follow row
        // (item_message_follow).
        return 2;
    }

    @Override
    public int getItemViewType(int position) {
        // Only an action2 of exactly "follow" selects the follow row; a null action2 or an empty
        // list falls to type 0.
        if (beans != null && beans.size() > 0
                && "follow".equals(beans.get(position).getAction2())) {
            return 1;
        } else {
            return 0;
        }
    }

    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {
        // Holders are created only on inflation; a recycled convertView already carries the holder
        // of its own type, because the list passes back only views of the same view type.
        if (convertView == null) {
            if (getItemViewType(position) == 0) {
                convertView = LayoutInflater.from(context).inflate(R.layout.item_message_action2, null);
                FollowActionViewHolder holder = new FollowActionViewHolder();
                holder.icon = (ImageView) convertView.findViewById(R.id.thumb);
                holder.unread = (TextView) convertView.findViewById(R.id.unread);
                holder.subject = (TextView) convertView.findViewById(R.id.sub);
                holder.content = (TextView) convertView.findViewById(R.id.content);
                holder.date = (TextView) convertView.findViewById(R.id.date);
                convertView.setTag(holder);
            } else {
                convertView = LayoutInflater.from(context).inflate(R.layout.item_message_follow, null);
                FollowViewHolder holder = new FollowViewHolder();
                holder.avatar = (CircleImageView) convertView.findViewById(R.id.thumb);
                holder.newBadge = convertView.findViewById(R.id.isNew);
                holder.content = (TextView) convertView.findViewById(R.id.content);
                holder.followButton = (TextView) convertView.findViewById(R.id.follow);
                holder.date = (TextView) convertView.findViewById(R.id.date);
                convertView.setTag(holder);
            }
        }
        final MessageBean message = beans.get(position);
        // A missing message or message id returns the view as inflated or recycled, with none of
        // its fields bound.
        if (message == null || message.getMessageid() == null) {
            return convertView;
        }
        MessageContentBean content = message.getContent();
        if (getItemViewType(position) == 0) {
            FollowActionViewHolder holder = (FollowActionViewHolder) convertView.getTag();
            holder.icon.setImageResource(MessageTypes.getIcon(message.getAction2()));
            holder.subject.setText(MessageTypes.getLabel(message.getAction2()));

            // The badge shows the raw unread string only when CommonUtil.parseIntSafe turns it
            // into a count above zero.
            if (CommonUtil.parseIntSafe(message.getUnread()) > 0) {
                holder.unread.setText(message.getUnread());
                holder.unread.setVisibility(View.VISIBLE);
            } else {
                holder.unread.setVisibility(View.GONE);
            }


            // Builds sender name + subject + 《title》 and colours only the bracketed title: with
            // name "Ann", subject " liked " and title "Song", the text "Ann liked 《Song》" is 16
            // chars long and the span runs from 10 to 16.
            String linkStart, linkText;
            if (content != null) {
                PersonBean fromUserInfo = content.getLogin_user();
                linkStart = fromUserInfo != null ? fromUserInfo.getUsername() : "";
                linkText = content.getTitle();
            } else {
                linkStart = "";
                linkText = "";
            }
            String linkEnd = message.getSubject();
            if (CommonUtil.isValidString(linkText)) {
                linkText = linkStart + linkEnd + "《" + linkText + "》";
                TextViewUtils.setColorSpan(holder.content, linkText, (linkStart + linkEnd).length(), linkText.length(), 0xff333333);
            } else {
                // Without a title, the name and subject are shown as plain text with no span.
                holder.content.setText(linkStart + linkEnd);
            }
            holder.date.setText(message.getMessage_time());
        } else {
            final FollowViewHolder holder = (FollowViewHolder) convertView.getTag();

            // Follow rows bind nothing when content or its login_user is missing.
            if (content != null && content.getLogin_user() != null) {
                final com.evtetro.dygq.bean.gson.person.PersonBean followedBean = content.getLogin_user();

                // avatar
                ImageLoader.loadWithListener(context,
                        followedBean.getAvatar(), holder.avatar, R.drawable.default_avatar, null);

                // Status "1" marks the message as new and shows the badge.
                if ("1".equals(message.getStatus())) {
                    holder.newBadge.setVisibility(View.VISIBLE);
                } else {
                    holder.newBadge.setVisibility(View.GONE);
                }
                // content
                String linkStart = followedBean.getUsername();
                String linkEnd = message.getSubject();
                // The coloured span starts right after the username and covers the space and the
                // subject: "Bo" + " " + "followed you" gives a span from 2 to 15 in grey
                // 0xff999999.
                String linkText = linkStart + " " + linkEnd;
                if (CommonUtil.isValidString(followedBean.getUsername())) {
                    TextViewUtils.setColorSpan(holder.content, linkText,
                            followedBean.getUsername().length(), linkText.length(), 0xff999999);
                } else {
                    holder.content.setText(linkText);
                }
                holder.date.setText(message.getMessage_time());

                // Tagging the button with this message lets the asynchronous status callback tell
                // whether the row has since been recycled for another message.
                holder.followButton.setTag(message);
                // The button's selected state and label mirror the bean's follow flag; the click
                // handler reads that flag at click time to choose between add and remove.
                if (followedBean.isFollow()) {
                    holder.followButton.setSelected(true);
                    holder.followButton.setText("已关注");
                    bindFollowClick(holder.followButton, message);
                } else {
                    holder.followButton.setSelected(false);
                    holder.followButton.setText("+关注");
                    bindFollowClick(holder.followButton, message);
                    // 请求followstatus
                    FollowCollectApi.checkFollow((BaseActivity) context, followedBean.getUid(), new FileDownloader.DownloadCallback() {
                        @Override
                        public void onFailure(Exception e) {
                            LogUtils.log("获取关注状态失败:" + followedBean.getUid());
                        }

                        /**
                         * 返回的数字：1为关注，0为没关注
                         * [0]
                         * [1]
                         */
                        @Override
                        public void onResponse(String result) throws Exception {

                            // The reply must be a bracketed list such as "[1]" or "[0]"; anything
                            // else, including an empty result, is ignored and the button keeps
                            // "+关注".
                            if (!CommonUtil.isValidString(result) ||
                                    !(result.startsWith("[") && result.endsWith("]"))) {
                                return;
                            }
                            // Strips the brackets and splits on commas; only a single-element
                            // reply is applied, where "1" means followed and any other value means
                            // not followed.
                            result = result.substring(1, result.length() - 1);
                            String resultArray[] = result.split(",");
                            if (resultArray.length == 1) {
                                boolean isfollowed = resultArray[0].equals("1");
                                // The bean is updated before the recycling check so the status is
                                // kept even if this row now shows another message; the view
                                // changes only while its tag is still this message.
                                message.getContent().getLogin_user().setFollow(isfollowed);
                                if (holder.followButton.getTag() != message) {
                                    return;
                                }
                                holder.followButton.setSelected(isfollowed);
                                holder.followButton.setText(isfollowed ? "已关注" : "+关注");
                                bindFollowClick(holder.followButton, message);
                            }
                        }
                    });
                }
            }
        }

        return convertView;
    }

    /**
     * Holder for type 0 summary rows, stored as the view tag.
     */
    public class FollowActionViewHolder {
        public ImageView icon;
        public TextView subject;
        public TextView unread;
        public TextView date;
        public TextView content;
    }

    /**
     * Holder for type 1 follow rows; followButton's tag holds the message currently bound to it.
     */
    public class FollowViewHolder {
        public CircleImageView avatar;
        public View newBadge;
        public TextView content;
        public TextView followButton;
        public TextView date;

    }


    /**
     * Sets a click listener that toggles following for the message's login_user; it relies on
     * content and login_user being non-null, which getView checks before calling it.
     */
    private void bindFollowClick(View followButton, final MessageBean message) {
        followButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(final View v) {
                // Without an auth token the user is sent to the login screen and no request is
                // made.
                String cookieToken = UserDao.getAuthToken(context);
                if (!CommonUtil.isValidString(cookieToken)) {
                    LoginActivityV1.start((BaseActivity) context);
                    return;
                }
                // The button stays unclickable until the request's success or failure callback
                // re-enables it, so repeated taps cannot send overlapping requests.
                v.setClickable(false);
                // The current follow flag picks the call: followed users go through
                // confirmRemoveFollow, all others through addFollow.
                if (message.getContent().getLogin_user().isFollow()) {
                    FollowCollectApi.confirmRemoveFollow((BaseActivity) context, message.getContent().getLogin_user().getUid(), new FileDownloader.DownloadCallback() {
                        @Override
                        public void onFailure(Exception e) {
                            v.setClickable(true);
                            // A failure whose message contains the R.string.cancle text is treated
                            // as the user cancelling the confirmation and is not logged.
                            boolean canceled = e.getMessage() != null && e.getMessage().contains(context.getResources().getString(R.string.cancle));
                            if (canceled) {
                                return;
                            }
                            LogUtils.log("取消关注失败~");
                        }

                        @Override
                        public void onResponse(String response) throws Exception {
                            v.setClickable(true);
                            ResultBean resultBean = new Gson().fromJson(response, ResultBean.class);
                            // Success is recognised by a non-empty fans field in the parsed
                            // ResultBean; otherwise a non-empty msg is only logged and the flag
                            // stays unchanged.
                            if (resultBean != null && CommonUtil.isValidString(resultBean.getFans())) {
                                // The DELETE_FOLLOW broadcast carries the uid for other receivers,
                                // then the flag is cleared and the list rebinds so the button
                                // shows "+关注".
                                Intent intent = new Intent("DELETE_FOLLOW");
                                intent.putExtra("uid", message.getContent().getLogin_user().getUid());
                                context.sendBroadcast(intent);
                                message.getContent().getLogin_user().setFollow(false);
                                notifyDataSetChanged();
                            } else if (resultBean != null && CommonUtil.isValidString(resultBean.getMsg())) {
                                LogUtils.log(resultBean.getMsg());
                            }
                        }

                    });
                } else {
                    FollowCollectApi.addFollow((BaseActivity) context, message.getContent().getLogin_user().getUid(), new FileDownloader.DownloadCallback() {
                        @Override
                        public void onFailure(Exception e) {
                            v.setClickable(true);
                            LogUtils.log("关注失败~");
                        }

                        @Override
                        public void onResponse(String response) throws Exception {
                            v.setClickable(true);
                            ResultBean resultBean = new Gson().fromJson(response, ResultBean.class);
                            if (resultBean != null && CommonUtil.isValidString(resultBean.getFans())) {
                                // Mirrors the removal path: ADD_FOLLOW is broadcast with the uid,
                                // the flag is set, and the rebind shows "已关注".
                                Intent intent = new Intent("ADD_FOLLOW");
                                intent.putExtra("uid", message.getContent().getLogin_user().getUid());
                                context.sendBroadcast(intent);
                                message.getContent().getLogin_user().setFollow(true);
                                notifyDataSetChanged();
                            } else if (resultBean != null && CommonUtil.isValidString(resultBean.getMsg())) {
                                LogUtils.log(resultBean.getMsg());
                            }
                        }
                    });
                }
            }
        });
    }


}

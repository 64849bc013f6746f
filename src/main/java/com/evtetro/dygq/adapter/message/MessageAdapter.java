/*
 * Renders one kind of message list, chosen by the action given at construction, with one of two
 * row layouts. Actions "approval", "buy", "coupon" and "pointlevel" use the plain layout bound by
 * bindSimpleView; "support" and any other action use the avatar layout bound by bindExpandView.
 * Because the action is fixed for the adapter, every row uses the same layout, so the holder found
 * in a recycled view's tag matches the bind method chosen. Both bind paths mark unread messages,
 * fill subject, content and date, and vary colors and text by action and message fields.
 */
package com.evtetro.dygq.adapter.message;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.evtetro.dygq.R;
import com.evtetro.dygq.activity.PersonActivity;
import com.evtetro.dygq.adapter.BeanListAdapter;
import com.evtetro.dygq.bean.gson.live.LiveClassDataBean;
import com.evtetro.dygq.bean.gson.message.MessageBean;
import com.evtetro.dygq.bean.gson.message.MessageContentBean;
import com.evtetro.dygq.bean.gson.person.PersonBean;
import com.evtetro.dygq.util.CommonUtil;
import com.evtetro.dygq.util.TextViewUtils;
import com.evtetro.dygq.util.imageloader.ImageLoader;

import de.hdodenhof.circleimageview.CircleImageView;

import java.util.ArrayList;

public class MessageAdapter extends BeanListAdapter<MessageBean> {

    /**
     * Selects layout, colors and text for all rows. It must be non-null because getView and
     * getItemViewType switch on it.
     */
    String action;

    public MessageAdapter(Context context, ArrayList<MessageBean> beans, String action) {
        super(context, beans);
        this.action = action;
    }


    @Override
    public View getView(int position, View convertView, ViewGroup parent) {

        // The value stays -1 for unknown actions; like 4 for "support", it selects the avatar
        // layout.
        int layoutType = -1;
        switch (action) {
            case "approval":
                layoutType = 0;
                break;
            case "buy":
                layoutType = 1;
                break;
            case "coupon":
                layoutType = 2;
                break;
            case "pointlevel":
                layoutType = 3;
                break;
            case "support":
                layoutType = 4;
                break;
        }

        if (convertView == null) {
            if (layoutType == 0 || layoutType == 1 || layoutType == 2 || layoutType == 3) {
                convertView = LayoutInflater.from(context).inflate(
                        R.layout.item_message_expand2, null);

                SimpleViewHolder holder = new SimpleViewHolder();
                holder.newMarkView = convertView.findViewById(R.id.isNew);
                holder.subjectView = (TextView) convertView.findViewById(R.id.sub);
                holder.contentView = (TextView) convertView.findViewById(R.id.content);
                holder.dateView = (TextView) convertView.findViewById(R.id.date);
                convertView.setTag(holder);

            } else {
                convertView = LayoutInflater.from(context).inflate(
                        R.layout.item_message_expand, null);

                ExpandViewHolder holder = new ExpandViewHolder();
                holder.avatarView = (CircleImageView) convertView.findViewById(R.id.thumb);
                holder.newMarkView = convertView.findViewById(R.id.isNew);
                holder.subjectView = (TextView) convertView.findViewById(R.id.sub);
                holder.contentView = (TextView) convertView.findViewById(R.id.content);
                holder.dateView = (TextView) convertView.findViewById(R.id.date);
                holder.mainLayout = convertView.findViewById(R.id.mainlayout);
                convertView.setTag(holder);

            }

        }
        MessageBean messageBean = beans.get(position);
        // Rows whose message id CommonUtil.isValidString rejects are returned without binding.
        if (messageBean != null && CommonUtil.isValidString(messageBean.getMessageid())) {
            if (layoutType == 0 || layoutType == 1 || layoutType == 2 || layoutType == 3) {
                bindSimpleView(convertView, messageBean);
            } else {
                bindExpandView(convertView, messageBean);
            }
        }
        return convertView;
    }

    @Override
    public int getViewTypeCount() {
        return 4;
    }

    @Override
    public int getItemViewType(int position) {
        switch (action) {
            case "support":
                return 1;
            case "coupon":
                return 2;
            case "buy":
                return 3;
            default:
                return 0;
        }
    }

    /**
     * Sets the row height before the content null check, so a row that returns early still gets
     * the height for its action. "support" rows get p70 with the content line hidden; other
     * actions get p90 with it shown.
     */
    private void bindExpandView(View convertView, MessageBean messageBean) {
        ExpandViewHolder holder = (ExpandViewHolder) convertView.getTag();

        if ("support".equals(action)) {
            holder.mainLayout.setLayoutParams(new FrameLayout.LayoutParams(
                    FrameLayout.LayoutParams.MATCH_PARENT,
                    context.getResources().getDimensionPixelOffset(R.dimen.p70)));
            holder.contentView.setVisibility(View.GONE);
        } else {
            holder.mainLayout.setLayoutParams(new FrameLayout.LayoutParams(
                    FrameLayout.LayoutParams.MATCH_PARENT,
                    context.getResources().getDimensionPixelOffset(R.dimen.p90)));
            holder.contentView.setVisibility(View.VISIBLE);
        }

        final MessageContentBean messageContentBean = messageBean.getContent();
        if (messageContentBean == null) {
            return;
        }
        // Status "1" shows the new-message mark; any other status, including null, hides it.
        if ("1".equals(messageBean.getStatus())) {
            holder.newMarkView.setVisibility(View.VISIBLE);
        } else {
            holder.newMarkView.setVisibility(View.GONE);
        }

        //头像和用户名
        final PersonBean loginUser = messageContentBean.getLogin_user();
        if (loginUser != null) {
            ImageLoader.loadWithListener(context, loginUser.getAvatar(), holder.avatarView,
                    R.drawable.default_avatar, null);
            // Opens the login user's person screen, skipping the launch when
            // CommonUtil.isFastClickById reports the tap as too quick for this view id.
            holder.avatarView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (!CommonUtil.isFastClickById(v.getId())) {
                        PersonActivity.start(context, loginUser.getUid());
                    }
                }
            });
            // Builds "username subject" and colors the text from the end of the username to the
            // end of the string with opaque gray 0xff999999. Example: username "abc" and subject
            // "liked" give "abc liked", with end 3 and a span from 3 to 9. With no username, end
            // stays 0 and the whole text is colored.
            String sub = "";
            int end = 0;
            if (loginUser.getUsername() != null) {
                sub = sub + loginUser.getUsername();
                end = loginUser.getUsername().length();
            }
            sub = sub + " " + messageBean.getSubject();
            TextViewUtils.setColorSpan(holder.subjectView, sub, end, sub.length(),
                    0xff999999);

            // The content line's visibility was set above from the action, so this text is filled
            // only for rows whose action is not "support". Feed comment actions show a fixed
            // label; others show the content title in 《》 brackets.
            if (holder.contentView.getVisibility() == View.VISIBLE) {
                if ("feed_comment_reply".equals(messageBean.getAction())
                        || "comment_feed".equals(messageBean.getAction())) {
                    holder.contentView.setText("动态");
                } else {
                    holder.contentView.setText("《" + messageContentBean.getTitle() + "》");
                }
            }
        }
        holder.dateView.setText(messageBean.getMessage_time());
    }

    /**
     * Returns before touching the row when the message has no content.
     */
    private void bindSimpleView(View convertView, MessageBean messageBean) {

        SimpleViewHolder holder = (SimpleViewHolder) convertView.getTag();
        final MessageContentBean messageContentBean = messageBean.getContent();
        if (messageContentBean == null) {
            return;
        }
        if ("1".equals(messageBean.getStatus())) {
            holder.newMarkView.setVisibility(View.VISIBLE);
        } else {
            holder.newMarkView.setVisibility(View.GONE);
        }

        // For "buy" and "approval" the subject is lighter (0xff666666) than the content
        // (0xff333333); other actions swap the two colors. Colors are set on every bind because
        // recycled views keep them.
        if ("buy".equals(action)) {

            holder.subjectView.setTextColor(0xff666666);
            holder.contentView.setTextColor(0xff333333);
            holder.subjectView.setText(messageBean.getSubject());
            // Type id "153" shows the price with a unit suffix, and "152" shows the live class
            // title. Any other type shows the content title; both titles appear in 《》 brackets.
            if ("153".equals(messageContentBean.getTypeid())) {
                holder.contentView.setText(messageContentBean.getPrice() + "琴币");
            } else if ("152".equals(messageContentBean.getTypeid())) {
                LiveClassDataBean liveClassBean = messageContentBean.getLive();
                if (liveClassBean != null) {
                    holder.contentView.setText("《" + liveClassBean.getTitle() + "》");
                }
            } else {
                holder.contentView.setText("《" + messageContentBean.getTitle() + "》");
            }

        } else if ("approval".equals(action)) {
            holder.subjectView.setTextColor(0xff666666);
            holder.contentView.setTextColor(0xff333333);
            holder.subjectView.setText(messageBean.getSubject());
            // A null title falls back to a fixed prompt instead of showing 《null》.
            if (messageContentBean.getTitle() != null) {
                holder.contentView.setText("《" + messageContentBean.getTitle() + "》");
            } else {
                holder.contentView.setText("查看详情");
            }
        } else {
            holder.subjectView.setTextColor(0xff333333);
            holder.contentView.setTextColor(0xff666666);
            holder.subjectView.setText(messageBean.getSubject());

            // Points-level messages show the content's own text, and "coupon" messages show the
            // content title.
            if ("pointlevel".equals(action)) {
                holder.contentView.setText(messageBean.getContent().getContent());
            } else {
                holder.contentView.setText(messageContentBean.getTitle());
            }

        }
        holder.dateView.setText(messageBean.getMessage_time());

    }


    /**
     * Fields are looked up once at inflation. mainLayout is resized on every bind to suit the
     * action.
     */
    public class ExpandViewHolder {

        public CircleImageView avatarView;
        public View newMarkView;
        public TextView subjectView;
        public TextView contentView;
        public TextView dateView;
        public View mainLayout;
    }

    public class SimpleViewHolder {

        public View newMarkView;
        public TextView subjectView;
        public TextView contentView;
        public TextView dateView;
    }
}

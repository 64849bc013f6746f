/*
 * Renders system messages in two row layouts: a summary row for the buy, coupon, approval and
 * pointlevel actions, and an icon row with a new-badge for every other action. getItemViewType
 * decides the layout both when inflating and when binding, so each holder cast matches its view.
 * Summary rows build their text from action2 and the content's type id, icon rows from action and
 * content fields, and both colour a trailing span of that text. Icon rows also measure their text
 * against the screen width to pick a taller or shorter row height, which requires the context to
 * be an Activity.
 */
package com.evtetro.dygq.adapter.message;

import android.app.Activity;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import com.evtetro.dygq.R;
import com.evtetro.dygq.bean.gson.live.LiveClassDataBean;
import com.evtetro.dygq.bean.gson.message.MessageBean;
import com.evtetro.dygq.bean.gson.message.MessageContentBean;
import com.evtetro.dygq.util.CommonUtil;
import com.evtetro.dygq.util.DisplayUtils;
import com.evtetro.dygq.util.TextViewUtils;
import com.evtetro.dygq.message.MessageTypes;
import com.evtetro.dygq.util.imageloader.ImageLoader;

import java.util.ArrayList;

/**
 * 系统消息adaper
 */
public class SystemMessageAdapter extends BaseMessageAdapter<MessageBean> {

    OnSignReadedListener listener;


    public SystemMessageAdapter(Context context,
                                ArrayList<MessageBean> beans, OnSignReadedListener listener) {
        super(context, beans);
        this.listener = listener;
    }

    @Override
    public int getViewTypeCount() {
        return 2;
    }

    @Override
    public int getItemViewType(int position) {
        if (beans != null && beans.size() > 0) {
            String sub2 = beans.get(position).getAction2();
            // Exactly these four action2 values use the summary layout; any other value, null
            // included, and an empty list give type 1.
            if ("buy".equals(sub2) || "coupon".equals(sub2) || "approval".equals(sub2) || "pointlevel".equals(sub2)) {
                return 0;
            } else {
                return 1;
            }
        } else {
            return 1;
        }
    }

    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {
        // Each layout is inflated once per new view, with its holder stored as the view tag for
        // later binds.
        if (convertView == null) {
            if (getItemViewType(position) == 0) {
                convertView = LayoutInflater.from(context).inflate(R.layout.item_message_action2, null);
                SystemActionViewHolder holder = new SystemActionViewHolder();
                holder.icon = (ImageView) convertView.findViewById(R.id.thumb);
                holder.unread = (TextView) convertView.findViewById(R.id.unread);
                holder.subject = (TextView) convertView.findViewById(R.id.sub);
                holder.content = (TextView) convertView.findViewById(R.id.content);
                holder.date = (TextView) convertView.findViewById(R.id.date);
                convertView.setTag(holder);
            } else {
                convertView = LayoutInflater.from(context).inflate(R.layout.item_message_syssub, null);
                SystemViewHolder holder = new SystemViewHolder();
                holder.icon = (ImageView) convertView.findViewById(R.id.thumb);
                holder.newBadge = convertView.findViewById(R.id.isNew);
                holder.content = (TextView) convertView.findViewById(R.id.content);
                holder.date = (TextView) convertView.findViewById(R.id.date);
                // mainLayout is kept so getView can resize the row after measuring its text.
                holder.mainLayout = convertView.findViewById(R.id.mainlayout);
                convertView.setTag(holder);
            }
        }
        final MessageBean message = beans.get(position);
        // Rows without a message or message id are returned without binding.
        if (message == null || message.getMessageid() == null) {
            return convertView;
        }
        MessageContentBean content = message.getContent();
        if (getItemViewType(position) == 0) {
            SystemActionViewHolder holder = (SystemActionViewHolder) convertView.getTag();
            holder.icon.setImageResource(MessageTypes.getIcon(message.getAction2()));
            holder.subject.setText(MessageTypes.getLabel(message.getAction2()));

            if (CommonUtil.parseIntSafe(message.getUnread()) > 0) {
                holder.unread.setText(message.getUnread());
                holder.unread.setVisibility(View.VISIBLE);
            } else {
                holder.unread.setVisibility(View.GONE);
            }

            int linkStart = 0;
            String linkEnd = "";
            String linkText = "";
            // Type 0 means action2 matched one of the four strings, so this switch never receives
            // null.
            switch (message.getAction2()) {
                // For these three actions the whole subject is coloured, since linkStart stays 0.
                case "coupon":
                case "approval":
                case "pointlevel":
                    linkText = message.getSubject();
                    break;
                case "buy":
                    if (content == null) {
                        break;
                    }
                    // Type id "153" appends the price plus "琴币", "152" appends the live title in
                    // brackets when a live bean exists, and any other id appends the content title
                    // in brackets.
                    if ("153".equals(content.getTypeid())) {
                        linkEnd = content.getPrice() + "琴币";
                        linkText = message.getSubject() + linkEnd;
                    } else if ("152".equals(content.getTypeid())) {
                        LiveClassDataBean liveBean = content.getLive();
                        if (liveBean != null) {
                            linkEnd = "《" + liveBean.getTitle() + "》";
                        }
                        linkText = message.getSubject() + linkEnd;
                    } else {
                        linkEnd = "《" + content.getTitle() + "》";
                        linkText = message.getSubject() + linkEnd;
                    }
                    // Colouring starts after the subject: subject "已购买" (3 chars) with price "30"
                    // gives "已购买30琴币", 7 chars long, with a span from 3 to 7.
                    linkStart = message.getSubject().length();
                    break;
            }
            if (CommonUtil.isValidString(linkText)) {
                // Approval and pointlevel use the lighter grey 0xff666666; buy and coupon use
                // 0xff333333.
                if ("approval".equals(message.getAction2()) || "pointlevel".equals(message.getAction2())) {
                    TextViewUtils.setColorSpan(holder.content, linkText, linkStart, linkText.length(), 0xff666666);
                } else {
                    TextViewUtils.setColorSpan(holder.content, linkText, linkStart, linkText.length(), 0xff333333);
                }
            }
            holder.date.setText(message.getMessage_time());
        } else {
            final SystemViewHolder holder = (SystemViewHolder) convertView.getTag();

            // Icon rows bind nothing when content is missing.
            if (content != null) {
                // Status "1" shows the new badge.
                if ("1".equals(message.getStatus())) {
                    holder.newBadge.setVisibility(View.VISIBLE);
                } else {
                    holder.newBadge.setVisibility(View.GONE);
                }

                // content
                int linkStart;
                String linkEnd;
                String linkText;
                // A null action is mapped to an empty string because switching on a null String
                // throws NullPointerException; it then takes the default branch with empty text.
                switch (message.getAction() == null ? "" : message.getAction()) {
                    case "video_expire":
                        // Colour starts after the fixed prefix and covers the bracketed title and
                        // the expiry note.
                        linkText = "你购买的会员课《" + content.getTitle() + "》3天后即将到期";
                        linkStart = "你购买的会员课".length();
                        ImageLoader.loadWithListener(context,
                                content.getThumb(), holder.icon, R.drawable.default_squre, null);
                        break;
                    case "live":
                        LiveClassDataBean liveBean = content.getLive();
                        // The live title and thumbnail are used when non-empty; each falls back
                        // separately to the content's own title or thumbnail.
                        if (liveBean != null) {
                            String liveTitle = "";
                            if (CommonUtil.isValidString(liveBean.getTitle())) {
                                liveTitle = liveBean.getTitle();
                            }
                            String liveThumb = "";
                            if (CommonUtil.isValidString(liveBean.getThumb())) {
                                liveThumb = liveBean.getThumb();
                            }
                            ImageLoader.loadWithListener(context,
                                    CommonUtil.isValidString(liveThumb) ? liveThumb : content.getThumb(), holder.icon, R.drawable.default_squre, null);
                            linkEnd = "《" + (CommonUtil.isValidString(liveTitle) ? liveTitle : content.getTitle()) + "》";
                        } else {
                            ImageLoader.loadWithListener(context,
                                    content.getThumb(), holder.icon, R.drawable.default_squre, null);
                            linkEnd = "《" + content.getTitle() + "》";
                        }
                        linkText = "你预约的直播课" + linkEnd + "15分钟后即将开始";
                        linkStart = "你预约的直播课".length();
                        break;
                    case "content_update":
                        // "到N期：title" is appended only when both the update number and the update
                        // title are non-empty; the span starts after the subject.
                        linkText = message.getSubject() + "《" + content.getTitle() + "》更新";
                        if (CommonUtil.isValidString(content.getUpdate_num())
                                && CommonUtil.isValidString(content.getUpdate_title())) {
                            linkText += "到" + content.getUpdate_num() + "期：" + content.getUpdate_title();
                        }
                        ImageLoader.loadWithListener(context, content.getThumb(), holder.icon, R.drawable.default_squre, null);
                        linkStart = message.getSubject().length();
                        break;
                    default:
                        linkStart = 0;
                        linkText = "";
                        break;
                }
                if (CommonUtil.isValidString(linkText)) {
                    TextViewUtils.setColorSpan(holder.content, linkText, linkStart, linkText.length(), 0xff333333);
                }

                holder.date.setText(message.getMessage_time());

                // measureText returns the single-line pixel width of the text, which is compared
                // with the screen width minus the four dimension insets.
                int textHeight = (int) holder.content.getPaint().measureText(linkText);
                int parentMaxHeight = DisplayUtils.getScreenWidth((Activity) context) -
                        context.getResources().getDimensionPixelOffset(R.dimen.p12) -
                        context.getResources().getDimensionPixelOffset(R.dimen.p40) -
                        context.getResources().getDimensionPixelOffset(R.dimen.p10) -
                        context.getResources().getDimensionPixelOffset(R.dimen.p12);
                // Text wider than the available width wraps, so the row gets the taller p90
                // height, otherwise p65: on a 1080 px screen with insets totalling 222 px, text
                // measuring 900 px exceeds 858 and gets p90.
                if (textHeight > parentMaxHeight) {
                    holder.mainLayout.setLayoutParams(new FrameLayout.LayoutParams(
                            ViewGroup.LayoutParams.MATCH_PARENT, context.getResources().getDimensionPixelOffset(R.dimen.p90)));
                } else {
                    holder.mainLayout.setLayoutParams(new FrameLayout.LayoutParams(
                            ViewGroup.LayoutParams.MATCH_PARENT, context.getResources().getDimensionPixelOffset(R.dimen.p65)));
                }
            }
        }

        return convertView;
    }

    /**
     * Holder for type 0 summary rows.
     */
    public class SystemActionViewHolder {
        public ImageView icon;
        public TextView subject;
        public TextView unread;
        public TextView date;
        public TextView content;

    }

    /**
     * Holder for type 1 icon rows; mainLayout's height is reset on every bind that has content.
     */
    public class SystemViewHolder {
        public ImageView icon;
        public View newBadge;
        public TextView content;
        public TextView date;
        public View mainLayout;
    }

}

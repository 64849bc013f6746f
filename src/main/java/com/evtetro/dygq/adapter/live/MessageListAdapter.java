/*
 * Stores every chat message in allMessages and also in exactly one partition: common and system
 * messages go to commonMessages, all others go to specialMessages. The RecyclerView reads only
 * currentMessages. setFilter just re-points that reference at one of the three lists, so switching
 * views copies nothing. Binding sets the name and text, forces white text, and adds a label
 * drawable for host, teacher and system messages. It uses a smaller left padding when a label is
 * present, then hands both views to TextViewUtils.setHangingIndent.
 */
package com.evtetro.dygq.adapter.live;

import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.evtetro.dygq.R;
import com.evtetro.dygq.app.activity.BaseActivity;
import com.evtetro.dygq.bean.gson.live.message.CustomMessageBean;
import com.evtetro.dygq.util.TextViewUtils;
import com.evtetro.dygq.mode.AccessMode;
import com.evtetro.dygq.player.video.DensityUtils;

import java.util.ArrayList;
import java.util.List;

/**
 * 直播间消息列表适配器
 */
public class MessageListAdapter extends RecyclerView.Adapter<MessageListAdapter.MessageViewHolder> {
    private List<CustomMessageBean> allMessages = new ArrayList<>();  //所有类型的消息
    private List<CustomMessageBean> commonMessages = new ArrayList<>();  //普通消息: 普通消息/系统消息
    private List<CustomMessageBean> specialMessages = new ArrayList<>();  //特殊消息: 除普通和系统消息外的消息
    /**
     * Always aliases one of the three lists above, so those lists are only ever cleared and filled
     * in place, never replaced.
     */
    private  List<CustomMessageBean> currentMessages; //目前显示的信息
    private LayoutInflater inflater;
    private BaseActivity activity;

    public MessageListAdapter(BaseActivity activity) {
        this.activity = activity;
        inflater = LayoutInflater.from(activity);
        currentMessages = allMessages; //默认显示所有消息
    }

    /**
     * Each message lands in allMessages plus one partition, and the whole list refreshes on every
     * add.
     */
    public void addMessage(CustomMessageBean message) {
        allMessages.add(message);
        if (message.getType()==CustomMessageBean.MessageType.common || message.getType()==CustomMessageBean.MessageType.system)
            commonMessages.add(message);
        else
            specialMessages.add(message);
        notifyDataSetChanged();
    }

    public void setFilter(AccessMode accessMode) {
        // onlyHosts maps to specialMessages, so it shows every type other than common and system.
        // Any other AccessMode value leaves the current list unchanged but still refreshes.
        switch (accessMode) {
            case all:
                currentMessages = allMessages;
                break;
            case onlyHosts:
                currentMessages = specialMessages;
                break;
            case onlyCommon:
                currentMessages = commonMessages;
                break;
        }
        notifyDataSetChanged();
    }

    /**
     * The lists are cleared in place, so currentMessages stays valid. Re-adding goes through
     * addMessage so the partitions are rebuilt, which causes one refresh per message plus a final
     * one.
     */
    public void replaceMessages(List<CustomMessageBean> messages) {
        allMessages.clear();
        commonMessages.clear();
        specialMessages.clear();
        for (CustomMessageBean item:messages) {
            addMessage(item);
        }
        notifyDataSetChanged();
    }

    @Override
    public MessageViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = inflater.inflate(R.layout.item_live_interact_message, parent, false);
        return new MessageViewHolder(view);
    }

    @Override
    public void onBindViewHolder(MessageViewHolder holder, int position) {
        // The position indexes whichever list the active filter selected.
        CustomMessageBean message = currentMessages.get(position);
        holder.nameView.setText(message.getNickName());
        holder.messageView.setText(message.getMsg());
        Drawable d = null;
        // Common messages and any type not listed here get no label, leaving d null.
        switch (message.getType()) {
            case hosts:
                d = activity.getResources().getDrawable(R.drawable.label_hosts_message);
                break;
            case teacher:
                d = activity.getResources().getDrawable(R.drawable.label_teacher_message);
                break;
            case system:
                d = activity.getResources().getDrawable(R.drawable.label_system_message);
                break;
        }

        // The text colour is reset on every bind, so a recycled holder never keeps an earlier
        // colour.
        holder.messageView.setTextColor(Color.WHITE);

        holder.nameView.setCompoundDrawablesWithIntrinsicBounds(d, null, null, null);
        // Rows without a label get a 10dp left padding; labelled rows get 6dp. The other sides
        // stay at 4dp vertical and 10dp right.
        if (d == null) {
            holder.lineView.setPadding(DensityUtils.dpToPx(activity, 10.0F),
                    DensityUtils.dpToPx(activity, 4.0F), DensityUtils.dpToPx(activity, 10.0F),
                    DensityUtils.dpToPx(activity, 4.0F));
        } else {
            holder.lineView.setPadding(DensityUtils.dpToPx(activity, 6.0F),
                    DensityUtils.dpToPx(activity, 4.0F), DensityUtils.dpToPx(activity, 10.0F),
                    DensityUtils.dpToPx(activity, 4.0F));
        }
        // Called last, once the name view has its text and label drawable and the message view has
        // its text.
        TextViewUtils.setHangingIndent(holder.nameView, holder.messageView, message.getMsg());
    }

    @Override
    public int getItemCount() {
        // The count follows the active filter, so it changes as soon as setFilter swaps the list.
        return currentMessages.size();
    }

    class MessageViewHolder extends RecyclerView.ViewHolder {
        TextView nameView;
        TextView messageView;
        View lineView;
        View rootView;

        public MessageViewHolder(View itemView) {
            super(itemView);
            nameView = (TextView) itemView.findViewById(R.id.username);
            messageView = (TextView) itemView.findViewById(R.id.message);
            lineView = itemView.findViewById(R.id.message_line);
            rootView = itemView;
        }
    }

}

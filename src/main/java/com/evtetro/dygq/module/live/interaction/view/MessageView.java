/*
 * Hosts a chat message list inside an inflated layout and keeps it scrolled to the newest entry.
 * init wires a bottom-stacked LinearLayoutManager and a MessageListAdapter onto the layout's
 * MessageRecycler. addMessage appends one message and scrolls to it, while setMessage replaces the
 * whole list without scrolling. setShowType hands the mode to the adapter as a filter and stores
 * it so that show() keeps the view gone in close mode. The two list-changing methods synchronize
 * on the view.
 */
package com.evtetro.dygq.module.live.interaction.view;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.evtetro.dygq.R;
import com.evtetro.dygq.adapter.live.MessageListAdapter;
import com.evtetro.dygq.app.activity.BaseActivity;
import com.evtetro.dygq.bean.gson.live.message.CustomMessageBean;
import com.evtetro.dygq.mode.AccessMode;

import java.util.List;

public class MessageView extends FrameLayout {
    private MessageListAdapter adapter;
    private MessageRecycler messageList;
    private LinearLayoutManager layoutManager;
    /**
     * Stays null until setShowType is called, and null never blocks show() from making the view
     * visible.
     */
    private AccessMode showType = null;

    public MessageView(@NonNull Context context) {
        super(context);
        init(context);
    }

    public MessageView(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        init(context);
    }

    public MessageView(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(context);
    }

    private void init(Context context) {
        // The layout is inflated without a parent, so size is set here: MATCH_PARENT in both
        // directions.
        addView(LayoutInflater.from(context).inflate(R.layout.view_live_interact_message, null), new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.MATCH_PARENT, RelativeLayout.LayoutParams.MATCH_PARENT));
        messageList = (MessageRecycler) findViewById(R.id.message_list);
        adapter = new MessageListAdapter(getActivity());
        layoutManager = new LinearLayoutManager(getContext());
        // Stacking from the end anchors a short list to the bottom edge, as a chat feed does.
        layoutManager.setStackFromEnd(true);
        messageList.setLayoutManager(layoutManager);
        messageList.setAdapter(adapter);
        // Targets the last index; Integer.MIN_VALUE is the layout manager's "no offset" value, so
        // the item is only brought into view with no extra shift.
        layoutManager.scrollToPositionWithOffset(adapter.getItemCount() - 1, Integer.MIN_VALUE);
    }

    /**
     * Walks down the chain of ContextWrapper base contexts until it meets an Activity and casts
     * that to BaseActivity. For a theme wrapper around an activity it returns after one step; if
     * the chain ends at a non-wrapper context, it returns null.
     */
    private BaseActivity getActivity() {
        Context c = getContext();
        while (c instanceof ContextWrapper) {
            if (c instanceof Activity) {
                return (BaseActivity) c;
            } else {
                c = ((ContextWrapper) c).getBaseContext();
            }
        }
        return null;
    }

    public synchronized void addMessage(CustomMessageBean message) {
        adapter.addMessage(message);
        // Scrolling after each append keeps the newest message visible; with 3 items this targets
        // index 2.
        layoutManager.scrollToPositionWithOffset(adapter.getItemCount() - 1, Integer.MIN_VALUE);
    }

    public void hide() {
        this.setVisibility(GONE);
    }

    public void show() {
        // Only close mode forces GONE; any other mode, or none, makes the view visible.
        if (showType != null && showType == AccessMode.close) {
            this.setVisibility(GONE);
        } else {
            this.setVisibility(VISIBLE);
        }

    }

    public void toggleVisibility() {
        // INVISIBLE counts as not visible here, so it leads to show() and its close-mode check.
        if (this.getVisibility() == VISIBLE) {
            hide();
        } else {
            show();
        }
    }

    public synchronized void setMessage(List<CustomMessageBean> messageList) {
        // Unlike addMessage, this does not scroll to the last item.
        adapter.replaceMessages(messageList);
    }

    public void setShowType(AccessMode showType) {
        // The adapter gets the filter before the field is updated, so list filtering and show()
        // follow the same mode.
        adapter.setFilter(showType);
        this.showType = showType;
    }

    public void setTouchListener(MessageRecycler.MessageTouchListener touchListener) {
        messageList.setMessageListTouchListener(touchListener);
    }
}

/*
 * Shows two switches, one that closes ordinary chat and one that closes host chat, and reports
 * their combined state to a LiveInteractListener as a single AccessMode. Each tap flips one flag,
 * redraws that switch and calls notifyScope, which maps the pair of flags to a mode. Tapping the
 * close control or the right-hand area hides the view and tells the listener that it closed.
 * onTouchEvent returns true, so touches that reach this view itself are consumed rather than
 * passed to views beneath.
 */
package com.evtetro.dygq.module.live.interaction.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.evtetro.dygq.R;
import com.evtetro.dygq.mode.AccessMode;
import com.evtetro.dygq.module.live.interaction.LiveInteractListener;
import com.evtetro.dygq.ui.live.land.LiveSwitchView;

/**
 * 聊天设置控件
 */
public class ChatSetView extends FrameLayout {

    private View rightView;
    /**
     * Both flags start false, so both switches open in the not-closed state, which corresponds to
     * AccessMode.all.
     */
    private boolean hostChatClosed = false;
    private boolean commonChatClosed = false;
    private LiveSwitchView commonSwitch, hostSwitch;
    private LiveInteractListener listener;

    public ChatSetView(@NonNull Context context) {
        super(context);
        initView(context);
    }

    public ChatSetView(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        initView(context);
    }

    public ChatSetView(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initView(context);
    }

    /**
     * 初始化View
     *
     * @param context
     */
    private void initView(final Context context) {
        LayoutInflater inflater = LayoutInflater.from(context);
        View view = inflater.inflate(R.layout.view_live_inreact_char_set, null);
        addView(view, new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.MATCH_PARENT, RelativeLayout.LayoutParams.MATCH_PARENT));

        rightView = view.findViewById(R.id.right_view);
        commonSwitch = view.findViewById(R.id.close_common_chat);
        hostSwitch = view.findViewById(R.id.close_host_chat);
        commonSwitch.changeState(commonChatClosed);
        hostSwitch.changeState(hostChatClosed);

        view.findViewById(R.id.close_chart_set).setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                ChatSetView.this.hide();
            }
        });

        commonSwitch.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                // The flag is flipped before the switch is redrawn, so the switch always shows the
                // state that is reported next.
                commonChatClosed = !commonChatClosed;
                commonSwitch.changeState(commonChatClosed);
                notifyScope();
            }
        });
        hostSwitch.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                hostChatClosed = !hostChatClosed;
                hostSwitch.changeState(hostChatClosed);
                notifyScope();
            }
        });
        rightView.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                hide();
            }
        });
    }

    private void notifyScope() {
        AccessMode mode = AccessMode.all;
        // Both closed gives close; only host closed gives onlyCommon; only common closed gives
        // onlyHosts; neither closed keeps all.
        if (commonChatClosed && hostChatClosed) {
            mode = AccessMode.close;
        } else if (hostChatClosed && !commonChatClosed) {
            mode = AccessMode.onlyCommon;
        } else if (!hostChatClosed && commonChatClosed) {
            mode = AccessMode.onlyHosts;
        }
        // With no listener the new mode is computed but not delivered anywhere.
        if (listener != null) {
            listener.onInteractAction(mode);
        }
    }

    private void hide() {
        setVisibility(GONE);
        // The listener hears about the close after the view is already gone; with no listener,
        // only the visibility changes.
        if (listener != null) {
            listener.onClose();
        }

    }

    public void setChatSetListener(LiveInteractListener listener) {
        this.listener = listener;
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        return true;
    }
}

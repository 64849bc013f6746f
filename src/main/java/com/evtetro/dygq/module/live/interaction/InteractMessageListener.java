/*
 * Callback contract reporting either the sent message bean or the send error code and text.
 */
package com.evtetro.dygq.module.live.interaction;

import com.evtetro.dygq.bean.gson.live.message.CustomMessageBean;

/**
 * 消息发送监听
 */
public interface InteractMessageListener {
    void onMessageSent(CustomMessageBean messageBean);

    void onMessageFailed(int errCode, String errMsg);
}

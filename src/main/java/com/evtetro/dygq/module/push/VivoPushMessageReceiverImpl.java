package com.evtetro.dygq.module.push;

import com.vivo.push.sdk.OpenClientPushMessageReceiver;

/**
 * vivo
 */
public class VivoPushMessageReceiverImpl extends OpenClientPushMessageReceiver {
}

package com.evtetro.dygq.module.push;

import com.heytap.msp.push.service.DataMessageCallbackService;

/**
 * oppo消息
 */
public class OppoMessageService extends DataMessageCallbackService {
}

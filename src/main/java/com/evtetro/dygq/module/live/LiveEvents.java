/*
 * Holds the action string that signals a live session has closed.
 */
package com.evtetro.dygq.module.live;

public class LiveEvents {

    /**
     * 直播关闭
     */
    public static final String LIVE_FINISH_ACTION = "LIVE_FINISH";

}

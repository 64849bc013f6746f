/*
 * Receives join and leave notifications, each carrying the MessageUser concerned.
 */
package com.evtetro.dygq.module.live.interaction;

import com.evtetro.dygq.bean.gson.live.interact.MessageUser;

public interface InteractUserListener {
	void onUserJoin(MessageUser user);
	void onUserLeave(MessageUser user);
}

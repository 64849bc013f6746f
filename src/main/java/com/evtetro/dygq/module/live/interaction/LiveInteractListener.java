/*
 * Callback for closing the interaction and for receiving an AccessMode action.
 */
package com.evtetro.dygq.module.live.interaction;

import com.evtetro.dygq.mode.AccessMode;

public interface LiveInteractListener {
    void onClose();
    void onInteractAction(AccessMode action);
}

/*
 * One no-argument callback that is invoked through onActionPress.
 */
package com.evtetro.dygq.helper.callback;

public interface ActionPressListener {
    void onActionPress();
}

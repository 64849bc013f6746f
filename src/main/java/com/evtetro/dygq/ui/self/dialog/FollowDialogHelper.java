/*
 * Offers a static follow handler that takes a DoDynamicDialog callback and a list position.
 */
package com.evtetro.dygq.ui.self.dialog;

public final class FollowDialogHelper {

    public static void handleFollow(DoDynamicDialog.Callback callback, int pos) {
    }
}

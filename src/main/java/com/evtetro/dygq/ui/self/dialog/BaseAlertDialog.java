/*
 * An AlertDialog subclass that only passes the context and theme through, serving as a shared
 * parent type.
 */
package com.evtetro.dygq.ui.self.dialog;

import android.app.AlertDialog;
import android.content.Context;

public class BaseAlertDialog extends AlertDialog {

    public BaseAlertDialog(Context context, int themeResId) {
        super(context, themeResId);
    }
}

/*
 * A Dialog subclass that adds nothing of its own; both constructors pass straight to Dialog, the
 * second with a theme resource.
 */
package com.evtetro.dygq.ui.self.dialog;

import android.app.Dialog;
import android.content.Context;

public class BaseDialog extends Dialog {

    public BaseDialog(Context context) {
        super(context);
    }

    public BaseDialog(Context context, int themeResId) {
        super(context, themeResId);
    }
}

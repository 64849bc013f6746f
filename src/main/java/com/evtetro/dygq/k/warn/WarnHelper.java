package com.evtetro.dygq.k.warn;

import android.app.Activity;

import com.evtetro.dygq.ui.self.dialog.warn.WarnDialog;

// ====================== 警告弹窗 ======================
public class WarnHelper {
    /**
     * 显示警告弹窗
     *
     * @param activity activity
     * @param id       图标资源
     * @param text     提示内容描述
     */
    public static void showWarning(Activity activity, int id, String text) {
        // A new dialog is built on each call, so repeated calls show separate dialogs.
        WarnDialog warnDialog = new WarnDialog(activity, id, text);
        warnDialog.show();
    }
}

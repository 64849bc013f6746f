/*
 * Static helpers for handling a denied permission. They can show a short toast, show a dialog
 * whose positive button opens this app's page in system settings, or launch
 * PermissionAssistActivity. Three core methods and openSettings do the work. Every other public
 * method is a one-line alias that forwards to one of them, so changing a core method changes all
 * of its aliases.
 */
package com.evtetro.dygq.helper.permission;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;
import android.provider.Settings;

import com.evtetro.dygq.activity.PermissionAssistActivity;
import com.evtetro.dygq.util.CommonUtil;

public class PermissionHelper {

    public static void openSettings(Context context) {
        // A package-scheme URI built from this app's package name makes the system settings open
        // this app's own details page.
        Intent intent = new Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS, Uri.fromParts("package", context.getPackageName(), null));
        // Starting an activity from a context that is not an Activity, such as the application
        // context, needs FLAG_ACTIVITY_NEW_TASK, otherwise the platform throws.
        if (!(context instanceof Activity)) {
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        context.startActivity(intent);
    }

    public static void showDeniedTip(Context context) {
        CommonUtil.showShortToast(context, "权限被拒绝，相关功能暂时无法使用");
    }

    /**
     * The dialog is built on context, so the context must be able to show windows, which normally
     * means an Activity. An application context fails when show runs.
     */
    public static void showSettingDialog(final Context context, String permission) {
        new AlertDialog.Builder(context)
                .setTitle("权限申请")
                .setMessage((permission == null ? "所需" : permission) + "权限已被禁止，请到系统设置中开启")
                .setPositiveButton("去设置", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        openSettings(context);
                    }
                })
                .setNegativeButton("取消", null)
                .show();
    }

    public static void showAssist(Context context, String permission) {
        PermissionAssistActivity.launch(context);
    }

    /**
     * Each alias below calls the core method named in its body and adds no logic of its own.
     */
    public static void openPermissionSettings(Context context) { openSettings(context); }

    public static void showDeniedHint(Context context) { showDeniedTip(context); }
    public static void showPermissionDenied(Context context) { showDeniedTip(context); }
    public static void showPermissionDeniedTip(Context context) { showDeniedTip(context); }
    public static void handleDenied(Context context) { showDeniedTip(context); }
    public static void handlePermissionsDenied(Context context) { showDeniedTip(context); }
    public static void onPermissionsDenied(Context context) { showDeniedTip(context); }
    public static void showRationale(Context context) { showDeniedTip(context); }

    /**
     * Every method in this group shows the settings dialog, including requestPermission and
     * requestPermissionsWithTip.
     */
    public static void showSettingsDialog(Context context, String permission) { showSettingDialog(context, permission); }
    public static void showGoSettingDialog(Context context, String permission) { showSettingDialog(context, permission); }
    public static void showGoSettingsDialog(Context context, String permission) { showSettingDialog(context, permission); }
    public static void showPermanentlyDeniedDialog(Context context, String permission) { showSettingDialog(context, permission); }
    public static void showPermanentlyDeniedTip(Context context, String permission) { showSettingDialog(context, permission); }
    public static void showPermissionSettingDialog(Context context, String permission) { showSettingDialog(context, permission); }
    public static void showPermissionSettings(Context context, String permission) { showSettingDialog(context, permission); }
    public static void showPermissionTip(Context context, String permission) { showSettingDialog(context, permission); }
    public static void showSettingTip(Context context, String permission) { showSettingDialog(context, permission); }
    public static void handlePermanentlyDenied(Context context, String permission) { showSettingDialog(context, permission); }
    public static void requestPermission(Context context, String permission) { showSettingDialog(context, permission); }
    public static void requestPermissionsWithTip(Context context, String permission) { showSettingDialog(context, permission); }

    public static void showPermissionAssist(Context context, String permission) { showAssist(context, permission); }
    public static void showPermissionGuide(Context context, String permission) { showAssist(context, permission); }
}

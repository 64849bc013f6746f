/*
 * Handles Xiaomi push callbacks. A tapped notification's JSON content is parsed into a string map,
 * and its fields are passed as extras to PushMessageReceiverActivity under the same keys that
 * PushUtils.parsePushPayload reads back. A successful register command records the registration id
 * and the "xiaomi" platform on the application, saves the id and uploads it to the server.
 */
package com.evtetro.dygq.module.push;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;

import com.evtetro.dygq.activity.PushMessageReceiverActivity;
import com.evtetro.dygq.activity.WebViewActivity;
import com.evtetro.dygq.app.MyApp;
import com.evtetro.dygq.app.manager.ActivityStack;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.xiaomi.mipush.sdk.MiPushCommandMessage;
import com.xiaomi.mipush.sdk.MiPushMessage;
import com.xiaomi.mipush.sdk.PushMessageReceiver;

import java.util.HashMap;
import java.util.List;

/**
 * 小米消息处理
 */
public class MiMessageReceiver extends PushMessageReceiver {

    /**
     * Copies the seven known keys from the parsed map into the intent; a key missing from the map
     * becomes a null extra, and keys outside these seven are dropped.
     */
    private void putPushExtras(Intent intent, HashMap<String, String> extras) {
        if (intent != null) {
            intent.putExtra("id", extras.get("id"));
            intent.putExtra("modelid", extras.get("modelid"));
            intent.putExtra("typeid", extras.get("typeid"));
            intent.putExtra("push_id", extras.get("push_id"));
            intent.putExtra("url", extras.get("url"));
            intent.putExtra("title", extras.get("title"));
            intent.putExtra("content", extras.get("content"));
        }
    }

    @Override
    public void onNotificationMessageClicked(Context context, MiPushMessage miPushMessage) {
        super.onNotificationMessageClicked(context, miPushMessage);
        String content = miPushMessage.getContent();
        if (content != null) {
            Gson gson = new Gson();
            HashMap<String, String> hashMap = gson.fromJson(content,
                    new TypeToken<HashMap<String, String>>() {}.getType());
            // Starts from the current top activity when it is alive and is not a WebViewActivity,
            // so the new screen joins that activity's task; otherwise the receiver's context is
            // used.
            Activity activity = ActivityStack.getTopActivity();
            if (activity != null
                    && !(activity instanceof WebViewActivity)
                    && !activity.isFinishing() && !activity.isDestroyed()) {
                Intent intent = new Intent(activity, PushMessageReceiverActivity.class);
                putPushExtras(intent, hashMap);
                activity.startActivity(intent);
            } else {
                Intent intent = new Intent(context, PushMessageReceiverActivity.class);
                // Starting an activity from a context that is not an activity requires
                // FLAG_ACTIVITY_NEW_TASK.
                intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                putPushExtras(intent, hashMap);
                context.startActivity(intent);
            }
        }
    }

    @Override
    public void onReceiveRegisterResult(Context context, MiPushCommandMessage miPushCommandMessage) {

        String command = miPushCommandMessage.getCommand();
        String result = null;
        String regid = null;
        List<String> arguments = miPushCommandMessage.getCommandArguments();
        // The registration id, when present, is the first command argument; with no arguments it
        // stays null.
        if (arguments != null && arguments.size() > 0) {
            regid = arguments.get(0);
        }

        if ("register".equals(command)) {
            // A result code of zero means the register command succeeded.
            if (miPushCommandMessage.getResultCode() == 0L) {
                MyApp myApp = (MyApp) context.getApplicationContext();
                myApp.pushRegId = regid;
                myApp.pushPlatform = "xiaomi";
                PushUtils.saveRegId(myApp, regid);
                PushUtils.uploadRegistration(myApp, regid, "xiaomi");
            } else {
                result = miPushCommandMessage.getResultCode() + miPushCommandMessage.getReason();
            }
        } else {
            result = miPushCommandMessage.getResultCode() + miPushCommandMessage.getReason();
        }
    }
}

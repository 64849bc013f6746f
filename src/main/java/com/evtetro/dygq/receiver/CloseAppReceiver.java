/*
 * Listens for broadcasts and, when the intent's action is the string CLOSE_APP, calls
 * MyApp.releaseAll; any other action is ignored.
 */
package com.evtetro.dygq.receiver;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import com.evtetro.dygq.app.MyApp;

public class CloseAppReceiver extends BroadcastReceiver {
    @Override
    public void onReceive(Context context, Intent intent) {
        String action = intent.getAction();
        if(action.equals("CLOSE_APP")){
            MyApp.releaseAll();
        }
    }
}

/*
 * Finishes right after creation, so any callback that opens it returns straight to the previous
 * screen.
 */
package com.evtetro.dygq.wxapi;

import android.app.Activity;
import android.os.Bundle;

// 微信登录回调页：微信 SDK 不可用（授权视为取消），打开即关闭
public class WXEntryActivity extends Activity {
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        finish();
    }
}

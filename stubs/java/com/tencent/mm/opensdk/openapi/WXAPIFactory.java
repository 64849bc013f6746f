// Stand-in for the WeChat OpenSDK (needs the WeChat app, not rebuilt): WeChat is not installed, so nothing is sent and nothing is paid; a test may set testWXInstalled, then requests are recorded in sentReqs (still no answer comes back).
package com.tencent.mm.opensdk.openapi;

import android.content.Context;

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

public class WXAPIFactory {
    public static boolean testWXInstalled = false;
    public static final List<Object> sentReqs = new CopyOnWriteArrayList<>();

    /**
     * The context and app id are ignored, and registerApp also ignores its id.
     */
    public static IWXAPI createWXAPI(Context context, String appId) {
        return new IWXAPI() {
            @Override
            public boolean registerApp(String id) {
                return testWXInstalled;
            }

            @Override
            public boolean isWXAppInstalled() {
                return testWXInstalled;
            }

            @Override
            public int getWXAppSupportAPI() {
                return testWXInstalled ? 0x27000D00 : 0;
            }

            @Override
            public boolean sendReq(Object req) {
                if (!testWXInstalled) return false;
                sentReqs.add(req);
                return true;
            }
        };
    }
}

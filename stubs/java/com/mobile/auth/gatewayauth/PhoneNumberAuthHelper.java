// Stand-in for Aliyun one-tap phone sign-in (needs a SIM and the carrier service, not rebuilt): every check and token request fails with "no SIM" (600007), so the app falls back to SMS login.
package com.mobile.auth.gatewayauth;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

public class PhoneNumberAuthHelper {
    private final TokenResultListener listener;
    private AuthUIConfig uiConfig;

    private PhoneNumberAuthHelper(TokenResultListener listener) {
        this.listener = listener;
    }

    public static PhoneNumberAuthHelper getInstance(Context context, TokenResultListener listener) {
        return new PhoneNumberAuthHelper(listener);
    }

    public void setAuthSDKInfo(String secret) {
    }

    public void setAuthUIConfig(AuthUIConfig config) {
        uiConfig = config;
    }

    public void checkEnvAvailable(int type) {
        fail();
    }

    public void getLoginToken(Context context, int timeoutMs) {
        fail();
    }

    public void getVerifyToken(int timeoutMs) {
        fail();
    }

    public void quitLoginPage() {
    }

    /**
     * Every check and token request fails here; the real helper can succeed on a device with a
     * usable SIM.
     */
    private void fail() {
        new Handler(Looper.getMainLooper()).post(() ->
                listener.onTokenFailed("{\"code\":\"600007\",\"msg\":\"未检测到sim卡\"}"));
    }
}

// Stand-in for Aliyun one-tap phone sign-in (needs a SIM and the carrier service, not rebuilt): token outcome listener.
package com.mobile.auth.gatewayauth;

public interface TokenResultListener {
    void onTokenSuccess(String result);

    void onTokenFailed(String result);
}

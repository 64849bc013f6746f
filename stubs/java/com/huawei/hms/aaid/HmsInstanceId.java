// Stand-in for Huawei push (HMS Core, not on this host): token requests fail: no token.
package com.huawei.hms.aaid;

import android.content.Context;

import com.huawei.hms.common.ApiException;

public class HmsInstanceId {
    public static HmsInstanceId getInstance(Context context) {
        return new HmsInstanceId();
    }

    public String getToken(String appId, String scope) throws ApiException {
        // Always throws here; HMS returns a push token.
        throw new ApiException("HMS Core not available");
    }
}

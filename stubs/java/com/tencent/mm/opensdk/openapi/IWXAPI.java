// Stand-in for the WeChat OpenSDK (needs the WeChat app, not rebuilt): the API handle.
package com.tencent.mm.opensdk.openapi;

public interface IWXAPI {
    boolean registerApp(String appId);

    boolean isWXAppInstalled();

    int getWXAppSupportAPI();

    boolean sendReq(Object req);
}

/*
 * Receives push tokens from the HMS service and, only on EMUI devices, records the token and
 * platform on the application object, saves it and reports it to the server.
 */
package com.evtetro.dygq.module.push;

import com.evtetro.dygq.app.MyApp;
import com.huawei.hms.push.HmsMessageService;

/**
 * 华为消息处理服务
 */
public class HuaWeiMessageService extends HmsMessageService {

    @Override
    public void onNewToken(String token) {
        super.onNewToken(token);
        MyApp myApp = (MyApp) getApplication();
        if (PushUtils.isEmui()) {
            myApp.pushRegId = token;
            myApp.pushPlatform = "huawei";
            PushUtils.saveRegId(myApp, token);
            PushUtils.uploadRegistration(myApp, token, "huawei");
        }
    }
}

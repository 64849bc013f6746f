// Stand-in for Tencent IM SDK (needs the IM host service): SDK settings.
package com.tencent.imsdk;

public class TIMSdkConfig {
    /**
     * The app id here and the arguments of the setters below are ignored.
     */
    public TIMSdkConfig(int appId) {
    }

    public TIMSdkConfig enableLogPrint(boolean enable) {
        return this;
    }

    public TIMSdkConfig setLogLevel(int level) {
        return this;
    }

    public TIMSdkConfig setLogPath(String path) {
        return this;
    }
}

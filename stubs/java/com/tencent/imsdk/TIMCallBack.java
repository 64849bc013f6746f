// Stand-in for Tencent IM SDK (needs the IM host service): result callback.
package com.tencent.imsdk;

public interface TIMCallBack {
    void onError(int code, String desc);

    void onSuccess();
}

// Stand-in for the QQ Connect SDK (sign-in needs the QQ app and service, not rebuilt): outcome listener.
package com.tencent.tauth;

public interface IUiListener {
    void onComplete(Object response);

    void onError(UiError e);

    void onCancel();

    void onWarning(int code);
}

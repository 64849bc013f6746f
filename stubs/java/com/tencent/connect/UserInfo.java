// Stand-in for the QQ Connect SDK (sign-in needs the QQ app and service, not rebuilt): user info needs the QQ service: reports an error.
package com.tencent.connect;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import com.tencent.connect.auth.QQToken;
import com.tencent.tauth.IUiListener;
import com.tencent.tauth.UiError;

public class UserInfo {
    private final QQToken token;

    public UserInfo(Context context, QQToken token) {
        this.token = token;
    }

    public void getUserInfo(final IUiListener listener) {
        final boolean valid = token != null && token.isSessionValid();
        new Handler(Looper.getMainLooper()).post(() -> listener.onError(new UiError(valid ? -2 : -1,
                valid ? "QQ service unavailable" : "session invalid", null)));
    }
}

// Stand-in for the QQ Connect SDK (sign-in needs the QQ app and service, not rebuilt): the session token (access token, open id, expiry).
package com.tencent.connect.auth;

public class QQToken {
    String accessToken;
    String openId;
    long expiresAt;

    public void setAccessToken(String token, String expiresInSeconds) {
        accessToken = token;
        try {
            expiresAt = System.currentTimeMillis() + Long.parseLong(expiresInSeconds) * 1000;
        } catch (NumberFormatException e) {
            expiresAt = 0;
        }
    }

    public void setOpenId(String openId) {
        this.openId = openId;
    }

    public boolean isSessionValid() {
        return accessToken != null && openId != null && System.currentTimeMillis() < expiresAt;
    }
}

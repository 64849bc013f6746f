// Stand-in for Tencent IM SDK (needs the IM host service): in-process hub: login with the given sig, messages reach this process's listeners on the main thread.
package com.tencent.imsdk;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import java.util.Collections;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

public class TIMManager {
    private static final TIMManager INSTANCE = new TIMManager();
    static final Handler MAIN = new Handler(Looper.getMainLooper());
    private final List<TIMMessageListener> listeners = new CopyOnWriteArrayList<>();
    private TIMUserConfig userConfig = new TIMUserConfig();
    private String loginUser;

    public static TIMManager getInstance() {
        return INSTANCE;
    }

    /**
     * This always returns true and ignores the context and config, unlike the SDK, which sets
     * itself up from them.
     */
    public boolean init(Context context, TIMSdkConfig config) {
        return true;
    }

    public void setUserConfig(TIMUserConfig config) {
        userConfig = config;
    }

    TIMUserConfig getUserConfig() {
        return userConfig;
    }

    public void addMessageListener(TIMMessageListener l) {
        if (!listeners.contains(l)) listeners.add(l);
    }

    public void removeMessageListener(TIMMessageListener l) {
        listeners.remove(l);
    }

    public String getLoginUser() {
        return loginUser;
    }

    /**
     * Any non-empty userSig is accepted without verification, unlike the SDK, which checks it with
     * the server.
     */
    public void login(final String identifier, String userSig, final TIMCallBack cb) {
        if (identifier == null || identifier.isEmpty() || userSig == null || userSig.isEmpty()) {
            MAIN.post(() -> cb.onError(6017, "identifier or userSig empty"));
            return;
        }
        loginUser = identifier;
        MAIN.post(() -> {
            if (userConfig.connectionListener != null) userConfig.connectionListener.onConnected();
            cb.onSuccess();
        });
    }

    public void logout(final TIMCallBack cb) {
        boolean was = loginUser != null;
        loginUser = null;
        TIMGroupManager.getInstance().clear();
        MAIN.post(() -> {
            if (was) cb.onSuccess();
            else cb.onError(6014, "not logged in");
        });
    }

    public TIMConversation getConversation(TIMConversationType type, String peer) {
        return new TIMConversation(type, peer);
    }

    void send(TIMConversation conv, final TIMMessage msg, final TIMValueCallBack<TIMMessage> cb) {
        if (loginUser == null) {
            MAIN.post(() -> cb.onError(6014, "not logged in"));
            return;
        }
        if (conv.getType() == TIMConversationType.Group && !TIMGroupManager.getInstance().isMember(conv.getPeer())) {
            MAIN.post(() -> cb.onError(10007, "not a member of group " + conv.getPeer()));
            return;
        }
        msg.sender = loginUser;
        msg.conversation = conv;
        MAIN.post(() -> {
            cb.onSuccess(msg);
            for (TIMMessageListener l : listeners) {
                if (l.onNewMessages(Collections.singletonList(msg))) break;
            }
        });
    }
}

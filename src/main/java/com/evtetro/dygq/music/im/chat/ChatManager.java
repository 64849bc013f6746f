/*
 * Wraps the IM SDK, the TRTC cloud and the whiteboard controller behind one process-wide singleton
 * that fans IM events out to a shared listener list. init(Context, int) must run first: it keeps
 * the application context, sets up the SDK and registers the status, group-tip and message
 * listeners. login stores the user id and signature that joinClassroom later passes to the board.
 * joinClassroom records the current group, after which group messages and tips for that group
 * reach the listeners. quitClassroom and logout clear that state, and release detaches the message
 * listener and drops all listeners.
 */
package com.evtetro.dygq.music.im.chat;

import android.content.Context;

import com.evtetro.dygq.component.live.manager.LiveJoinParams;
import com.tencent.imsdk.TIMCallBack;
import com.tencent.imsdk.TIMConversationType;
import com.tencent.imsdk.TIMCustomElem;
import com.tencent.imsdk.TIMElem;
import com.tencent.imsdk.TIMGroupEventListener;
import com.tencent.imsdk.TIMGroupManager;
import com.tencent.imsdk.TIMGroupSystemElem;
import com.tencent.imsdk.TIMGroupSystemElemType;
import com.tencent.imsdk.TIMGroupTipsElem;
import com.tencent.imsdk.TIMGroupTipsType;
import com.tencent.imsdk.TIMManager;
import com.tencent.imsdk.TIMMessage;
import com.tencent.imsdk.TIMMessageListener;
import com.tencent.imsdk.TIMSdkConfig;
import com.tencent.imsdk.TIMTextElem;
import com.tencent.imsdk.TIMUserConfig;
import com.tencent.imsdk.TIMUserStatusListener;
import com.tencent.imsdk.TIMValueCallBack;
import com.tencent.teduboard.TEduBoardController;
import com.tencent.trtc.TRTCCloud;
import com.tencent.trtc.TRTCStatistics;

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

public class ChatManager implements TIMMessageListener {
    private static ChatManager instance;
    /**
     * The list is copy-on-write so listeners can add or remove themselves while a dispatch loop
     * iterates over it; every listener variant shares this one list.
     */
    private final List<Listener> listeners = new CopyOnWriteArrayList<>();
    private Context context;
    private int sdkAppId;
    private String userId, userSig, groupId;
    private TRTCCloud trtcCloud;
    private TEduBoardController boardController;
    private TEduBoardController.TEduBoardCallback boardCallback;
    private Object eventHandler;

    public interface LiveRoomCallback {
        void onSuccess(Object data);

        void onError(String module, int errCode, String errMsg);
    }

    /**
     * Every method has an empty default, so implementers override only the events they need.
     */
    public interface Listener {
        default void onC2CMessage(String fromId, String text) {}
        default void onCustomMessage(String fromId, byte[] data) {}
        default void onGroupMessage(String fromId, String text) {}
        default void onGroupCustomMessage(String fromId, byte[] data) {}
        default void onImMessage(TIMMessage msg) {}
        default void onForceOffline() {}
        default void onSignExpired() {}
        default void onUsersJoin(List<String> users) {}
        default void onUsersQuit(List<String> users) {}
        default void onRoomDestroyed() {}
        default void onUserVideoAvailable(String userId, boolean available) {}
        default void onUserSubStreamAvailable(String userId, boolean available) {}
        default void onUserAudioAvailable(String userId, boolean available) {}
        default void onTrtcError(int errCode, String errMsg) {}
        default void onStatistics(TRTCStatistics statistics) {}
    }

    /**
     * These sub-interfaces add nothing and are stored in the same list as plain Listener.
     */
    public interface ChatMessageListener extends Listener {
    }

    public interface LiveStatusListener extends Listener {
    }

    public interface InteractTrtcListener extends Listener {
    }

    /**
     * The instance is created lazily under the class lock, so concurrent first calls still get one
     * instance.
     */
    public static synchronized ChatManager getInstance() {
        if (instance == null) {
            instance = new ChatManager();
        }
        return instance;
    }

    public void init(Context context, int sdkAppId) {
        this.context = context.getApplicationContext();
        this.sdkAppId = sdkAppId;
        TIMManager.getInstance().init(this.context, new TIMSdkConfig(sdkAppId));
        TIMManager.getInstance().setUserConfig(new TIMUserConfig()
                .setUserStatusListener(new TIMUserStatusListener() {
                    @Override
                    public void onForceOffline() {
                        for (Listener l : listeners) l.onForceOffline();
                    }

                    @Override
                    public void onUserSigExpired() {
                        for (Listener l : listeners) l.onSignExpired();
                    }
                })
                .setGroupEventListener(new TIMGroupEventListener() {
                    @Override
                    public void onGroupTipsEvent(TIMGroupTipsElem elem) {
                        dispatchTips(elem);
                    }
                }));
        TIMManager.getInstance().addMessageListener(this);
    }

    /**
     * Creates the TRTC and board objects at most once and keeps existing ones on repeated calls;
     * it uses the context set by init(Context, int).
     */
    public void prepare() {
        if (trtcCloud == null) {
            trtcCloud = TRTCCloud.sharedInstance(context);
        }
        if (boardController == null) {
            boardController = new TEduBoardController(context);
        }
    }

    /**
     * The no-argument init and registerCallbacks only run prepare(); they do not set up the IM
     * SDK.
     */
    public void init() { prepare(); }
    public void registerCallbacks() { prepare(); }

    public TRTCCloud getTrtcCloud() {
        return trtcCloud;
    }

    public TEduBoardController getBoardController() {
        return boardController;
    }

    public void addMessageListener(Listener l) {
        // Adding the same listener twice is ignored, so each listener gets each event once; the
        // status, TRTC and event variants all end up here.
        if (!listeners.contains(l)) listeners.add(l);
    }

    public void addStatusListener(Listener l) { addMessageListener(l); }
    public void addTrtcListener(Listener l) { addMessageListener(l); }
    public void addEventListener(Listener l) { addMessageListener(l); }

    public void removeMessageListener(Listener l) {
        listeners.remove(l);
    }

    public void removeStatusListener(Listener l) { removeMessageListener(l); }
    public void removeEventListener(Listener l) { removeMessageListener(l); }

    public void setEventHandler(Object handler) {
        eventHandler = handler;
    }

    /**
     * userId and userSig are stored only on success. They later filter out self-sent messages and
     * authenticate the board in joinClassroom.
     */
    public void login(final String userId, final String userSig, final LiveRoomCallback callback) {
        TIMManager.getInstance().login(userId, userSig, new TIMCallBack() {
            @Override
            public void onError(int code, String desc) {
                callback.onError("IM", code, desc);
            }

            @Override
            public void onSuccess() {
                ChatManager.this.userId = userId;
                ChatManager.this.userSig = userSig;
                callback.onSuccess(null);
            }
        });
    }

    public void logout(final LiveRoomCallback callback) {
        TIMManager.getInstance().logout(new TIMCallBack() {
            @Override
            public void onError(int code, String desc) {
                callback.onError("IM", code, desc);
            }

            @Override
            public void onSuccess() {
                userId = null;
                userSig = null;
                groupId = null;
                callback.onSuccess(null);
            }
        });
    }

    public void joinClassroom(final LiveJoinParams params, final LiveRoomCallback callback) {
        // The IM group id is the class id as a decimal string, so class 1024 joins group "1024".
        final String group = String.valueOf(params.classId);
        TIMGroupManager.getInstance().applyJoinGroup(group, "", new TIMCallBack() {
            @Override
            public void onError(int code, String desc) {
                callback.onError("IM", code, desc);
            }

            @Override
            public void onSuccess() {
                // From here on, group messages and tips are dispatched only for this group.
                groupId = group;
                // prepare() ensures trtcCloud and boardController exist before they are used
                // below.
                prepare();
                trtcCloud.switchRole(params.roleType);
                if (params.boardCallback != null) {
                    boardCallback = params.boardCallback;
                    boardController.addCallback(boardCallback);
                }
                // The board is authenticated with the ids saved by login and falls back to default
                // init params when the caller gives none.
                boardController.init(new TEduBoardController.TEduBoardAuthParam(sdkAppId, userId, userSig), params.classId,
                        params.boardInitParams != null ? params.boardInitParams : new TEduBoardController.TEduBoardInitParam());
                callback.onSuccess(null);
            }
        });
    }

    public void quitClassroom(boolean clearBoard, final LiveRoomCallback callback) {
        // Local teardown happens before the IM quit request, so TRTC and the board are left even
        // if the quit fails.
        if (trtcCloud != null) {
            trtcCloud.exitRoom();
        }
        if (boardController != null) {
            if (boardCallback != null) {
                boardController.removeCallback(boardCallback);
                boardCallback = null;
            }
            boardController.uninit();
        }
        String group = groupId;
        // groupId is cleared up front, so dispatch for the old group stops at once rather than
        // after the server answers.
        groupId = null;
        TIMGroupManager.getInstance().quitGroup(group, new TIMCallBack() {
            @Override
            public void onError(int code, String desc) {
                callback.onError("IM", code, desc);
            }

            @Override
            public void onSuccess() {
                callback.onSuccess(null);
            }
        });
    }

    public void sendGroupTextMessage(String text, LiveRoomCallback callback) {
        TIMTextElem elem = new TIMTextElem();
        elem.setText(text);
        // This sends to the current group; groupId is null when no classroom is joined.
        send(TIMConversationType.Group, groupId, elem, callback);
    }

    public void sendGroupCustomMessage(String group, byte[] data, LiveRoomCallback callback) {
        TIMCustomElem elem = new TIMCustomElem();
        elem.setData(data);
        // A null group falls back to the joined group.
        send(TIMConversationType.Group, group != null ? group : groupId, elem, callback);
    }

    public void sendGroupMessage(String group, byte[] data, LiveRoomCallback callback) {
        sendGroupCustomMessage(group, data, callback);
    }

    public void sendTextMessage(String toUserId, String text, LiveRoomCallback callback) {
        TIMTextElem elem = new TIMTextElem();
        elem.setText(text);
        send(TIMConversationType.C2C, toUserId, elem, callback);
    }

    /**
     * Sends accept a null callback. Login, logout and the classroom methods call their callback
     * without a null check.
     */
    private void send(TIMConversationType type, String peer, TIMElem elem, final LiveRoomCallback callback) {
        TIMMessage msg = new TIMMessage();
        msg.addElement(elem);
        TIMManager.getInstance().getConversation(type, peer).sendMessage(msg, new TIMValueCallBack<TIMMessage>() {
            @Override
            public void onError(int code, String desc) {
                if (callback != null) callback.onError("IM", code, desc);
            }

            @Override
            public void onSuccess(TIMMessage value) {
                if (callback != null) callback.onSuccess(value);
            }
        });
    }

    @Override
    public boolean onNewMessages(List<TIMMessage> msgs) {
        for (TIMMessage msg : msgs) {
            // Messages with no conversation or sender, and those sent by the logged-in user, are
            // skipped.
            if (msg.getConversation() == null || msg.getSender() == null || msg.getSender().equals(userId)) {
                continue;
            }
            TIMConversationType type = msg.getConversation().getType();
            String peer = msg.getConversation().getPeer();
            boolean c2c = type == TIMConversationType.C2C;
            // Group messages count only for the joined group, while C2C and system conversations
            // pass whatever their peer.
            boolean group = type == TIMConversationType.Group && peer.equals(groupId);
            boolean system = type == TIMConversationType.System;
            if (!c2c && !group && !system) {
                continue;
            }
            // Each accepted message first reaches onImMessage whole; then each of its elements is
            // dispatched to every listener.
            for (Listener l : listeners) l.onImMessage(msg);
            for (int i = 0; i < msg.getElementCount(); i++) {
                TIMElem elem = msg.getElement(i);
                for (Listener l : listeners) {
                    if (elem instanceof TIMTextElem) {
                        String text = ((TIMTextElem) elem).getText();
                        // Text and custom elements are routed by conversation kind: C2C goes to
                        // the C2C callbacks, while group and system both go to the group
                        // callbacks.
                        if (c2c) l.onC2CMessage(msg.getSender(), text);
                        else l.onGroupMessage(msg.getSender(), text);
                    } else if (elem instanceof TIMCustomElem) {
                        byte[] data = ((TIMCustomElem) elem).getData();
                        if (c2c) l.onCustomMessage(msg.getSender(), data);
                        else l.onGroupCustomMessage(msg.getSender(), data);
                    } else if (elem instanceof TIMGroupSystemElem
                            && ((TIMGroupSystemElem) elem).getSubtype() == TIMGroupSystemElemType.TIM_GROUP_SYSTEM_DELETE_GROUP_TYPE
                            && groupId != null && groupId.equals(((TIMGroupSystemElem) elem).getGroupId())) {
                        // A group-deletion system element fires onRoomDestroyed only when it names
                        // the joined group.
                        l.onRoomDestroyed();
                    }
                }
            }
        }
        return false;
    }

    private void dispatchTips(TIMGroupTipsElem elem) {
        // Tips are ignored outside a classroom and when the operator is the logged-in user. Only
        // Join and Quit tips are forwarded, each with the SDK's user list.
        if (groupId == null || elem.getOpUser() == null || elem.getOpUser().equals(userId)) {
            return;
        }
        for (Listener l : listeners) {
            if (elem.getTipsType() == TIMGroupTipsType.Join) l.onUsersJoin(elem.getUserList());
            else if (elem.getTipsType() == TIMGroupTipsType.Quit) l.onUsersQuit(elem.getUserList());
        }
    }

    /**
     * Detaches from the IM SDK, empties the listener list and uninitialises the board. Login
     * state, TRTC and the singleton itself stay in place.
     */
    public void release() {
        TIMManager.getInstance().removeMessageListener(this);
        listeners.clear();
        eventHandler = null;
        if (boardController != null) {
            boardController.uninit();
        }
    }
}

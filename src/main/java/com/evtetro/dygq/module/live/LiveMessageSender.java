/*
 * Sends chat messages for a live room, either text or custom payloads, to a whole group or to one
 * user. Each kind has two routes: an IM variant that builds a message itself and sends it through
 * a conversation from the Tencent IM manager, and a TIC variant that hands the content to the
 * application's IM helper. Every route reports the outcome through the same SendCallback,
 * returning the original content string on success and the SDK code and text on failure. All
 * methods are static and keep no state.
 */
package com.evtetro.dygq.module.live;

import com.evtetro.dygq.app.MyApp;
import com.evtetro.dygq.app.activity.BaseActivity;
import com.evtetro.dygq.music.im.chat.ChatManager;
import com.evtetro.dygq.util.LogUtils;
import com.tencent.imsdk.TIMConversation;
import com.tencent.imsdk.TIMConversationType;
import com.tencent.imsdk.TIMCustomElem;
import com.tencent.imsdk.TIMManager;
import com.tencent.imsdk.TIMMessage;
import com.tencent.imsdk.TIMTextElem;
import com.tencent.imsdk.TIMValueCallBack;

public class LiveMessageSender {

    public static final String ticEventTag = "EVENT_TIC";
    public static final String imEventTag = "EVENT_IM";

    public static void sendGroupTextByIM(String groupId,final String content,final SendCallback callback){
        LogUtils.log("sendGroupTextMsgByIM");
        // The group id selects the conversation; the message goes to every member of that group.
        TIMConversation conversation = TIMManager.getInstance().getConversation(TIMConversationType.Group,groupId);

        TIMMessage msg0 = new TIMMessage();
        TIMTextElem elem = new TIMTextElem();
        elem.setText(content);
        // If the element cannot be attached, the method returns after logging and the callback is
        // never called, so callers get neither success nor failure on this path.
        if (msg0.addElement(elem) != 0) {
            LogUtils.log("addElement failed");
            return;
        }
        conversation.sendMessage(msg0, new TIMValueCallBack<TIMMessage>() {
            @Override
            public void onError(int code, String desc) {
                // The callback must not be null; both outcomes call it without a check.
                callback.onFaile(code,desc);
            }

            @Override
            public void onSuccess(TIMMessage timMessage) {
                LogUtils.log("SendMsg ok");
                // Success hands back the string that was sent rather than the returned message
                // object, so callers can show it at once.
                callback.onSuccess(content);
            }
        });
    }

    public static void sendGroupTextByTIC(BaseActivity activity,final String msg,final SendCallback callback){
        // The cast requires the application class to be MyApp; any other Application would throw
        // ClassCastException here.
        MyApp myApplication = (MyApp)activity.getApplication();
        myApplication.getImHelper().sendGroupTextMessage(msg, new ChatManager.LiveRoomCallback() {
            @Override
            public void onError(String module, int errCode, String errMsg) {
                // The module name from the helper is dropped; only the code and message reach the
                // caller.
                callback.onFaile(errCode,errMsg);
            }

            @Override
            public void onSuccess(Object data) {
                LogUtils.log("sendGroupTextMsgByTIC");
                callback.onSuccess(msg);
            }
        });
    }


    public static void sendGroupCustomByIM(String groupId, final String content,final SendCallback callback) {
        TIMConversation conversation = TIMManager.getInstance().getConversation(TIMConversationType.Group, groupId);

        TIMMessage msg0 = new TIMMessage();
        TIMCustomElem elem = new TIMCustomElem();
        // getBytes() uses the platform default charset, which on Android is UTF-8, so receivers
        // must decode the payload as UTF-8.
        elem.setData(content.getBytes());
        if (msg0.addElement(elem) != 0) {
            LogUtils.log("addElement failed");
            return;
        }
        conversation.sendMessage(msg0,new TIMValueCallBack<TIMMessage>() {
            @Override
            public void onError(int code, String desc) {
                callback.onFaile(code,desc);
            }

            @Override
            public void onSuccess(TIMMessage timMessage) {
                LogUtils.log("SendMsg ok");
                callback.onSuccess(content);
            }
        });

    }
    public static void sendGroupCustomByTIC(BaseActivity activity,final String content,final SendCallback callback){
        MyApp myApplication = (MyApp)activity.getApplication();
        // Encoded the same way as the IM custom route so both routes carry identical bytes for the
        // same content.
        byte[] data = content.getBytes();
        myApplication.getImHelper().sendGroupCustomMessage(null,data,new ChatManager.LiveRoomCallback() {
            @Override
            public void onError(String module, int errCode, String errMsg) {
                callback.onFaile(errCode,errMsg);
            }

            @Override
            public void onSuccess(Object data) {
                LogUtils.log("sendMsgByTic\uff1asendGroupCustomMessage");
                callback.onSuccess(content);
            }
        });
    }



    public static void sendTextByIM(String userID,final String content,final SendCallback callback){
        LogUtils.log("sendTextMsgByIM");
        // C2C selects a one-to-one conversation keyed by the user id instead of a group.
        TIMConversation conversation = TIMManager.getInstance().getConversation(TIMConversationType.C2C, userID);

        TIMMessage msg0 = new TIMMessage();
        TIMTextElem elem = new TIMTextElem();
        elem.setText(content);
        if (msg0.addElement(elem) != 0) {
            LogUtils.log("addElement failed");
            return;
        }
        conversation.sendMessage(msg0,new TIMValueCallBack<TIMMessage>() {
            @Override
            public void onError(int code, String desc) {
                callback.onFaile(code,desc);
            }

            @Override
            public void onSuccess(TIMMessage timMessage) {
                LogUtils.log("SendMsg ok");
                callback.onSuccess(content);
            }
        });
    }

    public static void sendTextByTIC(BaseActivity activity,String userID,final String content,final SendCallback callback){
        MyApp myApplication = (MyApp)activity.getApplication();
        // Unlike the group variants, the target user id is passed to the helper explicitly.
        myApplication.getImHelper().sendTextMessage(userID, content, new ChatManager.LiveRoomCallback() {
            @Override
            public void onError(String module, int errCode, String errMsg) {
                callback.onFaile(errCode,errMsg);
            }

            @Override
            public void onSuccess(Object data) {
                LogUtils.log("sendTextMsgByTIC\uff1asendTextMessage");
                callback.onSuccess(content);
            }
        });
    }

    /**
     * Shared result interface for all six send methods; onSuccess receives the content exactly as
     * the caller passed it.
     */
    public interface SendCallback{
        void onSuccess(String content);
        void onFaile(int code,String msg);
    }
}

/*
 * Chat input bar for a live room. On the editor action, the typed text is wrapped with the
 * signed-in account's avatar and username, turned into JSON with Gson and sent as a group message
 * through the app's chat manager. On success, the message goes out as a local broadcast under the
 * SEND_LOCAL_MSG action and the field is cleared. A soft-keyboard listener lifts the input row by
 * the keyboard height while the keyboard is showing. setData must be called to set the room, the
 * admin button and the hint, and it can hide the whole bar depending on the live state.
 */
package com.evtetro.dygq.ui.live;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.util.AttributeSet;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;

import com.evtetro.dygq.R;
import com.evtetro.dygq.app.MyApp;
import com.evtetro.dygq.app.activity.BaseActivity;
import com.evtetro.dygq.bean.gson.live.message.CustomMessageBean;
import com.evtetro.dygq.bean.gson.mine.accountinfo.AccountInfoBean;
import com.evtetro.dygq.music.im.chat.ChatManager;
import com.evtetro.dygq.share.ShareHelper.ShareBean;
import com.evtetro.dygq.common.SoftKeyBoardListener;
import com.evtetro.dygq.util.CommonUtil;
import com.evtetro.dygq.util.LogUtils;
import com.evtetro.dygq.ui.self.dialog.LiveEventAdminActionDialog;
import com.google.gson.Gson;

public class LiveEditView extends LinearLayout {
    ImageView actionView;

    private String roomid ;
    /**
     * Guards against double sends: it is cleared when a send starts and set back in both
     * callbacks, or at once when no account is signed in, so only one message is in flight at a
     * time.
     */
    private boolean canSend = true;
    private String uuid;
    /**
     * Starts as user and is only ever raised to admin by setIdentity; nothing in this class sets
     * it back.
     */
    private int identity = IDENTITY_USER;
    private String admin_uid;

    public final static int IDENTITY_USER = 0;
    public final static int IDENTITY_ADMIN = 1;
    InputMethodManager imm;
    EditText inputView;
    private String hint;
    View inputLayout;

    public LiveEditView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        View view = LayoutInflater.from(context).inflate(R.layout.view_liveedit1,null);
        addView(view);
        initView(view);
    }

    private void initView(View view) {
        actionView = view.findViewById(R.id.actionview);

        inputView = view.findViewById(R.id.input);

        imm = (InputMethodManager) getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
        inputView.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(final TextView textView, int actionId, KeyEvent keyEvent) {
                // Every editor action from the keyboard goes through this handler, and it always
                // returns true, so the action is consumed.
                String msg = inputView.getText().toString();
                // Text that CommonUtil.isValidString rejects only shows a toast; nothing is sent
                // and the field is left as is.
                if (!CommonUtil.isValidString(msg)){
                    CommonUtil.showShortToast(getContext(),"请输入内容");
                    return true;
                }
                // A fast repeat tap, or a send still in flight, is dropped without any message to
                // the user.
                if (!CommonUtil.isFastClick() && CommonUtil.isValidString(msg)&&canSend) {
                    canSend = false;
                    if (imm.isActive()) {
                        imm.hideSoftInputFromWindow(textView.getApplicationWindowToken(), 0);
                    }
                    AccountInfoBean bean = MyApp.accountInfo;
                    if (bean != null) {
                        Gson gson = new Gson();
                        final CustomMessageBean msgBean = new CustomMessageBean(msg, bean.getAvatar(), bean.getUsername());
                        // The JSON text is sent as bytes in the platform default charset; the
                        // context must be a BaseActivity whose application is MyApp, or the casts
                        // fail.
                        String jsonString = gson.toJson(msgBean);
                        ((MyApp) ((BaseActivity)getContext()).getApplication()).getChatManager().sendGroupMessage(null, jsonString.getBytes(), new ChatManager.LiveRoomCallback() {
                            @Override
                            public void onError(String groupId, int errorCode, String errorMessage) {
                                canSend = true;
                                LogUtils.log("onGroupMsgSend##onError##" + errorCode + "##errMsg##" + errorMessage);
                                // Error code 10017 gets its own toast; every other code gets the
                                // generic send-failure toast.
                                if (errorCode == 10017){
                                    CommonUtil.showShortToast(getContext(),"您已被禁言");
                                }else {
                                    CommonUtil.showShortToast(getContext(),"消息发送失败");
                                }
                            }

                            @Override
                            public void onSuccess(Object data) {
                                canSend = true;
                                // The sent bean rides on the broadcast as an extra, so it must be
                                // a type putExtra accepts, such as Serializable or Parcelable.
                                Intent intent = new Intent("SEND_LOCAL_MSG");
                                intent.putExtra("msg",msgBean);
                                getContext().sendBroadcast(intent);
                                inputView.setText("");
                            }
                        });
                        }else {
                        // With no signed-in account nothing is sent, so the flag is released at
                        // once to allow a later try.
                        canSend = true;
                    }

                }
                return true;
            }
        });
        // The context must be an Activity for this cast to succeed.
        SoftKeyBoardListener.attach((Activity) getContext(),new SoftKeyBoardListener.OnSoftKeyBoardChangeListener() {
            @Override
            public void keyBoardHide(int height) {
                // On hide, the row returns to its p55 height with no bottom margin, and a blank
                // field is reset so the hint shows again.
                LinearLayout.LayoutParams lp = new  LinearLayout.LayoutParams(
                        LinearLayout.LayoutParams.MATCH_PARENT, getResources().getDimensionPixelOffset(R.dimen.p55));
                lp.setMargins(0, 0, 0, 0);
                inputLayout.setLayoutParams(lp);
                if (!CommonUtil.isValidString(inputView.getText().toString())) {
                    inputView.setText("");
                    inputView.setHint(hint);
                }
            }

            @Override
            public void keyBoardShow(int height) {
                LinearLayout.LayoutParams lp = new  LinearLayout.LayoutParams(
                        LinearLayout.LayoutParams.MATCH_PARENT, getResources().getDimensionPixelOffset(R.dimen.p55));
                // The bottom margin equals the reported keyboard height, e.g. an 800 px keyboard
                // gives an 800 px margin, which pushes the row above the keyboard.
                lp.setMargins(0, 0, 0, height);
                inputLayout.setLayoutParams(lp);
            }
        });

        // This lookup runs after the keyboard listener is attached; both keyboard callbacks read
        // inputLayout, so they rely on it being set before the keyboard first moves.
        inputLayout = view.findViewById(R.id.inputlayout);
    }

    /**
     * The user is admin when admin_uid equals uuid; the hint and the action button's visibility
     * follow from that, and the button opens the admin action dialog for this room, teacher and
     * share data.
     */
    private void setIdentity(String admin_uid,String uuid,final String roomid,final String teacherid, final ShareBean bean) {
        if (admin_uid!=null && admin_uid.equals(uuid)){
            identity = IDENTITY_ADMIN;
        }
        this.roomid = roomid;
        this.admin_uid = admin_uid;
        this.uuid = uuid;
        hint = identity == IDENTITY_ADMIN?"主持人发言":"说两句吧~";
         actionView.setVisibility((identity == IDENTITY_ADMIN)?VISIBLE:GONE);
         actionView.setOnClickListener(new OnClickListener() {
             @Override
             public void onClick(View view) {
                 new LiveEventAdminActionDialog((BaseActivity)getContext(), roomid,admin_uid,teacherid, bean).show();
             }
         });
    }

    /**
     * A parsed state of 0 or 2 hides the whole bar, e.g. "2" gives GONE; every other value leaves
     * visibility as it was.
     */
    private void setState(String state) {
        int liveState = CommonUtil.parseIntSafe(state);
        switch (liveState) {
            case 0:
            case 2:
                setVisibility(GONE);
                break;
        }
    }


    /**
     * The state is applied first, then the identity, hint and admin button.
     */
    public void setData(String state, String admin_uid, String uuid, String roomid, String teacherid, final ShareBean bean) {
        setState(state);
        setIdentity(admin_uid,uuid,roomid,teacherid,bean);
    }

    /**
     * Hides the bar just as a live state of 2 would.
     */
    public void setState2(){
        setState("2");
    }
}

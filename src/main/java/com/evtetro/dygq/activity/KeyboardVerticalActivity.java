/*
 * Runs a full-screen, secure, result-returning input page on the activity_keyboard layout. start
 * packs text, hint, emoji flag and length limit into extras. onCreate fills the EmoticonsKeyBoard
 * and opens either the emoticon panel or the delayed soft keyboard. Sending, back, a touch above
 * the keyboard and closing the panel each end in finishWithResult, with RESULT_OK plus the text
 * and isSend. Unlike KeyboardActivity, it requests its title feature and window flags before
 * super.onCreate, does not call setWindowMode and logs no page tag.
 */
package com.evtetro.dygq.activity;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.Editable;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;

import com.evtetro.dygq.R;
import com.evtetro.dygq.app.activity.BaseActivity;
import com.evtetro.dygq.app.activity.ImmesionTransActivity;
import com.evtetro.dygq.util.CommonUtil;

import sj.keyboard.EmoticonsKeyBoard;
import sj.keyboard.widget.FuncLayout;

/**
 * 全屏键盘输入页
 */

public class KeyboardVerticalActivity extends ImmesionTransActivity implements FuncLayout.OnFuncKeyBoardListener, EmoticonsKeyBoard.OnEmoticonListener {
  /**
   * Length limit from the textLength extra; 0 disables the check in the send button's handler.
   */
  private int maxLength;
  /**
   * Request code passed to startActivityForResultWithAnim; results come back under 1 with the text
   * and isSend extras.
   */
  public static final int REQUEST_CODE = 1;
  EmoticonsKeyBoard keyboard;
  KeyboardVerticalActivity activity;

  public static void start(BaseActivity context, String text, String hint, boolean isEmoji, int textLength) {
    Intent intent = new Intent(context, KeyboardVerticalActivity.class);
    intent.putExtra("text", text);
    intent.putExtra("hint", hint);
    intent.putExtra("isEmoji", isEmoji);
    intent.putExtra("textLength", textLength);
    context.startActivityForResultWithAnim(intent, REQUEST_CODE, R.anim.in_from_bottom);
  }

  @Override
  public boolean dispatchKeyEvent(KeyEvent event) {
    // The keyboard gets the event first only when EmoticonsKeyboardUtils.isFullScreen(this) holds.
    // Unconsumed events fall back to normal dispatch.
    if (sj.keyboard.utils.EmoticonsKeyboardUtils.isFullScreen(this)) {
      boolean handle = keyboard.dispatchKeyEventInFullScreen(event);
      if (!handle) {
        return super.dispatchKeyEvent(event);
      }
      return handle;
    }
    return super.dispatchKeyEvent(event);
  }

  @Override
  public void onBackPressed() {
    // Sets the result before super.onBackPressed so the typed text reaches the caller with isSend
    // false.
    finishWithResult(false);
    super.onBackPressed();
  }

  @Override
  protected void onCreate(Bundle savedInstanceState) {
    // Window features must be requested before any content is added, so this call and the flags
    // run ahead of super.onCreate and setContentView.
    requestWindowFeature(Window.FEATURE_NO_TITLE);
    getWindow().getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_FULLSCREEN);
    getWindow().addFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN);
    getWindow().addFlags(WindowManager.LayoutParams.FLAG_TURN_SCREEN_ON);
    getWindow().addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
    getWindow().addFlags(WindowManager.LayoutParams.FLAG_SECURE);
    super.onCreate(savedInstanceState);
    activity = this;
    setContentView(R.layout.activity_keyboard);
    String text = getIntent().getStringExtra("text");
    String hint = getIntent().getStringExtra("hint");
    boolean isEmoji = getIntent().getBooleanExtra("isEmoji", false);
    maxLength = getIntent().getIntExtra("textLength", 0);
    keyboard = findViewById(R.id.ek_bar);
    keyboard.getEtChat().setText(text);
    // Places the cursor after the prefilled text so typing continues from its end.
    keyboard.getEtChat().setSelection(text.length());
    if (hint != null) {
      keyboard.getEtChat().setHint(hint);
    }
    keyboard.setTextLength(maxLength);
    keyboard.setAdapter(com.xhsemoticonskeyboard.common.SimpleCommonUtils.getCommonAdapter(this, emoticonListener));
    keyboard.addOnFuncKeyBoardListener(this);
    keyboard.setOnEmoticonListener(this);
    keyboard.getBtnSend().setOnClickListener(new View.OnClickListener() {
      @Override
      public void onClick(View view) {
        // For example, maxLength 20 and 25 UTF-16 units toast an excess of 5 and return without
        // finishing; maxLength 0 skips the check.
        if (maxLength != 0) {
          String content = keyboard.getEtChat().getText().toString();
          int length = content.length();
          if (length > maxLength) {
            int excess = length - maxLength;
            CommonUtil.showShortToast(activity, "最多输入" + maxLength + "个字,您已超出" + excess + "个字");
            return;
          }
        }
        finishWithResult(true);
      }
    });
    keyboard.setOnTouchListener(new View.OnTouchListener() {
      @Override
      public boolean onTouch(View view, MotionEvent motionEvent) {

        // Compares the touch's raw Y with the main layout's top from getLocationInWindow. A touch
        // above it dismisses the page with isSend false, and returning false leaves the event
        // unconsumed.
        int[] location = {0, 0};
        keyboard.getMainLayout().getLocationInWindow(location);
        int y = location[1];
        int rawY = ((int) motionEvent.getRawY());
        if (rawY < y) {
          finishWithResult(false);
        }
        return false;
      }
    });
    if (isEmoji) {
      keyboard.toggleFuncView(-1);
    } else {
      // Without the emoji flag, EmoticonsKeyboardUtils.openSoftKeyboard is applied to the input
      // field after a 300 ms delay.
      hideKeyboardHandler.sendEmptyMessageDelayed(1, 300);
    }
  }

  @Override
  public void OnFuncPop(int height) {

  }

  private Handler hideKeyboardHandler = new Handler() {
    @Override
    public void handleMessage(Message msg) {
      super.handleMessage(msg);
      sj.keyboard.utils.EmoticonsKeyboardUtils.openSoftKeyboard(keyboard.getEtChat());
    }
  };

  @Override
  public void OnFuncClose() {
    // Closing the function panel ends the page as a dismissal.
    finishWithResult(false);
  }

  /**
   * Sending and dismissing both return RESULT_OK; isSend is the only difference, and text is the
   * current field content in both cases.
   */
  public void finishWithResult(boolean isSend) {
    Intent intent = new Intent();
    String text = keyboard.getEtChat().getText().toString();
    intent.putExtra("text", text);
    intent.putExtra("isSend", isSend);
    setResult(RESULT_OK, intent);
    finishWithAnim(R.anim.out_from_bottom);
  }

  @Override
  public void onReset() {

  }

  private void sendText(String text) {

  }

  private void sendImage(String uri) {

  }

  // 回调函数
  sj.keyboard.interfaces.EmoticonClickListener emoticonListener = new sj.keyboard.interfaces.EmoticonClickListener() {
    @Override
    public void onEmoticonClick(Object o, int actionType, boolean isDel) {
      // Deletes are handled first, so they work even when o is null.
      if (isDel) {
        com.xhsemoticonskeyboard.common.SimpleCommonUtils.delClick(keyboard.getEtChat());
        return;
      }
      if (o == null) {
        return;
      }

      // Big-image taps hand the icon URI to sendImage and leave the field untouched.
      if (actionType == com.xhsemoticonskeyboard.common.Constants.EMOTICON_CLICK_BIGIMAGE) {
        if (o instanceof sj.keyboard.data.EmoticonEntity) {
          sendImage(((sj.keyboard.data.EmoticonEntity) o).getIconUri());
        }
      } else {
        String content = null;
        if (o instanceof com.sj.emoji.EmojiBean) {
          content = ((com.sj.emoji.EmojiBean) o).emoji;
        } else if (o instanceof sj.keyboard.data.EmoticonEntity) {
          content = ((sj.keyboard.data.EmoticonEntity) o).getContent();
        }
        // Unknown object types and empty content insert nothing.
        if (TextUtils.isEmpty(content)) {
          return;
        }
        // Inserts at the cursor; with the cursor at 2 in "hello", the result is "he", then the
        // emoticon, then "llo".
        int index = keyboard.getEtChat().getSelectionStart();
        Editable editable = keyboard.getEtChat().getText();
        editable.insert(index, content);
      }
    }
  };
}

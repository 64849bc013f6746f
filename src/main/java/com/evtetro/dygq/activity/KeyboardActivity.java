/*
 * Hosts an EmoticonsKeyBoard as a full-screen, secure text-input page that another screen opens
 * for a result. start packs the starting text, hint, emoji flag and length limit into extras.
 * onCreate reads them back, fills the input field, and opens either the emoticon panel or, after a
 * delay, the soft keyboard. Emoticon taps insert text at the cursor through emoticonListener. The
 * send button, back key, a touch above the keyboard and the panel closing each go through
 * finishWithResult, which returns RESULT_OK with the current text and an isSend flag that tells a
 * send from a dismissal.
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

public class KeyboardActivity extends ImmesionTransActivity implements FuncLayout.OnFuncKeyBoardListener, EmoticonsKeyBoard.OnEmoticonListener {
  /**
   * Request code passed to startActivityForResultWithAnim; the caller gets its result under this
   * value, carrying the extras set in finishWithResult.
   */
  public static final int REQUEST_CODE = 1;
  EmoticonsKeyBoard keyboard;
  KeyboardActivity activity;
  /**
   * Maximum length from the textLength extra; 0, the default when the extra is absent, turns off
   * the length check on send.
   */
  private int maxLength;

  /**
   * The text extra becomes the field's initial content with the cursor at its end; a null hint is
   * skipped in onCreate, which keeps the layout's own hint.
   */
  public static void start(BaseActivity context, String text, String hint, boolean isEmoji, int textLength) {
    Intent intent = new Intent(context, KeyboardActivity.class);
    intent.putExtra("text", text);
    intent.putExtra("hint", hint);
    intent.putExtra("isEmoji", isEmoji);
    intent.putExtra("textLength", textLength);
    context.startActivityForResultWithAnim(intent, REQUEST_CODE, R.anim.in_from_bottom);
  }

  @Override
  public boolean dispatchKeyEvent(KeyEvent event) {
    // The event goes to keyboard.dispatchKeyEventInFullScreen first only when
    // EmoticonsKeyboardUtils.isFullScreen(this) is true. If dispatchKeyEventInFullScreen does not
    // consume it, normal dispatch still runs, so keys are never dropped.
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
    // The result is set before super.onBackPressed, so the caller still receives the typed text,
    // with isSend false.
    finishWithResult(false);
    super.onBackPressed();
  }

  @Override
  protected void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    activity = this;
    setWindowMode(1);
    getWindow().getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_FULLSCREEN);
    getWindow().addFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN);
    getWindow().addFlags(WindowManager.LayoutParams.FLAG_TURN_SCREEN_ON);
    getWindow().addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
    getWindow().addFlags(WindowManager.LayoutParams.FLAG_SECURE);
    setContentView(R.layout.activity_keyboard);
    String text = getIntent().getStringExtra("text");
    boolean isEmoji = getIntent().getBooleanExtra("isEmoji", false);
    maxLength = getIntent().getIntExtra("textLength", 0);
    String hint = getIntent().getStringExtra("hint");
    keyboard = findViewById(R.id.ek_bar);
    keyboard.getEtChat().setText(text);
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
        // Length is String.length, so it counts UTF-16 units. For example, maxLength 50 and 53
        // units show an excess of 3, and the page stays open with no result set.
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

        // A touch whose raw Y lies above the main layout's top, as given by getLocationInWindow,
        // dismisses the page without sending. Returning false leaves the touch unconsumed for the
        // keyboard view.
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
      // Without the emoji flag, EmoticonsKeyboardUtils.openSoftKeyboard runs on the input field
      // 300 ms after onCreate rather than at once.
      hideKeyboardHandler.sendEmptyMessageDelayed(1, 300);
    }

    pageTag = "全屏键盘输入页";
    logCurrentPage(pageTag);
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
    // Closing the function panel counts as a dismissal, so the page finishes with isSend false.
    finishWithResult(false);
  }

  /**
   * RESULT_OK is used for both outcomes, so callers must read isSend to tell a send from a cancel;
   * text holds the field content either way.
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
      // Deletes are handled through SimpleCommonUtils.delClick before the null check, so they work
      // even when o is null.
      if (isDel) {
        com.xhsemoticonskeyboard.common.SimpleCommonUtils.delClick(keyboard.getEtChat());
        return;
      }
      if (o == null) {
        return;
      }

      // Big-image emoticons hand their icon URI to sendImage and are never inserted into the
      // field.
      if (actionType == com.xhsemoticonskeyboard.common.Constants.EMOTICON_CLICK_BIGIMAGE) {
        if (o instanceof sj.keyboard.data.EmoticonEntity) {
          sendImage(((sj.keyboard.data.EmoticonEntity) o).getIconUri());
        }
      } else {
        String content = null;
        // Emoji beans give their emoji string and emoticon entities give their content; any other
        // type, or empty content, inserts nothing.
        if (o instanceof com.sj.emoji.EmojiBean) {
          content = ((com.sj.emoji.EmojiBean) o).emoji;
        } else if (o instanceof sj.keyboard.data.EmoticonEntity) {
          content = ((sj.keyboard.data.EmoticonEntity) o).getContent();
        }
        if (TextUtils.isEmpty(content)) {
          return;
        }
        // Inserting at the selection start keeps the surrounding text in place; with the cursor at
        // 4 in "abcdef", the result is "abcd", then the emoticon, then "ef".
        int index = keyboard.getEtChat().getSelectionStart();
        Editable editable = keyboard.getEtChat().getText();
        editable.insert(index, content);
      }
    }
  };
}

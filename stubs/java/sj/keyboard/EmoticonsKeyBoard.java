// Stand-in for XhsEmoticonsKeyboard (not served by Maven Central): an input bar (text field, send button) over an emoticon panel that can be toggled, reset and closed with the back key.
package sj.keyboard;

import android.content.Context;
import android.util.AttributeSet;
import android.view.KeyEvent;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;

import sj.keyboard.widget.FuncLayout;

import java.util.ArrayList;
import java.util.List;

public class EmoticonsKeyBoard extends LinearLayout {
    private final LinearLayout mainLayout;
    private final EditText etChat;
    private final Button btnSend;
    private final FuncLayout funcLayout;
    private final List<FuncLayout.OnFuncKeyBoardListener> funcListeners = new ArrayList<>();
    private OnEmoticonListener emoticonListener;

    public EmoticonsKeyBoard(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(VERTICAL);
        mainLayout = new LinearLayout(context);
        etChat = new EditText(context);
        btnSend = new Button(context);
        btnSend.setText("发送");
        mainLayout.addView(etChat, new LayoutParams(0, -2, 1));
        mainLayout.addView(btnSend, new LayoutParams(-2, -2));
        funcLayout = new FuncLayout(context);
        funcLayout.setVisibility(GONE);
        addView(mainLayout, new LayoutParams(-1, -2));
        addView(funcLayout, new LayoutParams(-1, -2));
    }

    public EditText getEtChat() {
        return etChat;
    }

    public Button getBtnSend() {
        return btnSend;
    }

    public View getMainLayout() {
        return mainLayout;
    }

    public void setAdapter(com.xhsemoticonskeyboard.common.SimpleCommonUtils.Emoticons emoticons) {
        funcLayout.setEmoticons(emoticons);
    }

    public void addOnFuncKeyBoardListener(FuncLayout.OnFuncKeyBoardListener listener) {
        funcListeners.add(listener);
    }

    public void setOnEmoticonListener(OnEmoticonListener listener) {
        emoticonListener = listener;
    }

    public void setTextLength(int length) {
    }

    /**
     * The key is ignored in this stub, which opens or closes its single emoticon panel; the
     * library's toggleFuncView shows or hides the panel view registered under that key.
     */
    public void toggleFuncView(int key) {
        showPanel(funcLayout.getVisibility() != VISIBLE);
    }

    public void reset() {
        InputMethodManager manager = (InputMethodManager) getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
        if (manager != null) manager.hideSoftInputFromWindow(etChat.getWindowToken(), 0);
        showPanel(false);
        if (emoticonListener != null) emoticonListener.onReset();
    }

    public boolean dispatchKeyEventInFullScreen(KeyEvent event) {
        if (event.getKeyCode() != KeyEvent.KEYCODE_BACK || funcLayout.getVisibility() != VISIBLE) return false;
        if (event.getAction() == KeyEvent.ACTION_DOWN) reset();
        return true;
    }

    private void showPanel(boolean show) {
        if ((funcLayout.getVisibility() == VISIBLE) == show) return;
        funcLayout.setVisibility(show ? VISIBLE : GONE);
        for (FuncLayout.OnFuncKeyBoardListener listener : funcListeners) {
            if (show) listener.OnFuncPop(funcLayout.getHeight());
            else listener.OnFuncClose();
        }
    }

    public interface OnEmoticonListener {
        void onReset();
    }
}

// Stand-in for XhsEmoticonsKeyboard (not served by Maven Central): the emoticon panel; one button per emoticon plus delete, reported to the emoticon listener.
package sj.keyboard.widget;

import android.content.Context;
import android.view.Gravity;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.xhsemoticonskeyboard.common.SimpleCommonUtils;

public class FuncLayout extends LinearLayout {
    public FuncLayout(Context context) {
        super(context);
    }

    public void setEmoticons(SimpleCommonUtils.Emoticons emoticons) {
        removeAllViews();
        for (Object item : emoticons.items) {
            addButton(((com.sj.emoji.EmojiBean) item).emoji, () -> emoticons.listener.onEmoticonClick(item, com.xhsemoticonskeyboard.common.Constants.EMOTICON_CLICK_TEXT, false));
        }
        addButton("\u232B", () -> emoticons.listener.onEmoticonClick(null, com.xhsemoticonskeyboard.common.Constants.EMOTICON_CLICK_TEXT, true));
    }

    private void addButton(String text, Runnable onClick) {
        TextView button = new TextView(getContext());
        button.setText(text);
        button.setGravity(Gravity.CENTER);
        button.setOnClickListener(v -> onClick.run());
        addView(button, new LayoutParams(0, -2, 1));
    }

    public interface OnFuncKeyBoardListener {
        void OnFuncPop(int height);

        void OnFuncClose();
    }
}

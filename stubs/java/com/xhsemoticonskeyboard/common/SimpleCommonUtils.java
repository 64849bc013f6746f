// Stand-in for XhsEmoticonsKeyboard's sample app (not served by Maven Central): helpers that build the default emoji set with its click listener and delete one character from an input.
package com.xhsemoticonskeyboard.common;

import android.content.Context;
import android.text.Editable;
import android.widget.EditText;

import java.util.ArrayList;
import java.util.List;

public class SimpleCommonUtils {
    public static Emoticons getCommonAdapter(Context context, sj.keyboard.interfaces.EmoticonClickListener listener) {
        Emoticons emoticons = new Emoticons(listener);
        for (int codePoint = 0x1F600; codePoint < 0x1F618; codePoint++) {
            emoticons.items.add(new com.sj.emoji.EmojiBean(new String(Character.toChars(codePoint))));
        }
        return emoticons;
    }

    /**
     * Deletes the selection, or the one code point before the cursor, straight from the text,
     * where the sample app sends a delete key event.
     */
    public static void delClick(EditText editText) {
        Editable text = editText.getText();
        int start = Math.min(editText.getSelectionStart(), editText.getSelectionEnd());
        int end = Math.max(editText.getSelectionStart(), editText.getSelectionEnd());
        if (start == end && start > 0) start = Character.offsetByCodePoints(text, end, -1);
        if (start >= 0 && start < end) text.delete(start, end);
    }

    public static class Emoticons {
        public final List<Object> items = new ArrayList<>();
        public final sj.keyboard.interfaces.EmoticonClickListener listener;

        Emoticons(sj.keyboard.interfaces.EmoticonClickListener listener) {
            this.listener = listener;
        }
    }
}

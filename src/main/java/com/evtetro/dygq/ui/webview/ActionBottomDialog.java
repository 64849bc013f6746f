/*
 * A full-width dialog anchored to the bottom that lists text actions in a ListView. It starts with
 * one save-image entry, and add appends more in the order they are added.
 */
package com.evtetro.dygq.ui.webview;

import android.app.Dialog;
import android.content.Context;
import android.view.Gravity;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.ArrayAdapter;
import android.widget.ListView;

import com.evtetro.dygq.R;

public class ActionBottomDialog extends Dialog {

    /**
     * Public; item positions follow the order of addition, with the save entry at position 0.
     */
    public ListView mListView;

    private final ArrayAdapter<String> adapter;

    public ActionBottomDialog(Context context) {
        super(context, R.style.BottomDialog);
        adapter = new ArrayAdapter<>(context, android.R.layout.simple_list_item_1);
        adapter.add("保存图片");
        mListView = new ListView(context);
        mListView.setBackgroundResource(R.color.white);
        mListView.setAdapter(adapter);
        setContentView(mListView);
        setCanceledOnTouchOutside(true);
        Window window = getWindow();
        window.setGravity(Gravity.BOTTOM);
        window.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
    }

    public void add(String item) {
        adapter.add(item);
    }
}

/*
 * Search bar for live-room members with a fixed height of 46 dp. Pressing Enter reports the
 * trimmed keyword to the listener and hides the keyboard. Typing shows the clear and cancel
 * buttons; emptying the field, by hand or with either button, hides them and reports a cancel.
 * init must be called before any input, because these callbacks use the listener and activity it
 * sets.
 */
package com.evtetro.dygq.ui.live;

import android.app.Activity;
import android.content.Context;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.AttributeSet;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.LinearLayout;

import androidx.annotation.Nullable;

import com.evtetro.dygq.R;
import com.evtetro.dygq.util.CommonUtil;
import com.evtetro.dygq.util.DisplayUtils;

public class LiveMemberSearcher extends LinearLayout {
    public EditText search;
    public  View delete;
    public View cancle;
    OnSearcherListener listener;
    Activity activity;

    public LiveMemberSearcher(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        LayoutInflater.from(context).inflate(R.layout.view_live_mem_searcher,this);
        initView();
    }

    private void initView() {
        cancle = findViewById(R.id.cancle);
        delete = findViewById(R.id.delete);
        search = findViewById(R.id.search);
        search.setOnKeyListener(onKeyListener);
        search.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {
                // Whitespace-only text counts as empty, e.g. "  " goes to onCancle, so the
                // listener can receive a cancel on every such edit.
                if (charSequence.toString().trim().length()>0){
                    delete.setVisibility(VISIBLE);
                    cancle.setVisibility(VISIBLE);
                }else {
                    onCancle();
                }
            }

            @Override
            public void afterTextChanged(Editable editable) {

            }
        });
        cancle.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Clearing the text fires onTextChanged with empty text, which runs onCancle; both
                // buttons rely on this.
                search.setText("");
            }
        });
        delete.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                search.setText("");
            }
        });

        // In the initial state, cancel takes no space, while delete is invisible but keeps its
        // place in the row.
        cancle.setVisibility(View.GONE);
        delete.setVisibility(View.INVISIBLE);
    }

    private void onCancle() {

        cancle.setVisibility(View.GONE);
        delete.setVisibility(View.INVISIBLE);
        listener.onCancle();
    }

    InputMethodManager imm;
    public void init(Activity activity, OnSearcherListener orderSearcherListener) {
        this.activity = activity;
        this.listener  = orderSearcherListener;
        //输入法管理类
        imm = (InputMethodManager) activity.getSystemService(Context.INPUT_METHOD_SERVICE);

    }
    public View.OnKeyListener onKeyListener = new View.OnKeyListener(){
        @Override
        public boolean onKey(View v, int keyCode, KeyEvent event){
            // Only the key-down of Enter is handled here; key-up and all other keys pass on to the
            // EditText.
            if (keyCode == KeyEvent.KEYCODE_ENTER && event.getAction() == KeyEvent.ACTION_DOWN) {
                //处理事件
                String keyword = search.getText().toString().trim();
                // A blank keyword triggers no search, but the keyboard is still hidden and the key
                // is consumed.
                if (CommonUtil.isValidString(keyword)) {
                    listener.onSearch(keyword);
                }
                ((InputMethodManager)activity.getSystemService(Context.INPUT_METHOD_SERVICE)).hideSoftInputFromWindow(v.getWindowToken(), 0);
                return true;
            }
            return false;
        }
    };

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // 46 dp is converted to pixels and forced as the exact height, whatever the parent
        // requests.
        int height = DisplayUtils.dpToPx(getContext(),46.0);
        heightMeasureSpec = MeasureSpec.makeMeasureSpec(height, MeasureSpec.EXACTLY);
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
    }

    public interface OnSearcherListener{
        void onSearch(String keyword);
        void onCancle();
    }
}

/*
 * Overlay that shows a loading message over the screen. Every constructor inflates
 * view_login_loading into this view through data binding and starts hidden. show, showLoading and
 * showMessage make it visible, and the string forms set the text first. hide, hideLoading and
 * dismiss all simply set it to GONE.
 */
package com.evtetro.dygq.ui;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;

import com.evtetro.dygq.R;
import com.evtetro.dygq.databinding.ViewLoginLoadingBinding;

public class LoginLoadingView extends FrameLayout {

    private ViewLoginLoadingBinding binding;

    private void initView(Context context) {
        // attachToRoot true adds the inflated layout as a child of this FrameLayout.
        binding = DataBindingUtil.inflate(LayoutInflater.from(context), R.layout.view_login_loading,this,true);
        // swallow clicks so they do not reach the views underneath
        binding.rootLayout.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {

            }
        });
        setVisibility(GONE);
    }

    /**
     * Toggles only the message line. The overlay's own visibility is untouched, and nothing
     * happens while binding is null.
     */
    public void setTextVisible(boolean is_show){
        if(binding!=null){
            binding.titleText.setVisibility(is_show?VISIBLE:GONE);;
        }
    }

    public LoginLoadingView(@NonNull Context context) {
        super(context);
        initView(context);
    }


    public LoginLoadingView(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        initView(context);
    }

    public LoginLoadingView(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initView(context);
    }

    public LoginLoadingView(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
        initView(context);
    }

    public void hide() {
        setVisibility(GONE);
    }

    public void show() {
        setVisibility(VISIBLE);
    }

    public void show(String message) { showMessage(message); }

    public void showLoading(String message) { showMessage(message); }

    public void hideLoading() { hide(); }

    public void dismiss() { hide(); }

    /**
     * The message is updated before the overlay is made visible.
     */
    public void showMessage(String message){
        if(binding!=null){
            binding.titleText.setText(message);
        }
        setVisibility(VISIBLE);
    }


}

/*
 * Detects the soft keyboard showing and hiding in an Activity by watching the height of the decor
 * view's visible display frame on every global layout pass. attach creates an instance and sets
 * the callback. The first layout records a baseline height, and later drops or gains of more than
 * 200 pixels are reported as show or hide, together with the change in height.
 */
package com.evtetro.dygq.common;

import android.app.Activity;
import android.graphics.Rect;
import android.view.View;
import android.view.ViewTreeObserver;

public class SoftKeyBoardListener {
    private View rootView;//activity的根视图
    /**
     * 0 means no layout has been measured yet. After that it holds the baseline height, which is
     * updated only when a change exceeds 200.
     */
    int previousHeight;//记录上次的屏幕高度

    public interface OnSoftKeyBoardChangeListener {
        void keyBoardShow(int height);  //键盘显示 并传递键盘高度

        void keyBoardHide(int height);  //键盘隐藏 并传递键盘高度
    }

    private OnSoftKeyBoardChangeListener listener;

    public static void attach(Activity activity, OnSoftKeyBoardChangeListener listener) {
        // The instance is referenced only from the layout listener it registers on the decor view.
        SoftKeyBoardListener softKeyBoardListener = new SoftKeyBoardListener(activity);
        softKeyBoardListener.setListener(listener);
    }

    public SoftKeyBoardListener(Activity activity) {
        //获取activity的根视图
        rootView = activity.getWindow().getDecorView();

        //监听视图树中全局布局发生改变或者视图树中某个视图的可视状态发生改变
        rootView.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
            @Override
            public void onGlobalLayout() {
                //获取当前根视图在屏幕上显示的大小
                Rect rect = new Rect();
                rootView.getWindowVisibleDisplayFrame(rect);
                int height = rect.height();
                if (previousHeight == 0) {
                    //第一次布局，初始化高度
                    previousHeight = height;
                    return;
                }

                if (previousHeight == height) {
                    return;
                }

                // Changes of 200 or less leave previousHeight unchanged, so small steps add up:
                // heights of 1920, then 1800, then 1700 are reported as a show of 220 on the third
                // pass.
                if (previousHeight - height > 200) {
                    //说明键盘显示了
                    if (listener != null) {
                        //传入键盘显示的高度
                        listener.keyBoardShow(previousHeight - height);
                    }
                    previousHeight = height;
                } else if (height - previousHeight > 200) {
                    //说明键盘隐藏了
                    if (listener != null) {
                        //传入键盘隐藏的高度
                        listener.keyBoardHide(height - previousHeight);
                    }
                    previousHeight = height;
                }
            }
        });
    }

    private void setListener(OnSoftKeyBoardChangeListener listener) {
        this.listener = listener;
    }
}

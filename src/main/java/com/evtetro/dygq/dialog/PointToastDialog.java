/*
 * Shows a non-cancelable dialog with the given point count appended to a fixed label, plays the
 * icon's frame animation, and dismisses itself 2200 ms after each call to show.
 */
package com.evtetro.dygq.dialog;

import android.content.Context;
import android.graphics.drawable.AnimationDrawable;
import android.os.Handler;

import com.evtetro.dygq.R;
import com.evtetro.dygq.databinding.ShowPointDialogBinding;

public class PointToastDialog extends BindingDialog<ShowPointDialogBinding> {
    private int point;

    private AnimationDrawable animation;
    public PointToastDialog(Context context,int point) {
        super(context, R.style.BaseDialogNoMask);
        this.point = point;
        setCancelable(false);
    }


    @Override
    protected void bindData(ShowPointDialogBinding dataBinding) {
        dataBinding.icon.setBackgroundResource(R.drawable.ic_show_point);
        // The cast succeeds only when ic_show_point yields an AnimationDrawable; otherwise a
        // ClassCastException is thrown here.
        animation = (AnimationDrawable) dataBinding.icon.getBackground();
        dataBinding.point.setText("积分+"+point);


    }

    @Override
    public void show() {
        super.show();
        // animation is assigned only in bindData, so it is null until bindData has run.
        if(animation!=null){
            animation.start();
        }

        // A Handler built with no argument binds to the calling thread's Looper, so show must run
        // on a thread that has one. Each call to show posts its own delayed dismiss.
        Handler handler = new Handler();
        handler.postDelayed(new Runnable() {
            @Override
            public void run() {
                dismiss();
            }
        },2200);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.dialog_show_point;
    }
}

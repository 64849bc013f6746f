/*
 * Shows the recruit screen through data binding. The layout is bound to this activity so it can
 * call openPublish or openPublishFlagged, which open RecruitPublishActivity with the flag false or
 * true and a null last argument.
 */
package com.evtetro.dygq.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import androidx.databinding.DataBindingUtil;

import com.evtetro.dygq.R;
import com.evtetro.dygq.app.activity.ImmesionThemeActivity;
import com.evtetro.dygq.databinding.RecruitActivityBinding;

public class RecruitActivity extends ImmesionThemeActivity {



    public RecruitActivityBinding binding;

    public static void start(Context context){
        Intent intent = new Intent(context,RecruitActivity.class);
        context.startActivity(intent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding= DataBindingUtil.setContentView(this, R.layout.activity_recruit);
        // Binding the activity gives the layout's click handlers access to the two public publish
        // methods.
        binding.setActivity(this);
        binding.topbar.init(this);
    }
    public void openPublish(){
        RecruitPublishActivity.launch(mContext,false,null);
    }
    public void openPublishFlagged(){
        RecruitPublishActivity.launch(mContext,true,null);
    }
}

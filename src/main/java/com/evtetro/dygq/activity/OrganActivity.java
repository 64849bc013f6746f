/*
 * Offers three publish entry points, each opening the same publishing screen with a different type
 * number: 1, 2 or 3. setOrganActivity hands this instance to the binding.
 */
package com.evtetro.dygq.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import androidx.databinding.DataBindingUtil;

import com.evtetro.dygq.R;
import com.evtetro.dygq.app.activity.ImmesionThemeActivity;
import com.evtetro.dygq.databinding.OrganActivityBinding;

public class OrganActivity extends ImmesionThemeActivity {

    public OrganActivityBinding organBinding;

    public static void start(Context context){
        Intent intent = new Intent(context, OrganActivity.class);
        context.startActivity(intent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        organBinding = DataBindingUtil.setContentView(this, R.layout.activity_organ);
        organBinding.setOrganActivity(this);
        organBinding.toolbar.init(this);
    }

    /**
     * The three publish methods differ only in the type number passed to launchPublish.
     */
    public void publishFirstType(){
        OrganPublishV2Activity.launchPublish(mContext,1);
    }

    public void publishSecondType(){
        OrganPublishV2Activity.launchPublish(mContext,2);
    }

    public void publishThirdType(){
        OrganPublishV2Activity.launchPublish(mContext,3);
    }


}

/*
 * Same as the theme variant, except that the status bar is made transparent so content drawn under
 * it shows through. The music handler also checks that the topbar view really is a Topbar before
 * it acts.
 */
package com.evtetro.dygq.app.activity;

import android.os.Bundle;

import com.evtetro.dygq.R;
import com.evtetro.dygq.moudle.music.MusicEvent;
import com.evtetro.dygq.util.LogUtils;
import com.evtetro.dygq.ui.self.topbar.Topbar;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class ImmesionTransActivity extends NormalActivity {
    @Override
    public void logCurrentPage(String pageTag) {
        LogUtils.logStub("当前显示页面", pageTag);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void doMusic(MusicEvent musicEvent){
       // instanceof is false for a missing view as well, so layouts with no topbar id, or with
       // that id on another view type, ignore the event without a cast.
       if(findViewById(R.id.topbar) instanceof Topbar) {
           Topbar settingtopbar = (Topbar) findViewById(R.id.topbar);
           if(settingtopbar!=null) {
               // Only the exact state string "playing" starts the indicator; every other state
               // stops it.
               if (musicEvent.getState().equals("playing")) {
                   settingtopbar.play();
               } else {
                   settingtopbar.stop();
               }
           }
       }
    }
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setStatusBarDefault();
        // Paired with the unregister call in onDestroy, so events stop once the activity is
        // destroyed.
        EventBus.getDefault().register(this);
    }
    @Override
    protected void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }
}

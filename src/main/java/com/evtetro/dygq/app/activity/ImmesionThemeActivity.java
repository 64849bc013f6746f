/*
 * Activity base that sets the status bar to the fixed colour from setStatusBarRed. It listens on
 * the default EventBus for music state events and switches the topbar's play indicator.
 * Registration in onCreate is paired with unregistration in onDestroy.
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

public class ImmesionThemeActivity extends NormalActivity{
    @Override
    public void logCurrentPage(String pageTag) {
        LogUtils.logStub("当前显示页面", pageTag);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void doMusic(MusicEvent musicEvent){
        Topbar settingtopbar = (Topbar) findViewById(R.id.topbar);
        if(settingtopbar!=null) {
            if (musicEvent.getState().equals("playing")) {
                settingtopbar.play();
            } else {
                settingtopbar.stop();
            }
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setStatusBarRed();
        // Registers only after super.onCreate has finished the base setup and the status bar
        // colour is applied.
        EventBus.getDefault().register(this);
    }
    @Override
    protected void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }
}

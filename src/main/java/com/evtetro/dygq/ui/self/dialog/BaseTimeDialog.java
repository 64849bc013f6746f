/*
 * A BaseActionDialog subclass with a protected constructor taking a BaseActivity and a theme
 * resource; its show(SongBean) and updateTime(String) bodies here are empty.
 */
package com.evtetro.dygq.ui.self.dialog;

import com.evtetro.dygq.app.activity.BaseActivity;
import com.evtetro.dygq.bean.gson.song.content.SongBean;

public class BaseTimeDialog extends BaseActionDialog {


    protected BaseTimeDialog(BaseActivity context, int themeResId) {
        super(context, themeResId);
    }

    public void show(SongBean songBean) {


    }

    public void updateTime(String static_time) {

    }
}

/*
 * Abstract base for the music box tab fragments: each subclass keeps its inflated view in rootView
 * and receives the current song through setSong, while initData and refreshData do nothing here.
 */
package com.evtetro.dygq.fragment.musicbox;

import android.view.View;

import com.evtetro.dygq.app.fragment.BaseFragment;
import com.evtetro.dygq.bean.gson.song.content.SongBean;

public abstract class MusicBoxBaseFragment extends BaseFragment {

    protected View rootView;

    public abstract void setSong(SongBean song);

    @Override
    public void initData() {

    }

    @Override
    public void refreshData() {

    }

}

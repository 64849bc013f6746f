/*
 * Supplies the four music-box pages to a ViewPager2 and keeps references to them so the host can
 * push an Intent or a SongBean to every page at once. The constructor builds one instance of each
 * page type, then swaps in any instance the activity's fragment manager already holds, so the list
 * points at the fragments on screen. createFragment returns from that list instead of building new
 * pages, which is why forwardIntent and updateSong reach the same instances the pager shows.
 */
package com.evtetro.dygq.adapter.musicbox;

import android.content.Intent;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.viewpager2.adapter.FragmentStateAdapter;

import com.evtetro.dygq.app.fragment.BaseFragment;
import com.evtetro.dygq.bean.gson.song.content.SongBean;
import com.evtetro.dygq.fragment.musicbox.MusicBoxBaseFragment;
import com.evtetro.dygq.fragment.musicbox.OtherVersionFragment;
import com.evtetro.dygq.fragment.musicbox.RelevantFragment;
import com.evtetro.dygq.fragment.musicbox.ScoreFragment;
import com.evtetro.dygq.fragment.musicbox.SongFragment;

import java.util.ArrayList;
import java.util.List;

public class MusicBoxPagerAdapter extends FragmentStateAdapter {

    private List<MusicBoxBaseFragment> fragments = new ArrayList<>();

    public MusicBoxPagerAdapter(@NonNull FragmentActivity fragmentActivity) {
        super(fragmentActivity);
        fragments.add(SongFragment.newInstance());
        fragments.add(ScoreFragment.newInstance());
        fragments.add(OtherVersionFragment.newInstance());
        // List order fixes page position: song 0, score 1, other versions 2, relevant 3, and the
        // loop below writes back to those same slots.
        fragments.add(RelevantFragment.newInstance());
        // After recreation the pager restores its pages from saved state without calling
        // createFragment, so the stored list takes over the restored instances.
        for (Fragment restored : fragmentActivity.getSupportFragmentManager().getFragments()) {
            if (restored instanceof SongFragment) {
                fragments.set(0, (MusicBoxBaseFragment) restored);
            } else if (restored instanceof ScoreFragment) {
                fragments.set(1, (MusicBoxBaseFragment) restored);
            } else if (restored instanceof OtherVersionFragment) {
                fragments.set(2, (MusicBoxBaseFragment) restored);
            } else if (restored instanceof RelevantFragment) {
                fragments.set(3, (MusicBoxBaseFragment) restored);
            }
        }
    }

    @NonNull
    @Override
    public Fragment createFragment(int position) {
        // Hands back the pre-built instance, so each position is backed by one fragment for the
        // adapter's lifetime.
        return fragments.get(position);
    }

    @Override
    public int getItemCount() {
        return fragments.size();
    }

    /**
     * 转发Intent
     *
     * @param intent 目标Intent
     */
    public void forwardIntent(Intent intent) {
        // Each page receives the intent, whether or not it is the page currently shown.
        for (BaseFragment fragment : fragments) {
            fragment.handleIntent(intent);
        }
    }

    /**
     * 更新曲子
     *
     * @param song 目标曲子
     */
    public void updateSong(SongBean song) {
        for (MusicBoxBaseFragment fragment : fragments) {
            fragment.setSong(song);
        }
    }
}

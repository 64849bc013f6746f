package com.evtetro.dygq.adapter.mine;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.viewpager2.adapter.FragmentStateAdapter;

import com.evtetro.dygq.app.fragment.BaseFragment;
import com.evtetro.dygq.fragment.task.CompletedQuestFragment;
import com.evtetro.dygq.fragment.task.TodayQuestFragment;

import java.util.ArrayList;
import java.util.List;

public class QuestPagerAdapter extends FragmentStateAdapter {
    /**
     * Both pages are listed here in order; the pager creates its own instances of them. Index 0 is
     * today's quests and index 1 is completed quests.
     */
    private List<BaseFragment> fragments = new ArrayList<>();
    private TodayQuestFragment todayFragment;
    private CompletedQuestFragment completedFragment;
    private final FragmentActivity activity;
    public QuestPagerAdapter(@NonNull FragmentActivity fragmentActivity) {
        super(fragmentActivity);
        activity = fragmentActivity;
        todayFragment = TodayQuestFragment.newInstance();
        fragments.add(todayFragment);
        completedFragment = CompletedQuestFragment.newInstance();
        fragments.add(completedFragment);
    }

    @NonNull
    @Override
    public Fragment createFragment(int position) {
        // A new instance is returned every time; refreshAll looks up the attached fragments.
        return position == 0 ? TodayQuestFragment.newInstance() : CompletedQuestFragment.newInstance();
    }

    @Override
    public int getItemCount() {
        return fragments.size();
    }
    // 刷新所有 Fragment 的数据
    public void refreshAll(){
        for (Fragment f : activity.getSupportFragmentManager().getFragments()) {
            if (f instanceof TodayQuestFragment) {
                ((TodayQuestFragment) f).reloadQuests();
            } else if (f instanceof CompletedQuestFragment) {
                ((CompletedQuestFragment) f).reloadQuests();
            }
        }
    }
}

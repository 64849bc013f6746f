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
     * Both pages are created once, here, in list order. Index 0 is today's quests and index 1 is
     * completed quests.
     */
    private List<BaseFragment> fragments = new ArrayList<>();
    private TodayQuestFragment todayFragment;
    private CompletedQuestFragment completedFragment;
    public QuestPagerAdapter(@NonNull FragmentActivity fragmentActivity) {
        super(fragmentActivity);
        todayFragment = TodayQuestFragment.newInstance();
        fragments.add(todayFragment);
        completedFragment = CompletedQuestFragment.newInstance();
        fragments.add(completedFragment);
    }

    @NonNull
    @Override
    public Fragment createFragment(int position) {
        // The same instances are returned every time, so refreshAll reaches the fragments that
        // were handed to the pager.
        return fragments.get(position);
    }

    @Override
    public int getItemCount() {
        return fragments.size();
    }
    // 刷新所有 Fragment 的数据
    public void refreshAll(){
        todayFragment.reloadQuests();
        completedFragment.reloadQuests();
    }
}

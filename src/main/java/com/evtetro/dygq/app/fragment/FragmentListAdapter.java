/*
 * Serves a list of BaseFragment instances to a ViewPager2 through FragmentStateAdapter and returns
 * the stored instance for each position instead of building a new one. Item ids come from each
 * fragment's getFragmentId, and containsItem checks those ids to decide whether a fragment still
 * belongs to the data set.
 */
package com.evtetro.dygq.app.fragment;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.viewpager2.adapter.FragmentStateAdapter;

import java.util.ArrayList;
import java.util.List;

/**
 * ViewPager2.Adapter
 */
public class FragmentListAdapter extends FragmentStateAdapter {
    public FragmentListAdapter(@NonNull FragmentActivity fragmentActivity) {
        super(fragmentActivity);
    }

    /**
     * Stays empty with the one-argument constructor; the two-argument constructor and setFragments
     * assign the caller's list itself, so later changes to that list show through.
     */
    private List<BaseFragment> fragments = new ArrayList<>();

    public FragmentListAdapter(@NonNull FragmentActivity fragmentActivity, List<BaseFragment> fragments) {
        super(fragmentActivity);
        this.fragments = fragments;
    }

    /**
     * getItemId and containsItem both read getFragmentId, so containsItem returns true for every id handed out. Two
     * fragments with the same id are indistinguishable here.
     */
    @Override
    public long getItemId(int position) {
        return fragments.get(position).getFragmentId();
    }

    @Override
    public boolean containsItem(long itemId) {
        boolean result = false;
        for (BaseFragment fragment : fragments) {
            if (fragment.getFragmentId() == itemId) {
                result = true;
                break;
            }
        }
        return result;
    }

    @NonNull
    @Override
    public Fragment createFragment(int position) {
        return fragments.get(position);
    }

    @Override
    public int getItemCount() {
        return fragments.size();
    }


    public List<BaseFragment> getFragments() {
        return fragments;
    }

    /**
     * Only swaps the list reference; the adapter still has to be notified for ViewPager2 to
     * redraw.
     */
    public void setFragments(List<BaseFragment> fragments) {
        this.fragments = fragments;
    }

}

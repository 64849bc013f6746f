/*
 * Feeds a ViewPager from parallel lists of fragments and tab titles. updateFragments removes the
 * old fragments from the FragmentManager and waits for that to finish before it swaps in new
 * lists. Together with POSITION_NONE, the pager then rebuilds every page from the new fragments.
 */
package com.evtetro.dygq.adapter;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;
import androidx.fragment.app.FragmentTransaction;

import com.evtetro.dygq.app.fragment.BaseFragment;

import java.util.ArrayList;

public class TabPagerAdapter extends FragmentPagerAdapter {
    private ArrayList<BaseFragment> fragments = new ArrayList<BaseFragment>();
    private ArrayList<String> titles = new ArrayList<String>();
    FragmentManager fragmentManager;
    public TabPagerAdapter(FragmentManager fm, ArrayList<BaseFragment> fragments, ArrayList<String> titles) {
        super(fm);
        this.fragmentManager = fm;
        this.fragments = fragments;
        this.titles = titles;
    }

    @Override
    public Fragment getItem(int pos) {
        return fragments.get(pos);
    }
    /**
     * FragmentPagerAdapter reattaches a fragment it finds already in the manager for a position.
     * Removing the old ones and running executePendingTransactions first makes getItem supply the
     * new instances.
     */
    public void updateFragments(ArrayList<BaseFragment> fragments, ArrayList<String> titles) {
        if (this.fragments != null) {
            FragmentTransaction transaction = fragmentManager.beginTransaction();
            for (Fragment f : this.fragments) {
                transaction.remove(f);
            }
            transaction.commit();
            fragmentManager.executePendingTransactions();
        }
        this.fragments = fragments;
        this.titles = titles;
        this.notifyDataSetChanged();

    }

    @Override
    public int getCount() {
        return fragments.size();
    }

    @Nullable
    @Override
    public CharSequence getPageTitle(int position) {
        // titles must be at least as long as fragments, or this call throws for the extra
        // positions.
        return titles.get(position);
    }

    /**
     * Makes every page be treated as removed on notifyDataSetChanged, so updateFragments takes
     * effect at all positions.
     */
    @Override
    public int getItemPosition(@NonNull Object object) {
        return POSITION_NONE;
    }
}

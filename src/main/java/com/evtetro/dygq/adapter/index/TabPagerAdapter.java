// Pages of fragments with one title each; a new adapter on the same pager builds its pages afresh.
package com.evtetro.dygq.adapter.index;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentStatePagerAdapter;

import com.evtetro.dygq.app.fragment.BaseFragment;

import java.util.List;

/**
 * Both lists are held by reference and read by position, so they must have the same length and
 * order.
 */
public class TabPagerAdapter extends FragmentStatePagerAdapter {
    private final List<String> titles;
    private final List<BaseFragment> fragments;

    public TabPagerAdapter(FragmentManager fm, List<String> titles, List<BaseFragment> fragments) {
        super(fm);
        this.titles = titles;
        this.fragments = fragments;
    }

    @Override
    public Fragment getItem(int position) {
        // Returns the caller's own instance, so each position maps to one fragment object for as
        // long as this adapter lives.
        return fragments.get(position);
    }

    @Override
    public int getCount() {
        // The page count comes from fragments alone; if titles is shorter, getPageTitle throws for
        // the missing positions.
        return fragments.size();
    }

    @Override
    public CharSequence getPageTitle(int position) {
        return titles.get(position);
    }
}

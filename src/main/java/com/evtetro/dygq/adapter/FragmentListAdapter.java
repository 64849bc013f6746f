/*
 * Supplies ViewPager2 with pages from a fixed list of prebuilt BaseFragment instances. The list is
 * held as given, its size is the page count, and each position maps straight to the fragment at
 * that index.
 */
package com.evtetro.dygq.adapter;

import android.content.Context;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.viewpager2.adapter.FragmentStateAdapter;

import com.evtetro.dygq.app.fragment.BaseFragment;

import java.util.List;

/**
 * FragmentStateAdapter.
 */
public class FragmentListAdapter extends FragmentStateAdapter {
    private List<BaseFragment> fragments;
    private Context context;

    public FragmentListAdapter(FragmentActivity context, List<BaseFragment> fragments) {
        super(context);
        this.context = context;
        this.fragments = fragments;
    }

    @NonNull
    @Override
    public Fragment createFragment(int position) {
        // Returns the existing instance instead of building a new one, so the fragment at this
        // index is the one the pager shows.
        return fragments.get(position);
    }

    @Override
    public int getItemCount() {
        return fragments.size();
    }

    /**
     * Gives callers the same instance that createFragment hands the pager for this position.
     */
    public Fragment getFragment(int position) {
        return fragments.get(position);
    }
}

package com.evtetro.dygq.module.search;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.f_2;
import androidx.fragment.app.l;

import com.evtetro.dygq.R;

import java.util.ArrayList;

/**
 * Shows one fragment at a time in contentlayout. Each fragment is tagged with its array index as a
 * string so later calls find it by tag.
 */
public class FragmentSwitcher {

    f_2 fragmentManager;
    Fragment[] fragments;

    public FragmentSwitcher(f_2 fragmentManager, Fragment[] fragments) {
        this.fragmentManager = fragmentManager;
        this.fragments = fragments;
    }

    /**
     * 隐藏所有fragment
     */
    private void hideAllFragments() {
        l transaction = fragmentManager.b();
        // Only tags "0" to "4" are searched. A fragment at index 5 or higher is never hidden here
        // or returned by getFragments.
        for (int index = 0; index < 5; index++) {
            Fragment fragment = fragmentManager.g(String.valueOf(index));
            if (fragment != null) {
                transaction.t(fragment);
            }
        }
        transaction.n();
    }

    public ArrayList<Fragment> getFragments() {
        ArrayList<Fragment> list = new ArrayList<>();
        for (int index = 0; index < 5; index++) {
            Fragment fragment = fragmentManager.g(String.valueOf(index));
            if (fragment != null) {
                list.add(fragment);
            }
        }
        return list;
    }

    public void showFragment(int index) {
        l transaction = fragmentManager.b();
        String tag = String.valueOf(index);
        Fragment fragment = fragmentManager.g(tag);
        // A fragment is added on first use only. An index outside the array leaves fragment null.
        if (null == fragment) {
            if (fragments != null && index < fragments.length) {
                fragment = fragments[index];
                transaction.g(R.id.contentlayout, fragment, tag);
            }
        }
        // Hiding is done in its own transaction, committed before this one.
        hideAllFragments();
        transaction.M(fragment);
        transaction.n();
    }
}

/*
 * Shows one fragment at a time in the R.id.contentlayout container, using each fragment's array
 * index as its tag. showFragment reuses a fragment already registered under that tag, or adds the
 * array entry at that index. It then hides every fragment tagged "0" through "4" and shows the
 * chosen one. getFragments returns whichever of those five tagged fragments are present.
 */
package com.evtetro.dygq.module.search;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import com.evtetro.dygq.R;

import java.util.ArrayList;

public class FragmentSwitcher {

    FragmentManager fragmentManager;
    Fragment[] fragments;

    public FragmentSwitcher(FragmentManager fragmentManager, Fragment[] fragments) {
        this.fragmentManager = fragmentManager;
        this.fragments = fragments;
    }

    /**
     * 隐藏所有fragment
     */
    private void hideAllFragments() {
        FragmentTransaction transaction = fragmentManager.beginTransaction();
        // Only tags "0" through "4" are scanned, so a fragment at array index 5 or later is not
        // hidden here.
        for (int index = 0; index < 5; index++) {
            Fragment fragment = fragmentManager.findFragmentByTag(String.valueOf(index));
            if (fragment != null) {
                transaction.hide(fragment);
            }
        }
        transaction.commit();
    }

    public ArrayList<Fragment> getFragments() {
        ArrayList<Fragment> list = new ArrayList<>();
        for (int index = 0; index < 5; index++) {
            Fragment fragment = fragmentManager.findFragmentByTag(String.valueOf(index));
            if (fragment != null) {
                list.add(fragment);
            }
        }
        return list;
    }

    public void showFragment(int index) {
        FragmentTransaction transaction = fragmentManager.beginTransaction();
        String tag = String.valueOf(index);
        Fragment fragment = fragmentManager.findFragmentByTag(tag);
        if (null == fragment) {
            if (fragments != null && index < fragments.length) {
                fragment = fragments[index];
                transaction.add(R.id.contentlayout, fragment, tag);
            }
        }
        // Hiding runs in its own transaction, which is committed before the one above. A fragment
        // just added above is not yet findable by its tag, so it is not hidden and stays visible
        // when shown below.
        hideAllFragments();
        transaction.show(fragment);
        transaction.commit();
    }
}

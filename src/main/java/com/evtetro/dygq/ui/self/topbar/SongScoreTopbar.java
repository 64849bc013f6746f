/*
 * Builds a red top bar holding a tab strip, a music icon and a search control for a paged screen.
 * setViewPager binds the tabs to the pager. The search control opens SearchIndexActivity with a
 * type picked from the current page, or a fixed type after personSearch().
 */
package com.evtetro.dygq.ui.self.topbar;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.Nullable;
import androidx.viewpager.widget.ViewPager;

import com.evtetro.dygq.R;
import com.evtetro.dygq.activity.SearchIndexActivity;
import com.evtetro.dygq.util.TabLayoutUtils;
import com.evtetro.dygq.ui.tablayout.TabLayout;

public class SongScoreTopbar extends Topbar {

    TabLayout tabLayout;

    ViewPager mViewPager;

    View searchView;

    /**
     * Set once by personSearch and never cleared. It switches search to a fixed type.
     */
    boolean isPerson = false;

    TabLayout.OnTabSelectedListener mOnTabSelectedListener;


    public SongScoreTopbar(final Context context, @Nullable final AttributeSet attrs) {
        super(context, attrs);

        View view = LayoutInflater.from(context).inflate(
                R.layout.view_topbar_songscore, null);

        addView(view, new LinearLayout.LayoutParams(
                LinearLayout.LayoutParams.MATCH_PARENT,
                LinearLayout.LayoutParams.MATCH_PARENT));

        tabLayout = view.findViewById(R.id.tablayout_songscore);
        TabLayoutUtils.adjustTabWidths(tabLayout);

        initPlay(mMusicIcon = view.findViewById(R.id.musicicon),
                R.drawable.mw1, R.drawable.mw);

        searchView = view.findViewById(R.id.search);
        searchView.setOnClickListener(new OnClickListener() {

            @Override
            public void onClick(View v) {
                // After personSearch() the type is always 4. Otherwise page 0 maps to type 2 and
                // every other page to 3; for example, page 1 gives 3. This branch reads
                // mViewPager, so setViewPager must be called first.
                if (isPerson) {
                    SearchIndexActivity.start(context, 4);
                } else {
                    int currentItem = mViewPager.getCurrentItem();
                    SearchIndexActivity.start(context, currentItem == 0
                            ? 2 : 3);
                }
            }
        });

        setBackgroundResource(R.color.theme_red);
    }

    public void hideSearch() {
        if (searchView != null) {
            searchView.setVisibility(View.GONE);
        }
    }

    public void personSearch() {
        isPerson = true;
    }

    public void setOnTabSelectedListener(TabLayout.OnTabSelectedListener onTabSelectedListener) {
        mOnTabSelectedListener = onTabSelectedListener;
        tabLayout.setOnTabSelectedListener(onTabSelectedListener);
    }

    /**
     * Links the tab strip to the pager and keeps the pager for the search mapping in the
     * constructor.
     */
    public void setViewPager(ViewPager viewPager) {
        mViewPager = viewPager;
        tabLayout.setupWithViewPager(viewPager);
    }
}

/*
 * Builds three identical sections in code, each a title row with a more link above a RecyclerView,
 * and setData fills them from three lists. Index i ties together MODELS, TITLES, adapters,
 * sections and mores, so these arrays must stay in the same order. The more link opens the full
 * list screen for its section's model id and the id stored by the last setData. setVisibility
 * checks isData, which setData keeps up to date, so the view cannot be shown while every list is
 * empty.
 */
package com.evtetro.dygq.ui.zhengren;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.evtetro.dygq.activity.ZrContentlistActivity;
import com.evtetro.dygq.adapter.live.LiveItemAdapterV2;
import com.evtetro.dygq.adapter.search.TvSearchAdapterV2;
import com.evtetro.dygq.adapter.tv.list.TvColumnAdapterV2;
import com.evtetro.dygq.bean.gson.recommend.ContentBean;
import com.evtetro.dygq.util.CommonUtil;

import java.util.ArrayList;

/**
 * Profile section for a player's videos: live classes (43), video columns (31) and videos (11),
 * at most three of each, with "more" links to the full lists. Hidden when all three are empty.
 */
public class ZhengTvView extends LinearLayout {

    String zhengrenid;
    /**
     * True when at least one section got items in the last setData. It starts false, so the view
     * stays hidden before any data arrives.
     */
    boolean isData = false;
    BaseQuickAdapter[] adapters;
    View[] sections;
    View[] mores;
    static final String[] MODELS = {"43", "31", "11"};
    static final String[] TITLES = {"直播课", "视频专栏", "视频"};

    public ZhengTvView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        setOrientation(VERTICAL);
        adapters = new BaseQuickAdapter[]{new LiveItemAdapterV2(context), new TvColumnAdapterV2(context, null), new TvSearchAdapterV2(context)};
        sections = new View[3];
        mores = new View[3];
        for (int i = 0; i < 3; i++) {
            // Copied into a final local so each click listener keeps its own section's model id.
            final String modelid = MODELS[i];
            LinearLayout section = new LinearLayout(context);
            section.setOrientation(VERTICAL);
            LinearLayout head = new LinearLayout(context);
            TextView title = new TextView(context);
            title.setText(TITLES[i]);
            head.addView(title, new LayoutParams(0, LayoutParams.WRAP_CONTENT, 1));
            TextView more = new TextView(context);
            more.setText("更多");
            more.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (CommonUtil.isFastClick())
                        return;
                    // zhengrenid is read at click time, so it is the id from the latest setData,
                    // or null before any call.
                    ZrContentlistActivity.start(getContext(), modelid, zhengrenid);
                }
            });
            head.addView(more);
            section.addView(head);
            RecyclerView list = new RecyclerView(context);
            list.setLayoutManager(new LinearLayoutManager(context));
            list.setAdapter(adapters[i]);
            section.addView(list);
            addView(section);
            sections[i] = section;
            mores[i] = more;
        }
        // Hidden until setData is called; because isData is still false, the override would force
        // GONE anyway.
        setVisibility(View.GONE);
    }

    public void setData(String id, String uid, ArrayList<ContentBean> liveList, ArrayList<ContentBean> columnList, ArrayList<ContentBean> tvList) {
        zhengrenid = id;
        // Reset so the flag reflects only the lists passed in this call.
        isData = false;
        ArrayList<ContentBean>[] lists = new ArrayList[]{liveList, columnList, tvList};
        for (int i = 0; i < 3; i++) {
            ArrayList<ContentBean> shown = new ArrayList<ContentBean>();
            if (lists[i] != null) {
                // A new list holding at most the first three items. Five items show three with the
                // more link visible, and exactly three show three with no link.
                shown.addAll(lists[i].subList(0, Math.min(3, lists[i].size())));
            }
            isData |= !shown.isEmpty();
            sections[i].setVisibility(shown.isEmpty() ? View.GONE : View.VISIBLE);
            mores[i].setVisibility(lists[i] != null && lists[i].size() > 3 ? View.VISIBLE : View.GONE);
            adapters[i].setNewData(shown);
        }
        // This call goes through the override below, which again requires isData.
        setVisibility(isData ? VISIBLE : View.GONE);
    }

    @Override
    public void setVisibility(int visibility) {
        // Any value other than VISIBLE, or VISIBLE while isData is false, becomes GONE, so
        // INVISIBLE is never kept.
        super.setVisibility(visibility == VISIBLE && isData ? VISIBLE : View.GONE);
    }
}

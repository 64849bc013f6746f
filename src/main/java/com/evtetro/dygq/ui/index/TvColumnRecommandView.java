/*
 * Shows recommendation groups as a row of labels above a grid, and a "view all" label that opens a
 * list screen for the chosen group. setData takes the groups, builds one title per group and sets
 * up either a ChooseTabView or a TypeBarView, depending on showAsTab. Picking a label refills the
 * grid adapter with that group's lists and updates the "view all" text. The field labelindex is
 * shared by the "view all" click, both selection callbacks and setData. setShowAsTab only has an
 * effect if it is called before setData.
 */
package com.evtetro.dygq.ui.index;

import android.app.Activity;
import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;

import com.evtetro.dygq.R;
import com.evtetro.dygq.activity.TvColumnListActivity;
import com.evtetro.dygq.adapter.index.TvColumnRecommendAdapter;
import com.evtetro.dygq.bean.gson.score.index.RecommendBean;
import com.evtetro.dygq.player.video.DensityUtils;
import com.evtetro.dygq.util.DisplayUtils;
import com.evtetro.dygq.ui.NoScrollGridView;
import com.evtetro.dygq.ui.self.ChooseTabView;
import com.evtetro.dygq.ui.self.TypeBarView;

import java.util.ArrayList;

public class TvColumnRecommandView extends LinearLayout {

    private NoScrollGridView tvGridView;
    private TvColumnRecommendAdapter mAdapter;
    private ChooseTabView mChooseTabView;
    private TextView allView;
    /**
     * Position of the selected group in recommendBeans. It is written by the selector callbacks
     * and reset to 0 by setData only when it falls out of range.
     */
    private int labelindex;
    private ArrayList<RecommendBean> recommendBeans;

    /**
     * Read only inside setData, so changing it later does not swap the selector until the next
     * setData call.
     */
    private boolean showAsTab = true;
    private TypeBarView typeBarView;
    private FrameLayout topBarView;

    public TvColumnRecommandView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        // The layout is inflated without a parent, so the XML root's layout params are dropped and
        // the view is added with default LinearLayout params.
        View v = LayoutInflater.from(context).inflate(R.layout.view_tvtype, null);
        addView(v);
        initView(v);
    }

    private void initView(final View v) {
        mChooseTabView = v.findViewById(R.id.tvtype_choosetab);
        allView = v.findViewById(R.id.allview);
        typeBarView = v.findViewById(R.id.type_bar);
        topBarView = v.findViewById(R.id.top_bar);
        allView.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                // recommendBeans stays null until setData receives a non-empty list, so taps
                // before then do nothing.
                if (recommendBeans != null && recommendBeans.size() > 0)
                    TvColumnListActivity.start(getContext(), recommendBeans.get(labelindex).getTypeid());
            }
        });
        tvGridView = (NoScrollGridView) v.findViewById(R.id.tvlist);
        // Side padding is the screen width minus two 163dp cells, divided by 6. For example, a
        // 1080px screen at density 3 gives 1080 - 2*489 = 102, and 102 / 6 = 17px on each side.
        // The cast means this view needs an Activity context.
        int padding = (DisplayUtils.getScreenWidth((Activity) getContext()) - DisplayUtils.dpToPx(getContext(), 163.0) * 2) / 6;
        tvGridView.setPadding(padding, 0, padding, 0);
        // The adapter starts with no data; setData supplies each group's lists through
        // notifyDataSetChanged.
        mAdapter = new TvColumnRecommendAdapter(getContext(), null, 6);
        tvGridView.setAdapter(mAdapter);
    }


    /**
     * A null or empty list is ignored and the previous data stays shown. labelindex is kept across
     * calls while it is still in range, so the grid refills with the same label position.
     */
    public void setData(final ArrayList<RecommendBean> recommendBeans) {
        if (recommendBeans != null && recommendBeans.size() > 0) {
            this.recommendBeans = recommendBeans;
            // A stale index is pulled back into range. For example, if index 3 was kept and the
            // new list has 2 groups, the index becomes 0.
            if (labelindex >= recommendBeans.size()) labelindex = 0;
            String[] titles = new String[recommendBeans.size()];
            for (int i = 0; i < recommendBeans.size(); i++) {
                titles[i] = recommendBeans.get(i).getLabel();
            }
            if (showAsTab) {
                mChooseTabView.setVisibility(View.VISIBLE);
                typeBarView.setVisibility(View.GONE);
                // The callback captures this call's recommendBeans parameter, not the field.
                // Re-picking the current label is skipped by the labelindex check.
                mChooseTabView.init(titles, new ChooseTabView.OnItemChooseListener() {
                    @Override
                    public void onChoose(int index) {
                        if (recommendBeans != null && labelindex != index) {
                            labelindex = index;
                            mAdapter.notifyDataSetChanged(recommendBeans.get(index).getLists());
                            allView.setText("查看全部" + recommendBeans.get(labelindex).getLabel());
                        }
                    }
                });
            } else {
                mChooseTabView.setVisibility(View.GONE);
                typeBarView.setVisibility(View.VISIBLE);
                // The type bar gets the same titles and the same refill logic as the tab selector.
                typeBarView.init(titles, 4, new TypeBarView.Callback() {
                    @Override
                    public void onSelected(int index) {
                        if (recommendBeans != null && labelindex != index) {
                            labelindex = index;
                            mAdapter.notifyDataSetChanged(recommendBeans.get(index).getLists());
                            allView.setText("查看全部" + recommendBeans.get(labelindex).getLabel());
                        }
                    }
                });
            }
            // The initial fill is done here because the selector callbacks fire only when the
            // chosen index changes.
            mAdapter.notifyDataSetChanged(recommendBeans.get(labelindex).getLists());
            allView.setText("查看全部" + recommendBeans.get(labelindex).getLabel());
        }
    }

    public void setShowAsTab(boolean show) {
        showAsTab = show;
    }

    public void setTypeBarTopMargin(int topMargin) {
        // topMargin is in dp and is applied as top padding of the top bar, not as a margin. For
        // example, 10dp at density 2 gives 20px.
        int top = DensityUtils.dpToPx(getContext(), topMargin);
        topBarView.setPadding(0, top, 0, 0);
    }


}

/*
 * Shows lesson videos in a vertical RecyclerView inside a dialog sized to the list. initView,
 * called from onCreate, feeds the list held since construction to a MasterProductVideoAdapter
 * through setNewData. A null list counts as zero items for both the height and the title. The
 * title first shows MyApp.albumTitle (or "列表(1)"), but the end of initView overwrites it with the
 * lesson count.
 */
package com.evtetro.dygq.ui.self.dialog;

import android.os.Bundle;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.evtetro.dygq.R;
import com.evtetro.dygq.adapter.master.MasterProductVideoAdapter;
import com.evtetro.dygq.app.MyApp;
import com.evtetro.dygq.app.activity.BaseActivity;
import com.evtetro.dygq.bean.gson.master.MasterProductInfoBean;
import com.evtetro.dygq.util.CommonUtil;

import java.util.List;

public class ProductMasterVideoDialog extends BaseActionDialog{
    List<MasterProductInfoBean.DataBean.JiemuListsBean> mDataList;
    BaseActivity context;
    MasterProductVideoAdapter mAdapter;
    RecyclerView mListView;
    TextView mTitleView;
    View closeLayout;
    public ProductMasterVideoDialog(BaseActivity context, List<MasterProductInfoBean.DataBean.JiemuListsBean> dataList) {
        super(context, R.style.loading_dialog);
        this.context = context;
        mDataList = dataList;
    }

    private void initView() {
        mListView = (RecyclerView) findViewById(R.id.listview);
        mTitleView = (TextView) findViewById(R.id.title);
        mTitleView.setText(CommonUtil.isValidString(MyApp.albumTitle) ? MyApp.albumTitle : "列表(1)");
        closeLayout = findViewById(R.id.close);
        closeLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });
        mAdapter = new MasterProductVideoAdapter(context);
        LinearLayoutManager ll = new LinearLayoutManager(context);
        ll.setOrientation(LinearLayoutManager.VERTICAL);
        mListView.setLayoutManager(ll);
        // Fixed size tells RecyclerView that changes to the adapter's contents do not change the
        // RecyclerView's own size.
        mListView.setHasFixedSize(true);
        mListView.setItemAnimator(new DefaultItemAnimator());
        mAdapter.bindToRecyclerView(mListView);
        mListView.setAdapter(mAdapter);
        mAdapter.setNewData(mDataList);
        // The height is one p50 header plus one p70 per item, with no extra row. For example, 3
        // items give p50 + 3×p70.
        int height = context.getResources().getDimensionPixelOffset(R.dimen.p50) + context.getResources().getDimensionPixelOffset(R.dimen.p70) * (mDataList != null ? mDataList.size() : 0);
        limitHeight(height);
        RelativeLayout.LayoutParams lp = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.MATCH_PARENT, RelativeLayout.LayoutParams.WRAP_CONTENT);
        lp.addRule(RelativeLayout.BELOW, R.id.headlayout);
        mListView.setLayoutParams(lp);
        // This replaces the title set at the start of initView, so the album title never stays
        // visible after creation.
        mTitleView.setText("课时列表 " + (mDataList != null ? mDataList.size() : 0));
    }
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.dialog_master_video);
        setCanceledOnTouchOutside(true);
        initView();
    }
}

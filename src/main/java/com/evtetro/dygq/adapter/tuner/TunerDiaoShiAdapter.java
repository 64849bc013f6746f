/*
 * Lists DiaoShi entries, showing each title, a VIP tag and a selection marker for the entry whose
 * id equals selectedId. The constructor installs an empty view: a frame with 30 dp top and bottom
 * padding around the no-content layout. setSelectedId only stores the id, so visible rows change
 * only after the caller refreshes the adapter.
 */
package com.evtetro.dygq.adapter.tuner;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.evtetro.dygq.R;
import com.evtetro.dygq.app.activity.BaseActivity;
import com.evtetro.dygq.bean.gson.tuner.DiaoShi;
import com.evtetro.dygq.player.video.DensityUtils;

/**
 *  调式列表适配器
 */
public class TunerDiaoShiAdapter extends BaseQuickAdapter<DiaoShi, BaseViewHolder> {

    private String selectedId;
    private final BaseActivity activity;

    public TunerDiaoShiAdapter(BaseActivity activity) {
        super(R.layout.adapter_tuner_diaoshi);
        this.activity = activity;

        FrameLayout notDataView = new FrameLayout(activity);
        notDataView.setPadding(0, DensityUtils.dpToPx(activity, 30), 0, DensityUtils.dpToPx(activity, 30));
        LayoutInflater.from(activity).inflate(R.layout.view_no_content_tuner, notDataView, true);
        setEmptyView(notDataView);
    }

    @Override
    protected void convert(@NonNull BaseViewHolder helper, DiaoShi item) {
        helper.setText(R.id.title, item.getTitle());
        // The VIP tag is shown whenever free is anything other than "1", including null, and
        // hidden only for "1".
        helper.setGone(R.id.vip_tag, !"1".equals(item.getFree()));
        View selectedView = helper.getView(R.id.selected);

        // A null item id never matches, even when selectedId is also null. INVISIBLE rather than
        // GONE keeps the marker's space in the row, and both branches set visibility because
        // recycled rows keep the last state.
        if (item.getId() != null && item.getId().equals(selectedId)) {
            selectedView.setVisibility(View.VISIBLE);
        } else {
            selectedView.setVisibility(View.INVISIBLE);
        }
    }

    public void setSelectedId(String selectedId) {
        this.selectedId = selectedId;
    }
}

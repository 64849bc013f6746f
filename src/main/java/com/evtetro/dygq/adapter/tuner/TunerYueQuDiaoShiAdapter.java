/*
 * Lists DiaoShiPositions entries, showing each title plus a description and VIP tag taken from its
 * nested DiaoShi mode. It marks the entry whose id equals selectedId and uses the same padded
 * empty view as TunerDiaoShiAdapter. setSelectedId only stores the id, so rows update after the
 * caller refreshes the adapter.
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
import com.evtetro.dygq.bean.gson.tuner.DiaoShiPositions;
import com.evtetro.dygq.player.video.DensityUtils;

/**
 *  乐曲调式列表
 */
public class TunerYueQuDiaoShiAdapter extends BaseQuickAdapter<DiaoShiPositions, BaseViewHolder> {

    private String selectedId;
    private final BaseActivity activity;

    public TunerYueQuDiaoShiAdapter(BaseActivity activity) {
        super(R.layout.adapter_tuner_diaoshi);
        this.activity = activity;

        FrameLayout notDataView = new FrameLayout(activity);
        notDataView.setPadding(0, DensityUtils.dpToPx(activity, 30), 0, DensityUtils.dpToPx(activity, 30));
        LayoutInflater.from(activity).inflate(R.layout.view_no_content_tuner, notDataView, true);
        setEmptyView(notDataView);
    }

    @Override
    protected void convert(@NonNull BaseViewHolder helper, DiaoShiPositions item) {
        helper.setText(R.id.title, item.getTitle());

        View selectedView = helper.getView(R.id.selected);

        // The null check is on selectedId here, so no selection marks nothing and a null item id
        // never matches; neither case can throw.
        if (selectedId != null && selectedId.equals(item.getId())) {
            selectedView.setVisibility(View.VISIBLE);
        } else {
            selectedView.setVisibility(View.INVISIBLE);
        }
        DiaoShi music_mode = item.getMusic_mode();
        // Without a nested mode the description is cleared and the VIP tag hidden explicitly,
        // because recycled rows would otherwise keep the text and tag from an item bound earlier.
        // A free value of "1" hides the tag, and any other value shows it.
        if (music_mode != null){
            helper.setText(R.id.des, music_mode.getTitle());
            helper.setGone(R.id.vip_tag, !"1".equals(music_mode.getFree()));
        }else {
            helper.setText(R.id.des, "");
            helper.setGone(R.id.vip_tag, false);
        }

    }

    public void setSelectedId(String selectedId) {
        this.selectedId = selectedId;
    }
}

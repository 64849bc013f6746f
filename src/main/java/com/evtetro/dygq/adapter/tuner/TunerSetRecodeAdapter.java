/*
 * Shows saved tuner settings, one row each. Every row holds the add time in "yyyy-MM-dd HH:mm"
 * form plus the mode, temperament, A4 reference and sensitivity values, each after a fixed Chinese
 * label.
 */
package com.evtetro.dygq.adapter.tuner;

import androidx.annotation.NonNull;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.evtetro.dygq.R;
import com.evtetro.dygq.app.activity.BaseActivity;
import com.evtetro.dygq.bean.gson.tuner.TunerSetting;

import java.text.SimpleDateFormat;

/**
 *  保存的音律列表
 */
public class TunerSetRecodeAdapter extends BaseQuickAdapter<TunerSetting, BaseViewHolder> {
    /**
     * One SimpleDateFormat is shared by every instance and uses the device's default locale and
     * time zone. SimpleDateFormat is not thread-safe, so it must only be used from the thread that
     * binds rows.
     */
    private static final SimpleDateFormat dateFormat = new SimpleDateFormat("yyyy-MM-dd HH:mm");
    private final BaseActivity activity;
    public TunerSetRecodeAdapter(BaseActivity activity) {
        super(R.layout.adapter_tuner_set_recoder);
        this.activity = activity;
    }


    @Override
    protected void convert(@NonNull BaseViewHolder baseViewHolder, TunerSetting item) {
        baseViewHolder.setText(R.id.add_time,dateFormat.format(item.getAddDate()));
        // String concatenation prints "null" after the label when a value is missing, rather than
        // throwing.
        baseViewHolder.setText(R.id.diao_shi,"调式："+item.getDiaoShi());
        baseViewHolder.setText(R.id.yin_lu,"音律："+item.getYinLu());
        baseViewHolder.setText(R.id.a4_hz,"标准音："+item.getA4Hz());
        baseViewHolder.setText(R.id.huan_jin_yin,"敏感度："+item.getSensitivityName());
    }
}

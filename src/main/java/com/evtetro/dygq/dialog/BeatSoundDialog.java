/*
 * Bottom dialog listing four beat sounds, keyed dzy, jpq, my and zwrs, with the current one
 * highlighted. showWithSound records the current key and shows the dialog, and the show listener
 * then runs refreshSelection, which resets every option before marking the match. Choosing an
 * option through selectSound stores the key, reports it to SoundSelectListener and dismisses.
 */
package com.evtetro.dygq.dialog;

import android.content.Context;
import android.content.DialogInterface;

import com.evtetro.dygq.R;
import com.evtetro.dygq.databinding.BeatSoundDialogBinding;

public class BeatSoundDialog extends BottomBindingDialog<BeatSoundDialogBinding> {

    private final SoundSelectListener callback;
    /**
     * Key of the highlighted sound; null means none is highlighted.
     */
    private String selectedKey;

    public BeatSoundDialog(Context context, SoundSelectListener callback) {
        super(context, R.style.BaseDialog);
        this.callback = callback;
        setOnShowListener(new OnShowListener() {
            @Override
            public void onShow(DialogInterface dialog) {
                // 根据当前选中的音色高亮显示
                refreshSelection();
            }
        });
    }

    @Override
    protected int getLayoutId() {
        return R.layout.dialog_beat_sound;
    }

    @Override
    protected void bindData(BeatSoundDialogBinding dataBinding) {
        // Gives the layout this dialog so its bindings can reach selectSound.
        dataBinding.setBeatSound(this);
    }

    /**
     * Resetting first means only one option looks selected, even when the key changes between
     * shows.
     */
    private void refreshSelection() {
        // 先全部恢复为未选中样式
        binding.btnDzy.setBackgroundResource(R.drawable.ic_beat_btn_bg2);
        binding.btnJpq.setBackgroundResource(R.drawable.ic_beat_btn_bg2);
        binding.btnMy.setBackgroundResource(R.drawable.ic_beat_btn_bg2);
        binding.btnZwrs.setBackgroundResource(R.drawable.ic_beat_btn_bg2);

        binding.iconDz.setImageResource(R.drawable.jiepaiqi_dzs_hui);
        binding.iconJpq.setImageResource(R.drawable.jiepaiqi_jpq_hui);
        binding.iconMy.setImageResource(R.drawable.jiepaiqi_my_hui);
        binding.iconZwrs.setImageResource(R.drawable.jiepaiqi_zwrs_hui);

        binding.textDz.setTextColor(0xFF8C8B96);
        binding.textJpq.setTextColor(0xFF8C8B96);
        binding.textMy.setTextColor(0xFF8C8B96);
        binding.textZwrs.setTextColor(0xFF8C8B96);

        // With a null key, or any key other than the four cases, every option stays in the
        // unselected style.
        if (selectedKey == null) return;

        switch (selectedKey) {
            case "dzy":
                binding.btnDzy.setBackgroundResource(R.drawable.ic_beat_btn_bg2_sel);
                binding.iconDz.setImageResource(R.drawable.jiepaiqi_dzs_hong);
                binding.textDz.setTextColor(0xFF221F2F);
                break;
            case "jpq":
                binding.btnJpq.setBackgroundResource(R.drawable.ic_beat_btn_bg2_sel);
                binding.iconJpq.setImageResource(R.drawable.jiepaiqi_jpq_hong);
                binding.textJpq.setTextColor(0xFF221F2F);
                break;
            case "my":
                binding.btnMy.setBackgroundResource(R.drawable.ic_beat_btn_bg2_sel);
                binding.iconMy.setImageResource(R.drawable.jiepaiqi_my_hong);
                binding.textMy.setTextColor(0xFF221F2F);
                break;
            case "zwrs":
                binding.btnZwrs.setBackgroundResource(R.drawable.ic_beat_btn_bg2_sel);
                binding.iconZwrs.setImageResource(R.drawable.jiepaiqi_zwrs_hong);
                binding.textZwrs.setTextColor(0xFF221F2F);
                break;
        }
    }

    public void selectSound(String key) {
        this.selectedKey = key;
        // The listener is notified before dismiss and must not be null.
        callback.onSelected(key);
        dismiss();
    }

    public void showWithSound(String key) {
        // Set before super.show() so the show listener reads the new key; a plain show() reuses
        // whichever key was last set.
        this.selectedKey = key;
        super.show();
    }

    public interface SoundSelectListener {
        void onSelected(String soundKey);
    }

}

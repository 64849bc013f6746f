/*
 * Bottom dialog for choosing a countdown length from 1 to 360 minutes, typed as text or stepped
 * with plus and minus. On show, the input is filled from SettingsStore or a one-minute default. A
 * text watcher parses edits into the minutes field and dims the minus or plus control at the
 * limits. incrementMinutes and decrementMinutes step that field and write it back as text, which
 * runs the watcher again. confirm() validates the text itself, reports the value to
 * TimeSetListener, stores it and dismisses.
 */
package com.evtetro.dygq.dialog;

import android.content.Context;
import android.content.DialogInterface;
import android.text.Editable;
import android.text.TextWatcher;

import com.evtetro.dygq.R;
import com.evtetro.dygq.util.CommonUtil;
import com.evtetro.dygq.databinding.DialogBeatCountDownTimeBinding;
import com.evtetro.dygq.prefs.SettingsStore;

public class BeatCountDownDialog extends BottomBindingDialog<DialogBeatCountDownTimeBinding> {

    private final TimeSetListener callback;
    /**
     * Last positive value parsed from the input; it starts at 1 and is what the step methods move.
     */
    private int minutes = 1;
    private final SettingsStore store;

    public BeatCountDownDialog(Context context, TimeSetListener callback) {
        super(context, R.style.BaseDialog);
        this.callback = callback;
        this.store = new SettingsStore(context);
        setOnShowListener(new OnShowListener() {
            @Override
            public void onShow(DialogInterface dialog) {
                // Runs after onCreate, so binding exists; setting the text fires the watcher,
                // which syncs minutes with the restored value.
                if (CommonUtil.isValidString(store.getBeatCountdownTime())) {
                    binding.inTimeInput.setText(store.getBeatCountdownTime());
                } else {
                    binding.inTimeInput.setText("1分钟");
                }
            }
        });
    }

    @Override
    protected int getLayoutId() {
        return R.layout.dialog_beat_count_down_time;
    }

    @Override
    protected void bindData(final DialogBeatCountDownTimeBinding dataBinding) {

        dataBinding.inTimeInput.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {

                if (s != null) {
                    String timeStr = s.toString();
                    if (CommonUtil.isValidString(timeStr)) {
                        // Accepts a number followed by 分钟 or 分, or a bare number; for example,
                        // "15分钟" drops its two suffix characters and parses as 15.
                        int minutes = 0;
                        if (timeStr.matches("^\\d+分钟$")) {
                            minutes = CommonUtil.parseIntSafe(timeStr.substring(0, timeStr.length() - 2));
                        } else if (timeStr.matches("^\\d+分$")) {
                            minutes = CommonUtil.parseIntSafe(timeStr.substring(0, timeStr.length() - 1));
                        } else if (timeStr.matches("^\\d+$")) {
                            minutes = CommonUtil.parseIntSafe(timeStr);
                        }
                        // Zero, or text in no accepted form, leaves the field at its previous
                        // value, so the step buttons keep working from there.
                        if (minutes > 0) {
                            BeatCountDownDialog.this.minutes = minutes;
                        }
                        // Dims the minus control at or below 1 and the plus control at or above
                        // 360, the limits the step methods keep.
                        if (BeatCountDownDialog.this.minutes <= 1) {
                            dataBinding.subButton.setAlpha(0.4f);
                        } else {
                            dataBinding.subButton.setAlpha(1f);
                        }
                        if (BeatCountDownDialog.this.minutes >= 360) {
                            dataBinding.plusButton.setAlpha(0.4f);
                        } else {
                            dataBinding.plusButton.setAlpha(1f);
                        }
                    }
                }
            }
        });

        dataBinding.setBeatCountDownTimeDialog(this);
    }

    public void incrementMinutes() {
        if (minutes < 360) {
            minutes++;
        }
        // The text is rewritten even when the limit blocked the step, and the watcher then
        // refreshes both controls.
        binding.inTimeInput.setText(minutes + "分钟");
    }

    public void confirmMinutes(int minutes) {
        // Reports the given value without the range check or store write that confirm() performs.
        callback.onSet(minutes);
        dismiss();
    }

    public void confirm() {
        String timeStr = binding.inTimeInput.getText().toString();
        if (CommonUtil.isValidString(timeStr)) {
            int minutes = 0;
            // isNum separates text in no accepted form from a number out of range, so each case
            // gets its own toast.
            boolean isNum = false;
            if (timeStr.matches("^\\d+分钟$")) {
                minutes = CommonUtil.parseIntSafe(timeStr.substring(0, timeStr.length() - 2));
                isNum = true;
            } else if (timeStr.matches("^\\d+分$")) {
                minutes = CommonUtil.parseIntSafe(timeStr.substring(0, timeStr.length() - 1));
                isNum = true;
            } else if (timeStr.matches("^\\d+$")) {
                minutes = CommonUtil.parseIntSafe(timeStr);
                isNum = true;
            }
            if (isNum) {
                // For example, "400分" parses to 400 and is refused with the 1~360 toast, while
                // "30" is accepted.
                if (minutes >= 1 && minutes <= 360) {
                    callback.onSet(minutes);
                    // Saved in the 分钟 form so the next show restores text that the watcher can
                    // parse.
                    store.setBeatCountdownTime(minutes + "分钟");
                    dismiss();
                } else {
                    CommonUtil.showShortToast(getContext(), "请输入1~360倒计时分钟数");
                }
            } else {
                CommonUtil.showShortToast(getContext(), "请输入正确的分钟数");
            }
        } else {
            CommonUtil.showShortToast(getContext(), "请输入倒计时分钟数");
        }
    }

    public void decrementMinutes() {
        if (minutes > 1) {
            minutes--;
        }
        binding.inTimeInput.setText(minutes + "分钟");
    }


    public interface TimeSetListener {
        void onSet(int minutes);
    }

}

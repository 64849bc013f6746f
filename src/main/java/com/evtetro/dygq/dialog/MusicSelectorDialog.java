/*
 * Bottom dialog that lists ValueItem options of type T in a vertical list with divider lines and
 * marks one as selected. A tap reports the item through MusicSelectorCallback and then closes the
 * dialog. The first selection comes from the constructor's selectIndex when it is in range.
 * setPlaybackSpeed and the show listener both re-mark the item whose value equals the stored
 * playbackSpeed. adapter is created only in bindData, so both of those paths check it for null
 * first.
 */
package com.evtetro.dygq.dialog;

import android.content.DialogInterface;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;

import com.evtetro.dygq.R;
import com.evtetro.dygq.adapter.dialog.MusicSelectorAdapter;
import com.evtetro.dygq.app.activity.BaseActivity;
import com.evtetro.dygq.bean.gson.ValueItem;
import com.evtetro.dygq.databinding.DialogMusicboxSelectorBinding;
import com.evtetro.dygq.ui.recycleview.decoration.LineItemDecoration;

import java.util.List;

public class MusicSelectorDialog<T> extends BottomBindingDialog<DialogMusicboxSelectorBinding> {

    private MusicSelectorAdapter<T> adapter;
    private String title;
    private final List<ValueItem<T>> items;
    private final MusicSelectorCallback<T> callback;
    private final BaseActivity activity;
    /**
     * Index into items chosen at construction; a value outside 0..items.size()-1, such as -1,
     * leaves no initial selection.
     */
    private int selectIndex;

    private boolean showCloseBtn = true;
    /**
     * Defaults to 1f and is compared through equals after autoboxing to Float. It therefore
     * matches only items whose value is a Float with the same value; a Double 1.0 or a String "1"
     * never matches.
     */
    private float playbackSpeed = 1f;

    public MusicSelectorDialog(BaseActivity activity,
                               List<ValueItem<T>> items,
                               int selectIndex,
                               String title,
                               boolean showCloseBtn,
                               MusicSelectorCallback<T> callback) {
        super(activity, R.style.BaseDialog);
        this.activity = activity;
        this.items = items;
        this.callback = callback;
        this.selectIndex = selectIndex;
        this.title = title;
        this.showCloseBtn = showCloseBtn;

        setOnShowListener(new DialogInterface.OnShowListener() {
            @Override
            public void onShow(DialogInterface dialog) {
                // Runs each time the dialog shows. The first item whose value equals playbackSpeed
                // is selected, unless it already is, and the loop stops there; with no match the
                // current selection stays.
                if (adapter != null && items != null) {
                    for (ValueItem<T> item : items) {
                        if (item.getValue().equals(playbackSpeed)) {
                            // 设置倍速
                            if (!item.getValue().equals(adapter.getSelectedValue().getValue())) {
                                adapter.setSelectedValue(item);
                            }
                            break;
                        }
                    }
                }
            }
        });
    }

    @Override
    protected void bindData(DialogMusicboxSelectorBinding dataBinding) {
        adapter = new MusicSelectorAdapter<>();
        dataBinding.list.setLayoutManager(new LinearLayoutManager(activity));
        dataBinding.list.addItemDecoration(new LineItemDecoration(activity, 1, true));
        dataBinding.list.setAdapter(adapter);

        // The lambda's adapter parameter shadows the field, so the field is reached through
        // MusicSelectorDialog.this. The callback gets the item and its position before the adapter
        // marks it, and then the dialog closes.
        adapter.setOnItemClickListener((adapter, view, position) -> {
            ValueItem<T> selectedItem = MusicSelectorDialog.this.adapter.getData().get(position);
            callback.onItemSelected(selectedItem, position);
            MusicSelectorDialog.this.adapter.setSelectedValue(selectedItem);
            dismiss();

        });
        dataBinding.title.setText(title);
        if(showCloseBtn){
            dataBinding.cancelBtn.setVisibility(View.VISIBLE);
        }else{
            dataBinding.cancelBtn.setVisibility(View.GONE);
        }

        // The selection is set before setNewData, so the adapter already holds it when the rows
        // are handed over.
        if (selectIndex >= 0 && selectIndex < items.size()) {
            adapter.setSelectedValue(items.get(selectIndex));
        }
        adapter.setNewData(items);
        // Hands the dialog itself to the layout's binding variable, so layout expressions can
        // reach its public members.
        dataBinding.setMusicBox(this);
    }

    // 外部调用：动态选中某个选项
    public void setPlaybackSpeed(float playbackSpeed) {
        // The speed is stored even when the adapter is not built yet, so the show listener can
        // apply it later. With an adapter present, passing 1.5f selects the first item whose value
        // is Float 1.5, unless that item is already selected.
        this.playbackSpeed = playbackSpeed;
        if (adapter != null && items != null) {
            for (ValueItem<T> item : items) {
                if (item.getValue().equals(playbackSpeed)) {
                    // 设置倍速
                    if (!item.getValue().equals(adapter.getSelectedValue().getValue())) {
                        adapter.setSelectedValue(item);
                    }
                    break;
                }
            }
        }

    }


    @Override
    protected int getLayoutId() {
        return R.layout.dialog_musicbox_selector;
    }
    /**
     * Receives the tapped item and its adapter position; it is called before the dialog dismisses.
     */
    public interface MusicSelectorCallback<T> {
        void onItemSelected(ValueItem<T> item, int position);
    }
}

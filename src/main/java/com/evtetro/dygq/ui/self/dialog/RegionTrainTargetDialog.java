/*
 * Shows a full-width sheet at the bottom of the screen with training targets in a three-column
 * grid, and returns the adapter's data when the user confirms. Builder.create inflates the
 * data-bound layout, wires cancel and confirm, fills the adapter with the builder's list, sets
 * bottom gravity and returns the dialog. show() applies width, padding and gravity again once the
 * window is shown. setOnTrainTargetResultListener must be called before confirm is tapped, because
 * the confirm handler calls the listener without a null check.
 */
package com.evtetro.dygq.ui.self.dialog;

import android.content.Context;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;

import androidx.annotation.NonNull;
import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.evtetro.dygq.R;
import com.evtetro.dygq.adapter.region.RegionTrainTargetAdapter;
import com.evtetro.dygq.bean.gson.region.TrainTargetBean;
import com.evtetro.dygq.databinding.DialogTrainTargetBinding;

import java.util.List;

public class RegionTrainTargetDialog extends BaseDialog {
    public Context mContext;

    public RegionTrainTargetDialog(@NonNull Context context) {
        super(context);
        mContext = context;
    }

    @Override
    public void show() {
        // The attributes are applied after super.show(), so full width, wrap height, zero decor
        // padding and bottom gravity are set again on every show.
        super.show();
        WindowManager.LayoutParams layoutParams = getWindow().getAttributes();
        layoutParams.width = WindowManager.LayoutParams.MATCH_PARENT;
        layoutParams.height = WindowManager.LayoutParams.WRAP_CONTENT;
        getWindow().getDecorView().setPadding(0, 0, 0, 0);
        getWindow().setAttributes(layoutParams);
        getWindow().setGravity(Gravity.BOTTOM);
    }

    public RegionTrainTargetDialog(@NonNull Context context, int themeResId) {
        super(context, themeResId);
        mContext = context;
    }

    public static class Builder {
        private Context mContext;
        /**
         * This field is public so callers can reach the adapter after create(), which is the only
         * place it is assigned.
         */
        public RegionTrainTargetAdapter mAdapter;
        public OnTrainTargetResultListener mOnTrainTargetResultListener;
        public List<TrainTargetBean> mList;

        public Builder(Context context, List<TrainTargetBean> list) {
            mContext = context;
            mList = list;
        }

        public RegionTrainTargetDialog create() {
            mAdapter = new RegionTrainTargetAdapter(mContext);
            LayoutInflater inflater = (LayoutInflater) mContext.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
            DialogTrainTargetBinding binding = DataBindingUtil.inflate(inflater, R.layout.dialog_train_target, null, false);
            RegionTrainTargetDialog dialog = new RegionTrainTargetDialog(mContext, R.style.BottomDialog);
            binding.tvPickerCancel.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    dialog.dismiss();
                }
            });
            binding.tvPickerConfirm.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // The listener receives the adapter's whole data list, not a filtered subset.
                    List<TrainTargetBean> list = mAdapter.getData();
                    mOnTrainTargetResultListener.onResult(list);
                    dialog.dismiss();
                }
            });
            // A GridLayoutManager with three spans, held as its LinearLayoutManager parent type.
            // With vertical orientation, items fill rows of three.
            LinearLayoutManager layoutManager = new GridLayoutManager(mContext, 3);
            layoutManager.setOrientation(RecyclerView.VERTICAL);
            binding.list.setLayoutManager(layoutManager);
            // Nested scrolling is off, so the grid does not hand its scrolls to an enclosing
            // scrolling parent.
            binding.list.setNestedScrollingEnabled(false);
            binding.list.setAdapter(mAdapter);
            mAdapter.setNewData(mList);
            View layout = binding.getRoot();
            // Inflating with a null parent leaves the root with no layout params, so match-parent
            // width and wrap height are given here before setContentView.
            layout.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
            // getWindow can return null, which is why the guard is needed. show() sets these
            // attributes again in any case.
            Window window = dialog.getWindow();
            if (window != null) {
                window.setGravity(Gravity.BOTTOM);
                WindowManager.LayoutParams params = window.getAttributes();
                params.width = WindowManager.LayoutParams.MATCH_PARENT;
                params.height = WindowManager.LayoutParams.WRAP_CONTENT;
                window.setAttributes(params);
            }
            dialog.setContentView(layout);
            return dialog;
        }

        public Builder setOnTrainTargetResultListener(OnTrainTargetResultListener onTrainTargetResultListener) {
            mOnTrainTargetResultListener = onTrainTargetResultListener;
            return this;
        }

        /**
         * Called with the adapter's data when confirm is tapped, just before the dialog dismisses.
         */
        public interface OnTrainTargetResultListener {
            public void onResult(List<TrainTargetBean> list);
        }
    }
}

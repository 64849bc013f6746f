/*
 * Builds a bottom-sheet dialog for choosing a province, city and county from a region tree.
 * Builder.build inflates the layout, converts the RowsBean list into DivisionModel objects with
 * Divisions.get, and passes them to the picker view. On confirm it walks from the selected
 * division up through its parents and hands the ids and names to the listener. The listener is
 * called without a null check, so setListener must be called before confirm is pressed. show
 * reapplies full width, bottom gravity and zero decor padding once the window is shown.
 */
package com.evtetro.dygq.region;

import android.content.Context;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;

import androidx.databinding.DataBindingUtil;

import com.evtetro.dygq.R;
import com.evtetro.dygq.bean.gson.region.DivisionModel;
import com.evtetro.dygq.bean.gson.region.Divisions;
import com.evtetro.dygq.bean.gson.region.RegionCityTreeBean;
import com.evtetro.dygq.databinding.DialogRegionPickerCityBinding;
import com.evtetro.dygq.ui.self.dialog.BaseDialog;

import java.util.List;

public class RegionPickerDialog extends BaseDialog {


    public RegionPickerDialog(Context context) {
        super(context);
    }

    public RegionPickerDialog(Context context, int themeResId) {
        super(context, themeResId);
    }


    /**
     * Holds the context and region rows; each call to build creates and wires a new dialog.
     */
    public static class Builder {

        private Context context;
        public List<RegionCityTreeBean.DataBean.RowsBean> regions;
        public interface OnRegionSelectedListener {
            void onRegionResult(int province,int city,int county,String provinceName,String cityName,String countyName);
        }
        public Builder.OnRegionSelectedListener listener;
        public Builder(Context context,List<RegionCityTreeBean.DataBean.RowsBean> regions){
            this.context = context;
            this.regions = regions;
        }


        public RegionPickerDialog build(){
            DialogRegionPickerCityBinding binding= DataBindingUtil.inflate((LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE),R.layout.dialog_region_picker_city,null,false);
            RegionPickerDialog dialog = new RegionPickerDialog(context,R.style.BottomDialog);

            binding.cancelText.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    dialog.dismiss();
                }
            });
            List<DivisionModel> list = Divisions.get(context,regions);

            binding.pickerView.setDivisions(list);
            binding.confirmText.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // The selected division is the deepest level and is reported as the county.
                    DivisionModel model = (DivisionModel) binding.pickerView.getSelectedDivision();
                    int selectedId = model.id;
                    String selectedName = model.name;
                    int provinceId = 0;
                    int cityId = 0;
                    String provinceName = null;
                    String cityName = null;
                    // i counts the ancestors visited, and any beyond the second are passed over
                    // unused. With a single parent, provinceId stays 0 and provinceName stays
                    // null; with no parent, the city fields keep those values too.
                    int i = 0;
                    // walk up the parents: first the city, then the province
                    while(model.getParent()!=null){
                        model = model.getParent();
                        if(i==0){
                            cityId = model.id;
                            cityName = model.name;
                        }
                        else if(i==1){
                            provinceId = model.id;
                            provinceName = model.name;
                        }
                        i++;
                    }
                    // Arguments run from the top ancestor to the selection: province, city, then
                    // county.
                    listener.onRegionResult(provinceId,cityId,selectedId,provinceName,cityName,selectedName);
                    dialog.dismiss();
                }
            });

            View rootView = binding.getRoot();

            rootView.setLayoutParams(new ViewGroup.LayoutParams(
                    ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));

            Window window = dialog.getWindow();
            if (window != null) {
                WindowManager.LayoutParams params = window.getAttributes();
                // Size and gravity are set here before the content is attached, and set again in
                // show after the window is displayed.
                window.setGravity(Gravity.BOTTOM);
                params.width = WindowManager.LayoutParams.MATCH_PARENT;
                params.height = WindowManager.LayoutParams.WRAP_CONTENT;
                window.setAttributes(params);
            }
            dialog.setContentView(rootView);
            return dialog;
        }
        public Builder setListener(OnRegionSelectedListener onDialogResultListener) {
            listener = onDialogResultListener;
            return this;
        }
    }



    @Override
    public void show(){
        super.show();

        android.view.WindowManager.LayoutParams params = getWindow().getAttributes();
        params.width = WindowManager.LayoutParams.MATCH_PARENT;
        params.height = WindowManager.LayoutParams.WRAP_CONTENT;
        this.getWindow().getDecorView().setPadding(0, 0, 0, 0);
        getWindow().setAttributes(params);
        getWindow().setGravity(Gravity.BOTTOM);
    }
}

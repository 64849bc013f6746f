/*
 * Full-width sheet at the bottom of the screen that loads ValueBean options from a caller-given
 * URL into a three-column grid and lets the user toggle any number of them. The chosen beans live
 * in selectedBeans, which the adapter also receives through setSelectedList. Tapping an item's
 * child view adds or removes its bean and flips that view's selected state. confirm, resetFilter
 * and selectAll are public so the layout can call them through setFilter. confirm passes the list
 * to onConfirm and resetFilter calls reset, and both then dismiss.
 */
package com.evtetro.dygq.dialog;

import android.view.Gravity;
import android.view.View;
import android.view.WindowManager;

import androidx.recyclerview.widget.GridLayoutManager;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.evtetro.dygq.R;
import com.evtetro.dygq.adapter.mine.OrderTypeAdapter;
import com.evtetro.dygq.app.activity.BaseActivity;
import com.evtetro.dygq.bean.gson.Response;
import com.evtetro.dygq.bean.gson.RowData;
import com.evtetro.dygq.bean.gson.ValueBean;
import com.evtetro.dygq.databinding.OrderFilterBinding;
import com.evtetro.dygq.ui.recycleview.PicItemDecoration;
import com.evtetro.dygq.util.okgo.FileDownloader;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.List;

public class OrderFilterDialog extends BindingDialog<OrderFilterBinding> {
    private final BaseActivity activity;
    private final OrderFilterCallback callback;
    private final String dataUrl;
    private OrderTypeAdapter adapter;
    /**
     * Starts empty. setSelectedBeans stores the caller's list object itself, so later toggles add
     * to and remove from that same list.
     */
    private List<ValueBean> selectedBeans = new ArrayList<>();
    public OrderFilterDialog(BaseActivity context, OrderFilterCallback callback, String url) {
        super(context, R.style.BaseDialog);
        this.activity = context;
        this.callback = callback;
        this.dataUrl = url;
    }

    @Override
    protected void applyWindowParams(WindowManager.LayoutParams params) {
        params.width = WindowManager.LayoutParams.MATCH_PARENT;
        params.height = params.WRAP_CONTENT;
        params.gravity = Gravity.BOTTOM;
    }

    @Override
    protected void bindData(OrderFilterBinding dataBinding) {
        dataBinding.list.setLayoutManager(new GridLayoutManager(activity,3));
        dataBinding.list.addItemDecoration(new PicItemDecoration(activity,3,20, true));
        adapter = new OrderTypeAdapter();
        // The adapter is given selectedBeans here; the listener below edits selectedBeans directly
        // and does not call setSelectedList again.
        adapter.setSelectedList(selectedBeans);
        adapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                // The view's own selected flag decides the action. A selected view drops its bean
                // (the first equal entry), an unselected one adds it, and then the flag is
                // flipped.
                boolean selected = view.isSelected();
                ValueBean data = OrderFilterDialog.this.adapter.getData().get(position);
                if(selected){
                    selectedBeans.remove(data);
                }else{
                    selectedBeans.add(data);
                }
                view.setSelected(!selected);
            }
        });
        dataBinding.list.setAdapter(adapter);
        // The request starts during binding, so the grid is empty until the response arrives.
        loadData();

        dataBinding.setFilter(this);
    }

    private void loadData(){
        activity.requestWithCallback(dataUrl, new FileDownloader.DownloadCallback() {
            @Override
            public void onFailure(Exception e) {
                super.onFailure(e);
            }

            @Override
            public void onResponse(String result) {
                // Any exception while parsing or reading, including a null response object or null
                // data, is routed to onFailure, which only defers to the DownloadCallback default.
                try {
                    Gson gson = new Gson();
                    Type jsonType = new TypeToken<Response<RowData<ValueBean>>>() {
                    }.getType();
                    Response<RowData<ValueBean>> res = gson.fromJson(result, jsonType);
                    // Only error code 0 replaces the grid rows; any other code leaves them
                    // unchanged.
                    if (res.getError() == 0){
                        adapter.setNewData(res.getData().getRows());
                    }
                }catch (Exception e){
                    onFailure(e);
                }
            }
        });
    }

    public void confirm(){
        // The callback receives the live selectedBeans list, not a copy.
        callback.onConfirm(selectedBeans);
        OrderFilterDialog.this.dismiss();
    }
    public void resetFilter(){
        callback.reset();
        OrderFilterDialog.this.dismiss();
    }
    public void selectAll(){
        // Rebuilds the selection from the adapter's current rows; six loaded options give six
        // entries, and with nothing loaded the selection becomes empty. The list is then handed to
        // the adapter again.
        selectedBeans.clear();
        for(ValueBean data : adapter.getData()){
            selectedBeans.add(data);
        }
        adapter.setSelectedList(selectedBeans);
    }
    public void setSelectedBeans(List<ValueBean> selectedBeans) {
        this.selectedBeans = selectedBeans;
        // Before bindData the adapter is null, so the list is only stored, and bindData passes it
        // to the adapter later.
        if(adapter!=null) {
            adapter.setSelectedList(selectedBeans);
        }
    }

    @Override
    protected int getLayoutId() {
        return R.layout.dialog_order_filter;
    }

    public interface OrderFilterCallback{
        void onConfirm(List<ValueBean> beans);
        void reset();
    }
}

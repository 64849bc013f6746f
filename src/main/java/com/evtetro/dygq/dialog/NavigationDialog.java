/*
 * Full-screen dialog, gravity bottom, that fetches menu data over the network and shows it in two
 * lists. One is a vertical list of menu groups whose taps go to the caller's MenuClickListener.
 * The other is a four-column grid of person entries under a heading. bindData builds both lists,
 * wires the close button and pull-to-refresh, then loads once, and each refresh repeats the same
 * request through loadMenus. Responses are parsed with Gson into Response<AllMenuBean>, and only
 * an error code of 0 updates the adapters.
 */
package com.evtetro.dygq.dialog;

import android.view.Gravity;
import android.view.View;
import android.view.WindowManager;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.evtetro.dygq.R;
import com.evtetro.dygq.adapter.index.NavigationMenuTypeAdapter;
import com.evtetro.dygq.adapter.index.NavigationPersonAdapter;
import com.evtetro.dygq.app.ApiUrls;
import com.evtetro.dygq.app.activity.BaseActivity;
import com.evtetro.dygq.bean.gson.Response;
import com.evtetro.dygq.bean.gson.index.AllMenuBean;
import com.evtetro.dygq.util.CommonUtil;
import com.evtetro.dygq.databinding.DialogIndexNavigationBinding;
import com.evtetro.dygq.util.okgo.FileDownloader;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import java.lang.reflect.Type;

public class NavigationDialog extends BindingDialog<DialogIndexNavigationBinding> {
    /**
     * Passed straight to NavigationMenuTypeAdapter; this dialog never invokes it itself.
     */
    private final NavigationMenuTypeAdapter.MenuClickListener callback;
    private BaseActivity activity;


    private NavigationMenuTypeAdapter menuAdapter;
    private NavigationPersonAdapter personAdapter;


    public NavigationDialog(BaseActivity context, NavigationMenuTypeAdapter.MenuClickListener callback) {
        super(context, R.style.FullDialog);
        this.activity = context;
        this.callback = callback;

    }

    @Override
    protected void applyWindowParams(WindowManager.LayoutParams params) {
        // Width and height are both MATCH_PARENT, so the window fills the screen, with gravity set
        // to the bottom.
        params.width = WindowManager.LayoutParams.MATCH_PARENT;
        params.height = params.MATCH_PARENT;
        params.gravity = Gravity.BOTTOM;
    }

    @Override
    protected void bindData(DialogIndexNavigationBinding dataBinding) {
        dataBinding.closeButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });
        // Both RecyclerViews get the same setup: nested scrolling disabled and a fixed size
        // declared.
        dataBinding.menuList.setNestedScrollingEnabled(false);
        dataBinding.menuList.setHasFixedSize(true);
        LinearLayoutManager layoutManager = new LinearLayoutManager(activity);
        dataBinding.menuList.setLayoutManager(layoutManager);
        menuAdapter = new NavigationMenuTypeAdapter(activity, callback);
        dataBinding.menuList.setAdapter(menuAdapter);
        personAdapter = new NavigationPersonAdapter(activity);
        GridLayoutManager gridLayoutManager = new GridLayoutManager(activity,4);
        dataBinding.personView.setNestedScrollingEnabled(false);
        dataBinding.personView.setHasFixedSize(true);
        dataBinding.personView.setLayoutManager(gridLayoutManager);
        dataBinding.personView.setAdapter(personAdapter);
        dataBinding.refreshLayout.setOnRefreshListener(new com.scwang.smart.refresh.layout.listener.OnRefreshListener() {
            @Override
            public void onRefresh(@NonNull com.scwang.smart.refresh.layout.api.RefreshLayout refreshLayout) {
                loadMenus();
            }
        });
        // This is the only automatic load; any later load comes from pull-to-refresh.
        loadMenus();
    }

    private void loadMenus(){
        // The URL is rebuilt on each load from menuAllUrl through appendUserParams with the
        // activity.
        String url = ApiUrls.appendUserParams(activity,ApiUrls.menuAllUrl());
        activity.requestWithCallback(url, new FileDownloader.DownloadCallback() {
            @Override
            public void onFailure(Exception e) {
                // finishRefresh is called first on both paths, so in onResponse it runs even if the JSON
                // parsing below throws.
                binding.refreshLayout.finishRefresh();
                CommonUtil.showShortToast(activity,"加载数据失败");
            }

            @Override
            public void onResponse(String result) throws Exception {
                binding.refreshLayout.finishRefresh();
                // A null body, a null parse result or a nonzero error code all leave both lists as
                // they were, and no toast is shown.
                if (result != null) {
                    Gson gson = new Gson();
                    Type jsonType = new TypeToken<Response<AllMenuBean>>() {
                    }.getType();
                    Response<AllMenuBean> res = gson.fromJson(result, jsonType);
                    if (res != null && res.getError() == 0) {
                        AllMenuBean data = res.getData();
                        if (data!=null){
                            // The grid gets new rows and its heading shows only when getYinyueren
                            // has at least one entry. A null or empty list hides the heading and
                            // leaves the grid's earlier rows in place.
                            if (data.getYinyueren()!=null && data.getYinyueren().size()>0){
                                personAdapter.setNewData(data.getYinyueren());
                                binding.personTitle.setVisibility(View.VISIBLE);
                            }else {
                                binding.personTitle.setVisibility(View.GONE);
                            }
                            // Menus are replaced only when the list is non-null; an empty list
                            // clears them.
                            if (data.getMenus() !=null)
                                menuAdapter.setNewData(data.getMenus());
                        }
                    }
                }
            }
        });
    }
    @Override
    protected int getLayoutId() {
        return R.layout.dialog_index_navigation;
    }
}

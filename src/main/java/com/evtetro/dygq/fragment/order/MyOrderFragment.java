/*
 * Lists the user's orders page by page with pull to refresh and load more, narrowed by value codes
 * picked in a filter dialog and shown as removable chips. The codes are joined into one filter
 * string, and every change to them sets the page back to 1 before loadOrders runs. loadOrders
 * sends the filter and page number and replaces the list on page 1 or appends to it after that. It
 * then marks load more as finished when the list holds as many rows as the reported total. A
 * failed request steps the page back so the next load more asks for the same page again.
 */
package com.evtetro.dygq.fragment.order;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.evtetro.dygq.R;
import com.evtetro.dygq.adapter.mine.MyOrderAdapter;
import com.evtetro.dygq.adapter.order.FilterAdapter;
import com.evtetro.dygq.app.ApiUrls;
import com.evtetro.dygq.app.fragment.BaseFragment;
import com.evtetro.dygq.bean.gson.Response;
import com.evtetro.dygq.bean.gson.ValueBean;
import com.evtetro.dygq.bean.gson.trade.OrderList;
import com.evtetro.dygq.util.CommonUtil;
import com.evtetro.dygq.databinding.FragmentMyOrderBinding;
import com.evtetro.dygq.dialog.OrderFilterDialog;
import com.evtetro.dygq.ui.recycleview.decoration.LineItemDecoration;
import com.evtetro.dygq.util.okgo.FileDownloader;
import com.google.android.flexbox.AlignItems;
import com.google.android.flexbox.FlexWrap;
import com.google.android.flexbox.FlexboxLayoutManager;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnLoadMoreListener;
import com.scwang.smart.refresh.layout.listener.OnRefreshListener;

import java.util.ArrayList;
import java.util.List;

/**
 * 我的订单
 */

public class MyOrderFragment extends BaseFragment {

    private FragmentMyOrderBinding binding;

    private MyOrderAdapter orderAdapter;
    /**
     * Page to request next; refresh and any filter change set it to 1, load more raises it and a
     * failure lowers it.
     */
    private int page = 1;

    /**
     * Comma-joined value codes for the filter parameter; empty on first load, since newInstance
     * passes no filters.
     */
    private String filters = "";

    private OrderFilterDialog filterDialog;
    private FilterAdapter filterAdapter;

    /**
     * Joins the bean values with commas, shows or hides the chip row and clear button, and reloads
     * from page 1; a null or empty list gives an empty filter.
     */
    private void applyFilters(List<ValueBean> filterList) {
        StringBuilder filtersStr = new StringBuilder();
        if (filterList != null && filterList.size() > 0) {
            for (int i = 0; i < filterList.size(); i++) {
                ValueBean bean = filterList.get(i);
                if (i == filterList.size() - 1) {
                    filtersStr.append(bean.getValue());
                } else {
                    filtersStr.append(bean.getValue() + ",");
                }
            }

            binding.filterList.setVisibility(View.VISIBLE);
            binding.clearFilterLayout.setVisibility(View.VISIBLE);

        } else {
            binding.filterList.setVisibility(View.GONE);
            binding.clearFilterLayout.setVisibility(View.GONE);
        }

        filters = filtersStr.toString();
        // A new filter must start at page 1 so the list is replaced rather than appended to.
        page = 1;
        loadOrders();
    }

    public static MyOrderFragment newInstance() {
        MyOrderFragment fragment = new MyOrderFragment();
        fragment.setArguments(new Bundle());
        return fragment;
    }

    @Override
    public void initData() {

    }

    private void initViews() {
        FlexboxLayoutManager flexboxLayoutManager = new FlexboxLayoutManager(activity);
        flexboxLayoutManager.setFlexWrap(FlexWrap.WRAP);
        flexboxLayoutManager.setAlignItems(AlignItems.CENTER);
        binding.filterList.setLayoutManager(flexboxLayoutManager);

        // Chip click removes that bean, syncs the dialog with the type-0 beans left and reapplies
        // them as the filter.
        filterAdapter = new FilterAdapter(activity);
        filterAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter baseQuickAdapter, View view, int position) {
                ValueBean toRemove = filterAdapter.getData().get(position);

                filterAdapter.getData().remove(toRemove);

                filterAdapter.notifyDataSetChanged();

                List<ValueBean> filterValues = new ArrayList<>();

                // more than the leading type-1 item means filters remain
                if (filterAdapter.getData().size() > 1) {
                    // Collects only type-0 beans, leaving out the leading type-1 bean.
                    for (int i = 0; i < filterAdapter.getData().size(); i++) {
                        ValueBean valueBean = filterAdapter.getData().get(i);
                        if (valueBean.getItemType() == 0) {
                            filterValues.add(valueBean);
                        }
                    }

                    filterDialog.setSelectedBeans(filterValues);
                } else {
                    filterDialog.setSelectedBeans(new ArrayList<>());
                }

                applyFilters(filterValues);
            }
        });
        binding.filterList.setAdapter(filterAdapter);

        // The item decoration check lets initViews run again on the same binding without stacking
        // dividers.
        LinearLayoutManager layoutManager1 = new LinearLayoutManager(activity);
        binding.list.setLayoutManager(layoutManager1);
        if (binding.list.getItemDecorationCount() == 0) {
            binding.list.addItemDecoration(new LineItemDecoration(activity, 10, true));
        }

        orderAdapter = new MyOrderAdapter(activity);
        binding.list.setAdapter(orderAdapter);


        // Pull to refresh restarts at page 1, so the response replaces the list.
        binding.refreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout) {
                page = 1;
                loadOrders();
            }
        });

        // The page is raised before the request; onFailure lowers it again if that page fails.
        binding.refreshLayout.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
                page++;
                loadOrders();
            }
        });


        // Address from which the dialog loads the order filter options, with user parameters
        // added.
        String tradeFilter = ApiUrls.appendUserParams(activity, ApiUrls.tradeFilterSelectUrl());

        filterDialog = new OrderFilterDialog(activity, new OrderFilterDialog.OrderFilterCallback() {
            @Override
            public void onConfirm(List<ValueBean> selectedList) {

                // An empty confirmation keeps the old chip data, but applyFilters hides the chip
                // row and clears the filter string.
                if (selectedList.size() > 0) {

                    // item of type 1 placed ahead of the selected filters
                    ValueBean flag = new ValueBean();
                    flag.setItemType(1);
                    List<ValueBean> data = new ArrayList<>();
                    data.add(flag);

                    filterAdapter.setNewData(data);

                    filterAdapter.addData(selectedList);
                }

                applyFilters(selectedList);
            }

            @Override
            public void reset() {
                // Reloads with the current filter string from page 1.
                page = 1;
                loadOrders();
            }
        }, tradeFilter);

        binding.setFragment(this);

        // First load of a new view; initViews runs on every onCreateView, so each new view starts
        // again at page 1.
        page = 1;
        loadOrders();
    }

    private void loadOrders() {

        // With filters "live" and page 2 the address is tradeListsUrl() followed by
        // "&filter=live&page=2".
        String url = ApiUrls.tradeListsUrl() + "&filter=" + filters + "&page=" + page;

        url = ApiUrls.appendUserParams(activity, url);

        activity.httpGet(url, new FileDownloader.DownloadCallback() {

            @Override
            public void onFailure(Exception error) {
                // Shows a toast, finishes the refresh and load-more states and steps back from a
                // page that failed to load. When this is reached from the catch below, onResponse
                // still finishes the refresh and load-more states afterwards.
                CommonUtil.showShortToast(activity, "请求数据失败:" + error.getMessage());
                binding.refreshLayout.finishRefresh();
                binding.refreshLayout.finishLoadMore();
                // Page 1 is never lowered; from page 3 a failure returns to 2, so the next load
                // more asks for page 3 again.
                if (page > 1) {
                    page--;
                }
            }

            @Override
            public void onResponse(String body) {
                binding.refreshLayout.finishRefresh();
                // Stays true unless rows already cover the total, so parse and server errors still
                // end with an ordinary load-more finish.
                boolean hasMore = true;
                try {
                    //获取ServerData对象，用它来封装所需要的真正的数据
                    Response<OrderList> serverData = new Gson().fromJson(
                            body, new TypeToken<Response<OrderList>>() {
                            }.getType());
                    if (serverData != null) {
                        if (serverData.getError() == 0) {

                            OrderList vipData = serverData.getData();
                            if (vipData != null) {

                                binding.count.setText("" + vipData.getTotal());

                                // Page 1 replaces the rows and later pages append, which keeps
                                // getData() the running count of loaded rows.
                                if (page == 1) {
                                    orderAdapter.setNewData(vipData.getRows());
                                } else {
                                    orderAdapter.addData(vipData.getRows());
                                }

                                // With total "25" and ten rows per page, pages 1 and 2 leave 20
                                // loaded rows, so more can load; page 3 brings 25, which turns
                                // load more off.
                                if (orderAdapter.getData().size() >= CommonUtil.parseIntSafe(vipData.getTotal())) {
                                    hasMore = false;
                                }

                                // The empty view depends on the parsed total rather than on the
                                // row count.
                                if (CommonUtil.parseIntSafe(vipData.getTotal()) <= 0) {
                                    orderAdapter.showEmptyView();
                                }
                            } else {
                                binding.count.setText("");
                            }
                        } else {
                            CommonUtil.showShortToast(activity, serverData.getMsg());
                        }
                    }
                } catch (Exception e) {
                    // Parse and field errors go to onFailure, which shows a toast and steps the
                    // page back before load more is finished below.
                    onFailure(e);
                }
                // finishLoadMoreWithNoMoreData stops further load-more calls once every row is
                // loaded.
                if (hasMore) {
                    binding.refreshLayout.finishLoadMore();
                } else {
                    binding.refreshLayout.finishLoadMoreWithNoMoreData();
                }
            }
        });
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // The binding survives view recreation, but initViews runs on every call. It rebuilds the
        // adapters and the dialog, then loads from page 1.
        if (binding == null) {
            binding = DataBindingUtil.inflate(inflater, getFragmentId(), container, false);
        }
        initViews();

        return binding.getRoot();
    }

    @Override
    public int getFragmentId() {
        return R.layout.fragment_my_order;
    }

    @Override
    public void refreshData(){

    }


    /**
     * Clears the dialog selection and the chips, hides the chip row and reloads page 1 with no
     * filter.
     */
    public void resetFilters() {

        filterDialog.setSelectedBeans(new ArrayList<>());

        filterAdapter.setNewData(new ArrayList<>());

        binding.filterList.setVisibility(View.GONE);
        binding.clearFilterLayout.setVisibility(View.GONE);

        filters = "";
        page = 1;
        loadOrders();
    }


    /**
     * Opens the dialog created in initViews, so it can only be called after onCreateView.
     */
    public void showFilterDialog() {
        filterDialog.show();
    }
}

/*
 * Shows the signed-in user's equities as two lists, the second titled and shown only when it has
 * rows, filtered by a set of value codes chosen in a dialog or passed in at creation. The codes
 * live in one comma-joined string that goes into the request URL, while a flexbox chip list and
 * the dialog each hold the selected ValueBeans for display. Picking codes in the dialog, removing
 * a chip, resetting or pulling to refresh all end in loadEquities, which parses the response and
 * fills both adapters. initViews must create the chip adapter and the dialog before the codes from
 * the arguments are turned into chips.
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
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.evtetro.dygq.R;
import com.evtetro.dygq.adapter.mine.MyEquityAdapter;
import com.evtetro.dygq.adapter.order.FilterAdapter;
import com.evtetro.dygq.app.ApiUrls;
import com.evtetro.dygq.app.fragment.BaseFragment;
import com.evtetro.dygq.bean.gson.Response;
import com.evtetro.dygq.bean.gson.ValueBean;
import com.evtetro.dygq.bean.gson.trade.EquityList;
import com.evtetro.dygq.util.CommonUtil;
import com.evtetro.dygq.databinding.MyEquityFragmentBinding;
import com.evtetro.dygq.dialog.OrderFilterDialog;
import com.evtetro.dygq.ui.recycleview.decoration.LineItemDecoration;
import com.evtetro.dygq.util.okgo.FileDownloader;
import com.google.android.flexbox.AlignItems;
import com.google.android.flexbox.FlexWrap;
import com.google.android.flexbox.FlexboxLayoutManager;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnRefreshListener;

import java.util.ArrayList;
import java.util.List;

/**
 * 我的权益
 */

public class MyEquityFragment extends BaseFragment {

    /**
     * Kept across onCreateView calls, so a recreated view reuses the same inflated layout and only
     * initViews runs again.
     */
    private MyEquityFragmentBinding binding;

    /**
     * Fills listFirst from the data1 block of the response, and its total fills countText.
     */
    private MyEquityAdapter equityAdapter;
    /**
     * Fills listSecond from the data2 block; that list and expiredTitle are hidden when data2 has
     * no rows.
     */
    private MyEquityAdapter bonusAdapter;

    private OrderFilterDialog filterDialog;
    private FilterAdapter filterAdapter;

    /**
     * Comma-joined value codes sent as the filter query parameter; an empty string sends the
     * parameter with no value.
     */
    private String filters;


    /**
     * Rebuilds the filter string from the given beans, shows the chip row and clear button only
     * when at least one bean is given, then reloads; null and empty lists both yield "".
     */
    private void applyFilters(List<ValueBean> filterList) {
        StringBuilder filtersStr = new StringBuilder();
        if (filterList != null && filterList.size() > 0) {
            for (int i = 0; i < filterList.size(); i++) {
                ValueBean bean = filterList.get(i);
                // The last bean gets no trailing comma, so beans with values "live" and "video"
                // give "live,video".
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
        loadEquities();
    }

    /**
     * The codes passed here are read back in initViews through the "filters" argument key.
     */
    public static MyEquityFragment newInstance(String filters) {
        MyEquityFragment fragment = new MyEquityFragment();
        Bundle bundle = new Bundle();
        bundle.putString("filters", filters);
        fragment.setArguments(bundle);
        return fragment;
    }

    /**
     * Turns the filter string into beans for the four codes the switch knows, shows them as chips
     * and marks them selected in the dialog; other codes produce no bean and are dropped.
     */
    private List<ValueBean> loadSelectedFilters() {

        List<ValueBean> filterList = new ArrayList<>();

        if (CommonUtil.isValidString(filters)) {

            String[] filterValues = filters.split(",");

            for (String filterStr : filterValues) {
                String value = "";
                String text = "";
                switch (filterStr) {
                    case "ccds": {
                        value = filterStr;
                        text = "传承大使";
                        filterList.add(new ValueBean(value, text));
                        break;
                    }
                    case "live": {
                        value = filterStr;
                        text = "直播课";
                        filterList.add(new ValueBean(value, text));
                        break;
                    }
                    case "video": {
                        value = filterStr;
                        text = "视频课";
                        filterList.add(new ValueBean(value, text));
                        break;
                    }
                    case "zvip": {
                        value = filterStr;
                        text = "琴享会员";
                        filterList.add(new ValueBean(value, text));
                        break;
                    }
                }
            }
        }

        // The leading bean with item type 1 is built like the one in onConfirm, so chip clicks can
        // tell it from the type-0 filter beans.
        if (filterList.size() > 0) {

            // item of type 1 placed ahead of the selected filters
            ValueBean flag = new ValueBean();
            flag.setItemType(1);

            List<ValueBean> data = new ArrayList<>();
            data.add(flag);

            filterAdapter.setNewData(data);
            filterAdapter.addData(filterList);

            // Keeps the dialog's selection in step with the chips, so reopening it shows the codes
            // that came from the arguments.
            filterDialog.setSelectedBeans(filterList);
        }

        return filterList;
    }

    @Override
    public void initData() {

    }

    private void initViews() {
        // getArguments is not null when the fragment is built by newInstance, which always sets a
        // Bundle; a missing "filters" string becomes "".
        if ((filters = getArguments().getString("filters")) == null) {
            filters = "";
        }

        FlexboxLayoutManager flexboxLayoutManager = new FlexboxLayoutManager(activity);
        flexboxLayoutManager.setFlexWrap(FlexWrap.WRAP);
        flexboxLayoutManager.setAlignItems(AlignItems.CENTER);
        binding.filterList.setLayoutManager(flexboxLayoutManager);

        filterAdapter = new FilterAdapter(activity);
        // Removes the clicked chip, collects the remaining type-0 beans, syncs the dialog with
        // them and reapplies them as the filter.
        filterAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter baseQuickAdapter, View view, int position) {
                ValueBean toRemove = filterAdapter.getData().get(position);

                // Removes by object, so the bean found at the clicked position is the one taken
                // out.
                filterAdapter.getData().remove(toRemove);

                filterAdapter.notifyDataSetChanged();

                List<ValueBean> filterValues = new ArrayList<>();

                // more than the leading type-1 item means filters remain
                if (filterAdapter.getData().size() > 1) {
                    // Skips the type-1 bean so only real filter beans become codes.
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

                // With no filters left this gets an empty list, which hides the chip row and
                // reloads with an empty filter.
                applyFilters(filterValues);
            }
        });
        binding.filterList.setAdapter(filterAdapter);

        LinearLayoutManager layoutManager1 = new LinearLayoutManager(activity);
        layoutManager1.setOrientation(RecyclerView.VERTICAL);
        binding.listFirst.setLayoutManager(layoutManager1);
        // initViews can run again on the same binding, and this check stops a second divider
        // decoration from being added.
        if (binding.listFirst.getItemDecorationCount() == 0) {
            binding.listFirst.addItemDecoration(new LineItemDecoration(activity, 10, true));
        }

        equityAdapter = new MyEquityAdapter(activity);

        binding.listFirst.setAdapter(equityAdapter);

        LinearLayoutManager layoutManager2 = new LinearLayoutManager(activity);
        layoutManager2.setOrientation(RecyclerView.VERTICAL);
        binding.listSecond.setLayoutManager(layoutManager2);
        if (binding.listSecond.getItemDecorationCount() == 0) {
            binding.listSecond.addItemDecoration(new LineItemDecoration(activity, 10, true));
        }

        bonusAdapter = new MyEquityAdapter(activity);
        binding.listSecond.setAdapter(bonusAdapter);

        binding.setFragment(this);

        // Address from which the dialog gets its filter options, with the user parameters added.
        String equityFilter = ApiUrls.appendUserParams(activity, ApiUrls.vipFilterSelectUrl());

        filterDialog = new OrderFilterDialog(activity, new OrderFilterDialog.OrderFilterCallback() {

            @Override
            public void onConfirm(List<ValueBean> selectedList) {

                // An empty confirmation leaves the chip data unchanged, but applyFilters below
                // hides the chip row and clears the filter string.
                if (selectedList.size() > 0) {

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
                filters = "";
                loadEquities();
            }
        }, equityFilter);


        binding.refreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout) {
                loadEquities();
            }
        });

        // Runs after filterAdapter and filterDialog exist, since loadSelectedFilters writes to
        // both; applyFilters then does the first load.
        List<ValueBean> selections = loadSelectedFilters();

        applyFilters(selections);
    }

    private void loadEquities() {

        // With filters "live,video" the address becomes vipListsUrl() followed by
        // "&filter=live,video", before the user parameters are added.
        String url = ApiUrls.vipListsUrl() + "&filter=" + filters;

        url = ApiUrls.appendUserParams(activity, url);

        activity.httpGet(url, new FileDownloader.DownloadCallback() {

            @Override
            public void onFailure(Exception error) {
                binding.refreshLayout.finishRefresh();
                CommonUtil.showShortToast(activity, "请求数据失败:" + error.getMessage());
            }

            @Override
            public void onResponse(String body) {
                // The refresh spinner is stopped before parsing, so it ends even when the body
                // cannot be parsed.
                binding.refreshLayout.finishRefresh();
                try {
                    //获取ServerData对象，用它来封装所需要的真正的数据
                    Response<EquityList> serverData = new Gson().fromJson(
                            body, new TypeToken<Response<EquityList>>() {
                            }.getType());
                    if (serverData != null) {
                        if (serverData.getError() == 0) {

                            EquityList equityList = serverData.getData();
                            if (equityList != null) {

                                if (equityList.getData1() != null) {

                                    // Replaces the rows rather than appending, since this screen
                                    // has no paging.
                                    equityAdapter.setNewData(equityList.getData1().getRows());

                                    binding.countText.setText("" + equityList.getData1().getTotal());

                                    // An empty view is shown only when the reported total is zero
                                    // or less, whatever the row list holds.
                                    if (equityList.getData1().getTotal() <= 0) {
                                        equityAdapter.showEmptyView();
                                    }

                                } else {
                                    binding.countText.setText("");
                                }

                                // The second list and its title are hidden for a missing data2
                                // block and for one with null or empty rows.
                                if (equityList.getData2() != null) {

                                    if (equityList.getData2().getRows() != null && equityList.getData2().getRows().size() > 0) {
                                        bonusAdapter.setNewData(equityList.getData2().getRows());

                                        binding.listSecond.setVisibility(View.VISIBLE);
                                        binding.expiredTitle.setVisibility(View.VISIBLE);

                                    } else {
                                        binding.listSecond.setVisibility(View.GONE);
                                        binding.expiredTitle.setVisibility(View.GONE);
                                    }
                                } else {
                                    binding.listSecond.setVisibility(View.GONE);
                                    binding.expiredTitle.setVisibility(View.GONE);
                                }
                            }
                        } else {
                            CommonUtil.showShortToast(activity, serverData.getMsg());
                        }
                    }
                } catch (Exception e) {
                    // Parse and field errors are handled by onFailure, which stops the refresh
                    // again and shows the error message in a toast.
                    onFailure(e);
                }
            }
        });
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        if (binding == null) {
            binding = DataBindingUtil.inflate(inflater, getFragmentId(), container, false);
        }
        initViews();

        return binding.getRoot();
    }


    @Override
    public int getFragmentId() {
        return R.layout.fragment_my_equity;
    }

    @Override
    public void refreshData(){

    }

    /**
     * Clears the dialog selection and the chips, hides the chip row and reloads with no filter.
     */
    public void resetFilters() {
        filterDialog.setSelectedBeans(new ArrayList<>());

        filterAdapter.setNewData(new ArrayList<>());

        binding.filterList.setVisibility(View.GONE);
        binding.clearFilterLayout.setVisibility(View.GONE);

        filters = "";
        loadEquities();
    }

    public void showFilterDialog() {
        filterDialog.show();
    }

}

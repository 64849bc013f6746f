/*
 * Hosts two pages, equity and orders, in a pager whose swiping is turned off. The only way to move
 * between them is selectTab, which restyles the two tab views, sets the top bar title and moves
 * the pager. The three static starters differ only in which extras they pass: the filter string
 * goes to the equity page and the tab extra picks the initial page. tabIndex records the page
 * currently styled, and selectTab skips any call that asks for that page again.
 */
package com.evtetro.dygq.activity;

import android.content.Context;
import android.content.Intent;
import android.graphics.Typeface;
import android.os.Bundle;

import androidx.databinding.DataBindingUtil;

import com.evtetro.dygq.R;
import com.evtetro.dygq.app.activity.ImmesionThemeActivity;
import com.evtetro.dygq.app.fragment.BaseFragment;
import com.evtetro.dygq.app.fragment.FragmentListAdapter;
import com.evtetro.dygq.databinding.MyOrderEquityBinding;
import com.evtetro.dygq.fragment.order.MyEquityFragment;
import com.evtetro.dygq.fragment.order.MyOrderFragment;

import java.util.ArrayList;
import java.util.List;

/**
 *
 * 我的权益与订单
 */
public class MyEquityOrderActivity extends ImmesionThemeActivity {
    /**
     * Starts at 0, matching the pager's first page, so selectTab(0) during onCreate returns at
     * once and the equity tab's starting look comes from the layout rather than from selectTab.
     */
    private int tabIndex = 0;
    private String equityFilters;
    private MyOrderEquityBinding binding;

    public static void startEquityOrders(Context context){
        Intent intent = new Intent(context,MyEquityOrderActivity.class);
        context.startActivity(intent);
    }

    public static void startEquityOrdersWithFilters(Context context,String equityFilters){
        Intent intent = new Intent(context,MyEquityOrderActivity.class);
        intent.putExtra("equityFilters",equityFilters);
        context.startActivity(intent);
    }

    public static void startEquityOrdersWithTab(Context context,String equityFilters,int tabIndex){
        Intent intent = new Intent(context,MyEquityOrderActivity.class);
        intent.putExtra("equityFilters",equityFilters);
        intent.putExtra("tab",tabIndex);
        context.startActivity(intent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = DataBindingUtil.setContentView(this, R.layout.activity_my_order_equity);
        int tab = getIntent().getIntExtra("tab",0);
        // Any tab above 1 is clamped to the orders page; for example, a tab extra of 3 opens page
        // 1.
        if(tab>1){
            tab = 1;
        }
        // Null when the activity was started without filters; it is passed to the equity page as
        // is.
        equityFilters = getIntent().getStringExtra("equityFilters");

        //设置viewpager
        binding.viewPager.setUserInputEnabled(false);
        List<BaseFragment> fragments = new ArrayList<>();
        // The position of each fragment in this list is the page number that selectTab passes to
        // setCurrentItem: 0 for equity and 1 for orders.
        fragments.add(MyEquityFragment.newInstance(equityFilters));//权益
        fragments.add(MyOrderFragment.newInstance());//订单
        FragmentListAdapter fragmentsAdapter = new FragmentListAdapter(this);
        fragmentsAdapter.setFragments(fragments);
        binding.viewPager.setAdapter(fragmentsAdapter);

        //设置顶部
        binding.topBar.init(currentActivity);

        //选择初始标签
        selectTab(tab);

        binding.setActivity(this);
    }

    public void selectTab(int index){
        if(index==tabIndex) return;
        switch (index){
            case 0:
                binding.tabEquity.setStrokeColor(0xFFA21F24);
                binding.tabEquity.setLayoutBackground(0xFFFFFFFF);
                // An alpha byte of 00 makes the inactive tab's stroke and background fully
                // transparent, so only the active tab shows an outline and a white fill.
                binding.tabOrder.setStrokeColor(0x00A21F24);
                binding.tabOrder.setLayoutBackground(0x00FFFFFF);
                binding.tabTxtEquity.setTypeface(Typeface.create(Typeface.DEFAULT, Typeface.BOLD));
                binding.tabTxtEquity.setTextColor(0xFFA21F24);
                binding.tabTxtOrder.setTypeface(Typeface.create(Typeface.DEFAULT, Typeface.NORMAL));
                binding.tabTxtOrder.setTextColor(0xFF666666);
                binding.topBar.setTitle("我的权益");
                binding.viewPager.setCurrentItem(0);
                break;
            case 1:
                binding.tabOrder.setStrokeColor(0xFFA21F24);
                binding.tabOrder.setLayoutBackground(0xFFFFFFFF);
                binding.tabEquity.setStrokeColor(0x00A21F24);
                binding.tabEquity.setLayoutBackground(0x00FFFFFF);
                binding.tabTxtOrder.setTypeface(Typeface.create(Typeface.DEFAULT, Typeface.BOLD));
                binding.tabTxtOrder.setTextColor(0xFFA21F24);
                binding.tabTxtEquity.setTypeface(Typeface.create(Typeface.DEFAULT, Typeface.NORMAL));
                binding.tabTxtEquity.setTextColor(0xFF666666);
                binding.topBar.setTitle("我的订单");
                binding.viewPager.setCurrentItem(1);
                break;
        }
        // Stored even when index is neither 0 nor 1, in which case no view was changed, so a later
        // call with that value returns without doing anything.
        tabIndex = index;
    }
}

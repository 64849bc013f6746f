/*
 * A horizontally scrolling row that hosts a ZhengrenAdapter and stays hidden until setData is
 * first called. setCanClick and setData forward to the adapter.
 */
package com.evtetro.dygq.module.zr.ui;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.LinearLayout;

import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.evtetro.dygq.R;
import com.evtetro.dygq.app.activity.BaseActivity;
import com.evtetro.dygq.bean.gson.zhengren.ZhengrenBean;

import java.util.ArrayList;

public class ZhengrenColumnView extends LinearLayout {
    private BaseActivity activity;
    private RecyclerView recyclerView;
    private ZhengrenAdapter adapter;
    public ZhengrenColumnView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        LayoutInflater.from(context).inflate(R.layout.view_zr_column, this);
        initViews();
        // Hidden at creation; only setData makes the row visible.
        setVisibility(GONE);
    }
    private void initViews(){
        this.recyclerView = findViewById(R.id.zrlist);
        LinearLayoutManager layoutManager = new LinearLayoutManager(getContext());
        layoutManager.setOrientation(LinearLayoutManager.HORIZONTAL);
        recyclerView.setLayoutManager(layoutManager);
        // The adapter starts with an empty list and is stored here, so setCanClick and setData can
        // reach it.
        recyclerView.setAdapter(adapter = new ZhengrenAdapter(getContext(), null));
    }
    //外部设置不可点
    public void setCanClick(boolean canClick) {
        adapter.setCanClick(canClick);
    }
    public void setData(ArrayList<ZhengrenBean> data){
        adapter.notifyDataSetChanged(data);
        // The row becomes visible even when data is null or empty, in which case it shows no
        // items.
        setVisibility(VISIBLE);
    }

}

/*
 * Builds a full-screen, bottom-anchored dialog of four function grids. The constructor runs
 * initView, initList, initAdapter and loadData in that order. The recycler views must be found
 * before layout managers and adapters are attached, and the adapters must exist before loadData
 * sorts the tab items among them by type and appends three fixed local entries. A tap in any grid
 * hands the tapped item and its position to the registered OnDialogItemClickListener and closes
 * the dialog.
 */
package com.evtetro.dygq.ui.index;

import android.content.Context;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.evtetro.dygq.R;
import com.evtetro.dygq.adapter.index.IndexMoreFunctionAdapter;
import com.evtetro.dygq.bean.gson.index.IndexFunctionTabBean;
import com.evtetro.dygq.ui.self.dialog.BaseDialog;

import java.util.ArrayList;
import java.util.List;

/**
 * Use：更多功能入口
 */
public class IndexMoreFunctionDialog extends BaseDialog implements BaseQuickAdapter.OnItemClickListener {

    public Context mContext;
    private View view;
    private AppCompatImageView closeDialog;
    /**
     * Supplied by the caller and iterated by loadData, so it must be non-null.
     */
    private List<IndexFunctionTabBean.DataBean> mTabList;

    //首页
    private IndexMoreFunctionAdapter menuAdapter;
    private RecyclerView rvMoreFunctionMenu;

    //乐谱
    private IndexMoreFunctionAdapter ssAdapter;
    private RecyclerView rvMoreFunctionSs;

    //视频
    private IndexMoreFunctionAdapter videoAdapter;
    private RecyclerView rvMoreFunctionVideo;

    //其他
    private IndexMoreFunctionAdapter otherAdapter;
    private RecyclerView rvMoreFunctionOther;

    /**
     * Reused for each local entry that loadData creates, so after construction it refers to the
     * last one appended.
     */
    IndexFunctionTabBean.DataBean localItem = null;


    public IndexMoreFunctionDialog(@NonNull Context context, List<IndexFunctionTabBean.DataBean> tabList) {
        // FullDialog is the theme passed to the base dialog; the context is kept for inflating the
        // layout and building the adapters.
        super(context, R.style.FullDialog);
        this.mContext = context;
        this.mTabList = tabList;
        initView();
        initList();
        initAdapter();
        loadData();
    }

    /**
     * 初始化适配器.
     */
    private void initAdapter() {

        //首页
        menuAdapter = new IndexMoreFunctionAdapter(mContext, new ArrayList<>());
        // Every adapter starts with an empty list and shares this dialog as click listener, so
        // onItemClick must read the item from whichever adapter fired.
        menuAdapter.openLoadAnimation(BaseQuickAdapter.ALPHAIN);
        menuAdapter.bindToRecyclerView(rvMoreFunctionMenu);
        rvMoreFunctionMenu.setAdapter(menuAdapter);
        menuAdapter.setOnItemClickListener(this);

        //曲谱
        ssAdapter = new IndexMoreFunctionAdapter(mContext, new ArrayList<>());
        ssAdapter.openLoadAnimation(BaseQuickAdapter.ALPHAIN);
        ssAdapter.bindToRecyclerView(rvMoreFunctionSs);
        rvMoreFunctionSs.setAdapter(ssAdapter);
        ssAdapter.setOnItemClickListener(this);

        //视频
        videoAdapter = new IndexMoreFunctionAdapter(mContext, new ArrayList<>());
        videoAdapter.openLoadAnimation(BaseQuickAdapter.ALPHAIN);
        videoAdapter.bindToRecyclerView(rvMoreFunctionVideo);
        rvMoreFunctionVideo.setAdapter(videoAdapter);
        videoAdapter.setOnItemClickListener(this);

        //其他
        otherAdapter = new IndexMoreFunctionAdapter(mContext, new ArrayList<>());
        otherAdapter.openLoadAnimation(BaseQuickAdapter.ALPHAIN);
        otherAdapter.bindToRecyclerView(rvMoreFunctionOther);
        rvMoreFunctionOther.setAdapter(otherAdapter);
        otherAdapter.setOnItemClickListener(this);

    }

    /**
     * 初始化列表.
     */
    private void initList() {
        // Each grid has four columns; setHasFixedSize tells the RecyclerView that changes to its
        // items do not alter its own size.
        GridLayoutManager managerMenu = new GridLayoutManager(mContext, 4);
        rvMoreFunctionMenu.setLayoutManager(managerMenu);
        rvMoreFunctionMenu.setItemAnimator(new DefaultItemAnimator());
        rvMoreFunctionMenu.setHasFixedSize(true); //设置固定大小
        GridLayoutManager managerM2 = new GridLayoutManager(mContext, 4);

        GridLayoutManager managerSs = new GridLayoutManager(mContext, 4);
        rvMoreFunctionSs.setLayoutManager(managerSs);
        rvMoreFunctionSs.setItemAnimator(new DefaultItemAnimator());
        rvMoreFunctionSs.setHasFixedSize(true); //设置固定大小
        GridLayoutManager managerS2 = new GridLayoutManager(mContext, 4);


        GridLayoutManager managerVideo = new GridLayoutManager(mContext, 4);
        rvMoreFunctionVideo.setLayoutManager(managerVideo);
        rvMoreFunctionVideo.setItemAnimator(new DefaultItemAnimator());
        rvMoreFunctionVideo.setHasFixedSize(true); //设置固定大小
        GridLayoutManager managerV2 = new GridLayoutManager(mContext, 4);


        GridLayoutManager managerOther = new GridLayoutManager(mContext, 4);
        rvMoreFunctionOther.setLayoutManager(managerOther);
        rvMoreFunctionOther.setItemAnimator(new DefaultItemAnimator());
        rvMoreFunctionOther.setHasFixedSize(true); //设置固定大小
        GridLayoutManager managerO2 = new GridLayoutManager(mContext, 4);

    }

    /**
     * 初始化视图.
     */
    private void initView() {
        // Inflated with a null parent and then set as content, so the window attributes below
        // decide the dialog's size.
        view = ((LayoutInflater) mContext.getSystemService(Context.LAYOUT_INFLATER_SERVICE)).inflate(R.layout.dialog_index_more_function, null);
        closeDialog = view.findViewById(R.id.iv_more_function_close);
        rvMoreFunctionMenu = view.findViewById(R.id.rv_more_function_menu);
        rvMoreFunctionSs = view.findViewById(R.id.rv_more_function_ss);
        rvMoreFunctionVideo = view.findViewById(R.id.rv_more_function_video);
        rvMoreFunctionOther = view.findViewById(R.id.rv_more_function_other);

        closeDialog.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Closing through the icon only dismisses; no item is reported.
                dismiss();
            }
        });

        // Bottom gravity and full size are set here before setContentView and applied again in
        // show.
        Window window = getWindow();
        if (window != null) {
            window.setGravity(Gravity.BOTTOM);
            WindowManager.LayoutParams layoutParams = window.getAttributes();
            layoutParams.width = WindowManager.LayoutParams.MATCH_PARENT;
            layoutParams.height = WindowManager.LayoutParams.MATCH_PARENT;
            window.setAttributes(layoutParams);
        }
        setContentView(view);

    }

    /**
     * 根据类型加载分类菜单数据.
     */
    private void loadData() {
        for (IndexFunctionTabBean.DataBean item : mTabList) {
            // Items whose type matches none of the four section labels are not added to any grid;
            // e.g. two video-type items plus one unknown type give the video grid three entries
            // (two plus its local one) and drop the unknown item.
            switch (item.getType()) {
                case "首页菜单":
                    menuAdapter.addData(item);
                    break;
                case "曲和谱":
                    ssAdapter.addData(item);
                    break;
                case "视频":
                    videoAdapter.addData(item);
                    break;
                case "其他":
                    otherAdapter.addData(item);
                    break;
            }
        }
        //曲谱 - local - 全部曲谱
        localItem = new IndexFunctionTabBean.DataBean();
        localItem.setLabel("全部曲谱");
        localItem.setAction("AllSongScore");
        localItem.setTarget("local");
        ssAdapter.addData(localItem);

        //视频 - local - 全部视频
        localItem = new IndexFunctionTabBean.DataBean();
        localItem.setLabel("全部视频");
        localItem.setTarget("local");
        localItem.setAction("AllVideo");
        videoAdapter.addData(localItem);

        //个人中心 - local - 个人中心
        localItem = new IndexFunctionTabBean.DataBean();
        localItem.setLabel("个人中心");
        localItem.setTarget("local");
        localItem.setAction("MyInfo");
        otherAdapter.addData(localItem);

    }

    @Override
    public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
        // Without a listener a tap neither reports the item nor dismisses the dialog.
        if (itemClickListener != null) {
            // position is relative to the adapter that was tapped, so the same number can name
            // items in different grids; only the item itself identifies the choice.
            IndexFunctionTabBean.DataBean item = (IndexFunctionTabBean.DataBean) adapter.getData().get(position);
            itemClickListener.itemClick(position, item);
            dismiss();
        }
    }

    /**
     * 列表点击监听.
     */
    public OnDialogItemClickListener itemClickListener;
    /**
     * Can be set at any time after construction, because the field is read on each tap.
     */
    public void setItemClickListener(OnDialogItemClickListener itemClickListener) {
        this.itemClickListener = itemClickListener;
    }

    public interface OnDialogItemClickListener {
        void itemClick(int pos, IndexFunctionTabBean.DataBean dataBean); //选中了某个item
    }

    @Override
    public void show() {
        super.show();
        // Runs after super.show() so the full-size attributes, zero decor-view padding and bottom
        // gravity apply to the window as shown.
        WindowManager.LayoutParams attributes = getWindow().getAttributes();

        attributes.width = WindowManager.LayoutParams.MATCH_PARENT;
        attributes.height = WindowManager.LayoutParams.MATCH_PARENT;

        // 全屏
        getWindow().getDecorView().setPadding(0, 0, 0, 0);
        getWindow().setAttributes(attributes);
        getWindow().setGravity(Gravity.BOTTOM);
    }
}

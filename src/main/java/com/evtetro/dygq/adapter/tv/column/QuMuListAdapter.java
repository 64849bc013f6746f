/*
 * Lists QuMu entries, each with name, thumbnail, the size of its list and a wrapping grid of
 * ZhengrenBean avatars drawn by a nested UserAdapter. Tapping the row or any avatar in its grid
 * goes through openQuMu. That method writes the entry as Gson JSON to a fixed cache path and opens
 * QuMuListDialog with that path and topSpace. QuMuAdapter writes the same path, so whichever
 * adapter was tapped last decides its contents.
 */
package com.evtetro.dygq.adapter.tv.column;

import android.view.View;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.evtetro.dygq.R;
import com.evtetro.dygq.app.activity.BaseActivity;
import com.evtetro.dygq.bean.gson.tv.column.QuMu;
import com.evtetro.dygq.bean.gson.zhengren.ZhengrenBean;
import com.evtetro.dygq.dialog.QuMuListDialog;
import com.evtetro.dygq.util.imageloader.ImageLoader;
import com.google.android.flexbox.FlexWrap;
import com.google.android.flexbox.FlexboxLayoutManager;
import com.google.gson.Gson;

import java.io.File;
import java.io.FileWriter;
import java.io.IOException;

public class QuMuListAdapter extends BaseQuickAdapter<QuMu, BaseViewHolder> {

    private final BaseActivity activity;
    /**
     * Offset passed to QuMuListDialog; 0 until setTopSpace is called.
     */
    private int topSpace = 0;

    public QuMuListAdapter(BaseActivity activity) {
        super(R.layout.adapter_qu_mu_list);
        this.activity = activity;
        setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter baseQuickAdapter, View view, int position) {
                openQuMu(position);
            }
        });
    }

    /**
     * Looks up the entry at the given adapter position and overwrites the cached JSON. The dialog
     * opens only if the write succeeded; on IOException the stack trace is printed and nothing
     * opens.
     */
    private void openQuMu(int position) {
        QuMu qumu = getData().get(position);
        //缓存到私有文件
        File path = new File(activity.getCacheDir(), "/DEMOAPP/cache/" + "/data/qu_mu.data");
        if (!path.getParentFile().exists()) {
            path.getParentFile().mkdirs();
        }
        try {
            FileWriter fw = new FileWriter(path);
            Gson gson = new Gson();
            String json = gson.toJson(qumu);
            fw.write(json);
            fw.flush();
            fw.close();

            String absolutePath = path.getAbsolutePath();
            QuMuListDialog.start(activity, topSpace, absolutePath);
        } catch (IOException e) {
            e.printStackTrace();
        }
    }

    @Override
    protected void convert(@NonNull BaseViewHolder helper, QuMu item) {
        helper.setText(R.id.title, item.getName());
        ImageView thumb = helper.getView(R.id.thumb);
        // default_live_thumb is the placeholder, and no load listener is attached.
        ImageLoader.loadWithListener(activity, item.getThumb(), thumb, R.drawable.default_live_thumb, null);

        RecyclerView listView = helper.getView(R.id.zheng_ren_list);
        // A fresh layout manager and UserAdapter are built on every bind, so a recycled row never
        // keeps the previous entry's avatars.
        FlexboxLayoutManager flexboxLayoutManager = new FlexboxLayoutManager(activity);
        flexboxLayoutManager.setFlexWrap(FlexWrap.WRAP);
        listView.setLayoutManager(flexboxLayoutManager);
        BaseQuickAdapter<ZhengrenBean, BaseViewHolder> adapter = new UserAdapter(activity);
        // The position is read once at bind time and captured, so avatar taps open the entry this
        // row held when it was last bound.
        int position = helper.getBindingAdapterPosition();
        adapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter baseQuickAdapter, View view, int i) {
                openQuMu(position);
            }
        });
        listView.setAdapter(adapter);
        adapter.setNewData(item.getZhengrenlist());

        // Shows the number of items in getList, or 0 when it is null; three items give "3".
        helper.setText(R.id.count, "" + (item.getList() != null ? item.getList().size() : 0));

        // Exactly one of these two views is visible: the empty placeholder for a null or empty
        // avatar list, and the grid otherwise.
        helper.setGone(R.id.no_zheng_ren, item.getZhengrenlist() == null || item.getZhengrenlist().size() == 0);
        helper.setGone(R.id.zheng_ren_list, item.getZhengrenlist() != null && item.getZhengrenlist().size() > 0);
    }

    public void setTopSpace(int topSpace) {
        this.topSpace = topSpace;
    }
}

/*
 * Shows QuMu entries in two layouts chosen by item type: type 0 uses the tag layout and binds no
 * data, and type 1 uses the label layout and shows the name. Tapping a type 1 entry serializes it
 * with Gson into a fixed cache path. It then opens QuMuListDialog with that path and the height
 * last passed to setTopHeight, so setTopHeight should run before items can be tapped.
 */
package com.evtetro.dygq.adapter.tv.column;

import android.view.View;

import androidx.annotation.NonNull;

import com.chad.library.adapter.base.BaseMultiItemQuickAdapter;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.evtetro.dygq.R;
import com.evtetro.dygq.app.activity.BaseActivity;
import com.evtetro.dygq.bean.gson.tv.column.QuMu;
import com.evtetro.dygq.dialog.QuMuListDialog;
import com.google.gson.Gson;

import java.io.File;
import java.io.FileWriter;
import java.io.IOException;
import java.util.ArrayList;

public class QuMuAdapter extends BaseMultiItemQuickAdapter<QuMu, BaseViewHolder> {
    private final BaseActivity activity;

    /**
     * Offset handed to QuMuListDialog; stays 0 until setTopHeight is called.
     */
    private int topHeight = 0;

    public QuMuAdapter(BaseActivity activity) {
        super(new ArrayList<>());
        this.activity = activity;
        addItemType(0, R.layout.adapter_qu_mu_tag);
        addItemType(1, R.layout.adapter_qu_mu_label);
        setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter baseQuickAdapter, View view, int i) {
                QuMu data = getData().get(i);
                // Taps on type 0 tag entries do nothing.
                if (data.getItemType() == 1) {
                    //缓存到私有文件
                    File path = new File(activity.getCacheDir(), "/DEMOAPP/cache/" + "/data/qu_mu.data");
                    // FileWriter cannot create missing folders and would throw, so the parent
                    // directories are made first.
                    if (!path.getParentFile().exists()) {
                        path.getParentFile().mkdirs();
                    }
                    try {
                        // FileWriter truncates the file, so each tap replaces the previously
                        // cached entry; QuMuListAdapter writes this same path too.
                        FileWriter fw = new FileWriter(path);
                        Gson gson = new Gson();
                        String json = gson.toJson(data);
                        fw.write(json);
                        fw.flush();
                        fw.close();

                        String absolutePath = path.getAbsolutePath();
                        QuMuListDialog.start(activity, topHeight, absolutePath);
                    } catch (IOException e) {
                        // If writing fails, the dialog is not opened and the error is only
                        // printed.
                        e.printStackTrace();
                    }
                }
            }
        });
    }

    @Override
    protected void convert(@NonNull BaseViewHolder helper, QuMu item) {
        if (item.getItemType() == 1) {
            //分组
            helper.setText(R.id.title, item.getName());
        }
    }

    public void setTopHeight(int topHeight) {
        this.topHeight = topHeight;
    }
}

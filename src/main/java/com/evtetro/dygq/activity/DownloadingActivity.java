/*
 * Shows the downloads still in progress as a list and keeps that list in step with download
 * broadcasts. onCreate loads the pending records from DownloadDao into downloadList, which the
 * adapter and the receiver share. Each broadcast is matched to a record by its id and modelid
 * extras. Delete, cancel and success drop the row and refresh the empty view, while pause, restart
 * and progress update the record and redraw only its row through refreshItem.
 */
package com.evtetro.dygq.activity;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Bundle;
import android.view.View;
import android.widget.ListView;


import com.evtetro.dygq.R;
import com.evtetro.dygq.adapter.DownloadingAdapter;
import com.evtetro.dygq.app.activity.ImmesionThemeActivity;
import com.evtetro.dygq.module.download.DownloadDao;
import com.evtetro.dygq.ui.self.topbar.SimpleTopbar;

import java.util.ArrayList;

/**
 * @类描述：正在下载页面
 */

public class DownloadingActivity extends ImmesionThemeActivity {
    DownloadingActivity activity;
    ListView listView;
    DownloadingAdapter adapter;
    /**
     * Shared by the adapter and the receiver; records are edited and removed in place, and their
     * positions are used directly as list positions in refreshItem.
     */
    ArrayList<DownloadDao.DownloadRecord> downloadList;
    BroadcastReceiver downloadReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            String itemId = intent.getStringExtra("id");
            String itemTypeId = intent.getStringExtra("modelid");
            // Stays -1 when no record has both the same id and the same modelid, such as a
            // broadcast for a download that was not pending when the page opened; such broadcasts
            // are ignored.
            int index = -1;
            //寻找记录所在位置
            for (int i = 0; i < downloadList.size(); i++) {
                if ( itemId.equals(downloadList.get(i).getId()) &&  itemTypeId.equals(downloadList.get(i).getModelId())) {
                    index = i;
                    break;
                }
            }
            if (index == -1) {
                return;
            }

            //获取新状态
            String action = intent.getAction();
            switch (action) {
                //删除本地和取消需要从数据中移除数据
                case "DELETE_LOCAL":
                // Cancel and success fall through to the same removal as a local delete, so each
                // of the three takes the row out of the list.
                case "DOWNLOAD_CANCLE":

                case "DOWNLOAD_SUCCESS":
                    downloadList.remove(index);
                    adapter.notifyDataSetChanged(downloadList);
                    //重置一下状态
                    refreshEmptyState();
                    break;
                //暂停后需要更新文件状态下载状态，并且停止view更新
                case "DOWNLOAD_PAUSE":
                    //设置文件状态
                    downloadList.get(index).setStatus(1);
                    // Only the matching row is redrawn, not the whole list.
                    refreshItem(index);
                    break;

                //重新开始下载设置文件状态，刷新view状态
                case "DOWNLOAD_RESTART":
                    //设置文件状态
                    downloadList.get(index).setStatus(2);
                    refreshItem(index);
                    break;

                //下载进度更新进度，刷新view状态
                case "DOWNLOAD_PROGRESS":
                    // Progress and total both default to 0 when the extra is missing, and the
                    // total is stored as text in the record's size field.
                    int  progress = intent.getIntExtra("progress",0);
                    downloadList.get(index).setProgress(progress);
                    long total = intent.getLongExtra("total", 0);
                    downloadList.get(index).setSingleSize(String.valueOf(total));
                    refreshItem(index);
                    break;
            }
        }
    };
    //注册下载广播，用于监听下载的状态，更新Ui
    private void registerDownloadReceiver() {
        // The six actions added here are exactly the cases handled in onReceive.
        IntentFilter intentFilter = new IntentFilter();
        intentFilter.addAction("DOWNLOAD_PROGRESS");
        intentFilter.addAction("DOWNLOAD_SUCCESS");
        intentFilter.addAction("DOWNLOAD_CANCLE");
        intentFilter.addAction("DOWNLOAD_RESTART");
        intentFilter.addAction("DOWNLOAD_PAUSE");
        intentFilter.addAction("DELETE_LOCAL");
        // Registered with the in-app broadcast manager that DownloadService sends through.
        registerReceiver(downloadReceiver, intentFilter);
    }

    private void refreshEmptyState() {
        // A null list counts as empty, so the no-content view shows whenever there is nothing to
        // list.
        if (downloadList == null || downloadList.size() <= 0) {
            //显示"无内容"的提示界面
            showNoContentView();
        } else {
            hideNoContentView();
        }
    }

    private void initViews() {
        ((SimpleTopbar) findViewById(R.id.topbar)).init(activity);
        listView = (ListView) findViewById(R.id.listview);
        //初始化listview
        adapter = new DownloadingAdapter(activity, downloadList);
        listView.setAdapter(adapter);

        //重置一下状态
        refreshEmptyState();
    }

    public static void start(Context context) {
        Intent intent = new Intent(context, DownloadingActivity.class);
        context.startActivity(intent);
    }

    private void refreshItem(int index) {
        int first = listView.getFirstVisiblePosition();
        // Converts the list position to a child index among the rows on screen; for example,
        // record 7 with first visible position 5 is child 2. A negative result means the row is
        // scrolled above the screen, and it is left alone.
        int childIndex = index - first;
        //listview控件是否在显示
        if (childIndex >= 0) {
            View view = listView.getChildAt(childIndex);
            adapter.updateItem(view, index);
        }
    }
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        activity = this;
        setContentView(R.layout.activity_downloading);
        // Records are loaded before initViews, which hands this list to the adapter.
        downloadList = DownloadDao.getPendingRecords(activity);
        initViews();
        // Registered after initViews, so no broadcast can arrive before adapter and listView are
        // set.
        registerDownloadReceiver();
        pageName = "正在下载页";
        trackPageView(pageName);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Wrapped so that a receiver which is not registered does not stop teardown.
        try{
            unregisterReceiver(downloadReceiver);
        }catch (Exception e){

        }
    }
}

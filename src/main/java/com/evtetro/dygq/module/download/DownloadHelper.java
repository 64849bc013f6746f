/*
 * Static helpers that keep list items' download status in step with the local download database
 * and send download records to the server. The usual path is checkLocalFilesAsync (or its alias
 * queryDownloadStatus), which queries finished ids on a worker thread and posts them in a Handler
 * message. A refresh*Adapter method, called from that Handler, then casts msg.obj back to the id
 * list, marks the items and notifies the adapter. collectLocalFiles runs the same query on the
 * caller's thread and hands the ids to a callback on the UI thread. The other methods add, delete
 * and batch-upload records through ContentListApi, and save finished images to the gallery.
 */
package com.evtetro.dygq.module.download;

import android.content.Context;
import android.content.Intent;
import android.os.Handler;
import android.os.Message;
import android.widget.BaseAdapter;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.evtetro.dygq.adapter.BeanListAdapter;
import com.evtetro.dygq.app.activity.BaseActivity;
import com.evtetro.dygq.bean.gson.ResultBean;
import com.evtetro.dygq.bean.gson.recommend.ContentBean;
import com.evtetro.dygq.bean.gson.score.content.ScoreBean;
import com.evtetro.dygq.request.ContentListApi;
import com.evtetro.dygq.util.CommonUtil;
import com.evtetro.dygq.util.okgo.FileDownloader;
import com.google.gson.Gson;

import java.io.File;
import java.util.ArrayList;

/**
 * 通用辅助方法
 */
public class DownloadHelper {
    /**
     * Action of the broadcast sent by deleteDownloadRecord; receivers find the item under the "id"
     * and "modelid" extras.
     */
    public final static String DELETE_LOCAL_ACTION = "DELETE_LOCAL";

    /**
     * Receives the finished ids from collectLocalFiles on the UI thread; the list may be null or
     * empty, since it is passed on unchecked.
     */
    interface FileListCallback {
        void onFilesLoaded(ArrayList<String> files);
    }

    /**
     * Asks the server through ContentListApi.loadModelItem to add a record for this id under
     * modelId; only a request failure gives the user feedback, by toast.
     */
    public static void addDownloadRecord(BaseActivity activity, String id, String modelId) {
        ContentListApi.loadModelItem(activity, id, modelId, new FileDownloader.DownloadCallback() {
            @Override
            public void onFailure(Exception e) {
                CommonUtil.showShortToast(activity, "新增下载记录失败~");
            }

            @Override
            public void onResponse(String s) throws Exception {
                ResultBean bean = new Gson().fromJson(s, ResultBean.class);
                if (bean != null) {
                    if (CommonUtil.isValidString(bean.getError())) {
                        if (bean.getError().equals("0")) {
                        }
                    }
                }
            }
        });
    }

    /**
     * 异步检查本地文件
     */
    public static void checkLocalFilesAsync(final Context context, final String modelId, final ArrayList<ContentBean> lists, final int what, final Handler handler) {
        // A null or empty list returns at once and no message is ever sent, so the Handler gets
        // nothing to react to.
        if (lists != null && lists.size() > 0) {
            final ArrayList<String> ids = new ArrayList();
            for (int i = 0; i < lists.size(); i++) {
                // Items already at status 3 or 1 are left out of the query; markDownloadStatus
                // applies the same filter, so they are never rechecked.
                if ((lists.get(i).getDownload_status() != 3)
                        && (lists.get(i).getDownload_status() != 1)) {
                    ids.add(lists.get(i).getId());
                }
            }
            if (ids.size() > 0) {
                // The DAO query runs on a new thread so the caller's thread is not blocked by the
                // database; the given handler carries the result back to its own looper.
                new Thread() {
                    @Override
                    public void run() {
                        ArrayList<String> finished = DownloadDao.getFinishedIds(context, ids, modelId);
                        // A message is posted only when at least one finished id exists, so with
                        // no local files the items keep their status rather than being reset to 1.
                        if (finished != null && finished.size() > 0) {
                            //刷新Activity的适配器
                            Message msg = Message.obtain();
                            msg.obj = finished;
                            // The caller's what lets the Handler route this message; msg.obj is an
                            // ArrayList<String> of ids, the type every refresh method casts it to.
                            msg.what = what;
                            handler.sendMessage(msg);
                        }
                    }
                }.start();

            }
        }
    }

    /**
     * Same as checkLocalFilesAsync under another name; applyDownloadStatus is its Handler-side
     * partner.
     */
    public static void queryDownloadStatus(Context context, String modelId, ArrayList<ContentBean> lists, int what, Handler handler) {
        checkLocalFilesAsync(context, modelId, lists, what, handler);
    }

    /**
     * Handler-side partner of queryDownloadStatus; marks status on the quick adapter's own data.
     */
    public static void applyDownloadStatus(Message msg, BaseQuickAdapter mAdapter) {
        refreshQuickAdapter(msg, mAdapter);
    }

    /**
     * 获取已下载到本地的数据
     */
    public static void collectLocalFiles(final BaseActivity context, final String modelId, final ArrayList<ContentBean> lists, FileListCallback callback) {
        // Unlike checkLocalFilesAsync, the DAO query below runs synchronously on the calling
        // thread and only the callback moves to the UI thread; nothing is delivered for a null
        // list, an empty list or a list with no eligible ids.
        if (lists != null && lists.size() > 0) {
            ArrayList<String> ids = new ArrayList();
            for (int i = 0; i < lists.size(); i++) {
                if ((lists.get(i).getDownload_status() != 3)
                        && (lists.get(i).getDownload_status() != 1)) {
                    ids.add(lists.get(i).getId());
                }

            }
            if (ids.size() > 0) {
                final ArrayList<String> downloaded = DownloadDao.getFinishedIds(context, ids, modelId);
                context.runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        // Called even when the DAO returns null or no ids.
                        callback.onFilesLoaded(downloaded);
                    }
                });
            }
        }
    }


    /**
     * 标记下载状态
     *
     * @param lists      主数据
     * @param downloaded 已下载的id
     */
    private static void markDownloadStatus(ArrayList<ContentBean> lists, ArrayList<String> downloaded) {
        // Example: items a (status 0), b (status 3) and c (status 2) with downloaded = [a] end as
        // a = 3, b = 3, c = 1. A null list or null id list changes nothing.
        if (downloaded != null && lists != null) {
            //标记已经下载的数据
            for (int i = 0; i < lists.size(); i++) {
                if ((lists.get(i).getDownload_status() != 3)
                        && (lists.get(i).getDownload_status() != 1)) {
                    boolean isFinished = false;
                    // Linear search per item, so the cost is items times ids; the first match sets
                    // 3 and stops.
                    for (int j = 0; j < downloaded.size(); j++) {
                        if (lists.get(i).getId().equals(downloaded.get(j))) {
                            isFinished = true;
                            lists.get(i).setDownload_status(3);
                            break;
                        }
                    }
                    //不在已下载列表中，重置状态
                    if (!isFinished) lists.get(i).setDownload_status(1);
                }
            }
        }
    }

    /**
     * 刷新Adapter
     */
    public static void refreshQuickAdapter(Message msg, final BaseQuickAdapter mAdapter) {
        // msg.obj must be the ArrayList<String> posted by checkLocalFilesAsync; another type fails
        // this cast with ClassCastException.
        ArrayList downloaded = (ArrayList<String>) msg.obj;
        //标记下载状态
        markDownloadStatus(new ArrayList<ContentBean>(mAdapter.getData()), downloaded);
        mAdapter.notifyDataSetChanged();
    }

    /**
     * lists must hold the same objects the BaseAdapter renders, or the new status will not appear
     * after the notify.
     */
    public static void refreshListAdapter(Message msg, final ArrayList<ContentBean> lists, final BaseAdapter mAdapter) {
        ArrayList downloaded = (ArrayList<String>) msg.obj;
        //标记下载状态
        markDownloadStatus(lists, downloaded);
        mAdapter.notifyDataSetChanged();
    }


    /**
     * Like refreshListAdapter, but for a BaseQuickAdapter whose items come from an outside list
     * rather than its getData().
     */
    public static void refreshQuickAdapterList(Message msg, final ArrayList<ContentBean> lists, final BaseQuickAdapter mAdapter) {
        ArrayList downloaded = (ArrayList<String>) msg.obj;
        //标记下载状态
        markDownloadStatus(lists, downloaded);
        mAdapter.notifyDataSetChanged();
    }

    /**
     * Same marking step for BeanListAdapter; lists should be the list that adapter renders.
     */
    public static void refreshCustomAdapter(Message msg, final ArrayList<ContentBean> lists, final BeanListAdapter mAdapter) {
        ArrayList downloaded = (ArrayList<String>) msg.obj;
        //标记下载状态
        markDownloadStatus(lists, downloaded);
        mAdapter.notifyDataSetChanged();
    }

    /**
     * 删除下载记录
     */
    public static void deleteDownloadRecord(final BaseActivity context, String id, String modelId) {
        //发送广播
        Intent intent = new Intent(DELETE_LOCAL_ACTION);
        intent.putExtra("id", id);
        intent.putExtra("modelid", modelId);
        // Order is broadcast, then the local database delete, then the server request, so the
        // local state is gone whatever the server call returns.
        context.sendBroadcast(intent);
        //删除本地数据库
        DownloadDao.deleteRecord(context, id, modelId);

        //删除服务器记录
        ContentListApi.loadItemInfo(context, id, modelId, new FileDownloader.DownloadCallback() {
            // A failed server call is ignored, so the local record stays deleted even if the
            // server still holds it.
            @Override
            public void onFailure(Exception e) {

            }

            @Override
            public void onResponse(String s) throws Exception {
                ResultBean bean = new Gson().fromJson(s, ResultBean.class);
                if (bean != null) {
                    if (CommonUtil.isValidString(bean.getError())) {
                        if (bean.getError().equals("0")) {
                        }
                    }
                }
            }
        });
    }

    /**
     * Works only when the record has a non-empty, comma-separated image path list; for example
     * "a.jpg,b.jpg" saves two files to the gallery and then shows one toast.
     */
    public static void onSaveFinished(final BaseActivity activity, DownloadDao.DownloadRecord dr) {
        String imagePaths = dr.getImages();
        if (CommonUtil.isValidString(imagePaths)) {
            String[] paths = imagePaths.split(",");
            for (String s : paths) {
                ImageStore.saveFileToGallery(activity, new File(s));
            }
            // The title comes from the record's data JSON; if that parses to null, the files are
            // still saved but no toast appears.
            ScoreBean sb = new Gson().fromJson(dr.getDataJson(), ScoreBean.class);
            if (sb != null)
                CommonUtil.showShortToast(activity, "\"" + sb.getTitle() + "\"保存完成");
        }

    }


    /**
     * 上传至服务器
     */
    public static void uploadDownloadRecords(final BaseActivity activity) {
        //查询下载记录
        ArrayList<DownloadDao.DownloadRecord> recordArrayList = DownloadDao.queryRecords(activity, 0, null);
        // A null or empty result sends nothing to the server.
        if (recordArrayList != null && recordArrayList.size() != 0) {
            // idArray and modelArray are filled together, so position i of both lists describes
            // the same record.
            ArrayList<String> idArray = new ArrayList<>();
            ArrayList<String> modelArray = new ArrayList<>();
            for (DownloadDao.DownloadRecord downloadRecord : recordArrayList) {
                idArray.add(downloadRecord.getId());
                modelArray.add(downloadRecord.getModelId());
            }
            //上传下载记录
            ContentListApi.batchLoadItems(activity, idArray, modelArray, new FileDownloader.DownloadCallback() {

                // An upload failure is silent and is not retried here.
                @Override
                public void onFailure(Exception e) {

                }

                @Override
                public void onResponse(String s) throws Exception {
                    ResultBean bean = new Gson().fromJson(s, ResultBean.class);
                    if (bean != null) {
                        if (!CommonUtil.isValidString(bean.getError()) || !bean.getError().equals("0")) {
                            CommonUtil.isValidString(bean.getMsg());
                        }

                    }
                }
            });
        }
    }


}

/*
 * Queries the purchase check endpoint for the lock state of goods, and a separate endpoint for an
 * others_total count. requestLockState handles one gid/modelid pair: it reads the first entries of
 * "lists" and "goodslists" into a lock flag (set when the entry is "2") and a ProductBean, then
 * updates an optional view and callback. checkLockState is the same call without a callback.
 * requestLockStates joins the ids of several ContentBeans into comma lists and maps the results
 * back by position under "id-modelid" keys. Both lock queries skip the UI work when the activity
 * is destroyed or a supplied loading dialog is no longer showing.
 */
package com.evtetro.dygq.goodslock;

import android.app.Dialog;
import android.view.View;

import com.evtetro.dygq.app.ApiUrls;
import com.evtetro.dygq.app.activity.BaseActivity;
import com.evtetro.dygq.bean.gson.recommend.ContentBean;
import com.evtetro.dygq.bean.gson.tv.product.ProductBean;
import com.evtetro.dygq.util.CommonUtil;
import com.evtetro.dygq.util.LogUtils;
import com.evtetro.dygq.util.okgo.FileDownloader;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONObject;
import org.json.JSONTokener;

public class GoodsLockHelper {

    //查询锁定状态
    public static void checkLockState(BaseActivity activity, String gid, String modelid, View lockView, Dialog loadingDialog) {
        requestLockState(activity, gid, modelid, lockView, loadingDialog, null);
    }


    public static void requestLockState(final BaseActivity activity, final String gid, final String modelid, final View lockView, final Dialog loadingDialog, final LockStateCallback lockCall) {
        // User parameters are appended to the base URL first, followed by the gid and then
        // modelid.
        String url = ApiUrls.appendUserParams(activity, ApiUrls.buyCheckUrl()) + "" + gid + "&modelid=" + modelid;
        activity.requestWithCallback(url, new FileDownloader.DownloadCallback() {
            @Override
            public void onFailure(Exception e) {
                // A failure only toasts, and lockView and lockCall are left untouched.
                CommonUtil.showShortToast(activity, "");
            }

            @Override
            public void onResponse(String result) throws Exception {
                LogUtils.log("result:" + result);
                // getString and getJSONArray throw JSONException when "error", "msg" or "lists" is
                // missing; the exception leaves onResponse before the view or callback is updated.
                JSONObject object = (JSONObject) new JSONTokener(result).nextValue();

                boolean isLock = false;
                String error = object.getString("error");
                ProductBean productBean = null;
                // Any error other than "0" shows the server message. isLock stays false and
                // productBean null, and the code below still applies those values.
                if (!CommonUtil.isValidString(error) || !error.equals("0")) {
                    String errmsg = object.getString("msg");
                    CommonUtil.showShortToast(activity, "" + errmsg);
                } else {
                    JSONArray jsonArray = object.getJSONArray("lists");
                    JSONArray goodsArrays = object.optJSONArray("goodslists");
                    // Both arrays must be non-empty and of equal length, and only index 0 is used.
                    // For example, lists ["2","1"] with two goods gives locked plus the first
                    // product; mismatched arrays leave the state unlocked with no toast.
                    if (jsonArray != null && jsonArray.length() > 0 && goodsArrays != null && goodsArrays.length() == jsonArray.length()) {
                        String array = jsonArray.getString(0);
                        isLock = array.equals("2");

                        JSONObject goodsobj = goodsArrays.getJSONObject(0);
                        String gtitle = goodsobj.optString("title");
                        String gthumb = goodsobj.optString("thumb");
                        String gid = goodsobj.optString("");
                        String gtypeid = goodsobj.optString("typeid");
                        productBean = new ProductBean(gtitle, gthumb, gid, gtypeid);
                    }
                }

                // 页面已销毁或加载框已被关闭时不再更新
                boolean isActivityValid = (activity != null && !activity.isDestroyed());
                // A null dialog counts as valid. A dialog dismissed while the request was running
                // stops the update.
                boolean isDialogValid = (loadingDialog == null || loadingDialog.isShowing());
                if (!isActivityValid || !isDialogValid) {
                    return;
                }

                // The view is hidden in every unlocked case, including server errors.
                if (lockView != null) {
                    lockView.setVisibility(isLock ? View.VISIBLE : View.GONE);
                }

                if (lockCall != null) {
                    lockCall.onLockState(isLock, productBean);
                }
            }
        });
    }

    public interface LockStateCallback {
        void onLockState(boolean isLock, ProductBean productBean);
    }



    public interface LockStatesCallback {
        void onLockState(Map<String, Boolean> states, Map<String, ProductBean> products);

        void onFail();
    }

    /**
     * If contents is null, no request is sent and the callback is never called.
     */
    public static void requestLockStates(final BaseActivity activity, final ArrayList<ContentBean> contents, final Dialog loadingDialog, final LockStatesCallback callback) {
        String url = ApiUrls.appendUserParams(activity, ApiUrls.buyCheckUrl());
        if (contents != null) {
            // For ids 5 and 7 with modelids 1 and 2, the loop builds "5,7," and "1,2,", and the
            // trims below give "5,7" and "1,2". An empty list still sends a request with empty
            // values.
            String gids = "", modelIds = "";
            for (int i = 0; i < contents.size(); i++) {
                gids = gids + contents.get(i).getId() + ",";
                modelIds = modelIds + contents.get(i).getModelid() + ",";
            }

            if (gids.length() > 1) {
                gids = gids.substring(0, gids.length() - 1);
            }

            if (modelIds.length() > 1) {
                modelIds = modelIds.substring(0, modelIds.length() - 1);
            }
            url = url + "" + gids + "&modelid=" + modelIds;

            LogUtils.log("url:" + url);
            activity.requestWithCallback(url, new FileDownloader.DownloadCallback() {
                @Override
                public void onFailure(Exception e) {
                    // A network failure toasts and then reports onFail.
                    CommonUtil.showShortToast(activity, "");
                    callback.onFail();
                }

                @Override
                public void onResponse(String result) throws Exception {
                    LogUtils.log("result:" + result);
                    // 页面已销毁或加载框已被关闭时按失败处理
                    boolean isActivityValid = (activity != null && !activity.isDestroyed());
                    boolean isDialogValid = (loadingDialog == null || loadingDialog.isShowing());
                    if (!isActivityValid || !isDialogValid) {
                        callback.onFail();
                        return;
                    }
                    JSONObject object = (JSONObject) new JSONTokener(result).nextValue();

                    String error = object.getString("error");
                    if (!CommonUtil.isValidString(error) || !error.equals("0")) {
                        String errmsg = object.getString("msg");
                        CommonUtil.showShortToast(activity, "" + errmsg);
                        callback.onFail();
                    } else {
                        JSONArray jsonArray = object.optJSONArray("lists");
                        JSONArray goodsArrays = object.optJSONArray("goodslists");
                        // Entry i of both arrays is paired with contents.get(i), so correct
                        // results depend on the server answering in request order.
                        if (jsonArray != null && jsonArray.length() > 0 && goodsArrays != null && goodsArrays.length() == jsonArray.length()) {
                            Map<String, Boolean> states = new HashMap<>();
                            Map<String, ProductBean> products = new HashMap<>();
                            for (int i = 0; i < jsonArray.length(); i++) {
                                boolean isLock = false;
                                String array = jsonArray.optString(i);
                                isLock = "2".equals(array);
                                // The key has the form "5-1". Duplicate id-modelid pairs overwrite
                                // each other, so the later index wins.
                                states.put(contents.get(i).getId() + "-" + contents.get(i).getModelid(), isLock);

                                JSONObject goodsobj = goodsArrays.getJSONObject(i);
                                String gtitle = goodsobj.optString("title");
                                String gthumb = goodsobj.optString("thumb");
                                String gid = goodsobj.optString("");
                                String gtypeid = goodsobj.optString("typeid");
                                ProductBean product = new ProductBean(gtitle, gthumb, gid, gtypeid);
                                products.put(contents.get(i).getId() + "-" + contents.get(i).getModelid(), product);
                            }
                            callback.onLockState(states, products);
                        } else {
                            // Empty or mismatched arrays are reported as onFail, not as an empty
                            // map.
                            callback.onFail();
                        }

                    }
                }
            });
        }
    }

    public interface TotalCallback {
        void onTotalResult(int total);
    }

    //查询 others_total 总数
    public static void requestTotal(final BaseActivity activity, String modelid, String name, String id, final TotalCallback callback) {
        if (modelid.equals("47") || modelid.equals("49")) {
            modelid = "";
        }
        if (modelid.equals("46") || modelid.equals("48")) {
            modelid = "";
        }
        if (modelid.equals("31")) {
            modelid = "11";
        }

        String url = ApiUrls.othersTotalUrl() + "&modelid=" + modelid + "&name=" + name + "" + id;
        // User parameters come after name and id here, the reverse of the order used for the lock
        // queries.
        url = ApiUrls.appendUserParams(activity, url);
        LogUtils.log("url:" + url);
        activity.requestWithCallback(url, new FileDownloader.DownloadCallback() {
            @Override
            public void onFailure(Exception e) {
                super.onFailure(e);
                // A failure reports 0, so callers cannot tell a failed request from a real total
                // of zero.
                callback.onTotalResult(0);
            }

            @Override
            public void onResponse(String result) throws Exception {
                super.onResponse(result);
                LogUtils.log("result:" + result);
                JSONObject object = (JSONObject) new JSONTokener(result).nextValue();

                String error = object.getString("error");
                // Any error other than "0" also gives 0. A non-numeric others_total makes parseInt
                // throw NumberFormatException, and the callback is then not called.
                if (!CommonUtil.isValidString(error) || !error.equals("0")) {
                    callback.onTotalResult(0);
                } else {
                    JSONObject data = object.getJSONObject("data");
                    int num = Integer.parseInt(data.getString("others_total"));
                    callback.onTotalResult(num);
                }
            }
        });
    }
}

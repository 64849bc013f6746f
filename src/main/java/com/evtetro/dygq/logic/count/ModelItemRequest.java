/*
 * Sends a count request for one model item through the activity's request helper. The URL carries
 * the model id, the item id and the user parameters that ApiUrls appends.
 */
package com.evtetro.dygq.logic.count;

import com.evtetro.dygq.app.ApiUrls;
import com.evtetro.dygq.app.activity.BaseActivity;
import com.evtetro.dygq.util.okgo.FileDownloader;

public class ModelItemRequest {

    public static void requestModelItem(BaseActivity activity, String modelid, String id) {
        // The ids are joined as given after countUrl(): modelid "3" and id "42" give countUrl() +
        // "&modelid=3&id=42", and user params are appended after that.
        activity.requestWithCallback(
                ApiUrls.appendUserParams(activity,
                        ApiUrls.countUrl() + "&modelid=" +
                                modelid + "&id=" + id),
                new FileDownloader.DownloadCallback() {
                    @Override
                    public void onFailure(Exception e) {
                    }

                    @Override
                    public void onResponse(String s) throws Exception {
                    }
                });
    }

    /**
     * Delegates unchanged to requestModelItem.
     */
    public static void send(BaseActivity activity, String modelid, String id) { requestModelItem(activity, modelid, id); }
}

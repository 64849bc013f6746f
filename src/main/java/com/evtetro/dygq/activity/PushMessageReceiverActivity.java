/*
 * Handles a tapped push notification. It fetches account info if none is loaded, starts the index
 * screen if it is not in the activity stack, and starts IM for model 37, type 152. It then opens
 * the target through ModelRouter and reports the push id with the saved registration id. The
 * screen finishes only after that report fails or succeeds.
 */
package com.evtetro.dygq.activity;

import android.os.Bundle;

import com.evtetro.dygq.R;
import com.evtetro.dygq.app.MyApp;
import com.evtetro.dygq.app.activity.BaseActivity;
import com.evtetro.dygq.app.manager.ActivityStack;
import com.evtetro.dygq.k.router.ModelRouter;
import com.evtetro.dygq.module.push.PushPayload;
import com.evtetro.dygq.module.push.PushUtils;
import com.evtetro.dygq.util.okgo.FileDownloader;

public class PushMessageReceiverActivity extends BaseActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        MyApp app = (MyApp) getApplication();
        if (MyApp.accountInfo == null) {
            fetchAccountInfo(null);
        }

        setContentView(R.layout.activity_push_message_recive);
        PushPayload payload = PushUtils.parsePushPayload(getIntent());

        // Starts the index screen if it is missing, so backing out of the opened target does not
        // leave the app.
        if(!ActivityStack.hasActivity(IndexActivity.class)){
            IndexActivity.launch(this);
        }
        if(payload!=null&&payload.getPushId()!=null) {
            // Only this model and type pair, with a non-null id, needs the IM helper; initIm runs
            // only when no helper exists yet.
            if ("37".equals(payload.getModelId())
                    && "152".equals(payload.getTypeId())&&payload.getId()!=null) {
                if(app.getImHelper()==null)
                    app.initIm();
            }
        }
        ModelRouter.openModelWithType(this, payload.getModelId(), payload.getTypeId(),
                payload.getId(), payload.getUrl());
        // finish is called from both callbacks, so the screen stays open until the report request
        // completes.
        PushUtils.uploadPushId(this, PushUtils.getSavedRegId(app), payload.getPushId(), new FileDownloader.DownloadCallback() {
            @Override
            public void onFailure(Exception exception) {
                finish();
            }

            @Override
            public void onResponse(String response) throws Exception {
                finish();
            }
        });

    }
}

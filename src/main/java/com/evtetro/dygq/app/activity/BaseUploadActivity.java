/*
 * Adds an upload-specific overlay to the immersive-theme activity. The overlay is inflated lazily
 * from the uploadloadding ViewStub and afterwards only switched between visible and gone.
 */
package com.evtetro.dygq.app.activity;

import android.view.MotionEvent;
import android.view.View;
import android.view.ViewStub;

import com.evtetro.dygq.R;

public class BaseUploadActivity extends ImmesionThemeActivity {
    /**
     * Stays null until the first showUploadLoading, so hideUploadLoading does nothing before that.
     */
    View uploadLoadingView;

    public void hideUploadLoading() {
        if (uploadLoadingView != null) {
            uploadLoadingView.setVisibility(View.GONE);
        }
    }

    /**
     * On first use this inflates the stub, gives the inner loadinglayout the translate_un
     * background and a listener that consumes every touch, so taps do not reach the views beneath.
     * Later calls only make the kept view visible.
     */
    public void showUploadLoading() {
        if (uploadLoadingView != null) {
            uploadLoadingView.setVisibility(View.VISIBLE);
        } else {
            ViewStub loadding = (ViewStub) findViewById(R.id.uploadloadding);
            if (loadding != null) {
                uploadLoadingView = loadding.inflate();
                View loadinglayout = uploadLoadingView.findViewById(R.id.loadinglayout);
                if (loadinglayout != null) {
                    loadinglayout.setBackgroundResource(R.color.translate_un);
                }
                loadinglayout.setOnTouchListener(new View.OnTouchListener() {
                    @Override
                    public boolean onTouch(View view, MotionEvent motionEvent) {
                        return true;
                    }
                });
            }
        }
    }
}

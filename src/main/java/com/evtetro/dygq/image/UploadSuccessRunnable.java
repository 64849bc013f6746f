/*
 * Runs on the UI thread to report a successful upload, passing the callback's stored thumbUrl to
 * its listener.
 */
package com.evtetro.dygq.image;

class UploadSuccessRunnable implements Runnable {
    final UploadCallback owner;

    UploadSuccessRunnable(final UploadCallback owner) {
        this.owner = owner;
    }

    @Override
    public void run() {
        UploadCallback owner = this.owner;
        owner.listener.onSuccess(owner.thumbUrl);
    }
}

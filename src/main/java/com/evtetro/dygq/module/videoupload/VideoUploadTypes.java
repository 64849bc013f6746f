/*
 * Groups the request, result and progress/completion listener types that VideoUploader exchanges
 * with its callers.
 */
package com.evtetro.dygq.module.videoupload;

public class VideoUploadTypes {

    public interface UploadListener {
        void onProgress(long uploadBytes, long totalBytes);

        void onComplete(UploadResult result);
    }

    public static class UploadRequest {
        public String signature;
        public String videoPath;
    }

    public static class UploadResult {
        public String videoId;
    }
}

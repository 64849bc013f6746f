/*
 * Resolves a PlayerModel's play URL through a PlayInfoRequest. It fills the model in place with
 * the default stream's URL plus title, cover, preview and frame info, then reports it. request and
 * fetch perform the same operation, and both setters replace the single listener.
 */
package com.evtetro.dygq.player.net.protocol;

import com.evtetro.dygq.lib.player.request.PlayInfoRequest;
import com.evtetro.dygq.lib.player.stream.StreamInfo;
import com.evtetro.dygq.player.superplayer.PlayerModel;
import com.evtetro.dygq.player.video.PlayInfoResponse;

public class PlayUrlFetcher {
    private OnPlayUrlListener listener;

    public void setOnPlayUrlListener(OnPlayUrlListener listener) {
        this.listener = listener;
    }

    public void setListener(OnPlayUrlListener listener) {
        this.listener = listener;
    }

    public void request(PlayerModel model) {
        fetch(model);
    }

    public void fetch(final PlayerModel model) {
        PlayInfoRequest request = new PlayInfoRequest();
        request.setListener(new PlayInfoRequest.PlayInfoListener() {
            @Override
            public void onSuccess(PlayInfoResponse info) {
                StreamInfo stream = info.getDefaultStream();
                if (stream == null || stream.getUrl() == null) {
                    // A response with no default stream or no URL fails with -2 and leaves the
                    // model unchanged; other failures pass the request's own code through.
                    if (listener != null) listener.onFail(-2);
                    return;
                }
                // url and playUrl both receive the same stream URL.
                model.url = stream.getUrl();
                model.playUrl = stream.getUrl();
                model.title = info.getTitle();
                model.cover = info.getCoverUrl();
                model.previewInfo = info.getPreviewInfo();
                model.frameInfo = info.getFrameInfo();
                if (listener != null) listener.onSuccess(model);
            }

            @Override
            public void onFail(int errCode) {
                if (listener != null) listener.onFail(errCode);
            }
        });
        request.request(model);
    }

    public interface OnPlayUrlListener {
        void onSuccess(PlayerModel model);

        void onFail(int errCode);
    }
}

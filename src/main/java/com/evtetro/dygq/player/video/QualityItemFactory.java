/*
 * Builds VideoQuality entries for the player's quality picker from three sources: a StreamInfo, a
 * StreamInfo plus a classification code, or a TXBitrateItem. The StreamInfo-based builders set
 * index to -1. fromBitrateItem instead copies the item's own index.
 */
package com.evtetro.dygq.player.video;

import com.tencent.rtmp.TXBitrateItem;

import com.evtetro.dygq.lib.player.stream.StreamInfo;
import com.evtetro.dygq.module.tcplayer.view.VideoQuality;

import java.util.ArrayList;
import java.util.HashMap;

public class QualityItemFactory {
    /**
     * Copies bitrate, name, title and url from the stream unchanged.
     */
    public static VideoQuality fromStream(StreamInfo stream) {
        final VideoQuality quality = new VideoQuality();
        quality.bitrate = stream.getBitrate();
        quality.name = stream.name;
        quality.title = stream.title;
        quality.url = stream.url;
        quality.index = -1;
        return quality;
    }

    /**
     * classification must not be null. A code other than the six listed leaves name and title at
     * VideoQuality's defaults, while bitrate and url are still copied.
     */
    public static VideoQuality fromStreamClassification(StreamInfo sourceStream,
                                                        String classification) {
        final VideoQuality quality = new VideoQuality();
        quality.bitrate = sourceStream.getBitrate();
        // Codes are compared case-sensitively, so "hd" matches nothing.
        if (classification.equals("FLU")) {
            quality.name = "FLU";
            quality.title = "流畅";
        } else if (classification.equals("SD")) {
            quality.name = "SD";
            quality.title = "标清";
        } else if (classification.equals("HD")) {
            quality.name = "HD";
            quality.title = "高清";
        } else if (classification.equals("FHD")) {
            quality.name = "FHD";
            quality.title = "全高清";
        } else if (classification.equals("2K")) {
            quality.name = "2K";
            quality.title = "2K";
        } else if (classification.equals("4K")) {
            quality.name = "4K";
            quality.title = "4K";
        }
        quality.url = sourceStream.url;
        quality.index = -1;

        return quality;
    }

    /**
     * The label comes from the index argument, not from bitrateItem.index: 0 gives SD, 1 gives HD,
     * 2 gives FHD. Any other value leaves name and title unset, and url is never set here. FHD is
     * titled "超清" here but "全高清" in fromStreamClassification.
     */
    public static VideoQuality fromBitrateItem(TXBitrateItem bitrateItem, int index) {
        final VideoQuality quality = new VideoQuality();
        quality.bitrate = bitrateItem.bitrate;
        quality.index = bitrateItem.index;
        switch (index) {
            case 0:
                quality.name = "SD";
                quality.title = "标清";
                break;
            case 1:
                quality.name = "HD";
                quality.title = "高清";
                break;
            case 2:
                quality.name = "FHD";
                quality.title = "超清";
                break;
        }
        return quality;
    }

    /**
     * Builds one entry per map value. HashMap key order is unspecified, so the list order does not
     * follow bitrate or insertion order.
     */
    public static ArrayList<VideoQuality> listFromStreams(HashMap<String, StreamInfo> transcodeList) {
        final ArrayList<VideoQuality> list = new ArrayList<>();
        for (String key : transcodeList.keySet()) {
            list.add(fromStream(transcodeList.get(key)));
        }
        return list;
    }
}

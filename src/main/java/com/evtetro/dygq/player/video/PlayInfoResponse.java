/*
 * Gson fills the private fields straight from the play-info JSON by field name, and the getters
 * hand them out, with the stream list reshaped into a map keyed by stream name.
 */
package com.evtetro.dygq.player.video;

import com.evtetro.dygq.lib.player.stream.StreamInfo;
import com.google.gson.Gson;

import java.util.ArrayList;
import java.util.LinkedHashMap;

/**
 * Play info of one VOD file: its streams by classification, the default key, the source stream and the
 * preview (sprite VTT URL) and key-frame text. code 0 is success.
 */
public class PlayInfoResponse {
    private int code;
    private String title;
    private String cover;
    private String defaultKey;
    private String preview;
    private String frames;
    private StreamInfo source;
    private ArrayList<StreamInfo> streams;

    /**
     * A new Gson is built per call; fields missing from the JSON keep their Java defaults, so code
     * reads 0 and the strings null.
     */
    public static PlayInfoResponse parse(String json) {
        return new Gson().fromJson(json, PlayInfoResponse.class);
    }

    public int getCode() {
        return code;
    }

    /**
     * Builds a fresh map on every call, in list order; a null list gives an empty map, and a
     * repeated name keeps its first position but holds the later stream.
     */
    public LinkedHashMap<String, StreamInfo> getStreamMap() {
        LinkedHashMap<String, StreamInfo> map = new LinkedHashMap<>();
        if (streams != null) {
            for (StreamInfo s : streams) {
                map.put(s.name, s);
            }
        }
        return map;
    }

    public String getDefaultKey() {
        return defaultKey;
    }

    public StreamInfo getDefaultStream() {
        return source;
    }

    public String getPreviewInfo() {
        return preview;
    }

    public String getFrameInfo() {
        return frames;
    }

    public String getTitle() {
        return title;
    }

    public String getCoverUrl() {
        return cover;
    }
}

// Stand-in for Tencent TRTC SDK (needs native media libraries and the TRTC service): statistics of a room.
package com.tencent.trtc;

import java.util.ArrayList;

/**
 * The SDK's statistics carry many more fields than this.
 */
public class TRTCStatistics {
    public ArrayList<TRTCRemoteStatistics> remoteArray = new ArrayList<>();

    public static class TRTCRemoteStatistics {
        public String userId;
        public int width;
        public int height;
    }
}

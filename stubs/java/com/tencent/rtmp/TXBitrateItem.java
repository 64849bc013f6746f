// Stand-in for Tencent LiteAV SDK (needs native media libraries): one bitrate of a multi-bitrate stream.
package com.tencent.rtmp;

public class TXBitrateItem {
    public int index;
    public int bitrate;
}

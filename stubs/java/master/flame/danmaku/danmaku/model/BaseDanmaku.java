// Stand-in for DanmakuFlameMaster (not served by Maven Central): one danmaku item (text, colours, size, time).
package master.flame.danmaku.danmaku.model;

public class BaseDanmaku {
    public final int type;
    public CharSequence n;
    public int r, u, v, y, z;
    public float w;
    public boolean K;
    private long time;

    public BaseDanmaku(int type) {
        this.type = type;
    }

    public void G(long time) {
        this.time = time;
    }
}

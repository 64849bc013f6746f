// Stand-in for DanmakuFlameMaster (not served by Maven Central): one danmaku item (text, colours, size, time).
package master.flame.danmaku.danmaku.model;

public class BaseDanmaku {
    public final int type;
    public CharSequence text;
    public int textColor, textShadowColor, borderColor, padding, priority;
    public float textSize;
    public boolean isLive;
    private long time;

    public BaseDanmaku(int type) {
        this.type = type;
    }

    public void setTime(long time) {
        this.time = time;
    }
}

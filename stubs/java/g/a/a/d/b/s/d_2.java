// Stand-in for DanmakuFlameMaster (not served by Maven Central): the danmaku context under its shortened name; keeps the display settings and makes items.
package g.a.a.d.b.s;

import java.util.Map;

public class d_2 {
    public final Factory A = new Factory();
    private boolean duplicateMerging;
    private float speedFactor = 1, textScale = 1;
    private Map<Integer, Integer> maxLines;
    private Map<Integer, Boolean> preventOverlapping;

    public static d_2 e() {
        return new d_2();
    }

    public d_2 K(boolean enabled) {
        duplicateMerging = enabled;
        return this;
    }

    public d_2 W(float factor) {
        speedFactor = factor;
        return this;
    }

    public d_2 V(float scale) {
        textScale = scale;
        return this;
    }

    public d_2 R(Map<Integer, Integer> lines) {
        maxLines = lines;
        return this;
    }

    public d_2 u(Map<Integer, Boolean> overlapping) {
        preventOverlapping = overlapping;
        return this;
    }

    public static class Factory {
        public g.a.a.d.b.d_2 b(int type) {
            return new g.a.a.d.b.d_2(type);
        }
    }
}

// Stand-in for DanmakuFlameMaster (not served by Maven Central): the draw handler; only its callback type is used.
package master.flame.danmaku.controller;

import master.flame.danmaku.danmaku.model.BaseDanmaku;
import master.flame.danmaku.danmaku.model.DanmakuTimer;

public class DrawHandler {
    public interface Callback {
        void v();

        void y(DanmakuTimer timer);

        void w(BaseDanmaku danmaku);

        void r();
    }
}

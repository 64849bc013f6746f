// Stand-in for DanmakuFlameMaster (not served by Maven Central): the danmaku timer type passed to the draw callback.
package master.flame.danmaku.danmaku.model;

public class DanmakuTimer {
}

// Stand-in for DanmakuFlameMaster (not served by Maven Central): the danmaku timer type passed to the draw callback.
package g.a.a.d.b;

public class f_2 {
}

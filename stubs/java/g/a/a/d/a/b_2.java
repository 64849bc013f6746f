// Stand-in for DanmakuFlameMaster (not served by Maven Central): the exception for danmaku data that cannot be loaded.
package g.a.a.d.a;

public class b_2 extends Exception {
    public b_2(String message) {
        super(message);
    }
}

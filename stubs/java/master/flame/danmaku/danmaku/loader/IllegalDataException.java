// Stand-in for DanmakuFlameMaster (not served by Maven Central): the exception for danmaku data that cannot be loaded.
package master.flame.danmaku.danmaku.loader;

public class IllegalDataException extends Exception {
    public IllegalDataException(String message) {
        super(message);
    }
}

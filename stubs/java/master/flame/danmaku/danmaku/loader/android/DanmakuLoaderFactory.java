// Stand-in for DanmakuFlameMaster (not served by Maven Central): the loader factory.
package master.flame.danmaku.danmaku.loader.android;

import master.flame.danmaku.danmaku.loader.ILoader;

public class DanmakuLoaderFactory {
    public static final String a = "bili";

    public static ILoader a(String tag) {
        return new ILoader();
    }
}

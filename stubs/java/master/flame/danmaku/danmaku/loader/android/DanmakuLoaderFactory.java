// Stand-in for DanmakuFlameMaster (not served by Maven Central): the loader factory.
package master.flame.danmaku.danmaku.loader.android;

import master.flame.danmaku.danmaku.loader.ILoader;

public class DanmakuLoaderFactory {
    public static final String TAG_BILI = "bili";

    /**
     * Ignores the tag and always makes a new loader; the library returns null for an unknown tag.
     */
    public static ILoader create(String tag) {
        return new ILoader();
    }
}

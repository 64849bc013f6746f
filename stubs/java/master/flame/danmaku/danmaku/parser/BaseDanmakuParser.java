// Stand-in for DanmakuFlameMaster (not served by Maven Central): the base parser; its subclass turns the loaded data source into danmaku items.
package master.flame.danmaku.danmaku.parser;

import android.content.res.Resources;

import master.flame.danmaku.danmaku.model.android.Danmakus;

import java.io.InputStream;

public abstract class BaseDanmakuParser {
    protected InputStream dataSource;
    private final Displayer displayer = new Displayer();

    protected abstract Danmakus parse();

    public BaseDanmakuParser load(InputStream source) {
        dataSource = source;
        return this;
    }

    public Displayer getDisplayer() {
        return displayer;
    }

    /**
     * Parses on every call; the library parses once and caches the result.
     */
    public Danmakus getDanmakus() {
        return parse();
    }

    public static class Displayer {
        public float getDensity() {
            return Resources.getSystem().getDisplayMetrics().density;
        }
    }
}

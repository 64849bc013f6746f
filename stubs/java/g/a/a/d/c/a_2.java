// Stand-in for DanmakuFlameMaster (not served by Maven Central): the base parser under its shortened name; its subclass turns the loaded data source into danmaku items.
package g.a.a.d.c;

import android.content.res.Resources;

import g.a.a.d.b.s.f_2;

import java.io.InputStream;

public abstract class a_2 {
    protected InputStream dataSource;
    private final Displayer displayer = new Displayer();

    protected abstract f_2 f();

    public a_2 e(InputStream source) {
        dataSource = source;
        return this;
    }

    public Displayer b() {
        return displayer;
    }

    public f_2 getDanmakus() {
        return f();
    }

    public static class Displayer {
        public float a() {
            return Resources.getSystem().getDisplayMetrics().density;
        }
    }
}

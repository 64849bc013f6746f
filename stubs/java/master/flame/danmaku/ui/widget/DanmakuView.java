// Stand-in for DanmakuFlameMaster (not served by Maven Central): the danmaku view; a renderer that holds its items and draws nothing.
package master.flame.danmaku.ui.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

import master.flame.danmaku.controller.DrawHandler;
import master.flame.danmaku.danmaku.model.BaseDanmaku;
import master.flame.danmaku.danmaku.model.android.DanmakuContext;
import master.flame.danmaku.danmaku.parser.BaseDanmakuParser;

import java.util.ArrayList;
import java.util.List;

public class DanmakuView extends View {
    private final List<BaseDanmaku> items = new ArrayList<>();
    private DrawHandler.Callback callback;
    private boolean prepared;
    private long position;

    public DanmakuView(Context context) {
        super(context);
    }

    public DanmakuView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public DanmakuView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

    public void setCallback(DrawHandler.Callback callback) {
        this.callback = callback;
    }

    public void m(BaseDanmakuParser parser, DanmakuContext config) {
        items.clear();
        items.addAll(parser.getDanmakus().items);
        prepared = true;
        if (callback != null) callback.v();
    }

    public boolean k() {
        return prepared;
    }

    public void j(long position) {
        this.position = position;
    }

    public void b(BaseDanmaku item) {
        items.add(item);
    }

    public void a() {
        setVisibility(VISIBLE);
    }

    public void h() {
        setVisibility(INVISIBLE);
    }

    public void x(boolean enabled) {
    }

    public void release() {
        prepared = false;
        items.clear();
    }
}

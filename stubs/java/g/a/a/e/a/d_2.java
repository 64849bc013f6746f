// Stand-in for DanmakuFlameMaster (not served by Maven Central): the danmaku view under its shortened name; a renderer that holds its items and draws nothing.
package g.a.a.e.a;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

import g.a.a.c.c_2;
import g.a.a.d.c.a_2;

import java.util.ArrayList;
import java.util.List;

public class d_2 extends View {
    private final List<g.a.a.d.b.d_2> items = new ArrayList<>();
    private c_2.d_2 callback;
    private boolean prepared;
    private long position;

    public d_2(Context context) {
        super(context);
    }

    public d_2(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public d_2(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

    public void setCallback(c_2.d_2 callback) {
        this.callback = callback;
    }

    public void m(a_2 parser, g.a.a.d.b.s.d_2 config) {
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

    public void b(g.a.a.d.b.d_2 item) {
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

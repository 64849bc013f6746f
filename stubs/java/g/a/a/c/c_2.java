// Stand-in for DanmakuFlameMaster (not served by Maven Central): the draw handler under its shortened name; only its callback type is used.
package g.a.a.c;

public class c_2 {
    public interface d_2 {
        void v();

        void y(g.a.a.d.b.f_2 timer);

        void w(g.a.a.d.b.d_2 danmaku);

        void r();
    }
}

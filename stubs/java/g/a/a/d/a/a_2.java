// Stand-in for DanmakuFlameMaster (not served by Maven Central): the data loader under its shortened name; keeps the stream it is given as the data source.
package g.a.a.d.a;

import java.io.InputStream;

public class a_2 {
    private InputStream source;

    public void c(InputStream stream) throws b_2 {
        if (stream == null) throw new b_2("no danmaku data");
        source = stream;
    }

    public InputStream b() {
        return source;
    }
}

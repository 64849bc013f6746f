// Stand-in for DanmakuFlameMaster (not served by Maven Central): a collection of danmaku items.
package g.a.a.d.b.s;

import java.util.ArrayList;
import java.util.List;

public class f_2 {
    public final List<g.a.a.d.b.d_2> items = new ArrayList<>();
}

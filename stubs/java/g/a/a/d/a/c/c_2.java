// Stand-in for DanmakuFlameMaster (not served by Maven Central): the loader factory under its shortened name.
package g.a.a.d.a.c;

import g.a.a.d.a.a_2;

public class c_2 {
    public static final String a = "bili";

    public static a_2 a(String tag) {
        return new a_2();
    }
}

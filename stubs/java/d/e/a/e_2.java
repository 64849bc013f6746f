// Stand-in for AndroidVideoCache (not served by Maven Central): the cache listener under its shortened name, told how much of a URL's file is cached.
package d.e.a;

import java.io.File;

public interface e_2 {
    void a(File cacheFile, String url, int percentsAvailable);
}

// Stand-in for AndroidVideoCache (not served by Maven Central): the cache listener, told how much of a URL's file is cached.
package com.danikula.videocache;

import java.io.File;

public interface CacheListener {
    void onCacheAvailable(File cacheFile, String url, int percentsAvailable);
}

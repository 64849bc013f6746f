// Stand-in for AndroidVideoCache (not served by Maven Central): the caching proxy server; holds its cache settings and serves nothing, so media is played from its original URL.
package com.danikula.videocache;

import android.content.Context;

import com.danikula.videocache.file.FileNameGenerator;

import java.io.File;

/**
 * Starts no local proxy and caches nothing, unlike the library, whose server listens on a local
 * port and saves media to the cache folder as it streams.
 */
public class HttpProxyCacheServer {
    final File cacheRoot;
    final FileNameGenerator nameGenerator;
    final long maxSize;

    HttpProxyCacheServer(Builder builder) {
        cacheRoot = builder.cacheRoot;
        nameGenerator = builder.nameGenerator;
        maxSize = builder.maxSize;
    }

    public static class Builder {
        private File cacheRoot;
        private FileNameGenerator nameGenerator;
        private long maxSize = 512L * 1024 * 1024;

        public Builder(Context context) {
            cacheRoot = new File(context.getCacheDir(), "video-cache");
        }

        public Builder maxCacheSize(long maxSize) {
            this.maxSize = maxSize;
            return this;
        }

        public Builder fileNameGenerator(FileNameGenerator nameGenerator) {
            this.nameGenerator = nameGenerator;
            return this;
        }

        public Builder cacheDirectory(File cacheRoot) {
            this.cacheRoot = cacheRoot;
            return this;
        }

        public HttpProxyCacheServer build() {
            return new HttpProxyCacheServer(this);
        }
    }
}

// Stand-in for AndroidVideoCache (not served by Maven Central): the caching proxy server under its shortened name; holds its cache settings and serves nothing, so media is played from its original URL.
package d.e.a;

import android.content.Context;

import d.e.a.v.c_2;

import java.io.File;

public class i_2 {
    final File cacheRoot;
    final c_2 nameGenerator;
    final long maxSize;

    i_2(b_2 builder) {
        cacheRoot = builder.cacheRoot;
        nameGenerator = builder.nameGenerator;
        maxSize = builder.maxSize;
    }

    public static class b_2 {
        private File cacheRoot;
        private c_2 nameGenerator;
        private long maxSize = 512L * 1024 * 1024;

        public b_2(Context context) {
            cacheRoot = new File(context.getCacheDir(), "video-cache");
        }

        public b_2 g(long maxSize) {
            this.maxSize = maxSize;
            return this;
        }

        public b_2 e(c_2 nameGenerator) {
            this.nameGenerator = nameGenerator;
            return this;
        }

        public b_2 d(File cacheRoot) {
            this.cacheRoot = cacheRoot;
            return this;
        }

        public i_2 b() {
            return new i_2(this);
        }
    }
}

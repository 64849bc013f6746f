// Stand-in for AndroidVideoCache (not served by Maven Central): the file-name generator, mapping a URL to its cache file name.
package com.danikula.videocache.file;

public interface FileNameGenerator {
    String generate(String url);
}

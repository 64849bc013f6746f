// Stand-in for OkGo 3 (not served): the cache modes the app passes.
package com.lzy.okgo.cache;

public enum CacheMode {
    /**
     * Lacks OkGo's other modes.
     */
    NO_CACHE, REQUEST_FAILED_READ_CACHE
}

// Stand-in for OkGo 3.x (not served by any registry): the cache mode the app sets (no cache).
package com.lzy.okgo.cache;

public enum CacheMode {
    NO_CACHE
}

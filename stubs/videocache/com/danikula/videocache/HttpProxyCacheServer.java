// Stand-in for AndroidVideoCache 2.7.x (not served by any registry): the app builds one proxy cache
// server for its player but asks nothing of it, so this plain stand-in only keeps the settings it was
// built with (cache folder in the app's cache, size limit) and serves nothing. Only the members the
// app calls.
package com.danikula.videocache;

import android.content.Context;

import java.io.File;

public class HttpProxyCacheServer {
    private final File cacheRoot;
    private final long maxCacheSize;

    private HttpProxyCacheServer(File cacheRoot, long maxCacheSize) {
        this.cacheRoot = cacheRoot;
        this.maxCacheSize = maxCacheSize;
    }

    public static final class Builder {
        private final File cacheRoot;
        private long maxCacheSize;

        public Builder(Context context) {
            this.cacheRoot = new File(context.getCacheDir(), "video-cache");
        }

        public Builder maxCacheSize(long maxSize) {
            this.maxCacheSize = maxSize;
            return this;
        }

        public HttpProxyCacheServer build() {
            return new HttpProxyCacheServer(cacheRoot, maxCacheSize);
        }
    }
}

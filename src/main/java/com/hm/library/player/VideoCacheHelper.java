/*
 * Gives the player one shared HttpProxyCacheServer from the danikula videocache library and
 * answers questions about its on-disk cache through CacheFileUtils. getProxy() builds the server
 * lazily on first use and keeps it in a static field for the life of the process. isUrlCached()
 * rebuilds the cache file paths for a URL and checks whether they exist on disk. The class is
 * static-only, and every method first lets Robust's PatchProxy substitute a patched result.
 */
package com.hm.library.player;

import android.content.Context;

import com.danikula.videocache.HttpProxyCacheServer;
import com.danikula.videocache.file.Md5FileNameGenerator;
import com.hm.library.player.storage.CacheFileUtils;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

import java.io.File;

public class VideoCacheHelper {
    public static ChangeQuickRedirect changeQuickRedirect;

    /**
     * Shared server; null until the first getProxy() call.
     */
    private static HttpProxyCacheServer proxyServer;
    private VideoCacheHelper() {
    }
    public static boolean isCacheReady(Context context) {
        if (PatchProxy.isSupport(new Object[]{context}, null, changeQuickRedirect, true, 252, new Class[]{Context.class}, Boolean.TYPE)) {
            return ((Boolean) PatchProxy.accessDispatch(new Object[]{context}, null, changeQuickRedirect, true, 252, new Class[]{Context.class}, Boolean.TYPE)).booleanValue();
        }

        return CacheFileUtils.isDirReady(CacheFileUtils.getCacheDir(context));
    }

    public static boolean isUrlCached(Context context, String url) {
        if (PatchProxy.isSupport(new Object[]{context, url}, null, changeQuickRedirect, true, 253, new Class[]{Context.class, String.class}, Boolean.TYPE)) {
            return ((Boolean) PatchProxy.accessDispatch(new Object[]{context, url}, null, changeQuickRedirect, true, 253, new Class[]{Context.class, String.class}, Boolean.TYPE)).booleanValue();
        }

        Md5FileNameGenerator nameGenerator = new Md5FileNameGenerator();
        String name = nameGenerator.generate(url);
        // Both paths sit in the cache directory and use the name that Md5FileNameGenerator returns for the url; the
        // temporary path adds the ".download" suffix.
        String tempCacheFilePath = CacheFileUtils.getCacheDir(context.getApplicationContext()).getAbsolutePath() + File.separator + name + ".download";
        String cacheFilePath = CacheFileUtils.getCacheDir(context.getApplicationContext()).getAbsolutePath() + File.separator + name;
        // Returns true only when the final file exists and no .download file remains; otherwise
        // gives false.
        if (!CacheFileUtils.fileExists(tempCacheFilePath) && CacheFileUtils.fileExists(cacheFilePath)) {
            return true;
        }

        return false;
    }

    public static HttpProxyCacheServer getProxy(Context context) {
        if (PatchProxy.isSupport(new Object[]{context}, null, changeQuickRedirect, true, 250, new Class[]{Context.class}, HttpProxyCacheServer.class)) {
            return (HttpProxyCacheServer) PatchProxy.accessDispatch(new Object[]{context}, null, changeQuickRedirect, true, 250, new Class[]{Context.class}, HttpProxyCacheServer.class);
        }

        HttpProxyCacheServer proxy = proxyServer;
        if (proxy == null) {
            // The first caller's context builds the server; later calls ignore their context and
            // return the stored instance.
            proxy = createProxy(context);
            proxyServer = proxy;
        }
        return proxy;
    }

    private static HttpProxyCacheServer createProxy(Context context) {
        if (PatchProxy.isSupport(new Object[]{context}, null, changeQuickRedirect, true, 251, new Class[]{Context.class}, HttpProxyCacheServer.class)) {
            return (HttpProxyCacheServer) PatchProxy.accessDispatch(new Object[]{context}, null, changeQuickRedirect, true, 251, new Class[]{Context.class}, HttpProxyCacheServer.class);
        }

        // The cache limit is 1024 * 1024 * 1024 = 1,073,741,824 bytes (1 GiB), computed in int
        // arithmetic, which still fits below Integer.MAX_VALUE.
        return new HttpProxyCacheServer.Builder(context).maxCacheSize(1024 * 1024 * 1024).build();
    }
}

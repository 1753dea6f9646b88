/*
 * Keeps long values keyed by strings in a static LinkedHashMap for the life of the process, with
 * no size limit or eviction. put ignores empty keys, get returns 0 for empty or unknown keys, and
 * remove and clear drop entries.
 */
package com.hm.library.player.storage;

import android.text.TextUtils;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

import java.util.LinkedHashMap;

public class TimestampCache {
    public static ChangeQuickRedirect changeQuickRedirect;

    // Entries are keyed by the key string
    private static LinkedHashMap<String, Long> cache = new LinkedHashMap<>();

    public static void clear() {
        if (PatchProxy.isSupport(new Object[0], null, changeQuickRedirect, true, 311, null, void.class)) {
            PatchProxy.accessDispatchVoid(new Object[0], null, changeQuickRedirect, true, 311, null, void.class);
            return;
        }
        cache.clear();
    }

    public static void remove(String key) {
        if (PatchProxy.isSupport(new Object[]{key}, null, changeQuickRedirect, true, 312,
                new Class[]{String.class}, void.class)) {
            PatchProxy.accessDispatchVoid(new Object[]{key}, null, changeQuickRedirect, true, 312,
                    new Class[]{String.class}, void.class);
            return;
        }
        // A null key is not checked here with the isEmpty check that get and put make; it
        // matches no entry.
        cache.remove(key);
    }

    public static long get(String key) {
        if (PatchProxy.isSupport(new Object[]{key}, null, changeQuickRedirect, true, 310,
                new Class[]{String.class}, long.class)) {
            return (Long) PatchProxy.accessDispatch(new Object[]{key}, null, changeQuickRedirect, true, 310,
                    new Class[]{String.class}, long.class);
        }
        // The containsKey check matters because a missing key gives null, and unboxing that to
        // long would throw; a stored 0 and an absent key both read as 0.
        if(TextUtils.isEmpty(key) || !cache.containsKey(key)) return 0;

        return cache.get(key);
    }

    public static void put(String key, long timestamp) {
        if (PatchProxy.isSupport(new Object[]{key, timestamp}, null, changeQuickRedirect, true, 309,
                new Class[]{String.class, long.class}, void.class)) {
            PatchProxy.accessDispatchVoid(new Object[]{key, timestamp}, null, changeQuickRedirect, true, 309,
                    new Class[]{String.class, long.class}, void.class);
            return;
        }
        if(TextUtils.isEmpty(key)) return;

        // Each distinct key string has its own slot; a later put with the same key replaces the
        // earlier value.
        cache.put(key, timestamp);
    }
}

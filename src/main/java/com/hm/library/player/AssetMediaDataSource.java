/*
 * Serves a content Uri to ijkplayer as an in-memory media source. open() gets a read-only
 * AssetFileDescriptor from the ContentResolver. getSize() reports the descriptor's length and, on
 * its first call, reads the whole stream into cachedData; readAt() then copies slices out of that
 * array. readAt() works only after getSize() has filled the cache, and close() drops both the
 * descriptor and the cache. Every method first asks Robust's PatchProxy whether a patch replaces
 * it and, if so, returns the patched result.
 */
package com.hm.library.player;

import android.content.Context;
import android.content.res.AssetFileDescriptor;
import android.net.Uri;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

import java.io.ByteArrayOutputStream;
import java.io.FileNotFoundException;
import java.io.IOException;
import java.io.InputStream;

import tv.danmaku.ijk.media.player.misc.IMediaDataSource;

public class AssetMediaDataSource implements IMediaDataSource {
    
    public static ChangeQuickRedirect changeQuickRedirect;

    public AssetMediaDataSource(AssetFileDescriptor afd) {
        this.descriptor = afd;
    }

    private AssetFileDescriptor descriptor;

    /**
     * Whole content of the descriptor; null until getSize() runs, and null again after close().
     */
    private byte[] cachedData;

    public static AssetMediaDataSource open(Context context, Uri uri) {
        if (PatchProxy.isSupport(new Object[]{context, uri}, null, changeQuickRedirect, true, 90, new Class[]{Context.class, Uri.class}, AssetMediaDataSource.class)) {
            return (AssetMediaDataSource) PatchProxy.accessDispatch(new Object[]{context, uri}, null, changeQuickRedirect, true, 90, new Class[]{Context.class, Uri.class}, AssetMediaDataSource.class);
        }

        try {
            // Mode "r" opens read-only; a missing Uri raises FileNotFoundException, which is
            // logged and becomes a null return, so callers must check for null.
            AssetFileDescriptor afd = context.getContentResolver().openAssetFileDescriptor(uri, "r");
            return new AssetMediaDataSource(afd);
        } catch (FileNotFoundException e) {
            e.printStackTrace();
        }
        return null;
    }

    private byte[] readStream(InputStream inputStream) throws IOException {
        if (PatchProxy.isSupport(new Object[]{inputStream}, this, changeQuickRedirect, false, 89, new Class[]{InputStream.class}, byte[].class)) {
            return (byte[]) PatchProxy.accessDispatch(new Object[]{inputStream}, this, changeQuickRedirect, false, 89, new Class[]{InputStream.class}, byte[].class);
        }

        ByteArrayOutputStream outputStream = new ByteArrayOutputStream();
        // Copies in 1 KB chunks until read() signals end of stream with -1; the result holds every
        // byte, so memory use equals the asset size.
        byte[] buffer = new byte[1024];
        int n = 0;
        while ((n = inputStream.read(buffer)) != -1) {
            outputStream.write(buffer, 0, n);
        }
        return outputStream.toByteArray();

    }

    @Override
    public void close() throws IOException {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, 88, null, Void.TYPE)) {
            PatchProxy.accessDispatchVoid(new Object[0], this, changeQuickRedirect, false, 88, null, Void.TYPE);
            return;
        }
        if (descriptor != null) {
            descriptor.close();
        }
        // Clearing both fields after closing means a second close() skips the descriptor, while a
        // later getSize() or readAt() would hit a null field.
        descriptor = null;
        cachedData = null;
    }

    @Override
    public long getSize() throws IOException {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, 87, null, Long.TYPE)) {
            return ((Long) PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, 87, null, Long.TYPE)).longValue();
        }

        // The reported size comes from the descriptor, not from cachedData.length, so it is the
        // declared length whatever the stream actually yields.
        long size = descriptor.getLength();
        // the whole asset is loaded into memory on the first size query
        if (cachedData == null) {
            cachedData = readStream(descriptor.createInputStream());
        }
        return size;
    }

    @Override
    public int readAt(long position, byte[] buffer, int offset, int size) {
        if (PatchProxy.isSupport(new Object[]{new Long(position), buffer, new Integer(offset), new Integer(size)}, this, changeQuickRedirect, false, 86, new Class[]{Long.TYPE, byte[].class, Integer.TYPE, Integer.TYPE}, Integer.TYPE)) {
            return ((Integer) PatchProxy.accessDispatch(new Object[]{new Long(position), buffer, new Integer(offset), new Integer(size)}, this, changeQuickRedirect, false, 86, new Class[]{Long.TYPE, byte[].class, Integer.TYPE, Integer.TYPE}, Integer.TYPE)).intValue();
        }

        // cachedData must already be filled by getSize(); a position at or past the end of the
        // cached data returns -1 as end of data.
        if (position >= cachedData.length) {
            return -1;
        }

        // When the request reaches the end, size is cut to the bytes left (capped at
        // buffer.length): with 100 cached bytes, position 90 and size 20, 90 + 20 >=
        // 100, so size becomes min(10, buffer.length) = 10 and bytes 90 to 99 are copied.
        if (position + size >= cachedData.length) {
            size = (int) (cachedData.length - position > buffer.length ? buffer.length : cachedData.length - position);
        }

        System.arraycopy(cachedData, (int) position, buffer, offset, size);

        return size;
    }
}

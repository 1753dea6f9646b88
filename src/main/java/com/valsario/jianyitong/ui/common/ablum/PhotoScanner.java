/*
 * Lists local image file paths by querying the MediaStore external images table for the DATA
 * column and keeping only paths whose file still exists. One variant also drops webp images, found
 * by reading the file header and not by extension, and PhotoAblumActivity uses that one to fill
 * its grid. Two instance helpers decode a content URI downscaled to a requested size and pull the
 * parent folder name out of a path. Every method first asks PatchProxy for a redirect and returns
 * its result when one is installed.
 */
package com.valsario.jianyitong.ui.common.ablum;

import android.content.ContentResolver;
import android.content.Context;
import android.database.Cursor;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.provider.MediaStore;

import com.lzy.okgo.utils.IOUtils;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

import java.io.File;
import java.io.FileNotFoundException;
import java.io.InputStream;
import java.util.ArrayList;

public class PhotoScanner {
    public static ChangeQuickRedirect changeQuickRedirect;

    public static ArrayList<String> getAllImagePaths(Context context) {
        if (PatchProxy.isSupport(new Object[]{context}, null, changeQuickRedirect, true, 4906, new Class[]{Context.class}, ArrayList.class)) {
            return (ArrayList) PatchProxy.accessDispatch(new Object[]{context}, null, changeQuickRedirect, true, 4906, new Class[]{Context.class}, ArrayList.class);
        }
        Uri mImageUri = MediaStore.Images.Media.EXTERNAL_CONTENT_URI;
        ContentResolver mContentResolver = context.getContentResolver();
        ArrayList<String> photos = new ArrayList<>();
        String[] projection = {MediaStore.Images.Media.DATA};

        // No selection or sort order is given, so every row is returned in the provider's order.
        Cursor cursor = mContentResolver.query(mImageUri, projection, null,
                null, null);
        //遍历图片资源
        while (cursor.moveToNext()) {
            //获取图片路径
            String path = cursor.getString(0);
            // Rows whose file has been deleted but whose index entry remains are skipped.
            if (new File(path).exists()) {
                //判断文件存在
                //加入集合
                photos.add(new File(path).getAbsolutePath());
            }
        }
        //关闭资源
        cursor.close();
        return photos;
    }

    /**
     * Same scan as getAllImagePaths with a webp filter added; each surviving row costs one header
     * decode, so this runs off the main thread in PhotoAblumActivity.
     */
    public static ArrayList<String> getImagePathsExcludingWebp(Context context) {
        if (PatchProxy.isSupport(new Object[]{context}, null, changeQuickRedirect, true, 4907, new Class[]{Context.class}, ArrayList.class)) {
            return (ArrayList) PatchProxy.accessDispatch(new Object[]{context}, null, changeQuickRedirect, true, 4907, new Class[]{Context.class}, ArrayList.class);
        }
        Uri mImageUri = MediaStore.Images.Media.EXTERNAL_CONTENT_URI;
        ContentResolver mContentResolver = context.getContentResolver();
        ArrayList<String> photos = new ArrayList<>();
        String[] projection = {MediaStore.Images.Media.DATA};

        Cursor cursor = mContentResolver.query(mImageUri, projection, null, null, null);
        while (cursor.moveToNext()) {
            String path = cursor.getString(0);
            // With short-circuit &&, isWebp is only reached for files that exist.
            if (new File(path).exists() && !isWebp(path)) {
                photos.add(new File(path).getAbsolutePath());
            }
        }
        cursor.close();
        return photos;
    }

    private static boolean isWebp(String path) {
        if (PatchProxy.isSupport(new Object[]{path}, null, changeQuickRedirect, true, 4908, new Class[]{String.class}, Boolean.TYPE)) {
            return ((Boolean) PatchProxy.accessDispatch(new Object[]{path}, null, changeQuickRedirect, true, 4908, new Class[]{String.class}, Boolean.TYPE)).booleanValue();
        }
        // A bounds-only decode reads just the header and fills outMimeType without allocating
        // pixels.
        BitmapFactory.Options options = new BitmapFactory.Options();
        options.inJustDecodeBounds = true; // 仅解码图片信息，不加载到内存
        BitmapFactory.decodeFile(path, options);

        // 检查解码的 MIME 类型是否为 webp
        String mimeType = options.outMimeType;
        // Files the decoder cannot read leave outMimeType null and are treated as not webp, so
        // such files stay in the list.
        if (mimeType == null) {
            return false; // 解码失败
        }
        return mimeType.endsWith("image/webp");
    }

    // 按请求的宽高计算采样率后解码图片
    public Bitmap decodeSampledBitmap(Context context, Uri uri, int reqWidth, int reqHeight)
            throws FileNotFoundException {
        if (PatchProxy.isSupport(new Object[]{context, uri, new Integer(reqWidth), new Integer(reqHeight)}, this, changeQuickRedirect, false, 4909, new Class[]{Context.class, Uri.class, Integer.TYPE, Integer.TYPE}, Bitmap.class)) {
            return (Bitmap) PatchProxy.accessDispatch(new Object[]{context, uri, new Integer(reqWidth), new Integer(reqHeight)}, this, changeQuickRedirect, false, 4909, new Class[]{Context.class, Uri.class, Integer.TYPE, Integer.TYPE}, Bitmap.class);
        }
        // The URI is opened twice: the first stream only measures the image, and the second
        // decodes it with the chosen sample size.
        BitmapFactory.Options options = new BitmapFactory.Options();
        options.inJustDecodeBounds = true;
        // 只解析图片，不载入到内存
        InputStream boundsStream = context.getContentResolver().openInputStream(uri);
        try {
            BitmapFactory.decodeStream(boundsStream,
                    null,
                    options);
        } finally {
            IOUtils.closeQuietly(boundsStream);
        }
        // Example: a 4000×3000 image asked at 1000×1000 gives ratios 4 and 3, so inSampleSize
        // becomes 4; a 4000×800 image gives 4 and 1, and since both must exceed 1, it decodes at
        // full size.
        int widthRatio = (int) Math.ceil((float) options.outWidth / (float) reqWidth);
        int heightRatio = (int) Math.ceil((float) options.outHeight / (float) reqHeight);
        if (widthRatio > 1 && heightRatio > 1) {
            if (widthRatio > heightRatio) {
                options.inSampleSize = widthRatio;
            } else {
                options.inSampleSize = heightRatio;
            }
        }
        options.inJustDecodeBounds = false;
        InputStream decodeStream = context.getContentResolver().openInputStream(uri);
        try {
            return BitmapFactory.decodeStream(decodeStream,
                    null,
                    options);
        } finally {
            IOUtils.closeQuietly(decodeStream);
        }
    }

    //获取文件的上级文件夹名称
    public String getParentFolderName(String path) {
        if (PatchProxy.isSupport(new Object[]{path}, this, changeQuickRedirect, false, 4910, new Class[]{String.class}, String.class)) {
            return (String) PatchProxy.accessDispatch(new Object[]{path}, this, changeQuickRedirect, false, 4910, new Class[]{String.class}, String.class);
        }
        // Takes the second-to-last segment; "/storage/emulated/0/DCIM/a.jpg" splits into "",
        // "storage", "emulated", "0", "DCIM", "a.jpg" and returns "DCIM", so the path needs at
        // least one "/".
        String[] split = path.split("/");
        if (split != null)
            return split[split.length - 2];
        return null;
    }


}

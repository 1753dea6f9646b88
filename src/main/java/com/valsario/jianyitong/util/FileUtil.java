/*
 * Static helpers for the files the app handles: suffix tests for images, PDFs and MP4s, a MIME
 * lookup by extension, and a VIEW intent that opens a local file in another app. They also choose
 * the cache directory, external when mounted and internal otherwise, and write images to disk. A
 * signature image arrives either as a Bitmap, saved to a new folder on external storage and
 * registered with the media store, or as Base64 text, decoded into a file in the cache directory.
 * createOpenFileIntent depends on getMimeType, and getSignatureDir and saveSignatureImage depend
 * on getCachePath, so changing the cache choice moves those files too. The class keeps no state
 * besides the Robust hook field.
 */
package com.valsario.jianyitong.util;

import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Build;
import android.os.Environment;
import android.provider.MediaStore;
import android.util.Base64;

import androidx.core.content.FileProvider;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

import java.io.File;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;

import com.valsario.jianyitong.util.LogUtil;
public class FileUtil {
    /**
     * Robust hook shared by every method here; while it is null each guard falls through to the
     * method body.
     */
    public static ChangeQuickRedirect changeQuickRedirect;

    /**
     * 是否是图片
     *
     * @param path
     * @return
     */
    public static boolean isImageFile(String path) {
        if (PatchProxy.isSupport(new Object[]{path}, null, changeQuickRedirect, true, 19882, new Class[]{String.class}, Boolean.TYPE)) {
			return ((Boolean) PatchProxy.accessDispatch(new Object[]{path}, null, changeQuickRedirect,
			 true, 19882, new Class[]{String.class},
			 Boolean.TYPE)).booleanValue();
		}
		// Lowercasing makes the test case-insensitive, so "IMG_1.PNG" counts as an image; a null
		// path throws NullPointerException here.
		String target = path.toLowerCase();
		return target.endsWith("jpg") || target.endsWith("png") || target.endsWith("gif") || target.endsWith("jpeg")
		 || target.endsWith("bmp");
	}

    /**
     * 是否是pdf文件
     *
     * @param path
     * @return
     */
    public static boolean isPdfFile(String path) {
        if (PatchProxy.isSupport(new Object[]{path}, null, changeQuickRedirect, true, 19883, new Class[]{String.class}, Boolean.TYPE)) {
			return ((Boolean) PatchProxy.accessDispatch(new Object[]{path}, null, changeQuickRedirect,
			 true, 19883, new Class[]{String.class},
			 Boolean.TYPE)).booleanValue();
		}
		// Same case-insensitive suffix test as isImageFile, so "Report.PDF" returns true.
		String target = path.toLowerCase();
		return target.endsWith("pdf");
	}

	/**
	 * 是否是mp4文件
	 * 
	 * @param path
	 * @return
	 */
    public static boolean isVideoFile(String path) {
        if (PatchProxy.isSupport(new Object[]{path}, null, changeQuickRedirect, true, 19884, new Class[]{String.class}, Boolean.TYPE)) {
			return ((Boolean) PatchProxy.accessDispatch(new Object[]{path}, null, changeQuickRedirect,
			 true, 19884, new Class[]{String.class},
			 Boolean.TYPE)).booleanValue();
		}
		// Only the mp4 suffix is recognised; other video formats return false.
		String target = path.toLowerCase();
		return target.endsWith("mp4");
	}

	/**
	 * 创建打开文件的intent
	 * 
	 * @param context
	 * @param filePath
	 * @return
	 */
    public static Intent createOpenFileIntent(Context context, String filePath) {
		if (PatchProxy.isSupport(new Object[]{context, filePath}, null, changeQuickRedirect, true, 19887, new Class[]{Context.class, String.class}, Intent.class)) {
			return (Intent) PatchProxy.accessDispatch(new Object[]{context, filePath}, null, changeQuickRedirect,
			 true, 19887, new Class[]{Context.class, String.class},
			 Intent.class);
		}
		Intent openIntent = new Intent(Intent.ACTION_VIEW);
		// 设置intent的category属性
		openIntent.addCategory(Intent.CATEGORY_DEFAULT);
		// NEW_TASK lets the intent be started from a non-Activity context such as the application.
		openIntent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
		File fileTmp = new File(filePath);
		Uri uri;
		if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            uri = FileProvider.getUriForFile(context, "com.valsario.jianyitong.fileprovider", fileTmp);
            // Gives the receiving app temporary read access to the content URI.
            openIntent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
        } else {
            uri = Uri.fromFile(fileTmp);
        }
        // 设置intent的data和Type属性
        openIntent.setDataAndType(uri, "*/*");
        openIntent.setDataAndType(uri, FileUtil.getMimeType(filePath));
		return openIntent;

	}

	/**
	 * 获取缓存文件夹
	 *
	 * @param context
	 * @return
	 */
    public static File getCacheDirFile(Context context) {
		if (PatchProxy.isSupport(new Object[]{context}, null, changeQuickRedirect, true, 19877, new Class[]{Context.class}, File.class)) {
			return (File) PatchProxy.accessDispatch(new Object[]{context}, null, changeQuickRedirect,
			 true, 19877, new Class[]{Context.class},
			 File.class);
		}
		// Prefers the external cache while external storage is mounted and falls back to internal
		// cache otherwise; getCachePath and isExternalStorageMounted repeat the same state check.
		if (Environment.MEDIA_MOUNTED.equals(Environment.getExternalStorageState())) {
			return context.getExternalCacheDir();
		} else {
			return context.getCacheDir();
		}
	}

	/**
	 * 获取缓存文件夹的路径
	 * 
	 * @param context
	 * @return
	 */
    public static String getCachePath(Context context) {
		if (PatchProxy.isSupport(new Object[]{context}, null, changeQuickRedirect, true, 19878, new Class[]{Context.class}, String.class)) {
			return (String) PatchProxy.accessDispatch(new Object[]{context}, null, changeQuickRedirect,
			 true, 19878, new Class[]{Context.class},
			 String.class);
		}
		if (Environment.MEDIA_MOUNTED.equals(Environment.getExternalStorageState())) {
			// Same choice as getCacheDirFile, returned as an absolute path string that
			// getSignatureDir and saveSignatureImage build on.
			return context.getExternalCacheDir().getAbsolutePath();
		} else {
			return context.getCacheDir().getAbsolutePath();
		}
	}

	/**
	 * 外存是否可用
	 *
	 * @param context
	 * @return
	 */
    public static boolean isExternalStorageMounted(Context context) {
		if (PatchProxy.isSupport(new Object[]{context}, null, changeQuickRedirect, true, 19879, new Class[]{Context.class}, Boolean.TYPE)) {
			return ((Boolean) PatchProxy.accessDispatch(new Object[]{context}, null, changeQuickRedirect,
			 true, 19879, new Class[]{Context.class},
			 Boolean.TYPE)).booleanValue();
		}
		return Environment.MEDIA_MOUNTED.equals(Environment.getExternalStorageState());
	}

	/**
	 * 保存签名的bitmap到相册
	 *
	 * @param context
	 * @param bitmap 
	 */
    public static String saveBitmapToGallery(Context context, Bitmap bitmap) {
		if (PatchProxy.isSupport(new Object[]{context, bitmap}, null, changeQuickRedirect, true, 19881, new Class[]{Context.class, Bitmap.class}, String.class)) {
			return (String) PatchProxy.accessDispatch(new Object[]{context, bitmap}, null, changeQuickRedirect,
			 true, 19881, new Class[]{Context.class, Bitmap.class},
			 String.class);
		}
		//文件路径
		File appDir = new File(Environment.getExternalStorageDirectory(), System.currentTimeMillis() + "建易通");
		if(!appDir.exists()){
			appDir.mkdir();
		}
		// The name is taken from the clock a second time, so it can differ from the folder's
		// number.
		String fileName = System.currentTimeMillis() + ".png";
		File file = new File(appDir, fileName);
		try {
			FileOutputStream fos = new FileOutputStream(file);
			bitmap.compress(Bitmap.CompressFormat.JPEG, 100, fos);
			fos.flush();
			fos.close();
		} catch (Exception e) {
			// A failed write is only logged; the method still goes on to the media store step and
			// returns the path.
			e.printStackTrace();
		}
		//通知相册更新
		try {
			// Registers the saved file with the media store so it appears in the gallery; a
			// missing file surfaces here as FileNotFoundException, which is only logged.
			MediaStore.Images.Media.insertImage(context.getContentResolver(), file.getAbsolutePath(), fileName, null);
		} catch (FileNotFoundException e) {
			e.printStackTrace();
		}
		// The path is returned in every case, because the errors above are only logged.
		return file.getAbsolutePath();
	}

	/**
	 * 获取签名上传的文件夹
	 * 
	 * @return
	 */
    public static String getSignatureDir(Context context) {
        if ( PatchProxy.isSupport(new Object[]{context}, null, changeQuickRedirect, true, 19885, new Class[]{Context.class}, String.class) ) {
          return (String) PatchProxy.accessDispatch(new Object[]{context}, null, changeQuickRedirect, true, 19885, new Class[]{Context.class}, String.class);
        }
        // For example, a cache path of "/storage/emulated/0/Android/data/app/cache" gives
        // ".../cache/gm".
        return FileUtil.getCachePath(context) + File.separator + "gm";
    }

    /**
     * 根据文件路径获取文件名
     *
     * @param path
     * @return
     */
    public static String getFileName(String path) {
        if (PatchProxy.isSupport(new Object[]{path}, null, changeQuickRedirect, true, 19888, new Class[]{String.class}, String.class)) {
            return (String) PatchProxy.accessDispatch(new Object[]{path}, null, changeQuickRedirect, true, 19888, new Class[]{String.class}, String.class);
        }
        // Splits on "/" only; "/a/b.pdf" gives ["", "a", "b.pdf"] and returns "b.pdf", while a
        // bare "b.pdf" has no slash, gives one element and returns "".
        String[] names = path.split("/");
        return names.length > 1 ? names[names.length - 1] : "";
    }

    /**
     * 根据文件路径获取文件类型
     *
     * @param fName
     * @return
     */
    public static String getMimeType(String fName) {
        if (PatchProxy.isSupport(new Object[]{fName}, null, changeQuickRedirect, true, 19886, new Class[]{String.class}, String.class)) {
            return (String) PatchProxy.accessDispatch(new Object[]{fName}, null, changeQuickRedirect, true, 19886, new Class[]{String.class}, String.class);
        }
        // Logs every lookup at error level through LogUtil.
        LogUtil.error("设置打开文件格式" + fName);
        String type = "*/*";
        // 获取后缀名前的分隔符"."在fName中的位置。
        int lastDotIndex = fName.lastIndexOf(".");
        if (lastDotIndex < 0)
            return type;
        // 获取文件的后缀名
        String end = fName.substring(lastDotIndex).toLowerCase();
        // 在MIME和文件类型的匹配表中找到对应的MIME类型。

        switch (end) {
            case ".pdf":
                type = "application/pdf";
                break;
            case ".jpg":
            case ".jpeg":
                type = "image/*";
                break;
            case ".png":
                type = "image/*";
                break;
            case ".docx":
                type = "application/vnd.openxmlformats-officedocument.wordprocessingml.document";
                break;
            case ".doc":
                type = "application/msword";
                break;
            case ".dwg":
            case ".dwt":
                type = "application/x-autocad";
                break;
            case ".dxf":
                type = "application/x-autocad";
                break;
            case ".xlsx":
                type = "application/vnd.openxmlformats-officedocument.spreadsheetml.sheet";
                break;
            case ".xls":
                type = "application/vnd.ms-excel";
                break;
            case ".ppt":
                type = "application/vnd.openxmlformats-officedocument.presentationml.presentation";
                break;
            case ".rtf":
                type = "application/rtf";
                break;
            case ".txt":
                type = "text/plain";
        }
        return type;
    }

    public static String saveSignatureImage(Context context, String img) {
        if ( PatchProxy.isSupport(new Object[]{context, img}, null, changeQuickRedirect, true, 19880, new Class[]{Context.class, String.class}, String.class) ) {
          return (String) PatchProxy.accessDispatch(new Object[]{context, img}, null, changeQuickRedirect, true, 19880, new Class[]{Context.class, String.class}, String.class);
        }
        byte[] data;
        FileOutputStream outputStream = null;
        try {
            // 解码
            data = Base64.decode(img, 0);
            // 生成本地缓存文件
            File file = new File(FileUtil.getCachePath(context) + File.separator + "signature_" + System.currentTimeMillis() + ".png");
            // Whichever branch runs, the FileOutputStream below creates or truncates the file, so
            // the write starts from an empty file.
            if (file.exists()) {
                file.delete();
            } else {
                file.createNewFile();
            }
            // 保存图片
            outputStream = new FileOutputStream(file);
            outputStream.write(data);
            outputStream.flush();
            // 返回文件
            return file.getAbsolutePath();
        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            // Close errors are ignored so they cannot replace the path already being returned.
            try {
                if (outputStream != null) {
                    outputStream.close();
                }
            } catch (Exception e) {
            }
        }
        // Reached only when decoding or writing threw; callers must handle null.
        return null;
    }

	/**
	 * The folder downloads are saved in: the app's external Downloads folder, or its files folder
	 * when there is no external storage.
	 */
	public static String getDownloadDir(Context context) {
		File dir = context.getExternalFilesDir(Environment.DIRECTORY_DOWNLOADS);
		return (dir != null ? dir : context.getFilesDir()).getAbsolutePath();
	}

	public static Intent getOpenFileIntent(Context context, String filePath) {
		return createOpenFileIntent(context, filePath);
	}

	public static boolean isStorageAvailable(Context context) {
		return isExternalStorageMounted(context);
	}
}

/*
 * Picks the app cache directory, which is external when external storage is mounted and internal
 * otherwise. Signature images are written there as PNG files and their absolute paths are
 * returned. Both save methods return null on any exception and close the stream in every case.
 */
package com.artifex.mupdf.viewer;

import android.content.Context;
import android.graphics.Bitmap;
import android.os.Environment;
import android.util.Base64;

import java.io.File;
import java.io.FileOutputStream;

public class FileUtils {
	/**
	 * 判断外部存储是否可用
	 */
	public static boolean isExternalStorageAvaliable(Context context) {
		return Environment.MEDIA_MOUNTED.equals(Environment.getExternalStorageState());
	}


	/**
	 * The external cache directory is used only when the storage state equals MEDIA_MOUNTED;
	 * getCacheDirPath below makes the same choice and returns the path as a string.
	 */
	public static File getCacheDirFile(Context context){

		if (isExternalStorageAvaliable(context)){
			return context.getExternalCacheDir();
		}else {
			return context.getCacheDir();
		}
	}

	public static String getCacheDirPath(Context context){

		if (isExternalStorageAvaliable(context)){
			File cacheDir = context.getExternalCacheDir();
			return cacheDir.getAbsolutePath();
		}else {
			File cacheDir = context.getCacheDir();
			return cacheDir.getAbsolutePath();
		}
	}

	public static String saveBitmap(Context context, String base64){
		FileOutputStream fos = null;
		try {
			byte[] data = Base64.decode(base64, Base64.DEFAULT);
			// The name is fixed, so each call replaces the image from the previous call. An
			// existing file is deleted and then recreated when the FileOutputStream opens it.
			File picFile = new File(FileUtils.getCacheDirPath(context) + File.separator + "signature_temp.png");
			if (picFile.exists()){
				picFile.delete();
			}else {
				picFile.createNewFile();
			}
			fos = new FileOutputStream(picFile);
			fos.write(data);
			fos.flush();
			return picFile.getAbsolutePath();
		}catch (Exception e){
			e.printStackTrace();
		}finally {
			if (fos != null){
				try {
					fos.close();
				}catch (Exception e){

				}
			}
		}
		return null;
	}

	public static String saveBitmap(Context context, Bitmap bitmap){
		FileOutputStream fos = null;
		try {
			// A millisecond timestamp in the name gives each saved bitmap its own file, so earlier
			// saves stay on disk.
			File picFile = new File(FileUtils.getCacheDirPath(context) + File.separator + "signature_" + System.currentTimeMillis() + ".png");
			if (picFile.exists()){
				picFile.delete();
			}else {
				picFile.createNewFile();
			}
			fos = new FileOutputStream(picFile);
			bitmap.compress(Bitmap.CompressFormat.PNG, 100, fos);
			fos.flush();
			return picFile.getAbsolutePath();
		}catch (Exception e){
			e.printStackTrace();
		}finally {
			if (fos != null){
				try {
					fos.close();
				}catch (Exception e){

				}
			}
		}
		return null;
	}
}

/*
 * Lets an activity pick a document and turns the picker's result into a LocalFileBean holding a
 * path, a file name and a size. openFilePicker launches a system content chooser under a request
 * code, and the caller passes the Intent it gets back to resolveFileBean. For content URIs that
 * expose a file path, that path is used directly. Otherwise the content is copied into the app's
 * external cache by copyUriToFile and the copy's path is stored. Plain file URIs are read straight
 * from the file system, and each method first yields to a Robust patch if one is installed.
 */
package com.valsario.jianyitong.util;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.database.Cursor;
import android.net.Uri;
import android.provider.MediaStore;
import android.provider.OpenableColumns;

import com.meituan.robust.ChangeQuickRedirect;
import com.lzy.okgo.utils.IOUtils;
import com.meituan.robust.PatchProxy;
import com.valsario.jianyitong.MainApplication;
import com.valsario.jianyitong.model.LocalFileBean;

import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStream;

/**
 * @description 选择本地文件
 */
public class FileChooser {
    public static ChangeQuickRedirect changeQuickRedirect;

    /**
     * Streams the URI's content into a new file in the external cache directory and returns that
     * file's absolute path, or null on any failure. The new name is the current milliseconds
     * followed by the last segment of fileName; for example, "docs/a.pdf" at time 123 gives
     * "123a.pdf", so picks made at different moments get distinct names.
     */
    private static String copyUriToFile(Context context, Uri uri, String fileName) {
        if (PatchProxy.isSupport(new Object[]{context, uri, fileName}, null, changeQuickRedirect, true, 20146, new Class[]{Context.class, Uri.class, String.class}, String.class)) {
            return (String) PatchProxy.accessDispatch(new Object[]{context, uri, fileName}, null, changeQuickRedirect, true, 20146, new Class[]{Context.class, Uri.class, String.class}, String.class);
        }
        InputStream in = null;
        FileOutputStream fileOutputStream = null;
        try {
            in = context.getContentResolver().openInputStream(uri);
            // getExternalCacheDir can return null when external storage is unavailable; the
            // exception that follows is caught and null is returned.
            File cacheDir = context.getExternalCacheDir();
            File file = new File(cacheDir.getAbsolutePath(), System.currentTimeMillis() + new File(fileName).getName());
            // Rejects the target unless its resolved parent is exactly the cache directory, so no
            // file name can make the copy land anywhere else; the input stream is closed before
            // returning.
            if (!file.getCanonicalFile().getParentFile().equals(cacheDir.getCanonicalFile())) {
                in.close();
                return null;
            }
            fileOutputStream = new FileOutputStream(file);
            String mFilePath = file.getAbsolutePath();
            // Copies in 1024-byte chunks until read returns -1; each write passes n, so a short
            // final read writes only the bytes actually read.
            byte[] b = new byte[1024];
            for (int n = in.read(b); n != -1; n = in.read(b)) {
                //此处我们将文件的输出流写入这个新的文件中，输出多大读入就多大
                fileOutputStream.write(b, 0, n);
            }
            fileOutputStream.close();
            in.close();
            return mFilePath;
        } catch (Exception e) {
            e.printStackTrace();
            IOUtils.closeQuietly(fileOutputStream);
            IOUtils.closeQuietly(in);
            return null;
        }
    }

    //mPath, mSize, mFileName
    public static LocalFileBean resolveFileBean(Intent data) {
        // 定义一个临时变量，用于存储选中文件的信息
        if (PatchProxy.isSupport(new Object[]{data}, null, changeQuickRedirect, true, 20145, new Class[]{Intent.class}, LocalFileBean.class)) {
            return (LocalFileBean) PatchProxy.accessDispatch(new Object[]{data}, null, changeQuickRedirect, true, 20145, new Class[]{Intent.class}, LocalFileBean.class);
        }
        // Expects the non-null Intent returned by the picker, carrying a URI. Schemes other than
        // content and file leave the bean empty.
        LocalFileBean localFileBean = new LocalFileBean();
        Uri uri = data.getData();
        //Uri为content类型的时候
        if ("content".equalsIgnoreCase(uri.getScheme())) {
            // 查询选中文件的名字、大小、路径等信息
            String[] projection = {MediaStore.Files.FileColumns.DATA,//文件路径
                    MediaStore.Files.FileColumns.DISPLAY_NAME,//显示名称
                    OpenableColumns.SIZE,//文件大小
                    MediaStore.Files.FileColumns.MIME_TYPE};//文件类型
            Cursor cursor = null;
            try {
                // A null cursor or a missing name or size column makes the code below throw; the
                // catch then keeps whatever the bean already holds, and finally closes the cursor
                // whenever one was opened.
                cursor = MainApplication.getInstance().getApplicationContext().getContentResolver().query(uri, projection, null, null, null);
                int column_data = cursor.getColumnIndex(MediaStore.Files.FileColumns.DATA);
                int column_name = cursor.getColumnIndexOrThrow(MediaStore.Files.FileColumns.DISPLAY_NAME);
                int column_size = cursor.getColumnIndexOrThrow(OpenableColumns.SIZE);
                // Only the first row is read; an empty result leaves the bean untouched.
                if (cursor.moveToFirst()) {
                    String mPath = column_data >= 0 ? cursor.getString(column_data) : null;
                    String mFileName = cursor.getString(column_name);
                    long mSize = cursor.getLong(column_size);
                    // The size always comes from the provider's SIZE column, whichever branch ran,
                    // even when neither a path nor a name was found.
                    localFileBean.setSize(mSize);
                    // A non-null DATA value is a direct file path, so no copy is made and the name
                    // is taken from that path; otherwise the display name is used for a copy into
                    // the cache.
                    if (mPath != null) {
                        localFileBean.setFileName(FileUtil.getFileName(mPath));
                        localFileBean.setPath(mPath);
                    } else if (mFileName != null) {
                        //转化为本地文件
                        if (!localFileBean.more100M()) {
                            // copyUriToFile returns null on failure, so the bean can end up with a
                            // name but no path.
                            String mLocalFilePath = copyUriToFile(MainApplication.getInstance().getApplicationContext(), uri, mFileName);
                            localFileBean.setPath(mLocalFilePath);
                        }
                        localFileBean.setFileName(mFileName);
                    }
                }
            } catch (Exception e) {
                e.printStackTrace();
            } finally {
                if (cursor != null) {
                    cursor.close();
                }
            }

            //Uri就是为file
        } else if ("file".equalsIgnoreCase(uri.getScheme())) {
            // For file URIs the path is taken as it is; File.length returns 0 for a missing file,
            // so nothing here throws for that case.
            String mPath = uri.getPath();
            File file = new File(mPath);
            localFileBean.setPath(mPath);
            localFileBean.setFileName(file.getName());
            localFileBean.setSize(file.length());
        }
        return localFileBean;
    }

    /**
     * 打开文件浏览器
     *
     * @param activity
     * @param requestCode
     */
    public static void openFilePicker(Activity activity, int requestCode) {
        if (PatchProxy.isSupport(new Object[]{activity, new Integer(requestCode)}, null, changeQuickRedirect, true, 20144, new Class[]{Activity.class, Integer.TYPE}, Void.TYPE)) {
            PatchProxy.accessDispatchVoid(new Object[]{activity, new Integer(requestCode)}, null, changeQuickRedirect, true, 20144, new Class[]{Activity.class, Integer.TYPE}, Void.TYPE);
            return;
        }
        String[] mineTypes = {
                "application/pdf",
                "application/vnd.openxmlformats-officedocument.presentationml.presentation", //pptx
                "application/msword",//doc
                "application/vnd.openxmlformats-officedocument.wordprocessingml.document",  //docx
                "application/pdf",
                "text/plain",
                "application/vnd.ms-excel",  //xls
                "application/vnd.openxmlformats-officedocument.spreadsheetml.sheet",  //xlsx
        };
        StringBuilder mimeTypes = new StringBuilder();
        for (String mineType : mineTypes) {
            mimeTypes.append(mineType + ";");
        }
        // ACTION_GET_CONTENT with CATEGORY_OPENABLE asks for content that can be opened as a
        // stream; the pick comes back to the activity's onActivityResult under requestCode.
        Intent intent = new Intent(Intent.ACTION_GET_CONTENT);
        intent.setType("*/*");//设置类型 ，我这里是任意类型

        intent.addCategory(Intent.CATEGORY_OPENABLE);
        activity.startActivityForResult(intent, requestCode);
    }
}

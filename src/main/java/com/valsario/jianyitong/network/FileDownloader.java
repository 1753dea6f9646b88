/*
 * Writes a successful response's body to folder/fileName and returns Observable.just with that file; an
 * unsuccessful response returns Observable.error with an ApiException instead. All reading and writing
 * happens synchronously on the calling thread, before the returned Observable exists.
 */
package com.valsario.jianyitong.network;

import com.lzy.okgo.utils.IOUtils;
import com.valsario.jianyitong.net.okgo.ApiException;

import io.reactivex.rxjava3.core.Observable;

import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStream;

import okhttp3.Response;
import okhttp3.ResponseBody;

public class FileDownloader {
  public static Observable<File> downloadFile(Response response, String
      folder, String fileName) throws Throwable {
    if (response.isSuccessful()) {
      String url = response.request().url().toString();
      File fileFolder = new File(folder);
      IOUtils.createFolder(fileFolder);
      File file = new File(fileFolder, fileName);
      // Any existing file or folder at the target path is deleted first, so the new download
      // replaces it.
      IOUtils.delFileOrFolder(file);
      int len;
      byte[] bytes = new byte[1024 * 8];

      InputStream is = null;
      FileOutputStream fileOutputStream = null;
      try {
        ResponseBody body = response.body();
        if (body == null) {
          // A missing body returns null rather than an Observable, even though the folder has already been
          // created and the old file deleted.
          return null;
        }
        is = body.byteStream();
        fileOutputStream = new FileOutputStream(file);
        // Copies in 8192-byte chunks (1024 * 8) until read returns -1 at end of stream.
        while ((len = is.read(bytes)) != -1) {
          fileOutputStream.write(bytes, 0, len);
        }
        fileOutputStream.flush();
        return Observable.just(file);
      } finally {
        // Both streams are closed on every path, including the null-body return and any read or
        // write exception, which still propagates to the caller.
        IOUtils.closeQuietly(is);
        IOUtils.closeQuietly(fileOutputStream);
      }
    } else {
      return Observable.error(new ApiException("下载文件失败！"));
    }
  }
}

// Stand-in for OkGo 3.x (not served by any registry): writes a response body to folder/fileName and
// reports the download progress to the callback on the main thread.
package com.lzy.okgo.convert;

import android.os.Environment;
import android.text.TextUtils;

import com.lzy.okgo.OkGo;
import com.lzy.okgo.callback.AbsCallback;
import com.lzy.okgo.model.Progress;
import com.lzy.okgo.utils.IOUtils;

import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.util.List;

import okhttp3.ResponseBody;

public class FileConvert {
    private final String folder;
    private final String fileName;
    private AbsCallback<File> callback;

    public FileConvert(String folder, String fileName) {
        this.folder = folder;
        this.fileName = fileName;
    }

    public void setCallback(AbsCallback<File> callback) {
        this.callback = callback;
    }

    public File convertResponse(okhttp3.Response response) throws Throwable {
        String folder = TextUtils.isEmpty(this.folder)
                ? Environment.getExternalStorageDirectory() + File.separator + "download" + File.separator : this.folder;
        List<String> segments = response.request().url().pathSegments();
        // Without a given name, this stub takes the last path segment of the request URL, while
        // OkGo first looks for a name in the response's Content-Disposition header.
        String fileName = TextUtils.isEmpty(this.fileName) ? segments.get(segments.size() - 1) : this.fileName;
        File dir = new File(folder);
        IOUtils.createFolder(dir);
        File file = new File(dir, fileName);
        IOUtils.delFileOrFolder(file);
        ResponseBody body = response.body();
        if (body == null) return null;
        final Progress progress = new Progress();
        progress.totalSize = body.contentLength();
        progress.fileName = fileName;
        progress.filePath = file.getAbsolutePath();
        progress.status = Progress.LOADING;
        InputStream in = null;
        FileOutputStream out = null;
        try {
            in = body.byteStream();
            out = new FileOutputStream(file);
            byte[] buffer = new byte[8192];
            int length;
            while ((length = in.read(buffer)) != -1) {
                out.write(buffer, 0, length);
                if (progress.addSize(length) && callback != null) {
                    OkGo.getInstance().getDelivery().post(new Runnable() {
                        @Override
                        public void run() {
                            callback.downloadProgress(progress);
                        }
                    });
                }
            }
            out.flush();
            return file;
        } finally {
            IOUtils.closeQuietly(in);
            IOUtils.closeQuietly(out);
        }
    }
}

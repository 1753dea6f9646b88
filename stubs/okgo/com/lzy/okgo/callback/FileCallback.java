// Stand-in for OkGo 3.x (not served by any registry): a callback whose body is the downloaded file,
// written by FileConvert into destFileDir (the storage's download folder when null) under destFileName.
package com.lzy.okgo.callback;

import com.lzy.okgo.convert.FileConvert;

import java.io.File;

public abstract class FileCallback extends AbsCallback<File> {
    private final FileConvert convert;

    public FileCallback(String destFileName) {
        this(null, destFileName);
    }

    public FileCallback(String destFileDir, String destFileName) {
        convert = new FileConvert(destFileDir, destFileName);
        convert.setCallback(this);
    }

    @Override
    public File convertResponse(okhttp3.Response response) throws Throwable {
        File file = convert.convertResponse(response);
        response.close();
        return file;
    }
}

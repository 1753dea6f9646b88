/*
 * Receives the Boolean emitted at the end of ImageItemClickListener's permission chain and opens
 * the tapped file: beans flagged as larger than 30MB go to FileDownloader, and all others go to
 * the adapter's download-and-open path.
 */
package com.valsario.jianyitong.adapter.log;

import com.valsario.jianyitong.callback.SimpleObserver;
import com.valsario.jianyitong.ui.main.FileDownloader;

public class LargeFileCheckObserver extends SimpleObserver {
    final ImageItemClickListener listener;

    LargeFileCheckObserver(ImageItemClickListener listener) {
        this.listener = listener;
    }

    // 超过 30MB 的文件交给 FileDownloader，其余直接下载打开
    public void handleResult(Boolean value) {
        // value is not read, so the branch depends only on the bean's flag.
        if (listener.bean.isIfGreaterThan30MB()) {
            new FileDownloader().startDownload(LookImgDetialAdapter.getPreviewContext(listener.adapter), listener.bean.getImgPath());
        } else {
            LookImgDetialAdapter.openRemoteFileOf(listener.adapter, listener.bean.getImgPath());
        }
    }

    @Override
    public void onNext(Object o) {
        handleResult((Boolean) o);
    }
}

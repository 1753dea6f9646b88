/*
 * Runs FileDownloader.downloadFiles twice against the BackendRule server, with one callback shared
 * by both batches that records each ready file's name and each error in an events list. The first
 * batch asks for a picture the server can serve and the second for one it cannot. The test then
 * checks that the first picture is still in OkDownload's folder after the second batch has failed.
 */
package com.valsario.jianyitong.util;

import static org.junit.Assert.assertTrue;

import android.app.Activity;

import com.lzy.okgo.model.Progress;
import com.lzy.okserver.OkDownload;
import com.valsario.jianyitong.BackendRule;
import com.valsario.jianyitong.api.ApiUrls;

import java.io.File;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

// 下载全部证书 on a certificate request: FileDownloader.downloadFiles saves every picture into OkDownload's
// folder; a picture the server lacks fails that batch.
@RunWith(RobolectricTestRunner.class)
public class FileDownloaderTest {
    @Rule
    public BackendRule backend = new BackendRule();

    @Test
    public void aFailedBatchKeepsTheFilesOfAnEarlierOne() throws Exception {
        // The server gets a reply only for pics/licence.jpg, not for the permit picture that the
        // second batch requests.
        backend.reply("pics/licence.jpg", "licence");
        // The folder set here is the one that the final assertion reads back through getFolder.
        OkDownload.getInstance().setFolder(backend.newFolder("JYT").getPath() + "/");
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        List<String> events = new ArrayList<>();
        FileDownloader.DownloadCallback callback = new FileDownloader.DownloadCallback() {
            @Override
            public void onFileReady(File file) {
                events.add(file.getName());
            }

            @Override
            public void onProgress(Progress progress) {
            }

            @Override
            public void onStart() {
            }

            @Override
            public void onError() {
                events.add("error");
            }
        };
        FileDownloader.downloadFiles(activity, Collections.singletonList(ApiUrls.hostUrl + "/pics/licence.jpg"), callback);
        // Waiting for the first file before starting the second batch keeps the second batch's
        // failure from overlapping the first save.
        BackendRule.await(() -> events.contains("licence.jpg"));
        FileDownloader.downloadFiles(activity, Collections.singletonList(ApiUrls.hostUrl + "/pics/permit.jpg"), callback);
        BackendRule.await(() -> events.contains("error"));
        // The earlier batch's file must outlast the later batch's error.
        assertTrue(new File(OkDownload.getInstance().getFolder(), "licence.jpg").exists());
    }
}

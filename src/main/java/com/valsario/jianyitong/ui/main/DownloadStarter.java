/*
 * Starts downloading a URL within a given Context.
 */
package com.valsario.jianyitong.ui.main;

import android.content.Context;

public interface DownloadStarter {

    void startDownload(Context context, String url);
}

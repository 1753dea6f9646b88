/*
 * Shows download progress in a dialog built from download_dialog, which holds a round progress
 * view and a percentage label. onCreate looks up both views. setProgress later pushes each new
 * value to them through the progress view's message queue.
 */
package com.valsario.jianyitong.dialog;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.valsario.jianyitong.R;
import com.valsario.jianyitong.view.RoundProgressBar;

public class DownloadDialog extends Dialog {
    public static ChangeQuickRedirect changeQuickRedirect;
    /**
     * Both views are null until onCreate has run, so setProgress must not be called before the
     * dialog has been created.
     */
    private RoundProgressBar progressBar;
    private TextView progressText;
    public DownloadDialog(@NonNull Context context) {
        super(context, R.style.custom_dialog);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        if (PatchProxy.isSupport(new Object[]{savedInstanceState}, this, changeQuickRedirect, false, 1492, new Class[]{Bundle.class}, void.class)) {
            PatchProxy.accessDispatchVoid(new Object[]{savedInstanceState}, this, changeQuickRedirect, false, 1492, new Class[]{Bundle.class}, void.class);
            return;
        }
        super.onCreate(savedInstanceState);
        setContentView(R.layout.download_dialog);
        progressBar= findViewById(R.id.roundProgressBar);
        // Passes two drawable resources to the progress view before any progress is set.
        progressBar.loadBitmaps(R.drawable.icon_dowa1
                ,R.drawable.icon_dowa2);
        progressText = (TextView) findViewById(R.id.progress);
    }

    /**
     * 更新下载进度
     * @param progress
     */
    public void setProgress(final int progress) {
        if (PatchProxy.isSupport(new Object[]{progress}, this, changeQuickRedirect, false, 1493, new Class[]{int.class}, void.class)) {
            PatchProxy.accessDispatchVoid(new Object[]{progress}, this, changeQuickRedirect, false, 1493, new Class[]{int.class}, void.class);
            return;
        }
        // Posting lets download code on another thread report progress while the view updates
        // happen on the UI thread. The value is passed through unclamped: 42 sets the bar to 42
        // and the label to "42%".
        progressBar.post(new Runnable() {
            public static ChangeQuickRedirect changeQuickRedirect;
            @Override
            public void run() {
                if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, 1494, null, void.class)) {
                    PatchProxy.accessDispatchVoid(new Object[0], this, changeQuickRedirect, false, 1494, null, void.class);
                    return;
                }
                progressBar.setProgress(progress);
                progressText.setText(progress + "%");
            }
        });
    }
}

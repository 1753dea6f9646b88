/*
 * Hosts a video trimmer and then compresses the trimmed clip. The input path arrives as an intent
 * extra and is loaded into trimmerView, which reports back through the OnTrimVideoListener
 * callbacks. When trimming starts a progress dialog opens. When trimming finishes, compressVideo
 * writes a compressed copy into the app's external files directory. When the compressor finishes,
 * the activity returns that path as RESULT_OK, deletes the trimmed intermediate file and closes. A
 * single progressDialog field is reused for both phases, with only its message changed between
 * them.
 */
package com.valsario.jianyitong.ui.VideoEdit;

import android.app.ProgressDialog;
import android.content.Intent;
import android.graphics.Color;
import android.net.Uri;
import android.os.Bundle;
import android.util.Log;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.hm.library.player.Recording.trim.VideoTrimmerView;
import com.hm.library.player.Recording.trim.OnTrimVideoListener;
import com.hm.library.player.videopick.listener.NoopListener;
import com.hm.library.player.videopick.listener.VideoCompressor;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.valsario.jianyitong.R;
import com.valsario.jianyitong.ui.common.BaseFragmentActivity;
import com.valsario.jianyitong.util.StatusBarUtil;

import com.orhanobut.logger.Logger;

import java.io.File;
import java.io.IOException;

public class NewVideoEditActivity extends BaseFragmentActivity implements OnTrimVideoListener {
    public static ChangeQuickRedirect changeQuickRedirect;

    /**
     * Key for the input path in the launching intent; the result intent uses the same literal key
     * for the compressed path.
     */
    public static final String VIDEO_PATH_KEY = "videopath";

    @BindView(R.id.trimmer_view)
    VideoTrimmerView trimmerView;

    /**
     * Dialog shared by the trim and compress phases. It is created once in showProgressDialog and
     * never reset to null, so later phases only change its message.
     */
    private ProgressDialog progressDialog;

    private String videoPath;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // If a patch is installed for this method, PatchProxy runs it in place of the body and the
        // method returns early; every method below opens with the same guard.
        if (PatchProxy.isSupport(new Object[]{savedInstanceState}, this, changeQuickRedirect, false, 3012, new Class[]{Bundle.class}, Void.TYPE)) {
            PatchProxy.accessDispatchVoid(new Object[]{savedInstanceState}, this, changeQuickRedirect, false, 3012, new Class[]{Bundle.class}, Void.TYPE);
            return;
        }
        super.onCreate(savedInstanceState);
        StatusBarUtil.setColor(this, Color.BLACK);
        setContentView(R.layout.newactivity_video_edit);
        // Views must be bound before trimmerView is used, and videoPath must be read before it is
        // parsed, so these calls have to stay in this order.
        ButterKnife.bind(this);
        loadVideoPathFromIntent();
        trimmerView.setOnTrimVideoListener(this);
        // Precondition: the launching intent carries a VIDEO_PATH_KEY string extra, since that
        // value is parsed straight into the Uri handed to the trimmer.
        trimmerView.initVideoByUri(Uri.parse(videoPath));
    }

    private void loadVideoPathFromIntent() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, 3015, null, Void.TYPE)) {
            PatchProxy.accessDispatchVoid(new Object[0], this, changeQuickRedirect, false, 3015, null, Void.TYPE);
            return;
        }
        videoPath = getIntent().getStringExtra(VIDEO_PATH_KEY);
    }

    @Override
    protected void onDestroy() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, 3014, null, Void.TYPE)) {
            PatchProxy.accessDispatchVoid(new Object[0], this, changeQuickRedirect, false, 3014, null, Void.TYPE);
            return;
        }
        super.onDestroy();
        // 回收资源
        trimmerView.onDestroy();
        if (progressDialog != null && progressDialog.isShowing()) {
            progressDialog.dismiss();
        }
    }

    @Override
    public void onPause() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, 3013, null, Void.TYPE)) {
            PatchProxy.accessDispatchVoid(new Object[0], this, changeQuickRedirect, false, 3013, null, Void.TYPE);
            return;
        }
        super.onPause();
        // Playback stops whenever the activity leaves the foreground, and the trimmer view is
        // flagged to restore its state afterwards.
        trimmerView.onVideoPause();
        trimmerView.setRestoreState(true);
    }

    @Override
    public void onTrimStarted() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, 3016, null, Void.TYPE)) {
            PatchProxy.accessDispatchVoid(new Object[0], this, changeQuickRedirect, false, 3016, null, Void.TYPE);
            return;
        }
        // On first use showProgressDialog already displays the dialog, so this show() only matters
        // when an existing dialog was dismissed earlier.
        showProgressDialog("正在裁剪视频...").show();
    }

    /**
     * 显示进度dialog
     *
     * @return ProgressDialog
     */
    private ProgressDialog showProgressDialog(String text) {
        if (PatchProxy.isSupport(new Object[]{text}, this, changeQuickRedirect, false, 3020, new Class[]{String.class}, ProgressDialog.class)) {
            return (ProgressDialog) PatchProxy.accessDispatch(new Object[]{text}, this, changeQuickRedirect, false, 3020, new Class[]{String.class}, ProgressDialog.class);
        }
        // ProgressDialog.show creates and displays the dialog in one call. Later calls skip
        // creation and only update the message on the same instance.
        if (progressDialog == null) {
            progressDialog = ProgressDialog.show(this, "", text);
        }
        progressDialog.setMessage(text);
        return progressDialog;
    }


    @Override
    public void onTrimFinished(String url) {
        if (PatchProxy.isSupport(new Object[]{url}, this, changeQuickRedirect, false, 3017, new Class[]{String.class}, Void.TYPE)) {
            PatchProxy.accessDispatchVoid(new Object[]{url}, this, changeQuickRedirect, false, 3017, new Class[]{String.class}, Void.TYPE);
            return;
        }

        // Closes the dialog opened in onTrimStarted; compressVideo reopens it right after with a
        // new message.
        if (progressDialog.isShowing()) {
            progressDialog.dismiss();
        }

        showShortToast("视频裁剪完成...");

        // url is the path of the trimmed clip, which becomes the input of the compression step.
        File file = new File(url);
        compressVideo(file);

    }

    @Override
    public void onCancel() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, 3019, null, Void.TYPE)) {
            PatchProxy.accessDispatchVoid(new Object[0], this, changeQuickRedirect, false, 3019, null, Void.TYPE);
            return;
        }
        // No setResult is called on this path, so the caller receives the platform default
        // RESULT_CANCELED.
        trimmerView.onDestroy();
        if (progressDialog != null) {
            progressDialog.dismiss();
        }
        finish();
    }


    /**
     * 压缩裁剪后的视频，完成后删除裁剪文件并返回压缩后的路径
     */
    private void compressVideo(File file) {
        if (PatchProxy.isSupport(new Object[]{file}, this, changeQuickRedirect, false, 3018, new Class[]{File.class}, Void.TYPE)) {
            PatchProxy.accessDispatchVoid(new Object[]{file}, this, changeQuickRedirect, false, 3018, new Class[]{File.class}, Void.TYPE);
            return;
        }

        Logger.e("裁剪地址：" + file.getAbsolutePath());
        String dirPath = getExternalFilesDir("").getAbsolutePath();

        // The output keeps the trimmed file's name but moves it to the external files directory;
        // for example a trimmed /cache/a.mp4 becomes <externalFilesDir>/a.mp4.
        String compressFilePath = dirPath + File.separator + file.getName();

        Logger.e("压缩地址：" + compressFilePath);

        showProgressDialog("正在压缩").show();

        File videoFile = new File(compressFilePath);

        try {
            // Any existing file at the destination is replaced with a new empty one before
            // compression. If creating it throws, the method returns and the compressor is never
            // started.
            if (videoFile.exists()) {
                videoFile.delete();
            }
            videoFile.createNewFile();
        } catch (IOException e) {
            e.printStackTrace();
            progressDialog.dismiss();
            finish();
            return;
        }

        // The compressor reads the trimmed file and writes to compressFilePath, reporting progress
        // through the listener callbacks below.
        VideoCompressor.compress(this, file.getAbsolutePath(), compressFilePath, new NoopListener() {
            public static ChangeQuickRedirect changeQuickRedirect;

            private boolean failed;

            @Override
            public void onSuccess(String outputPath) {
                if (PatchProxy.isSupport(new Object[]{outputPath}, this, changeQuickRedirect, false, 3021, new Class[]{String.class}, Void.TYPE)) {
                    PatchProxy.accessDispatchVoid(new Object[]{outputPath}, this, changeQuickRedirect, false, 3021, new Class[]{String.class}, Void.TYPE);
                    return;
                }
                // Success only closes the dialog and logs; the result and cleanup are handled in
                // onFinish.
                if (progressDialog.isShowing()) progressDialog.dismiss();
                Log.e("onSuccess", "" + outputPath);
            }

            @Override
            public void onFailure(String message) {
                if (PatchProxy.isSupport(new Object[]{message}, this, changeQuickRedirect, false, 3022, new Class[]{String.class}, Void.TYPE)) {
                    PatchProxy.accessDispatchVoid(new Object[]{message}, this, changeQuickRedirect, false, 3022, new Class[]{String.class}, Void.TYPE);
                    return;
                }

                if (progressDialog.isShowing()) progressDialog.dismiss();
                Log.e("onFailure", "" + message);
                failed = true;
            }

            @Override
            public void onFinish() {
                if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, 3023, null, Void.TYPE)) {
                    PatchProxy.accessDispatchVoid(new Object[0], this, changeQuickRedirect, false, 3023, null, Void.TYPE);
                    return;
                }
                // The result is set only here, so the caller receives compressFilePath whenever
                // the compressor reports finish without a failure.
                if (progressDialog.isShowing()) progressDialog.dismiss();

                if (failed) {
                    finish();
                    return;
                }

                Intent intent = new Intent();
                // "videopath" matches VIDEO_PATH_KEY, so the caller reads the compressed path with
                // the same key it used to send the input.
                intent.putExtra("videopath", compressFilePath);
                setResult(RESULT_OK, intent);


                try {
                    // The trimmed intermediate clip is deleted once compression is done; only the
                    // compressed copy at compressFilePath remains.
                    File trimmedFile = new File(file.getAbsolutePath());
                    if (trimmedFile.exists()) {
                        trimmedFile.delete();
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }

                finish();
            }
        });

    }


}

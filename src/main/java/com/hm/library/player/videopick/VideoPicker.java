/*
 * Lets an activity record or choose one video, sends clips longer than five seconds through an
 * editing screen, and hands the final path and a thumbnail to PickCallback. One shared instance
 * holds the callback and the last activity passed in. captureVideo and pickVideo start a request,
 * and the host activity must forward its onActivityResult here so the matching request code is
 * handled. The editor is started under REQUEST_PREVIEW, and the path it returns is what reaches
 * the callback. playVideo opens remote URLs in an in-app screen and local files in an external
 * viewer.
 */
package com.hm.library.player.videopick;

import android.app.Activity;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.content.pm.ResolveInfo;
import android.database.Cursor;
import android.graphics.Bitmap;
import android.media.MediaMetadataRetriever;
import android.media.ThumbnailUtils;
import android.net.Uri;
import android.os.Build;
import android.provider.MediaStore;
import android.util.Log;

import androidx.annotation.RequiresApi;
import androidx.core.content.FileProvider;

import com.hm.library.imagepicker.provider.ImagePickerProvider;
import com.hm.library.player.Recording.VideoClipping.media.MediaInfo;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

import com.hm.library.imagepicker.ImagePicker;
import com.hm.library.imagepicker.utils.ImageLoader;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

public class VideoPicker {
    /**
     * When a patch is installed here, each method's PatchProxy check runs the patched body and
     * returns before the code below it.
     */
    public static ChangeQuickRedirect changeQuickRedirect;
    /**
     * Created by getInstance on first use and shared afterwards, so the callback and activity
     * outlive the screen that set them.
     */
    private static VideoPicker instance;
    private PickCallback callback;
    /**
     * Set by captureVideo, pickVideo and playVideo, and later used by onActivityResult for the
     * content resolver query and to start the editor, so one of those calls must come first.
     */
    private Activity activity;

    /**
     * startActivityWithPath always uses REQUEST_PREVIEW, so whatever the editor returns is handled
     * as a preview result.
     */
    private final int REQUEST_CAPTURE = 1000;
    private final int REQUEST_PICK = 1001;
    private final int REQUEST_PREVIEW  = 1002;

    public static VideoPicker getInstance(){
        if (instance == null)instance = new VideoPicker();
        return instance;
    }


    public void pickVideo(Activity activity,ImageLoader disposable){
        if (PatchProxy.isSupport(new Object[]{activity, disposable}, this, changeQuickRedirect, false, 92,
                new Class[]{Activity.class, ImageLoader.class}, void.class)) {
            PatchProxy.accessDispatchVoid(new Object[]{activity, disposable}, this, changeQuickRedirect, false, 92,
                    new Class[]{Activity.class, ImageLoader.class}, void.class);
            return;
        }
        // Stored so the REQUEST_PICK branch of onActivityResult can start the editor from this
        // activity.
        this.activity = activity;
        // onActivityResult handles REQUEST_PICK by reading a "selectItems" string list and using
        // only its first entry.
        ImagePicker.getInstance()
                .setTitle("视频选择")
                .showCamera(false).showImage(false)
                .showVideo(true).filterGif(true)
                .setMaxCount(1)
                .setImageLoader(disposable).start(activity,REQUEST_PICK);
    }

    public void playVideo(Activity activity, String path) {
        if (PatchProxy.isSupport(new Object[]{activity, path}, this, changeQuickRedirect, false, 93,
                new Class[]{Activity.class, String.class}, void.class)) {
            PatchProxy.accessDispatchVoid(new Object[]{activity, path}, this, changeQuickRedirect, false, 93,
                    new Class[]{Activity.class, String.class}, void.class);
            return;
        }
        this.activity = activity;
        // Remote URLs go to an in-app screen loaded by class name, with the URL in "videourl"; if
        // the class can't be found, the error is printed and nothing opens.
        if (path.startsWith("http")){
            Intent intent = null;
            try {
                intent = new Intent(activity, Class.forName("com.valsario.jianyitong.ui.log.supervision.PlayVideoActivity"));
                intent.putExtra("videourl", path);
                activity.startActivity(intent);
            } catch (ClassNotFoundException e) {
                e.printStackTrace();
            }
            return;
        }
        Intent intent = new Intent();
        intent.setAction(Intent.ACTION_VIEW);
        // Local files are wrapped as a content URI under the ImagePickerProvider authority;
        // FileProvider throws IllegalArgumentException if the file lies outside the paths that
        // provider covers.
        Uri uri = FileProvider.getUriForFile(activity, ImagePickerProvider.getAuthority(activity), new File(path));
        intent.setDataAndType(uri, "video/*");

        // Every app able to handle the view intent gets read and write access to the URI before
        // the start, since other apps can't open this app's content URI without a grant.
        List<ResolveInfo> resInfoList = activity.getPackageManager().queryIntentActivities(intent, PackageManager.MATCH_DEFAULT_ONLY);
        for (ResolveInfo resolveInfo : resInfoList) {
            String packageName = resolveInfo.activityInfo.packageName;
            activity.grantUriPermission(packageName, uri, Intent.FLAG_GRANT_WRITE_URI_PERMISSION | Intent.FLAG_GRANT_READ_URI_PERMISSION);
        }

        activity.startActivity(intent);
    }

    public PickCallback getCallback() {
        return callback;
    }

    @RequiresApi(api = Build.VERSION_CODES.JELLY_BEAN_MR2)
    public void onActivityResult(int requestCode, int resultCode, Intent data){
        if (PatchProxy.isSupport(new Object[]{requestCode, resultCode, data}, this, changeQuickRedirect, false, 94,
                new Class[]{int.class, int.class, Intent.class}, void.class)) {
            PatchProxy.accessDispatchVoid(new Object[]{requestCode, resultCode, data}, this, changeQuickRedirect, false, 94,
                    new Class[]{int.class, int.class, Intent.class}, void.class);
            return;
        }
        Log.e("*************",resultCode+"requestCode:"+requestCode+"data"+data);
        // Cancelled or empty results end here, so the callback is never told about a cancel.
        if(resultCode != Activity.RESULT_OK || data == null){
            return;
        }
        if (requestCode ==  REQUEST_CAPTURE){
            Cursor cursor = null;
            try {
                Uri uri = data.getData();
                // The capture app returns a media URI, and its "_data" column gives the file path
                // used for the thumbnail and the duration.
                String[] pro = {"_data"};
                cursor = activity.getContentResolver().query(uri, pro, null, null, null);
                cursor.moveToFirst();
                String path = cursor.getString(cursor.getColumnIndex(pro[0]));
                Bitmap thumbnail = ThumbnailUtils.createVideoThumbnail(path, MediaStore.Images.Thumbnails.MICRO_KIND);
                long time = Long.parseLong(new MediaInfo(path).getDuration());
                // Integer division truncates: 7300 ms gives 7 and goes to the editor, while 5999
                // ms gives 5 and returns at once, so any clip under six seconds skips editing.
                long seconds = time / 1000;
                // Videos longer than five seconds go through the editor first
                if (seconds > 5) {
                    // Only the editor starts here; the callback fires later, when the editor's
                    // result arrives under REQUEST_PREVIEW.
                    startActivityWithPath(activity, "com.valsario.jianyitong.ui.VideoEdit.NewVideoEditActivity", path);
                } else {
                    if (callback != null) callback.onThumbnail(path, thumbnail);
                }
            } catch (Exception e) {
                e.printStackTrace();
            } finally {
                if (cursor != null) {
                    cursor.close();
                }
            }
        } else if (requestCode == REQUEST_PICK){
            MediaMetadataRetriever retriever = new MediaMetadataRetriever();
            try {
                ArrayList<String> result = data.getStringArrayListExtra("selectItems");
                String path = result.get(0);

                // Any failure in this block, such as a bad path or an unparsable duration, is
                // printed and the callback is not called.
                retriever.setDataSource(path);
                long time = Long.parseLong(new MediaInfo(path).getDuration());
                long seconds = time / 1000;
                if (seconds > 5) {
                    startActivityWithPath(activity, "com.valsario.jianyitong.ui.VideoEdit.NewVideoEditActivity", path);
                } else {
                    // The time is in microseconds, so 1 with OPTION_CLOSEST_SYNC takes the sync
                    // frame nearest the very start.
                    Bitmap bitmap = retriever.getFrameAtTime(1, MediaMetadataRetriever.OPTION_CLOSEST_SYNC);
                    if (callback != null) callback.onThumbnail(path, bitmap);
                }
            } catch (Exception e) {
                e.printStackTrace();
            } finally {
                try {
                    retriever.release();
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }

        } else if (requestCode == REQUEST_PREVIEW){
            MediaMetadataRetriever retriever = new MediaMetadataRetriever();
            try {
                // The editor has to return the final file in "videopath". That path goes to the
                // callback with no length check, so an edited clip is never sent to the editor
                // again.
                String path = data.getStringExtra("videopath");
                retriever.setDataSource(path);
                Bitmap bitmap = retriever.getFrameAtTime(1, MediaMetadataRetriever.OPTION_CLOSEST_SYNC);
                if (callback != null) callback.onThumbnail(path, bitmap);
            } catch (Exception e) {
                e.printStackTrace();
            } finally {
                try {
                    retriever.release();
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        }
    }

    public void captureVideo(Activity activity){
        if (PatchProxy.isSupport(new Object[]{activity}, this, changeQuickRedirect, false, 91,
                new Class[]{Activity.class}, void.class)) {
            PatchProxy.accessDispatchVoid(new Object[]{activity}, this, changeQuickRedirect, false, 91,
                    new Class[]{Activity.class}, void.class);
            return;
        }
        this.activity = activity;
        // The duration limit stops recording at 15 seconds, quality 1 asks for high quality, and
        // the result comes back as REQUEST_CAPTURE.
        Intent intent = new Intent(MediaStore.ACTION_VIDEO_CAPTURE);
        intent.putExtra(MediaStore.EXTRA_DURATION_LIMIT, 15);
        intent.putExtra(MediaStore.EXTRA_VIDEO_QUALITY, 1);
        activity.startActivityForResult(intent, REQUEST_CAPTURE);
    }

    public void setCallback(PickCallback callback) {
        this.callback = callback;
    }

    /**
     * videoThumbPath travels as the "videopath" extra; a missing class or failed start is printed
     * and swallowed, so no screen opens and no callback fires.
     */
    public void startActivityWithPath(Activity activity, String className, String videoThumbPath) {
        if (PatchProxy.isSupport(new Object[]{activity, className, videoThumbPath}, this, changeQuickRedirect, false, 95,
                new Class[]{Activity.class, String.class, String.class}, void.class)) {
            PatchProxy.accessDispatchVoid(new Object[]{activity, className, videoThumbPath}, this, changeQuickRedirect, false, 95,
                    new Class[]{Activity.class, String.class, String.class}, void.class);
            return;
        }
        try {
            Intent intent = new Intent(activity, Class.forName(className));
            intent.putExtra("videopath", videoThumbPath);
            activity.startActivityForResult(intent, REQUEST_PREVIEW);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Called at most once per handled result, and only when a callback has been set.
     */
    public interface PickCallback{
        void onThumbnail(String path, Bitmap thumb);
    }
}

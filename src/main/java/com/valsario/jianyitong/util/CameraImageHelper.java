/*
 * Opens a two-option photo dialog and either picks from an album or starts the camera, and it
 * builds the output Uri for the camera shot. showImagePickerDialog sends option 0 to
 * PhotoAblumActivity and any other option to takePhotoWithPermission, which runs openCamera.
 * openCamera waits for the permission observer and checks storage. It then builds a Uri with
 * legacyFileUri below Android 7.0 or providerUri from 7.0 on, hands the Uri to the caller, and
 * starts the camera with request code 12346. showImageSourceDialog makes the same split through
 * the shared VideoPicker instance. Every method first asks PatchProxy whether a patch covers it,
 * and if so runs accessDispatch instead of its own body.
 */
package com.valsario.jianyitong.util;

import android.Manifest;
import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.net.Uri;
import android.os.Build;
import android.os.Environment;
import android.provider.MediaStore;
import android.widget.Toast;

import androidx.core.content.FileProvider;
import androidx.fragment.app.FragmentActivity;

import com.hm.library.player.videopick.VideoPicker;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.tbruyelle.rxpermissions3.RxPermissions;
import com.valsario.jianyitong.callback.SimpleObserver;
import com.valsario.jianyitong.dialog.SelectPhotoDialog;
import com.valsario.jianyitong.ui.common.ablum.PhotoAblumActivity;

import java.io.File;
import java.text.SimpleDateFormat;
import java.util.Date;

public class CameraImageHelper {

    /**
     * Patch redirect passed to every PatchProxy.isSupport check in this class; each anonymous
     * observer and callback declares its own field of the same name, which hides this one inside
     * it.
     */
    public static ChangeQuickRedirect changeQuickRedirect;

    /**
     * Receives the camera output Uri before the camera activity starts. The Uri is null when the
     * Pictures directory is missing and can't be created.
     */
    public interface ImageUriCallback {
        void onUriReady(Uri uri);
    }

    /**
     * Computed once when the class loads, so every album launch in the process gets the same tag.
     * The int cast keeps only the low 32 bits of the millisecond clock, so the value can be
     * negative.
     */
    private static final int requestTag = (int) System.currentTimeMillis();

    public static int getRequestTag() {
        return requestTag;
    }

    // 拍照带权限
    public static void takePhotoWithPermission(FragmentActivity activity, ImageUriCallback callback) {
        // Does no permission handling itself; the permission request, the storage check and the
        // Uri choice all happen in openCamera.
        if (!PatchProxy.isSupport(new Object[]{activity, callback}, null, changeQuickRedirect, true, 20089, new Class[]{FragmentActivity.class, ImageUriCallback.class}, Void.TYPE)) {
            openCamera(activity, callback);
        } else {
            PatchProxy.accessDispatchVoid(new Object[]{activity, callback}, null, changeQuickRedirect, true, 20089, new Class[]{FragmentActivity.class, ImageUriCallback.class}, Void.TYPE);
        }
    }


    // 文件Uri
    public static Uri legacyFileUri(int requestCode) {
        // Returns a file: scheme Uri; openCamera uses it only below Android 7.0.
        return PatchProxy.isSupport(new Object[]{new Integer(requestCode)}, null, changeQuickRedirect, true, 20090, new Class[]{Integer.TYPE}, Uri.class) ? (Uri) PatchProxy.accessDispatch(new Object[]{new Integer(requestCode)}, null, changeQuickRedirect, true, 20090, new Class[]{Integer.TYPE}, Uri.class) : createFileUri(requestCode);
    }

    // Provider Uri
    public static Uri providerUri(Activity activity, int requestCode) {
        // Returns a content Uri from FileProvider; openCamera uses it from Android 7.0 on.
        return PatchProxy.isSupport(new Object[]{activity, new Integer(requestCode)}, null, changeQuickRedirect, true, 20091, new Class[]{Activity.class, Integer.TYPE}, Uri.class) ? (Uri) PatchProxy.accessDispatch(new Object[]{activity, new Integer(requestCode)}, null, changeQuickRedirect, true, 20091, new Class[]{Activity.class, Integer.TYPE}, Uri.class) : createProviderUri(activity, requestCode);
    }

    // Content Uri through the FileProvider, used from Android 7.0 on
    private static Uri createProviderUri(Activity activity, int requestCode) {
        if (PatchProxy.isSupport(new Object[]{activity, new Integer(requestCode)}, null, changeQuickRedirect, true, 20088, new Class[]{Activity.class, Integer.TYPE}, Uri.class)) {
            return (Uri) PatchProxy.accessDispatch(new Object[]{activity, new Integer(requestCode)}, null, changeQuickRedirect, true, 20088, new Class[]{Activity.class, Integer.TYPE}, Uri.class);
        }
        Uri photoUri = null;
        // Both builders write into the shared public Pictures directory, not an app-private one.
        File storageDir = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_PICTURES);
        // Returns null only when the directory is absent and mkdirs also fails; an existing
        // directory skips the mkdirs call.
        if (!storageDir.exists() && !storageDir.mkdirs()) {
            return null;
        }

        // The timestamp has one-second resolution, so two shots started in the same second get the
        // same IMG_<timestamp>.jpg name and the second overwrites the first.
        SimpleDateFormat sdf = new SimpleDateFormat("yyyyMMdd_HHmmss");
        String timeStamp = sdf.format(new Date());
        // Only request code 12346 yields a Uri; any other code falls through and returns null.
        if (requestCode == 12346) {
            // Only the path is built here; the file itself is left for the camera app to write
            // through EXTRA_OUTPUT.
            File tmpFile = new File(storageDir.getPath() + File.separator + "IMG_" + timeStamp + ".jpg");
            // The authority is the package name plus ".fileprovider". FileProvider throws
            // IllegalArgumentException if no provider with that authority is configured, or if the
            // file lies outside its configured paths.
            photoUri = FileProvider.getUriForFile(activity, activity.getPackageName() + ".fileprovider", tmpFile);
        }
        return photoUri;
    }

    private static Uri createFileUri(int requestCode) {
        if (PatchProxy.isSupport(new Object[]{new Integer(requestCode)}, null, changeQuickRedirect, true, 20087, new Class[]{Integer.TYPE}, Uri.class)) {
            return (Uri) PatchProxy.accessDispatch(new Object[]{new Integer(requestCode)}, null, changeQuickRedirect, true, 20087, new Class[]{Integer.TYPE}, Uri.class);
        }
        Uri photoUri = null;
        File storageDir = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_PICTURES);
        if (!storageDir.exists() && !storageDir.mkdirs()) {
            return null;
        }
        SimpleDateFormat sdf = new SimpleDateFormat("yyyyMMdd_HHmmss");
        String timeStamp = sdf.format(new Date());
        if (requestCode == 12346) {
            File tmpFile = new File(storageDir.getPath() + File.separator + "IMG_" + timeStamp + ".jpg");
            // A file: Uri placed in an Intent raises FileUriExposedException from Android 7.0 on,
            // which is why openCamera switches to providerUri there.
            photoUri = Uri.fromFile(tmpFile);
        }
        return photoUri;
    }

    /**
     * The callback is stored on the shared VideoPicker instance, so a later call replaces the
     * callback of an earlier one.
     */
    public static void showImageSourceDialog(final Activity activity, final VideoPicker.PickCallback callback) {
        if (!PatchProxy.isSupport(new Object[]{activity, callback}, null, changeQuickRedirect, true, 20085, new Class[]{Activity.class, VideoPicker.PickCallback.class}, Void.TYPE)) {
            SelectPhotoDialog dialog = new SelectPhotoDialog(activity, new SelectionCallback() {
                public static ChangeQuickRedirect changeQuickRedirect;

                @Override
                public void onSelected(int index) {
                    if (PatchProxy.isSupport(new Object[]{new Integer(index)}, this, changeQuickRedirect, false, 20093, new Class[]{Integer.TYPE}, Void.TYPE)) {
                        PatchProxy.accessDispatchVoid(new Object[]{new Integer(index)}, this, changeQuickRedirect, false, 20093, new Class[]{Integer.TYPE}, Void.TYPE);
                        return;
                    }
                    if (index == 0) { // 相册
                        // Option 0 opens the video album picker with a Glide-backed image loader;
                        // no permission request is made on this path.
                        VideoPicker.getInstance().pickVideo(activity, new GlideImageLoader());
                    } else { // 相机
                        // The cast throws ClassCastException if the passed Activity is not a
                        // FragmentActivity.
                        RxPermissions rxPermissions = new RxPermissions((FragmentActivity) activity);
                        rxPermissions.request(Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU ? new String[]{Manifest.permission.CAMERA} : new String[]{Manifest.permission.CAMERA, Manifest.permission.READ_EXTERNAL_STORAGE}).subscribe(new SimpleObserver() {
                            public static ChangeQuickRedirect changeQuickRedirect;

                            public void onPermissionResult(Boolean t) {
                                if (!PatchProxy.isSupport(new Object[]{t}, this, changeQuickRedirect, false, 20094, new Class[]{Boolean.class}, Void.TYPE)) {
                                    // t is true only when the observer reports success; false
                                    // shows the disabled-camera message and starts nothing.
                                    if (t) {
                                        VideoPicker.getInstance().captureVideo(activity);
                                    } else {
                                        CommonUtils.showMessage(activity, "相机权限被禁用，不能打开相机");
                                    }
                                } else {
                                    PatchProxy.accessDispatchVoid(new Object[]{t}, this, changeQuickRedirect, false, 20094, new Class[]{Boolean.class}, Void.TYPE);
                                }
                            }

                            @Override
                            public void onNext(Object o) {
                                if (PatchProxy.isSupport(new Object[]{o}, this, changeQuickRedirect, false, 20095, new Class[]{Object.class}, Void.TYPE)) {
                                    PatchProxy.accessDispatchVoid(new Object[]{o}, this, changeQuickRedirect, false, 20095, new Class[]{Object.class}, Void.TYPE);
                                    return;
                                }
                                // Every value the permission observer emits is cast to Boolean; a
                                // value of any other type throws ClassCastException here.
                                onPermissionResult((Boolean) o);
                            }
                        });
                    }
                    // Runs on both branches right after the picker or the permission request is
                    // started, and before the user finishes, so the callback is in place when a
                    // result arrives.
                    VideoPicker.getInstance().setCallback(callback);
                }
            });
            dialog.setCanceledOnTouchOutside(true);
            dialog.show();
            // The label is set after show(); the dialog's views exist by then, so the camera
            // option reads "相机".
            dialog.setPhotographText("相机");
        } else {
            PatchProxy.accessDispatchVoid(new Object[]{activity, callback}, null, changeQuickRedirect, true, 20085, new Class[]{Activity.class, VideoPicker.PickCallback.class}, Void.TYPE);
        }
    }

    /**
     * maxSize and broadcastAction are not checked here; they go to the album screen unchanged as
     * extras.
     */
    public static void showImagePickerDialog(final FragmentActivity activity, final int maxSize, final String broadcastAction, final ImageUriCallback callback) {
        if (!PatchProxy.isSupport(new Object[]{activity, new Integer(maxSize), broadcastAction, callback}, null, changeQuickRedirect, true, 20084, new Class[]{FragmentActivity.class, Integer.TYPE, String.class, ImageUriCallback.class}, Void.TYPE)) {
            Dialog dialog = new SelectPhotoDialog(activity, new SelectionCallback() {

                public static ChangeQuickRedirect changeQuickRedirect;

                @Override
                public void onSelected(int index) {
                    if (PatchProxy.isSupport(new Object[]{new Integer(index)}, this, changeQuickRedirect, false, 20092, new Class[]{Integer.TYPE}, Void.TYPE)) {
                        PatchProxy.accessDispatchVoid(new Object[]{new Integer(index)}, this, changeQuickRedirect, false, 20092, new Class[]{Integer.TYPE}, Void.TYPE);
                        return;
                    }
                    //相册
                    if (index == 0) {
                        // The album is started with startActivity, not startActivityForResult, so
                        // nothing comes back to this activity's onActivityResult from this path.
                        Intent intent = new Intent(activity, PhotoAblumActivity.class);
                        // The extra keys are plain strings and must match the ones
                        // PhotoAblumActivity reads.
                        intent.putExtra("request_tag", getRequestTag());
                        intent.putExtra("Broadcast_action", broadcastAction);
                        intent.putExtra("mMaxSize", maxSize);
                        activity.startActivity(intent);
                    } else { // 相机
                        // The camera path reports its Uri through the caller's ImageUriCallback,
                        // not through the broadcast action.
                        takePhotoWithPermission(activity, callback);
                    }
                }
            });
            dialog.setCanceledOnTouchOutside(true);
            dialog.show();
        } else {
            PatchProxy.accessDispatchVoid(new Object[]{activity, new Integer(maxSize), broadcastAction, callback}, null, changeQuickRedirect, true, 20084, new Class[]{FragmentActivity.class, Integer.TYPE, String.class, ImageUriCallback.class}, Void.TYPE);
        }
    }

    /**
     * The permission result arrives asynchronously through the observer; nothing after the
     * subscription call runs in order with the camera launch.
     */
    private static void openCamera(final FragmentActivity activity, final ImageUriCallback callback) {
        if (!PatchProxy.isSupport(new Object[]{activity, callback}, null, changeQuickRedirect, true, 20086, new Class[]{FragmentActivity.class, ImageUriCallback.class}, Void.TYPE)) {
            RxPermissions rxPermissions = new RxPermissions(activity);
            rxPermissions.request(Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU ? new String[]{Manifest.permission.CAMERA} : new String[]{Manifest.permission.CAMERA, Manifest.permission.READ_EXTERNAL_STORAGE}).subscribe(new SimpleObserver() {
                public static ChangeQuickRedirect changeQuickRedirect;

                public void onPermissionResult(Boolean t) {
                    if (!PatchProxy.isSupport(new Object[]{t}, this, changeQuickRedirect, false, 20096, new Class[]{Boolean.class}, Void.TYPE)) {
                        // Storage is checked before the permission result, so with storage
                        // unmounted the toast shows even if permission was granted.
                        if (!FileUtil.isExternalStorageMounted(activity)) {
                            CommonUtils.showToast(activity, "存储空间不可用", Toast.LENGTH_SHORT, 1);
                        } else if (!t) {
                            CommonUtils.showMessage(activity, "相机权限被禁用，不能打开相机");
                        } else {
                            Intent intentCamera = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
                            Uri tmUri = null;
                            // Below Android 7.0 (N) a file: Uri still works in the intent; from
                            // 7.0 on the content Uri from FileProvider is needed.
                            if (Build.VERSION.SDK_INT < Build.VERSION_CODES.N) {
                                tmUri = legacyFileUri(12346);
                            } else {
                                tmUri = providerUri(activity, 12346);
                            }
                            // The Uri is handed over before the camera starts, so the caller can
                            // store it and read the photo when request code 12346 returns. It is
                            // null if the Pictures directory couldn't be made, and the camera is
                            // still launched.
                            callback.onUriReady(tmUri);
                            intentCamera.putExtra(MediaStore.EXTRA_OUTPUT, tmUri);
                            // The caller's onActivityResult must match request code 12346, the
                            // same code the Uri builders require.
                            activity.startActivityForResult(intentCamera, 12346);
                        }
                    } else {
                        PatchProxy.accessDispatchVoid(new Object[]{t}, this, changeQuickRedirect, false, 20096, new Class[]{Boolean.class}, Void.TYPE);
                    }
                }

                @Override
                public void onNext(Object o) {
                    if (PatchProxy.isSupport(new Object[]{o}, this, changeQuickRedirect, false, 20097, new Class[]{Object.class}, Void.TYPE)) {
                        PatchProxy.accessDispatchVoid(new Object[]{o}, this, changeQuickRedirect, false, 20097, new Class[]{Object.class}, Void.TYPE);
                        return;
                    }
                    onPermissionResult((Boolean) o);
                }
            });
        } else {
            PatchProxy.accessDispatchVoid(new Object[]{activity, callback}, null, changeQuickRedirect, true, 20086, new Class[]{FragmentActivity.class, ImageUriCallback.class}, Void.TYPE);
        }
    }

    public static void pickImages(FragmentActivity activity, int maxSize, String broadcastAction, ImageUriCallback callback) {
        showImagePickerDialog(activity, maxSize, broadcastAction, callback);
    }
}

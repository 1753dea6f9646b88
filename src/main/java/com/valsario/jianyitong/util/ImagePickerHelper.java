/*
 * Lets a screen get images from an album, the camera or a file picker, and optionally compress and
 * upload them. A factory method stores the broadcast action and listener, and showChooseDialog
 * then starts one of the three sources. Camera and file results come back through the host's
 * onActivityResult, which must be forwarded to handleActivityResult or
 * handleActivityResultWithUpload. Album results come back as a broadcast caught by the receiver
 * from registerPhotoReceiver or registerUploadReceiver. The camera launch and its result share
 * imageUri, so the same instance must handle both.
 */
package com.valsario.jianyitong.util;

import android.app.Activity;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.net.Uri;
import android.os.Build;
import android.os.Environment;
import android.util.Log;
import android.widget.Toast;

import androidx.core.content.ContextCompat;
import androidx.core.content.FileProvider;
import androidx.fragment.app.FragmentActivity;

import com.lzy.okgo.OkGo;
import com.lzy.okgo.request.PostRequest;
import com.tbruyelle.rxpermissions3.RxPermissions;
import com.valsario.jianyitong.api.ApiUrls;
import com.valsario.jianyitong.callback.SimpleObserver;
import com.valsario.jianyitong.dialog.LoadingDialog;
import com.valsario.jianyitong.dialog.SelectPhotoDialog;
import com.valsario.jianyitong.model.LocalFileBean;
import com.valsario.jianyitong.net.okgo.CustomJsonCallBack;
import com.valsario.jianyitong.ui.common.ablum.PhotoAblumActivity;
import com.valsario.jianyitong.ui.personalfile.model.EducationFileUploadBean;
import top.zibin.luban.Luban;
import top.zibin.luban.OnCompressListener;

import java.io.File;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

// 图片选择器助手类
public class ImagePickerHelper {
    /**
     * Request codes that the result handlers compare against; some factories replace them. The
     * camera code is checked first, so if both codes are equal the file branch never runs.
     */
    public int cameraRequestCode = 12346; // 0x303a
    public int fileRequestCode = 12347; // 0x303b

    /**
     * Collects the files returned for the batch in progress; compressAndUpload clears it at the
     * start of every call.
     */
    private List<File> compressedFiles = new ArrayList();
    /**
     * Set by either register method, so a later registration replaces the stored receiver, and the
     * unregister methods remove only the latest one.
     */
    private BroadcastReceiver photoReceiver;

    // 请求标签
    private static final int requestTag = (int) System.currentTimeMillis();

   
    // 请求相机权限并拍照
    private void requestCameraAndTakePhoto(final FragmentActivity activity) {
        // Asks for camera access, plus storage read access below API 33; the observer below
        // receives the outcome as a Boolean.
        new RxPermissions(activity).request(
            Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU
                ? new String[]{"android.permission.CAMERA"}
                : new String[]{"android.permission.CAMERA", "android.permission.READ_EXTERNAL_STORAGE"}
        ).subscribe(new SimpleObserver() {
            public void onPermissionResult(Boolean bool) {
                // Storage is checked before the permission result, so unavailable storage shows
                // its toast even when permission was denied.
                if (!FileUtil.isExternalStorageMounted(activity)) {
                    CommonUtils.showToastWithIcon(activity, "存储空间不可用", Toast.LENGTH_SHORT, 1);
                    return;
                }

                if (!bool.booleanValue()) {
                    CommonUtils.showWarningToast(activity, "相机权限被禁用，不能打开相机");
                    return;
                }

                // The "output" extra makes the camera app write the full-size photo to imageUri
                // instead of returning a thumbnail.
                Intent intent = new Intent("android.media.action.IMAGE_CAPTURE");
                // Below API 24 a plain file URI is passed; from 24 on, sharing a file URI with
                // another app throws FileUriExposedException, so a FileProvider content URI is
                // used.
                if (Build.VERSION.SDK_INT < Build.VERSION_CODES.N) {
                    // Stored in a field because the result handler rebuilds the photo path from it
                    // after the camera returns.
                    imageUri = buildFileUri(cameraRequestCode);
                } else {
                    imageUri = buildProviderUri(activity, cameraRequestCode);
                }

                Log.e("takeCamera", imageUri.getPath());

                intent.putExtra("output", imageUri);
                activity.startActivityForResult(intent, cameraRequestCode);
            }

            @Override
            public void onNext(Object o) {
                // Receives the permission outcome as an untyped event and passes it on cast to
                // Boolean.
                onPermissionResult((Boolean) o);
            }
        });
    }

    private LoadingDialog loadingDialog;
    // 压缩并上传图片
    private void compressAndUpload(final Context context, final List<String> paths, final UploadCallback callback, final int requestCode) {
        compressedFiles.clear();
        loadingDialog = new LoadingDialog(context);
        loadingDialog.show();
        if (paths.size() > 0) {
            Luban.with(context).ignoreBy(100).load(paths).setCompressListener(new OnCompressListener() {
                @Override
                public void onSuccess(File file) {
                    compressedFiles.add(file);
                    // Completion is decided by counting, not by order, so files may arrive in any
                    // order but each path must produce exactly one callback.
                    if (compressedFiles.size() == paths.size()) {
                        loadingDialog.dismiss();
                        uploadEducationFiles(context, compressedFiles, callback, requestCode);
                    }
                }

                @Override
                public void onError(Throwable e) {
                    // On error the dialog is closed and a toast is shown; nothing from this batch
                    // is uploaded.
                    if (loadingDialog.isShowing()) {
                        loadingDialog.dismiss();
                    }
                    showToast(context, "压缩图片出错");
                }

                @Override
                public void onStart() {
                }
            }).launch();
        } else {
            // With no paths the dialog is closed at once and the empty list just cleared is still
            // sent to the server.
            if (loadingDialog.isShowing()) {
                loadingDialog.dismiss();
            }
            uploadEducationFiles(context, compressedFiles, callback, requestCode);
        }
    }

    // 上传学历文件
    private void uploadEducationFiles(final Context context, List<File> files, final UploadCallback callback, final int requestCode) {
        ((PostRequest) OkGo.post(ApiUrls.educationFileUploadUrl).tag(this)).addFileParams("diplomaFile", files).execute(new CustomJsonCallBack<EducationFileUploadBean>(context, true) {
            // Posts every file under the same "diplomaFile" form field, tagged with this helper.
            @Override
            public void onDataReceived(EducationFileUploadBean obj) {
                onEducationUploaded(obj);
            }

            public void onEducationUploaded(EducationFileUploadBean bean) {
                // Keys are passed on only when the server returns at least one, so an empty key
                // list never reaches the callback; requestCode tells the caller which upload
                // answered.
                if (bean.getFileKey().size() > 0) {
                    callback.onFileKeysReceived(bean.getFileKey(), requestCode);
                }
            }

            @Override
            public void showError(String str, String str2) {
                // Only the first message argument is shown to the user.
                ImagePickerHelper.this.showToast(context, str);
            }
        });
    }

    // 构建提供者URI
    private Uri buildProviderUri(Activity activity, int requestCode) {
        // Photos go to the shared Pictures directory, which is created if absent; null is returned
        // when it cannot be created.
        File externalStoragePublicDirectory = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_PICTURES);
        if (!externalStoragePublicDirectory.exists() && !externalStoragePublicDirectory.mkdirs()) {
            return null;
        }

        // Builds a file name such as IMG_<yyyyMMdd_HHmmss>.jpg, with one-second resolution.
        String format = new SimpleDateFormat("yyyyMMdd_HHmmss").format(new Date());

        // Only the current camera request code yields a URI; any other code returns null.
        if (requestCode == cameraRequestCode) {

            StringBuilder sb = new StringBuilder();
            sb.append(externalStoragePublicDirectory.getPath());
            sb.append(File.separator);
            sb.append("IMG_");
            sb.append(format);
            sb.append(".jpg");
            // The authority is the package name plus ".fileprovider", so a FileProvider with that
            // authority must cover this directory or getUriForFile throws.
            return FileProvider.getUriForFile(activity, activity.getPackageName() + ".fileprovider", new File(sb.toString()));
        }
        return null;
    }

    // 新建实例
    public static ImagePickerHelper newInstance(@io.reactivex.annotations.NonNull String broadcastAction, @io.reactivex.annotations.NonNull ImageSelectListener imageSelectListener) {
        // Instances built here keep the default codes 12346 and 12347.
        ImagePickerHelper imagePickerHelper = new ImagePickerHelper();
        imagePickerHelper.resultListener = imageSelectListener;
        imagePickerHelper.broadcastAction = broadcastAction;
        return imagePickerHelper;
    }

    /**
     * Static, so the value written through an instance in newInstanceWithSize is shared by every
     * instance.
     */
    public static int maxSize;

    public static ImagePickerHelper newInstanceWithSize(@io.reactivex.annotations.NonNull String broadcastAction, @io.reactivex.annotations.NonNull ImageSelectListener imageSelectListener, int cameraRequestCode, int fileRequestCode, int maxSize) {
        ImagePickerHelper imagePickerHelper = new ImagePickerHelper();
        imagePickerHelper.maxSize = maxSize;
        imagePickerHelper.resultListener = imageSelectListener;
        imagePickerHelper.broadcastAction = broadcastAction;
        imagePickerHelper.cameraRequestCode = cameraRequestCode;
        Log.e("getInstance", cameraRequestCode + "");
        imagePickerHelper.fileRequestCode = fileRequestCode;
        return imagePickerHelper;
    }

    // 使用请求码新建实例
    public static ImagePickerHelper newInstanceWithRequestCode(@io.reactivex.annotations.NonNull String broadcastAction, @io.reactivex.annotations.NonNull ImageSelectListener imageSelectListener, int cameraRequestCode) {
        // Only the camera code is replaced; the file code stays 12347.
        ImagePickerHelper imagePickerHelper = new ImagePickerHelper();
        imagePickerHelper.resultListener = imageSelectListener;
        imagePickerHelper.broadcastAction = broadcastAction;
        imagePickerHelper.cameraRequestCode = cameraRequestCode;
        return imagePickerHelper;
    }

    // 使用代码新建实例
    public static ImagePickerHelper newInstanceWithCodes(@io.reactivex.annotations.NonNull String broadcastAction, @io.reactivex.annotations.NonNull ImageSelectListener imageSelectListener, int cameraRequestCode, int fileRequestCode) {
        ImagePickerHelper imagePickerHelper = new ImagePickerHelper();
        imagePickerHelper.resultListener = imageSelectListener;
        imagePickerHelper.broadcastAction = broadcastAction;
        imagePickerHelper.cameraRequestCode = cameraRequestCode;
        imagePickerHelper.fileRequestCode = fileRequestCode;
        return imagePickerHelper;
    }

    // 构建文件URI
    private Uri buildFileUri(int requestCode) {
        // Same naming as buildProviderUri, but it returns a plain file URI and is used only below
        // API 24.
        File externalStoragePublicDirectory = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_PICTURES);
        if (!externalStoragePublicDirectory.exists() && !externalStoragePublicDirectory.mkdirs()) {
            return null;
        }

        String format = new SimpleDateFormat("yyyyMMdd_HHmmss").format(new Date());

        if (requestCode == cameraRequestCode) {

            StringBuilder sb = new StringBuilder();
            sb.append(externalStoragePublicDirectory.getPath());
            sb.append(File.separator);
            sb.append("IMG_");
            sb.append(format);
            sb.append(".jpg");
            return Uri.fromFile(new File(sb.toString()));
        }
        return null;
    }

    // 显示选择对话框
    public void showChooseDialog(Activity activity, int maxSize) {
        // Option 0 opens the album, 1 the camera, and any other value the file picker. The album
        // is started without a request code, so its result arrives as a broadcast carrying
        // broadcastAction.
        SelectPhotoDialog selectPhotoDialog = new SelectPhotoDialog(activity, new SelectionCallback() {
            @Override
            public void onSelected(int option) {
                if (option == 0) {
                    Intent intent = new Intent(activity, PhotoAblumActivity.class);
                    intent.putExtra("request_tag", requestTag);
                    intent.putExtra("Broadcast_action", broadcastAction);
                    // This is the method's maxSize parameter, not the static field.
                    intent.putExtra("mMaxSize", maxSize);

                    activity.startActivity(intent);
                } else if (option == 1) {
                    requestCameraAndTakePhoto((FragmentActivity) activity);
                } else {
                    FileChooser.openFilePicker(activity, fileRequestCode);
                }
            }
        });
        // The file option is offered only after setFileOptions has turned fileMode on.
        if (fileMode) {
            selectPhotoDialog.showFileOption();
        }

        selectPhotoDialog.setCanceledOnTouchOutside(true);
        selectPhotoDialog.show();
    }

    // Opens the same choice dialog for a view that holds only a Context.
    public void openSelector(Context context, int maxSize) {
        showChooseDialog((Activity) context, maxSize);
    }

    // 显示Toast
    public void showToast(Context context, String message) {
        CommonUtils.showToastWithIcon(context, message, Toast.LENGTH_SHORT, 2);
    }

    // 注销照片接收器
    public void unregisterPhotoReceiver(Context context) {
        // Removes the receiver stored by the last register call, so a register method must have
        // been called first.
        context.unregisterReceiver(photoReceiver);
    }

    // 使用请求码注销照片接收器
    public void unregisterPhotoReceiverWithCode(Context context, int i) {
        // Does the same as unregisterPhotoReceiver; the code argument is not used.
        context.unregisterReceiver(photoReceiver);
    }

    /**
     * Written when the camera is launched and read when its result returns.
     */
    private Uri imageUri;

    // 处理活动结果
    public void handleActivityResult(int requestCode, int resultCode, Intent data) {
        List<String> selectedPhotos;
        // A cancelled capture is ignored.
        if (requestCode == cameraRequestCode && resultCode == Activity.RESULT_OK) {
            String path;
            // From API 24 imageUri is a content URI whose path is not a file path, so the path is
            // rebuilt from the Pictures directory plus the last segment, the IMG_ file name.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            
                StringBuilder sb = new StringBuilder();
                sb.append(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_PICTURES).getPath());
                sb.append("/");
                sb.append(imageUri.getLastPathSegment());
                path = sb.toString();
            } else {
                path = imageUri.getPath();
            }

            selectedPhotos = new ArrayList<>(); // 创建新的 List<String>
            selectedPhotos.add(path); // 添加路径到列表中

            if (resultListener != null) {
                // false marks a camera result; the broadcast receivers pass true for album
                // results.
                resultListener.onImagesSelected(selectedPhotos, false);
            }
        } else if (requestCode == fileRequestCode && resultCode == Activity.RESULT_OK && fileCallback != null) {
            // The result Intent is mapped to a LocalFileBean through FileChooser.resolveFileBean
            // before the listener is called.
            io.reactivex.rxjava3.core.Observable.just(data).subscribeOn(io.reactivex.rxjava3.schedulers.Schedulers.io()).map(new io.reactivex.rxjava3.functions.Function() {
                public LocalFileBean resolveFile(Intent intent) throws Exception {
                    return FileChooser.resolveFileBean(data);
                }

                @Override
                public Object apply(Object o) throws Throwable {
                    return resolveFile((Intent) o);
                }
            }).observeOn(io.reactivex.rxjava3.android.schedulers.AndroidSchedulers.mainThread()).subscribe(new SimpleObserver() {
                public void onFileLoaded(LocalFileBean localFileBean) {
                    // Passes the path, the file name and the more100M flag to the file listener.
                    fileCallback.onFileSelected(localFileBean.getPath(), localFileBean.getFileName(), localFileBean.more100M());
                }

                @Override
                public void onNext(Object o) {
                    onFileLoaded((LocalFileBean) o);
                }
            });
        }
    }

    // 使用上传处理活动结果
    public void handleActivityResultWithUpload(int requestCode, int resultCode, Intent data, int uploadRequestCode, Context context, UploadCallback callback) {
        List<String> selectedPhotos;
        String path = null;

        Log.e("onActivityResult", "onActivityResult");
        Log.e("onActivityResult", cameraRequestCode + "");
        Log.e("onActivityResult", requestCode + "");
        Log.e("onActivityResult", resultCode + "");

        // Same camera handling as handleActivityResult, except the photo is also compressed and
        // uploaded, and the keys come back tagged with uploadRequestCode.
        if (requestCode == cameraRequestCode && resultCode == Activity.RESULT_OK) {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                StringBuilder sb = new StringBuilder();
                sb.append(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_PICTURES).getPath());
                sb.append("/");
                sb.append(imageUri.getLastPathSegment());
                path = sb.toString();
            } else {
                if (imageUri.getPath() != null) {
                    path = imageUri.getPath();
                }
            }


            selectedPhotos = new ArrayList<>(); // 创建新的 List<String>
            selectedPhotos.add(path); // 添加路径到列表中

        if (resultListener != null) {
            // The upload starts only when a resultListener is set, and it starts before the
            // listener hears about the photo.
            compressAndUpload(context, selectedPhotos, callback, uploadRequestCode);
            resultListener.onImagesSelected(selectedPhotos, false);
        }
        } else if (requestCode == fileRequestCode && resultCode == Activity.RESULT_OK && fileCallback != null) {
            // File results are handled exactly as in handleActivityResult and are not uploaded.
            io.reactivex.rxjava3.core.Observable.just(data).subscribeOn(io.reactivex.rxjava3.schedulers.Schedulers.io()).map(new io.reactivex.rxjava3.functions.Function() {
                public LocalFileBean resolveFile(Intent intent) throws Exception {
                    return FileChooser.resolveFileBean(data);
                }

                @Override
                public Object apply(Object o) throws Throwable {
                    return resolveFile((Intent) o);
                }
            }).observeOn(io.reactivex.rxjava3.android.schedulers.AndroidSchedulers.mainThread()).subscribe(new SimpleObserver() {
                public void onFileLoaded(LocalFileBean localFileBean) {
                    fileCallback.onFileSelected(localFileBean.getPath(), localFileBean.getFileName(), localFileBean.more100M());
                }

                @Override
                public void onNext(Object o) {
                    onFileLoaded((LocalFileBean) o);
                }
            });


        }
    }

    /**
     * Used both as the album Intent's extra and as the receivers' filter action, so the two stay
     * matched.
     */
    private String broadcastAction;
    /**
     * File results are dropped by both result handlers while this is null.
     */
    private FileSelectListener fileCallback;
    private boolean fileMode;
    private ImageSelectListener resultListener;

    // 注册照片接收器
    public void registerPhotoReceiver(Context context) {
        photoReceiver = new BroadcastReceiver(){

            @Override
            public void onReceive(Context context, Intent intent) {
                // Expects the selected paths as a serializable list under KEY_PHOTO_DATA.
                List selectedPhotos = (List) intent.getSerializableExtra("KEY_PHOTO_DATA");
                if (resultListener != null) {
                    resultListener.onImagesSelected(selectedPhotos, true);
                }
            }
        };
        // RECEIVER_NOT_EXPORTED lets only broadcasts from this app reach the receiver.
        ContextCompat.registerReceiver(context, photoReceiver, new IntentFilter(this.broadcastAction), ContextCompat.RECEIVER_NOT_EXPORTED);
    }

    // 注册上传接收器
    public void registerUploadReceiver(final Context context, int uploadRequestCode, final UploadCallback callback) {
        photoReceiver = new BroadcastReceiver() {
            @Override
            public void onReceive(Context receiverContext, Intent receivedIntent) {
                List selectedPhotos = (List) receivedIntent.getSerializableExtra("KEY_PHOTO_DATA");
                if (resultListener != null) {
                    resultListener.onImagesSelected(selectedPhotos, true);
                    // The listener is told first; the upload runs only when a listener is set.
                    compressAndUpload(receiverContext, selectedPhotos, callback, uploadRequestCode);
                }
            }
        };
        ContextCompat.registerReceiver(context, photoReceiver, new IntentFilter(this.broadcastAction), ContextCompat.RECEIVER_NOT_EXPORTED);
    }

    // 图片选择监听器
    public interface ImageSelectListener {
        /**
         * fromAlbum is true for album results and false for camera results.
         */
        void onImagesSelected(List<String> photos, boolean fromAlbum);
    }

    // 上传回调
    public interface UploadCallback {
        /**
         * Receives the keys returned by the server together with the request code given for the
         * upload.
         */
        void onFileKeysReceived(ArrayList<String> fileKeys, int requestCode);
    }

    // 设置文件选项
    public void setFileOptions(boolean fileMode, FileSelectListener fileSelectListener) {
        // fileMode controls the dialog's file option, and fileSelectListener must be set for file
        // results to be handled at all.
        this.fileMode = fileMode;
        this.fileCallback = fileSelectListener;
    }

    // 文件选择监听器
    public interface FileSelectListener {
        /**
         * Receives the path, the file name and the more100M flag.
         */
        void onFileSelected(String path, String fileName, boolean more100M);
    }

    public static ImagePickerHelper create(String broadcastAction, ImageSelectListener imageSelectListener) {
        return newInstance(broadcastAction, imageSelectListener);
    }
}

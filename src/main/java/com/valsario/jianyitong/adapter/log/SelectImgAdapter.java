/*
 * Shows a grid of attachments in two item kinds: an add tile that opens an image picker, and
 * entries that either show an image thumbnail or a file name with a delete button. Tapping an
 * entry runs ImgClickListener: images open PhotoActivity on the list of all attached paths, while
 * other files first go through a storage permission request. PermissionFilter lets only granted
 * results through to PermissionObserver, which either hands the path to FileDownloader or
 * downloads it with OkGo and opens it with an external app. The adapter's data list and the
 * imageUri field are the shared state.
 */
package com.valsario.jianyitong.adapter.log;

import android.Manifest;
import android.content.Intent;
import android.net.Uri;
import android.view.View;
import android.widget.ImageView;
import android.widget.Toast;

import androidx.fragment.app.FragmentActivity;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseMultiItemQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.callback.FileCallback;
import com.lzy.okgo.model.Response;
import com.tbruyelle.rxpermissions3.RxPermissions;
import com.valsario.jianyitong.R;
import com.valsario.jianyitong.callback.SimpleObserver;
import com.valsario.jianyitong.dialog.LoadingDialog;
import com.valsario.jianyitong.model.guarantee.GmSelectImgBean;
import com.valsario.jianyitong.ui.main.FileDownloader;
import com.valsario.jianyitong.ui.me.PhotoActivity;
import com.valsario.jianyitong.util.CameraImageHelper;
import com.valsario.jianyitong.util.CommonUtils;
import com.valsario.jianyitong.util.FileUtil;

import io.reactivex.rxjava3.functions.Predicate;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

public class SelectImgAdapter extends BaseMultiItemQuickAdapter<GmSelectImgBean, BaseViewHolder> {
    /**
     * Holds the last Uri reported by the picker callback; outside code reads it through
     * getImageUri and can reset it through setImageUri.
     */
    private Uri imageUri;

    public SelectImgAdapter(List<GmSelectImgBean> data) {
        super(data);
        addItemType(GmSelectImgBean.ADD_IMG, R.layout.item_add_img);
        addItemType(GmSelectImgBean.SHOW_IMG, R.layout.item_addsuper_img);

    }

    /**
     * One instance is built per bound item, so it keeps both the adapter (for context and data)
     * and that item's bean.
     */
    public static class ImgClickListener implements View.OnClickListener {
        final SelectImgAdapter adapter;//额外传参
        final GmSelectImgBean bean;//额外传参

        ImgClickListener(SelectImgAdapter adapter, GmSelectImgBean bean) {
            this.adapter = adapter;
            this.bean = bean;
        }

        @Override
        public void onClick(View view) {
            if (FileUtil.isImageFile(bean.getImgPath())) {
                Intent intent = new Intent(adapter.mContext, PhotoActivity.class);
                // The list is rebuilt from the current data on every tap, so it reflects any
                // deletions made since binding.
                ArrayList<String> imagePaths = adapter.collectImagePaths();
                intent.putExtra("list", imagePaths);
                // If the path is not in the list, indexOfPath falls back to position 0.
                intent.putExtra("ID", adapter.indexOfPath(imagePaths, bean.getImgPath()));
                adapter.mContext.startActivity(intent);
            } else {
                RxPermissions rxPermissions = new RxPermissions((FragmentActivity) adapter.mContext);
                rxPermissions
                        .request(Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_EXTERNAL_STORAGE)
                        .filter(new PermissionFilter())
                        .subscribe(new PermissionObserver(this));
            }
        }
    }

    /**
     * Passes a permission result on only when it is true, so a denied request never reaches
     * PermissionObserver.
     */
    static class PermissionFilter implements Predicate {

        PermissionFilter() {
        }

        @Override
        public boolean test(Object o) throws Throwable {
            return asBoolean((Boolean) o);
        }

        public boolean asBoolean(Boolean t) {
            return t;
        }
    }

    /**
     * Because of PermissionFilter, the value received here is always true.
     */
    static class PermissionObserver extends SimpleObserver {
        final ImgClickListener listener;

        PermissionObserver(ImgClickListener listener) {
            this.listener = listener;
        }

        @Override
        public void onNext(Object o) {
            handlePermission((Boolean) o);
        }

        public void handlePermission(Boolean granted) {
            // When the bean's over-size flag is set, the file goes to FileDownloader; otherwise it
            // is fetched and opened on the spot.
            if (listener.bean.isIfGreaterThan30MB()) {
                new FileDownloader().startDownload(listener.adapter.mContext, listener.bean.getImgPath());
            } else {
                openRemoteFile(listener.bean.getImgPath());
            }
        }

        private void openRemoteFile(String fileUrl) {
            String fileName = FileUtil.getFileName(fileUrl);
            // This path must match the folder and name given to FileCallback below, since
            // onSuccess opens the file from this path.
            String localPath = FileUtil.getSignatureDir(listener.adapter.mContext) + File.separator + fileName;
            LoadingDialog dialog = new LoadingDialog(listener.adapter.mContext);
            dialog.show();
            // Tagging the request with the context groups it under that context in OkGo.
            OkGo.<File>get(fileUrl)
                    .tag(listener.adapter.mContext)
                    .execute(new FileCallback(FileUtil.getSignatureDir(listener.adapter.mContext), fileName) {

                        @Override
                        public void onSuccess(Response<File> response) {
                            dialog.dismiss();
                            try {
                                // When no app can handle the intent, the exception is caught and a
                                // warning toast is shown instead of crashing.
                                Intent intent = FileUtil.createOpenFileIntent(listener.adapter.mContext, localPath);
                                listener.adapter.mContext.startActivity(intent);
                            } catch (Exception e) {
                                e.printStackTrace();
                                CommonUtils.showWarningToast(listener.adapter.mContext, "没有找到打开该文件的应用程序");
                            }
                        }

                        @Override
                        public void onError(Response<File> response) {
                            // The loading dialog is dismissed on both success and error, so it
                            // never stays on screen after the request ends.
                            super.onError(response);
                            dialog.dismiss();
                            CommonUtils.showToastWithIcon(listener.adapter.mContext, "文件出错", Toast.LENGTH_SHORT, 2);
                        }
                    });
        }
    }

    /**
     * Gathers only type 2 paths in adapter order, leaving the add tile out.
     */
    private ArrayList<String> collectImagePaths() {
        ArrayList<String> imagePaths = new ArrayList<>();
        for (GmSelectImgBean bean : getData()) {
            if (bean.getItemType() == GmSelectImgBean.SHOW_IMG) {
                imagePaths.add(bean.getImgPath());
            }
        }
        return imagePaths;
    }

    /**
     * Matches by string equality and returns the first hit; for paths [a, b, c] and "b" it returns
     * 1.
     */
    private int indexOfPath(List<String> list, String filePath) {
        for (int index = 0; index < list.size(); index++) {
            if (list.get(index).equals(filePath)) return index;
        }
        return 0;
    }

    @Override
    protected void convert(BaseViewHolder helper, GmSelectImgBean item) {
        bindItem(helper, item);
    }

    protected void bindItem(BaseViewHolder helper, GmSelectImgBean item) {
        switch (helper.getItemViewType()) {
            case GmSelectImgBean.ADD_IMG:
                helper.itemView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // getItemCount counts every item, the add tile included; with 3 items in
                        // the list the picker may return up to 9 - 3 = 6 more.
                        if (getItemCount() < 9) {
                            int maxSelectNum = 9 - getItemCount();
                            CameraImageHelper.showImagePickerDialog(
                                    (FragmentActivity) mContext,
                                    maxSelectNum,
                                    "com.valsario.jianyitong.StayFileApprovalActivity",
                                    uri -> {
                                        // Only stores the Uri; nothing in this adapter adds it to
                                        // the data.
                                        imageUri = uri;
                                    }
                            );
                        } else {
                            Toast.makeText(mContext, "最多能添加8张图片", Toast.LENGTH_SHORT).show();
                        }
                    }
                });
                break;
            case GmSelectImgBean.SHOW_IMG:
                // Registers the delete button with the adapter's child-click mechanism, so the
                // deletion itself is handled by whoever listens for child clicks.
                helper.addOnClickListener(R.id.imgDelete);
                boolean isImage = FileUtil.isImageFile(item.getImgPath());
                // Exactly one of the thumbnail and the file row is visible at a time, decided by
                // the file type of the path.
                helper.setGone(R.id.img, isImage).setGone(R.id.fileRoot, !isImage);
                if (isImage) {
                    Glide.with(mContext).load(item.getImgPath()).into((ImageView) helper.getView(R.id.img));
                } else {
                    helper.setText(R.id.letterFileName, FileUtil.getFileName(item.getImgPath()));
                }
                // Set again on every bind, so a recycled view always opens the item it currently
                // shows.
                helper.itemView.setOnClickListener(new ImgClickListener(this, item));
                break;
        }
    }

    public Uri getImageUri() {
        return imageUri;
    }

    public void setImageUri(Uri imageUri) {
        this.imageUri = imageUri;
    }
}

/*
 * Binds a list of selected attachments with two item types: type 1 rows are an add button that
 * opens CameraImageHelper's picker, and type 2 rows show either a Glide-loaded image or a file
 * name, as FileUtil.isImageFile decides. A tap on a type 2 row goes to ImageItemClickListener,
 * which opens images in PhotoActivity, or sends files through LargeFileCheckObserver to
 * FileDownloader or to openRemoteFile here. The static accessors let those separate classes reach
 * the adapter's context and private helpers, and pendingUri keeps the Uri the picker hands back.
 */
package com.valsario.jianyitong.adapter.log;

import android.content.Context;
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
import com.valsario.jianyitong.R;
import com.valsario.jianyitong.dialog.LoadingDialog;
import com.valsario.jianyitong.model.guarantee.GmSelectImgBean;
import com.valsario.jianyitong.util.CameraImageHelper;
import com.valsario.jianyitong.util.CommonUtils;
import com.valsario.jianyitong.util.FileUtil;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

public class LookImgDetialAdapter extends BaseMultiItemQuickAdapter<GmSelectImgBean, BaseViewHolder> {

    public LookImgDetialAdapter(List data) {
        super(data);
        addItemType(GmSelectImgBean.ADD_IMG, R.layout.item_add_img);
        addItemType(GmSelectImgBean.SHOW_IMG, R.layout.detial_addsuper_img);
    }

    // ---- 供点击监听类访问适配器内部状态的静态入口 ----

    public static Context getPickerContext(LookImgDetialAdapter adapter) {
        // Every get...Context accessor returns the same mContext and differs only in name.
        return adapter.mContext;
    }

    public static Context getFileIntentContext(LookImgDetialAdapter adapter) {
        return adapter.mContext;
    }

    /**
     * Writes the same field as setPendingUri and returns its argument, so it can be used inline.
     */
    public static Uri assignPendingUri(LookImgDetialAdapter adapter, Uri uri) {
        adapter.pendingUri = uri;
        return uri;
    }

    public static Context getStartContext(LookImgDetialAdapter adapter) {
        return adapter.mContext;
    }

    public static Context getOpenFailContext(LookImgDetialAdapter adapter) {
        return adapter.mContext;
    }

    public static Context getErrorContext(LookImgDetialAdapter adapter) {
        return adapter.mContext;
    }

    public static Context getLimitToastContext(LookImgDetialAdapter adapter) {
        return adapter.mContext;
    }

    public static Context getPhotoIntentContext(LookImgDetialAdapter adapter) {
        return adapter.mContext;
    }

    public static ArrayList<String> getImagePathList(LookImgDetialAdapter adapter) {
        return adapter.getImagePaths();
    }

    public static int indexOfPathIn(LookImgDetialAdapter adapter, List<String> list, String path) {
        return adapter.indexOfPath(list, path);
    }

    public static Context getViewerContext(LookImgDetialAdapter adapter) {
        return adapter.mContext;
    }

    public static Context getPermissionContext(LookImgDetialAdapter adapter) {
        return adapter.mContext;
    }

    public static Context getPreviewContext(LookImgDetialAdapter adapter) {
        return adapter.mContext;
    }

    public static void openRemoteFileOf(LookImgDetialAdapter adapter, String url) {
        adapter.openRemoteFile(url);
    }

    @Override
    protected void convert(BaseViewHolder helper, GmSelectImgBean item) {
        bindItem(helper, item);
    }

    protected void bindItem(BaseViewHolder helper, GmSelectImgBean bean) {
        switch (helper.getItemViewType()) {
            case GmSelectImgBean.ADD_IMG:
                // 添加图片按钮
                helper.itemView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // The count covers only type 2 rows, so this add row is left out; e.g. with
                        // 4 attachments canSelect is 9 - 4 = 5, and at 9 attachments the toast is
                        // shown instead of the picker.
                        int selectedCount = getImagePaths().size();
                        if (selectedCount < 9) {
                            int canSelect = 9 - selectedCount;
                            CameraImageHelper.showImagePickerDialog(
                                    (FragmentActivity) getPickerContext(LookImgDetialAdapter.this),
                                    canSelect,
                                    "com.valsario.jianyitong.StayFileApprovalActivity",
                                    new CameraImageHelper.ImageUriCallback() {
                                        @Override
                                        public void onUriReady(Uri uri) {
                                            // The Uri is only stored here, and the adapter itself
                                            // reads it only through getPendingUri.
                                            setPendingUri(uri);
                                        }
                                    });
                        } else {
                            Toast.makeText(getLimitToastContext(LookImgDetialAdapter.this), "最多能添加9张图片", Toast.LENGTH_SHORT).show();
                        }
                    }
                });
                break;
            case GmSelectImgBean.SHOW_IMG:
                // 图片/文件展示
                helper.addOnClickListener(R.id.imgDelete);

                // 判断是图片还是文件
                boolean isImage = FileUtil.isImageFile(bean.getImgPath());
                // setGone shows img only for images and fileRoot only for other files, so exactly
                // one of the two is visible in each row.
                helper.setGone(R.id.img, isImage)
                        .setGone(R.id.fileRoot, !isImage);

                if (isImage) {
                    // 图片用 Glide 加载
                    Glide.with(mContext)
                            .load(bean.getImgPath())
                            .into((ImageView) helper.getView(R.id.img));
                } else {
                    // 非图片文件显示文件名
                    helper.setText(R.id.letterFileName, FileUtil.getFileName(bean.getImgPath()));
                }

                // A new listener is made on each bind and captures this bean, so a recycled view
                // always acts on the bean it was last bound to.
                helper.itemView.setOnClickListener(new ImageItemClickListener(this, bean));
                break;
        }
    }

    // ---- 小文件下载（不超过 30MB 时下载后用系统 Intent 打开）----
    private void openRemoteFile(String url) {
        // filePath must name the same directory and file as the FileCallback below, because
        // onSuccess opens the file by this path, not by the response body.
        String fileName = FileUtil.getFileName(url);
        final String filePath = FileUtil.getSignatureDir(mContext) + File.separator + fileName;
        final LoadingDialog loadingDialog = new LoadingDialog(mContext);
        loadingDialog.show();
        OkGo.<File>get(url)
                .tag(mContext)
                .execute(new FileCallback(FileUtil.getSignatureDir(mContext), fileName) {
                    @Override
                    public void onSuccess(Response<File> response) {
                        loadingDialog.dismiss();
                        // Any failure while building or starting the open intent, such as no app
                        // for the file type, ends in the warning toast instead of a crash.
                        try {
                            Intent intent = FileUtil.createOpenFileIntent(getFileIntentContext(LookImgDetialAdapter.this), filePath);
                            getStartContext(LookImgDetialAdapter.this).startActivity(intent);
                        } catch (Exception e) {
                            e.printStackTrace();
                            CommonUtils.showWarningToast(getOpenFailContext(LookImgDetialAdapter.this), "没有找到打开该文件的应用程序");
                        }
                    }

                    @Override
                    public void onError(Response<File> response) {
                        // The dialog is dismissed on both success and error, so it never stays
                        // open after the request ends.
                        loadingDialog.dismiss();
                        super.onError(response);
                        CommonUtils.showToastWithIcon(getErrorContext(LookImgDetialAdapter.this), "文件出错", Toast.LENGTH_SHORT, 2);
                    }
                });
    }

    // ---- 工具方法 ----

    private ArrayList<String> getImagePaths() {
        ArrayList<String> paths = new ArrayList<>();
        // Only type 2 rows are collected, in adapter order, so the add row never enters the viewer
        // list and the indexes match the rows shown.
        for (Object item : getData()) {
            GmSelectImgBean b = (GmSelectImgBean) item;
            if (b.getItemType() == GmSelectImgBean.SHOW_IMG) {
                paths.add(b.getImgPath());
            }
        }
        return paths;
    }

    private int indexOfPath(List<String> list, String path) {
        // equals is used, so with duplicate paths the first match wins, and a path that is absent
        // falls back to 0, the first entry.
        for (int i = 0; i < list.size(); i++) {
            if (list.get(i).equals(path)) {
                return i;
            }
        }
        return 0;
    }


    private android.net.Uri pendingUri;

    public android.net.Uri getPendingUri() { return pendingUri; }
    public void setPendingUri(android.net.Uri uri) { this.pendingUri = uri; }

}

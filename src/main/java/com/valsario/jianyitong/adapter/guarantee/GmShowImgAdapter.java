/*
 * Shows attachment beans as list items, drawing images inline and showing other files by name.
 * Tapping an image opens PhotoActivity with every image URL in the adapter and the position of the
 * tapped one. Tapping a file first requests the two storage permissions. Only when they are
 * granted does the observer fetch the attachment: files flagged as over 30MB go to FileDownloader,
 * and the rest are downloaded with a loading dialog and then opened in an external app. mContext
 * must be a FragmentActivity for the permission request to work.
 */
package com.valsario.jianyitong.adapter.guarantee;

import android.content.Intent;
import android.view.View;
import android.widget.ImageView;
import android.widget.Toast;

import androidx.core.content.ContextCompat;
import androidx.fragment.app.FragmentActivity;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.callback.FileCallback;
import com.lzy.okgo.model.Response;
import com.tbruyelle.rxpermissions3.RxPermissions;
import com.valsario.jianyitong.R;
import com.valsario.jianyitong.callback.SimpleObserver;
import com.valsario.jianyitong.dialog.LoadingDialog;
import com.valsario.jianyitong.model.guarantee.GmShowImgBean;
import com.valsario.jianyitong.ui.main.FileDownloader;
import com.valsario.jianyitong.ui.me.PhotoActivity;
import com.valsario.jianyitong.util.CommonUtils;
import com.valsario.jianyitong.util.FileUtil;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

import io.reactivex.rxjava3.functions.Predicate;

public class GmShowImgAdapter extends BaseQuickAdapter<GmShowImgBean, BaseViewHolder> {

    public GmShowImgAdapter(List<GmShowImgBean> data) {
        super(R.layout.item_gm_show_img_or_file, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, GmShowImgBean item) {
        bindItem(helper, item);
    }

    protected void bindItem(BaseViewHolder helper, final GmShowImgBean bean) {
        // The gray background is set before the branch, so the image view gets it whether this
        // item ends up showing it or hiding it.
        helper.getView(R.id.img).setBackgroundColor(
                ContextCompat.getColor(mContext, R.color.gray_002));
        // Only the display URL decides between the image layout and the file layout; for files,
        // the attachment URL is what later gets downloaded.
        if (FileUtil.isImageFile(bean.getDisplayUrl())) {
            helper.setGone(R.id.img, true).setGone(R.id.showFileNameRoot, false);
            Glide.with(mContext).load(bean.getDisplayUrl()).into((ImageView) helper.getView(R.id.img));
            helper.getView(R.id.itemRootView).setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    Intent intent = new Intent(mContext, PhotoActivity.class);
                    // The list is rebuilt from the current data on each click, and the index is
                    // looked up in this image-only list rather than taken from the adapter
                    // position. For example, with data [image A, pdf, image B], tapping B sends
                    // list [A, B] and ID 1.
                    ArrayList<String> imageUrls = getImageUrls();
                    intent.putExtra("list", imageUrls);
                    intent.putExtra("ID", indexOfUrl(imageUrls, bean.getDisplayUrl()));
                    mContext.startActivity(intent);
                }
            });
        } else {
            helper.setGone(R.id.img, false)
                    .setGone(R.id.showFileNameRoot, true)
                    .setText(R.id.fileName, bean.getAttachmentName());
            // A new listener is made on each bind and captures this bean, so a reused holder
            // downloads the bean it currently shows.
            helper.getView(R.id.itemRootView).setOnClickListener(new PermissionClickListener(bean));
        }
    }

    /**
     * The file name comes from the URL, and both the FileCallback target and the path given to the
     * open intent are built from the same directory and name, so the intent opens the file just
     * written.
     */
    private void downloadFile(String fileUrl) {
        String fileName = FileUtil.getFileName(fileUrl);
        String saveDirPath = FileUtil.getSignatureDir(mContext);
        String saveFilePath = FileUtil.getSignatureDir(mContext) + File.separator + fileName;
        final LoadingDialog loadingDialog = new LoadingDialog(mContext);
        loadingDialog.show();
        OkGo.<File>get(fileUrl)
                .tag(this)
                .execute(new FileCallback(saveDirPath, fileName) {
                    @Override
                    public void onSuccess(Response<File> response) {
                        loadingDialog.dismiss();
                        // Opening sits in a try because no installed app may handle the file type;
                        // the failure becomes a warning toast.
                        try {
                            Intent openFileIntent = FileUtil.createOpenFileIntent(mContext, saveFilePath);
                            mContext.startActivity(openFileIntent);
                        } catch (Exception e) {
                            e.printStackTrace();
                            CommonUtils.showWarningToast(mContext, "没有找到打开该文件的应用程序");
                        }
                    }

                    @Override
                    public void onError(Response<File> response) {
                        // The dialog is dismissed on error as well as on success, so it is never
                        // left showing after the request ends.
                        super.onError(response);
                        loadingDialog.dismiss();
                        CommonUtils.showToastWithIcon(mContext, "文件出错",
                                Toast.LENGTH_SHORT, 2);
                    }
                });
    }

    public ArrayList<String> getImageUrls() {
        ArrayList<String> list = new ArrayList<>();
        for (GmShowImgBean bean : getData()) {
            if (FileUtil.isImageFile(bean.getDisplayUrl())) {
                list.add(bean.getDisplayUrl());
            }
        }
        return list;
    }

    /**
     * Returns the first matching position, or 0 when the URL is absent or the list is empty, so
     * the viewer then starts at the first image.
     */
    private int indexOfUrl(final List<String> urls, final String url) {
        int index = 0;
        for (int i = 0; i < urls.size(); i++) {
            if (urls.get(i).equals(url)) {
                index = i;
                break;
            }
        }
        return index;
    }

    private class PermissionClickListener implements View.OnClickListener {

        final GmShowImgBean bean;

        PermissionClickListener(final GmShowImgBean bean) {
            this.bean = bean;
        }

        @Override
        public void onClick(View v) {
            // The cast needs the adapter's context to be a FragmentActivity. The request emits a
            // single Boolean, which is true only when all requested permissions are granted.
            new RxPermissions((FragmentActivity) mContext)
                    .request("android.permission.WRITE_EXTERNAL_STORAGE"
                            , "android.permission.READ_EXTERNAL_STORAGE")
                    .filter(new GrantedPredicate(this))
                    .subscribe(new PermissionGrantedObserver(this));
        }
    }

    /**
     * 当APP没有授权使用手机内存时，授权步骤是在点击下载按钮去授权，当授权成功自动执行点击下载按钮事件
     */
    private class PermissionGrantedObserver extends SimpleObserver {
        final PermissionClickListener clickListener;

        PermissionGrantedObserver(final PermissionClickListener clickListener) {
            this.clickListener = clickListener;
        }

        @Override
        public void onNext(Object obj) {
            onPermissionGranted((Boolean) obj);
        }

        public void onPermissionGranted(Boolean granted) {
            // Large files go through FileDownloader, and smaller ones go through downloadFile,
            // which shows the dialog and opens the result.
            if (clickListener.bean.isIfGreaterThan30MB()) {
                new FileDownloader().startDownload(mContext, clickListener.bean.getAttachmentUrl());
            } else {
                downloadFile(clickListener.bean.getAttachmentUrl());
            }
        }
    }

    /**
     * 当APP未授权时，进入授权流程，过滤掉获取未授权的情况
     */
    private class GrantedPredicate implements Predicate {

        final PermissionClickListener clickListener;

        GrantedPredicate(final PermissionClickListener clickListener) {
            this.clickListener = clickListener;
        }

        @Override
        public boolean test(Object obj) throws Throwable {
            return isGranted((Boolean) obj);
        }

        public boolean isGranted(Boolean granted) {
            return granted;
        }
    }
}

/*
 * Binds a mixed list of picked attachments, where items of type 2 show either an image thumbnail
 * or a file name and open the file when tapped. Tapping an image launches PhotoActivity with every
 * image path in the list and the tapped one's position. Tapping any other file first asks for
 * storage permissions, then either passes the file to FileDownloader or downloads it into the
 * signature directory and opens it with an external app. Every method first checks the patch proxy
 * and, when a patch takes over, returns without running its own body.
 */
package com.valsario.jianyitong.adapter.guarantee;

import android.Manifest;
import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.widget.ImageView;

import androidx.fragment.app.FragmentActivity;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseMultiItemQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.callback.FileCallback;
import com.lzy.okgo.model.Response;
import com.lzy.okgo.request.GetRequest;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.tbruyelle.rxpermissions3.RxPermissions;
import com.valsario.jianyitong.R;
import com.valsario.jianyitong.callback.SimpleObserver;
import com.valsario.jianyitong.dialog.LoadingDialog;
import com.valsario.jianyitong.model.guarantee.GmSelectImgBean;
import com.valsario.jianyitong.ui.main.FileDownloader;
import com.valsario.jianyitong.ui.me.PhotoActivity;
import com.valsario.jianyitong.util.CommonUtils;
import com.valsario.jianyitong.util.FileUtil;
import com.valsario.jianyitong.util.LogUtil;

import io.reactivex.rxjava3.functions.Predicate;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

/**
 * The constructor maps type 1 and type 2 to their layouts, and every item is
 * cast to GmSelectImgBean when it is bound or scanned.
 */
public class GmSelectImgAdapter extends BaseMultiItemQuickAdapter<GmSelectImgBean, BaseViewHolder>{
    /**
     * Patch redirect read by every PatchProxy.isSupport check in this class; while no patch sets
     * it, the original bodies run.
     */
    public static ChangeQuickRedirect changeQuickRedirect;

    public GmSelectImgAdapter(List data) {
        super(data);
        addItemType(GmSelectImgBean.ADD_IMG, R.layout.item_gm_add_img);
        addItemType(GmSelectImgBean.SHOW_IMG, R.layout.item_gm_show_img);
    }


    @Override
    protected void convert(BaseViewHolder holder, GmSelectImgBean item) {
        if (PatchProxy.isSupport(new Object[]{holder, item}, (Object)this, changeQuickRedirect, false, 945, new Class[]{BaseViewHolder.class, Object.class}, Void.TYPE)) {
            PatchProxy.accessDispatchVoid(new Object[]{holder, item}, (Object)this, changeQuickRedirect, false, 945, new Class[]{BaseViewHolder.class, Object.class}, Void.TYPE);
            return;
        }
        showItem(holder, item);
    }


    protected void showItem(final BaseViewHolder holder, final GmSelectImgBean bean) {
        if (PatchProxy.isSupport(new Object[]{holder, bean}, (Object)this, changeQuickRedirect, false, 941, new Class[]{BaseViewHolder.class, GmSelectImgBean.class}, Void.TYPE)) {
            PatchProxy.accessDispatchVoid(new Object[]{holder, bean}, (Object)this, changeQuickRedirect, false, 941, new Class[]{BaseViewHolder.class, GmSelectImgBean.class}, Void.TYPE);
            return;
        }
        // Only type 2 items get content, a delete click and a tap handler; type 1 items keep their
        // layout as inflated.
        if (holder.getItemViewType() == GmSelectImgBean.SHOW_IMG) {
            // Registers the delete button with the base adapter's child-click mechanism, so the
            // host's child-click listener handles removal rather than this class.
            holder.addOnClickListener(R.id.imgDelete);
            LogUtil.errorTagged("ss1",bean.getImgPath() + "--" + bean.getAttachmentUrl());
            boolean isImage = FileUtil.isImageFile(bean.getImgPath());
            // setGone(id, visible) shows the view when the flag is true and hides it otherwise, so
            // exactly one of the thumbnail and the file row is visible.
            holder.setGone(R.id.img, isImage).setGone(R.id.fileRoot, !isImage);
            if (isImage) {
                Glide.with(this.mContext).load(bean.getImgPath()).into((ImageView) holder.getView(R.id.img));
            } else if (CommonUtils.isEmptyString(bean.getFileName())) {
                holder.setText(R.id.letterFileName, FileUtil.getFileName(bean.getImgPath()));
            } else {
                holder.setText(R.id.letterFileName, bean.getFileName());
            }
            holder.itemView.setOnClickListener(new View.OnClickListener() {
                public static ChangeQuickRedirect changeQuickRedirect;

                @Override
                public void onClick(View v) {
                    if (PatchProxy.isSupport(new Object[]{v}, (Object) this, changeQuickRedirect, false, 949, new Class[]{View.class}, Void.TYPE)) {
                        PatchProxy.accessDispatchVoid(new Object[]{v}, (Object) this, changeQuickRedirect, false, 949, new Class[]{View.class}, Void.TYPE);
                        return;
                    }
                    // The image check runs again at tap time on the current bean, which is the
                    // final captured for this bind, so it uses the same path the row was drawn
                    // from.
                    if (FileUtil.isImageFile(bean.getImgPath())) {
                        Intent intent = new Intent(getIntentContext(GmSelectImgAdapter.this), PhotoActivity.class);
                        ArrayList<String> imgPaths = getImagePaths(GmSelectImgAdapter.this);
                        intent.putExtra("list", imgPaths);
                        // The extra holds the tapped image's index within the filtered list, so
                        // with [a.jpg, b.png] tapping b.png sends 1; the index comes from the list
                        // built on the line above, not from the adapter position.
                        intent.putExtra("ID", GmSelectImgAdapter.indexOfImage(GmSelectImgAdapter.this, imgPaths, bean.getImgPath()));
                        getStartContext(GmSelectImgAdapter.this).startActivity(intent);
                        return;
                    }

                    // The cast requires the adapter's context to be a FragmentActivity;
                    // RxPermissions cannot be built from any other context.
                    RxPermissions rxPermission = new RxPermissions((FragmentActivity) GmSelectImgAdapter.this.getPermissionContext(GmSelectImgAdapter.this));
                    rxPermission
                            .request(Manifest.permission.WRITE_EXTERNAL_STORAGE,
                                    Manifest.permission.READ_EXTERNAL_STORAGE)
                            .filter(new Predicate() {
                                public static ChangeQuickRedirect changeQuickRedirect;

                                public boolean isGranted(Boolean granted) {
                                    if (PatchProxy.isSupport(new Object[]{granted}, (Object) this, changeQuickRedirect, false, 952, new Class[]{Boolean.class}, Boolean.TYPE)) {
                                        return ((Boolean) PatchProxy.accessDispatch(new Object[]{granted}, (Object) this, changeQuickRedirect, false, 952, new Class[]{Boolean.class}, Boolean.TYPE)).booleanValue();
                                    }
                                    return granted;
                                }

                                @Override
                                public boolean test(Object o) throws Throwable {
                                    if (PatchProxy.isSupport(new Object[]{o}, (Object) this, changeQuickRedirect, false, 953, new Class[]{Object.class}, Boolean.TYPE)) {
                                        return ((Boolean) PatchProxy.accessDispatch(new Object[]{o}, (Object) this, changeQuickRedirect, false, 953, new Class[]{Object.class}, Boolean.TYPE)).booleanValue();
                                    }
                                    return isGranted((Boolean) o);
                                }
                            })
                            .subscribe(new SimpleObserver() {
                                public static ChangeQuickRedirect changeQuickRedirect;

                                public void onGranted(Boolean grant) {
                                    String attachmentUrl;
                                    if (PatchProxy.isSupport(new Object[]{grant}, (Object) this, changeQuickRedirect, false, 950, new Class[]{Boolean.class}, Void.TYPE)) {
                                        PatchProxy.accessDispatchVoid(new Object[]{grant}, (Object) this, changeQuickRedirect, false, 950, new Class[]{Boolean.class}, Void.TYPE);
                                        return;
                                    }
                                    // A bean with no attachment URL opens its image path directly
                                    // when it is an existing local file, and otherwise uses it as
                                    // the download source, so local or unsynced files still open.
                                    if (CommonUtils.isEmptyString(bean.getAttachmentUrl())) {
                                        if (new File(bean.getImgPath()).exists()) {
                                            try {
                                                Intent openIntent = FileUtil.createOpenFileIntent(getDownloadStartContext(GmSelectImgAdapter.this), bean.getImgPath());
                                                getOpenFileContext(GmSelectImgAdapter.this).startActivity(openIntent);
                                            } catch (Exception e) {
                                                e.printStackTrace();
                                                CommonUtils.showWarningToast(getErrorToastContext(GmSelectImgAdapter.this), "没有找到打开该文件的应用程序");
                                            }
                                            return;
                                        }
                                        attachmentUrl = bean.getImgPath();
                                    } else {
                                        attachmentUrl = bean.getAttachmentUrl();
                                    }
                                    // Large files go through the downloader instead of being opened directly
                                    if (bean.isIfGreaterThan30MB()) {
                                        new FileDownloader().startDownload(GmSelectImgAdapter.this.getTipContext(GmSelectImgAdapter.this), attachmentUrl);
                                        return;
                                    }
                                    GmSelectImgAdapter.downloadAndOpen(GmSelectImgAdapter.this, attachmentUrl);
                                }

                                @Override
                                public void onNext(Object o) {
                                    if (PatchProxy.isSupport(new Object[]{o}, (Object) this, changeQuickRedirect, false, 951, new Class[]{Object.class}, Void.TYPE)) {
                                        PatchProxy.accessDispatchVoid(new Object[]{o}, (Object) this, changeQuickRedirect, false, 951, new Class[]{Object.class}, Void.TYPE);
                                        return;
                                    }
                                    onGranted((Boolean) o);
                                }
                            });
                }
            });
        }
    }


    /**
     * Builds the viewer list: only type 2 beans whose non-null path is an image file. For items
     * [add, a.jpg, doc.pdf, b.png] the result is [a.jpg, b.png], in adapter order.
     */
    private ArrayList<String> collectImagePaths() {
        if (PatchProxy.isSupport(new Object[0], (Object)this, changeQuickRedirect, false, 942, null, ArrayList.class)) {
            return (ArrayList) PatchProxy.accessDispatch(new Object[0], (Object)this, changeQuickRedirect, false, 942, null, ArrayList.class);
        }

        final ArrayList<String> list = new ArrayList<>();
        List<GmSelectImgBean> dataList = this.getData();
        for (GmSelectImgBean dataBean : dataList) {
            if (dataBean.getImgPath() != null) {
                boolean isImage =FileUtil.isImageFile(dataBean.getImgPath());
                if (dataBean.getItemType() == GmSelectImgBean.SHOW_IMG &&  isImage) {
                    list.add(dataBean.getImgPath());
                }
            }
        }
        return list;
    }

    /**
     * Linear search by equals. It returns 0 both for a match at the start and for no match or an
     * empty list, so the viewer then opens at the first image.
     */
    private int indexOfPath(List<String> imgPaths, String img) {
        if (PatchProxy.isSupport(new Object[]{imgPaths, img}, (Object)this, changeQuickRedirect, false, 943, new Class[]{List.class, String.class}, Integer.TYPE)) {
            return ((Integer) PatchProxy.accessDispatch(new Object[]{imgPaths, img}, (Object)this, changeQuickRedirect, false, 943, new Class[]{List.class, String.class}, Integer.TYPE)).intValue();
        }
        for (int i = 0; i < imgPaths.size(); i++) {
            if (imgPaths.get(i).equals(img)) {
                return i;
            }
        }
        return 0;
    }


    /**
     * Static bridge that lets the click listener's anonymous class reach the private
     * collectImagePaths; it adds only the patch check.
     */
    public static ArrayList getImagePaths( GmSelectImgAdapter adapter) {
        if (PatchProxy.isSupport(new Object[]{adapter}, (Object) null, changeQuickRedirect, true, 946, new Class[]{GmSelectImgAdapter.class}, ArrayList.class)) {
            return (ArrayList) PatchProxy.accessDispatch(new Object[]{adapter}, (Object) null, changeQuickRedirect, true, 946, new Class[]{GmSelectImgAdapter.class}, ArrayList.class);
        }
        return adapter.collectImagePaths();
    }



    /**
     * Static bridge to the private indexOfPath, used from the tap handler.
     */
    public static int indexOfImage(GmSelectImgAdapter adapter, List imgPaths, String img) {
        if (PatchProxy.isSupport(new Object[]{adapter, imgPaths, img}, (Object) null, changeQuickRedirect, true, 947, new Class[]{GmSelectImgAdapter.class, List.class, String.class}, Integer.TYPE)) {
            return ((Integer) PatchProxy.accessDispatch(new Object[]{adapter, imgPaths, img}, (Object) null, changeQuickRedirect, true, 947, new Class[]{GmSelectImgAdapter.class, List.class, String.class}, Integer.TYPE)).intValue();
        }
        return adapter.indexOfPath(imgPaths, img);
    }




    /**
     * Static bridge to the private downloadAndOpenFile, called from the permission observer once
     * access is granted and the file is not flagged as over 30 MB.
     */
    public static void downloadAndOpen(GmSelectImgAdapter adapter, String url) {
        if (PatchProxy.isSupport(new Object[]{adapter, url}, (Object) null, changeQuickRedirect, true, 948, new Class[]{GmSelectImgAdapter.class, String.class}, Void.TYPE)) {
            PatchProxy.accessDispatchVoid(new Object[]{adapter, url}, (Object) null, changeQuickRedirect, true, 948, new Class[]{GmSelectImgAdapter.class, String.class}, Void.TYPE);
            return;
        }
        adapter.downloadAndOpenFile(url);
    }



    private void downloadAndOpenFile(String url) {
        if (PatchProxy.isSupport(new Object[]{url}, (Object)this, changeQuickRedirect, false, 944, new Class[]{String.class}, Void.TYPE)) {
            PatchProxy.accessDispatchVoid(new Object[]{url}, (Object)this, changeQuickRedirect, false, 944, new Class[]{String.class}, Void.TYPE);
            return;
        }
        String fileName = FileUtil.getFileName(url);
        // The path is built from the same directory and file name passed to FileCallback below, so
        // after success it points to the file just written. Two URLs that end in the same name
        // overwrite the same local file.
        final String localPath = FileUtil.getSignatureDir(this.mContext) + File.separator + fileName;
        final LoadingDialog loadingDialog = new LoadingDialog(this.mContext);
        // The dialog is shown before the request starts and dismissed in both onSuccess and
        // onError; a callback that never arrives leaves it on screen.
        loadingDialog.show();
        ((GetRequest) OkGo.get(url).tag(this.mContext)).execute(new FileCallback(FileUtil.getSignatureDir(this.mContext), fileName) {
            public static ChangeQuickRedirect changeQuickRedirect;

            @Override
            public void onSuccess(Response<File> response) {
                if (PatchProxy.isSupport(new Object[]{response}, (Object) this, changeQuickRedirect, false, 954, new Class[]{Response.class}, Void.TYPE)) {
                    PatchProxy.accessDispatchVoid(new Object[]{response}, (Object) this, changeQuickRedirect, false, 954, new Class[]{Response.class}, Void.TYPE);
                    return;
                }
                loadingDialog.dismiss();
                try {
                    // Opening can fail when no installed app handles the file type; the catch
                    // shows a warning toast ("no app found to open this file") instead of
                    // crashing.
                    Intent pdfIntent = FileUtil.createOpenFileIntent(getDownloadStartContext(GmSelectImgAdapter.this), localPath);
                    getOpenFileContext(GmSelectImgAdapter.this).startActivity(pdfIntent);
                } catch (Exception e) {
                    e.printStackTrace();
                    CommonUtils.showWarningToast(getErrorToastContext(GmSelectImgAdapter.this), "没有找到打开该文件的应用程序");
                }
            }

            @Override
            public void onError(Response<File> response) {
                if (PatchProxy.isSupport(new Object[]{response}, (Object) this, changeQuickRedirect, false, 955, new Class[]{Response.class}, Void.TYPE)) {
                    PatchProxy.accessDispatchVoid(new Object[]{response}, (Object) this, changeQuickRedirect, false, 955, new Class[]{Response.class}, Void.TYPE);
                    return;
                }
                // Runs the base callback's error handling first, then dismisses the dialog and
                // shows a "file error" toast.
                super.onError(response);
                loadingDialog.dismiss();
                CommonUtils.showToastWithIcon(getToastContext(GmSelectImgAdapter.this), "文件出错", 0, 2);
            }
        });
    }

    /**
     * These static getters all return the same mContext; they exist so anonymous inner classes can
     * reach the protected field from outside the adapter instance.
     */
    public static Context getOpenFileContext(GmSelectImgAdapter adapter) {
        return adapter.mContext;
    }

    public static Context getErrorToastContext(GmSelectImgAdapter adapter) {
        return adapter.mContext;
    }

    public static Context getToastContext(GmSelectImgAdapter adapter) {
        return adapter.mContext;
    }

    public static Context getIntentContext(GmSelectImgAdapter adapter) {
        return adapter.mContext;
    }

    public static Context getStartContext(GmSelectImgAdapter adapter) {
        return adapter.mContext;
    }

    public static Context getPermissionContext(GmSelectImgAdapter adapter) {
        return adapter.mContext;
    }

    public static Context getTipContext(GmSelectImgAdapter adapter) {
        return adapter.mContext;
    }

    public static Context getDownloadStartContext(GmSelectImgAdapter adapter) {
        return adapter.mContext;
    }
}

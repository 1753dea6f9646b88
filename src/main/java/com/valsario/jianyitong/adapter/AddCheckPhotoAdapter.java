/*
 * Backs a two-type list of GmSelectImgBean rows. Type 1 rows use the add-image layout and are left
 * unbound. Type 2 rows show either an image thumbnail or a file name, plus a delete button.
 * Tapping an image row gathers every type 2 image path with collectExistingPaths and opens
 * PhotoActivity at the index found by indexOfPath. Tapping a non-image row runs an RxPermissions
 * chain over the two storage permissions, then fetches the file: flagged entries go to
 * FileDownloader, the rest to downloadFile, which saves and opens it. Every method first defers to
 * PatchProxy when it reports support.
 */
package com.valsario.jianyitong.adapter;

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

import java.io.File;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import io.reactivex.rxjava3.functions.Predicate;

public class AddCheckPhotoAdapter extends BaseMultiItemQuickAdapter<GmSelectImgBean, BaseViewHolder> {
    /**
     * Shared by every PatchProxy guard in this class, including those in the anonymous callbacks,
     * which declare their own field of the same name.
     */
    public static ChangeQuickRedirect changeQuickRedirect;

    public AddCheckPhotoAdapter(List data) {
        super(data);
        // Each item's getItemType must return 1 or 2 to pick one of these layouts; convert only
        // fills in type 2 rows.
        addItemType(GmSelectImgBean.ADD_IMG, R.layout.item_gm_add_img);
        addItemType(GmSelectImgBean.SHOW_IMG, R.layout.item_gm_show_img);
    }

    /**
     * 下载文件
     *
     * @param url
     */
    private void downloadFile(String url) {
        // When PatchProxy.isSupport is true the call is handed to accessDispatchVoid and the local
        // body is skipped; the same guard pattern opens every method below.
        if (PatchProxy.isSupport(new Object[]{url}, this, changeQuickRedirect, false, 387, new Class[]{String.class}, Void.TYPE)) {
            PatchProxy.accessDispatchVoid(new Object[]{url}, this, changeQuickRedirect, false, 387, new Class[]{String.class}, Void.TYPE);
            return;
        }
        // filePath is only the file name taken from the URL. path joins it to the signature
        // directory, the same two values given to FileCallback, so onSuccess opens the file the
        // callback wrote.
        String filePath = FileUtil.getFileName(url);
        String path = FileUtil.getSignatureDir(mContext) + File.separator + filePath;
        // The dialog is shown before the request starts and is dismissed only in onSuccess or
        // onError, so both callbacks must keep their dismiss call.
        LoadingDialog loadingDialog = new LoadingDialog(mContext);
        loadingDialog.show();
        OkGo.<File>get(url)
                .tag(mContext)
                .execute(new FileCallback(FileUtil.getSignatureDir(mContext), filePath) {
                    public static ChangeQuickRedirect changeQuickRedirect;

                    @Override
                    public void onSuccess(Response<File> response) {
                        if (PatchProxy.isSupport(new Object[]{response}, this, changeQuickRedirect, false, 397, new Class[]{Response.class}, Void.TYPE)) {
                            PatchProxy.accessDispatchVoid(new Object[]{response}, this, changeQuickRedirect, false, 397, new Class[]{Response.class}, Void.TYPE);
                            return;
                        }
                        loadingDialog.dismiss();
                        Intent intent;
                        try {
                            // If building the intent fails or no app can open the file, the
                            // exception is caught and a warning toast replaces the launch; the
                            // dialog is already closed by then.
                            intent = FileUtil.createOpenFileIntent(mContext, path);
                            mContext.startActivity(intent);
                        } catch (Exception e) {
                            e.printStackTrace();
                            CommonUtils.showWarningToast(mContext, "没有找到打开该文件的应用程序");
                        }
                    }

                    @Override
                    public void onError(com.lzy.okgo.model.Response<File> response) {
                        if (PatchProxy.isSupport(new Object[]{response}, this, changeQuickRedirect, false, 398, new Class[]{com.lzy.okgo.model.Response.class}, Void.TYPE)) {
                            PatchProxy.accessDispatchVoid(new Object[]{response}, this, changeQuickRedirect, false, 398, new Class[]{com.lzy.okgo.model.Response.class}, Void.TYPE);
                            return;
                        }
                        // The base handler runs first, then the dialog is closed and the error
                        // toast is shown.
                        super.onError(response);
                        loadingDialog.dismiss();
                        CommonUtils.showToastWithIcon(mContext, "文件出错", 0, 2);
                    }
                });
    }

    /**
     * 收集列表中图片类型节点的图片路径
     *
     * @return 列表中所有图片的路径
     */
    private ArrayList<String> collectExistingPaths() {
        if (PatchProxy.isSupport(new Object[]{}, this, changeQuickRedirect, false, 385, null, ArrayList.class)) {
            return (ArrayList) PatchProxy.accessDispatch(new Object[]{}, this, changeQuickRedirect, false, 385, null, ArrayList.class);
        } else {
            // Scans getData() in list order, so positions in the result follow the order in which
            // images appear among the rows. With rows [type 1, a.jpg, report.pdf, b.png] the
            // result is [a.jpg, b.png]. Null paths are skipped before isImageFile is called, and
            // type 1 rows never contribute.
            ArrayList<String> paths = new ArrayList();
            Iterator iterator = this.getData().iterator();

            while (iterator.hasNext()) {
                // Every list item must be a GmSelectImgBean, otherwise this cast throws.
                GmSelectImgBean item = (GmSelectImgBean) iterator.next();
                if (item.getImgPath() != null) {
                    boolean isImage = FileUtil.isImageFile(item.getImgPath());
                    if (item.getItemType() == GmSelectImgBean.SHOW_IMG && isImage) {
                        paths.add(item.getImgPath());
                    }
                }
            }

            return paths;
        }
    }

    /**
     * 在列表中查找某个路径的下标，找不到返回0
     */
    private int indexOfPath(List<String> paths, String target) {
        if (PatchProxy.isSupport(new Object[]{paths, target}, this, changeQuickRedirect, false, 386, new Class[]{List.class, String.class}, Integer.TYPE)) {
            return (Integer) PatchProxy.accessDispatch(new Object[]{paths, target}, this, changeQuickRedirect, false, 386, new Class[]{List.class, String.class}, Integer.TYPE);
        } else {
            // Compares with equals in list order, so for duplicate paths the first index wins. For
            // paths [a.jpg, b.png], "b.png" gives 1, while an absent "c.jpg" gives 0, the same as
            // a match at the first slot.
            for (int i = 0; i < paths.size(); ++i) {
                if (paths.get(i).equals(target)) {
                    return i;
                }
            }
            return 0;
        }
    }

    @Override
    protected void convert(BaseViewHolder helper, GmSelectImgBean item) {
        if (PatchProxy.isSupport(new Object[]{helper, item}, this, changeQuickRedirect, false, 388, new Class[]{BaseViewHolder.class, Object.class}, Void.TYPE)) {
            PatchProxy.accessDispatchVoid(new Object[]{helper, item}, this, changeQuickRedirect, false, 388, new Class[]{BaseViewHolder.class, Object.class}, Void.TYPE);
        } else {
            this.bindImageItem(helper, item);
        }
    }

    protected void bindImageItem(BaseViewHolder helper, final GmSelectImgBean bean) {
        if (PatchProxy.isSupport(new Object[]{helper, bean}, this, changeQuickRedirect, false, 384, new Class[]{BaseViewHolder.class, GmSelectImgBean.class}, Void.TYPE)) {
            PatchProxy.accessDispatchVoid(new Object[]{helper, bean}, this, changeQuickRedirect, false, 384, new Class[]{BaseViewHolder.class, GmSelectImgBean.class}, Void.TYPE);
        } else if (helper.getItemViewType() == GmSelectImgBean.SHOW_IMG) {
            // Routes taps on the delete button to the adapter's child-click listener instead of
            // the row click handler below.
            helper.addOnClickListener(R.id.imgDelete);
            LogUtil.errorTagged("ss1", bean.getImgPath() + "--" + bean.getAttachmentUrl());
            boolean isImage = FileUtil.isImageFile(bean.getImgPath());
            // setGone shows the view when passed true and hides it as GONE when passed false, so
            // exactly one of the thumbnail and the file block is visible.
            helper.setGone(R.id.img, isImage).setGone(R.id.fileRoot, !isImage);
            if (isImage) {
                Glide.with(mContext).load(bean.getImgPath()).into((ImageView) helper.getView(R.id.img));
            } else if (CommonUtils.isEmptyString(bean.getFileName())) {
                helper.setText(R.id.letterFileName, FileUtil.getFileName(bean.getImgPath()));
            } else {
                helper.setText(R.id.letterFileName, bean.getFileName());
            }

            // A new listener is set on every bind, replacing any left on a recycled view, and it
            // captures this row's bean.
            helper.itemView.setOnClickListener(new View.OnClickListener() {
                public static ChangeQuickRedirect changeQuickRedirect;

                @Override
                public void onClick(View view) {
                    if (PatchProxy.isSupport(new Object[]{view}, this, changeQuickRedirect, false, 392, new Class[]{View.class}, Void.TYPE)) {
                        PatchProxy.accessDispatchVoid(new Object[]{view}, this, changeQuickRedirect, false, 392, new Class[]{View.class}, Void.TYPE);
                    } else {
                        if (FileUtil.isImageFile(bean.getImgPath())) {
                            Intent intent = new Intent(mContext, PhotoActivity.class);
                            // The list is rebuilt at tap time from the current data, so rows added
                            // or removed after binding are reflected.
                            ArrayList<String> paths = collectExistingPaths();
                            intent.putExtra("list", paths);
                            //当前点击图片在列表中的下标
                            intent.putExtra("ID", indexOfPath(paths, bean.getImgPath()));
                            mContext.startActivity(intent);
                        } else {
                            (new RxPermissions((FragmentActivity) mContext)).request(new String[]{"android.permission.WRITE_EXTERNAL_STORAGE", "android.permission.READ_EXTERNAL_STORAGE"}).filter(new Predicate() {
                                public static ChangeQuickRedirect changeQuickRedirect;

                                public boolean isGranted(Boolean aBoolean) {
                                    if (PatchProxy.isSupport(new Object[]{aBoolean}, this, changeQuickRedirect, false, 395, new Class[]{Boolean.class}, Boolean.TYPE)) {
                                        return (boolean) PatchProxy.accessDispatch(new Object[]{aBoolean}, this, changeQuickRedirect, false, 395, new Class[]{Boolean.class}, Boolean.TYPE);
                                    } else {
                                        // Returns the emitted Boolean unchanged; test funnels
                                        // every emission through here.
                                        return aBoolean;
                                    }
                                }

                                @Override
                                public boolean test(Object o) throws Throwable {
                                    return PatchProxy.isSupport(new Object[]{o}, this, changeQuickRedirect, false, 396, new Class[]{Object.class}, Boolean.TYPE) ? (boolean) PatchProxy.accessDispatch(new Object[]{o}, this, changeQuickRedirect, false, 396, new Class[]{Object.class}, Boolean.TYPE) : this.isGranted((Boolean) o);
                                }
                            }).subscribe(new SimpleObserver() {
                                public static ChangeQuickRedirect changeQuickRedirect;

                                public void onGranted(Boolean aBoolean) {
                                    if (PatchProxy.isSupport(new Object[]{aBoolean}, this, changeQuickRedirect, false, 393, new Class[]{Boolean.class}, Void.TYPE)) {
                                        PatchProxy.accessDispatchVoid(new Object[]{aBoolean}, this, changeQuickRedirect, false, 393, new Class[]{Boolean.class}, Void.TYPE);
                                    } else {
                                        String url;
                                        // A non-empty attachment URL is preferred; otherwise
                                        // imgPath itself is used as the download URL.
                                        if (!CommonUtils.isEmptyString(bean.getAttachmentUrl())) {
                                            url = bean.getAttachmentUrl();
                                        } else {
                                            url = bean.getImgPath();
                                        }

                                        // Flagged entries are handed to FileDownloader. All others
                                        // use downloadFile, which shows the loading dialog and
                                        // opens the file once it is saved.
                                        if (bean.isIfGreaterThan30MB()) {
                                            (new FileDownloader()).startDownload(mContext, url);
                                        } else {
                                            downloadFile(url);
                                        }

                                    }
                                }

                                @Override
                                public void onNext(Object o) {
                                    if (PatchProxy.isSupport(new Object[]{o}, this, changeQuickRedirect, false, 394, new Class[]{Object.class}, Void.TYPE)) {
                                        PatchProxy.accessDispatchVoid(new Object[]{o}, this, changeQuickRedirect, false, 394, new Class[]{Object.class}, Void.TYPE);
                                    } else {
                                        // onNext casts each emission to Boolean and forwards it.
                                        // onGranted starts the download without checking the value
                                        // itself.
                                        this.onGranted((Boolean) o);
                                    }
                                }
                            });
                        }

                    }
                }
            });
        }
    }
}

/*
 * Binds a grid of attachments where each entry is either an added file or image (item type 2) or
 * the add tile (item type 1), and wires up their clicks. Tapping the add tile opens an image
 * picker limited to the slots that remain, and the picker's Uri is stored in imageUri for the host
 * to read. Tapping a file either opens PhotoActivity on all type 2 paths, or goes through
 * ImageClickListener, PermissionResultFilter and PermissionResultObserver and back into
 * startFileDownload to fetch and open it. The static helpers give those package classes access to
 * the adapter's context and private methods.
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
import com.lzy.okgo.request.GetRequest;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.valsario.jianyitong.R;
import com.valsario.jianyitong.dialog.LoadingDialog;
import com.valsario.jianyitong.model.guarantee.GmSelectImgBean;
import com.valsario.jianyitong.util.CameraImageHelper;
import com.valsario.jianyitong.util.CommonUtils;
import com.valsario.jianyitong.util.FileUtil;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

public class AddWarehouseSelectAdapter extends BaseMultiItemQuickAdapter<GmSelectImgBean, BaseViewHolder> {
    /**
     * Every method below checks this first. When PatchProxy.isSupport reports a redirect for that
     * method, the call is dispatched through it and the rest of the body is skipped.
     */
    public static ChangeQuickRedirect changeQuickRedirect;
    /**
     * Written by the picker callback and by setImageUri, and read through getImageUri. It stays
     * null until one of them sets it.
     */
    private Uri imageUri;

    public AddWarehouseSelectAdapter(List data) {
        super(data);
        // Entries whose getItemType is 2 use the file or image tile and type 1 uses the add tile.
        // bindItem binds nothing for any other type.
        addItemType(GmSelectImgBean.SHOW_IMG, R.layout.item_addsuper_img);
        addItemType(GmSelectImgBean.ADD_IMG, R.layout.item_grid_add_imgone);
    }

    // Accessors used by the click and permission listeners in this package.
    public static Context contextOf(AddWarehouseSelectAdapter adapter) {
        return adapter.mContext;
    }

    /**
     * Static bridge to collectImagePaths for ImageClickListener. It builds a new list on each
     * call.
     */
    public static ArrayList getImagePaths(AddWarehouseSelectAdapter adapter) {
        if (PatchProxy.isSupport(new Object[]{adapter}, null, changeQuickRedirect, true, 1025, new Class[]{AddWarehouseSelectAdapter.class}, ArrayList.class)) {
            return (ArrayList) PatchProxy.accessDispatch(new Object[]{adapter}, null, changeQuickRedirect, true, 1025, new Class[]{AddWarehouseSelectAdapter.class}, ArrayList.class);
        }
        return adapter.collectImagePaths();
    }

    /**
     * Static bridge to indexOfPath, used to choose the viewer's starting position.
     */
    public static int findPathIndex(AddWarehouseSelectAdapter adapter, List paths, String target) {
        if (PatchProxy.isSupport(new Object[]{adapter, paths, target}, null, changeQuickRedirect, true, 1026, new Class[]{AddWarehouseSelectAdapter.class, List.class, String.class}, Integer.TYPE)) {
            return ((Integer) PatchProxy.accessDispatch(new Object[]{adapter, paths, target}, null, changeQuickRedirect, true, 1026, new Class[]{AddWarehouseSelectAdapter.class, List.class, String.class}, Integer.TYPE)).intValue();
        }
        return adapter.indexOfPath(paths, target);
    }

    /**
     * Static bridge to downloadAndOpenFile, called by PermissionResultObserver when
     * isIfGreaterThan30MB is false.
     */
    public static void startFileDownload(AddWarehouseSelectAdapter adapter, String fileUrl) {
        if (PatchProxy.isSupport(new Object[]{adapter, fileUrl}, null, changeQuickRedirect, true, 1027, new Class[]{AddWarehouseSelectAdapter.class, String.class}, Void.TYPE)) {
            PatchProxy.accessDispatchVoid(new Object[]{adapter, fileUrl}, null, changeQuickRedirect, true, 1027, new Class[]{AddWarehouseSelectAdapter.class, String.class}, Void.TYPE);
            return;
        }
        adapter.downloadAndOpenFile(fileUrl);
    }

    /**
     * Downloads fileUrl into the signature directory under its own file name, then asks the system
     * to open it. A loading dialog is shown for the whole request and is dismissed on both success
     * and error.
     */
    private void downloadAndOpenFile(String fileUrl) {
        if (PatchProxy.isSupport(new Object[]{fileUrl}, this, changeQuickRedirect, false, 1023, new Class[]{String.class}, Void.TYPE)) {
            PatchProxy.accessDispatchVoid(new Object[]{fileUrl}, this, changeQuickRedirect, false, 1023, new Class[]{String.class}, Void.TYPE);
            return;
        }
        final String baseName = FileUtil.getFileName(fileUrl);
        // Built from the same directory and name that are passed to FileCallback below, so it
        // points at the file the callback writes. Changing one without the other breaks the open
        // step.
        final String localPath = FileUtil.getSignatureDir(this.mContext) + File.separator + baseName;
        final LoadingDialog dialog = new LoadingDialog(this.mContext);
        dialog.show();
        ((GetRequest) OkGo.get(fileUrl).tag(this.mContext)).execute(new FileCallback(FileUtil.getSignatureDir(this.mContext), baseName) {
            public static ChangeQuickRedirect changeQuickRedirect;

            @Override
            public void onSuccess(Response<File> response) {
                if (PatchProxy.isSupport(new Object[]{response}, this, changeQuickRedirect, false, 1035, new Class[]{Response.class}, Void.TYPE)) {
                    PatchProxy.accessDispatchVoid(new Object[]{response}, this, changeQuickRedirect, false, 1035, new Class[]{Response.class}, Void.TYPE);
                    return;
                }
                dialog.dismiss();
                // Opening fails when no installed app handles the file type. The exception is
                // caught so the callback does not crash, and a warning toast is shown instead.
                try {
                    Intent intent = FileUtil.createOpenFileIntent(AddWarehouseSelectAdapter.this.mContext, localPath);
                    AddWarehouseSelectAdapter.this.mContext.startActivity(intent);
                } catch (Exception e) {
                    e.printStackTrace();
                    CommonUtils.showWarningToast(AddWarehouseSelectAdapter.this.mContext, "没有找到打开该文件的应用程序");
                }
            }

            @Override
            public void onError(Response<File> response) {
                if (PatchProxy.isSupport(new Object[]{response}, this, changeQuickRedirect, false, 1036, new Class[]{Response.class}, Void.TYPE)) {
                    PatchProxy.accessDispatchVoid(new Object[]{response}, this, changeQuickRedirect, false, 1036, new Class[]{Response.class}, Void.TYPE);
                    return;
                }
                dialog.dismiss();
                // The superclass error handling still runs before the error toast.
                super.onError(response);
                CommonUtils.showToastWithIcon(AddWarehouseSelectAdapter.this.mContext, "文件出错", 0, 2);
            }
        });
    }

    /**
     * Walks the adapter data in order and keeps only type 2 entries, so the add tile never appears
     * in the list. Non-image files are included too, because only the item type is checked.
     */
    private ArrayList<String> collectImagePaths() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, 1021, null, ArrayList.class)) {
            return (ArrayList<String>) PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, 1021, null, ArrayList.class);
        }
        ArrayList<String> imgList = new ArrayList<>();
        for (Object entry : getData()) {
            GmSelectImgBean bean = (GmSelectImgBean) entry;
            if (bean.getItemType() == GmSelectImgBean.SHOW_IMG) {
                imgList.add(bean.getImgPath());
            }
        }
        return imgList;
    }

    /**
     * Returns the first position whose path equals target. Example: with paths [a, b, c] and
     * target c, the result is 2. A null entry in paths throws on equals.
     */
    private int indexOfPath(List<String> paths, String target) {
        if (PatchProxy.isSupport(new Object[]{paths, target}, this, changeQuickRedirect, false, 1022, new Class[]{List.class, String.class}, Integer.TYPE)) {
            return ((Integer) PatchProxy.accessDispatch(new Object[]{paths, target}, this, changeQuickRedirect, false, 1022, new Class[]{List.class, String.class}, Integer.TYPE)).intValue();
        }
        for (int index = 0; index < paths.size(); index++) {
            if (paths.get(index).equals(target)) {
                return index;
            }
        }
        // A target that is not found gives 0, so the viewer opens on the first entry.
        return 0;
    }

    @Override
    protected void convert(BaseViewHolder baseViewHolder, GmSelectImgBean item) {
        if (PatchProxy.isSupport(new Object[]{baseViewHolder, item}, this, changeQuickRedirect, false, 1024, new Class[]{BaseViewHolder.class, Object.class}, Void.TYPE)) {
            PatchProxy.accessDispatchVoid(new Object[]{baseViewHolder, item}, this, changeQuickRedirect, false, 1024, new Class[]{BaseViewHolder.class, Object.class}, Void.TYPE);
            return;
        }
        bindItem(baseViewHolder, item);
    }

    /**
     * Binds one tile according to its view type. Types other than 1 and 2 get no content and no
     * listener.
     */
    protected void bindItem(BaseViewHolder helper, GmSelectImgBean item) {
        if (PatchProxy.isSupport(new Object[]{helper, item}, this, changeQuickRedirect, false, 1020, new Class[]{BaseViewHolder.class, GmSelectImgBean.class}, Void.TYPE)) {
            PatchProxy.accessDispatchVoid(new Object[]{helper, item}, this, changeQuickRedirect, false, 1020, new Class[]{BaseViewHolder.class, GmSelectImgBean.class}, Void.TYPE);
            return;
        }
        int type = helper.getItemViewType();
        if (type != GmSelectImgBean.ADD_IMG) {
            if (type == GmSelectImgBean.SHOW_IMG) {
                // Registers the delete icon as a child view, so its clicks reach the adapter's
                // item-child-click listener instead of the item listener.
                helper.addOnClickListener(R.id.imgDelete);
                boolean isImageFile = FileUtil.isImageFile(item.getImgPath());
                // setGone(id, true) keeps a view visible. So image paths show the img view and
                // other files show fileRoot, and exactly one of the two is ever visible.
                helper.setGone(R.id.img, isImageFile).setGone(R.id.fileRoot, !isImageFile);
                if (isImageFile) {
                    Glide.with(this.mContext).load(item.getImgPath()).into((ImageView) helper.getView(R.id.img));
                } else {
                    String fileName = FileUtil.getFileName(item.getImgPath());
                    // Non-image files show their file name in place of a preview.
                    helper.setText(R.id.letterFileName, fileName);
                }
                // A new listener is attached on every bind, so it captures the item that this
                // recycled holder now shows.
                helper.itemView.setOnClickListener(new ImageClickListener(this, item));
                return;
            }
            return;
        }
        // Add tile: opens the picker while getItemCount is below 9, and otherwise shows a limit
        // toast.
        helper.itemView.setOnClickListener(new View.OnClickListener() {
            public static ChangeQuickRedirect changeQuickRedirect;

            @Override
            public void onClick(View v) {
                if (PatchProxy.isSupport(new Object[]{v}, this, changeQuickRedirect, false, 1028, new Class[]{View.class}, Void.TYPE)) {
                    PatchProxy.accessDispatchVoid(new Object[]{v}, this, changeQuickRedirect, false, 1028, new Class[]{View.class}, Void.TYPE);
                    return;
                }
                if (AddWarehouseSelectAdapter.this.getItemCount() < 9) {
                    // The slots left out of 9, counted from getItemCount, which includes every
                    // item the adapter shows. For example, 4 items leave 5.
                    int remainCount = 9 - AddWarehouseSelectAdapter.this.getItemCount();
                    // The host context must be a FragmentActivity, or this cast throws
                    // ClassCastException.
                    CameraImageHelper.showImagePickerDialog((FragmentActivity) AddWarehouseSelectAdapter.this.mContext, remainCount, "com.valsario.jianyitong.StayFileApprovalActivity", new CameraImageHelper.ImageUriCallback() {
                        public static ChangeQuickRedirect changeQuickRedirect;

                        @Override
                        public void onUriReady(Uri uri) {
                            if (PatchProxy.isSupport(new Object[]{uri}, this, changeQuickRedirect, false, 1029, new Class[]{Uri.class}, Void.TYPE)) {
                                PatchProxy.accessDispatchVoid(new Object[]{uri}, this, changeQuickRedirect, false, 1029, new Class[]{Uri.class}, Void.TYPE);
                                return;
                            }
                            // Stores the picked Uri on the adapter so the host can read it through
                            // getImageUri.
                            AddWarehouseSelectAdapter.this.imageUri = uri;
                        }
                    });
                    return;
                }
                Toast.makeText(AddWarehouseSelectAdapter.this.mContext, "最多能添加8张图片", Toast.LENGTH_SHORT).show();
            }
        });
    }

    public Uri getImageUri() {
        return this.imageUri;
    }

    public void setImageUri(Uri imageUri) {
        this.imageUri = imageUri;
    }
}

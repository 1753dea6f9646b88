/*
 * Handles taps on file tiles. Image paths open PhotoActivity with every type 2 path and the index
 * of the tapped one. Other files first request storage read and write permissions, and the result
 * is chained through PermissionResultFilter and PermissionResultObserver, which starts the
 * download.
 */
package com.valsario.jianyitong.adapter.log;

import android.content.Intent;
import android.view.View;

import androidx.fragment.app.FragmentActivity;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.tbruyelle.rxpermissions3.RxPermissions;
import com.valsario.jianyitong.model.guarantee.GmSelectImgBean;
import com.valsario.jianyitong.ui.me.PhotoActivity;
import com.valsario.jianyitong.util.FileUtil;

import java.util.ArrayList;

public class ImageClickListener implements View.OnClickListener {
    public static ChangeQuickRedirect changeQuickRedirect;
    final AddWarehouseSelectAdapter adapter;
    /**
     * The item that was bound when this listener was created. A recycled holder gets a new
     * listener, so this never goes stale.
     */
    final GmSelectImgBean bean;

    ImageClickListener(AddWarehouseSelectAdapter adapter, GmSelectImgBean bean) {
        this.adapter = adapter;
        this.bean = bean;
    }

    @Override
    public void onClick(View v) {
        if (PatchProxy.isSupport(new Object[]{v}, this, changeQuickRedirect, false, 1030, new Class[]{View.class}, Void.TYPE)) {
            PatchProxy.accessDispatchVoid(new Object[]{v}, this, changeQuickRedirect, false, 1030, new Class[]{View.class}, Void.TYPE);
            return;
        }
        if (FileUtil.isImageFile(this.bean.getImgPath())) {
            Intent photoIntent = new Intent(AddWarehouseSelectAdapter.contextOf(this.adapter), PhotoActivity.class);
            ArrayList<String> imgList = AddWarehouseSelectAdapter.getImagePaths(this.adapter);
            // The path list goes under the extra key list and the starting position under ID.
            photoIntent.putExtra("list", imgList);
            // If the tapped path is missing from the list, findPathIndex gives 0.
            photoIntent.putExtra("ID", AddWarehouseSelectAdapter.findPathIndex(this.adapter, imgList, this.bean.getImgPath()));
            AddWarehouseSelectAdapter.contextOf(this.adapter).startActivity(photoIntent);
            return;
        }
        // RxPermissions needs the context to be a FragmentActivity, and a new instance is created
        // on every tap.
        new RxPermissions((FragmentActivity) AddWarehouseSelectAdapter.contextOf(this.adapter)).request("android.permission.WRITE_EXTERNAL_STORAGE", "android.permission.READ_EXTERNAL_STORAGE").filter(new PermissionResultFilter(this)).subscribe(new PermissionResultObserver(this));
    }
}

/*
 * Handles a tap on one displayed attachment: images open PhotoActivity with the list of paths and
 * the tapped index, and other files first request storage read and write permissions through
 * RxPermissions, then reach LargeFileCheckObserver. It uses the adapter only through its static
 * accessors.
 */
package com.valsario.jianyitong.adapter.log;

import android.Manifest;
import android.content.Intent;
import android.view.View;

import androidx.fragment.app.FragmentActivity;

import com.tbruyelle.rxpermissions3.RxPermissions;
import com.valsario.jianyitong.model.guarantee.GmSelectImgBean;
import com.valsario.jianyitong.ui.me.PhotoActivity;
import com.valsario.jianyitong.util.FileUtil;

import java.util.ArrayList;

public class ImageItemClickListener implements View.OnClickListener {

    final LookImgDetialAdapter adapter;
    final GmSelectImgBean bean;

    ImageItemClickListener(LookImgDetialAdapter adapter, GmSelectImgBean bean) {
        this.adapter = adapter;
        this.bean = bean;
    }

    @Override
    public void onClick(View v) {
        // This is the same isImageFile test that chose the row layout in bindItem, so a row shown
        // as an image always opens the viewer.
        if (FileUtil.isImageFile(bean.getImgPath())) {
            Intent i = new Intent(LookImgDetialAdapter.getPhotoIntentContext(adapter), PhotoActivity.class);
            ArrayList<String> list = LookImgDetialAdapter.getImagePathList(adapter);
            i.putExtra("list", list);
            // The list holds every type 2 path, files included; e.g. with [a.jpg, b.pdf, c.jpg],
            // tapping c.jpg sends ID 2.
            int position = LookImgDetialAdapter.indexOfPathIn(adapter, list, bean.getImgPath());
            i.putExtra("ID", position);
            LookImgDetialAdapter.getViewerContext(adapter).startActivity(i);
        } else {
            // The adapter's context must be a FragmentActivity, or this cast throws.
            new RxPermissions((FragmentActivity) LookImgDetialAdapter.getPermissionContext(adapter))
                    .request(Manifest.permission.WRITE_EXTERNAL_STORAGE,
                            Manifest.permission.READ_EXTERNAL_STORAGE)
                    .filter(new TruthyPredicate(this))
                    .subscribe(new LargeFileCheckObserver(this));
        }
    }
}

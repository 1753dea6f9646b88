/*
 * Lets the user crop an image given as the launching Intent's data URI and returns the result as a
 * JPEG file URI. onCreate loads that URI into the CropView and routes both the back icon and the
 * "完成" text in the title bar to onClick. "完成" writes the crop output into the cache directory, and
 * finishWithUri returns its URI with RESULT_OK; back finishes without a result.
 */
package com.valsario.jianyitong.ui.common;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;

import androidx.annotation.Nullable;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.oginotihiro.cropview.CropView;
import com.oginotihiro.cropview.CropUtil;
import com.valsario.jianyitong.R;
import com.valsario.jianyitong.util.FileUtil;
import com.valsario.jianyitong.view.TitleView;

import java.io.File;

public class CropImageActivity extends BaseActivity implements View.OnClickListener {

    public static ChangeQuickRedirect changeQuickRedirect;

    private TitleView titleView;
    private CropView cropView;
    private Uri imageUri;

    /**
     * The caller reads the file URI from the result Intent's getData() in onActivityResult.
     */
    private void finishWithUri(Uri uri) {
        if (PatchProxy.isSupport(new Object[]{uri}, this, changeQuickRedirect, false, 4887, new Class[]{Uri.class}, Void.TYPE)) {
            PatchProxy.accessDispatchVoid(new Object[]{uri}, this, changeQuickRedirect, false, 4887, new Class[]{Uri.class}, Void.TYPE);
            return;
        }
        Intent intent = new Intent();
        intent.setData(uri);
        setResult(RESULT_OK, intent);
        finish();
    }

    @Override
    public void onClick(View v) {
        if (PatchProxy.isSupport(new Object[]{v}, this, changeQuickRedirect, false, 4886, new Class[]{View.class}, Void.TYPE)) {
            PatchProxy.accessDispatchVoid(new Object[]{v}, this, changeQuickRedirect, false, 4886, new Class[]{View.class}, Void.TYPE);
            return;
        }
        int id = v.getId();
        // Finishing without setResult gives the caller the default RESULT_CANCELED.
        if (id == R.id.left_view) {
            finish();
        } else if (id == R.id.right_view) {
            if (cropView.getOutput() != null) {
                // The output file sits under FileUtil's cache path and is named from the wall-clock
                // millisecond count plus ".jpg"; the URI is built first, then passed to CropUtil.saveOutput
                // together with the crop output.
                Uri output = Uri.fromFile(new File(FileUtil.getCachePath(this), System.currentTimeMillis() + ".jpg"));
                CropUtil.saveOutput(this, output, cropView.getOutput(), 90);
                finishWithUri(output);
            } else {
                // With no crop output the activity stays open and only shows a toast.
                showCenterToast("获取原图失败");
            }
        }
    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        if (PatchProxy.isSupport(new Object[]{savedInstanceState}, this, changeQuickRedirect, false, 4885, new Class[]{Bundle.class}, Void.TYPE)) {
            PatchProxy.accessDispatchVoid(new Object[]{savedInstanceState}, this, changeQuickRedirect, false, 4885, new Class[]{Bundle.class}, Void.TYPE);
        } else {
            super.onCreate(savedInstanceState);
            setContentView(R.layout.crop_image_activity);
            titleView = findViewById(R.id.titleView);
            cropView = findViewById(R.id.cropView);
            imageUri = getIntent().getData();
            titleView.setTitleWithLeftIconAndRightText("图片裁剪", R.drawable.ic_back, "完成", this, this);
            // Without a data URI nothing is loaded into the crop view.
            if (imageUri != null) {
                cropView.of(imageUri).asSquare().initialize(this);
            }
        }
    }
}

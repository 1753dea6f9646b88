/*
 * Shows a captured photo with a text watermark stamped on it, and lets the user switch between the
 * marked and plain images. On confirm it saves the marked image and opens a follow-up dialog.
 * onCreate reads the image path, title and address from the intent, builds the watermark text and
 * loads originalBitmap. It then calls setPreviewStyle, which passes waterMaskView to
 * BitmapUtils3.viewToBitmap, scales the result to the photo and overlays it into resultBitmap.
 * needSave ties onClick and showPhotoDialog together so the gallery write happens only on the
 * first confirm.
 */
package com.valsario.jianyitong.ui.camera;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Bundle;
import android.os.Environment;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.annotation.Nullable;
import androidx.annotation.RequiresApi;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.suke.widget.SwitchButton;
import com.valsario.jianyitong.R;
import com.valsario.jianyitong.ui.camera.dialog.CameraPhotoDialog;
import com.valsario.jianyitong.ui.common.BaseFragmentActivity;
import com.valsario.jianyitong.ui.main.HomePageFragment;
import com.valsario.jianyitong.util.BitmapUtils3;
import com.valsario.jianyitong.util.FileUtil;
import com.valsario.jianyitong.view.WaterMaskView;

import java.text.SimpleDateFormat;
import java.util.Date;


public class CameraPhotoActivity extends BaseFragmentActivity {
    public static ChangeQuickRedirect changeQuickRedirect;
    private static final int STYLE_ONE = 1;
    private static final int STYLE_THREE = 3;
    private static final int STYLE_TWO = 2;
    private static final int STYLE_ZERO = 0;
    private static String WATERMARK_DIR = (Environment.getExternalStorageDirectory() + "/WatermarkPicture/");
    /**
     * This field is static, so the path of the last gallery save outlives this activity and is
     * shared by every instance. It is set only on a confirm that actually saves.
     */
    public static String savedPicturePath = null;
    @BindView(R.id.camera_photo_img)
    ImageView camera_photo_img;
    @BindView(R.id.camera_take_photo)
    ImageView camera_take_photo;
    @BindView(R.id.img_confirma)
    ImageView img_confirma;
    private String imagePath;
    @BindView(R.id.iv_back)
    ImageView ivBack;
    private String title = null;
    private Date date;
    private SimpleDateFormat dateFormat;
    private CameraPhotoDialog photoDialog;
    private Bitmap resultBitmap;
    @BindView(R.id.switchbnt)
    SwitchButton switchbnt;
    private String address = null;
    private Bitmap originalBitmap;
    private String infoText = "";
    /**
     * Starts true and is cleared by showPhotoDialog, so only the first confirm writes to the
     * gallery; later confirms just reopen the dialog.
     */
    private Boolean needSave = true;


    public static Bitmap getResultBitmap(CameraPhotoActivity activity) {
        return activity.resultBitmap;
    }

    public static Bitmap getOriginalBitmap(CameraPhotoActivity activity) {
        return activity.originalBitmap;
    }

    private void showPhotoDialog() {
        // Robust patch hook, repeated at the top of every method here: when isSupport reports a
        // patch for this method, accessDispatchVoid runs it and the body below is skipped.
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, 4354, null, Void.TYPE)) {
            PatchProxy.accessDispatchVoid(new Object[0], this, changeQuickRedirect, false, 4354, null, Void.TYPE);
            return;
        }
        this.needSave = false;
        // The dialog is built once, with this activity and HomePageFragment.gridBeans, and reused
        // on later calls. It therefore keeps whatever gridBeans referred to on the first call.
        if (this.photoDialog == null) {
            CameraPhotoDialog cameraPhotoDialog = new CameraPhotoDialog(this, this, HomePageFragment.gridBeans);
            this.photoDialog = cameraPhotoDialog;
            cameraPhotoDialog.show();
            return;
        }
        this.photoDialog.show();
    }

    private void setPreviewStyle(int style) {
        if (PatchProxy.isSupport(new Object[]{new Integer(style)}, this, changeQuickRedirect, false, 4355, new Class[]{Integer.TYPE}, Void.TYPE)) {
            PatchProxy.accessDispatchVoid(new Object[]{new Integer(style)}, this, changeQuickRedirect, false, 4355, new Class[]{Integer.TYPE}, Void.TYPE);
            return;
        }
        // Takes a fresh bitmap from waterMaskView on every call, so the text set on the view
        // beforehand is what appears.
        this.watermarkBitmap = BitmapUtils3.viewToBitmap(this.waterMaskView);
        float width = (float) this.originalBitmap.getWidth();
        float height = (float) this.originalBitmap.getHeight();
        float ratio = width / height;
        // Size the watermark depending on whether the photo lies between 4:3 and 16:9, is wider or is narrower
        if (1.7777778f >= ratio && ratio >= 1.3333334f) {
            this.watermarkBitmap = BitmapUtils3.resizeBitmap(this.watermarkBitmap, ((int) width) / 5, ((int) height) / 5);
        } else if (ratio > 1.7777778f) {
            this.watermarkBitmap = BitmapUtils3.resizeBitmap(this.watermarkBitmap, ((int) width) / 5, (((int) width) * 3) / 20);
        } else if (ratio < 1.3333334f) {
            this.watermarkBitmap = BitmapUtils3.resizeBitmap(this.watermarkBitmap, (((int) height) * 4) / 15, ((int) height) / 5);
        }
        // 0 puts the watermark top-left, 1 top-right, 2 bottom-right and 3 bottom-left. Any other
        // value leaves resultBitmap as it was, which is null before the first call that matches a
        // case.
        switch (style) {
            case 0:
                this.resultBitmap = BitmapUtils3.overlayTopLeft(this, this.originalBitmap, this.watermarkBitmap, 0, 0);
                break;
            case 1:
                this.resultBitmap = BitmapUtils3.overlayTopRight(this, this.originalBitmap, this.watermarkBitmap, 0, 0);
                break;
            case 2:
                this.resultBitmap = BitmapUtils3.overlayBottomRight(this, this.originalBitmap, this.watermarkBitmap, 0, 0);
                break;
            case 3:
                this.resultBitmap = BitmapUtils3.overlayBottomLeft(this, this.originalBitmap, this.watermarkBitmap, 0, 0);
                break;
        }
        this.camera_photo_img.setImageBitmap(this.resultBitmap);
    }

    @RequiresApi(api = 21)
    @OnClick({R.id.iv_back, R.id.camera_take_photo, R.id.img_confirma})
    public void onClick(View v) {
        if (!PatchProxy.isSupport(new Object[]{v}, this, changeQuickRedirect, false, 4353, new Class[]{View.class}, Void.TYPE)) {
            // Back finishes. Take-photo matches none of the returns and falls through to finish as
            // well. Confirm saves the first time only, then shows the dialog. Any other id does
            // nothing.
            int id = v.getId();
            if (id != R.id.iv_back) {
                if (id != R.id.img_confirma) {
                    if (id != R.id.camera_take_photo) {
                        return;
                    }
                } else if (this.needSave.booleanValue()) {
                    // resultBitmap is saved whatever the switch shows, so the gallery copy carries
                    // the watermark even when the plain image is on screen.
                    savedPicturePath = FileUtil.saveBitmapToGallery(this, this.resultBitmap);
                    showPhotoDialog();
                    return;
                } else {
                    showPhotoDialog();
                    return;
                }
            }
            finish();
            return;
        }
        PatchProxy.accessDispatchVoid(new Object[]{v}, this, changeQuickRedirect, false, 4353, new Class[]{View.class}, Void.TYPE);
    }

    private WaterMaskView waterMaskView;

    private Bitmap watermarkBitmap;

    @Override
    protected void onCreate(@Nullable @org.jetbrains.annotations.Nullable Bundle savedInstanceState) {
        if (PatchProxy.isSupport(new Object[]{savedInstanceState}, this, changeQuickRedirect, false, 4352, new Class[]{Bundle.class}, Void.TYPE)) {
            PatchProxy.accessDispatchVoid(new Object[]{savedInstanceState}, this, changeQuickRedirect, false, 4352, new Class[]{Bundle.class}, Void.TYPE);
            return;
        }
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_camera_photo);
        ButterKnife.bind(this);
        // The date is taken once here, so the watermark shows when the screen opened, not when the
        // user confirms.
        this.dateFormat = new SimpleDateFormat("yyyy/MM/dd HH:mm:ss");
        this.date = new Date(System.currentTimeMillis());
        this.imagePath = getIntent().getStringExtra("IMG_PATH");
        this.title = getIntent().getStringExtra("title");
        this.address = getIntent().getStringExtra("address");
        this.waterMaskView = new WaterMaskView(this);
        // -2 is LayoutParams.WRAP_CONTENT for both width and height.
        this.waterMaskView.setLayoutParams(new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.WRAP_CONTENT, RelativeLayout.LayoutParams.WRAP_CONTENT));
        // Builds four CRLF-separated lines: the title, a shooting-time label with the formatted
        // date, a photographer label with the logged-in user's name, and a location label with the
        // address.
        this.infoText = this.title + "\r\n拍摄时间：" + this.dateFormat.format(this.date) + "\r\n拍摄人：" + getLoginInfo().getmUserInfo().getUserName() + "\r\n地点：" + this.address;
        // An empty IMG_PATH takes the bitmap held in NewCameraActrivity.capturedBitmap instead of decoding a
        // file. Either way, originalBitmap must be non-null before setPreviewStyle reads its width
        // and height.
        if (this.imagePath.equals("")) {
            this.originalBitmap = NewCameraActrivity.capturedBitmap;
        } else {
            this.originalBitmap = BitmapFactory.decodeFile(this.imagePath);
        }
        this.waterMaskView.setCompanyText("");
        // The texts go onto waterMaskView before setPreviewStyle so that its bitmap includes them.
        // Style 3 places the first preview at the bottom-left.
        this.waterMaskView.setInfoText(this.infoText);
        setPreviewStyle(3);
        this.switchbnt.setOnCheckedChangeListener(new SwitchButton.OnCheckedChangeListener() {
            public static ChangeQuickRedirect changeQuickRedirect;

            @Override
            public void onCheckedChanged(SwitchButton view, boolean isChecked) {
                if (PatchProxy.isSupport(new Object[]{view, new Boolean(isChecked)}, this, changeQuickRedirect, false, 4357, new Class[]{SwitchButton.class, Boolean.TYPE}, Void.TYPE)) {
                    PatchProxy.accessDispatchVoid(new Object[]{view, new Boolean(isChecked)}, this, changeQuickRedirect, false, 4357, new Class[]{SwitchButton.class, Boolean.TYPE}, Void.TYPE);
                } else if (isChecked) {
                    CameraPhotoActivity.this.camera_photo_img.setImageBitmap(CameraPhotoActivity.getResultBitmap(CameraPhotoActivity.this));
                } else {
                    CameraPhotoActivity.this.camera_photo_img.setImageBitmap(CameraPhotoActivity.getOriginalBitmap(CameraPhotoActivity.this));
                }
            }
        });
    }

    @Override
    protected void onDestroy() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, 4356, null, Void.TYPE)) {
            PatchProxy.accessDispatchVoid(new Object[0], this, changeQuickRedirect, false, 4356, null, Void.TYPE);
            return;
        }
        super.onDestroy();
        // originalBitmap is treated as owned by this activity, including one taken from
        // NewCameraActrivity.capturedBitmap, and is recycled along with watermarkBitmap. resultBitmap is left
        // as it is.
        Bitmap original = this.originalBitmap;
        if (original != null) {
            original.recycle();
            this.originalBitmap = null;
        }
        Bitmap watermark = this.watermarkBitmap;
        if (watermark != null) {
            watermark.recycle();
            this.watermarkBitmap = null;
        }
    }
}

/*
 * Full-screen Android activity that shows a live camera preview behind an ID-card framing overlay
 * built in code, and keeps an ID-card OCR scanner and a card-info bean in static fields shared by
 * every instance. onCreate builds the view tree, starts the scanner engine, registers this
 * activity as the SurfaceHolder callback and queues a preview-check message. The camera is opened
 * only once the surface exists, configured in surfaceChanged through setupCameraParameters, and
 * released when the surface is destroyed, on back press or on destroy. The field camera is the one
 * shared handle: every path that releases it also nulls it, and the other camera methods check it
 * for null first.
 */
package cn.org.bjca.signet.main;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.res.AssetManager;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.ImageFormat;
import android.graphics.PixelFormat;
import android.graphics.Point;
import android.graphics.drawable.Drawable;
import android.hardware.Camera;
import android.os.Bundle;
import android.os.Handler;
import android.util.TypedValue;
import android.view.Display;
import android.view.Gravity;
import android.view.SurfaceHolder;
import android.view.SurfaceView;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import cn.org.bjca.anysign.android.R2.api.core.ocr.idcard.IDCardScanner;
import cn.org.bjca.signet.SignetConfig2;
import cn.org.bjca.signet.api.CardHelper;
import cn.org.bjca.signet.helper.bean.CardInfoBean;
import cn.org.bjca.signet.helper.utils.AndroidUtils;
import cn.org.bjca.signet.helper.utils.CameraSizeUtils;
import cn.org.bjca.signet.helper.utils.CameraUtils;
import cn.org.bjca.signet.helper.utils.DisplayUtils;
import cn.org.bjca.signet.ui.ScanMaskView;

import java.io.BufferedOutputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.util.List;

/**
 * The lint suppression covers calls such as setBackground in createContentView that need a newer
 * API level than the minimum.
 */
@SuppressLint("NewApi")
public class CaptureIdCardActivity extends Activity implements
        SurfaceHolder.Callback {

    /**
     * The handler receives this message code 100 ms after onCreate and again 100 ms after each
     * preview start in setupCameraParameters.
     */
    static final int MSG_CHECK_PREVIEW = 110;
    private static final int CODE_A = 111;
    private static final int CODE_B = 222;
    private static final int CODE_C = 333;
    /**
     * Static, so the value is shared by every instance of the activity and outlives any one of
     * them.
     */
    private static String resultText;
    private SurfaceHolder surfaceHolder;
    /**
     * Static and created once at class load, so every instance of the activity reads and writes
     * the same bean.
     */
    public static CardInfoBean cardInfo = new CardInfoBean();
    private LinearLayout bottomPanel;
    ImageView flagImageView;
    ImageView faceImageView;
    private LinearLayout topPanel;
    TextView headPhotoLabel;
    CardHelper cardHelper;
    boolean firstRun = true;
    private FrameLayout rootLayout;
    private ScanMaskView overlayView;
    private SurfaceView previewSurface;
    private TextView homeButton;
    /**
     * True only between camera.startPreview in setupCameraParameters and the stop in
     * surfaceDestroyed or onDestroy; setupCameraParameters reads it to decide whether the running
     * preview must be stopped before parameters change.
     */
    boolean previewing = false;
    TextView titleView;
    private int savedCount;
    /**
     * Static engine instance: onCreate runs initengine on it each time an activity is created, so
     * later activities reuse the same object.
     */
    public static IDCardScanner scanner = new IDCardScanner();
    /**
     * Fixed view ids given to the preview surface and the overlay in createContentView.
     */
    private static final int VIEW_ID_SURFACE = 1879048193;
    private static final int VIEW_ID_OVERLAY = 1879048194;

    private WindowManager windowManager;
    private Camera.Parameters cameraParams;
    private Camera.Size previewSize;
    private Display display;
    private int previewWidth;
    private int previewHeight;
    private List<Camera.Size> supportedSizes;
    private Camera.Size pictureSize;
    private Camera.PictureCallback pendingPictureCallback;
    /**
     * Set by Camera.open in surfaceCreated and set back to null by every release path, so a null
     * value means no camera is held.
     */
    Camera camera = null;
    Bitmap capturedBitmap = null;
    private String imageName;
    Camera.AutoFocusCallback autoFocusCallback = null, continuousFocusCallback = null;
    /**
     * Static bitmap that onCreate recycles and clears, so a bitmap left by an earlier instance is
     * freed before a new capture session begins.
     */
    static Bitmap lastBitmap;
    int captureCount = 0;
    /**
     * The handler, shutter callback and picture callback each take this activity at field
     * initialisation, before the constructor body runs.
     */
    Handler handler = new CaptureHandler(this);
    Camera.ShutterCallback shutterCallback = new CaptureShutterCallback(this);
    Camera.PictureCallback pictureCallback = new CapturePictureCallback(this);

    public CaptureIdCardActivity() {
        // The listener object gets a reference to this activity, but the constructor does not keep
        // the object it creates.
        new CaptureConstructorListener(this);
    }

    /**
     * The sample size depends only on the bounds already in options; reqWidth and reqHeight are
     * not read. Below the 800 by 480 limit the result is 1. Above it, the result is the smaller of
     * the two rounded ratios. Example: height 3264 and width 2448 give round(4.08)=4 and
     * round(5.1)=5, so the result is 4.
     */
    private static int calculateInSampleSize(BitmapFactory.Options options, int reqWidth, int reqHeight) {
        int sampleSize = 1;
        int height = options.outHeight;
        int width = options.outWidth;
        if (height > 800 || width > 480) {
            int dw = Math.round(height / 800.0f);
            int dh = Math.round(width / 480.0f);
            // Taking the smaller ratio leaves the longer edge at least near its limit instead of
            // shrinking the image too far. A skewed image such as 1000 by 200 yields
            // round(0.42)=0; BitmapFactory treats any sample size of 1 or less as 1.
            sampleSize = dw < dh ? dw : dh;
        }
        return sampleSize;
    }

    /**
     * Decodes in two passes: the first pass reads only the bounds, and the second decodes pixels
     * at the sample size worked out from those bounds with the same 800/480 rule as
     * calculateInSampleSize.
     */
    private static Bitmap decodeSampledBitmap(String photoFilePath) {
        BitmapFactory.Options options = new BitmapFactory.Options();
        // With inJustDecodeBounds set, decodeFile fills outWidth and outHeight without allocating
        // pixels, so a large photo is never fully loaded just to measure it.
        options.inJustDecodeBounds = true;
        BitmapFactory.decodeFile(photoFilePath, options);
        int height = options.outHeight;
        int width = options.outWidth;
        int sampleSize = 1;
        if (height > 800 || width > 480) {
            int dw = Math.round(height / 800.0f);
            int dh = Math.round(width / 480.0f);
            sampleSize = dw < dh ? dw : dh;
        }
        options.inSampleSize = sampleSize;
        // Must be reset before the second decode, or that call would also return no bitmap.
        options.inJustDecodeBounds = false;

        return BitmapFactory.decodeFile(photoFilePath, options);
    }

    /**
     * Builds decode options for a caller that already knows the sample size. System.gc only asks
     * for a collection before a large allocation, and inPurgeable lets older platforms drop the
     * pixel memory.
     */
    private static BitmapFactory.Options createDecodeOptions(int sampleSize) {
        System.gc();
        BitmapFactory.Options options = new BitmapFactory.Options();
        options.inPurgeable = true;
        options.inSampleSize = sampleSize;
        return options;
    }

    /**
     * Writes the bitmap to the app's private files directory as baseName plus ".jpg",
     * overwriting any earlier file with that name. It then reloads the file downsampled and writes
     * it again, so the stored image ends up at most about 800 by 480. I/O errors are printed and
     * not rethrown.
     */
    void saveBitmap(Bitmap capturedBitmap, String baseName) {
        String path = this.getFilesDir().getPath();
        // For example, a name of "front" gives the path <filesDir>/front.jpg.
        String filePathString = new StringBuilder(String.valueOf(path)).append("/").append(baseName).append(".jpg").toString();
        File file = new File(filePathString);
        if (!file.exists()) {
            try {
                // A failure here is only logged; the FileOutputStream below then tries to create
                // the file itself.
                file.createNewFile();
            } catch (IOException e) {
                e.printStackTrace();
            }
        }

        try {
            BufferedOutputStream os = new BufferedOutputStream(new FileOutputStream(file));
            // The first write uses JPEG quality 50, so the later re-encode at quality 100 starts
            // from this lossy copy, not from the original bitmap.
            capturedBitmap.compress(Bitmap.CompressFormat.JPEG, 50, os);
            os.flush();
            os.close();
        } catch (IOException e) {
            e.printStackTrace();
        }

        // Re-read the saved file downsampled and overwrite it at full quality
        BitmapFactory.Options options = new BitmapFactory.Options();
        options.inJustDecodeBounds = true;
        BitmapFactory.decodeFile(filePathString, options);
        int height = options.outHeight;
        int width = options.outWidth;
        int sampleSize = 1;
        if (height > 800 || width > 480) {
            int dw = Math.round(height / 800.0f);
            int dh = Math.round(width / 480.0f);
            // Same rule as calculateInSampleSize: a 3264 by 2448 capture gives sample size 4 and
            // is stored at about 816 by 612.
            sampleSize = dw < dh ? dw : dh;
        }
        options.inSampleSize = sampleSize;
        options.inJustDecodeBounds = false;

        Bitmap downsampled = BitmapFactory.decodeFile(filePathString, options);


        try {
            // Opening a FileOutputStream without append mode truncates the file, so this second
            // write replaces the quality-50 copy completely.
            BufferedOutputStream os = new BufferedOutputStream(new FileOutputStream(file));
            downsampled.compress(Bitmap.CompressFormat.JPEG, 100, os);
            os.flush();
            os.close();
        } catch (IOException e) {
            e.printStackTrace();
        }
    }


    private static void closeStream(InputStream in) {
        if (in == null) {
            return;
        }
        try {
            in.close();
        } catch (IOException e) {
            e.printStackTrace();
        }
    }

    @SuppressLint("NewApi")
    private View createContentView() {


        AssetManager assetManager = getAssets();
        rootLayout = new FrameLayout(this);
        rootLayout.setLayoutParams(new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));

        previewSurface = new SurfaceView(this);
        previewSurface.setId(VIEW_ID_SURFACE);
        rootLayout.addView(previewSurface, new FrameLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT));

        overlayView = new ScanMaskView(this, null);
        overlayView.setId(VIEW_ID_OVERLAY);
        rootLayout.addView(overlayView, new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));

        //========================= topbar=======================
        WindowManager windowManager = (WindowManager) getSystemService(WINDOW_SERVICE);
        // Top bar sizes: the bar is 8% of the display height. On a 1080 by 1920 display that is
        // 153 px, with a 43 px spacer and a 64 by 76 px home button inside a 151 px left block.
        int viewWidth = windowManager.getDefaultDisplay().getWidth();
        int viewHeight = (int) (windowManager.getDefaultDisplay().getHeight() * 0.08);

        FrameLayout topBar = new FrameLayout(this);
        topBar.setBackgroundColor(0x99000000);

        LinearLayout leftBar = new LinearLayout(this);
        leftBar.setOrientation(LinearLayout.HORIZONTAL);
        leftBar.setGravity(Gravity.CENTER);
        leftBar.addView(new TextView(this), new LinearLayout.LayoutParams((int) (viewWidth * 0.04), viewHeight));

        InputStream homeStream = null;
        try {
            // If the asset cannot be opened, the exception is ignored and homeStream stays null,
            // which is then passed on to createFromStream.
            homeStream = assetManager.open("button_details_gohome.png");
        } catch (IOException e) {
        }

        Drawable homeButtonDrawable = Drawable.createFromStream(homeStream, null);
        closeStream(homeStream);

        homeButton = new TextView(this);

        homeButton.setBackgroundDrawable(homeButtonDrawable);
        homeButton.setTextSize(TypedValue.COMPLEX_UNIT_SP, 18);
        homeButton.setGravity(Gravity.CENTER);
        homeButton.setOnClickListener(new HomeClickListener(this));

        leftBar.addView(homeButton, new LinearLayout.LayoutParams((int) (viewWidth * 0.06), (int) (viewHeight * 0.5)));


        topBar.addView(leftBar, new LinearLayout.LayoutParams((int) (viewWidth * 0.14), viewHeight));

        LinearLayout centerBar = new LinearLayout(this);
        centerBar.setOrientation(LinearLayout.HORIZONTAL);
        centerBar.setGravity(Gravity.CENTER);
        titleView = new TextView(this);
        titleView.setText("拍摄证件");
        titleView.setTextColor(0xFFFFFFFF);
        titleView.setTextSize(TypedValue.COMPLEX_UNIT_SP, 20);
        titleView.setGravity(Gravity.CENTER);
        centerBar.addView(titleView, new LinearLayout.LayoutParams(viewWidth, viewHeight));

        // The centre block spans the full width and is added after the left block, so the title is
        // centred over the whole bar and drawn above the home-button block.
        topBar.addView(centerBar, new FrameLayout.LayoutParams(viewWidth, viewHeight));
        rootLayout.addView(topBar, new FrameLayout.LayoutParams(viewWidth, viewHeight));

        //=========================mid bar=======================
        int scanWindowWidth = windowManager.getDefaultDisplay().getWidth();
        int scanWindowHeight = windowManager.getDefaultDisplay().getHeight();

        topPanel = new LinearLayout(this);
        rootLayout.addView(topPanel, new LinearLayout.LayoutParams(scanWindowWidth, (int) (scanWindowHeight * 0.2)));

        bottomPanel = new LinearLayout(this);
        bottomPanel.setOrientation(LinearLayout.HORIZONTAL);
        bottomPanel.setGravity(Gravity.CENTER);
        rootLayout.addView(bottomPanel, new LinearLayout.LayoutParams(scanWindowWidth, (int) (scanWindowHeight * 0.4)));

        LinearLayout underMaskBar = new LinearLayout(this);
        underMaskBar.setOrientation(LinearLayout.VERTICAL);
        underMaskBar.setGravity(Gravity.CENTER);

        View topSpacer = new TextView(this);

        // The 30% top spacer plus the 70% label row add up to the full height, which places the
        // hint text just below the framing area.
        double overlayTopHeight = scanWindowHeight * 0.30;

        underMaskBar.addView(topSpacer, new LinearLayout.LayoutParams(scanWindowWidth, (int) overlayTopHeight));

        LinearLayout iDCardLabel = new LinearLayout(this);
        iDCardLabel.setOrientation(LinearLayout.HORIZONTAL);
        iDCardLabel.setGravity(Gravity.CENTER);

        TextView idCardNote = new TextView(this);
        idCardNote.setText("将身份证");
        idCardNote.setTextColor(0xffffffff);
        idCardNote.setTextSize(TypedValue.COMPLEX_UNIT_SP, 15);
        idCardNote.setGravity(Gravity.CENTER);
        iDCardLabel.addView(idCardNote, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT));

        headPhotoLabel = new TextView(this);
        headPhotoLabel.setText("头像面");
        headPhotoLabel.setTextColor(0xff66ccff);
        headPhotoLabel.setTextSize(TypedValue.COMPLEX_UNIT_SP, 15);
        headPhotoLabel.setGravity(Gravity.CENTER);
        iDCardLabel.addView(headPhotoLabel, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT));

        TextView posiRightInScreentextView = new TextView(this);
        posiRightInScreentextView.setText("完整放入框内");
        posiRightInScreentextView.setTextColor(0xffffffff);
        posiRightInScreentextView.setTextSize(TypedValue.COMPLEX_UNIT_SP, 15);
        posiRightInScreentextView.setGravity(Gravity.CENTER);
        iDCardLabel.addView(posiRightInScreentextView, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT));

        underMaskBar.addView(iDCardLabel, new LinearLayout.LayoutParams(scanWindowWidth, (int) (scanWindowHeight * 0.7)));

        rootLayout.addView(underMaskBar, new FrameLayout.LayoutParams(scanWindowWidth, scanWindowHeight));

        LinearLayout middleFlag = new LinearLayout(this);
        middleFlag.setOrientation(LinearLayout.VERTICAL);
        middleFlag.setGravity(Gravity.CENTER);

        // Rows of middleFlag stack as 30% spacer, 20% flag row and 50% button row, which also add
        // up to the full screen height.
        middleFlag.addView(new LinearLayout(this), new LinearLayout.LayoutParams(scanWindowWidth, (int) (scanWindowHeight * 0.30)));

        LinearLayout flagBar = new LinearLayout(this);
        flagBar.setOrientation(LinearLayout.HORIZONTAL);
        flagBar.setGravity(Gravity.CENTER);

        // Across the flag row the widths are 10% spacer, 25% flag block, 20% spacer, 25% face
        // image and 10% spacer, filling 90% of the width, with the rest shared out by centre
        // gravity.
        flagBar.addView(new TextView(this), new LinearLayout.LayoutParams((int) (scanWindowWidth * 0.1), (int) (scanWindowHeight * 0.2)));

        InputStream flagStream = null;
        try {
            flagStream = assetManager.open("flag.png");
        } catch (IOException e) {
        }

        RelativeLayout flagLay = new RelativeLayout(this);
        RelativeLayout.LayoutParams flagLayoutParams = new RelativeLayout.LayoutParams((int) (scanWindowWidth * 0.25), RelativeLayout.LayoutParams.MATCH_PARENT);
        flagLay.setLayoutParams(flagLayoutParams);
        this.flagImageView = new ImageView(this);
        Drawable flagDrawable = Drawable.createFromStream(flagStream, null);
        closeStream(flagStream);
        RelativeLayout.LayoutParams flagImageLayoutParams = new RelativeLayout.LayoutParams((int) (scanWindowWidth * 0.15), (int) (scanWindowWidth * 0.15));

        flagImageLayoutParams.addRule(RelativeLayout.ALIGN_PARENT_TOP, RelativeLayout.TRUE);
        flagImageLayoutParams.setMargins(0, (int) (scanWindowWidth * 0.005), 0, 0);
        this.flagImageView.setLayoutParams(flagImageLayoutParams);
        this.flagImageView.setBackgroundDrawable(flagDrawable);
        // The flag image starts invisible; nothing in this file makes it visible again.
        this.flagImageView.setVisibility(View.INVISIBLE);
        flagLay.addView(this.flagImageView);
        flagBar.addView(flagLay);

        flagBar.addView(new TextView(this), new LinearLayout.LayoutParams((int) (scanWindowWidth * 0.2), (int) (scanWindowHeight * 0.2)));

        this.faceImageView = new ImageView(this);

        InputStream faceStream = null;
        try {
            faceStream = assetManager.open("face.png");
        } catch (IOException e) {
        }
        Drawable faceDrawable = Drawable.createFromStream(faceStream, null);
        closeStream(faceStream);
        this.faceImageView.setBackgroundDrawable(faceDrawable);
        // The face guide is square, with both sides set from the screen width (25% of it), so it
        // keeps its shape on any aspect ratio.
        flagBar.addView(this.faceImageView, new LinearLayout.LayoutParams((int) (scanWindowWidth * 0.25), (int) (scanWindowWidth * 0.25)));

        flagBar.addView(new TextView(this), new LinearLayout.LayoutParams((int) (scanWindowWidth * 0.1), (int) (scanWindowHeight * 0.2)));

        middleFlag.addView(flagBar, new LinearLayout.LayoutParams(scanWindowWidth, (int) (scanWindowHeight * 0.2)));

        LinearLayout identifyImage = new LinearLayout(this);
        identifyImage.setOrientation(LinearLayout.HORIZONTAL);
        identifyImage.setGravity(Gravity.CENTER);


        confirmButton = new Button(this);

        InputStream bstream = null;
        try {
            bstream = assetManager.open("BLUBTN.png");
        } catch (IOException e) {
        }

        Drawable buttonDrawable = Drawable.createFromStream(bstream, null);
        closeStream(bstream);
        // View.setBackground needs API 16, unlike setBackgroundDrawable used for the other images;
        // the class-level NewApi suppression hides the lint warning for it.
        confirmButton.setBackground(buttonDrawable);

        confirmButton.setText("确定");
        confirmButton.setTextColor(0xFFFFFFFF);
        confirmButton.setTextSize(TypedValue.COMPLEX_UNIT_SP, 15);
        confirmButton.setPadding(5, 5, 5, 5);
        confirmButton.setVisibility(View.VISIBLE);
        confirmButton.setOnClickListener(new ConfirmClickListener(this));

        // The confirm button is a square 20% of the screen width on each side, centred in the
        // bottom half of the screen.
        identifyImage.addView(confirmButton, new LinearLayout.LayoutParams((int) (scanWindowWidth * 0.2), (int) (scanWindowWidth * 0.2)));

        middleFlag.addView(identifyImage, new LinearLayout.LayoutParams(scanWindowWidth, (int) (scanWindowHeight * 0.5)));

        rootLayout.addView(middleFlag, new LinearLayout.LayoutParams(scanWindowWidth, scanWindowHeight));
        return rootLayout;
    }



    /**
     * Returns height divided by width in dp. For a 1080 by 1920 px surface this is about 1.78. A
     * surface not yet laid out has zero width, so the float division gives Infinity or NaN and
     * throws no exception.
     */
    private float getHeightRatio() {
        int mHeight = DisplayUtils.pxToDp(CaptureIdCardActivity.this, previewSurface.getHeight());
        int mWidth = DisplayUtils.pxToDp(CaptureIdCardActivity.this, previewSurface.getWidth());
        return (float) mHeight / mWidth;
    }

    /**
     * Same ratio in raw pixels. As a side effect it stores the current surface size in
     * previewWidth and previewHeight.
     */
    private float getPreviewRatio() {
        previewWidth = previewSurface.getWidth();
        previewHeight = previewSurface.getHeight();

        return (float) previewHeight / previewWidth;
    }


    /**
     * Reconfigures the open camera for the current surface size and restarts the preview. Any
     * running preview is stopped first because preview parameters are changed while it is stopped.
     * The method returns early if no camera is held, and at the end sets previewing and schedules
     * MSG_CHECK_PREVIEW.
     */
    public final void setupCameraParameters() {
        if (previewing) {
            camera.stopPreview();
        }
        if (camera == null) {
            return;
        }
        previewWidth = previewSurface.getWidth();
        previewHeight = previewSurface.getHeight();
        float previewRatio = (float) previewHeight / previewWidth;

        int mHeight = DisplayUtils.pxToDp(CaptureIdCardActivity.this, previewSurface.getHeight());
        int mWidth = DisplayUtils.pxToDp(CaptureIdCardActivity.this, previewSurface.getWidth());


        // The dp ratio is what choosePictureSize receives, while choosePreviewSize below gets the
        // pixel ratio previewRatio.
        float heightRatio = (float) mHeight / mWidth;

        cameraParams = camera.getParameters();
        cameraParams.setPictureFormat(ImageFormat.JPEG);

        Point cameraPoint = CameraUtils.getCameraResolution(camera, CaptureIdCardActivity.this);

        //设置拍照大小
        CameraSizeUtils cameraSizeUtils = CameraSizeUtils.getInstance();
        cameraSizeUtils.choosePictureSize(cameraParams.getSupportedPictureSizes(), heightRatio, -1, 1600);
        // Whatever choosePictureSize computes, picture and preview size are both set to the point
        // from CameraUtils.getCameraResolution.
        cameraParams.setPictureSize(cameraPoint.x, cameraPoint.y);

        //设置预览大小
        cameraSizeUtils = CameraSizeUtils.getInstance();
        cameraSizeUtils.choosePreviewSize(cameraParams.getSupportedPreviewSizes(), previewRatio);
        cameraParams.setPreviewSize(cameraPoint.x, cameraPoint.y);

        // The display orientation is set again to 90 further down, so 90 is the value in force
        // when the parameters are applied.
        camera.setDisplayOrientation(0);

        CameraSizeUtils.getInstance().configureParameters(cameraParams);


        List<String> focusModes = cameraParams.getSupportedFocusModes();
        // Auto focus is preferred whenever the device supports it; the continuous mode is only
        // reached on devices without FOCUS_MODE_AUTO.
        if (focusModes.contains(Camera.Parameters.FOCUS_MODE_AUTO)) {
            cameraParams.setFocusMode(Camera.Parameters.FOCUS_MODE_AUTO);
        } else if (focusModes.contains(Camera.Parameters.FOCUS_MODE_CONTINUOUS_VIDEO)) {
            cameraParams.setFocusMode(Camera.Parameters.FOCUS_MODE_CONTINUOUS_VIDEO);
        }
        // The "rotation" parameter sets how the camera rotates or tags captured JPEGs, separate
        // from the on-screen rotation set by setDisplayOrientation.
        cameraParams.set("rotation", 90);
        cameraParams.setPictureFormat(ImageFormat.JPEG);
        camera.setDisplayOrientation(90);

        // 设置Camera参数
        try {
            // A rejected parameter set is only logged; the preview below still starts with
            // whatever settings the camera accepted before.
            camera.setParameters(cameraParams);
        } catch (Exception e) {
            e.printStackTrace();
        }


        camera.startPreview();

        // Each reconfiguration queues another delayed preview check, so repeated surface changes
        // can leave several messages pending in the handler.
        handler.sendEmptyMessageDelayed(MSG_CHECK_PREVIEW, 100);
        previewing = true;
    }

    @Override
    public void onBackPressed() {

        Intent intent = new Intent();
        // Reports a recognition result of "null" with a time of 0 ms for a cancelled scan.
        intent.putExtra("Result", "识别结果：" + null + "    时间:" + "0ms");
        this.setResult(1, intent);
        if (camera != null) {
            camera.stopPreview();
            camera.release();
            camera = null;
        }

        // This later call replaces the result code 1 set above, so the caller always sees 309
        // after a back press.
        this.setResult(309);

        this.finish();
        // finish() has already been called, so the super call only repeats the default back
        // handling on an activity that is already finishing.
        super.onBackPressed();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {

        super.onCreate(savedInstanceState);

        // Must run before setContentView; requesting a window feature after the content is set
        // throws.
        this.requestWindowFeature(Window.FEATURE_NO_TITLE);

        Intent intent = getIntent();
        String mssp_id = intent.getStringExtra("KEY_MSSP_ID");

        cardHelper = new CardHelper(CaptureIdCardActivity.this);

        //隐藏系统的状态栏//全屏
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN);
        windowManager = (WindowManager) getBaseContext().getSystemService(Context.WINDOW_SERVICE);
        display = windowManager.getDefaultDisplay();
        // The view tree has to exist before previewSurface is used further down to get the
        // SurfaceHolder.
        setContentView(this.createContentView());
        scanner.GetTheIDcardEngineCopyrightInfo();

        // Resets the per-session capture counter and frees any bitmap a previous instance left in
        // the static lastBitmap.
        captureCount = 0;
        if (lastBitmap != null) {
            lastBitmap.recycle();
            lastBitmap = null;
        }

        // The shared engine is started with this activity as context before SetParam passes it the
        // configured ID-card parameter.
        scanner.initengine(CaptureIdCardActivity.this);

        IDCardScanner.SetParam(SignetConfig2.idCardParam, 1);

        previewSurface.setZOrderOnTop(false);
        surfaceHolder = previewSurface.getHolder();
        // A transparent surface format together with setZOrderOnTop(false) keeps the preview
        // surface behind the window, so the overlay views drawn over it stay visible.
        surfaceHolder.setFormat(PixelFormat.TRANSPARENT);
        // Registering this activity makes surfaceCreated open the camera and surfaceChanged
        // configure it, once the surface is ready.
        surfaceHolder.addCallback(this);
        surfaceHolder.setType(SurfaceHolder.SURFACE_TYPE_PUSH_BUFFERS);

        autoFocusCallback = new AutoFocusCallbackImpl(this);
        continuousFocusCallback = new ContinuousFocusCallback(this);
        handler.sendEmptyMessageDelayed(MSG_CHECK_PREVIEW, 100);


        // The camera check runs after all setup, so an unusable camera still gets the view built
        // and the scanner started before the activity finishes with result 330.
        if (!AndroidUtils.cameraIsCanUse()) {
            setResult(330);
            finish();
        }

    }

    @Override
    protected void onDestroy() {
        // Same release order as surfaceDestroyed: stop, then release, then null. This covers the
        // case where the activity is destroyed while the surface still exists.
        if (camera != null) {
            camera.stopPreview();
            previewing = false;
            camera.release();
            camera = null;
        }
        super.onDestroy();

    }

    @Override
    public void onPause() {
        super.onPause();
    }

    @Override
    protected void onRestart() {
        super.onRestart();
    }

    @Override
    public void onWindowFocusChanged(boolean hasFocus) {
        super.onWindowFocusChanged(hasFocus);

    }

    Button confirmButton;

    @Override
    public void surfaceChanged(SurfaceHolder holder, int format, int width, int height) {
        if (camera == null) {
            return;
        }
        setupCameraParameters();
    }

    @Override
    public void surfaceCreated(SurfaceHolder holder) {
        // Camera.open() opens the first back-facing camera and returns null when the device has
        // none, in which case setPreviewDisplay below throws a NullPointerException that the
        // generic catch only logs.
        try {
            camera = Camera.open();
            camera.setPreviewDisplay(surfaceHolder);
        } catch (IOException e) {
            // When the preview display cannot be attached, the camera is released and nulled so
            // that surfaceChanged skips configuration and no handle stays open.
            if (camera != null) {
                camera.release();
                camera = null;
            }
            e.printStackTrace();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void surfaceDestroyed(SurfaceHolder holder) {
        if (camera != null) {
            // The preview callback is cleared first so that no frame is delivered to a camera that
            // is being released.
            camera.setPreviewCallback(null);
            camera.stopPreview();
            // Clearing previewing here means a later setupCameraParameters call will not try to
            // stop a preview on a released camera.
            previewing = false;
            camera.release();
            camera = null;
        }
    }

}

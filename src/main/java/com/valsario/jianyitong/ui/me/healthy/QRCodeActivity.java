/*
 * Provides a scan screen that either decodes a QR code from a picked image or starts Signet SDK QR
 * signing with an enterprise or a personal certificate id. The enterprise path first posts a
 * server request; the status in the returned CertRegistInfo picks a dialog or, for status 2 with a
 * matching local user, a qrSignData call. The camera preview follows the lifecycle: onResume
 * builds cameraManager and opens the camera at once or waits for surfaceCreated, using hasSurface
 * as the shared flag, and onPause tears it down. SDK results arrive through SignetCallBack, and
 * only qrSignDataCallBack acts on them.
 */
package com.valsario.jianyitong.ui.me.healthy;

import android.Manifest;
import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Color;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.view.SurfaceHolder;
import android.view.SurfaceView;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import cn.org.bjca.signet.helper.bean.OCRInfoBean;
import cn.org.bjca.signet.sdk.MessageControler;
import cn.org.bjca.signet.sdk.OfflineSignResultEntity;
import cn.org.bjca.signet.sdk.ResultEntity;
import cn.org.bjca.signet.sdk.SignetCallBack;
import cn.org.bjca.signet.sdk.SignetSDKInstance;
import cn.org.bjca.signet.sdk.UserEntity;

import com.hm.library.QR.view.ViewfinderView;
import com.lzy.okgo.OkGo;
import com.valsario.jianyitong.R;
import com.valsario.jianyitong.api.ApiUrls;
import com.valsario.jianyitong.common.SigntureInfo;
import com.valsario.jianyitong.dialog.standard.StandardDialog_A_3;
import com.valsario.jianyitong.dialog.standard.StandardDialog_B_3;
import com.valsario.jianyitong.dialog.standard.callback.DialogActionListener;
import com.valsario.jianyitong.dialog.standard.callback.DialogClickListener;
import com.valsario.jianyitong.model.CertRegistInfo;
import com.valsario.jianyitong.net.okgo.CustomJsonCallBack;
import com.valsario.jianyitong.ui.common.BaseActivity;
import com.valsario.jianyitong.ui.index.company.CompanySigntureRegistActivity;
import com.valsario.jianyitong.ui.me.PersonalSigntureActivity;
import com.valsario.jianyitong.util.StatusBarUtil;

import com.google.zxing.Result;
import com.hm.library.QR.android.BeepManager;
import com.hm.library.QR.android.CaptureActivityHandler;
import com.hm.library.QR.android.FinishListener;
import com.hm.library.QR.android.InactivityTimer;
import com.hm.library.QR.bean.ZxingConfig;
import com.hm.library.QR.camera.CameraManager;
import com.hm.library.QR.decode.DecodeImgCallback;
import com.hm.library.QR.decode.DecodeImgThread;
import com.hm.library.QR.decode.ImageUtil;

import java.io.IOException;

public class QRCodeActivity extends BaseActivity implements SignetCallBack, SurfaceHolder.Callback{
    private static final String TAG3 = QRCodeActivity.class.getSimpleName();
    /**
     * Camera-permission request codes, 0x1234 = 4660 and 0x1235 = 4661. onRequestPermissionsResult
     * compares against them to decide whether to sign with the stored personal or enterprise
     * msspId once the grant arrives.
     */
    private final int personalRequestCode = 0x1234;
    private final int enterpriseRequestCode = 0x1235;

    @BindView(R.id.iv_header_left)
    ImageView ivHeaderLeft;
    @BindView(R.id.tv_header_title)
    TextView tvHeaderTitle;

    @BindView(R.id.preview_view)
    SurfaceView previewView;
    @BindView(R.id.viewfinderView)
    ViewfinderView viewfinderView;
    @BindView(R.id.txtEnterprise)
    TextView txtEnterprise;
    @BindView(R.id.txtPerson)
    TextView txtPerson;

    /**
     * Set true only in surfaceCreated and false in surfaceDestroyed and initScanner. onResume
     * reads it to choose between opening the camera now and registering this activity as the
     * surface callback.
     */
    private boolean hasSurface;

    /**
     * Read from the "zxingConfig" intent extra in onCreate and replaced by a fresh instance when
     * that extra is missing or unreadable, so it is non-null after onCreate.
     */
    private ZxingConfig zxingConfig;

    /**
     * A new instance is built on every onResume and given to viewfinderView, so each resume/pause
     * cycle uses its own instance.
     */
    private CameraManager cameraManager;
    /**
     * Stays null until initCamera succeeds. onPause calls quitSynchronously() on it and nulls it, so the next
     * initCamera builds a new one.
     */
    private CaptureActivityHandler captureHandler;
    private InactivityTimer inactivityTimer;
    private BeepManager ambientLightManager;


    private SignetSDKInstance signetSdk;
    /**
     * Holds the latest dialog from showCertStatus so its listeners can dismiss it; each new status
     * replaces the reference.
     */
    private Dialog dialog;
    //检测是否已经添加设置了签章
    private void fetchCertRegistInfo() {
        // Tagged with this activity. On success the parsed CertRegistInfo is
        // passed to showCertStatus; on error only the first message is shown as a centered toast
        // and code is dropped.
        OkGo.<CertRegistInfo>post(ApiUrls.signMsspIdEnterUrl).tag(this)
                .execute(new CustomJsonCallBack<CertRegistInfo>(this) {
                    @Override
                    public void onDataReceived(CertRegistInfo data) {
                        onCertInfo(data);
                    }

                    public void onCertInfo(CertRegistInfo info) {
                        showCertStatus(info);
                    }

                    @Override
                    public void showError(String message, String code) {
                        QRCodeActivity.this.showCenterToast(message);
                    }
                });
    }
    /**
     * Branches on the server status. Any status other than 0 to 4 falls to default and shows
     * nothing, leaving the screen as it was.
     */
    private void showCertStatus(CertRegistInfo info){
        switch (info.getStatus()){
            case 0:
                //去开业务
                dialog = new StandardDialog_A_3(this, "您尚未开通该功能，是否前往开通？", new DialogActionListener() {
                    @Override
                    public void onMainClick(View view) {
                        // Only starts the registration screen; the dialog reference is left as it
                        // is.
                        startActivity(new Intent(QRCodeActivity.this, CompanySigntureRegistActivity.class));
                    }

                    @Override
                    public void onDismiss() {
                        dialog.dismiss();
                    }

                    @Override
                    public void onSecondClick(View view) {
                        dialog.dismiss();
                    }
                });
                dialog.show();
                break;
            case 2:
                //开始扫码
                if (signetSdk.getUserList(this) != null
                        && signetSdk.getUserList(this).keySet().contains(info.getMsspId())) {
                    // Saved before the permission check because a permission request is answered
                    // later in onRequestPermissionsResult, which reads the id back from
                    // SigntureInfo.
                    SigntureInfo.getInstance().saveEnterpriseMsspId(info.getMsspId());
                    if (hasCameraPermission()) {
                        signetSdk.qrSignData(this, SigntureInfo.getInstance().getEnterpriseMsspId());
                    }else{
                        // Signing then continues in onRequestPermissionsResult under
                        // enterpriseRequestCode.
                        requestCameraPermission(enterpriseRequestCode);
                    }

                }else{
                    dialog = new StandardDialog_A_3(this, "未检测到本地证书，是否找回证书？", new DialogActionListener() {
                        @Override
                        public void onMainClick(View view) {
                            signetSdk.findbackEnterpriseBySignet(QRCodeActivity.this);
                        }

                        @Override
                        public void onDismiss() {
                            dialog.dismiss();
                        }

                        @Override
                        public void onSecondClick(View view) {
                            dialog.dismiss();
                        }
                    });
                    dialog.show();
                }
                break;
            case 1:
                //未完成注册
                dialog = new StandardDialog_A_3(this, "由于上一次操作意外中断，未能设置完成，是否继续操作？", new DialogActionListener() {
                    @Override
                    public void onMainClick(View view) {
                        // Status 1 resumes the interrupted registration using the activation code
                        // carried in the record.
                        signetSdk.register(QRCodeActivity.this, info.getActiveCode());
                    }

                    @Override
                    public void onDismiss() {
                        dialog.dismiss();
                    }

                    @Override
                    public void onSecondClick(View view) {
                        dialog.dismiss();
                    }
                });
                dialog.show();
                break;
            case 3:
                //过期
                dialog = new StandardDialog_A_3(this, "证书已失效，是否找回证书？", new DialogActionListener() {
                    @Override
                    public void onMainClick(View view) {
                        // Status 3 uses the same recovery call as the missing-local-certificate
                        // case of status 2.
                        signetSdk.findbackEnterpriseBySignet(QRCodeActivity.this);
                    }

                    @Override
                    public void onDismiss() {
                        dialog.dismiss();
                    }

                    @Override
                    public void onSecondClick(View view) {
                        dialog.dismiss();
                    }
                });
                dialog.show();
                break;
            case 4:
                // Status 4 reads getManager() without a null check, so such records must carry a
                // manager. The single-button dialog only dismisses.
                dialog = new StandardDialog_B_3(this,
                        "该企业的印章已被申请开通，印章使用人 " + info.getManager().getUserName() + " + " + info.getManager().getMobile() + " ，如有疑问请联系该人员",
                        new DialogClickListener() {
                            @Override
                            public void onDismiss() {
                                dialog.dismiss();
                            }

                            @Override
                            public void onClick(View v) {
                                dialog.dismiss();
                            }
                        });
                dialog.show();
                break;
            default:
                break;
        }
    }
    private void showCameraErrorDialog() {
        // Both the OK button and cancelling the dialog go through a listener built from this
        // activity, so either way out is handled the same.
        AlertDialog.Builder builder = new AlertDialog.Builder(this);
        builder.setTitle("扫一扫");
        builder.setMessage(getString(R.string.msg_camera_framework_bug));
        builder.setPositiveButton(R.string.button_ok, new FinishListener(this));
        builder.setOnCancelListener(new FinishListener(this));
        builder.show();
    }
    /**
     * A null holder is a programming error and throws. When cameraManager.isOpenDriver() is true the method
     * returns without building a handler. Any IOException or RuntimeException from openDriver is logged
     * and the error dialog is shown, leaving captureHandler null.
     */
    private void initCamera(SurfaceHolder surfaceHolder) {
        if (surfaceHolder == null) {
            throw new IllegalStateException("No SurfaceHolder provided");
        }
        if (cameraManager.isOpenDriver()) {
            return;
        }
        try {
            cameraManager.openDriver(surfaceHolder);

            // The null check keeps one handler per resume, since onResume and onPause both reset
            // the field.
            if (captureHandler == null) {
                captureHandler = new CaptureActivityHandler(this, zxingConfig, cameraManager, inactivityTimer, ambientLightManager, viewfinderView);
            }
        } catch (IOException ioe) {
            Log.w(TAG3, ioe);
            showCameraErrorDialog();
        } catch (RuntimeException e) {
            Log.w(TAG3, "Unexpected error initializing camera", e);
            showCameraErrorDialog();
        }
    }

    /**
     * Must run after ButterKnife.bind because it uses viewfinderView. inactivityTimer and
     * ambientLightManager created here live for the whole activity: onResume calls updatePrefs() and
     * onResume() on them, onPause calls onPause() and close(), and onDestroy calls shutdown() on
     * the timer.
     */
    private void initScanner() {
        hasSurface = false;
        viewfinderView.setZxingConfig(zxingConfig);

        inactivityTimer = new InactivityTimer(this);
        ambientLightManager = new BeepManager(this);
        ambientLightManager.setPlayBeep(zxingConfig.isPlayBeep());
        ambientLightManager.setVibrate(zxingConfig.isShake());
    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        // Called before super.onCreate so the status bar setup applies before the base activity
        // builds its window.
        StatusBarUtil.initStatusBar(this, false);
        super.onCreate(savedInstanceState);
        Window window = getWindow();
        window.addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            window.setStatusBarColor(Color.BLACK);
        }
        try {
            // getExtras() is null when the activity is launched without extras, and a wrong extra
            // type fails the cast. Both exceptions are caught and logged, and the null check below
            // supplies the default.
            zxingConfig = (ZxingConfig) getIntent().getExtras().get("zxingConfig");
        }catch (Exception e){
            Log.i("config", e.toString());
        }
        if (zxingConfig == null) {
            zxingConfig = new ZxingConfig();
        }
        // Inflating before bind is required; initScanner then needs the bound views.
        setContentView(R.layout.activity_qr_code);
        ButterKnife.bind(this);
        initScanner();
        // Every click path uses signetSdk, so it is set at the end of onCreate before any click
        // can arrive.
        signetSdk = getSignetSdk();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Request 10 is the image pick started from the title click. isExit defaults to 0, so the
        // screen finishes after a successful decode unless the picker result carries isExit = 1.
        if (requestCode == 10 && resultCode == RESULT_OK) {
            int isExit = data.getIntExtra("isExit", 0);
            Uri uri = data.getData();
            String path = ImageUtil.getImageAbsolutePath(this, uri);
            DecodeImgThread obtainDecodeAnalyzeTask = new DecodeImgThread(path, new DecodeImgCallback() {
                // Both outcomes arrive on the decoding thread and are handed to the main thread.
                @Override
                public void onImageDecodeSuccess(final Result result) {
                    runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            inactivityTimer.onActivity();
                            ambientLightManager.playBeepSoundAndVibrate();
                            Intent intent = getIntent();
                            intent.putExtra("codedContent", result.getText());
                            setResult(RESULT_OK, intent);
                            if (isExit != 1) {
                                finish();
                            }
                        }
                    });
                }

                @Override
                public void onImageDecodeFailed() {
                    // Decode failure only shows a toast and keeps the screen open.
                    runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            Toast.makeText(QRCodeActivity.this, R.string.scan_failed_tip, Toast.LENGTH_SHORT).show();
                        }
                    });
                }
            });
            // The picture is read and decoded on the task's own thread, off the main thread.
            obtainDecodeAnalyzeTask.start();


        } else {
            // Results from other requests, including a cancelled image pick, are handed to
            // MessageControler.messageHandle, but only when they carry data.
            if (data != null) {
                MessageControler.messageHandle(this, data);
            }
        }
    }

    @Override
    protected void onDestroy() {
        inactivityTimer.shutdown();
        viewfinderView.stopAnimator();
        super.onDestroy();
    }


    @Override
    protected void onPause() {
        // The handler is torn down first, then the timer, light manager and camera. When no
        // surface exists, the callback registered in onResume is removed so a later surfaceCreated
        // does not open the camera while paused.
        Log.i("CaptureActivity", "onPause");
        if (captureHandler != null) {
            captureHandler.quitSynchronously();
            captureHandler = null;
        }
        inactivityTimer.onPause();
        ambientLightManager.close();
        cameraManager.closeDriver();
        if (!hasSurface) {
            surfaceHolder.removeCallback(this);
        }
        super.onPause();
    }
    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // 权限请求被中断时结果数组为空
        boolean granted = grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED;
        // Any other outcome, denial or an unknown request code, shows an explanation dialog whose
        // buttons do nothing. The user must retry from the text buttons.
        if(requestCode == enterpriseRequestCode && granted){
            signetSdk.qrSignData(this, SigntureInfo.getInstance().getEnterpriseMsspId());
        }else if(requestCode == personalRequestCode && granted){
            signetSdk.qrSignData(this, SigntureInfo.getInstance().getPersonalMsspId());
        }else{
            new StandardDialog_B_3(this, "扫码签章需要使用您设备的摄像头，请允许使用该权限。", new DialogClickListener() {
                @Override
                public void onDismiss() {

                }

                @Override
                public void onClick(View v) {

                }
            }).show();
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        // The application context is used here, and the viewfinder gets the new manager before the
        // camera can open.
        cameraManager = new CameraManager(getApplication(), zxingConfig);
        viewfinderView.setCameraManager(cameraManager);
        captureHandler = null;
        surfaceHolder = previewView.getHolder();
        // hasSurface is true when the surface outlived the pause. Otherwise opening waits until
        // surfaceCreated is called.
        if (hasSurface) {
            initCamera(surfaceHolder);
        } else {
            surfaceHolder.addCallback(this);
        }
        ambientLightManager.updatePrefs();
        inactivityTimer.onResume();
    }

    @OnClick({R.id.iv_header_left, R.id.tv_header_title, R.id.txtEnterprise, R.id.txtPerson})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_header_left:
                finish();
                break;
            // The title doubles as an image picker trigger. Its result returns to onActivityResult
            // under request code 10.
            case R.id.tv_header_title:
                Intent pickIntent = new Intent();
                pickIntent.setAction(Intent.ACTION_PICK);
                pickIntent.setType("image/*");
                startActivityForResult(pickIntent, 10);
                break;
            case R.id.txtEnterprise:
                fetchCertRegistInfo();
                break;
            case R.id.txtPerson:
                // A null or empty personal msspId counts as no local certificate. Accepting opens
                // PersonalSigntureActivity and finishes this screen.
                if(TextUtils.isEmpty(SigntureInfo.getInstance().getPersonalMsspId())){
                    new StandardDialog_A_3(this, "您本地尚无证书，是否要前往完成设置？", new DialogActionListener() {
                        @Override
                        public void onMainClick(View view) {
                            startActivity(new Intent(QRCodeActivity.this, PersonalSigntureActivity.class));
                            finish();
                        }

                        @Override
                        public void onDismiss() {

                        }

                        @Override
                        public void onSecondClick(View view) {

                        }
                    }).show();
                }else{
                    // As in the enterprise path, a missing permission defers signing to
                    // onRequestPermissionsResult, this time under personalRequestCode.
                    if(hasCameraPermission()){
                        signetSdk.qrSignData(this, SigntureInfo.getInstance().getPersonalMsspId());
                    }else{
                        requestCameraPermission(personalRequestCode);
                    }
                }
                break;
        }
    }
    private boolean hasCameraPermission(){
        // Checked on every sign attempt, because a user can revoke the permission at any time.
        return ContextCompat.checkSelfPermission(this, Manifest.permission.CAMERA) == PackageManager.PERMISSION_GRANTED;
    }
    private void requestCameraPermission(int requestCode){
        ActivityCompat.requestPermissions(this, new String[]{Manifest.permission.CAMERA}, requestCode);
    }
    /* SIGNET相关 begin */
    @Override
    public void loginCallBack(ResultEntity resultEntity) {

    }

    @Override
    public void signDataCallBack(ResultEntity resultEntity) {

    }

    @Override
    public void qrSignDataCallBack(ResultEntity resultEntity) {
        // Only status "0000" acts, showing a toast and closing the screen. Any other status is
        // ignored and the screen stays open.
        if(resultEntity.getStatus().equals("0000")){
            showCenterToast("操作成功");
            finish();
        }
    }

    @Override
    public void qrLoginCallBack(ResultEntity resultEntity) {

    }

    @Override
    public void registerCallBack(ResultEntity resultEntity) {

    }

    @Override
    public void selfRegisterCallBack(ResultEntity resultEntity) {

    }

    @Override
    public void setHandWritingCallBack(ResultEntity resultEntity) {

    }

    @Override
    public void setFingerCallBack(ResultEntity resultEntity) {

    }

    @Override
    public void findBackUserCallBack(ResultEntity resultEntity) {

    }

    @Override
    public void selfRegGetOcrCallBack(OCRInfoBean ocrInfoBean) {

    }

    @Override
    public void selfRegInfoCallBack(UserEntity userEntity) {

    }

    @Override
    public void getDocuInfoCallBack(ResultEntity resultEntity) {

    }

    @Override
    public void signDocuCallBack(ResultEntity resultEntity) {

    }

    @Override
    public void qrRegisterCallBack(ResultEntity resultEntity) {

    }

    @Override
    public void reqOfflineCertCallBack(ResultEntity resultEntity) {

    }

    @Override
    public void offlineSignCallBack(OfflineSignResultEntity offlineSignResultEntity) {

    }

    @Override
    public void enterPriseSealCallBack(ResultEntity resultEntity) {

    }

    @Override
    public void enterPriseSealSingleCallBack(ResultEntity resultEntity) {

    }

    @Override
    public void enterPriseSealImageSingleCallBack(ResultEntity resultEntity) {

    }

    /* SIGNET相关 end */

    private SurfaceHolder surfaceHolder;
    @Override
    public void surfaceCreated(SurfaceHolder holder) {
        // The guard makes initCamera run once per surface even if surfaceCreated is delivered
        // again.
        if (!hasSurface) {
            hasSurface = true;
            initCamera(holder);
        }
    }

    @Override
    public void surfaceChanged(SurfaceHolder holder, int format, int width, int height) {

    }

    @Override
    public void surfaceDestroyed(SurfaceHolder holder) {
        // Clearing the flag makes the next onResume register the callback again instead of opening
        // the camera on a destroyed surface.
        hasSurface = false;
    }
}

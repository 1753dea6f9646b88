/*
 * Lets the user start QR-code signing with either a personal or an enterprise certificate, and
 * routes them to setup or recovery screens when no usable certificate is available. The personal
 * branch checks the locally stored personal msspId. The enterprise branch posts to the server and
 * chooses a dialog from the returned certificate status. Both branches need camera permission
 * before calling qrSignData; when the permission is missing, the request code records which msspId
 * to sign with once it is granted. Results returned to onActivityResult are handed to
 * MessageControler. Of the SignetCallBack methods, only qrSignDataCallBack acts; it closes the
 * screen when the SDK reports "0000".
 */
package com.valsario.jianyitong.ui.main;

import android.Manifest;
import android.app.Dialog;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageButton;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;

import cn.org.bjca.signet.helper.bean.OCRInfoBean;
import cn.org.bjca.signet.sdk.MessageControler;
import cn.org.bjca.signet.sdk.OfflineSignResultEntity;
import cn.org.bjca.signet.sdk.ResultEntity;
import cn.org.bjca.signet.sdk.SignetCallBack;
import cn.org.bjca.signet.sdk.SignetSDKInstance;
import cn.org.bjca.signet.sdk.UserEntity;

import com.lzy.okgo.OkGo;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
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

/**
 * Acts as the click listener for its own three views and as the SignetCallBack that the SDK
 * reports back to, so every SDK call below passes this activity as context.
 */
public class QRActivity extends BaseActivity implements View.OnClickListener, SignetCallBack {
    /**
     * Static hook read by every PatchProxy.isSupport check in this class. When that check reports
     * support, the call goes through PatchProxy.accessDispatch and the local body is skipped.
     */
    public static ChangeQuickRedirect changeQuickRedirect;
    private TextView personText;
    private TextView enterpriseText;
    private ImageButton closeButton;
    /**
     * Set once in onCreate from the base class and reused for every signing, registration and
     * recovery call, so no click handler may run before onCreate finishes.
     */
    private SignetSDKInstance signetInstance;

    /**
     * The two request codes only need to differ from each other. onRequestPermissionsResult uses
     * them to pick the personal or the enterprise msspId after the camera grant, for example
     * 0x1234 signs with getPersonalMsspId.
     */
    private final int personalRequestCode = 0x1234;
    private final int enterpriseRequestCode = 0x1235;
    /**
     * Holds whichever dialog showCertStatusDialog last built. Each new status response replaces it
     * without dismissing the previous one.
     */
    private Dialog dialog;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        // The early return means none of the view setup below runs when the call is dispatched
        // through PatchProxy.
        if (PatchProxy.isSupport(new Object[]{savedInstanceState}, this, changeQuickRedirect, false, 15029, new Class[]{Bundle.class}, Void.TYPE)) {
            PatchProxy.accessDispatchVoid(new Object[]{savedInstanceState}, this, changeQuickRedirect, false, 15029, new Class[]{Bundle.class}, Void.TYPE);
            return;
        }
        // The layout must be set before the findViewById lookups below, or they return null and
        // the listener calls throw.
        super.onCreate(savedInstanceState);
        setContentView(R.layout.main_qr_activity);

        personText = (TextView) findViewById(R.id.txtPerson);
        enterpriseText = (TextView) findViewById(R.id.txtEnterprise);
        closeButton = (ImageButton) findViewById(R.id.btnClose);

        personText.setOnClickListener(this);
        enterpriseText.setOnClickListener(this);
        closeButton.setOnClickListener(this);

        // Fetched after the views are wired but before any click can arrive, because the click
        // handlers call into signetInstance directly.
        signetInstance = getSignetSdk();

    }

    @Override
    public void onClick(View v) {
        if (PatchProxy.isSupport(new Object[]{v}, this, changeQuickRedirect, false, 15030, new Class[]{View.class}, Void.TYPE)) {
            PatchProxy.accessDispatchVoid(new Object[]{v}, this, changeQuickRedirect, false, 15030, new Class[]{View.class}, Void.TYPE);
            return;
        }
        // Dispatches on view id. Any other view that uses this listener falls through to default
        // and does nothing.
        switch (v.getId()) {
            case R.id.txtPerson:
                // An empty or null personal msspId means no personal certificate is set up, so the
                // user is offered setup instead of a scan.
                if (TextUtils.isEmpty(SigntureInfo.getInstance().getPersonalMsspId())) {

                    final StandardDialog_A_3 dialog = new StandardDialog_A_3(this,
                            "您本地尚无证书，是否要前往完成设置？", new DialogActionListener() {
                        @Override
                        public void onDismiss() {
                            // Dismissing or cancelling the prompt closes the whole QR screen
                            // rather than returning to the two choices.
                            finish();
                        }

                        @Override
                        public void onSecondClick(View v) {
                            finish();
                        }

                        @Override
                        public void onMainClick(View v) {
                            // Confirming opens the personal signature screen and finishes this
                            // one, so returning from setup does not land back here.
                            Intent intent = new Intent(QRActivity.this, PersonalSigntureActivity.class);
                            startActivity(intent);
                            finish();
                        }
                    });
                    dialog.show();
                } else {
                    // With the permission already held, the scan starts at once with the personal
                    // msspId. Otherwise the same call is made later from
                    // onRequestPermissionsResult.
                    if (hasCameraPermission()) {
                        signetInstance.qrSignData(QRActivity.this, SigntureInfo.getInstance()
                                .getPersonalMsspId());
                    } else {
                        // Passes personalRequestCode so the grant callback knows to sign with the
                        // personal msspId.
                        requestCameraPermission(personalRequestCode);
                    }
                }
                break;
            case R.id.txtEnterprise:
                // The enterprise path never checks a local id first. It always asks the server for
                // the certificate status.
                requestCertRegistInfo();
                break;
            case R.id.btnClose:
                finish();
                break;
            default:
                break;
        }
    }

    private void requestCertRegistInfo() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, 15032, null, Void.TYPE)) {
            PatchProxy.accessDispatchVoid(new Object[0], this, changeQuickRedirect, false, 15032, null, Void.TYPE);
        } else {
            // Tagged with this activity, so requests can be matched to the screen by tag. The
            // response arrives asynchronously in onDataReceived or showError.
            OkGo.<CertRegistInfo>post(ApiUrls.signMsspIdEnterUrl)
                    .tag(this)
                    .execute(new CustomJsonCallBack<CertRegistInfo>(QRActivity.this) {
                        @Override
                        public void onDataReceived(CertRegistInfo certInfo) {
                            if (PatchProxy.isSupport(new Object[]{certInfo}, this, changeQuickRedirect, false, 15056, new Class[]{CertRegistInfo.class}, Void.TYPE)) {
                                PatchProxy.accessDispatchVoid(new Object[]{certInfo}, this, changeQuickRedirect, false, 15056, new Class[]{CertRegistInfo.class}, Void.TYPE);
                            } else {
                                // Goes through the static helper with the captured outer activity,
                                // because inside this anonymous callback "this" is the callback
                                // object.
                                handleCertRegistInfo(QRActivity.this, certInfo);
                            }
                        }

                        @Override
                        public void showError(String msg, String code) {
                            if (PatchProxy.isSupport(new Object[]{msg, code}, this, changeQuickRedirect, false, 15057, new Class[]{String.class, String.class}, Void.TYPE)) {
                                PatchProxy.accessDispatchVoid(new Object[]{msg, code}, this, changeQuickRedirect, false, 15057, new Class[]{String.class, String.class}, Void.TYPE);
                            } else {
                                // On failure only a toast is shown. The screen stays open and the
                                // user can tap the enterprise option again.
                                showCenterToast(msg);
                            }
                        }
                    });
        }
    }

    /**
     * Static bridge from the network callback to the instance method. It takes the activity
     * explicitly and does nothing beyond forwarding.
     */
    private static void handleCertRegistInfo(final QRActivity activity, final CertRegistInfo certInfo) {
        if (PatchProxy.isSupport(new Object[]{activity, certInfo}, null, changeQuickRedirect, true, 15038, new Class[]{QRActivity.class, CertRegistInfo.class}, Void.TYPE)) {
            PatchProxy.accessDispatchVoid(new Object[]{activity, certInfo}, null, changeQuickRedirect, true, 15038, new Class[]{QRActivity.class, CertRegistInfo.class}, Void.TYPE);
        } else {
            activity.showCertStatusDialog(certInfo);
        }
    }

    private boolean hasCameraPermission() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, 15033, null, Boolean.TYPE)) {
            return ((Boolean) PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, 15033, null, Boolean.TYPE)).booleanValue();
        }
        // Checks only CAMERA, the single permission requested by requestCameraPermission below.
        return ContextCompat.checkSelfPermission(QRActivity.this, Manifest.permission.CAMERA) ==
                PackageManager.PERMISSION_GRANTED;
    }

    private void requestCameraPermission(int requestCode) {
        if (PatchProxy.isSupport(new Object[]{requestCode}, this, changeQuickRedirect, false, 15034, new Class[]{Integer.TYPE}, Void.TYPE)) {
            PatchProxy.accessDispatchVoid(new Object[]{requestCode}, this, changeQuickRedirect, false, 15034, new Class[]{Integer.TYPE}, Void.TYPE);
        } else {
            // Asks for CAMERA alone. The request code passed in comes back unchanged in
            // onRequestPermissionsResult and selects which msspId is used.
            ActivityCompat.requestPermissions(QRActivity.this,
                    new String[]{Manifest.permission.CAMERA},
                    requestCode);
        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        if (PatchProxy.isSupport(new Object[]{requestCode, permissions, grantResults}, this, changeQuickRedirect, false, 15035, new Class[]{Integer.TYPE, String[].class, int[].class}, Void.TYPE)) {
            PatchProxy.accessDispatchVoid(new Object[]{requestCode, permissions, grantResults}, this, changeQuickRedirect, false, 15035, new Class[]{Integer.TYPE, String[].class, int[].class}, Void.TYPE);
            return;
        }
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // grantResults can be empty when the request is interrupted, so length is checked before
        // index 0. A grant with the enterprise code signs with the msspId that
        // showCertStatusDialog saved just before asking.
        if (requestCode == enterpriseRequestCode && grantResults.length > 0
                && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
            signetInstance.qrSignData(QRActivity.this, SigntureInfo.getInstance()
                    .getEnterpriseMsspId());
        } else if (requestCode == personalRequestCode && grantResults.length > 0
                && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
            signetInstance.qrSignData(QRActivity.this, SigntureInfo.getInstance()
                    .getPersonalMsspId());
        } else {
            // Reached for a denial, an empty result, or an unknown request code. This dialog's
            // handlers are empty, so closing it leaves the screen open for another attempt.
            new StandardDialog_B_3(QRActivity.this,
                    "扫码签章需要使用您设备的摄像头，请允许使用该权限。", new DialogClickListener() {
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
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        if (PatchProxy.isSupport(new Object[]{requestCode, resultCode, data}, this, changeQuickRedirect, false, 15036, new Class[]{Integer.TYPE, Integer.TYPE, Intent.class}, Void.TYPE)) {
            PatchProxy.accessDispatchVoid(new Object[]{requestCode, resultCode, data}, this, changeQuickRedirect, false, 15036, new Class[]{Integer.TYPE, Integer.TYPE, Intent.class}, Void.TYPE);
            return;
        }

        // A null Intent is ignored. Otherwise the data and this activity, as the SignetCallBack,
        // go to MessageControler.messageHandle.
        super.onActivityResult(requestCode, resultCode, data);
        if (data != null) {
            MessageControler.messageHandle(QRActivity.this, data);
        }
    }

    private void showCertStatusDialog(CertRegistInfo certInfo) {
        if (PatchProxy.isSupport(new Object[]{certInfo}, this, changeQuickRedirect, false, 15031, new Class[]{CertRegistInfo.class}, Void.TYPE)) {
            PatchProxy.accessDispatchVoid(new Object[]{certInfo}, this, changeQuickRedirect, false, 15031, new Class[]{CertRegistInfo.class}, Void.TYPE);
            return;
        }
        // Status values are handled as the dialogs below show: 0 not yet opened, 1 an interrupted
        // setup, 2 opened, 3 certificate no longer valid, 4 seal already claimed by another user.
        // Any other value shows nothing.
        switch (certInfo.getStatus()) {
            case 0: {
                dialog = new StandardDialog_A_3(QRActivity.this,
                        "您尚未开通该功能，是否前往开通？",
                        new DialogActionListener() {
                            @Override
                            public void onDismiss() {
                                finish();
                            }

                            @Override
                            public void onSecondClick(View v) {
                                finish();
                            }

                            @Override
                            public void onMainClick(View v) {
                                // Unlike the personal setup prompt, this confirm does not finish
                                // the activity, so the QR screen stays underneath the registration
                                // screen.
                                Intent intent = new Intent(QRActivity.this, CompanySigntureRegistActivity.class);
                                startActivity(intent);
                            }
                        });
                dialog.show();
                break;
            }
            case 1: {
                dialog = new StandardDialog_A_3(QRActivity.this,
                        "由于上一次操作意外中断，未能设置完成，是否继续操作？",
                        new DialogActionListener() {
                            @Override
                            public void onDismiss() {
                                finish();
                            }

                            @Override
                            public void onSecondClick(View v) {
                                finish();
                            }

                            @Override
                            public void onMainClick(View v) {
                                // Resumes registration with the server's activation code. Its
                                // result would arrive in registerCallBack, which is empty here.
                                signetInstance.register(QRActivity.this, certInfo.getActiveCode());
                            }
                        });
                dialog.show();
                break;
            }
            case 2: {
                // Signing goes ahead only if the SDK's local user map has a key equal to the
                // server's msspId. A null map or a missing key leads to the recovery prompt
                // instead.
                if (signetInstance.getUserList(this) != null
                        && signetInstance.getUserList(this).keySet()
                        .contains(certInfo.getMsspId())) {
                    //保存msspId
                    SigntureInfo.getInstance().saveEnterpriseMsspId(certInfo.getMsspId());
                    // The id is saved before the permission check, because the deferred path in
                    // onRequestPermissionsResult reads it back from SigntureInfo rather than from
                    // certInfo.
                    if (hasCameraPermission()) {
                        signetInstance.qrSignData(QRActivity.this, SigntureInfo.getInstance()
                                .getEnterpriseMsspId());
                    } else {
                        requestCameraPermission(enterpriseRequestCode);
                    }
                } else {
                    dialog = new StandardDialog_A_3(QRActivity.this,
                            "未检测到本地证书，是否找回证书？",
                            new DialogActionListener() {
                                @Override
                                public void onDismiss() {
                                    finish();
                                }

                                @Override
                                public void onSecondClick(View v) {
                                    finish();
                                }

                                @Override
                                public void onMainClick(View v) {
                                    // Starts enterprise certificate recovery through the SDK. Its
                                    // callback, findBackUserCallBack, is empty in this class.
                                    signetInstance.findbackEnterpriseBySignet(QRActivity.this);
                                }
                            });
                    dialog.show();
                }
                break;
            }
            case 3: {
                dialog = new StandardDialog_A_3(
                        QRActivity.this,
                        "证书已失效，是否找回证书？",
                        new DialogActionListener() {
                            @Override
                            public void onDismiss() {
                                finish();
                            }

                            @Override
                            public void onSecondClick(View v) {
                                finish();
                            }

                            @Override
                            public void onMainClick(View v) {
                                // Same recovery action as the missing-certificate case above,
                                // offered here because the server reports the certificate as no
                                // longer valid.
                                signetInstance.findbackEnterpriseBySignet(QRActivity.this);
                            }
                        });
                dialog.show();
                break;
            }
            case 4: {
                // Builds the message from the manager's user name and mobile returned by the
                // server. Every way of closing this dialog finishes the activity, since no action
                // is offered.
                dialog = new StandardDialog_B_3(
                        QRActivity.this,
                        "该企业的印章已被申请开通，印章使用人 "
                                + certInfo.getManager().getUserName() + " + "
                                + certInfo.getManager().getMobile() + " ，如有疑问请联系该人员",
                        new DialogClickListener() {
                            @Override
                            public void onDismiss() {
                                finish();
                            }

                            @Override
                            public void onClick(View v) {
                                finish();
                            }
                        });
                dialog.show();
                break;
            }
            default: {
                // An unrecognized status shows no dialog and leaves the screen open with no
                // feedback.
                break;
            }
        }
    }

    @Override
    public void qrSignDataCallBack(ResultEntity result) {
        if (PatchProxy.isSupport(new Object[]{result}, this, changeQuickRedirect, false, 15037, new Class[]{ResultEntity.class}, Void.TYPE)) {
            PatchProxy.accessDispatchVoid(new Object[]{result}, this, changeQuickRedirect, false, 15037, new Class[]{ResultEntity.class}, Void.TYPE);
            return;
        }
        // Only the exact status "0000" counts as success; it shows a toast and closes the screen.
        // Any other status leaves the screen open with no message.
        if (result.getStatus().equals("0000")) {
            showCenterToast("操作成功");
            finish();
        }
    }

    /**
     * The remaining SignetCallBack methods are required by the interface but left empty. Results
     * of register, recovery and the other SDK flows started from here cause no change on this
     * screen.
     */
    @Override
    public void registerCallBack(ResultEntity result) {

    }

    @Override
    public void setFingerCallBack(ResultEntity result) {

    }

    @Override
    public void setHandWritingCallBack(ResultEntity result) {

    }

    @Override
    public void signDataCallBack(ResultEntity result) {

    }

    @Override
    public void offlineSignCallBack(OfflineSignResultEntity entity) {

    }

    @Override
    public void getDocuInfoCallBack(ResultEntity result) {

    }

    @Override
    public void signDocuCallBack(ResultEntity result) {

    }

    @Override
    public void qrRegisterCallBack(ResultEntity result) {

    }

    @Override
    public void qrLoginCallBack(ResultEntity result) {

    }

    @Override
    public void loginCallBack(ResultEntity result) {

    }

    @Override
    public void selfRegisterCallBack(ResultEntity result) {

    }

    @Override
    public void selfRegInfoCallBack(UserEntity userEntity) {

    }

    @Override
    public void selfRegGetOcrCallBack(OCRInfoBean ocrinfo) {

    }

    @Override
    public void findBackUserCallBack(ResultEntity resultEntity) {

    }

    @Override
    public void enterPriseSealCallBack(ResultEntity mResult) {

    }

    @Override
    public void enterPriseSealImageSingleCallBack(
            ResultEntity mResult) {

    }

    @Override
    public void enterPriseSealSingleCallBack(ResultEntity resultEntity) {

    }

    @Override
    public void reqOfflineCertCallBack(ResultEntity resultEntity) {

    }
}

/*
 * Base activity that runs a signing-certificate workflow for its subclasses, using the
 * SignetSDKInstance taken from MainApplication, OkGo posts to ApiUrls endpoints and four listener
 * interfaces the subclass registers. setActionListener and setSealImageListener both ask the
 * server for the user's certificate registration. handleRegistStatus then either confirms a local
 * certificate (and may fetch and decode the seal image) or shows a dialog leading to activation,
 * registration retry or certificate recovery. startSign posts the file to get a docId and passes
 * it to the SDK's signData; when signDataCallBack reports success, the sign result is posted and
 * signListener is told. setCheckListener separately loads user info and either confirms real-name
 * authentication or offers IdentityAuthenticationActivity. onCreate must have run before the
 * certificate and signing paths, because they use sdkInstance.
 */
package com.valsario.jianyitong.mvp.base;

import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Bundle;
import android.util.Base64;
import android.view.View;

import androidx.annotation.Nullable;

import cn.org.bjca.signet.helper.bean.OCRInfoBean;
import cn.org.bjca.signet.sdk.MessageControler;
import cn.org.bjca.signet.sdk.OfflineSignResultEntity;
import cn.org.bjca.signet.sdk.ResultEntity;
import cn.org.bjca.signet.sdk.SignetCallBack;
import cn.org.bjca.signet.sdk.SignetSDKInstance;
import cn.org.bjca.signet.sdk.UserEntity;

import com.lzy.okgo.OkGo;
import com.lzy.okgo.request.PostRequest;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.valsario.jianyitong.MainApplication;
import com.valsario.jianyitong.api.ApiUrls;
import com.valsario.jianyitong.common.SigntureInfo;
import com.valsario.jianyitong.dialog.standard.CustomA3Dialog;
import com.valsario.jianyitong.dialog.standard.StandardDialog_A_3;
import com.valsario.jianyitong.dialog.standard.callback.DialogActionListener;
import com.valsario.jianyitong.model.CertRegistInfo;
import com.valsario.jianyitong.net.okgo.CustomJsonCallBack;
import com.valsario.jianyitong.net.okgo.CustomStringCallBack;
import com.valsario.jianyitong.ui.me.PersonalSigntureRegistActivity;
import com.valsario.jianyitong.ui.me.authentication.IdentityAuthenticationActivity;
import com.valsario.jianyitong.util.LogUtil;
import com.valsario.jianyitong.util.ShareData;
import com.valsario.jianyitong.util.UserInfoLoader;

import java.util.Collection;
import java.util.Map;

import org.json.JSONObject;

/**
 * 签章相关的Activity基类
 */

public abstract class BaseMvpSignetActivity<Activity, P extends BasePresenter<Activity>> extends BaseMvpActivity<Activity, P> implements SignetCallBack {

    /**
     * Passed to every PatchProxy.isSupport guard in this class; when a guard succeeds, the call
     * goes to PatchProxy.accessDispatchVoid and the rest of that method is skipped, whether the
     * guard returns early or uses an else branch.
     */
    public static ChangeQuickRedirect changeQuickRedirect;

    /**
     * Receives step choices, certificate readiness and cert-info request errors; registerCallBack,
     * findBackUserCallBack, handleRegistStatus and fetchCertInfo's error path call it without a
     * null check, so it must be set before those run, including on the seal-image path.
     */
    private SignetActionListener actionListener;// 签章操作监听
    /**
     * Set only by setCheckListener and called from the user-info callbacks and the authentication
     * dialog.
     */
    private RealNameCheckListener checkListener;
    /**
     * Receives either the decoded seal image or an error message from fetchSealImage and
     * decodeSealImage.
     */
    private SealImageListener sealImageListener;
    /**
     * Replaced on every startSign call, so only the most recent signing request's listener hears
     * the outcome.
     */
    private SignResultListener signListener;
    /**
     * Extra form fields added to the sign request; kept by reference and read only when
     * requestSignDoc builds the post.
     */
    private Map<String, Object> extraParams;
    /**
     * Holds the msspId from the latest server registration info, written each time
     * handleRegistStatus runs.
     */
    private String msspId;
    /**
     * Null until onCreate fetches it from MainApplication; every SDK call in this class goes
     * through it.
     */
    protected SignetSDKInstance sdkInstance;
    /**
     * Last decoded seal bitmap, also handed to the listener; recycled in onDestroy.
     */
    private Bitmap sealBitmap;
    /**
     * True from setSealImageListener until fetchSealImage starts. It decides whether a confirmed
     * certificate leads to fetching the seal image instead of onCertReady, and whether a
     * successful return from registration fetches it.
     */
    private boolean uploadPending;
    /**
     * -1 means the isSupervisionAccept field is left out of the sign-result request; any other
     * value is sent as is.
     */
    public int supervisionAccept = -1;
    /**
     * File id from startSign, sent as fileIdList in both the sign request and the sign-result
     * request.
     */
    private int fileId;
    /**
     * Sign type from startSign; 0 leaves the type field out of both requests.
     */
    private int signType;
    /**
     * Request code used to open PersonalSigntureRegistActivity; onActivityResult matches it to
     * fetch the seal image after a successful return.
     */
    public static final int REQUEST_REGIST_SIGNTURE = 0x0101;
    /**
     * Step codes for SignetActionListener. STEP_ACTIVATE, STEP_REGISTER_RETRY and STEP_FIND_BACK
     * are sent to onSelectStep when a dialog's main or cancel button is pressed.
     */
    public static final int STEP_ACTIVATE = 0x11;
    public static final int STEP_REGISTER_RETRY = 0x22;
    public static final int STEP_OPEN_SERVICE = 0x44;

    /**
     * STEP_REGISTER, STEP_OPEN_SERVICE and STEP_FIND_BACK_USER are sent to onStartStep only when a
     * dialog's second button actually starts registration, activation or recovery.
     */
    public static final int STEP_REGISTER = 0x55;
    public static final int STEP_FIND_BACK = 0x33;
    public static final int STEP_FIND_BACK_USER = 0x66;





    /**
     * Success needs both a non-empty msspID and status "0000"; then the id is saved as the
     * personal msspId that requestSignDoc later reads, and onCertReady fires. Any other result
     * returns without calling a listener.
     */
    @Override
    public void registerCallBack(final ResultEntity resultEntity) {
        if (PatchProxy.isSupport(new Object[]{resultEntity}, this, changeQuickRedirect, false, 2302, new Class[]{ResultEntity.class}, Void.TYPE)) {
            PatchProxy.accessDispatchVoid(new Object[]{resultEntity}, this, changeQuickRedirect, false, 2302, new Class[]{ResultEntity.class}, Void.TYPE);
            return;
        }
        String msspID = resultEntity.getMsspID();
        if (msspID != null && msspID.length() > 0 && resultEntity.getStatus().equals("0000")) {
            SigntureInfo.getInstance().savePersonalMsspId(msspID);
            actionListener.onCertReady();
        }
    }

    @Override
    public void qrLoginCallBack(ResultEntity resultEntity) {
        if (PatchProxy.isSupport(new Object[]{resultEntity}, this, changeQuickRedirect, false, 2301, new Class[]{ResultEntity.class}, Void.TYPE)) {
            PatchProxy.accessDispatchVoid(new Object[]{resultEntity}, this, changeQuickRedirect, false, 2301, new Class[]{ResultEntity.class}, Void.TYPE);
            return;
        }
        resultEntity.getStatus();
    }


    @Override
    public void enterPriseSealCallBack(ResultEntity resultEntity) {
        if (PatchProxy.isSupport(new Object[]{resultEntity}, this, changeQuickRedirect, false, 2313, new Class[]{ResultEntity.class}, Void.TYPE)) {
            PatchProxy.accessDispatchVoid(new Object[]{resultEntity}, this, changeQuickRedirect, false, 2313, new Class[]{ResultEntity.class}, Void.TYPE);
            return;
        }
        resultEntity.getStatus();
    }

    @Override
    public void enterPriseSealImageSingleCallBack(ResultEntity resultEntity) {
        if (PatchProxy.isSupport(new Object[]{resultEntity}, this, changeQuickRedirect, false, 2314, new Class[]{ResultEntity.class}, Void.TYPE)) {
            PatchProxy.accessDispatchVoid(new Object[]{resultEntity}, this, changeQuickRedirect, false, 2314, new Class[]{ResultEntity.class}, Void.TYPE);
            return;
        }
        resultEntity.getStatus();
    }

    @Override
    public void enterPriseSealSingleCallBack(ResultEntity resultEntity) {
    }

    /**
     * Uses the same success rule as registerCallBack: a non-empty msspID with status "0000" is
     * saved as the personal id and reported through onCertReady, and anything else is ignored.
     */
    @Override
    public void findBackUserCallBack(ResultEntity resultEntity) {
        if (PatchProxy.isSupport(new Object[]{resultEntity}, this, changeQuickRedirect, false, 2306, new Class[]{ResultEntity.class}, Void.TYPE)) {
            PatchProxy.accessDispatchVoid(new Object[]{resultEntity}, this, changeQuickRedirect, false, 2306, new Class[]{ResultEntity.class}, Void.TYPE);
            return;
        }
        String msspID = resultEntity.getMsspID();
        if (msspID != null && msspID.length() > 0 && resultEntity.getStatus().equals("0000")) {
            SigntureInfo.getInstance().savePersonalMsspId(msspID);
            actionListener.onCertReady();
        }
    }

    @Override
    public void getDocuInfoCallBack(ResultEntity resultEntity) {
        if (PatchProxy.isSupport(new Object[]{resultEntity}, this, changeQuickRedirect, false, 2316, new Class[]{ResultEntity.class}, Void.TYPE)) {
            PatchProxy.accessDispatchVoid(new Object[]{resultEntity}, this, changeQuickRedirect, false, 2316, new Class[]{ResultEntity.class}, Void.TYPE);
            return;
        }
        resultEntity.getStatus();
    }

    @Override
    public void loginCallBack(ResultEntity resultEntity) {
        if (PatchProxy.isSupport(new Object[]{resultEntity}, this, changeQuickRedirect, false, 2300, new Class[]{ResultEntity.class}, Void.TYPE)) {
            PatchProxy.accessDispatchVoid(new Object[]{resultEntity}, this, changeQuickRedirect, false, 2300, new Class[]{ResultEntity.class}, Void.TYPE);
            return;
        }
        resultEntity.getStatus();
    }

    @Override
    public void offlineSignCallBack(OfflineSignResultEntity offlineSignResultEntity) {

    }

    @Override
    public void qrRegisterCallBack(ResultEntity resultEntity) {
        if (PatchProxy.isSupport(new Object[]{resultEntity}, this, changeQuickRedirect, false, 2303, new Class[]{ResultEntity.class}, Void.TYPE)) {
            PatchProxy.accessDispatchVoid(new Object[]{resultEntity}, this, changeQuickRedirect, false, 2303, new Class[]{ResultEntity.class}, Void.TYPE);
            return;
        }
        resultEntity.getStatus();
    }

    @Override
    public void qrSignDataCallBack(ResultEntity resultEntity) {
        if (PatchProxy.isSupport(new Object[]{resultEntity}, this, changeQuickRedirect, false, 2305, new Class[]{ResultEntity.class}, Void.TYPE)) {
            PatchProxy.accessDispatchVoid(new Object[]{resultEntity}, this, changeQuickRedirect, false, 2305, new Class[]{ResultEntity.class}, Void.TYPE);
            return;
        }
        resultEntity.getStatus();

    }


    @Override
    public void reqOfflineCertCallBack(ResultEntity resultEntity) {
        if (PatchProxy.isSupport(new Object[]{resultEntity}, this, changeQuickRedirect, false, 2315, new Class[]{ResultEntity.class}, Void.TYPE)) {
            PatchProxy.accessDispatchVoid(new Object[]{resultEntity}, this, changeQuickRedirect, false, 2315, new Class[]{ResultEntity.class}, Void.TYPE);
            return;
        }
        resultEntity.getStatus();
    }

    @Override
    public void selfRegGetOcrCallBack(OCRInfoBean infoBean) {
        if (PatchProxy.isSupport(new Object[]{infoBean}, this, changeQuickRedirect, false, 2312, new Class[]{OCRInfoBean.class}, Void.TYPE)) {
            PatchProxy.accessDispatchVoid(new Object[]{infoBean}, this, changeQuickRedirect, false, 2312, new Class[]{OCRInfoBean.class}, Void.TYPE);
            return;
        }
        infoBean.getStatus();
    }

    @Override
    public void selfRegInfoCallBack(UserEntity userEntity) {
        if (PatchProxy.isSupport(new Object[]{userEntity}, this, changeQuickRedirect, false, 2311, new Class[]{UserEntity.class}, Void.TYPE)) {
            PatchProxy.accessDispatchVoid(new Object[]{userEntity}, this, changeQuickRedirect, false, 2311, new Class[]{UserEntity.class}, Void.TYPE);
            return;
        }
        userEntity.getStatus();
    }

    @Override
    public void selfRegisterCallBack(ResultEntity entity) {
        if (PatchProxy.isSupport(new Object[]{entity}, this, changeQuickRedirect, false, 2309, new Class[]{ResultEntity.class}, Void.TYPE)) {
            PatchProxy.accessDispatchVoid(new Object[]{entity}, this, changeQuickRedirect, false, 2309, new Class[]{ResultEntity.class}, Void.TYPE);
            return;
        }
        entity.getStatus();
    }

    @Override
    public void setFingerCallBack(ResultEntity resultEntity) {
        if (PatchProxy.isSupport(new Object[]{resultEntity}, this, changeQuickRedirect, false, 2310, new Class[]{ResultEntity.class}, Void.TYPE)) {
            PatchProxy.accessDispatchVoid(new Object[]{resultEntity}, this, changeQuickRedirect, false, 2310, new Class[]{ResultEntity.class}, Void.TYPE);
            return;
        }
        resultEntity.getStatus();
    }

    @Override
    public void setHandWritingCallBack(ResultEntity resultEntity) {
        if (PatchProxy.isSupport(new Object[]{resultEntity}, this, changeQuickRedirect, false, 2308, new Class[]{ResultEntity.class}, Void.TYPE)) {
            PatchProxy.accessDispatchVoid(new Object[]{resultEntity}, this, changeQuickRedirect, false, 2308, new Class[]{ResultEntity.class}, Void.TYPE);
            return;
        }
        resultEntity.getStatus();
    }

    /**
     * Entry point from setActionListener; it adds nothing beyond the guard before fetchCertInfo.
     */
    private void refreshCertInfo() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, 2293, null, Void.TYPE)) {
            PatchProxy.accessDispatchVoid(new Object[0], this, changeQuickRedirect, false, 2293, null, Void.TYPE);
        } else {
            fetchCertInfo();
        }
    }

    /**
     * Branches on the server's registration status. Status 2 is checked against the SDK's local
     * user list, while 0 and 1 show a three-button dialog; any other status shows nothing and
     * calls no listener.
     */
    private void handleRegistStatus(final CertRegistInfo registInfo) {
        if (PatchProxy.isSupport(new Object[]{registInfo}, this, changeQuickRedirect, false, 2297, new Class[]{CertRegistInfo.class}, Void.TYPE)) {
            PatchProxy.accessDispatchVoid(new Object[]{registInfo}, this, changeQuickRedirect, false, 2297, new Class[]{CertRegistInfo.class}, Void.TYPE);
            return;
        }
        int regStatus = registInfo.getStatus();
        // Stored before the switch, so the field holds this response's id whichever branch runs.
        msspId = registInfo.getMsspId();

        switch (regStatus) {

            // The server id only counts if the SDK's local user list has it as a key. For example,
            // local keys {A, B} with server id B saves B, but server id C goes to the recovery
            // dialog.
            case 2:
                Collection<String> value = null;
                // A null user map leaves value null, which falls through to the recovery dialog
                // just like a missing id.
                if (sdkInstance.getUserList(BaseMvpSignetActivity.this) != null) {
                    value = sdkInstance.getUserList(BaseMvpSignetActivity.this).keySet();
                }
                if (value != null && value.contains(registInfo.getMsspId())) {
                    SigntureInfo.getInstance().savePersonalMsspId(registInfo.getMsspId());
                    // With a seal-image listener waiting, the confirmed certificate leads to
                    // fetchSealImage instead of onCertReady, so only one of the two listeners
                    // hears about it.
                    if (uploadPending) {
                        fetchSealImage();
                    } else {
                        actionListener.onCertReady();
                    }
                } else {
                    // The prompt asks whether to recover the certificate because none was found
                    // locally.
                    StandardDialog_A_3 signDialog = new StandardDialog_A_3(this, "未检测到本地证书，是否找回证书？", new DialogActionListener() {
                        @Override
                        public void onDismiss() {
                            if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, 2337, null, Void.TYPE)) {
                                PatchProxy.accessDispatchVoid(new Object[0], this, changeQuickRedirect, false, 2337, null, Void.TYPE);
                            } else {
                                // Both the main and cancel buttons only report STEP_FIND_BACK and
                                // start nothing.
                                actionListener.onSelectStep(STEP_FIND_BACK);

                            }
                        }

                        @Override
                        public void onMainClick(View view) {
                            if (PatchProxy.isSupport(new Object[]{view}, this, changeQuickRedirect, false, 2335, new Class[]{View.class}, Void.TYPE)) {
                                PatchProxy.accessDispatchVoid(new Object[]{view}, this, changeQuickRedirect, false, 2335, new Class[]{View.class}, Void.TYPE);
                            } else {
                                actionListener.onSelectStep(STEP_FIND_BACK);

                            }

                        }

                        @Override
                        public void onSecondClick(View view) {
                            if (PatchProxy.isSupport(new Object[]{view}, this, changeQuickRedirect, false, 2336, new Class[]{View.class}, Void.TYPE)) {
                                PatchProxy.accessDispatchVoid(new Object[]{view}, this, changeQuickRedirect, false, 2336, new Class[]{View.class}, Void.TYPE);
                                return;
                            }
                            // Starts the SDK's recovery first, then reports STEP_FIND_BACK_USER;
                            // findBackUserCallBack saves the recovered id on success.
                            sdkInstance.findbackUserBySignet(BaseMvpSignetActivity.this);
                            actionListener.onStartStep(STEP_FIND_BACK_USER);
                        }
                    });
                    signDialog.setMainText("取消");
                    signDialog.setSecondText("找回证书");
                    signDialog.show();
                }
                break;
            case 0:
                // The prompt says signing is not yet activated and asks whether to go and activate
                // it.
                StandardDialog_A_3 activateDialog = new StandardDialog_A_3(BaseMvpSignetActivity.this, "您尚未开通签章功能，是否前往开通？", new DialogActionListener() {
                    @Override
                    public void onDismiss() {
                        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, 2331, null, Void.TYPE)) {
                            PatchProxy.accessDispatchVoid(new Object[0], this, changeQuickRedirect, false, 2331, null, Void.TYPE);
                        } else {
                            actionListener.onSelectStep(STEP_ACTIVATE);
                        }
                    }

                    @Override
                    public void onMainClick(View view) {
                        if (PatchProxy.isSupport(new Object[]{view}, this, changeQuickRedirect, false, 2329, new Class[]{View.class}, Void.TYPE)) {
                            PatchProxy.accessDispatchVoid(new Object[]{view}, this, changeQuickRedirect, false, 2329, new Class[]{View.class}, Void.TYPE);
                        } else {
                            actionListener.onSelectStep(STEP_ACTIVATE);

                        }
                    }

                    @Override
                    public void onSecondClick(View view) {
                        if (PatchProxy.isSupport(new Object[]{view}, this, changeQuickRedirect, false, 2330, new Class[]{View.class}, Void.TYPE)) {
                            PatchProxy.accessDispatchVoid(new Object[]{view}, this, changeQuickRedirect, false, 2330, new Class[]{View.class}, Void.TYPE);
                            return;
                        }
                        // Started for a result with REQUEST_REGIST_SIGNTURE so that
                        // onActivityResult can fetch the seal image when registration returns
                        // RESULT_OK.
                        Intent intent = new Intent(BaseMvpSignetActivity.this, PersonalSigntureRegistActivity.class);
                        startActivityForResult(intent, REQUEST_REGIST_SIGNTURE);
                        actionListener.onStartStep(STEP_OPEN_SERVICE);
                    }
                });
                activateDialog.setMainText("取消");
                activateDialog.setSecondText("前往开通");
                activateDialog.show();
                break;
            case 1:
                // The prompt says the last setup was interrupted and asks whether to continue.
                StandardDialog_A_3 registRetryDialog = new StandardDialog_A_3(BaseMvpSignetActivity.this, "由于上一次操作意外中断，未能设置完成，是否继续操作？", new DialogActionListener() {
                    @Override
                    public void onDismiss() {
                        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, 2334, null, Void.TYPE)) {
                            PatchProxy.accessDispatchVoid(new Object[0], this, changeQuickRedirect, false, 2334, null, Void.TYPE);
                        } else {
                            actionListener.onSelectStep(STEP_REGISTER_RETRY);
                        }
                    }

                    @Override
                    public void onMainClick(View view) {
                        if (PatchProxy.isSupport(new Object[]{view}, this, changeQuickRedirect, false, 2332, new Class[]{View.class}, Void.TYPE)) {
                            PatchProxy.accessDispatchVoid(new Object[]{view}, this, changeQuickRedirect, false, 2332, new Class[]{View.class}, Void.TYPE);
                        } else {
                            actionListener.onSelectStep(STEP_REGISTER_RETRY);
                        }
                    }

                    @Override
                    public void onSecondClick(View view) {
                        if (PatchProxy.isSupport(new Object[]{view}, this, changeQuickRedirect, false, 2333, new Class[]{View.class}, Void.TYPE)) {
                            PatchProxy.accessDispatchVoid(new Object[]{view}, this, changeQuickRedirect, false, 2333, new Class[]{View.class}, Void.TYPE);
                            return;
                        }
                        // Re-runs SDK registration with the active code from the same server
                        // response; registerCallBack saves the resulting id.
                        sdkInstance.register(BaseMvpSignetActivity.this, registInfo.getActiveCode());
                        actionListener.onStartStep(STEP_REGISTER);
                    }
                });
                registRetryDialog.setMainText("取消");
                registRetryDialog.setSecondText("继续");
                registRetryDialog.show();
                break;
        }
    }

    /**
     * Posts for the seal image and forwards it to decodeSealImage; every failure reaches
     * sealImageListener instead.
     */
    private void fetchSealImage() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, 2295, null, Void.TYPE)) {
            PatchProxy.accessDispatchVoid(new Object[0], this, changeQuickRedirect, false, 2295, null, Void.TYPE);
            return;
        }
        // Cleared before the request is sent, so a later onActivityResult or cert confirmation
        // does not start a second fetch while this one is running.
        this.uploadPending = false;
        OkGo.<String>post(ApiUrls.signImageUrl).tag(this).execute(new CustomStringCallBack<String>(BaseMvpSignetActivity.this) {
            @Override
            public void onDataReceived(String response) {
                if (PatchProxy.isSupport(new Object[]{response}, this, changeQuickRedirect, false, 2327, new Class[]{String.class}, Void.TYPE)) {
                    PatchProxy.accessDispatchVoid(new Object[]{response}, this, changeQuickRedirect, false, 2327, new Class[]{String.class}, Void.TYPE);
                    return;
                }
                try {
                    JSONObject jsonObject = new JSONObject(response);
                    // A missing "data" field gives null, which decodeSealImage ignores, so no
                    // listener call happens in that case.
                    String base64Image = jsonObject.optString("data", null);
                    decodeSealImage(base64Image);
                } catch (Exception e) {
                    // Catches JSON errors and also Base64 decoding errors thrown inside
                    // decodeSealImage, reporting them as a data-parsing failure.
                    sealImageListener.showSealError("解析数据失败");
                }

            }

            @Override
            public void showError(String error, String errCode) {
                if (PatchProxy.isSupport(new Object[]{error, errCode}, this, changeQuickRedirect, false, 2328, new Class[]{String.class, String.class}, Void.TYPE)) {
                    PatchProxy.accessDispatchVoid(new Object[]{error, errCode}, this, changeQuickRedirect, false, 2328, new Class[]{String.class, String.class}, Void.TYPE);
                    return;
                }
                sealImageListener.showSealError(error);
            }
        });
    }

    /**
     * Asks the server for the user's certificate registration and passes the parsed CertRegistInfo
     * to handleRegistStatus.
     */
    private void fetchCertInfo() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, 2294, null, Void.TYPE)) {
            PatchProxy.accessDispatchVoid(new Object[0], this, changeQuickRedirect, false, 2294, null, Void.TYPE);
            return;
        }
        OkGo.<CertRegistInfo>post(ApiUrls.signMsspIdUrl).tag(this).execute(new CustomJsonCallBack<CertRegistInfo>(BaseMvpSignetActivity.this, false) {
            @Override
            public void onDataReceived(CertRegistInfo data) {
                if (PatchProxy.isSupport(new Object[]{data}, this, changeQuickRedirect, false, 2326, new Class[]{Object.class}, Void.TYPE)) {
                    PatchProxy.accessDispatchVoid(new Object[]{data}, this, changeQuickRedirect, false, 2326, new Class[]{Object.class}, Void.TYPE);
                } else {
                    handleCertInfo(data);
                }
            }

            @Override
            public void showError(String msg, String code) {
                if (PatchProxy.isSupport(new Object[]{msg, code}, this, changeQuickRedirect, false, 2325, new Class[]{String.class, String.class}, Void.TYPE)) {
                    PatchProxy.accessDispatchVoid(new Object[]{msg, code}, this, changeQuickRedirect, false, 2325, new Class[]{String.class, String.class}, Void.TYPE);
                    return;
                }
                // The order is swapped on purpose: the callback gives (msg, code) and
                // SignetActionListener.onDataError takes (errCode, error).
                actionListener.onDataError(code, msg);
            }

            public void handleCertInfo(CertRegistInfo info) {
                if (PatchProxy.isSupport(new Object[]{info}, this, changeQuickRedirect, false, 2324, new Class[]{CertRegistInfo.class}, Void.TYPE)) {
                    PatchProxy.accessDispatchVoid(new Object[]{info}, this, changeQuickRedirect, false, 2324, new Class[]{CertRegistInfo.class}, Void.TYPE);
                    return;
                }
                // The response can arrive after the activity is gone, and handleRegistStatus would
                // build dialogs on a destroyed window, so the result is dropped.
                if (BaseMvpSignetActivity.this.isDestroyed()) {
                    return;
                }
                handleRegistStatus(info);
            }
        });
    }

    /**
     * i is the sign type from startSign. The response's docId is handed to the SDK's signData, and
     * the SDK result then comes back through signDataCallBack.
     */
    private void requestSignDoc(int i) {
        if (PatchProxy.isSupport(new Object[]{new Integer(i)}, this, changeQuickRedirect, false, 2298, new Class[]{Integer.TYPE}, Void.TYPE)) {
            PatchProxy.accessDispatchVoid(new Object[]{new Integer(i)}, this, changeQuickRedirect, false, 2298, new Class[]{Integer.TYPE}, Void.TYPE);
            return;
        }
        PostRequest<String> post = OkGo.<String>post(ApiUrls.signSealUrl).tag(this).params("fileIdList", fileId, false);
        // With i = 0 only fileIdList and the extras are sent. With i = 2 the post also carries
        // type=2, stampWidth=120, stampHeight=60 and pageNum=1.
        if (i != 0) {
            post.params("type", i);
            post.params("stampWidth", 120);
            post.params("stampHeight", 60);
            post.params("pageNum", 1);
        }
        // Only Integer and String values are copied. For example, {a=5, b="x", c=2.0} sends a and
        // b, and c is dropped without notice.
        if (extraParams != null) {
            for (String key : extraParams.keySet()) {
                if (extraParams.get(key) instanceof Integer) {
                    post.params(key, (int) extraParams.get(key));
                } else if (extraParams.get(key) instanceof String) {
                    post.params(key, (String) extraParams.get(key));
                }
            }
        }
        post.execute(new CustomStringCallBack<String>(BaseMvpSignetActivity.this) {
            @Override
            public void onDataReceived(String response) {
                if (PatchProxy.isSupport(new Object[]{response}, this, changeQuickRedirect, false, 2338, new Class[]{String.class}, Void.TYPE)) {
                    PatchProxy.accessDispatchVoid(new Object[]{response}, this, changeQuickRedirect, false, 2338, new Class[]{String.class}, Void.TYPE);
                    return;
                }
                try {
                    JSONObject jsonObject = new JSONObject(response);
                    // getString throws JSONException when docId is missing, and that lands in the
                    // catch below as the generic submit-failed error.
                    String docId = jsonObject.getString("docId");
                    // This local shadows the msspId field: signing uses the personal id saved by
                    // the register, find-back or cert-confirmation paths, not the last server id.
                    String msspId = SigntureInfo.getInstance().getPersonalMsspId();
                    LogUtil.errorTagged("msspId", "" + msspId);
                    if (docId == null) {
                        signListener.onSignError("解析数据失败");
                        return;
                    } else if (msspId == null) {
                        signListener.onSignError("获取签章信息失败");
                    } else {
                        // On success no listener is called yet; the outcome continues in
                        // signDataCallBack.
                        sdkInstance.signData(BaseMvpSignetActivity.this, msspId, docId);
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                    signListener.onSignError("提交失败,请重试");
                }

            }

            @Override
            public void showError(String error, String errCode) {
                if (PatchProxy.isSupport(new Object[]{error, errCode}, this, changeQuickRedirect, false, 2339, new Class[]{String.class, String.class}, Void.TYPE)) {
                    PatchProxy.accessDispatchVoid(new Object[]{error, errCode}, this, changeQuickRedirect, false, 2339, new Class[]{String.class, String.class}, Void.TYPE);
                    return;
                }
                // HTTP or server errors on this request go to showToastError, not to signListener.
                showToastError(error);
            }
        });
    }

    /**
     * Confirms a finished SDK signature with the server, using the SDK's sign id as docId together
     * with the fileId and signType stored by startSign.
     */
    private void fetchDocuSignStatus(String docId) {
        if (PatchProxy.isSupport(new Object[]{docId}, this, changeQuickRedirect, false, 2299, new Class[]{String.class}, Void.TYPE)) {
            PatchProxy.accessDispatchVoid(new Object[]{docId}, this, changeQuickRedirect, false, 2299, new Class[]{String.class}, Void.TYPE);
            return;
        }
        // Tagged with the docId instead of the activity, unlike the other requests here.
        PostRequest<String> post = OkGo.<String>post(ApiUrls.signResultUrl).tag(docId).params("docId", docId).params("fileIdList", fileId, false);
        // Same rule as requestSignDoc: a sign type of 0 is left out.
        if (signType != 0) {
            post.params("type", signType);
        }
        if (supervisionAccept != -1) {
            post.params("isSupervisionAccept", supervisionAccept);
        }
        post.execute(new CustomStringCallBack<String>(BaseMvpSignetActivity.this) {
            @Override
            public void onDataReceived(String response) {
                if (PatchProxy.isSupport(new Object[]{response}, this, changeQuickRedirect, false, 2340, new Class[]{String.class}, Void.TYPE)) {
                    PatchProxy.accessDispatchVoid(new Object[]{response}, this, changeQuickRedirect, false, 2340, new Class[]{String.class}, Void.TYPE);
                    return;
                }
                // Any data response counts as success; the body is not inspected.
                signListener.onSignSuccess();
            }

            @Override
            public void showError(String error, String errCode) {
                if (PatchProxy.isSupport(new Object[]{error, errCode}, this, changeQuickRedirect, false, 2341, new Class[]{String.class, String.class}, Void.TYPE)) {
                    PatchProxy.accessDispatchVoid(new Object[]{error, errCode}, this, changeQuickRedirect, false, 2341, new Class[]{String.class, String.class}, Void.TYPE);
                    return;
                }
                signListener.onSignError(error);
            }
        });

    }

    /**
     * Only status "0000" continues to fetchDocuSignStatus; any other status is reported to
     * signListener as an error.
     */
    @Override
    public void signDataCallBack(final ResultEntity resultEntity) {
        if (PatchProxy.isSupport(new Object[]{resultEntity}, this, changeQuickRedirect, false, 2304, new Class[]{ResultEntity.class}, Void.TYPE)) {
            PatchProxy.accessDispatchVoid(new Object[]{resultEntity}, this, changeQuickRedirect, false, 2304, new Class[]{ResultEntity.class}, Void.TYPE);
            return;
        }
        if (resultEntity.getStatus().equals("0000")) {
            fetchDocuSignStatus(resultEntity.getSignId());
        } else {
            signListener.onSignError("提交失败,请重试");
        }

    }


    @Override
    public void signDocuCallBack(ResultEntity resultEntity) {
        if (PatchProxy.isSupport(new Object[]{resultEntity}, this, changeQuickRedirect, false, 2307, new Class[]{ResultEntity.class}, Void.TYPE)) {
            PatchProxy.accessDispatchVoid(new Object[]{resultEntity}, this, changeQuickRedirect, false, 2307, new Class[]{ResultEntity.class}, Void.TYPE);
            return;
        }
        resultEntity.getStatus();
    }

    /**
     * Turns the server's Base64 seal into a Bitmap and passes both forms to sealImageListener; a
     * null or empty string does nothing.
     */
    private void decodeSealImage(String base64Image) {
        if (PatchProxy.isSupport(new Object[]{base64Image}, this, changeQuickRedirect, false, 2296, new Class[]{String.class}, Void.TYPE)) {
            PatchProxy.accessDispatchVoid(new Object[]{base64Image}, this, changeQuickRedirect, false, 2296, new Class[]{String.class}, Void.TYPE);
            return;
        }
        if (base64Image != null && base64Image.length() > 0) {
            // Strips a data-URI prefix, so "data:image/png;base64,<payload>" becomes "<payload>".
            // A string without the prefix passes through unchanged.
            base64Image = base64Image.replace("data:image/png;base64,", "");
            byte[] bytes = Base64.decode(base64Image, Base64.DEFAULT);
            // BitmapFactory returns null for bytes it cannot decode, so the listener can receive
            // the string together with a null bitmap.
            sealBitmap = BitmapFactory.decodeByteArray(bytes, 0, bytes.length);
            sealImageListener.showSealImage(base64Image, sealBitmap);
        }
    }

    /**
     * Must be called before startSign to affect that request, because the map is read while the
     * post is being built.
     */
    public void setExtraParams(Map<String, Object> map) {
        this.extraParams = map;
    }

    /**
     * Storing the listener immediately starts the certificate lookup, so each call sends a new
     * request, and the listener must not be null.
     */
    public void setActionListener(SignetActionListener listener) {
        if (PatchProxy.isSupport(new Object[]{listener}, this, changeQuickRedirect, false, 2290, new Class[]{SignetActionListener.class}, Void.TYPE)) {
            PatchProxy.accessDispatchVoid(new Object[]{listener}, this, changeQuickRedirect, false, 2290, new Class[]{SignetActionListener.class}, Void.TYPE);
            return;
        }
        this.actionListener = listener;
        refreshCertInfo();
    }

    /**
     * Stores the listener and loads user info. onTokenSaved reports onCheckStart, and
     * onUserInfoSaved decides between onAuthenticated and the authentication prompt.
     */
    public void setCheckListener(RealNameCheckListener listener) {
        if (PatchProxy.isSupport(new Object[]{listener}, this, changeQuickRedirect, false, 2289, new Class[]{RealNameCheckListener.class}, Void.TYPE)) {
            PatchProxy.accessDispatchVoid(new Object[]{listener}, this, changeQuickRedirect, false, 2289, new Class[]{RealNameCheckListener.class}, Void.TYPE);
            return;
        }
        this.checkListener = listener;
        UserInfoLoader.loadUserInfo(this, false, new UserInfoLoader.UserInfoCallback() {
            @Override
            public void onUserInfoSaved() {
                if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, 2319, null, Void.TYPE)) {
                    PatchProxy.accessDispatchVoid(new Object[0], this, changeQuickRedirect, false, 2319, null, Void.TYPE);
                    return;
                }
                // The user info can arrive after the activity is destroyed; it stops here so no
                // dialog is built on a dead window.
                if (BaseMvpSignetActivity.this.isDestroyed()) {
                    return;
                }
                // The check reads the user saved in ShareData, not a value passed to this
                // callback.
                if (ShareData.getUser().isAuthentication()) {
                    checkListener.onAuthenticated();
                } else {
                    final CustomA3Dialog noticeDialog = new CustomA3Dialog(BaseMvpSignetActivity.this);
                    // Prompt asking whether to go to real-name authentication, with cancel and
                    // confirm button labels.
                    noticeDialog.setAllTexts("您尚未实名认证，是否前往？", "取消", "确定");
                    noticeDialog.setListener(new CustomA3Dialog.ButtonClickListener() {
                        @Override
                        public void onCancelClick(View v) {
                            if (PatchProxy.isSupport(new Object[]{v}, this, changeQuickRedirect, false, 2321, new Class[]{View.class}, Void.TYPE)) {
                                PatchProxy.accessDispatchVoid(new Object[]{v}, this, changeQuickRedirect, false, 2321, new Class[]{View.class}, Void.TYPE);
                            } else {
                                checkListener.onAuthCancelled();

                            }
                        }

                        @Override
                        public void onConfirmClick(View v) {
                            if (PatchProxy.isSupport(new Object[]{v}, this, changeQuickRedirect, false, 2322, new Class[]{View.class}, Void.TYPE)) {
                                PatchProxy.accessDispatchVoid(new Object[]{v}, this, changeQuickRedirect, false, 2322, new Class[]{View.class}, Void.TYPE);
                                return;
                            }
                            // Opens authentication with a plain startActivity, so no result comes
                            // back here; the listener only learns that the user was redirected.
                            Intent intent = (new Intent(BaseMvpSignetActivity.this, IdentityAuthenticationActivity.class));
                            startActivity(intent);
                            checkListener.onAuthRedirect();
                        }
                    });
                    // Any dismissal reports onAuthCancelled. If the dialog dismisses itself after
                    // a button, the listener gets this call after that button's callback.
                    noticeDialog.setOnDismissListener(new DialogInterface.OnDismissListener() {
                        @Override
                        public void onDismiss(DialogInterface dialog) {
                            if (PatchProxy.isSupport(new Object[]{dialog}, this, changeQuickRedirect, false, 2323, new Class[]{DialogInterface.class}, Void.TYPE)) {
                                PatchProxy.accessDispatchVoid(new Object[]{dialog}, this, changeQuickRedirect, false, 2323, new Class[]{DialogInterface.class}, Void.TYPE);
                            } else {
                                checkListener.onAuthCancelled();

                            }
                        }
                    });
                    // Touches outside the dialog do not dismiss it, so closing it takes a button
                    // or back press.
                    noticeDialog.setCanceledOnTouchOutside(false);
                    noticeDialog.show();
                }
            }

            @Override
            public void onTokenSaved() {
                if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, 2320, null, Void.TYPE)) {
                    PatchProxy.accessDispatchVoid(new Object[0], this, changeQuickRedirect, false, 2320, null, Void.TYPE);
                } else {
                    // Reports that the check has begun; the result comes later through
                    // onUserInfoSaved.
                    checkListener.onCheckStart();

                }
            }
        });

    }

    /**
     * The flag is set before the lookup so that handleRegistStatus, or a later registration
     * return, fetches the seal image instead of only calling onCertReady.
     */
    public void setSealImageListener(SealImageListener listener) {
        if (PatchProxy.isSupport(new Object[]{listener}, this, changeQuickRedirect, false, 2291, new Class[]{SealImageListener.class}, Void.TYPE)) {
            PatchProxy.accessDispatchVoid(new Object[]{listener}, this, changeQuickRedirect, false, 2291, new Class[]{SealImageListener.class}, Void.TYPE);
            return;
        }
        this.uploadPending = true;
        this.sealImageListener = listener;
        fetchCertInfo();
    }

    /**
     * docId here is the file id sent as fileIdList, not the server docId used for SDK signing. The
     * stored fileId and signType are reused by fetchDocuSignStatus.
     */
    public void startSign(int docId, int signType, SignResultListener signListener) {
        if (PatchProxy.isSupport(new Object[]{new Integer(docId), new Integer(signType), signListener}, this, changeQuickRedirect, false, 2292, new Class[]{Integer.TYPE, Integer.TYPE, SignResultListener.class}, Void.TYPE)) {
            PatchProxy.accessDispatchVoid(new Object[]{new Integer(docId), new Integer(signType), signListener}, this, changeQuickRedirect, false, 2292, new Class[]{Integer.TYPE, Integer.TYPE, SignResultListener.class}, Void.TYPE);
            return;
        }
        this.fileId = docId;
        this.signType = signType;
        this.signListener = signListener;
        requestSignDoc(signType);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        if (PatchProxy.isSupport(new Object[]{new Integer(requestCode), new Integer(resultCode), data}, this, changeQuickRedirect, false, 2287, new Class[]{Integer.TYPE, Integer.TYPE, Intent.class}, Void.TYPE)) {
            PatchProxy.accessDispatchVoid(new Object[]{new Integer(requestCode), new Integer(resultCode), data}, this, changeQuickRedirect, false, 2287, new Class[]{Integer.TYPE, Integer.TYPE, Intent.class}, Void.TYPE);
            return;
        }
        super.onActivityResult(requestCode, resultCode, data);
        // The returned Intent goes to MessageControler only when the action flow has been started
        // and data is present.
        if (actionListener != null && data != null) {
            MessageControler.messageHandle(this, data);
        }
        // Fetches the seal image only when the registration activity returned RESULT_OK and a seal
        // listener is still waiting.
        if (requestCode == REQUEST_REGIST_SIGNTURE && resultCode == RESULT_OK && uploadPending) {
            fetchSealImage();
        }
    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        if (PatchProxy.isSupport(new Object[]{savedInstanceState}, this, changeQuickRedirect, false, 2286, new Class[]{Bundle.class}, Void.TYPE)) {
            PatchProxy.accessDispatchVoid(new Object[]{savedInstanceState}, this, changeQuickRedirect, false, 2286, new Class[]{Bundle.class}, Void.TYPE);
            return;
        }
        super.onCreate(savedInstanceState);
        // Must run before any certificate or signing call, since sdkInstance stays null until this
        // point.
        sdkInstance = ((MainApplication) getApplication()).getSignetSdkInstance();
    }

    @Override
    protected void onDestroy() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, 2288, null, Void.TYPE)) {
            PatchProxy.accessDispatchVoid(new Object[0], this, changeQuickRedirect, false, 2288, null, Void.TYPE);
            return;
        }
        super.onDestroy();
        // Listeners given this bitmap through showSealImage must not draw it after the activity is
        // destroyed.
        if (sealBitmap != null) {
            sealBitmap.recycle();
        }
    }

    /**
     * Certificate-flow events: onStartStep and onSelectStep carry the STEP codes, onDataError
     * carries the cert-info request error, and onCertReady fires once a usable personal msspId is
     * saved.
     */
    public interface SignetActionListener {
        void onStartStep(int step);

        void onDataError(String errCode, String error);

        void onSelectStep(int step);

        void onCertReady();
    }

    /**
     * Real-name check events: onCheckStart when the token is saved, onAuthenticated,
     * onAuthRedirect after opening authentication, and onAuthCancelled on cancel or dismissal.
     */
    public interface RealNameCheckListener {
        void onCheckStart();

        void onAuthenticated();

        void onAuthRedirect();

        void onAuthCancelled();
    }

    /**
     * Receives the seal as its Base64 string without the data-URI prefix plus a bitmap that may be
     * null, or an error message.
     */
    public interface SealImageListener {
        void showSealImage(String base64Image, Bitmap image);

        void showSealError(String error);
    }

    /**
     * Final outcome of startSign; server errors on the first request go to a toast instead of this
     * listener.
     */
    public interface SignResultListener {

        void onSignSuccess();

        void onSignError(String error);
    }
}

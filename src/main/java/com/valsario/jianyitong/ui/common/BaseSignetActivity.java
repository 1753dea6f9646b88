/*
 * Base activity that runs a remote seal-signing flow through the Signet SDK. It asks the server
 * for the user's certificate status, then uses dialogs to open, resume or recover a certificate,
 * fetches a signature image, and requests, signs and submits documents. Subclasses start a flow
 * with setOperationCallback or setSignatureViewCallback (both query the certificate),
 * startAuthFlow for identity checks, or startSignRequest and startSignDocument for signing, and
 * get results through the nested callback interfaces. SDK results arrive through the
 * SignetCallBack methods after onActivityResult passes returned intents to MessageControler.
 * fileId, signType and extraParams carry state from the request step to the submit step, and
 * signFlowMode decides how a finished SDK signature is handled.
 */
package com.valsario.jianyitong.ui.common;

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
 * Activities that need signing extend this class, and it registers itself as the SDK's
 * SignetCallBack. Each method first asks PatchProxy.isSupport whether a redirect is installed on
 * changeQuickRedirect. If one is, it calls accessDispatchVoid with the same arguments and returns
 * without running its own body, so a method body below may not be what actually runs.
 */
public class BaseSignetActivity extends BaseFragmentActivity implements SignetCallBack {

    // 初始化状态
    public static final int STEP_OPEN_SIGNET = 17;
    /**
     * These step codes are passed to SignOperationCallback.onStepConfirmed or onStepCancelled, so
     * the caller can tell which dialog choice was made. STEP_OPEN_SIGNET, STEP_RESUME_SET and
     * STEP_FIND_BACK are sent on cancel. STEP_PERSONAL_REGISTER, STEP_ACTIVATE and
     * STEP_FIND_BACK_SIGNET are sent on confirm.
     */
    public static final int STEP_RESUME_SET = 34;
    public static final int STEP_FIND_BACK = 51;
    public static final int STEP_PERSONAL_REGISTER = 68;
    public static final int STEP_ACTIVATE = 85;
    public static final int STEP_FIND_BACK_SIGNET = 102;
    // 个人签章注册页面的请求码
    public static final int REQUEST_PERSONAL_REGISTER = 257;
    /**
     * Shared redirect slot that every PatchProxy check in this class reads. Each anonymous
     * callback declares its own slot of the same name, which hides this one inside it.
     */
    public static ChangeQuickRedirect changeQuickRedirect;

    /**
     * Receives step, error and finish events of the certificate flow. It is set by
     * setOperationCallback, and handleCertStatus, registerCallBack and findBackUserCallBack call
     * it without a null check.
     */
    private SignOperationCallback operationCallback;
    /**
     * Receives the decoded signature image or an image error. It is set by
     * setSignatureViewCallback, which also turns needsSign on.
     */
    private SignatureViewCallback signatureViewCallback;
    /**
     * Holds the listener for startAuthFlow. The UserInfoLoader callbacks read it back through
     * getAuthFlowCallback.
     */
    private AuthFlowCallback authFlowCallback;
    /**
     * Shows messages from the sign-request and submit steps. It is replaced on every
     * startSignRequest or startSignDocument call, so only the latest view gets messages.
     */
    private SignStatusView signStatusView;
    /**
     * Used only when signFlowMode is false. It is then told when the SDK reports a successful
     * signature, in place of submitting the result to the server.
     */
    private SignDoneCallback signDoneCallback;

    /**
     * Sent as isSupervisionAccept when a signed document is submitted, but only when it differs
     * from -1. Subclasses set it directly, and -1 leaves the parameter out.
     */
    public int supervisionAccept = -1;

    /**
     * Kept so onDestroy can recycle it. It is overwritten without recycling when a new image is
     * decoded.
     */
    private Bitmap signatureBitmap;
    /**
     * Extra form fields added to the sign-seal request by requestSignDocument. Only Integer and
     * String values are sent, and null means no extras.
     */
    private Map<String, Object> extraParams;
    /**
     * Obtained from MainApplication in onCreate, so any SDK call made before onCreate would hit
     * null.
     */
    protected SignetSDKInstance signetSdk;
    /**
     * True by default. In that mode a successful SDK signature is submitted to the server, and
     * register or recovery results store the personal id. setSignDoneCallback turns it off and
     * resetSignFlow turns it back on.
     */
    private boolean signFlowMode = true;
    /**
     * Set from the server's certificate info on every status check.
     */
    private String currentMsspId;
    /**
     * When true, a certificate check that ends with a usable local certificate goes on to fetch
     * the signature image rather than finishing. It also lets a successful register activity
     * trigger that fetch in onActivityResult. requestSignatureImage clears it, so the fetch
     * happens at most once per setSignatureViewCallback call.
     */
    private boolean needsSign;
    /**
     * The document being signed. It is stored by startSignRequest or startSignDocument and reused
     * by submitSignedDoc, so a second start call before the SDK answers changes what is submitted.
     */
    private int fileId;
    /**
     * Sign type shared with submitSignedDoc, which sends it only when non-zero. startSignRequest
     * always sets 5, while startSignDocument uses the caller's value.
     */
    private int signType;

    @Override
    public void signDataCallBack(ResultEntity result) {
        if (PatchProxy.isSupport(new Object[]{result}, this, changeQuickRedirect, false, 4779, new Class[]{ResultEntity.class}, Void.TYPE)) {
            PatchProxy.accessDispatchVoid(new Object[]{result}, this, changeQuickRedirect, false, 4779, new Class[]{ResultEntity.class}, Void.TYPE);
            return;
        }
        if (signFlowMode) {
            if (result.getStatus().equals("0000")) {
                submitSignedDoc(result.getSignId());
            }
        } else if (result.getStatus().equals("0000")) {
            signDoneCallback.onSignFinished();
        }

    }
    /**
     * Static accessor that the anonymous callbacks use to read the field. It returns null if
     * startAuthFlow has not run.
     */
    public static AuthFlowCallback getAuthFlowCallback(BaseSignetActivity activity) {
        return activity.authFlowCallback;
    }
    @Override
    public void enterPriseSealSingleCallBack(ResultEntity result) {
    }
    /**
     * Static accessor for the status view of the latest sign call. It returns null before any
     * start call.
     */
    public static SignStatusView getSignStatusView(BaseSignetActivity activity) {
        return activity.signStatusView;
    }

    /**
     * Static bridge that lets the anonymous network callback in requestCertInfo hand the parsed
     * certificate info to the private handleCertStatus.
     */
    public static void dispatchCertInfo(BaseSignetActivity activity, CertRegistInfo certInfo) {
        if (PatchProxy.isSupport(new Object[]{activity, certInfo}, null, changeQuickRedirect, true, 4792, new Class[]{BaseSignetActivity.class, CertRegistInfo.class}, Void.TYPE)) {
            PatchProxy.accessDispatchVoid(new Object[]{activity, certInfo}, null, changeQuickRedirect, true, 4792, new Class[]{BaseSignetActivity.class, CertRegistInfo.class}, Void.TYPE);
            return;
        }
        activity.handleCertStatus(certInfo);
    }

    @Override
    public void enterPriseSealCallBack(ResultEntity result) {
        if (PatchProxy.isSupport(new Object[]{result}, this, changeQuickRedirect, false, 4788, new Class[]{ResultEntity.class}, Void.TYPE)) {
            PatchProxy.accessDispatchVoid(new Object[]{result}, this, changeQuickRedirect, false, 4788, new Class[]{ResultEntity.class}, Void.TYPE);
            return;
        }
        result.getStatus();
    }
    /**
     * Static accessor used by the dialog listeners. Calls made through it fail if no operation
     * callback was set.
     */
    public static SignOperationCallback getOperationCallback(BaseSignetActivity activity) {
        return activity.operationCallback;
    }

    @Override
    public void offlineSignCallBack(OfflineSignResultEntity result) {
    }

    /**
     * Static bridge from the image-request callback to decodeSignatureImage. A null or empty image
     * string is dropped there.
     */
    public static void showSignatureImage(BaseSignetActivity activity, String imageData) {
        if (PatchProxy.isSupport(new Object[]{activity, imageData}, null, changeQuickRedirect, true, 4793, new Class[]{BaseSignetActivity.class, String.class}, Void.TYPE)) {
            PatchProxy.accessDispatchVoid(new Object[]{activity, imageData}, null, changeQuickRedirect, true, 4793, new Class[]{BaseSignetActivity.class, String.class}, Void.TYPE);
            return;
        }
        activity.decodeSignatureImage(imageData);
    }
    @Override
    public void qrSignDataCallBack(ResultEntity result) {
        if (PatchProxy.isSupport(new Object[]{result}, this, changeQuickRedirect, false, 4780, new Class[]{ResultEntity.class}, Void.TYPE)) {
            PatchProxy.accessDispatchVoid(new Object[]{result}, this, changeQuickRedirect, false, 4780, new Class[]{ResultEntity.class}, Void.TYPE);
            return;
        }
        result.getStatus();

    }

    @Override
    public void getDocuInfoCallBack(ResultEntity result) {
        if (PatchProxy.isSupport(new Object[]{result}, this, changeQuickRedirect, false, 4791, new Class[]{ResultEntity.class}, Void.TYPE)) {
            PatchProxy.accessDispatchVoid(new Object[]{result}, this, changeQuickRedirect, false, 4791, new Class[]{ResultEntity.class}, Void.TYPE);
            return;
        }
        result.getStatus();

    }
    /**
     * Static accessor for the image callback. It is null unless setSignatureViewCallback ran,
     * which is the only path that fetches the image.
     */
    public static SignatureViewCallback getSignatureViewCallback(BaseSignetActivity activity) {
        return activity.signatureViewCallback;
    }
    @Override
    public void qrRegisterCallBack(ResultEntity result) {
        if (PatchProxy.isSupport(new Object[]{result}, this, changeQuickRedirect, false, 4778, new Class[]{ResultEntity.class}, Void.TYPE)) {
            PatchProxy.accessDispatchVoid(new Object[]{result}, this, changeQuickRedirect, false, 4778, new Class[]{ResultEntity.class}, Void.TYPE);
            return;
        }
        result.getStatus();

    }

    @Override
    public void enterPriseSealImageSingleCallBack(ResultEntity result) {
        if (PatchProxy.isSupport(new Object[]{result}, this, changeQuickRedirect, false, 4789, new Class[]{ResultEntity.class}, Void.TYPE)) {
            PatchProxy.accessDispatchVoid(new Object[]{result}, this, changeQuickRedirect, false, 4789, new Class[]{ResultEntity.class}, Void.TYPE);
            return;
        }
        result.getStatus();
    }

    @Override
    public void qrLoginCallBack(ResultEntity result) {
        if (PatchProxy.isSupport(new Object[]{result}, this, changeQuickRedirect, false, 4776, new Class[]{ResultEntity.class}, Void.TYPE)) {
            PatchProxy.accessDispatchVoid(new Object[]{result}, this, changeQuickRedirect, false, 4776, new Class[]{ResultEntity.class}, Void.TYPE);
            return;
        }
        result.getStatus();

    }
    /**
     * Entry point used by setOperationCallback. It simply starts the certificate query.
     */
    private void refreshCertInfo() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, 4768, null, Void.TYPE)) {
            PatchProxy.accessDispatchVoid(new Object[0], this, changeQuickRedirect, false, 4768, null, Void.TYPE);
            return;
        }
        requestCertInfo();
    }

    /**
     * Chooses the next step from the server's certificate status. With 0 (not opened) it offers
     * the personal register page, and with 1 (setup interrupted) it offers to resume activation
     * with the server's active code. With 2 it checks for the certificate on this device and
     * either continues or offers recovery. Any other status does nothing, so no callback is told.
     */
    private void handleCertStatus(CertRegistInfo certInfo) {
        if (PatchProxy.isSupport(new Object[]{certInfo}, this, changeQuickRedirect, false, 4772, new Class[]{CertRegistInfo.class}, Void.TYPE)) {
            PatchProxy.accessDispatchVoid(new Object[]{certInfo}, this, changeQuickRedirect, false, 4772, new Class[]{CertRegistInfo.class}, Void.TYPE);
            return;
        }
        int certStatus = certInfo.getStatus();
        currentMsspId = certInfo.getMsspId();
        // Example: status 2, msspId "X", and the SDK's user list has key "X". In that case the id
        // is saved, and with needsSign true the signature image is fetched; with needsSign false
        // operationCallback.onFinish is called.
        switch (certStatus) {
            case 0:
                // Prompts to open signing. Both the cancel button and the main action report
                // STEP_OPEN_SIGNET as cancelled; only the second button opens the register page.
                showCertDialog(new StandardDialog_A_3(this, "您尚未开通签章功能，是否前往开通？", new DialogActionListener() {
                    public static ChangeQuickRedirect changeQuickRedirect;

                    @Override
                    public void onMainClick(View view) {
                        if (PatchProxy.isSupport(new Object[]{view}, this, changeQuickRedirect, false, 4806, new Class[]{View.class}, Void.TYPE)) {
                            PatchProxy.accessDispatchVoid(new Object[]{view}, this, changeQuickRedirect, false, 4806, new Class[]{View.class}, Void.TYPE);
                            return;
                        }
                        getOperationCallback(BaseSignetActivity.this).onStepCancelled(STEP_OPEN_SIGNET);
                    }

                    @Override
                    public void onSecondClick(View view) {
                        if (PatchProxy.isSupport(new Object[]{view}, this, changeQuickRedirect, false, 4807, new Class[]{View.class}, Void.TYPE)) {
                            PatchProxy.accessDispatchVoid(new Object[]{view}, this, changeQuickRedirect, false, 4807, new Class[]{View.class}, Void.TYPE);
                            return;
                        }
                        Intent registerIntent = new Intent(BaseSignetActivity.this, PersonalSigntureRegistActivity.class);
                        // The register page is started with REQUEST_PERSONAL_REGISTER.
                        // onActivityResult uses that code and RESULT_OK to fetch the signature
                        // image when needsSign is still set.
                        startActivityForResult(registerIntent, REQUEST_PERSONAL_REGISTER);
                        getOperationCallback(BaseSignetActivity.this).onStepConfirmed(STEP_PERSONAL_REGISTER);
                    }

                    @Override
                    public void onDismiss() {
                        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, 4808, null, Void.TYPE)) {
                            PatchProxy.accessDispatchVoid(new Object[0], this, changeQuickRedirect, false, 4808, null, Void.TYPE);
                            return;
                        }
                        getOperationCallback(BaseSignetActivity.this).onStepCancelled(STEP_OPEN_SIGNET);
                    }
                }), "前往开通");
                break;

            case 1:
                // Prompts to resume an interrupted setup. The second button resumes it, while
                // cancel and the main action report STEP_RESUME_SET as cancelled.
                showCertDialog(new StandardDialog_A_3(this, "由于上一次操作意外中断，未能设置完成，是否继续操作？", new DialogActionListener() {
                    public static ChangeQuickRedirect changeQuickRedirect;

                    @Override
                    public void onMainClick(View view) {
                        if (PatchProxy.isSupport(new Object[]{view}, this, changeQuickRedirect, false, 4809, new Class[]{View.class}, Void.TYPE)) {
                            PatchProxy.accessDispatchVoid(new Object[]{view}, this, changeQuickRedirect, false, 4809, new Class[]{View.class}, Void.TYPE);
                            return;
                        }
                        getOperationCallback(BaseSignetActivity.this).onStepCancelled(STEP_RESUME_SET);
                    }

                    @Override
                    public void onSecondClick(View view) {
                        if (PatchProxy.isSupport(new Object[]{view}, this, changeQuickRedirect, false, 4810, new Class[]{View.class}, Void.TYPE)) {
                            PatchProxy.accessDispatchVoid(new Object[]{view}, this, changeQuickRedirect, false, 4810, new Class[]{View.class}, Void.TYPE);
                            return;
                        }
                        // Starts SDK activation with the code the server returned. The outcome
                        // comes back through registerCallBack.
                        signetSdk.register(BaseSignetActivity.this, certInfo.getActiveCode());
                        getOperationCallback(BaseSignetActivity.this).onStepConfirmed(STEP_ACTIVATE);
                    }

                    @Override
                    public void onDismiss() {
                        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, 4811, null, Void.TYPE)) {
                            PatchProxy.accessDispatchVoid(new Object[0], this, changeQuickRedirect, false, 4811, null, Void.TYPE);
                            return;
                        }
                        getOperationCallback(BaseSignetActivity.this).onStepCancelled(STEP_RESUME_SET);
                    }
                }), "继续");
                break;

            case 2:
                // The SDK's user list is keyed by msspId, so its key set is the certificates held
                // on this device. A null map leaves localCerts null, which takes the recovery
                // branch below.
                Collection localCerts = signetSdk.getUserList(this) == null ? null : signetSdk.getUserList(this).keySet();

                if (localCerts != null && localCerts.contains(certInfo.getMsspId())) {
                    // 本地已有证书
                    SigntureInfo.getInstance().savePersonalMsspId(certInfo.getMsspId());
                    // When an image is wanted, the flow goes on to fetch it; otherwise the
                    // operation is reported finished at once.
                    if (needsSign) {
                        requestSignatureImage();
                    } else {
                        operationCallback.onFinish();
                    }
                } else {
                    // No matching local certificate was found, so the user is offered SDK
                    // recovery. The result of that recovery arrives in findBackUserCallBack.
                    showCertDialog(new StandardDialog_A_3(this, "未检测到本地证书，是否找回证书？", new DialogActionListener() {
                        public static ChangeQuickRedirect changeQuickRedirect;

                        @Override
                        public void onMainClick(View view) {
                            if (PatchProxy.isSupport(new Object[]{view}, this, changeQuickRedirect, false, 4812, new Class[]{View.class}, Void.TYPE)) {
                                PatchProxy.accessDispatchVoid(new Object[]{view}, this, changeQuickRedirect, false, 4812, new Class[]{View.class}, Void.TYPE);
                                return;
                            }
                            getOperationCallback(BaseSignetActivity.this).onStepCancelled(STEP_FIND_BACK);
                        }

                        @Override
                        public void onSecondClick(View view) {
                            if (PatchProxy.isSupport(new Object[]{view}, this, changeQuickRedirect, false, 4813, new Class[]{View.class}, Void.TYPE)) {
                                PatchProxy.accessDispatchVoid(new Object[]{view}, this, changeQuickRedirect, false, 4813, new Class[]{View.class}, Void.TYPE);
                                return;
                            }
                            signetSdk.findbackUserBySignet(BaseSignetActivity.this);
                            getOperationCallback(BaseSignetActivity.this).onStepConfirmed(STEP_FIND_BACK_SIGNET);
                        }

                        @Override
                        public void onDismiss() {
                            if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, 4814, null, Void.TYPE)) {
                                PatchProxy.accessDispatchVoid(new Object[0], this, changeQuickRedirect, false, 4814, null, Void.TYPE);
                                return;
                            }
                            getOperationCallback(BaseSignetActivity.this).onStepCancelled(STEP_FIND_BACK);
                        }
                    }), "找回证书");
                }
                break;

            default:
                break;
        }
    }

    /**
     * Posts to the signature-image endpoint, tagged with this activity. It passes the "data" field
     * of the JSON reply to decodeSignatureImage.
     */
    private void requestSignatureImage() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, 4770, null, Void.TYPE)) {
            PatchProxy.accessDispatchVoid(new Object[0], this, changeQuickRedirect, false, 4770, null, Void.TYPE);
            return;
        }
        // Cleared before the request is sent, so a later register result in onActivityResult does
        // not start a second fetch.
        needsSign = false;
        ((PostRequest) OkGo.post(ApiUrls.signImageUrl).tag(this)).execute(new CustomStringCallBack<String>(this, false) {
            public static ChangeQuickRedirect changeQuickRedirect;
            @Override
            public void showError(String errorMsg, String errorCode) {
                if (PatchProxy.isSupport(new Object[]{errorMsg, errorCode}, this, changeQuickRedirect, false, 4805, new Class[]{String.class, String.class}, Void.TYPE)) {
                    PatchProxy.accessDispatchVoid(new Object[]{errorMsg, errorCode}, this, changeQuickRedirect, false, 4805, new Class[]{String.class, String.class}, Void.TYPE);
                    return;
                }
                // Network or server errors go to the image callback as their message.
                getSignatureViewCallback(BaseSignetActivity.this).onImageError(errorMsg);
            }

            @Override
            public void onDataReceived(String imageData) {
                if (PatchProxy.isSupport(new Object[]{imageData}, this, changeQuickRedirect, false, 4804, new Class[]{String.class}, Void.TYPE)) {
                    PatchProxy.accessDispatchVoid(new Object[]{imageData}, this, changeQuickRedirect, false, 4804, new Class[]{String.class}, Void.TYPE);
                    return;
                }
                try {
                    JSONObject json = new JSONObject(imageData);
                    // A missing "data" key yields null here, so decodeSignatureImage returns
                    // without calling back. Only a reply that is not valid JSON reaches the catch
                    // and reports an error.
                    String imageResult = json.optString("data", null);
                    showSignatureImage(BaseSignetActivity.this, imageResult);
                } catch (Exception e) {
                    getSignatureViewCallback(BaseSignetActivity.this).onImageError("解析数据失败");
                }
            }
        });
    }

    /**
     * Shows a certificate prompt whose main button cancels and whose second button goes on, with
     * words saying so.
     */
    private void showCertDialog(StandardDialog_A_3 dialog, String goText) {
        dialog.setMainText("取消");
        dialog.setSecondText(goText);
        dialog.show();
    }

    /**
     * Posts to the certificate-id endpoint. CustomJsonCallBack delivers the reply as a
     * CertRegistInfo, which goes on to handleCertStatus. Errors go to operationCallback.onResult,
     * so a caller that only set the image callback has no error listener here.
     */
    private void requestCertInfo() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, 4769, null, Void.TYPE)) {
            PatchProxy.accessDispatchVoid(new Object[0], this, changeQuickRedirect, false, 4769, null, Void.TYPE);
            return;
        }
        ((PostRequest) OkGo.<CertRegistInfo>post(ApiUrls.signMsspIdUrl).tag(this)).execute(new CustomJsonCallBack<CertRegistInfo>(this, false) {
            public static ChangeQuickRedirect changeQuickRedirect;
            @Override
            public void showError(String errorMsg, String errorCode) {
                if (PatchProxy.isSupport(new Object[]{errorMsg, errorCode}, this, changeQuickRedirect, false, 4802, new Class[]{String.class, String.class}, Void.TYPE)) {
                    PatchProxy.accessDispatchVoid(new Object[]{errorMsg, errorCode}, this, changeQuickRedirect, false, 4802, new Class[]{String.class, String.class}, Void.TYPE);
                    return;
                }
                getOperationCallback(BaseSignetActivity.this).onResult(errorCode, errorMsg);
            }

            @Override
            public void onDataReceived(CertRegistInfo data) {
                if (PatchProxy.isSupport(new Object[]{data}, this, changeQuickRedirect, false, 4803, new Class[]{Object.class}, Void.TYPE)) {
                    PatchProxy.accessDispatchVoid(new Object[]{data}, this, changeQuickRedirect, false, 4803, new Class[]{Object.class}, Void.TYPE);
                    return;
                }
                handleCertInfo(data);
            }

            public void handleCertInfo(CertRegistInfo data) {
                if (PatchProxy.isSupport(new Object[]{data}, this, changeQuickRedirect, false, 4801, new Class[]{CertRegistInfo.class}, Void.TYPE)) {
                    PatchProxy.accessDispatchVoid(new Object[]{data}, this, changeQuickRedirect, false, 4801, new Class[]{CertRegistInfo.class}, Void.TYPE);
                    return;
                }
                // The reply can arrive after the activity has closed. Returning here keeps dialogs
                // from being shown on a destroyed window.
                if (BaseSignetActivity.this.isDestroyed()) {
                    return;
                }
                dispatchCertInfo(BaseSignetActivity.this, data);
            }
        });
    }

    /**
     * Posts a sign-seal request for fileId. A non-zero type adds the stamp layout (120 by 60 on
     * page 1), and extraParams are then appended. On success the returned docId is signed with the
     * SDK using the stored personal id, and the SDK reply then arrives in signDataCallBack.
     */
    private void requestSignDocument(int type) {
        if (PatchProxy.isSupport(new Object[]{new Integer(type)}, this, changeQuickRedirect, false, 4773, new Class[]{Integer.TYPE}, Void.TYPE)) {
            PatchProxy.accessDispatchVoid(new Object[]{new Integer(type)}, this, changeQuickRedirect, false, 4773, new Class[]{Integer.TYPE}, Void.TYPE);
            return;
        }
        // The trailing boolean array is OkGo's replace flag. Passing false appends fileIdList
        // instead of overwriting an earlier value under the same key, while an empty array keeps
        // the default.
        PostRequest request = (PostRequest) ((PostRequest) OkGo.post(ApiUrls.signSealUrl).tag(this)).params("fileIdList", fileId, new boolean[]{false});

        // Example: type 0 sends only fileIdList and the extras. Type 3 also sends type=3,
        // stampWidth=120, stampHeight=60 and pageNum=1.
        if (type != 0) {
            request.params("type", type);
            request.params("stampWidth", 120);
            request.params("stampHeight", 60);
            request.params("pageNum", 1);
        }

        // Example: {"a":1,"b":"x","c":2.5} adds a=1 and b=x. The Double under "c" matches neither
        // type and is skipped silently.
        if (extraParams != null) {
            for (String key : extraParams.keySet()) {
                if (extraParams.get(key) instanceof Integer) {
                    request.params(key, ((Integer) extraParams.get(key)).intValue());
                } else if (extraParams.get(key) instanceof String) {
                    request.params(key, (String) extraParams.get(key));
                }
            }
        }

        request.execute(new CustomStringCallBack<String>(this) {
            public static ChangeQuickRedirect changeQuickRedirect;

            @Override
            public void showError(String errorMsg, String errorCode) {
                if (PatchProxy.isSupport(new Object[]{errorMsg, errorCode}, this, changeQuickRedirect, false, 4816, new Class[]{String.class, String.class}, Void.TYPE)) {
                    PatchProxy.accessDispatchVoid(new Object[]{errorMsg, errorCode}, this, changeQuickRedirect, false, 4816, new Class[]{String.class, String.class}, Void.TYPE);
                    return;
                }
                showSuccessToast(errorMsg);
            }

            @Override
            public void onDataReceived(String responseData) {
                if (PatchProxy.isSupport(new Object[]{responseData}, this, changeQuickRedirect, false, 4815, new Class[]{String.class}, Void.TYPE)) {
                    PatchProxy.accessDispatchVoid(new Object[]{responseData}, this, changeQuickRedirect, false, 4815, new Class[]{String.class}, Void.TYPE);
                    return;
                }
                try {
                    JSONObject json = new JSONObject(responseData);
                    // getString throws when "docId" is absent, which lands in the catch and shows
                    // the retry message.
                    String docId = json.getString("docId");
                    String msspId = SigntureInfo.getInstance().getPersonalMsspId();
                    LogUtil.errorTagged("msspId", "" + msspId);
                    if (docId == null) {
                        getSignStatusView(BaseSignetActivity.this).showMessage("解析数据失败");
                    } else if (msspId == null) {
                        getSignStatusView(BaseSignetActivity.this).showMessage("获取签章信息失败");
                    } else {
                        signetSdk.signData(BaseSignetActivity.this, msspId, docId);
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                    getSignStatusView(BaseSignetActivity.this).showMessage("提交失败,请重试");
                }
            }
        });
    }

    /**
     * Posts the signed document id from the SDK back to the server, together with fileId and, when
     * set, signType and supervisionAccept from the earlier request step.
     */
    private void submitSignedDoc(String docId) {
        if (PatchProxy.isSupport(new Object[]{docId}, this, changeQuickRedirect, false, 4774, new Class[]{String.class}, Void.TYPE)) {
            PatchProxy.accessDispatchVoid(new Object[]{docId}, this, changeQuickRedirect, false, 4774, new Class[]{String.class}, Void.TYPE);
            return;
        }
        // This request is tagged with the document id rather than this activity, so cancelling by
        // the activity tag does not cover it.
        PostRequest request = ((PostRequest) ((PostRequest) ((PostRequest) OkGo.post(ApiUrls.signResultUrl).tag(docId))
                .params("docId", docId))
                .params("fileIdList", fileId, new boolean[]{false}));

        // A signType of 0 leaves the type parameter out. A startSignRequest call always sends 5.
        if (signType != 0) {
            request.params("type", signType);
        }

        // Example: supervisionAccept 1 sends isSupervisionAccept=1, while the default -1 sends
        // nothing.
        if (supervisionAccept != -1) {
            request.params("isSupervisionAccept", supervisionAccept);
        }

        request.execute(new CustomStringCallBack<String>(this) {
            public static ChangeQuickRedirect changeQuickRedirect;

            @Override
            public void showError(String errorMsg, String errorCode) {
                if (PatchProxy.isSupport(new Object[]{errorMsg, errorCode}, this, changeQuickRedirect, false, 4818, new Class[]{String.class, String.class}, Void.TYPE)) {
                    PatchProxy.accessDispatchVoid(new Object[]{errorMsg, errorCode}, this, changeQuickRedirect, false, 4818, new Class[]{String.class, String.class}, Void.TYPE);
                    return;
                }
                getSignStatusView(BaseSignetActivity.this).showMessage(errorMsg);
            }

            @Override
            public void onDataReceived(String responseData) {
                if (PatchProxy.isSupport(new Object[]{responseData}, this, changeQuickRedirect, false, 4817, new Class[]{String.class}, Void.TYPE)) {
                    PatchProxy.accessDispatchVoid(new Object[]{responseData}, this, changeQuickRedirect, false, 4817, new Class[]{String.class}, Void.TYPE);
                    return;
                }
                getSignStatusView(BaseSignetActivity.this).onFailure();
            }
        });
    }

    /**
     * Turns the server's Base64 PNG into a Bitmap and hands both the cleaned string and the bitmap
     * to the image callback. A null or empty input returns with no callback.
     */
    private void decodeSignatureImage(String base64Image) {
        if (PatchProxy.isSupport(new Object[]{base64Image}, this, changeQuickRedirect, false, 4771, new Class[]{String.class}, Void.TYPE)) {
            PatchProxy.accessDispatchVoid(new Object[]{base64Image}, this, changeQuickRedirect, false, 4771, new Class[]{String.class}, Void.TYPE);
            return;
        }
        if (base64Image == null || base64Image.length() <= 0) {
            return;
        }

        // The data-URI prefix is stripped so that only the Base64 payload is decoded. Input
        // without the prefix passes through unchanged.
        base64Image = base64Image.replace("data:image/png;base64,", "");
        // Flag 0 is Base64.DEFAULT. Malformed input throws IllegalArgumentException, which nothing
        // here catches.
        byte[] imageBytes = Base64.decode(base64Image, 0);
        // decodeByteArray returns null for bytes that are not a supported image, and that null is
        // passed on to onImageReady.
        signatureBitmap = BitmapFactory.decodeByteArray(imageBytes, 0, imageBytes.length);
        signatureViewCallback.onImageReady(base64Image, signatureBitmap);
    }

    /**
     * The map is kept by reference and read when requestSignDocument runs, so it must be set
     * before startSignDocument.
     */
    public void setExtraParams(Map<String, Object> params) {
        this.extraParams = params;
    }
    @Override
    protected void onDestroy() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, 4761, null, Void.TYPE)) {
            PatchProxy.accessDispatchVoid(new Object[0], this, changeQuickRedirect, false, 4761, null, Void.TYPE);
            return;
        }
        // The last decoded bitmap is recycled after the base class has torn down. Views still
        // showing it must not draw it afterwards.
        super.onDestroy();
        if (signatureBitmap != null) {
            signatureBitmap.recycle();
        }
    }

    /**
     * Stores the listener and immediately starts the certificate query, so setting it is what
     * begins the flow.
     */
    public void setOperationCallback(SignOperationCallback callback) {
        if (PatchProxy.isSupport(new Object[]{callback}, this, changeQuickRedirect, false, 4764, new Class[]{SignOperationCallback.class}, Void.TYPE)) {
            PatchProxy.accessDispatchVoid(new Object[]{callback}, this, changeQuickRedirect, false, 4764, new Class[]{SignOperationCallback.class}, Void.TYPE);
            return;
        }
        operationCallback = callback;
        refreshCertInfo();
    }

    /**
     * Refreshes user info through UserInfoLoader, then checks real-name authentication. An
     * authenticated user leads to onAuthRequired; otherwise a dialog offers the identity page.
     */
    public void startAuthFlow(AuthFlowCallback callback) {
        if (PatchProxy.isSupport(new Object[]{callback}, this, changeQuickRedirect, false, 4763, new Class[]{AuthFlowCallback.class}, Void.TYPE)) {
            PatchProxy.accessDispatchVoid(new Object[]{callback}, this, changeQuickRedirect, false, 4763, new Class[]{AuthFlowCallback.class}, Void.TYPE);
            return;
        }
        authFlowCallback = callback;

        UserInfoLoader.loadUserInfo(this, false, new UserInfoLoader.UserInfoCallback() {
            public static ChangeQuickRedirect changeQuickRedirect;

            @Override
            public void onTokenSaved() {
                if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, 4795, null, Void.TYPE)) {
                    PatchProxy.accessDispatchVoid(new Object[0], this, changeQuickRedirect, false, 4795, null, Void.TYPE);
                    return;
                }
                // Called when UserInfoLoader reports its token step. It is forwarded as onProceed.
                getAuthFlowCallback(BaseSignetActivity.this).onProceed();
            }

            @Override
            public void onUserInfoSaved() {
                if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, 4794, null, Void.TYPE)) {
                    PatchProxy.accessDispatchVoid(new Object[0], this, changeQuickRedirect, false, 4794, null, Void.TYPE);
                    return;
                }
                // User info can arrive after the activity closed, so no dialog is built in that
                // case.
                if (isDestroyed()) {
                    return;
                }

                // Reads the cached user that UserInfoLoader has just saved.
                if (ShareData.getUser().isAuthentication()) {
                    getAuthFlowCallback(BaseSignetActivity.this).onAuthRequired();
                } else {
                    CustomA3Dialog dialog = new CustomA3Dialog(BaseSignetActivity.this);
                    dialog.setAllTexts("您尚未实名认证，是否前往？", "取消", "确定");
                    // Confirm opens the identity page and reports onIdentityDone at once, without
                    // waiting for that page's result.
                    dialog.setListener(new CustomA3Dialog.ButtonClickListener() {
                        public static ChangeQuickRedirect changeQuickRedirect;

                        @Override
                        public void onCancelClick(View view) {
                            if (PatchProxy.isSupport(new Object[]{view}, this, changeQuickRedirect, false, 4796, new Class[]{View.class}, Void.TYPE)) {
                                PatchProxy.accessDispatchVoid(new Object[]{view}, this, changeQuickRedirect, false, 4796, new Class[]{View.class}, Void.TYPE);
                                return;
                            }
                            getAuthFlowCallback(BaseSignetActivity.this).onCancel();
                        }

                        @Override
                        public void onConfirmClick(View view) {
                            if (PatchProxy.isSupport(new Object[]{view}, this, changeQuickRedirect, false, 4797, new Class[]{View.class}, Void.TYPE)) {
                                PatchProxy.accessDispatchVoid(new Object[]{view}, this, changeQuickRedirect, false, 4797, new Class[]{View.class}, Void.TYPE);
                                return;
                            }
                            Intent intent = new Intent(BaseSignetActivity.this, IdentityAuthenticationActivity.class);
                            startActivity(intent);
                            getAuthFlowCallback(BaseSignetActivity.this).onIdentityDone();
                        }
                    });
                    // Every dismissal reports onCancel, including back-press, so the listener may
                    // also get onCancel after a button click if the dialog closes itself.
                    dialog.setOnDismissListener(new DialogInterface.OnDismissListener() {
                        public static ChangeQuickRedirect changeQuickRedirect;

                        @Override
                        public void onDismiss(DialogInterface dialogInterface) {
                            if (PatchProxy.isSupport(new Object[]{dialogInterface}, this, changeQuickRedirect, false, 4798, new Class[]{DialogInterface.class}, Void.TYPE)) {
                                PatchProxy.accessDispatchVoid(new Object[]{dialogInterface}, this, changeQuickRedirect, false, 4798, new Class[]{DialogInterface.class}, Void.TYPE);
                                return;
                            }
                            getAuthFlowCallback(BaseSignetActivity.this).onCancel();
                        }
                    });
                    // Touches outside the dialog are ignored, so it closes only through its
                    // buttons or back.
                    dialog.setCanceledOnTouchOutside(false);
                    dialog.show();
                }
            }
        });
    }

    /**
     * Signs data with the stored enterprise id, which registerCallBack saves when signFlowMode is
     * off. The result comes back through signDataCallBack.
     */
    protected void signEnterpriseData(String dataId) {
        if (PatchProxy.isSupport(new Object[]{dataId}, this, changeQuickRedirect, false, 4762, new Class[]{String.class}, Void.TYPE)) {
            PatchProxy.accessDispatchVoid(new Object[]{dataId}, this, changeQuickRedirect, false, 4762, new Class[]{String.class}, Void.TYPE);
            return;
        }
        String enterpriseMsspId = SigntureInfo.getInstance().getEnterpriseMsspId();
        signetSdk.signData(this, enterpriseMsspId, dataId);
    }

    /**
     * Turns on needsSign and starts the certificate query, so a usable certificate leads on to
     * fetching the signature image.
     */
    public void setSignatureViewCallback(SignatureViewCallback callback) {
        if (PatchProxy.isSupport(new Object[]{callback}, this, changeQuickRedirect, false, 4765, new Class[]{SignatureViewCallback.class}, Void.TYPE)) {
            PatchProxy.accessDispatchVoid(new Object[]{callback}, this, changeQuickRedirect, false, 4765, new Class[]{SignatureViewCallback.class}, Void.TYPE);
            return;
        }
        needsSign = true;
        signatureViewCallback = callback;
        requestCertInfo();
    }

    @Override
    public void registerCallBack(ResultEntity userEntity) {
        if (PatchProxy.isSupport(new Object[]{userEntity}, this, changeQuickRedirect, false, 4777, new Class[]{ResultEntity.class}, Void.TYPE)) {
            PatchProxy.accessDispatchVoid(new Object[]{userEntity}, this, changeQuickRedirect, false, 4777, new Class[]{ResultEntity.class}, Void.TYPE);
            return;
        }
        if (signFlowMode) {
            String msspID = userEntity.getMsspID();
            // Both checks must pass; a success status with an empty id is ignored and no callback
            // fires.
            if (msspID != null && msspID.length() > 0 && userEntity.getStatus().equals("0000")) {
                SigntureInfo.getInstance().savePersonalMsspId(msspID);
                operationCallback.onFinish();
            }
        } else if (userEntity.getStatus().equals("0000")) {
            String enterpriseId = userEntity.getMsspID();
            SigntureInfo.getInstance().saveEnterpriseMsspId(enterpriseId);
            showShortToast("激活成功");
        }
    }

    // SignetCallBack接口方法
    @Override
    public void loginCallBack(ResultEntity result) {
        if (PatchProxy.isSupport(new Object[]{result}, this, changeQuickRedirect, false, 4775, new Class[]{ResultEntity.class}, Void.TYPE)) {
            PatchProxy.accessDispatchVoid(new Object[]{result}, this, changeQuickRedirect, false, 4775, new Class[]{ResultEntity.class}, Void.TYPE);
            return;
        }
        result.getStatus();

    }

    @Override
    public void reqOfflineCertCallBack(ResultEntity result) {
        if (PatchProxy.isSupport(new Object[]{result}, this, changeQuickRedirect, false, 4790, new Class[]{ResultEntity.class}, Void.TYPE)) {
            PatchProxy.accessDispatchVoid(new Object[]{result}, this, changeQuickRedirect, false, 4790, new Class[]{ResultEntity.class}, Void.TYPE);
            return;
        }
        result.getStatus();

    }

    @Override
    public void selfRegisterCallBack(ResultEntity result) {
        if (PatchProxy.isSupport(new Object[]{result}, this, changeQuickRedirect, false, 4784, new Class[]{ResultEntity.class}, Void.TYPE)) {
            PatchProxy.accessDispatchVoid(new Object[]{result}, this, changeQuickRedirect, false, 4784, new Class[]{ResultEntity.class}, Void.TYPE);
            return;
        }
        result.getStatus();
    }

    @Override
    public void setFingerCallBack(ResultEntity result) {
        if (PatchProxy.isSupport(new Object[]{result}, this, changeQuickRedirect, false, 4785, new Class[]{ResultEntity.class}, Void.TYPE)) {
            PatchProxy.accessDispatchVoid(new Object[]{result}, this, changeQuickRedirect, false, 4785, new Class[]{ResultEntity.class}, Void.TYPE);
            return;
        }
        result.getStatus();

    }

    @Override
    public void setHandWritingCallBack(ResultEntity result) {
        if (PatchProxy.isSupport(new Object[]{result}, this, changeQuickRedirect, false, 4783, new Class[]{ResultEntity.class}, Void.TYPE)) {
            PatchProxy.accessDispatchVoid(new Object[]{result}, this, changeQuickRedirect, false, 4783, new Class[]{ResultEntity.class}, Void.TYPE);
            return;
        }
        result.getStatus();

    }

    @Override
    public void signDocuCallBack(ResultEntity result) {
        if (PatchProxy.isSupport(new Object[]{result}, this, changeQuickRedirect, false, 4782, new Class[]{ResultEntity.class}, Void.TYPE)) {
            PatchProxy.accessDispatchVoid(new Object[]{result}, this, changeQuickRedirect, false, 4782, new Class[]{ResultEntity.class}, Void.TYPE);
            return;
        }
        result.getStatus();

    }

    @Override
    public void findBackUserCallBack(ResultEntity result) {
        if (PatchProxy.isSupport(new Object[]{result}, this, changeQuickRedirect, false, 4781, new Class[]{ResultEntity.class}, Void.TYPE)) {
            PatchProxy.accessDispatchVoid(new Object[]{result}, this, changeQuickRedirect, false, 4781, new Class[]{ResultEntity.class}, Void.TYPE);
            return;
        }
        // Recovery results are used only in sign-flow mode. A "0000" status with a non-empty id is
        // stored as the personal id and finishes the operation, and anything else is ignored.
        if (signFlowMode) {
            String msspID = result.getMsspID();
            if (msspID != null && msspID.length() > 0 && result.getStatus().equals("0000")) {
                SigntureInfo.getInstance().savePersonalMsspId(msspID);
                operationCallback.onFinish();
            }
        }
    }

    @Override
    public void selfRegGetOcrCallBack(OCRInfoBean ocrInfo) {
        if (PatchProxy.isSupport(new Object[]{ocrInfo}, this, changeQuickRedirect, false, 4787, new Class[]{OCRInfoBean.class}, Void.TYPE)) {
            PatchProxy.accessDispatchVoid(new Object[]{ocrInfo}, this, changeQuickRedirect, false, 4787, new Class[]{OCRInfoBean.class}, Void.TYPE);
            return;
        }
        ocrInfo.getStatus();
    }

    @Override
    public void selfRegInfoCallBack(UserEntity userEntity) {
        if (PatchProxy.isSupport(new Object[]{userEntity}, this, changeQuickRedirect, false, 4786, new Class[]{UserEntity.class}, Void.TYPE)) {
            PatchProxy.accessDispatchVoid(new Object[]{userEntity}, this, changeQuickRedirect, false, 4786, new Class[]{UserEntity.class}, Void.TYPE);
            return;
        }
        userEntity.getStatus();

    }

    /**
     * Switches signDataCallBack and registerCallBack to the non-sign-flow handling until
     * resetSignFlow is called.
     */
    protected void setSignDoneCallback(SignDoneCallback callback) {
        signFlowMode = false;
        signDoneCallback = callback;
    }

    protected void resetSignFlow() {
        signFlowMode = true;
    }

    /**
     * Stores the file and status view, fixes signType at 5, and posts a sign request. Example:
     * fileId 12 and roleType 2 send fileIdList=12, type=5, pageNum=1, stampWidth=120,
     * stampHeight=60 and signatureRoleType=2. A returned docId is then signed with the SDK using
     * the personal id, and signDataCallBack then submits it.
     */
    public void startSignRequest(int fileId, int roleType, SignStatusView statusView) {
        if (PatchProxy.isSupport(new Object[]{new Integer(fileId), new Integer(roleType), statusView}, this, changeQuickRedirect, false, 4767, new Class[]{Integer.TYPE, Integer.TYPE, SignStatusView.class}, Void.TYPE)) {
            PatchProxy.accessDispatchVoid(new Object[]{new Integer(fileId), new Integer(roleType), statusView}, this, changeQuickRedirect, false, 4767, new Class[]{Integer.TYPE, Integer.TYPE, SignStatusView.class}, Void.TYPE);
            return;
        }
        this.fileId = fileId;
        // Fixed here so that submitSignedDoc later sends type=5 for this flow.
        signType = 5;
        signStatusView = statusView;

        ((PostRequest) ((PostRequest) ((PostRequest) ((PostRequest) ((PostRequest) ((PostRequest) ((PostRequest) OkGo.post(ApiUrls.signRequestUrl).tag(this))
                .params("fileIdList", fileId, new boolean[]{false}))
                .params("type", signType))
                .params("pageNum", 1))
                .params("stampWidth", 120))
                .params("stampHeight", 60))
                .params("signatureRoleType", roleType))
                .execute(new CustomStringCallBack<String>(this) {
                    public static ChangeQuickRedirect changeQuickRedirect;

                    @Override
                    public void showError(String errorMsg, String errorCode) {
                        if (PatchProxy.isSupport(new Object[]{errorMsg, errorCode}, this, changeQuickRedirect, false, 4800, new Class[]{String.class, String.class}, Void.TYPE)) {
                            PatchProxy.accessDispatchVoid(new Object[]{errorMsg, errorCode}, this, changeQuickRedirect, false, 4800, new Class[]{String.class, String.class}, Void.TYPE);
                            return;
                        }
                        showSuccessToast(errorMsg);
                    }

                    @Override
                    public void onDataReceived(String responseData) {
                        if (PatchProxy.isSupport(new Object[]{responseData}, this, changeQuickRedirect, false, 4799, new Class[]{String.class}, Void.TYPE)) {
                            PatchProxy.accessDispatchVoid(new Object[]{responseData}, this, changeQuickRedirect, false, 4799, new Class[]{String.class}, Void.TYPE);
                            return;
                        }
                        try {
                            JSONObject json = new JSONObject(responseData);
                            // A reply without "docId" throws here and shows the retry message from
                            // the catch.
                            String docId = json.getString("docId");
                            String msspId = SigntureInfo.getInstance().getPersonalMsspId();
                            LogUtil.errorTagged("msspId", "" + msspId);
                            if (docId == null) {
                                getSignStatusView(BaseSignetActivity.this).showMessage("解析数据失败");
                            } else if (msspId == null) {
                                getSignStatusView(BaseSignetActivity.this).showMessage("获取签章信息失败");
                            } else {
                                signetSdk.signData(BaseSignetActivity.this, msspId, docId);
                            }
                        } catch (Exception e) {
                            e.printStackTrace();
                            getSignStatusView(BaseSignetActivity.this).showMessage("提交失败,请重试");
                        }
                    }
                });
    }



    /**
     * Stores the file, type and status view for the later submit step, then sends the sign-seal
     * request with the given type.
     */
    public void startSignDocument(int fileId, int type, SignStatusView statusView) {
        if (PatchProxy.isSupport(new Object[]{new Integer(fileId), new Integer(type), statusView}, this, changeQuickRedirect, false, 4766, new Class[]{Integer.TYPE, Integer.TYPE, SignStatusView.class}, Void.TYPE)) {
            PatchProxy.accessDispatchVoid(new Object[]{new Integer(fileId), new Integer(type), statusView}, this, changeQuickRedirect, false, 4766, new Class[]{Integer.TYPE, Integer.TYPE, SignStatusView.class}, Void.TYPE);
            return;
        }
        this.fileId = fileId;
        signType = type;
        signStatusView = statusView;
        requestSignDocument(type);

    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        if (PatchProxy.isSupport(new Object[]{new Integer(requestCode), new Integer(resultCode), data}, this, changeQuickRedirect, false, 4760, new Class[]{Integer.TYPE, Integer.TYPE, Intent.class}, Void.TYPE)) {
            PatchProxy.accessDispatchVoid(new Object[]{new Integer(requestCode), new Integer(resultCode), data}, this, changeQuickRedirect, false, 4760, new Class[]{Integer.TYPE, Integer.TYPE, Intent.class}, Void.TYPE);
            return;
        }
        super.onActivityResult(requestCode, resultCode, data);
        if ((operationCallback != null || signDoneCallback != null) && data != null) {
            MessageControler.messageHandle(this, data);
        }

        // needsSign is still true only if requestSignatureImage has not run since
        // setSignatureViewCallback, so the image is fetched once.
        if (requestCode == REQUEST_PERSONAL_REGISTER && resultCode == RESULT_OK && needsSign) {
            requestSignatureImage();
        }
    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        if (PatchProxy.isSupport(new Object[]{savedInstanceState}, this, changeQuickRedirect, false, 4759, new Class[]{Bundle.class}, Void.TYPE)) {
            PatchProxy.accessDispatchVoid(new Object[]{savedInstanceState}, this, changeQuickRedirect, false, 4759, new Class[]{Bundle.class}, Void.TYPE);
            return;
        }
        super.onCreate(savedInstanceState);
        // The SDK instance is owned by MainApplication and shared. It must be read after
        // super.onCreate and before any flow method runs.
        signetSdk = ((MainApplication) getApplication()).getSignetSdkInstance();
    }

    /**
     * Steps of the certificate flow. onResult is given the server's error message first and its
     * code second by requestCertInfo.
     */
    public interface SignOperationCallback {
        void onStepConfirmed(int step);
        void onResult(String errorCode, String errorMsg);
        void onStepCancelled(int step);
        void onFinish();
    }

    /**
     * Delivers the fetched signature image, or an error code or parse-error message.
     */
    public interface SignatureViewCallback {
        void onImageReady(String base64Image, Bitmap imageBitmap);
        void onImageError(String status);
    }

    /**
     * Used when signFlowMode is off. It fires once for each successful SDK signature.
     */
    public interface SignDoneCallback {
        void onSignFinished();
    }

    /**
     * Outcomes of startAuthFlow: the token step, an already authenticated user, a trip to the
     * identity page, or a declined or dismissed prompt.
     */
    public interface AuthFlowCallback {
        void onProceed();
        void onAuthRequired();
        void onIdentityDone();
        void onCancel();
    }

    /**
     * Status target for the sign-request and submit steps. It receives error messages and the
     * server's reply after submission.
     */
    public interface SignStatusView {
        void showMessage(String message);
        void onFailure();
    }
}

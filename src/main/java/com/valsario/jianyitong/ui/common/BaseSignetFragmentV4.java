/*
 * Base fragment that drives the app's electronic-signature flows through the signet SDK: a
 * real-name check, a certificate status check and setup, fetching the personal signature image,
 * and sealing files. For sealing, the server is asked for a docId. The SDK signs it with the saved
 * personal msspId. signDataCallBack then, in personal mode, posts the SDK's signId back with the
 * same fileId and signType. A certificate check posts to the msspId endpoint and branches on the
 * returned status, showing dialogs whose outcomes reach CertCallback as ACTION_* codes. Fields
 * such as fileId, signType, the listeners and needSignAfterCert carry state from a request to its
 * later SDK or activity-result callback, so starting a second flow before the first ends
 * overwrites them. Every method first offers the call to a Robust PatchProxy and runs its own body
 * only when no patch takes it.
 */
package com.valsario.jianyitong.ui.common;

import android.app.Activity;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Bundle;
import android.util.Base64;
import android.view.View;
import android.widget.Toast;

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
import com.trello.rxlifecycle4.LifecycleTransformer;
import com.trello.rxlifecycle4.android.FragmentEvent;
import com.trello.rxlifecycle4.components.support.RxFragment;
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
import com.valsario.jianyitong.util.CommonUtils;
import com.valsario.jianyitong.util.UserInfoLoader;

import java.util.Collection;
import java.util.Map;

import org.json.JSONObject;

/**
 * Implements SignetCallBack so the SDK result methods at the end of the class can be delivered to
 * this fragment; whether a result is treated as personal or enterprise is decided by
 * isPersonalMode.
 */
public class BaseSignetFragmentV4 extends RxFragment implements SignetCallBack {

    /**
     * Static hook read by every PatchProxy.isSupport check below; nothing in this class assigns
     * it.
     */
    public static ChangeQuickRedirect changeQuickRedirect;

    /**
     * Shared SDK instance taken from MainApplication in onCreate; it is null before onCreate, so
     * no signing or certificate call may run earlier.
     */
    protected SignetSDKInstance signetSdk;
    /**
     * Gets every certificate outcome. It is called without null checks from the certificate
     * request, the status dialogs and the register and find-back callbacks, so it must be set
     * before any of those flows start, startImageSign included.
     */
    private CertCallback certCallback;
    /**
     * Kept in a field because the loader and dialog listeners created in startRealNameFlow call it
     * after that method has returned.
     */
    private RealNameCallback realNameCallback;
    /**
     * Chooses how signDataCallBack, registerCallBack and findBackUserCallBack read SDK results.
     * setSignCallback sets it to false for enterprise handling and setPersonalMode sets it back;
     * the default is personal.
     */
    private boolean isPersonalMode = true;

    // msspId reported by the last certificate status query
    private String msspId;


    /**
     * Action codes handed to CertCallback.onStatus and onStatusChanged. The dialog handlers pass
     * the same values as literals, e.g. 17 when the user declines enabling, 68 when the
     * registration screen is opened, 102 when find-back is started.
     */
    public static final int ACTION_ENABLE_SIGNET = 17;
    public static final int ACTION_RESUME_SIGN = 34;
    public static final int ACTION_FIND_BACK_CERT = 51;
    public static final int ACTION_OPEN_PERSONAL_REGIST = 68;
    public static final int ACTION_REGISTER_CERT = 85;
    public static final int ACTION_FIND_BACK_DONE = 102;


    // Supervision (监证) acceptance flag sent with the signed document; -1 means not set.
    public int supervisionAccept = -1;

    // Latest decoded signature image, recycled in onDestroy
    private Bitmap signatureBitmap;

    // Image signature related
    private SignatureImageListener imageListener;
    /**
     * Request code for PersonalSigntureRegistActivity; onActivityResult matches it to resume a
     * pending signature-image fetch after registration.
     */
    public static final int REQUEST_PERSONAL_REGIST = 257;
    /**
     * Set by startImageSign. When set, a successful certificate check (status 2 with a matching
     * local user) or a RESULT_OK return from registration fetches the signature image instead of
     * calling certCallback.onSuccess. fetchSignatureImage clears it.
     */
    private boolean needSignAfterCert;


    /**
     * Kept between the seal request and the SDK signing result so that submitSignedDoc sends the
     * same fileIdList value.
     */
    private int fileId;
    /**
     * Type posted with the signed document. startFileSign always sets 5, startSign uses the role
     * type, and 0 means no type parameter is sent at all.
     */
    private int signType;
    /**
     * Gets error messages from the seal flow and the final onFinish once the signed document has
     * been posted.
     */
    private SignResultListener resultListener;
    /**
     * Completion listener for enterprise mode, called from signDataCallBack when isPersonalMode is
     * false.
     */
    private SignCallback signCallback;
    /**
     * Extra form fields that submitSignRequest appends to the seal request. Only Integer and
     * String values are sent; values of other types are skipped.
     */
    private Map<String, Object> extraParams;

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        // When a Robust patch covers this method, the call is forwarded with the same arguments
        // and the original body is skipped; the same pattern opens every method below.
        if (PatchProxy.isSupport(new Object[]{new Integer(requestCode), new Integer(resultCode), data}, BaseSignetFragmentV4.this, changeQuickRedirect, false, 4820, new Class[]{Integer.TYPE, Integer.TYPE, Intent.class}, Void.TYPE)) {
            PatchProxy.accessDispatchVoid(new Object[]{new Integer(requestCode), new Integer(resultCode), data}, BaseSignetFragmentV4.this, changeQuickRedirect, false, 4820, new Class[]{Integer.TYPE, Integer.TYPE, Intent.class}, Void.TYPE);
            return;
        }

        super.onActivityResult(requestCode, resultCode, data);

        // Passes the returned intent to the SDK's message handler only while a certificate or sign
        // listener is set and the result carries data; results with null data are never forwarded.
        if ((certCallback != null || signCallback != null ) && data != null) {
            MessageControler.messageHandle(getActivity(), data);
        }

        // After personal certificate registration, fetch the signature image if pending
        if (requestCode == REQUEST_PERSONAL_REGIST && resultCode == Activity.RESULT_OK && needSignAfterCert) {
            fetchSignatureImage();
        }
    }



    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        if (PatchProxy.isSupport(new Object[]{savedInstanceState}, BaseSignetFragmentV4.this, changeQuickRedirect, false, 4819, new Class[]{Bundle.class}, Void.TYPE)) {
            PatchProxy.accessDispatchVoid(new Object[]{savedInstanceState}, BaseSignetFragmentV4.this, changeQuickRedirect, false, 4819, new Class[]{Bundle.class}, Void.TYPE);
            return;
        }
        super.onCreate(savedInstanceState);
        // Requires the fragment to be attached to an activity whose application is
        // MainApplication; otherwise the cast throws.
        signetSdk = ((MainApplication) getActivity().getApplication()).getSignetSdkInstance();
    }

    @Override
    public void onDestroy() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, 4821, null, Void.TYPE)) {
            PatchProxy.accessDispatchVoid(new Object[0], this, changeQuickRedirect, false, 4821, null, Void.TYPE);
            return;
        }
        super.onDestroy();
        // Only the latest bitmap is recycled; earlier ones replaced by showSignatureImage are left
        // to the garbage collector. The bitmap given to SignatureImageListener.onImageReady is
        // this same object, so listeners must not draw it after onDestroy.
        if (signatureBitmap != null) {
            signatureBitmap.recycle();
        }
    }

    // 实名
    // Loads the user info and asks unauthenticated users to complete real-name
    // authentication; the outcome is reported through the given callback.
    public void startRealNameFlow(RealNameCallback callback) {
        if (PatchProxy.isSupport(new Object[]{callback}, this, changeQuickRedirect, false, 4823, new Class[]{RealNameCallback.class}, Void.TYPE)) {
            PatchProxy.accessDispatchVoid(new Object[]{callback}, this, changeQuickRedirect, false, 4823, new Class[]{RealNameCallback.class}, Void.TYPE);
            return;
        }
        // The outcome comes back later through the loader: onTokenSaved proceeds without any
        // authentication check, while onUserInfoSaved inspects the user that ShareData holds.
        realNameCallback = callback;
        UserInfoLoader.loadUserInfo(getActivity(), false, new UserInfoLoader.UserInfoCallback() {
            public static ChangeQuickRedirect changeQuickRedirect;

            @Override
            public void onTokenSaved() {
                if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, 4861, null, Void.TYPE)) {
                    PatchProxy.accessDispatchVoid(new Object[0], this, changeQuickRedirect, false, 4861, null, Void.TYPE);
                } else {
                    realNameCallback.onProceed();
                }
            }

            @Override
            public void onUserInfoSaved() {
                if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, 4860, null, Void.TYPE)) {
                    PatchProxy.accessDispatchVoid(new Object[0], this, changeQuickRedirect, false, 4860, null, Void.TYPE);
                } else if (ShareData.getUser().isAuthentication()) {
                    realNameCallback.onAuthenticated();
                } else {
                    CustomA3Dialog authDialog = new CustomA3Dialog(getActivity());
                    // Prompt asking whether to go to real-name authentication, with cancel and
                    // confirm buttons.
                    authDialog.setAllTexts("您尚未实名认证，是否前往？", "取消", "确定");
                    authDialog.setListener(new CustomA3Dialog.ButtonClickListener() {
                        public static ChangeQuickRedirect changeQuickRedirect;

                        @Override
                        public void onCancelClick(View view) {
                            if (PatchProxy.isSupport(new Object[]{view}, this, changeQuickRedirect, false, 4862, new Class[]{View.class}, Void.TYPE)) {
                                PatchProxy.accessDispatchVoid(new Object[]{view}, this, changeQuickRedirect, false, 4862, new Class[]{View.class}, Void.TYPE);
                            } else {
                                realNameCallback.onCancel();
                            }
                        }

                        @Override
                        public void onConfirmClick(View view) {
                            if (PatchProxy.isSupport(new Object[]{view}, this, changeQuickRedirect, false, 4863, new Class[]{View.class}, Void.TYPE)) {
                                PatchProxy.accessDispatchVoid(new Object[]{view}, this, changeQuickRedirect, false, 4863, new Class[]{View.class}, Void.TYPE);
                                return;
                            }
                            Intent authIntent = new Intent(getActivity(), IdentityAuthenticationActivity.class);
                            startActivity(authIntent);
                            // The authentication screen is only started, not awaited;
                            // onAuthenticationStarted fires right after startActivity, before the
                            // user finishes there.
                            realNameCallback.onAuthenticationStarted();
                        }
                    });
                    // onCancel is reported on every dismissal, independently of the button
                    // handlers above, so callers should tolerate onCancel arriving after another
                    // outcome.
                    authDialog.setOnDismissListener(new DialogInterface.OnDismissListener() {
                        public static ChangeQuickRedirect changeQuickRedirect;

                        @Override
                        public void onDismiss(DialogInterface dialog) {
                            if (PatchProxy.isSupport(new Object[]{dialog}, this, changeQuickRedirect, false, 4864, new Class[]{DialogInterface.class}, Void.TYPE)) {
                                PatchProxy.accessDispatchVoid(new Object[]{dialog}, this, changeQuickRedirect, false, 4864, new Class[]{DialogInterface.class}, Void.TYPE);
                            } else {
                                realNameCallback.onCancel();
                            }
                        }
                    });
                    // Taps outside the prompt do not dismiss it.
                    authDialog.setCanceledOnTouchOutside(false);
                    authDialog.show();
                }
            }
        });
    }

    // 签署企业盖章专用
    protected void signEnterpriseData(String hash) {
        if (PatchProxy.isSupport(new Object[]{hash}, this, changeQuickRedirect, false, 4822, new Class[]{String.class}, Void.TYPE)) {
            PatchProxy.accessDispatchVoid(new Object[]{hash}, this, changeQuickRedirect, false, 4822, new Class[]{String.class}, Void.TYPE);
            return;
        }
        // Signs the given hash with the saved enterprise msspId, such as the one registerCallBack
        // stores in enterprise mode. The SDK result arrives in signDataCallBack, which in
        // enterprise mode calls signCallback.
        String msspID = SigntureInfo.getInstance().getEnterpriseMsspId();
        signetSdk.signData(getActivity(), msspID, hash);
    }




// 个人图片签名
    public void startImageSign(SignatureImageListener listener) {
        if (PatchProxy.isSupport(new Object[]{listener}, this, changeQuickRedirect, false, 4825, new Class[]{SignatureImageListener.class}, Void.TYPE)) {
            PatchProxy.accessDispatchVoid(new Object[]{listener}, this, changeQuickRedirect, false, 4825, new Class[]{SignatureImageListener.class}, Void.TYPE);
            return;
        }
        // Mark that we should fetch the signature image after certificate check
        needSignAfterCert = true;
        // Gets the image or an error from fetchSignatureImage and showSignatureImage. The
        // certificate check itself still reports through certCallback, so that must also be set.
        imageListener = listener;
        // Start certificate flow
        fetchCertInfo();
    }

    /**
     * Setting the callback immediately starts a certificate status request, so the callback must
     * be ready for dialogs, onFailure or onSuccess right away.
     */
    public void setCertCallback(CertCallback callback) {
        if (PatchProxy.isSupport(new Object[]{callback}, this, changeQuickRedirect, false, 4824, new Class[]{CertCallback.class}, Void.TYPE)) {
            PatchProxy.accessDispatchVoid(new Object[]{callback}, this, changeQuickRedirect, false, 4824, new Class[]{CertCallback.class}, Void.TYPE);
            return;
        }
        this.certCallback = callback;
        // Reload the certificate status each time a callback is set
        reloadCertStatus();
    }

    /**
     * Switches the SDK callbacks to enterprise handling: signDataCallBack then calls cb instead of
     * posting a signed document, and registerCallBack saves an enterprise msspId. The mode stays
     * until setPersonalMode is called.
     */
    protected void setSignCallback(SignCallback cb) {
        this.isPersonalMode = false;
        this.signCallback = cb;
    }

    /**
     * Restores personal handling for the SDK callbacks; signCallback stays stored but is no longer
     * used by signDataCallBack.
     */
    protected void setPersonalMode() {
        this.isPersonalMode = true;
    }

    // 签章
    public void startFileSign(int fid, int sigRoleType, SignResultListener listener) {
        if (PatchProxy.isSupport(new Object[]{new Integer(fid), new Integer(sigRoleType), listener}, this, changeQuickRedirect, false, 4827, new Class[]{Integer.TYPE, Integer.TYPE, SignResultListener.class}, Void.TYPE)) {
            PatchProxy.accessDispatchVoid(new Object[]{new Integer(fid), new Integer(sigRoleType), listener}, this, changeQuickRedirect, false, 4827, new Class[]{Integer.TYPE, Integer.TYPE, SignResultListener.class}, Void.TYPE);
            return;
        }
        // State read later by signDataCallBack and submitSignedDoc, which run only after the SDK
        // has signed.
        this.fileId = fid;
        // File signing always uses type 5, both in this request and in the later result post;
        // sigRoleType is sent only as signatureRoleType.
        this.signType = 5;
        this.resultListener = listener;
        // Tagging with this fragment groups the request for OkGo's cancel-by-tag.
        PostRequest<String> req = (PostRequest) OkGo.post(ApiUrls.signSealKeywordUrl).tag(this);
        // With OkGo's isReplace flag set to false, the value is appended rather than replacing an
        // existing fileIdList entry.
        req.params("fileIdList", fid, false);
        req.params("type", signType);
        // The stamp goes on page 1 at 120 by 60, the same values submitSignRequest sends for a
        // non-zero type.
        req.params("pageNum", 1);
        req.params("stampWidth", 120);
        req.params("stampHeight", 60);
        req.params("signatureRoleType", sigRoleType);
        req.execute(new CustomStringCallBack<String>(getActivity()) {
            public static ChangeQuickRedirect changeQuickRedirect;

            @Override
            public void showError(String msg, String errorCode) {
                if (PatchProxy.isSupport(new Object[]{msg, errorCode}, this, changeQuickRedirect, false, 4866, new Class[]{String.class, String.class}, Void.TYPE)) {
                    PatchProxy.accessDispatchVoid(new Object[]{msg, errorCode}, this, changeQuickRedirect, false, 4866, new Class[]{String.class, String.class}, Void.TYPE);
                } else
                    Toast.makeText(BaseSignetFragmentV4.this.getActivity(), (CharSequence) msg, Toast.LENGTH_SHORT).show();
            }

            @Override
            public void onDataReceived(String data) {
                if (PatchProxy.isSupport(new Object[]{data}, this, changeQuickRedirect, false, 4865, new Class[]{String.class}, Void.TYPE)) {
                    PatchProxy.accessDispatchVoid(new Object[]{data}, this, changeQuickRedirect, false, 4865, new Class[]{String.class}, Void.TYPE);
                    return;
                }
                try {
                    // The server's docId is what the SDK signs. A missing key makes getString
                    // throw, and the catch reports it as a submit failure.
                    String docId = new JSONObject(data).getString("docId");
                    // The personal msspId comes from an earlier successful certificate check, or
                    // from the register or find-back callback in personal mode.
                    String personalMsspId = SigntureInfo.getInstance().getPersonalMsspId();
                    LogUtil.errorTagged("msspId", "" + personalMsspId);
                    if (docId == null) {
                        resultListener.onError("解析数据失败");
                    } else if (personalMsspId == null) {
                        resultListener.onError("获取签章信息失败");
                    } else {
                        // Signing is asynchronous; the result arrives in signDataCallBack, which
                        // posts the signId to the result endpoint.
                        signetSdk.signData(BaseSignetFragmentV4.this.getActivity(), personalMsspId, docId);
                    }
                } catch (Exception unused) {
                    unused.printStackTrace();
                    resultListener.onError("提交失败,请重试");
                }
            }
        });
    }

// 盖章
    public void startSign(int fid, int signatureRoleType, SignResultListener listener) {
        if (PatchProxy.isSupport(new Object[]{new Integer(fid), new Integer(signatureRoleType), listener}, this, changeQuickRedirect, false, 4826, new Class[]{Integer.TYPE, Integer.TYPE, SignResultListener.class}, Void.TYPE)) {
            PatchProxy.accessDispatchVoid(new Object[]{new Integer(fid), new Integer(signatureRoleType), listener}, this, changeQuickRedirect, false, 4826, new Class[]{Integer.TYPE, Integer.TYPE, SignResultListener.class}, Void.TYPE);
            return;
        }
        // Unlike startFileSign, the role type becomes signType, so it is both the seal request
        // type and the type posted with the signed document. Role 0 leaves type out of both
        // requests.
        this.fileId = fid;
        this.signType = signatureRoleType;
        this.resultListener = listener;
        submitSignRequest(signatureRoleType);
    }

// 个人图片签名 上传documentId
    private void fetchSignatureImage() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, 4830, null, Void.TYPE)) {
            PatchProxy.accessDispatchVoid(new Object[0], this, changeQuickRedirect, false, 4830, null, Void.TYPE);
            return;
        }
        // Cleared before the request so that later certificate checks and registration results go
        // back to calling certCallback.onSuccess.
        needSignAfterCert = false;
        PostRequest<String> req = (PostRequest) OkGo.post(ApiUrls.signImageUrl).tag(this);
        req.execute(new CustomStringCallBack<String>(getActivity(), false) {
            public static ChangeQuickRedirect changeQuickRedirect;

            @Override
            public void showError(String msg, String errorCode) {
                if (PatchProxy.isSupport(new Object[]{msg, errorCode}, this, changeQuickRedirect, false, 4871, new Class[]{String.class, String.class}, Void.TYPE)) {
                    PatchProxy.accessDispatchVoid(new Object[]{msg, errorCode}, this, changeQuickRedirect, false, 4871, new Class[]{String.class, String.class}, Void.TYPE);
                } else
                    imageListener.onImageError(msg);
            }

            @Override
            public void onDataReceived(String data) {
                if (PatchProxy.isSupport(new Object[]{data}, this, changeQuickRedirect, false, 4870, new Class[]{String.class}, Void.TYPE)) {
                    PatchProxy.accessDispatchVoid(new Object[]{data}, this, changeQuickRedirect, false, 4870, new Class[]{String.class}, Void.TYPE);
                    return;
                }
                try {
                    // A missing data field gives null, and showSignatureImage ignores null, so in
                    // that case the listener gets neither onImageReady nor onImageError.
                    String imageData = new JSONObject(data).optString("data", null);
                    // Passes through the static handleImageData, which only forwards to
                    // showSignatureImage. Decoding errors thrown there land in the catch below.
                    handleImageData(BaseSignetFragmentV4.this, imageData);
                } catch (Exception unused) {
                    imageListener.onImageError("解析数据失败");
                }
            }
        });
    }

    /**
     * Only forwards to fetchCertInfo; setCertCallback calls it to refresh the status each time a
     * callback is set.
     */
    private void reloadCertStatus() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, 4828, null, Void.TYPE)) {
            PatchProxy.accessDispatchVoid(new Object[0], this, changeQuickRedirect, false, 4828, null, Void.TYPE);
        } else {
            fetchCertInfo();
        }
    }

// 个人图片签名 上传 msspId
    private void fetchCertInfo() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, 4829, null, Void.TYPE)) {
            PatchProxy.accessDispatchVoid(new Object[0], this, changeQuickRedirect, false, 4829, null, Void.TYPE);
            return;
        }
        // The callback's onDataReceived expects a CertRegistInfo; any other object type fails the
        // cast there.
        PostRequest req = (PostRequest) OkGo.<CertRegistInfo>post(ApiUrls.signMsspIdUrl).tag(this);
        req.execute(new CustomJsonCallBack<CertRegistInfo>(getActivity(), false) {
            public static ChangeQuickRedirect changeQuickRedirect;

            @Override
            public void showError(String msg, String errorCode) {
                if (PatchProxy.isSupport(new Object[]{msg, errorCode}, this, changeQuickRedirect, false, 4868, new Class[]{String.class, String.class}, Void.TYPE)) {
                    PatchProxy.accessDispatchVoid(new Object[]{msg, errorCode}, this, changeQuickRedirect, false, 4868, new Class[]{String.class, String.class}, Void.TYPE);
                } else
                    certCallback.onFailure(errorCode, msg);
            }

            @Override
            public void onDataReceived(CertRegistInfo data) {
                if (PatchProxy.isSupport(new Object[]{data}, this, changeQuickRedirect, false, 4869, new Class[]{Object.class}, Void.TYPE)) {
                    PatchProxy.accessDispatchVoid(new Object[]{data}, this, changeQuickRedirect, false, 4869, new Class[]{Object.class}, Void.TYPE);
                } else
                    processCertInfo(data);
            }

            public void processCertInfo(CertRegistInfo certRegistInfo) {
                if (PatchProxy.isSupport(new Object[]{certRegistInfo}, this, changeQuickRedirect, false, 4867, new Class[]{CertRegistInfo.class}, Void.TYPE)) {
                    PatchProxy.accessDispatchVoid(new Object[]{certRegistInfo}, this, changeQuickRedirect, false, 4867, new Class[]{CertRegistInfo.class}, Void.TYPE);
                } else
                    handleCertInfo(BaseSignetFragmentV4.this, certRegistInfo);
            }
        });
    }

    // Status 0: signet not opened, 1: previous setup interrupted, 2: registered (check local certificate)
    private void onCertInfoLoaded(CertRegistInfo info) {
        if (PatchProxy.isSupport(new Object[]{info}, this, changeQuickRedirect, false, 4832, new Class[]{CertRegistInfo.class}, Void.TYPE)) {
            PatchProxy.accessDispatchVoid(new Object[]{info}, this, changeQuickRedirect, false, 4832, new Class[]{CertRegistInfo.class}, Void.TYPE);
            return;
        }
        int status = info.getStatus();
        // The server's msspId is recorded here whatever the status; only the status-2 path also
        // saves it to SigntureInfo.
        msspId = info.getMsspId();
        // Any status other than 0, 1 or 2 falls through with no dialog and no callback, so
        // certCallback hears nothing.
        if (status == 0) {
            // Status 0: dismissing or cancelling reports 17 (ACTION_ENABLE_SIGNET) through
            // onStatusChanged. Confirming opens registration for a result and reports 68
            // (ACTION_OPEN_PERSONAL_REGIST) through onStatus.
            new StandardDialog_A_3(getActivity(), "您尚未开通签章功能，是否前往开通？", new DialogActionListener() {
                public static ChangeQuickRedirect changeQuickRedirect;

                @Override
                public void onDismiss() {
                    if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, 4874, null, Void.TYPE)) {
                        PatchProxy.accessDispatchVoid(new Object[0], this, changeQuickRedirect, false, 4874, null, Void.TYPE);
                    } else
                        certCallback.onStatusChanged(17);
                }

                @Override
                public void onSecondClick(View view) {
                    if (PatchProxy.isSupport(new Object[]{view}, this, changeQuickRedirect, false, 4872, new Class[]{View.class}, Void.TYPE)) {
                        PatchProxy.accessDispatchVoid(new Object[]{view}, this, changeQuickRedirect, false, 4872, new Class[]{View.class}, Void.TYPE);
                    } else
                        certCallback.onStatusChanged(17);
                }

                @Override
                public void onMainClick(View view) {
                    if (PatchProxy.isSupport(new Object[]{view}, this, changeQuickRedirect, false, 4873, new Class[]{View.class}, Void.TYPE)) {
                        PatchProxy.accessDispatchVoid(new Object[]{view}, this, changeQuickRedirect, false, 4873, new Class[]{View.class}, Void.TYPE);
                        return;
                    }
                    Intent registIntent = new Intent(BaseSignetFragmentV4.this.getActivity(), PersonalSigntureRegistActivity.class);
                    // Started from the fragment, not the activity, so the result comes back to
                    // this fragment's onActivityResult with REQUEST_PERSONAL_REGIST.
                    BaseSignetFragmentV4.this.startActivityForResult(registIntent, REQUEST_PERSONAL_REGIST);
                    certCallback.onStatus(68);
                }
            }).show();
        } else if (status == 1) {
            // Status 1: declining reports 34 (ACTION_RESUME_SIGN). Confirming re-registers with
            // the server's active code and reports 85 (ACTION_REGISTER_CERT) at once; the SDK's
            // outcome comes later through registerCallBack.
            new StandardDialog_A_3(getActivity(), "由于上一次操作意外中断，未能设置完成，是否继续操作？", new DialogActionListener() {
                public static ChangeQuickRedirect changeQuickRedirect;

                @Override
                public void onDismiss() {
                    if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, 4877, null, Void.TYPE)) {
                        PatchProxy.accessDispatchVoid(new Object[0], this, changeQuickRedirect, false, 4877, null, Void.TYPE);
                    } else
                        certCallback.onStatusChanged(34);
                }

                @Override
                public void onSecondClick(View view) {
                    if (PatchProxy.isSupport(new Object[]{view}, this, changeQuickRedirect, false, 4875, new Class[]{View.class}, Void.TYPE)) {
                        PatchProxy.accessDispatchVoid(new Object[]{view}, this, changeQuickRedirect, false, 4875, new Class[]{View.class}, Void.TYPE);
                    } else
                        certCallback.onStatusChanged(34);
                }

                @Override
                public void onMainClick(View view) {
                    if (PatchProxy.isSupport(new Object[]{view}, this, changeQuickRedirect, false, 4876, new Class[]{View.class}, Void.TYPE)) {
                        PatchProxy.accessDispatchVoid(new Object[]{view}, this, changeQuickRedirect, false, 4876, new Class[]{View.class}, Void.TYPE);
                        return;
                    }
                    signetSdk.register(BaseSignetFragmentV4.this.getActivity(), info.getActiveCode());
                    certCallback.onStatus(85);
                }
            }).show();
        } else if (status == 2) {
            // Status 2: the server has a registered certificate, so the code checks whether the
            // SDK holds a local user keyed by that msspId.
            Collection userIds;
            // A null user map is treated like an empty one and leads to the find-back prompt.
            if (signetSdk.getUserList(getContext()) == null) {
                userIds = null;
            } else {
                userIds = signetSdk.getUserList(getContext()).keySet();
            }
            // Example: server msspId "A" with local keys {"A","B"} succeeds; keys {"B"} or a null
            // map show the find-back prompt.
            if (userIds != null && userIds.contains(info.getMsspId())) {
                // Saved so that startFileSign and submitSignRequest can pass it to the SDK's
                // signData.
                SigntureInfo.getInstance().savePersonalMsspId(info.getMsspId());
                if (needSignAfterCert) {
                    fetchSignatureImage();
                } else {
                    certCallback.onSuccess();
                }
            } else {
                // Declining reports 51 (ACTION_FIND_BACK_CERT). Confirming starts the SDK
                // find-back and reports 102 (ACTION_FIND_BACK_DONE) as soon as it starts; the
                // recovered msspId arrives later in findBackUserCallBack.
                new StandardDialog_A_3(getActivity(), "未检测到本地证书，是否找回证书？", new DialogActionListener() {
                    public static ChangeQuickRedirect changeQuickRedirect;

                    @Override
                    public void onDismiss() {
                        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, 4880, null, Void.TYPE)) {
                            PatchProxy.accessDispatchVoid(new Object[0], this, changeQuickRedirect, false, 4880, null, Void.TYPE);
                        } else
                            certCallback.onStatusChanged(51);
                    }

                    @Override
                    public void onSecondClick(View view) {
                        if (PatchProxy.isSupport(new Object[]{view}, this, changeQuickRedirect, false, 4878, new Class[]{View.class}, Void.TYPE)) {
                            PatchProxy.accessDispatchVoid(new Object[]{view}, this, changeQuickRedirect, false, 4878, new Class[]{View.class}, Void.TYPE);
                        } else
                            certCallback.onStatusChanged(51);
                    }

                    @Override
                    public void onMainClick(View view) {
                        if (PatchProxy.isSupport(new Object[]{view}, this, changeQuickRedirect, false, 4879, new Class[]{View.class}, Void.TYPE)) {
                            PatchProxy.accessDispatchVoid(new Object[]{view}, this, changeQuickRedirect, false, 4879, new Class[]{View.class}, Void.TYPE);
                            return;
                        }
                        signetSdk.findbackUserBySignet(BaseSignetFragmentV4.this.getActivity());
                        certCallback.onStatus(102);
                    }
                }).show();
            }
        }
    }

    /**
     * Static bridge that the certificate request's anonymous callback uses to reach
     * onCertInfoLoaded; it only forwards the call, behind its own patch hook.
     */
    public static void handleCertInfo(BaseSignetFragmentV4 fragment, CertRegistInfo info) {
        if (PatchProxy.isSupport(new Object[]{fragment, info}, null, changeQuickRedirect, true, 4858, new Class[]{BaseSignetFragmentV4.class, CertRegistInfo.class}, Void.TYPE)) {
            PatchProxy.accessDispatchVoid(new Object[]{fragment, info}, null, changeQuickRedirect, true, 4858, new Class[]{BaseSignetFragmentV4.class, CertRegistInfo.class}, Void.TYPE);
            return;
        }
        fragment.onCertInfoLoaded(info);
    }

    /**
     * Static bridge from the image request's callback to showSignatureImage; it only forwards the
     * call.
     */
    public static void handleImageData(BaseSignetFragmentV4 fragment, String base64) {
        if (PatchProxy.isSupport(new Object[]{fragment, base64}, null, changeQuickRedirect, true, 4859, new Class[]{BaseSignetFragmentV4.class, String.class}, Void.TYPE)) {
            PatchProxy.accessDispatchVoid(new Object[]{fragment, base64}, null, changeQuickRedirect, true, 4859, new Class[]{BaseSignetFragmentV4.class, String.class}, Void.TYPE);
            return;
        }
        fragment.showSignatureImage(base64);
    }

// 签章
    private void submitSignRequest(int type) {
        int i = type;
        if (PatchProxy.isSupport(new Object[]{new Integer(i)}, this, changeQuickRedirect, false, 4833, new Class[]{Integer.TYPE}, Void.TYPE)) {
            PatchProxy.accessDispatchVoid(new Object[]{new Integer(i)}, this, changeQuickRedirect, false, 4833, new Class[]{Integer.TYPE}, Void.TYPE);
            return;
        }
        // Personal sealing: the server returns a docId, the SDK signs it, and signDataCallBack
        // then calls submitSignedDoc with the stored fileId and signType.
        PostRequest<String> req = (PostRequest) OkGo.post(ApiUrls.signSealUrl).tag(this);
        req.params("fileIdList", fileId, false);
        // Type 0 leaves out type, stampWidth, stampHeight and pageNum, so only fileIdList and any
        // extras are sent.
        if (i != 0) {
            req.params("type", i);
        }
        if (i != 0) {
            req.params("stampWidth", 120);
            req.params("stampHeight", 60);
            req.params("pageNum", 1);


        }
        // Extras are added after the fixed fields. Example: {"remark":"x", "page":2, "flag":true}
        // sends remark and page and skips flag, which is neither Integer nor String.
        if (extraParams != null) {
            for (String key : extraParams.keySet()) {
                if (extraParams.get(key) instanceof Integer) {
                    req.params(key, ((Integer) extraParams.get(key)).intValue());
                } else if (extraParams.get(key) instanceof String) {
                    req.params(key, (String) extraParams.get(key));
                }
            }
        }
        req.execute(new CustomStringCallBack<String>(getActivity()) {
            public static ChangeQuickRedirect changeQuickRedirect;

            @Override
            public void showError(String msg, String errorCode) {
                if (PatchProxy.isSupport(new Object[]{msg, errorCode}, this, changeQuickRedirect, false, 4882, new Class[]{String.class, String.class}, Void.TYPE)) {
                    PatchProxy.accessDispatchVoid(new Object[]{msg, errorCode}, this, changeQuickRedirect, false, 4882, new Class[]{String.class, String.class}, Void.TYPE);
                } else
                    Toast.makeText(BaseSignetFragmentV4.this.getActivity(), (CharSequence) msg, Toast.LENGTH_SHORT).show();
            }

            @Override
            public void onDataReceived(String data) {
                if (PatchProxy.isSupport(new Object[]{data}, this, changeQuickRedirect, false, 4881, new Class[]{String.class}, Void.TYPE)) {
                    PatchProxy.accessDispatchVoid(new Object[]{data}, this, changeQuickRedirect, false, 4881, new Class[]{String.class}, Void.TYPE);
                    return;
                }
                try {
                    // Same docId handling as startFileSign: a valid docId and personal msspId go
                    // to the SDK, and anything thrown is reported as a submit failure.
                    String docId = new JSONObject(data).getString("docId");
                    String personalMsspId = SigntureInfo.getInstance().getPersonalMsspId();
                    LogUtil.errorTagged("msspId", "" + personalMsspId);
                    if (docId == null) {
                        resultListener.onError("解析数据失败");
                    } else if (personalMsspId == null) {
                        resultListener.onError("获取签章信息失败");
                    } else {
                        signetSdk.signData(BaseSignetFragmentV4.this.getActivity(), personalMsspId, docId);
                    }
                } catch (Exception unused) {
                    unused.printStackTrace();
                    resultListener.onError("提交失败,请重试");
                }
            }
        });
    }


    /**
     * Last step of personal sealing, called from signDataCallBack with the SDK's signId. That
     * value is posted as docId together with the stored fileId, signType and optional
     * supervisionAccept, and the outcome goes to resultListener.
     */
    private void submitSignedDoc(String signData) {
        if (PatchProxy.isSupport(new Object[]{signData}, this, changeQuickRedirect, false, 4834, new Class[]{String.class}, Void.TYPE)) {
            PatchProxy.accessDispatchVoid(new Object[]{signData}, this, changeQuickRedirect, false, 4834, new Class[]{String.class}, Void.TYPE);
            return;
        }
        // Tagged with the signData string rather than the fragment, so cancelling by the fragment
        // tag does not include this request.
        PostRequest<String> req = (PostRequest) ((PostRequest) OkGo.post(ApiUrls.signResultUrl).tag(signData)).params("docId", signData);
        req.params("fileIdList", fileId, false);
        // signType 0, from startSign with role 0, leaves out the type field.
        if (signType != 0) {
            req.params("type", signType);
        }
        // -1 is the unset value; any other value, such as 0 or 1, is sent as isSupervisionAccept.
        if (supervisionAccept != -1)
            req.params("isSupervisionAccept", supervisionAccept);
        req.execute(new CustomStringCallBack<String>(getActivity()) {
            public static ChangeQuickRedirect changeQuickRedirect;

            @Override
            public void showError(String msg, String errorCode) {
                if (PatchProxy.isSupport(new Object[]{msg, errorCode}, this, changeQuickRedirect, false, 4884, new Class[]{String.class, String.class}, Void.TYPE)) {
                    PatchProxy.accessDispatchVoid(new Object[]{msg, errorCode}, this, changeQuickRedirect, false, 4884, new Class[]{String.class, String.class}, Void.TYPE);
                } else
                    resultListener.onError(msg);
            }

            @Override
            public void onDataReceived(String data) {
                if (PatchProxy.isSupport(new Object[]{data}, this, changeQuickRedirect, false, 4883, new Class[]{String.class}, Void.TYPE)) {
                    PatchProxy.accessDispatchVoid(new Object[]{data}, this, changeQuickRedirect, false, 4883, new Class[]{String.class}, Void.TYPE);
                } else
                    resultListener.onFinish();
            }
        });
    }

    /**
     * Decodes the server's base64 PNG into a Bitmap, keeps it for recycling in onDestroy, and
     * passes both the stripped string and the bitmap to imageListener. Null or empty input does
     * nothing.
     */
    private void showSignatureImage(String base64) {
        if (PatchProxy.isSupport(new Object[]{base64}, this, changeQuickRedirect, false, 4831, new Class[]{String.class}, Void.TYPE)) {
            PatchProxy.accessDispatchVoid(new Object[]{base64}, this, changeQuickRedirect, false, 4831, new Class[]{String.class}, Void.TYPE);
            return;
        }
        if (base64 != null && base64.length() > 0) {
            // Strips the data-URI prefix so that Base64.decode sees only the payload; e.g.
            // "data:image/png;base64,XYZ" becomes "XYZ". A string without the prefix is left as it
            // is.
            String sli = base64.replace("data:image/png;base64,", "");
            // Base64.decode throws IllegalArgumentException on bad input; that propagates to the
            // image request's catch, which reports a parse error to the listener.
            byte[] decode = Base64.decode(sli, Base64.DEFAULT);
            // decodeByteArray returns null when the bytes are not an image, and that null bitmap
            // is handed to the listener.
            signatureBitmap = BitmapFactory.decodeByteArray(decode, 0, decode.length);
            imageListener.onImageReady(sli, signatureBitmap);
        }
    }

    /**
     * RxLifecycle transformer that ends a stream when the fragment reaches DESTROY; callers apply
     * it with compose().
     */
    public <T> LifecycleTransformer<T> bindToDestroy() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, 4852, null, LifecycleTransformer.class)) {
            return (LifecycleTransformer<T>) (LifecycleTransformer) PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, 4852, null, LifecycleTransformer.class);
        }
        return bindUntilEvent(FragmentEvent.DESTROY);
    }

    /**
     * Certificate flow results: onStatus and onStatusChanged carry the ACTION_* codes, onSuccess
     * means a personal msspId has just been saved, and onFailure gets the request error strings.
     */
    public interface CertCallback {
        // Called with the action code when a certificate dialog is confirmed
        void onStatus(int action);

        // Called with the action code when a certificate dialog is cancelled
        void onStatusChanged(int action);

        void onSuccess();

        /**
         * Called from the certificate request's showError with the error code first.
         */
        void onFailure(String errorCode, String msg);
    }

    /**
     * Callback interface used to communicate the outcome of a real-name
     * authentication check performed via {@link #startRealNameFlow(RealNameCallback)}.
     */
    public interface RealNameCallback {
        /**
         * Called from the user info loader's token callback, without an
         * authentication check.
         */
        void onProceed();

        /**
         * Called when the user chooses to open the authentication screen.
         */
        void onAuthenticationStarted();

        /**
         * Called when the user cancels or dismisses the authentication dialog.
         */
        void onCancel();

        /**
         * Called when the current user is already authenticated.
         */
        void onAuthenticated();
    }

    /**
     * onError gets a message when the seal response cannot be used or the result post fails;
     * onFinish comes only after the signed document has been posted.
     */
    public interface SignResultListener {
        void onError(String msg);

        void onFinish();
    }

    /**
     * Each toast helper does nothing when the fragment is detached and getContext() is null; the
     * icon toasts differ only in the last number passed to CommonUtils.showToastWithIcon.
     */
    public void showCenterToast(String message) {
        if (PatchProxy.isSupport(new Object[]{message}, this, changeQuickRedirect, false, 4856, new Class[]{String.class}, Void.TYPE)) {
            PatchProxy.accessDispatchVoid(new Object[]{message}, this, changeQuickRedirect, false, 4856, new Class[]{String.class}, Void.TYPE);
            return;
        }
        if (getContext() != null) {
            CommonUtils.showToastWithIcon(getContext(), message, Toast.LENGTH_SHORT, 2);
        }
    }

    /**
     * Plain long-duration system toast, without the icon helper.
     */
    public void showLongToast(String message) {
        if (PatchProxy.isSupport(new Object[]{message}, this, changeQuickRedirect, false, 4857, new Class[]{String.class}, Void.TYPE)) {
            PatchProxy.accessDispatchVoid(new Object[]{message}, this, changeQuickRedirect, false, 4857, new Class[]{String.class}, Void.TYPE);
            return;
        }
        if (getContext() != null) {
            Toast.makeText(getContext(), message, Toast.LENGTH_LONG).show();
        }
    }

    /**
     * Plain short-duration system toast, without the icon helper.
     */
    public void showShortToast(String message) {
        if (PatchProxy.isSupport(new Object[]{message}, this, changeQuickRedirect, false, 4853, new Class[]{String.class}, Void.TYPE)) {
            PatchProxy.accessDispatchVoid(new Object[]{message}, this, changeQuickRedirect, false, 4853, new Class[]{String.class}, Void.TYPE);
            return;
        }
        if (getContext() != null) {
            Toast.makeText(getContext(), message, Toast.LENGTH_SHORT).show();
        }
    }

    /**
     * Icon toast that passes 0 as the last argument to the helper.
     */
    public void showTopToast(String message) {
        if (PatchProxy.isSupport(new Object[]{message}, this, changeQuickRedirect, false, 4854, new Class[]{String.class}, Void.TYPE)) {
            PatchProxy.accessDispatchVoid(new Object[]{message}, this, changeQuickRedirect, false, 4854, new Class[]{String.class}, Void.TYPE);
            return;
        }
        if (getContext() != null) {
            CommonUtils.showToastWithIcon(getContext(), message, Toast.LENGTH_SHORT, 0);
        }
    }

    /**
     * Icon toast that passes 1 as the last argument to the helper.
     */
    public void showBottomToast(String message) {
        if (PatchProxy.isSupport(new Object[]{message}, this, changeQuickRedirect, false, 4855, new Class[]{String.class}, Void.TYPE)) {
            PatchProxy.accessDispatchVoid(new Object[]{message}, this, changeQuickRedirect, false, 4855, new Class[]{String.class}, Void.TYPE);
            return;
        }
        if (getContext() != null) {
            CommonUtils.showToastWithIcon(getContext(), message, Toast.LENGTH_SHORT, 1);
        }
    }
    /**
     * Enterprise-mode listener; it is called only for a "0000" signing status, and other statuses
     * are not reported to it.
     */
    public interface SignCallback {
        void onSignComplete();
    }

    /**
     * onImageReady gets the base64 without the data-URI prefix plus the decoded bitmap, which this
     * fragment recycles in onDestroy.
     */
    public interface SignatureImageListener {
        void onImageReady(String base64, Bitmap bitmap);

        void onImageError(String error);
    }

    @Override
    public void enterPriseSealCallBack(ResultEntity resultEntity) {
        if (PatchProxy.isSupport(new Object[]{resultEntity}, this, changeQuickRedirect, false, 4848, new Class[]{ResultEntity.class}, Void.TYPE)) {
            PatchProxy.accessDispatchVoid(new Object[]{resultEntity}, this, changeQuickRedirect, false, 4848, new Class[]{ResultEntity.class}, Void.TYPE);
            return;
        }
        // Only reads the status; nothing in this class reacts to this enterprise result.
        resultEntity.getStatus();
    }

    @Override
    public void enterPriseSealImageSingleCallBack(ResultEntity resultEntity) {
        if (PatchProxy.isSupport(new Object[]{resultEntity}, this, changeQuickRedirect, false, 4849, new Class[]{ResultEntity.class}, Void.TYPE)) {
            PatchProxy.accessDispatchVoid(new Object[]{resultEntity}, this, changeQuickRedirect, false, 4849, new Class[]{ResultEntity.class}, Void.TYPE);
            return;
        }
        // Only reads the status; no listener is told.
        resultEntity.getStatus();
    }

    @Override
    public void enterPriseSealSingleCallBack(ResultEntity resultEntity) {
        // Not used in current implementation
    }

    @Override
    public void findBackUserCallBack(ResultEntity resultEntity) {
        // In personal mode, a "0000" status with a non-empty msspId saves it and calls onSuccess;
        // any other result is dropped without a callback, and in enterprise mode the result is
        // ignored.
        if (PatchProxy.isSupport(new Object[]{resultEntity}, this, changeQuickRedirect, false, 4841, new Class[]{ResultEntity.class}, Void.TYPE)) {
            PatchProxy.accessDispatchVoid(new Object[]{resultEntity}, this, changeQuickRedirect, false, 4841, new Class[]{ResultEntity.class}, Void.TYPE);
            return;
        }
        if (isPersonalMode) {
            String msspId = resultEntity.getMsspID();
            // needSignAfterCert is not checked here, so a pending image fetch does not start after
            // a find-back; the caller gets onSuccess instead.
            if (msspId != null && msspId.length() > 0 && resultEntity.getStatus().equals("0000")) {
                SigntureInfo.getInstance().savePersonalMsspId(msspId);
                certCallback.onSuccess();
            }
        }
    }

    @Override
    public void getDocuInfoCallBack(ResultEntity resultEntity) {
        if (PatchProxy.isSupport(new Object[]{resultEntity}, this, changeQuickRedirect, false, 4851, new Class[]{ResultEntity.class}, Void.TYPE)) {
            PatchProxy.accessDispatchVoid(new Object[]{resultEntity}, this, changeQuickRedirect, false, 4851, new Class[]{ResultEntity.class}, Void.TYPE);
            return;
        }
        // Only reads the status; nothing else happens.
        resultEntity.getStatus();
    }

    @Override
    public void loginCallBack(ResultEntity resultEntity) {
        if (PatchProxy.isSupport(new Object[]{resultEntity}, this, changeQuickRedirect, false, 4835, new Class[]{ResultEntity.class}, Void.TYPE)) {
            PatchProxy.accessDispatchVoid(new Object[]{resultEntity}, this, changeQuickRedirect, false, 4835, new Class[]{ResultEntity.class}, Void.TYPE);
            return;
        }
        // Only reads the status; login results trigger nothing in this class.
        resultEntity.getStatus();
    }

    @Override
    public void offlineSignCallBack(OfflineSignResultEntity offlineSignResultEntity) {
        // Not used in current implementation
    }

    @Override
    public void qrLoginCallBack(ResultEntity resultEntity) {
        if (PatchProxy.isSupport(new Object[]{resultEntity}, this, changeQuickRedirect, false, 4836, new Class[]{ResultEntity.class}, Void.TYPE)) {
            PatchProxy.accessDispatchVoid(new Object[]{resultEntity}, this, changeQuickRedirect, false, 4836, new Class[]{ResultEntity.class}, Void.TYPE);
            return;
        }
        // Only reads the status; nothing else happens.
        resultEntity.getStatus();
    }

    @Override
    public void qrRegisterCallBack(ResultEntity resultEntity) {
        if (PatchProxy.isSupport(new Object[]{resultEntity}, this, changeQuickRedirect, false, 4838, new Class[]{ResultEntity.class}, Void.TYPE)) {
            PatchProxy.accessDispatchVoid(new Object[]{resultEntity}, this, changeQuickRedirect, false, 4838, new Class[]{ResultEntity.class}, Void.TYPE);
            return;
        }
        // Only reads the status; nothing else happens.
        resultEntity.getStatus();
    }

    @Override
    public void qrSignDataCallBack(ResultEntity resultEntity) {
        if (PatchProxy.isSupport(new Object[]{resultEntity}, this, changeQuickRedirect, false, 4840, new Class[]{ResultEntity.class}, Void.TYPE)) {
            PatchProxy.accessDispatchVoid(new Object[]{resultEntity}, this, changeQuickRedirect, false, 4840, new Class[]{ResultEntity.class}, Void.TYPE);
            return;
        }
        // Only reads the status; nothing else happens.
        resultEntity.getStatus();
    }

    @Override
    public void registerCallBack(ResultEntity resultEntity) {
        if (PatchProxy.isSupport(new Object[]{resultEntity}, this, changeQuickRedirect, false, 4837, new Class[]{ResultEntity.class}, Void.TYPE)) {
            PatchProxy.accessDispatchVoid(new Object[]{resultEntity}, this, changeQuickRedirect, false, 4837, new Class[]{ResultEntity.class}, Void.TYPE);
            return;
        }
        // This handles both personal and enterprise registration callbacks
        if (isPersonalMode) {
            // Personal registration, e.g. after confirming the status-1 dialog: a "0000" status
            // with a non-empty msspId saves it and calls onSuccess, while any other result is
            // dropped. needSignAfterCert is not checked here either.
            String msspId = resultEntity.getMsspID();
            if (msspId != null && msspId.length() > 0 && resultEntity.getStatus().equals("0000")) {
                SigntureInfo.getInstance().savePersonalMsspId(msspId);
                certCallback.onSuccess();
            }
        } else {
            // Enterprise registration handling
            if (resultEntity.getStatus().equals("0000")) {
                String msspId = resultEntity.getMsspID();
                SigntureInfo.getInstance().saveEnterpriseMsspId(msspId);
                Toast.makeText(getActivity(), "激活成功", Toast.LENGTH_SHORT).show();
            }
        }
    }

    @Override
    public void reqOfflineCertCallBack(ResultEntity resultEntity) {
        if (PatchProxy.isSupport(new Object[]{resultEntity}, this, changeQuickRedirect, false, 4850, new Class[]{ResultEntity.class}, Void.TYPE)) {
            PatchProxy.accessDispatchVoid(new Object[]{resultEntity}, this, changeQuickRedirect, false, 4850, new Class[]{ResultEntity.class}, Void.TYPE);
            return;
        }
        // Only reads the status; nothing else happens.
        resultEntity.getStatus();
    }

    @Override
    public void selfRegGetOcrCallBack(OCRInfoBean ocrInfoBean) {
        if (PatchProxy.isSupport(new Object[]{ocrInfoBean}, this, changeQuickRedirect, false, 4847, new Class[]{OCRInfoBean.class}, Void.TYPE)) {
            PatchProxy.accessDispatchVoid(new Object[]{ocrInfoBean}, this, changeQuickRedirect, false, 4847, new Class[]{OCRInfoBean.class}, Void.TYPE);
            return;
        }
        // Only reads the OCR status; nothing else happens.
        ocrInfoBean.getStatus();
    }

    @Override
    public void selfRegInfoCallBack(UserEntity userEntity) {
        if (PatchProxy.isSupport(new Object[]{userEntity}, this, changeQuickRedirect, false, 4846, new Class[]{UserEntity.class}, Void.TYPE)) {
            PatchProxy.accessDispatchVoid(new Object[]{userEntity}, this, changeQuickRedirect, false, 4846, new Class[]{UserEntity.class}, Void.TYPE);
            return;
        }
        // Only reads the status; nothing else happens.
        userEntity.getStatus();
    }

    @Override
    public void selfRegisterCallBack(ResultEntity resultEntity) {
        if (PatchProxy.isSupport(new Object[]{resultEntity}, this, changeQuickRedirect, false, 4844, new Class[]{ResultEntity.class}, Void.TYPE)) {
            PatchProxy.accessDispatchVoid(new Object[]{resultEntity}, this, changeQuickRedirect, false, 4844, new Class[]{ResultEntity.class}, Void.TYPE);
            return;
        }
        // Only reads the status; nothing else happens.
        resultEntity.getStatus();
    }

    @Override
    public void setFingerCallBack(ResultEntity resultEntity) {
        if (PatchProxy.isSupport(new Object[]{resultEntity}, this, changeQuickRedirect, false, 4845, new Class[]{ResultEntity.class}, Void.TYPE)) {
            PatchProxy.accessDispatchVoid(new Object[]{resultEntity}, this, changeQuickRedirect, false, 4845, new Class[]{ResultEntity.class}, Void.TYPE);
            return;
        }
        // Only reads the status; nothing else happens.
        resultEntity.getStatus();
    }

    @Override
    public void setHandWritingCallBack(ResultEntity resultEntity) {
        if (PatchProxy.isSupport(new Object[]{resultEntity}, this, changeQuickRedirect, false, 4843, new Class[]{ResultEntity.class}, Void.TYPE)) {
            PatchProxy.accessDispatchVoid(new Object[]{resultEntity}, this, changeQuickRedirect, false, 4843, new Class[]{ResultEntity.class}, Void.TYPE);
            return;
        }
        // Only reads the status; nothing else happens.
        resultEntity.getStatus();
    }

    @Override
    public void signDataCallBack(ResultEntity resultEntity) {
        if (PatchProxy.isSupport(new Object[]{resultEntity}, this, changeQuickRedirect, false, 4839, new Class[]{ResultEntity.class}, Void.TYPE)) {
            PatchProxy.accessDispatchVoid(new Object[]{resultEntity}, this, changeQuickRedirect, false, 4839, new Class[]{ResultEntity.class}, Void.TYPE);
            return;
        }
        // Personal mode: a "0000" status posts the signId through submitSignedDoc, which ends in
        // resultListener. Enterprise mode: "0000" calls signCallback. Any other status is dropped,
        // so neither listener gets an error.
        if (isPersonalMode) {
            if (resultEntity.getStatus().equals("0000")) {
                submitSignedDoc(resultEntity.getSignId());
            }
        } else {
            if (resultEntity.getStatus().equals("0000")) {
                signCallback.onSignComplete();
            }
        }
    }

    @Override
    public void signDocuCallBack(ResultEntity resultEntity) {
        if (PatchProxy.isSupport(new Object[]{resultEntity}, this, changeQuickRedirect, false, 4842, new Class[]{ResultEntity.class}, Void.TYPE)) {
            PatchProxy.accessDispatchVoid(new Object[]{resultEntity}, this, changeQuickRedirect, false, 4842, new Class[]{ResultEntity.class}, Void.TYPE);
            return;
        }
        // Only reads the status; document signing results trigger nothing here.
        resultEntity.getStatus();
    }

    /**
     * The map is kept by reference and read on each submitSignRequest, so later changes to it
     * affect later requests; passing null removes all extras.
     */
    public void setExtraParams(Map<String, Object> params) {
        this.extraParams = params;
    }

}

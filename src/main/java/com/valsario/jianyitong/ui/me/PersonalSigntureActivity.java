/*
 * Shows the user's personal signature image once a personal certificate exists both on the server
 * and in the signing SDK on this device. Each onResume asks the server for the certificate record,
 * and handleCertStatus branches on its status. Unregistered users are offered the registration
 * screen, and an interrupted setup resumes SDK registration with an activation code. Registered
 * users either get the image loaded or, when the device lacks the msspId, are offered certificate
 * recovery. SDK results pass from onActivityResult into MessageControler and then reach the
 * SignetCallBack methods, where a successful register or find-back saves the msspId and reloads
 * the image.
 */
package com.valsario.jianyitong.ui.me;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Bundle;
import android.util.Base64;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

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
import com.valsario.jianyitong.R;
import com.valsario.jianyitong.api.ApiUrls;
import com.valsario.jianyitong.common.SigntureInfo;
import com.valsario.jianyitong.dialog.standard.StandardDialog_A_3;
import com.valsario.jianyitong.dialog.standard.callback.DialogActionListener;
import com.valsario.jianyitong.model.CertRegistInfo;
import com.valsario.jianyitong.net.okgo.CustomJsonCallBack;
import com.valsario.jianyitong.net.okgo.CustomStringCallBack;
import com.valsario.jianyitong.ui.common.BaseActivity;
import com.valsario.jianyitong.util.LogUtil;
import com.valsario.jianyitong.view.TitleView;

import java.util.Collection;

import org.json.JSONObject;

/**
 * 个人电子签名 | 个人名下电子印章签名
 */
public class PersonalSigntureActivity extends BaseActivity implements SignetCallBack, View.OnClickListener{
    /**
     * Static redirect handle passed to every PatchProxy guard in this class. Each method first
     * asks PatchProxy.isSupport whether a patch is registered for its method number; if so, it
     * dispatches to the patch and returns without running its own body, otherwise the body below
     * the guard runs.
     */
    public static ChangeQuickRedirect changeQuickRedirect;
    private TextView modifyText;
    private ImageView signatureImage;
    private TitleView titleView;
    /**
     * Signing SDK handle, set once in onCreate and then used for register, find-back and the local
     * user list. It must be set before handleCertStatus runs, which holds because onCreate
     * precedes onResume.
     */
    private SignetSDKInstance sdkInstance;
    /**
     * Filled from the latest server certificate record in handleCertStatus. The register and
     * find-back callbacks use a local variable of the same name, so their results never update
     * this field.
     */
    private String msspId;

    /**
     * Binds the views and obtains the SDK before any status check can run, since onResume follows
     * onCreate. Tapping the modify text starts the SDK find-back flow, whose outcome arrives in
     * findBackUserCallBack.
     */
    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        // A patch, when present, replaces the whole method, so super.onCreate and the view setup
        // below are skipped in that case.
        if (PatchProxy.isSupport(new Object[]{savedInstanceState}, this, changeQuickRedirect, false, 15757, new Class[]{Bundle.class},
                Void.TYPE)) {
            PatchProxy.accessDispatchVoid(new Object[]{savedInstanceState}, this, changeQuickRedirect, false, 15757, new Class[]{Bundle.class},
                    Void.TYPE);
            return;
        }

        super.onCreate(savedInstanceState);
        setContentView(R.layout.me_personal_signture_layout);
        signatureImage = findViewById(R.id.imageView);
        titleView = findViewById(R.id.titleView);
        modifyText = findViewById(R.id.txtModify);
        // Passing this as the click listener routes the back icon to onClick below, which finishes
        // the activity when the clicked view's id is left_view.
        titleView.setTitleWithLeftIcon("个人签章", R.drawable.ic_back, this);
        sdkInstance = getSignetSdk();
        modifyText.setOnClickListener(new View.OnClickListener(){

            @Override
            public void onClick(View v) {
                if (PatchProxy.isSupport(new Object[]{v}, this, changeQuickRedirect, false, 15786, new Class[]{View.class}, Void.TYPE)) {
                    PatchProxy.accessDispatchVoid(new Object[]{v}, this, changeQuickRedirect, false, 15786, new Class[]{View.class}, Void.TYPE);
                    return;
                }

                // This activity is the SignetCallBack, so the find-back result comes back to
                // findBackUserCallBack here.
                sdkInstance.findbackUserBySignet(PersonalSigntureActivity.this);
            }
        });
    }

    /**
     * Rechecks the certificate on every return to the foreground, so the status is reloaded after
     * the registration screen or an SDK screen closes, not just on first launch.
     */
    @Override
    protected void onResume() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, 15758, null, Void.TYPE)) {
            PatchProxy.accessDispatchVoid(new Object[0], this, changeQuickRedirect, false, 15758, null, Void.TYPE);
            return;
        }

        super.onResume();

        // Android delivers onActivityResult before onResume, so after a successful registration
        // the image fetch from onActivityResult and this fresh status check both run.
        refreshCertStatus();
    }

    @Override
    protected void onPause() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, 15759, null, Void.TYPE)) {
            PatchProxy.accessDispatchVoid(new Object[0], this, changeQuickRedirect, false, 15759, null, Void.TYPE);
            return;
        }

        super.onPause();
        // Each status check may build a new dialog; dismissing the current one on pause keeps a
        // dialog from an earlier check from staying on screen when onResume shows the next.
        if(dialog != null && dialog.isShowing()){
            dialog.dismiss();
        }
    }

    /**
     * SDK results and the registration screen's result both return here, and the request code
     * decides what follows.
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        if (PatchProxy.isSupport(new Object[]{new Integer(requestCode), new Integer(resultCode), data}, this, changeQuickRedirect, false, 15761, new Class[]{Integer.TYPE, Integer.TYPE, Intent.class},
                Void.TYPE)) {
            PatchProxy.accessDispatchVoid(new Object[]{new Integer(requestCode), new Integer(resultCode), data}, this, changeQuickRedirect, false, 15761, new Class[]{Integer.TYPE, Integer.TYPE, Intent.class},
                    Void.TYPE);
            return;
        }

        super.onActivityResult(requestCode, resultCode, data);
        // Any non-null result intent, whatever its request code, goes to the SDK's message handler
        // with this activity, so SDK results are handled before the local request code is checked.
        if (sdkInstance != null && data != null) {
            MessageControler.messageHandle(this, data);
        }

        // 222 is the request code used when launching PersonalSigntureRegistActivity. RESULT_OK
        // loads the new image, and any other result for that code, such as RESULT_CANCELED, closes
        // this screen as well; other request codes fall through unhandled.
        if (requestCode == 222 && resultCode == Activity.RESULT_OK) {
            fetchSignatureImage();
        }else if(requestCode == 222){
            finish();
        }
    }

    @Override
    public void onClick(View v) {
        if (PatchProxy.isSupport(new Object[]{v}, this, changeQuickRedirect, false, 15760, new Class[]{View.class}, Void.TYPE)) {
            PatchProxy.accessDispatchVoid(new Object[]{v}, this, changeQuickRedirect, false, 15760, new Class[]{View.class}, Void.TYPE);
            return;
        }

        // Only the title bar's left view is handled here; other views that use this listener do
        // nothing.
        if (v.getId() == R.id.left_view) {
            finish();
        }
    }

    /**
     * Latest dialog built by handleCertStatus, kept so onPause can dismiss it. Each status branch
     * replaces the reference, so only the most recent dialog is tracked.
     */
    private StandardDialog_A_3 dialog;

    /**
     * Indirection kept for onResume; the certificate status is always taken from the server, never
     * from a cached value.
     */
    private void refreshCertStatus(){
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, 15762, null, Void.TYPE)) {
            PatchProxy.accessDispatchVoid(new Object[0], this, changeQuickRedirect, false, 15762, null, Void.TYPE);
            return;
        }

        fetchCertInfo();
    }

    /**
     * Loads the signature image from the server. The reply text is parsed as JSON, its data field
     * is passed through setSignatureImage to showSignatureImage, and any failure on that path ends
     * in a toast instead of a crash.
     */
    private void fetchSignatureImage(){
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, 15763, null, Void.TYPE)) {
            PatchProxy.accessDispatchVoid(new Object[0], this, changeQuickRedirect, false, 15763, null, Void.TYPE);
            return;
        }

        // Tagging the request with this activity lets OkGo group it with the activity's other
        // requests, which share the same tag.
        PostRequest request = (PostRequest)OkGo.post(ApiUrls.signImageUrl).tag(this);
        request.execute(new CustomStringCallBack<String>(this){
            @Override
            public void onDataReceived(String data) {
                if (PatchProxy.isSupport(new Object[]{data}, this, changeQuickRedirect, false, 15787, new Class[]{String.class}, Void.TYPE)) {
                    PatchProxy.accessDispatchVoid(new Object[]{data}, this, changeQuickRedirect, false, 15787, new Class[]{String.class}, Void.TYPE);
                    return;
                }

                try{
                    JSONObject jsObj = new JSONObject(data);
                    // With a null fallback, a reply that has no data key yields null, and
                    // showSignatureImage then leaves the current image in place.
                    String base64 = jsObj.optString("data", null);
                    setSignatureImage(PersonalSigntureActivity.this, base64);
                }
                catch (Exception ex){
                    PersonalSigntureActivity.this.showCenterToast("解析数据失败");
                }
            }

            @Override
            public void showError(String msg, String code) {
                if (PatchProxy.isSupport(new Object[]{msg, code}, this, changeQuickRedirect, false, 15788, new Class[]{String.class, String.class}, Void.TYPE)) {
                    PatchProxy.accessDispatchVoid(new Object[]{msg, code}, this, changeQuickRedirect, false, 15788, new Class[]{String.class, String.class}, Void.TYPE);
                    return;
                }

                // Only msg is appended to the toast; code is not shown.
                PersonalSigntureActivity.this.showCenterToast("获取图片失败：" + msg);
            }
        });
    }

    /**
     * Requests the certificate record. CustomJsonCallBack delivers it as a parsed object, which is
     * cast to CertRegistInfo and passed through applyCertInfo into handleCertStatus.
     */
    private void fetchCertInfo(){
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, 15766, null, Void.TYPE)) {
            PatchProxy.accessDispatchVoid(new Object[0], this, changeQuickRedirect, false, 15766, null, Void.TYPE);
            return;
        }

        PostRequest request = (PostRequest)OkGo.<CertRegistInfo>post(ApiUrls.signMsspIdUrl).tag(this);
        request.execute(new CustomJsonCallBack<CertRegistInfo>(this, false){

            @Override
            public void onDataReceived(CertRegistInfo data) {
                if (PatchProxy.isSupport(new Object[]{data}, this, changeQuickRedirect, false, 15800, new Class[]{Object.class}, Void.TYPE)) {
                    PatchProxy.accessDispatchVoid(new Object[]{data}, this, changeQuickRedirect, false, 15800, new Class[]{Object.class}, Void.TYPE);
                    return;
                }

                onCertInfo(data);
            }

            public void onCertInfo(CertRegistInfo info){
                if (PatchProxy.isSupport(new Object[]{info}, this, changeQuickRedirect, false, 15798, new Class[]{CertRegistInfo.class}, Void.TYPE)) {
                    PatchProxy.accessDispatchVoid(new Object[]{info}, this, changeQuickRedirect, false, 15798, new Class[]{CertRegistInfo.class}, Void.TYPE);
                    return;
                }

                // The anonymous callback reaches the outer activity's private handler through this
                // static bridge.
                applyCertInfo(PersonalSigntureActivity.this, info);
            }

            @Override
            public void showError(String msg, String code) {
                if (PatchProxy.isSupport(new Object[]{msg, code}, this, changeQuickRedirect, false, 15799, new Class[]{String.class, String.class}, Void.TYPE)) {
                    PatchProxy.accessDispatchVoid(new Object[]{msg, code}, this, changeQuickRedirect, false, 15799, new Class[]{String.class, String.class}, Void.TYPE);
                    return;
                }

                // Without a status the screen cannot decide which flow to offer, so an error shows
                // the msg as a toast and closes the activity.
                PersonalSigntureActivity.this.showCenterToast(msg);
                PersonalSigntureActivity.this.finish();
            }
        });
    }

    /**
     * Status 0 offers registration, status 1 offers to resume an interrupted setup, and status 2
     * checks for the certificate on the device; any other value shows nothing. In every dialog,
     * cancelling or pressing the left button closes the activity, so only the right button
     * continues.
     */
    private void handleCertStatus(CertRegistInfo certInfo){
        if (PatchProxy.isSupport(new Object[]{certInfo}, this, changeQuickRedirect, false, 15765, new Class[]{CertRegistInfo.class},
                Void.TYPE)) {
            PatchProxy.accessDispatchVoid(new Object[]{certInfo}, this, changeQuickRedirect, false, 15765, new Class[]{CertRegistInfo.class},
                    Void.TYPE);
            return;
        }

        int status = certInfo.getStatus();
        msspId = certInfo.getMsspId();
        if(status == 0){
            dialog = new StandardDialog_A_3(PersonalSigntureActivity.this, "您尚未开通该功能，是否前往开通？", new DialogActionListener() {
                @Override
                public void onDismiss() {
                    if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, 15791, null,
                            Void.TYPE)) {
                        PatchProxy.accessDispatchVoid(new Object[0], this, changeQuickRedirect, false, 15791, null,
                                Void.TYPE);
                        return;
                    }

                    finish();
                }

                @Override
                public void onMainClick(View v) {
                    if (PatchProxy.isSupport(new Object[]{v}, this, changeQuickRedirect, false, 15789, new Class[]{View.class},
                            Void.TYPE)) {
                        PatchProxy.accessDispatchVoid(new Object[]{v}, this, changeQuickRedirect, false, 15789, new Class[]{View.class},
                                Void.TYPE);
                        return;
                    }

                    finish();
                }

                @Override
                public void onSecondClick(View v) {
                    if (PatchProxy.isSupport(new Object[]{v}, this, changeQuickRedirect, false, 15790, new Class[]{View.class},
                            Void.TYPE)) {
                        PatchProxy.accessDispatchVoid(new Object[]{v}, this, changeQuickRedirect, false, 15790, new Class[]{View.class},
                                Void.TYPE);
                        return;
                    }

                    Intent intent = new Intent(PersonalSigntureActivity.this, PersonalSigntureRegistActivity.class);
                    // The result comes back to onActivityResult under request code 222.
                    startActivityForResult(intent, 222);
                }
            });
            // The main button closes the screen and the second one goes on.
            dialog.setMainText("取消");
            dialog.setSecondText("前往开通");
            dialog.show();
        }
        else if(status == 1){
            dialog = new StandardDialog_A_3(PersonalSigntureActivity.this, "由于上一次操作意外中断，未能设置完成，是否继续操作？", new DialogActionListener() {
                @Override
                public void onDismiss() {
                    if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, 15794, null,
                            Void.TYPE)) {
                        PatchProxy.accessDispatchVoid(new Object[0], this, changeQuickRedirect, false, 15794, null,
                                Void.TYPE);
                        return;
                    }

                    finish();
                }

                @Override
                public void onMainClick(View v) {
                    if (PatchProxy.isSupport(new Object[]{v}, this, changeQuickRedirect, false, 15792, new Class[]{View.class},
                            Void.TYPE)) {
                        PatchProxy.accessDispatchVoid(new Object[]{v}, this, changeQuickRedirect, false, 15792, new Class[]{View.class},
                                Void.TYPE);
                        return;
                    }

                    finish();
                }

                @Override
                public void onSecondClick(View v) {
                    if (PatchProxy.isSupport(new Object[]{v}, this, changeQuickRedirect, false, 15793, new Class[]{View.class},
                            Void.TYPE)) {
                        PatchProxy.accessDispatchVoid(new Object[]{v}, this, changeQuickRedirect, false, 15793, new Class[]{View.class},
                                Void.TYPE);
                        return;
                    }

                    // Resumes SDK registration with the server-issued activation code captured
                    // from certInfo. The outcome arrives in registerCallBack.
                    sdkInstance.register(PersonalSigntureActivity.this, certInfo.getActiveCode());
                }
            });
            // The main button closes the screen and the second one goes on.
            dialog.setMainText("取消");
            dialog.setSecondText("继续");
            dialog.show();
        }
        else if(status == 2){
            // The SDK's user list is keyed by msspId. A null list gives a null set, which is
            // handled like a missing certificate and leads to the recovery dialog.
            Collection set = sdkInstance.getUserList(this) == null ? null : sdkInstance.getUserList(this).keySet();// 获取所有的msspId
            // For example, if the server reports msspId A and the device holds only key B, the
            // check fails and the find-back dialog is offered; if the device holds A, the image
            // loads at once.
            if(set != null && set.contains(certInfo.getMsspId())){
                // The msspId is stored in the SigntureInfo singleton before the image request is
                // sent.
                SigntureInfo.getInstance().savePersonalMsspId(certInfo.getMsspId());
                fetchSignatureImage();
            }
            else{
                String text = "未检测到本地证书，是否找回证书？";
                dialog = new StandardDialog_A_3(PersonalSigntureActivity.this, text, new DialogActionListener() {

                    @Override
                    public void onDismiss() {
                        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, 15797, null,
                                Void.TYPE)) {
                            PatchProxy.accessDispatchVoid(new Object[0], this, changeQuickRedirect, false, 15797, null,
                                    Void.TYPE);
                            return;
                        }

                        finish();
                    }

                    @Override
                    public void onMainClick(View v) {
                        if (PatchProxy.isSupport(new Object[]{v}, this, changeQuickRedirect, false, 15795, new Class[]{View.class},
                                Void.TYPE)) {
                            PatchProxy.accessDispatchVoid(new Object[]{v}, this, changeQuickRedirect, false, 15795, new Class[]{View.class},
                                    Void.TYPE);
                            return;
                        }

                        finish();
                    }

                    @Override
                    public void onSecondClick(View v) {
                        if (PatchProxy.isSupport(new Object[]{v}, this, changeQuickRedirect, false, 15796, new Class[]{View.class},
                                Void.TYPE)) {
                            PatchProxy.accessDispatchVoid(new Object[]{v}, this, changeQuickRedirect, false, 15796, new Class[]{View.class},
                                    Void.TYPE);
                            return;
                        }

                        // A successful find-back saves the msspId and reloads the image in
                        // findBackUserCallBack.
                        sdkInstance.findbackUserBySignet(PersonalSigntureActivity.this);
                    }
                });
                // The main button closes the screen and the second one goes on.
                dialog.setMainText("取消");
                dialog.setSecondText("找回证书");
                dialog.show();
            }
        }
    }

    /**
     * Static bridge to the private handleCertStatus. It does not check activity for null, so
     * callers must pass a live instance.
     */
    public static void applyCertInfo(PersonalSigntureActivity activity, CertRegistInfo info){
        if (PatchProxy.isSupport(new Object[]{activity, info}, null, changeQuickRedirect, true, 15785, new Class[]{
                PersonalSigntureActivity.class, CertRegistInfo.class}, Void.TYPE)) {
            PatchProxy.accessDispatchVoid(new Object[]{activity, info}, null, changeQuickRedirect, true, 15785, new Class[]{
                    PersonalSigntureActivity.class, CertRegistInfo.class}, Void.TYPE);
            return;
        }

        activity.handleCertStatus(info);
    }

    /**
     * Static bridge used by the image callback to reach the private showSignatureImage.
     */
    public static void setSignatureImage(PersonalSigntureActivity activity, String imageData){
        if (PatchProxy.isSupport(new Object[]{activity, imageData}, null, changeQuickRedirect, true, 15784, new Class[]{
                PersonalSigntureActivity.class, String.class}, Void.TYPE)) {
            PatchProxy.accessDispatchVoid(new Object[]{activity, imageData}, null, changeQuickRedirect, true, 15784, new Class[]{
                    PersonalSigntureActivity.class, String.class}, Void.TYPE);
            return;
        }

        activity.showSignatureImage(imageData);
    }

    /**
     * Returns the field as it stands, which is null if onCreate has not run yet.
     */
    public static SignetSDKInstance getSdkInstance(PersonalSigntureActivity activity){
        return activity.sdkInstance;
    }

    /**
     * A null or empty string leaves the image unchanged. Otherwise the string is Base64-decoded
     * and turned into a bitmap, and the view is updated only when BitmapFactory returns a bitmap,
     * so undecodable bytes keep the old image.
     */
    private void showSignatureImage(String base64Image){
        if (PatchProxy.isSupport(new Object[]{base64Image}, this, changeQuickRedirect, false, 15764, new Class[]{String.class},
                Void.TYPE)) {
            PatchProxy.accessDispatchVoid(new Object[]{base64Image}, this, changeQuickRedirect, false, 15764, new Class[]{String.class},
                    Void.TYPE);
            return;
        }

        if(base64Image != null && base64Image.length() > 0){
            // Removes a PNG data URI prefix so only Base64 text remains. For example,
            // data:image/png;base64,XYZ becomes XYZ, while a string without the prefix passes
            // through unchanged.
            String imageStr = base64Image.replace("data:image/png;base64,","");
            byte[] bytes = Base64.decode(imageStr, Base64.DEFAULT);
            Bitmap map = BitmapFactory.decodeByteArray(bytes, 0, bytes.length);
            if(map != null){
                signatureImage.setImageBitmap(map);
            }
        }
    }

    /**
     * Only the status is read; a login result neither changes the screen nor reloads the image.
     */
    @Override
    public void loginCallBack(ResultEntity resultEntity) {
        if (PatchProxy.isSupport(new Object[]{resultEntity}, this, changeQuickRedirect, false, 15767, new Class[]{ResultEntity.class},
                Void.TYPE)) {
            PatchProxy.accessDispatchVoid(new Object[]{resultEntity}, this, changeQuickRedirect, false, 15767, new Class[]{ResultEntity.class},
                    Void.TYPE);
            return;
        }

        String code = resultEntity.getStatus();
    }

    /**
     * A registration counts as successful only when it returns a non-empty msspId and status 0000.
     * Then the msspId is saved and the image is reloaded. The log line runs on every result,
     * including failures.
     */
    @Override
    public void registerCallBack(ResultEntity resultEntity) {
        if (PatchProxy.isSupport(new Object[]{resultEntity}, this, changeQuickRedirect, false, 15769, new Class[]{ResultEntity.class},
                Void.TYPE)) {
            PatchProxy.accessDispatchVoid(new Object[]{resultEntity}, this, changeQuickRedirect, false, 15769, new Class[]{ResultEntity.class},
                    Void.TYPE);
            return;
        }

        // This local variable shadows the msspId field, so the field keeps the server's value.
        String msspId = resultEntity.getMsspID();
        // equals is called on the status itself, so the SDK must return a non-null status here.
        // For example, an empty msspId with status 0000 saves nothing and only logs.
        if(msspId!=null && msspId.length() > 0 && resultEntity.getStatus().equals("0000")){
            SigntureInfo.getInstance().savePersonalMsspId(msspId);
            fetchSignatureImage();
        }
        LogUtil.errorTagged("ssid", msspId + "   "+resultEntity.getStatus());
    }

    /**
     * A QR login result is read but does not affect this screen.
     */
    @Override
    public void qrLoginCallBack(ResultEntity resultEntity) {
        if (PatchProxy.isSupport(new Object[]{resultEntity}, this, changeQuickRedirect, false, 15768, new Class[]{ResultEntity.class},
                Void.TYPE)) {
            PatchProxy.accessDispatchVoid(new Object[]{resultEntity}, this, changeQuickRedirect, false, 15768, new Class[]{ResultEntity.class},
                    Void.TYPE);
            return;
        }

        String code = resultEntity.getStatus();
    }

    /**
     * A QR registration result is not treated as a registration; only registerCallBack and
     * findBackUserCallBack save an msspId.
     */
    @Override
    public void qrRegisterCallBack(ResultEntity resultEntity) {
        if (PatchProxy.isSupport(new Object[]{resultEntity}, this, changeQuickRedirect, false, 15770, new Class[]{ResultEntity.class},
                Void.TYPE)) {
            PatchProxy.accessDispatchVoid(new Object[]{resultEntity}, this, changeQuickRedirect, false, 15770, new Class[]{ResultEntity.class},
                    Void.TYPE);
            return;
        }

        String code = resultEntity.getStatus();
    }

    /**
     * Signing results are read but change nothing on this screen.
     */
    @Override
    public void signDataCallBack(ResultEntity resultEntity) {
        if (PatchProxy.isSupport(new Object[]{resultEntity}, this, changeQuickRedirect, false, 15771, new Class[]{ResultEntity.class},
                Void.TYPE)) {
            PatchProxy.accessDispatchVoid(new Object[]{resultEntity}, this, changeQuickRedirect, false, 15771, new Class[]{ResultEntity.class},
                    Void.TYPE);
            return;
        }

        String code = resultEntity.getStatus();
    }

    @Override
    public void qrSignDataCallBack(ResultEntity resultEntity) {
        if (PatchProxy.isSupport(new Object[]{resultEntity}, this, changeQuickRedirect, false, 15772, new Class[]{ResultEntity.class},
                Void.TYPE)) {
            PatchProxy.accessDispatchVoid(new Object[]{resultEntity}, this, changeQuickRedirect, false, 15772, new Class[]{ResultEntity.class},
                    Void.TYPE);
            return;
        }

        String code = resultEntity.getStatus();
    }

    /**
     * Applies the same success rule as registerCallBack (non-empty msspId and status 0000) but
     * writes no log. A failed find-back leaves the screen as it is and keeps any dialog open.
     */
    @Override
    public void findBackUserCallBack(ResultEntity resultEntity) {
        if (PatchProxy.isSupport(new Object[]{resultEntity}, this, changeQuickRedirect, false, 15773, new Class[]{ResultEntity.class},
                Void.TYPE)) {
            PatchProxy.accessDispatchVoid(new Object[]{resultEntity}, this, changeQuickRedirect, false, 15773, new Class[]{ResultEntity.class},
                    Void.TYPE);
            return;
        }

        String msspId = resultEntity.getMsspID();
        if(msspId!=null && msspId.length() > 0 && resultEntity.getStatus().equals("0000")){
            SigntureInfo.getInstance().savePersonalMsspId(msspId);
            fetchSignatureImage();
        }
    }

    @Override
    public void signDocuCallBack(ResultEntity resultEntity) {
        if (PatchProxy.isSupport(new Object[]{resultEntity}, this, changeQuickRedirect, false, 15774, new Class[]{ResultEntity.class},
                Void.TYPE)) {
            PatchProxy.accessDispatchVoid(new Object[]{resultEntity}, this, changeQuickRedirect, false, 15774, new Class[]{ResultEntity.class},
                    Void.TYPE);
            return;
        }

        String code = resultEntity.getStatus();
    }

    /**
     * Reloads the image whatever the status, so a newly set handwriting signature shows without
     * waiting for the next onResume.
     */
    @Override
    public void setHandWritingCallBack(ResultEntity resultEntity) {
        if (PatchProxy.isSupport(new Object[]{resultEntity}, this, changeQuickRedirect, false, 15775, new Class[]{ResultEntity.class},
                Void.TYPE)) {
            PatchProxy.accessDispatchVoid(new Object[]{resultEntity}, this, changeQuickRedirect, false, 15775, new Class[]{ResultEntity.class},
                    Void.TYPE);
            return;
        }

        fetchSignatureImage();
    }

    /**
     * Self-registration results do not save an msspId here, unlike registerCallBack.
     */
    @Override
    public void selfRegisterCallBack(ResultEntity resultEntity) {
        if (PatchProxy.isSupport(new Object[]{resultEntity}, this, changeQuickRedirect, false, 15776, new Class[]{ResultEntity.class},
                Void.TYPE)) {
            PatchProxy.accessDispatchVoid(new Object[]{resultEntity}, this, changeQuickRedirect, false, 15776, new Class[]{ResultEntity.class},
                    Void.TYPE);
            return;
        }

        String code = resultEntity.getStatus();

    }

    @Override
    public void setFingerCallBack(ResultEntity resultEntity) {
        if (PatchProxy.isSupport(new Object[]{resultEntity}, this, changeQuickRedirect, false, 15777, new Class[]{ResultEntity.class},
                Void.TYPE)) {
            PatchProxy.accessDispatchVoid(new Object[]{resultEntity}, this, changeQuickRedirect, false, 15777, new Class[]{ResultEntity.class},
                    Void.TYPE);
            return;
        }

        String code = resultEntity.getStatus();

    }

    /**
     * The status comes from a UserEntity rather than a ResultEntity, but it is handled the same
     * way as the other read-only callbacks.
     */
    @Override
    public void selfRegInfoCallBack(UserEntity userEntity) {
        if (PatchProxy.isSupport(new Object[]{userEntity}, this, changeQuickRedirect, false, 15778, new Class[]{UserEntity.class},
                Void.TYPE)) {
            PatchProxy.accessDispatchVoid(new Object[]{userEntity}, this, changeQuickRedirect, false, 15778, new Class[]{UserEntity.class},
                    Void.TYPE);
            return;
        }

        String code = userEntity.getStatus();

    }

    /**
     * OCR results from self-registration are read for their status only.
     */
    @Override
    public void selfRegGetOcrCallBack(OCRInfoBean ocrInfoBean) {
        if (PatchProxy.isSupport(new Object[]{ocrInfoBean}, this, changeQuickRedirect, false, 15779, new Class[]{OCRInfoBean.class},
                Void.TYPE)) {
            PatchProxy.accessDispatchVoid(new Object[]{ocrInfoBean}, this, changeQuickRedirect, false, 15779, new Class[]{OCRInfoBean.class},
                    Void.TYPE);
            return;
        }

        String code = ocrInfoBean.getStatus();
    }


    /**
     * Unlike the other callbacks, this empty body has no PatchProxy guard.
     */
    @Override
    public void enterPriseSealSingleCallBack(ResultEntity resultEntity) {
    }
    /**
     * Enterprise seal results do not touch the personal signature image.
     */
    @Override
    public void enterPriseSealCallBack(ResultEntity resultEntity) {
        if (PatchProxy.isSupport(new Object[]{resultEntity}, this, changeQuickRedirect, false, 15780, new Class[]{ResultEntity.class},
                Void.TYPE)) {
            PatchProxy.accessDispatchVoid(new Object[]{resultEntity}, this, changeQuickRedirect, false, 15780, new Class[]{ResultEntity.class},
                    Void.TYPE);
            return;
        }

        String code = resultEntity.getStatus();

    }

    @Override
    public void enterPriseSealImageSingleCallBack(ResultEntity resultEntity) {
        if (PatchProxy.isSupport(new Object[]{resultEntity}, this, changeQuickRedirect, false, 15781, new Class[]{ResultEntity.class},
                Void.TYPE)) {
            PatchProxy.accessDispatchVoid(new Object[]{resultEntity}, this, changeQuickRedirect, false, 15781, new Class[]{ResultEntity.class},
                    Void.TYPE);
            return;
        }

        String code = resultEntity.getStatus();

    }

    /**
     * Offline certificate requests leave the screen and the stored msspId unchanged.
     */
    @Override
    public void reqOfflineCertCallBack(ResultEntity resultEntity) {
        if (PatchProxy.isSupport(new Object[]{resultEntity}, this, changeQuickRedirect, false, 15782, new Class[]{ResultEntity.class},
                Void.TYPE)) {
            PatchProxy.accessDispatchVoid(new Object[]{resultEntity}, this, changeQuickRedirect, false, 15782, new Class[]{ResultEntity.class},
                    Void.TYPE);
            return;
        }

        String code = resultEntity.getStatus();

    }

    /**
     * Document info results are read for their status only.
     */
    @Override
    public void getDocuInfoCallBack(ResultEntity resultEntity) {
        if (PatchProxy.isSupport(new Object[]{resultEntity}, this, changeQuickRedirect, false, 15783, new Class[]{ResultEntity.class},
                Void.TYPE)) {
            PatchProxy.accessDispatchVoid(new Object[]{resultEntity}, this, changeQuickRedirect, false, 15783, new Class[]{ResultEntity.class},
                    Void.TYPE);
            return;
        }

        String code = resultEntity.getStatus();

    }

    /**
     * Empty and without a PatchProxy guard, so an offline signing result has no effect on this
     * screen.
     */
    @Override
    public void offlineSignCallBack(OfflineSignResultEntity entity) {

    }
}

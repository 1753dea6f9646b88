package cn.org.bjca.signet.main;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.webkit.WebView;

import java.util.List;

import cn.org.bjca.signet.SignetPrefs;
import cn.org.bjca.signet.helper.bean.SignDataInfos;
import cn.org.bjca.signet.helper.protocol.AddSignDataJobResponse;
import cn.org.bjca.signet.helper.protocol.UserGetSignDataResponse;
import cn.org.bjca.signet.helper.protocol.UserSignInitResponse;
import cn.org.bjca.signet.keyboard.KeyBoardUtils;

/**
 * Ends an SDK request: hands the result (status "0000" or an E-code, the signature, certificate
 * and sign job) back to the host as the result Intent of the SDK screen, which MessageControler
 * reads; or asks for the PIN that the next step of a signature needs.
 */
public final class ErrorReporter {

    private final Context context;

    public ErrorReporter(Context context) {
        this.context = context;
    }

    private static String messageOf(String status) {
        if ("0000".equals(status)) {
            return "SUCCESS";
        }
        if ("E0001".equals(status)) {
            return "用户取消";
        }
        if ("E0003".equals(status)) {
            return "参数错误";
        }
        if ("E0004".equals(status)) {
            return "注册失败";
        }
        if ("E0006".equals(status)) {
            return "网络异常";
        }
        if ("E0009".equals(status)) {
            return "指纹验证失败";
        }
        if ("E0012".equals(status)) {
            return "签名失败";
        }
        return status;
    }

    /**
     * Returns the result of request requestCode to the host and closes the SDK screen.
     */
    public void report(String signature, String signCert, String signId, String status, int requestCode) {
        Intent intent = new Intent();
        intent.putExtra("requestCode", requestCode);
        intent.putExtra("resultCode", status);
        intent.putExtra("resultMsg", messageOf(status));
        intent.putExtra("msspID", SignetPrefs.getString(context, "KEY_MSSP_ID"));
        intent.putExtra("signId", signId);
        intent.putExtra("signature", signature);
        intent.putExtra("signCert", signCert);
        if (context instanceof Activity) {
            ((Activity) context).setResult(Activity.RESULT_OK, intent);
            ((Activity) context).finish();
        }
    }

    /**
     * Reports the data signed in sign job signDataJobId.
     */
    public void reportSignDataInfos(String userId, int requestCode, String algoPolicy, List<SignDataInfos> signDataInfos,
                                    String signType, String signDataJobId) {
        report("", "", signDataJobId, "0000", requestCode);
    }

    /**
     * Reports the signature made for sign job signDataJobId.
     */
    public void reportSignValue(String userId, int requestCode, String algoPolicy, String signature, String signType,
                                String signDataJobId) {
        report(signature, "", signDataJobId, "0000", requestCode);
    }

    /**
     * Asks for the PIN of keyId's key before the sign job goes on.
     */
    public void showPinInput(String userId, UserGetSignDataResponse signDataResponse, WebView webView, String keyId,
                             int requestCode, String signDataJobId, UserSignInitResponse signInitResponse,
                             AddSignDataJobResponse signResponse) {
        KeyBoardUtils.showNumKeyBoard(null, userId, webView, (Activity) context, signDataResponse, keyId, requestCode,
                signDataResponse != null ? "userSignData" : "userSignDataFinish", signDataJobId, signInitResponse,
                signResponse);
    }

    /**
     * Asks for the PIN with which userId signs the document of sign job signDataJobId.
     */
    public void showKeyPinInput(String userId, String signDataJobId, WebView webView, String callbackName,
                                int requestCode) {
        KeyBoardUtils.showNumKeyBoard(null, userId, webView, (Activity) context, null,
                SignetPrefs.getString(context, "KEY_ACCESS_TOKEN" + userId), requestCode, callbackName,
                signDataJobId, null, null);
    }
}

/*
 * Routes a result Intent handed back to the host to the matching method of the SignetCallBack that
 * the Context implements. An offline-sign reply, marked by requestCode 1051 in the extras, is
 * copied field by field into an OfflineSignResultEntity. Every other reply goes through
 * BasePresenter.parseResult, and the request code of the parsed ResultEntity selects the callback.
 * Nothing is kept between calls.
 */
package cn.org.bjca.signet.sdk;

import android.content.Context;
import android.content.Intent;
import android.util.Log;

import cn.org.bjca.signet.helper.bean.OCRInfoBean;

public class MessageControler {

    /**
     * The context must implement SignetCallBack, since every branch casts it; one that does not
     * throws ClassCastException at its first callback. A null context only logs and returns.
     */
    public static void messageHandle(Context context, Intent data) {
        if (context == null) {
            Log.d("SignetLog", "传入参数:Context为空");
            return;
        }
        // The offline-sign reply is checked before parsing and returns early, so it never reaches
        // the switch. An intent without a requestCode extra reads as 0 and goes on to parseResult.
        if (data.getIntExtra("requestCode", 0) == 1051) {
            OfflineSignResultEntity entity = new OfflineSignResultEntity();
            entity.setHash(data.getStringExtra("OFFLINE_HASH_DATA"));
            entity.setHashPolicy(data.getStringExtra("OFFLINE_HASH_POLICY"));
            entity.setSignatrue(data.getStringExtra("OFFLINE_SIGNATURE"));
            entity.setSignCert(data.getStringExtra("OFFLINE_USER_CERT"));
            entity.setText(data.getStringExtra("OFFLINE_TEXT"));
            // Status and message come from the resultCode and errMsg string extras, so a missing
            // extra leaves them null.
            entity.setStatus(data.getStringExtra("resultCode"));
            entity.setMsg(data.getStringExtra("errMsg"));
            ((SignetCallBack) context).offlineSignCallBack(entity);
            return;
        }
        ResultEntity t = BasePresenter.parseResult(data);
        // A null parse result means no callback is made at all.
        if (t == null) {
            return;
        }

        // Several request codes share one callback: 1005 and 1020 both reach registerCallBack, and
        // 1007, 1011, 1034 and 1037 all reach findBackUserCallBack. Codes not listed are dropped
        // without notice.
        switch (t.getRequestCode()) {
            case 1001: {
                ((SignetCallBack) context).signDataCallBack(t);
            }
            break;
            case 1002: {
                ((SignetCallBack) context).loginCallBack(t);
            }
            break;
            case 1003: {
                ((SignetCallBack) context).qrRegisterCallBack(t);
            }
            break;
            case 1004: {
                ((SignetCallBack) context).qrLoginCallBack(t);
            }
            break;
            case 1005:
            case 1020: {
                ((SignetCallBack) context).registerCallBack(t);
            }
            break;
            case 1031:
            case 1032: {
                ((SignetCallBack) context).setFingerCallBack(t);
            }
            break;
            case 1008: {
                ((SignetCallBack) context).qrSignDataCallBack(t);
            }
            break;
            case 1009: {
                ((SignetCallBack) context).signDocuCallBack(t);
            }
            break;
            case 1013: {
                ((SignetCallBack) context).setHandWritingCallBack(t);
            }
            break;
            // 1013 and 1010 each notify the handwriting callback once
            case 1010: {
                ((SignetCallBack) context).setHandWritingCallBack(t);
            }
            break;
            case 1038: {
                ((SignetCallBack) context).enterPriseSealCallBack(t);
            }
            break;
            case 1040: {
                ((SignetCallBack) context).enterPriseSealSingleCallBack(t);
            }
            break;
            case 1041: {
                ((SignetCallBack) context).enterPriseSealImageSingleCallBack(t);
            }
            break;
            case 1012: {
                ((SignetCallBack) context).selfRegisterCallBack(t);
            }
            break;
            case 1035:
            case 1036: {
                ((SignetCallBack) context).signDataCallBack(t);
            }
            break;
            case 1007:
            case 1011:
            case 1034:
            case 1037: {
                ((SignetCallBack) context).findBackUserCallBack(t);
            }
            break;
            case 1050: {
                ((SignetCallBack) context).reqOfflineCertCallBack(t);
            }
            break;
            // For 1014 and 1015 parseResult must have returned the subclass the cast names,
            // UserEntity or OCRInfoBean, or the cast throws ClassCastException.
            case 1014:
                ((SignetCallBack) context).selfRegInfoCallBack((UserEntity) t);
                break;
            case 1015:
                ((SignetCallBack) context).selfRegGetOcrCallBack((OCRInfoBean) t);
                break;
            default:
                break;
        }
    }
}

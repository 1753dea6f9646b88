/*
 * Turns the result Intent of the SDK screen into a ResultEntity whose class depends on the
 * requestCode extra: a UserEntity for 1014, an OCRInfoBean for 1015 filled with the OCR name, card
 * number and period extras, and a plain ResultEntity otherwise.
 */
package cn.org.bjca.signet.sdk;

import android.content.Intent;

import cn.org.bjca.signet.helper.bean.OCRInfoBean;

/**
 * Reads the result Intent that the SDK screen hands back into a ResultEntity.
 */
public final class BasePresenter {

    private BasePresenter() {
    }

    public static ResultEntity parseResult(Intent data) {
        // A null Intent gives null, not an empty entity, so callers must check before reading it.
        if (data == null) {
            return null;
        }
        // A missing requestCode extra reads as 0 and takes the plain ResultEntity branch.
        int requestCode = data.getIntExtra("requestCode", 0);
        ResultEntity result;
        if (requestCode == 1014) {
            result = new UserEntity();
        } else if (requestCode == 1015) {
            OCRInfoBean ocrInfo = new OCRInfoBean();
            ocrInfo.setName(data.getStringExtra("ocrName"));
            ocrInfo.setCardNumber(data.getStringExtra("ocrCardNumber"));
            ocrInfo.setPeriod(data.getStringExtra("ocrPeriod"));
            result = ocrInfo;
        } else {
            result = new ResultEntity();
        }
        // Every branch gets these common fields; absent extras leave them null.
        result.setRequestCode(requestCode);
        result.setStatus(data.getStringExtra("resultCode"));
        result.setMsg(data.getStringExtra("resultMsg"));
        result.setMsspID(data.getStringExtra("msspID"));
        result.setSignId(data.getStringExtra("signId"));
        return result;
    }
}

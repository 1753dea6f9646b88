// Plain stand-in for the Baidu OCR SDK (an OCR service; not served by any registry): getting a token and reading
// cards both need Baidu's OCR servers, which the stand-in never reaches, so every call answers through
// its listener's onError, on the main thread, and no token or card data is ever produced.
package com.baidu.ocr.sdk;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import com.baidu.ocr.sdk.exception.OCRError;
import com.baidu.ocr.sdk.model.AccessToken;
import com.baidu.ocr.sdk.model.BankCardParams;
import com.baidu.ocr.sdk.model.BankCardResult;
import com.baidu.ocr.sdk.model.IDCardParams;
import com.baidu.ocr.sdk.model.IDCardResult;

public class OCR {
    private static OCR instance;

    private final Handler mainHandler = new Handler(Looper.getMainLooper());

    private OCR() {
    }

    public static synchronized OCR getInstance(Context context) {
        if (instance == null) {
            instance = new OCR();
        }
        return instance;
    }

    public void initAccessTokenWithAkSk(OnResultListener<AccessToken> listener, Context context, String ak, String sk) {
        reportUnreachable(listener);
    }

    public void recognizeIDCard(IDCardParams params, OnResultListener<IDCardResult> listener) {
        reportUnreachable(listener);
    }

    public void recognizeBankCard(BankCardParams params, OnResultListener<BankCardResult> listener) {
        reportUnreachable(listener);
    }

    private void reportUnreachable(OnResultListener<?> listener) {
        mainHandler.post(() -> listener.onError(new OCRError("OCR service not reachable")));
    }
}

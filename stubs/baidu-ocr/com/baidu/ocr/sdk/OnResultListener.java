// Plain stand-in for the Baidu OCR SDK (an OCR service; not served by any registry): receives an OCR answer.
package com.baidu.ocr.sdk;

import com.baidu.ocr.sdk.exception.OCRError;

public interface OnResultListener<T> {
    void onResult(T result);

    void onError(OCRError error);
}

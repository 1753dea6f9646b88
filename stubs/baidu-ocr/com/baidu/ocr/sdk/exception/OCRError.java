// Plain stand-in for the Baidu OCR SDK (an OCR service; not served by any registry): why an OCR call failed.
package com.baidu.ocr.sdk.exception;

public class OCRError extends Exception {
    public OCRError(String message) {
        super(message);
    }
}

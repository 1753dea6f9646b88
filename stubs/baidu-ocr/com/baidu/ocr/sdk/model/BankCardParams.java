// Plain stand-in for the Baidu OCR SDK (an OCR service; not served by any registry): a bank-card photo to read.
package com.baidu.ocr.sdk.model;

import java.io.File;

public class BankCardParams {
    private File imageFile;

    public void setImageFile(File imageFile) {
        this.imageFile = imageFile;
    }
}

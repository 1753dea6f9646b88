package com.hm.library.QR.decode;

import com.google.zxing.Result;

/**
 * Told whether a code was found in a picture.
 */
public interface DecodeImgCallback {

    void onImageDecodeSuccess(Result result);

    void onImageDecodeFailed();
}

// Plain stand-in for the Baidu OCR SDK (an OCR service; not served by any registry): the SDK's card camera
// screen. The stand-in has no camera screen: it takes no photo, writes nothing to the "outputFilePath"
// it is given, and closes at once as cancelled.
package com.baidu.ocr.ui.camera;

import android.app.Activity;
import android.os.Bundle;

public class CameraActivity extends Activity {
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setResult(RESULT_CANCELED);
        finish();
    }
}

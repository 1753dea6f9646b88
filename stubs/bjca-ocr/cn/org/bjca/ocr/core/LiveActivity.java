// Plain stand-in for the BJCA live-face check SDK (a camera face check; not served by any registry):
// the SDK's camera screen that watches the face do the asked actions. The stand-in has no camera
// face check: it closes at once as cancelled and hands no images to any callback.
package cn.org.bjca.ocr.core;

import android.app.Activity;
import android.os.Bundle;

public class LiveActivity extends Activity {
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setResult(RESULT_CANCELED);
        finish();
    }
}

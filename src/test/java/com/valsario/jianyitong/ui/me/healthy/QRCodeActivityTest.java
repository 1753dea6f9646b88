/*
 * Renders a QR code for JYT-7 into a bitmap, writes it as a PNG in the temp directory and hands
 * its file URI to the scan screen as a gallery result. Right after onActivityResult returns, the
 * screen must still be running, because decoding happens off the main thread. It must later finish
 * with the decoded text in the codedContent extra.
 */
package com.valsario.jianyitong.ui.me.healthy;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.net.Uri;

import com.google.zxing.BarcodeFormat;
import com.google.zxing.common.BitMatrix;
import com.google.zxing.qrcode.QRCodeWriter;
import com.valsario.jianyitong.BackendRule;

import java.io.File;
import java.io.FileOutputStream;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

// The scan screen reads a code from a picture picked in the gallery (its title); the picture is
// decoded off the main thread and the code goes back to the caller.
@RunWith(RobolectricTestRunner.class)
public class QRCodeActivityTest {

    @Test
    public void decodesAPickedPictureOffTheMainThread() throws Exception {
        BitMatrix code = new QRCodeWriter().encode("JYT-7", BarcodeFormat.QR_CODE, 300, 300);
        Bitmap picture = Bitmap.createBitmap(300, 300, Bitmap.Config.ARGB_8888);
        // Each set module of the 300x300 matrix becomes a black pixel and each clear one a white
        // pixel.
        for (int x = 0; x < 300; x++) for (int y = 0; y < 300; y++) picture.setPixel(x, y, code.get(x, y) ? Color.BLACK : Color.WHITE);
        File file = new File(System.getProperty("java.io.tmpdir"), "picked-code.png");
        try (FileOutputStream out = new FileOutputStream(file)) { picture.compress(Bitmap.CompressFormat.PNG, 100, out); }
        // Only create() runs; the test calls onActivityResult itself with request code 10, as if
        // the gallery had answered.
        QRCodeActivity screen = Robolectric.buildActivity(QRCodeActivity.class).create().get();

        screen.onActivityResult(10, Activity.RESULT_OK, new Intent().setData(Uri.fromFile(file)));
        // Not finishing yet shows the decode did not complete within the call.
        assertFalse(screen.isFinishing());
        BackendRule.await(screen::isFinishing);
        assertEquals("JYT-7", shadowOf(screen).getResultIntent().getStringExtra("codedContent"));
    }
}

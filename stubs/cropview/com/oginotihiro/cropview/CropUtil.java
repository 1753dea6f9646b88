// Stand-in for CropView 1.0.x by oginotihiro (not served by any registry): writes a cropped image
// to a URI as JPEG.
package com.oginotihiro.cropview;

import android.content.Context;
import android.graphics.Bitmap;
import android.net.Uri;

import java.io.IOException;
import java.io.OutputStream;

public class CropUtil {
    private CropUtil() {
    }

    public static boolean saveOutput(Context context, Uri saveUri, Bitmap croppedImage, int quality) {
        if (saveUri == null || croppedImage == null) {
            return false;
        }
        try (OutputStream out = context.getContentResolver().openOutputStream(saveUri)) {
            return out != null && croppedImage.compress(Bitmap.CompressFormat.JPEG, quality, out);
        } catch (IOException | SecurityException e) {
            return false;
        }
    }
}

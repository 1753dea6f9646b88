/*
 * Draws a QR code bitmap with ZXing: the content is encoded with the given character set,
 * error-correction level and margin, dark modules take the foreground color (or the matching pixel
 * of an overlay bitmap), light modules the background color, and an optional logo is drawn in the
 * middle at the given share of the width.
 */
package ext.qrcode.core.android.util;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.text.TextUtils;

import com.google.zxing.BarcodeFormat;
import com.google.zxing.EncodeHintType;
import com.google.zxing.WriterException;
import com.google.zxing.common.BitMatrix;
import com.google.zxing.qrcode.QRCodeWriter;

import java.util.Hashtable;

public class QRCodeEncoder {

    /**
     * Returns null for empty content, a non-positive size, or content ZXing can't encode.
     */
    public static Bitmap createQRCodeBitmap(String content, int width, int height, String characterSet,
                                            String errorCorrection, String margin, int foregroundColor,
                                            int backgroundColor, Bitmap logoBitmap, float logoPercent,
                                            Bitmap overlayBitmap) {
        if (TextUtils.isEmpty(content) || width <= 0 || height <= 0) {
            return null;
        }
        try {
            Hashtable<EncodeHintType, String> hints = new Hashtable<>();
            if (!TextUtils.isEmpty(characterSet)) {
                hints.put(EncodeHintType.CHARACTER_SET, characterSet);
            }
            if (!TextUtils.isEmpty(errorCorrection)) {
                hints.put(EncodeHintType.ERROR_CORRECTION, errorCorrection);
            }
            if (!TextUtils.isEmpty(margin)) {
                hints.put(EncodeHintType.MARGIN, margin);
            }
            BitMatrix bitMatrix = new QRCodeWriter().encode(content, BarcodeFormat.QR_CODE, width, height, hints);
            if (overlayBitmap != null) {
                overlayBitmap = Bitmap.createScaledBitmap(overlayBitmap, width, height, false);
            }
            int[] pixels = new int[width * height];
            for (int y = 0; y < height; y++) {
                for (int x = 0; x < width; x++) {
                    if (bitMatrix.get(x, y)) {
                        pixels[y * width + x] = overlayBitmap != null ? overlayBitmap.getPixel(x, y) : foregroundColor;
                    } else {
                        pixels[y * width + x] = backgroundColor;
                    }
                }
            }
            Bitmap bitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
            bitmap.setPixels(pixels, 0, width, 0, 0, width, height);
            if (logoBitmap != null) {
                int logoWidth = (int) (width * logoPercent);
                int logoHeight = logoWidth * logoBitmap.getHeight() / logoBitmap.getWidth();
                Bitmap logo = Bitmap.createScaledBitmap(logoBitmap, logoWidth, logoHeight, true);
                new Canvas(bitmap).drawBitmap(logo, (width - logoWidth) / 2f, (height - logoHeight) / 2f, null);
            }
            return bitmap;
        } catch (WriterException e) {
            e.printStackTrace();
            return null;
        }
    }
}

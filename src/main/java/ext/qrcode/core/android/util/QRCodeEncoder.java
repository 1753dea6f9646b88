/*
 * Builds a QR code bitmap with ZXing: the content is encoded with the given character set,
 * error-correction level and margin, dark modules take the foreground colour (or, when an overlay
 * bitmap is given, that bitmap's pixel at the same place), light ones the background colour, and a
 * logo may be drawn in the middle at the given share of the code's width.
 */
package ext.qrcode.core.android.util;

import android.graphics.Bitmap;
import android.graphics.Canvas;

import com.google.zxing.BarcodeFormat;
import com.google.zxing.EncodeHintType;
import com.google.zxing.WriterException;
import com.google.zxing.common.BitMatrix;
import com.google.zxing.qrcode.QRCodeWriter;

import java.util.Hashtable;

public class QRCodeEncoder {

    /**
     * Returns null for empty content, a non-positive size or content ZXing cannot encode.
     */
    public static Bitmap createQRCodeBitmap(String content, int width, int height, String characterSet,
                                            String errorCorrectionLevel, String margin, int foregroundColor,
                                            int backgroundColor, Bitmap logoBitmap, float logoPercent,
                                            Bitmap overlayBitmap) {
        if (content == null || content.isEmpty() || width <= 0 || height <= 0) {
            return null;
        }
        try {
            Hashtable<EncodeHintType, String> hints = new Hashtable<>();
            if (characterSet != null && !characterSet.isEmpty()) {
                hints.put(EncodeHintType.CHARACTER_SET, characterSet);
            }
            if (errorCorrectionLevel != null && !errorCorrectionLevel.isEmpty()) {
                hints.put(EncodeHintType.ERROR_CORRECTION, errorCorrectionLevel);
            }
            if (margin != null && !margin.isEmpty()) {
                hints.put(EncodeHintType.MARGIN, margin);
            }
            BitMatrix bitMatrix = new QRCodeWriter().encode(content, BarcodeFormat.QR_CODE, width, height, hints);
            Bitmap overlay = overlayBitmap == null ? null : Bitmap.createScaledBitmap(overlayBitmap, width, height, false);
            int[] pixels = new int[width * height];
            for (int y = 0; y < height; y++) {
                for (int x = 0; x < width; x++) {
                    if (bitMatrix.get(x, y)) {
                        pixels[y * width + x] = overlay != null ? overlay.getPixel(x, y) : foregroundColor;
                    } else {
                        pixels[y * width + x] = backgroundColor;
                    }
                }
            }
            Bitmap bitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
            bitmap.setPixels(pixels, 0, width, 0, 0, width, height);
            if (logoBitmap != null) {
                return addLogo(bitmap, logoBitmap, logoPercent);
            }
            return bitmap;
        } catch (WriterException | IllegalArgumentException e) {
            e.printStackTrace();
            return null;
        }
    }

    private static Bitmap addLogo(Bitmap qrBitmap, Bitmap logoBitmap, float logoPercent) {
        int width = qrBitmap.getWidth();
        int height = qrBitmap.getHeight();
        float scale = width * logoPercent / logoBitmap.getWidth();
        Bitmap bitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(bitmap);
        canvas.drawBitmap(qrBitmap, 0, 0, null);
        canvas.scale(scale, scale, width / 2f, height / 2f);
        canvas.drawBitmap(logoBitmap, (width - logoBitmap.getWidth()) / 2f, (height - logoBitmap.getHeight()) / 2f, null);
        return bitmap;
    }
}

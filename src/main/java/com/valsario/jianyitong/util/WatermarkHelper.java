/*
 * Renders a multi-line caption over a drawable resource's image, saves that result as a
 * timestamped JPEG, and separately stamps text onto a downscaled photo read from a file path.
 * getInstance must run first, because it stores the Context in a static field that every drawing
 * and measuring method reads. createWatermarkBitmap records its arguments in static fields, and
 * saveWatermarkFile takes no caption data of its own, so it redraws from whatever the last
 * createWatermarkBitmap call stored. Every method first offers its call to PatchProxy and returns
 * the patched result when one is registered.
 */
package com.valsario.jianyitong.util;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.Rect;
import android.text.Layout;
import android.text.StaticLayout;
import android.text.TextPaint;
import android.text.TextUtils;
import android.util.DisplayMetrics;
import android.util.Log;
import android.view.WindowManager;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.valsario.jianyitong.R;

import java.io.BufferedOutputStream;
import java.io.File;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

public class WatermarkHelper {

    /**
     * Created on first getInstance call; the class keeps no instance state, so all methods work
     * through the static fields.
     */
    public static WatermarkHelper instance;
    /**
     * Overwritten on every getInstance call and read by createWatermarkBitmap and getScreenWidth;
     * it is null until getInstance has run.
     */
    public static Context context;
    private static String watermarkText;
    /**
     * resId through extraLine2 hold the arguments of the latest createWatermarkBitmap call, so
     * saveWatermarkFile can draw the same caption again.
     */
    public static int resId;
    private static String shootTime;
    private static String projectName;
    private static String photographer;
    private static String location;
    private static String extraLine1;
    private static String extraLine2;
    /**
     * Replaced with the caller Context's class name in getInstance and used as the Log tag when
     * saving.
     */
    private static String logTag = "";

    /**
     * Returns a new ARGB_8888 bitmap holding the decoded resource's image, with the caption drawn
     * over it near its top-left corner; context must already be set, or decodeResource fails.
     */
    public static Bitmap createWatermarkBitmap(int resId,String shootTime,String projectName,String photographer,String location,String extraLine1,String extraLine2){
        // When a patch is registered through changeQuickRedirect, PatchProxy handles the call and
        // its result is returned. The same guard opens every method below.
        if (PatchProxy.isSupport(new Object[]{new Integer(resId), shootTime, projectName, photographer, location, extraLine1, extraLine2}, null, changeQuickRedirect, true, 20275, new Class[]{Integer.TYPE, String.class, String.class, String.class, String.class, String.class, String.class}, Bitmap.class)) {
            return (Bitmap) PatchProxy.accessDispatch(new Object[]{new Integer(resId), shootTime, projectName, photographer, location, extraLine1, extraLine2}, null, changeQuickRedirect, true, 20275, new Class[]{Integer.TYPE, String.class, String.class, String.class, String.class, String.class, String.class}, Bitmap.class);
        }
        // These values are stored before drawing so that a later saveWatermarkFile reproduces this
        // caption.
        WatermarkHelper.resId = resId;
        WatermarkHelper.shootTime = shootTime;
        WatermarkHelper.projectName = projectName;
        WatermarkHelper.photographer = photographer;
        WatermarkHelper.location = location;
        WatermarkHelper.extraLine1 = extraLine1;
        WatermarkHelper.extraLine2 = extraLine2;
        Bitmap bitmap = BitmapFactory.decodeResource(context.getResources(), resId);
        int width = bitmap.getWidth();
        int height = bitmap.getHeight();
        Bitmap newb = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(newb);
        canvas.drawBitmap(bitmap, 0, 0, null);

        // Newline characters become separate rows in the StaticLayout. A null argument appears as
        // the text null.
        watermarkText = projectName + "\n拍摄时间：" + shootTime +
                "\n拍摄人：" + photographer + "\n地点：" + location +
                "\n" + extraLine1 + "\n" + extraLine2;

        // The fixed labels keep this string non-empty, so this block always runs.
        if (!TextUtils.isEmpty(watermarkText)) {
            getScreenWidth();
            int textMargin = 20;
            // The text size is 20 dp in pixels, for example 60 px at density 3.0.
            float suggestTextSize = dpToPx(context, 20);
            TextPaint textPaint = new TextPaint();
            Rect bounds = new Rect();
            //文字大小
            textPaint.setTextSize(suggestTextSize);
            textPaint.setAntiAlias(true);
            textPaint.getTextBounds(watermarkText, 0, watermarkText.length(), bounds);
            //文字颜色
            textPaint.setColor(context.getResources().getColor(R.color.white_102));
            // Lines wrap at the bitmap width minus one text size, for example 1080 - 60 = 1020 px.
            // The spacing arguments give the default line height plus 1 px per line.
            StaticLayout staticLayout = new StaticLayout(watermarkText, 0, watermarkText.length(), textPaint, (int) (width - suggestTextSize), Layout.Alignment.ALIGN_NORMAL, 1.0f, 1.0f, true);
            // Shifts the origin 20 dp right and 8 dp down so the first line starts at that inset;
            // at density 3.0 that is 60 px and 24 px.
            canvas.translate(dpToPx(context, textMargin), dpToPx(context, textMargin - 12));
            staticLayout.draw(canvas);
        }
        canvas.save();
        canvas.restore();
        return newb;
    }

    /**
     * Rounds to the nearest pixel by adding 0.5 before truncating. For example, 7 dp at density
     * 1.5 is 10.5, plus 0.5 gives 11.0, which becomes 11.
     */
    private static int dpToPx(Context context, float dp) {
        if (PatchProxy.isSupport(new Object[]{context, new Float(dp)}, null, changeQuickRedirect, true, 20278, new Class[]{Context.class, Float.TYPE}, Integer.TYPE)) {
            return ((Integer) PatchProxy.accessDispatch(new Object[]{context, new Float(dp)}, null, changeQuickRedirect, true, 20278, new Class[]{Context.class, Float.TYPE}, Integer.TYPE)).intValue();
        }
        float density = context.getResources().getDisplayMetrics().density;
        return (int) (dp * density + 0.5f);
    }

    /**
     * 往图片上写文字
     *
     */
    public static Bitmap drawTextOnPhoto(Context context, String photoUrl, String text) {
        // photoUrl must decode as an image. scaleBitmap hands a null decode result straight back,
        // and the copy call below needs a real bitmap.
        if (PatchProxy.isSupport(new Object[]{context, photoUrl, text}, null, changeQuickRedirect, true, 20280, new Class[]{Context.class, String.class, String.class}, Bitmap.class)) {
            return (Bitmap) PatchProxy.accessDispatch(new Object[]{context, photoUrl, text}, null, changeQuickRedirect, true, 20280, new Class[]{Context.class, String.class, String.class}, Bitmap.class);
        }
        float density = context.getResources().getDisplayMetrics().density;
        // Stretches the photo to a 300 dp square regardless of its aspect ratio, for example 600 x
        // 600 px at density 2.0.
        Bitmap tempBitmap = scaleBitmap(BitmapFactory.decodeFile(photoUrl), 300 * density, 300 * density);
        // A mutable copy is required because a Canvas can only draw into a mutable bitmap. A null
        // config falls back to ARGB_8888.
        Bitmap bitmap = tempBitmap.copy(tempBitmap.getConfig() == null ? Bitmap.Config.ARGB_8888 : tempBitmap.getConfig(), true);
        Canvas canvas = new Canvas(bitmap);
        Paint textPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        textPaint.setColor(Color.RED);
        // The int cast drops the fraction: 18 dp at density 2.625 is 47.25, which gives 47 px.
        textPaint.setTextSize((float) ((int) (18.0f * density)));
        textPaint.setDither(true);
        textPaint.setFilterBitmap(true);
        Rect bounds = new Rect();
        textPaint.getTextBounds(text, 0, text.length(), bounds);
        canvas.drawText(text, 30 * density, 30 * density, textPaint);
        return bitmap;
    }

    /**
     * Returns the default display's width in pixels; the string "window" is the value of
     * Context.WINDOW_SERVICE.
     */
    private static int getScreenWidth() {
        if (PatchProxy.isSupport(new Object[0], null, changeQuickRedirect, true, 20277, null, Integer.TYPE)) {
            return ((Integer) PatchProxy.accessDispatch(new Object[0], null, changeQuickRedirect, true, 20277, null, Integer.TYPE)).intValue();
        }
        DisplayMetrics metrics = new DisplayMetrics();
        ((WindowManager) context.getSystemService(Context.WINDOW_SERVICE)).getDefaultDisplay().getMetrics(metrics);
        return metrics.widthPixels;
    }

    /**
     * Stores the given Context on every call, even when the singleton already exists. As a result,
     * all drawing uses the most recent caller's Context.
     */
    public static WatermarkHelper getInstance(Context context2) {
        if (PatchProxy.isSupport(new Object[]{context2}, null, changeQuickRedirect, true, 20274, new Class[]{Context.class}, WatermarkHelper.class)) {
            return (WatermarkHelper) PatchProxy.accessDispatch(new Object[]{context2}, null, changeQuickRedirect, true, 20274, new Class[]{Context.class}, WatermarkHelper.class);
        }
        context = context2;
        if (instance == null) {
            instance = new WatermarkHelper();
        }
        // The log tag likewise follows the most recent caller.
        logTag = context.getClass().getName();
        return instance;
    }


    public static ChangeQuickRedirect changeQuickRedirect;

    /**
     * Redraws the bitmap from the stored fields and writes it as a JPEG into saveDir.
     * createWatermarkBitmap must have run first; otherwise resId is 0 and the caption fields are
     * null.
     */
    public static void saveWatermarkFile(String saveDir) {
        if (PatchProxy.isSupport(new Object[]{saveDir}, null, changeQuickRedirect, true, 20276, new Class[]{String.class }, Void.TYPE)) {
            PatchProxy.accessDispatchVoid(new Object[]{saveDir}, null, changeQuickRedirect, true, 20276, new Class[]{String.class }, Void.TYPE);
            return;
        }

        Bitmap newb =  createWatermarkBitmap( resId,shootTime,projectName,photographer,location,extraLine1,extraLine2);
        File appDir = new File(saveDir);
        if (!appDir.exists()) {
            // mkdir creates only the last path element, so the parent of saveDir must already
            // exist.
            appDir.mkdir();
        }

        // The name comes from the current time to the second. Two saves within the same second
        // produce the same name, and the second write replaces the first.
        String fileName = new SimpleDateFormat("yyyyMMdd_HHmmss", Locale.getDefault()).format(new Date()) + ".jpg";
        File file = new File(appDir.getPath() + File.separator + fileName);

        Log.e(logTag, "savaWaterparkFile: success "  );

        FileOutputStream fos = null;
        BufferedOutputStream bos = null;
        try {
            fos = new FileOutputStream(file);
            bos = new BufferedOutputStream(fos);
            // Writes JPEG at quality 80 out of 100.
            if (newb != null) newb.compress(Bitmap.CompressFormat.JPEG, 80, bos);
        } catch (FileNotFoundException e) {
            e.printStackTrace();
        }
        // Closing the buffered stream flushes it and also closes the FileOutputStream under it. If
        // opening the file failed, bos stays null and nothing is written.
        if (bos != null) {
            try {
                bos.flush();
            } catch (IOException e) {
                e.printStackTrace();
            }
            try {
                bos.close();
            } catch (IOException e) {
                e.printStackTrace();
            }
        }

    }

    /**
     * Scales each axis on its own, so the aspect ratio can change: 1200 x 800 into 600 x 600 uses
     * factors 0.5 and 0.75. origin comes back unchanged when either target is zero or origin is
     * null, and filter true smooths the resampling.
     */
    public static Bitmap scaleBitmap(Bitmap origin, double newWidth, double newHeight) {
        if (PatchProxy.isSupport(new Object[]{origin, new Double(newWidth), new Double(newHeight)}, null, changeQuickRedirect, true, 20279, new Class[]{Bitmap.class, Double.TYPE, Double.TYPE}, Bitmap.class)) {
            return (Bitmap) PatchProxy.accessDispatch(new Object[]{origin, new Double(newWidth), new Double(newHeight)}, null, changeQuickRedirect, true, 20279, new Class[]{Bitmap.class, Double.TYPE, Double.TYPE}, Bitmap.class);
        } else if (newWidth == 0.0 || newHeight == 0.0 || origin == null) {
            return origin;
        } else {
            int oldWidth = origin.getWidth();
            int oldHeight = origin.getHeight();
            Matrix matrix = new Matrix();
            matrix.postScale((float) (newWidth / ((double) oldWidth)), (float) (newHeight / ((double) oldHeight)));
            return Bitmap.createBitmap(origin, 0, 0, oldWidth, oldHeight, matrix, true);
        }
    }


}

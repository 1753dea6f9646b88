/*
 * Static helpers for display size, window and status-bar geometry, dp-to-pixel conversion and
 * vertical text centring. Methods that cast their Context to Activity need an Activity; the "Real"
 * variants get the WindowManager from a system service and work with any Context.
 */
package com.valsario.jianyitong.view.catalogue.top;

import android.app.Activity;
import android.content.Context;
import android.graphics.Paint;
import android.graphics.Rect;
import android.util.DisplayMetrics;
import android.view.WindowManager;

public class ScreenUtils {

    /**
     * 手机的屏幕宽度
     */
    public static int getScreenWidth(Context activity) {
        // The Context must be an Activity, because getDisplayMetrics casts it.
        return getDisplayMetrics(activity).widthPixels;
    }

    /**
     * 手机的屏幕高度
     */
    public static int getScreenHeight(Context activity) {
        return getDisplayMetrics(activity).heightPixels;
    }

    /**
     * Fills the rectangle from the decor view's visible display frame and returns its top edge in
     * pixels; needs an Activity.
     */
    public static int getWindowVisibleTop(Context activity) {
        Rect rect = new Rect();
        ((Activity)activity).getWindow().getDecorView().getWindowVisibleDisplayFrame(rect);
        return rect.top;
    }

    public static DisplayMetrics getDisplayMetrics(Context activity) {
        DisplayMetrics dm = new DisplayMetrics();
        ((Activity)activity).getWindowManager().getDefaultDisplay().getMetrics(dm);
        return dm;
    }

    public static int getStatusBarHeight(Context context){
        int result = 0;
        int resourceId = context.getResources().getIdentifier("status_bar_height", "dimen", "android");
        // An identifier of 0 means the dimension was not found, and the method then returns 0.
        if (resourceId > 0) {
            result = context.getResources().getDimensionPixelSize(resourceId);
        }
        return result;
    }

    public static int getRealScreenWidth(Context activity) {
        DisplayMetrics dm = new DisplayMetrics();
        // Reads the same default-display metrics as getScreenWidth, but through getSystemService,
        // so no Activity cast is needed.
        WindowManager windowManager = (WindowManager)activity.getSystemService(Context.WINDOW_SERVICE);
        windowManager.getDefaultDisplay().getMetrics(dm);
        return dm.widthPixels;
    }

    public static int getRealScreenHeight(Context activity) {
        DisplayMetrics dm = new DisplayMetrics();
        WindowManager windowManager = (WindowManager)activity.getSystemService(Context.WINDOW_SERVICE);
        windowManager.getDefaultDisplay().getMetrics(dm);
        return dm.heightPixels;
    }

    public static int dpToPx(Context context, float dp) {
        final float scale = context.getResources().getDisplayMetrics().density;
        // Adding 0.5 before truncation rounds to the nearest pixel: 10dp at density 1.75 is 17.5,
        // plus 0.5 gives 18.
        return (int) (dp * scale + 0.5f);
    }

    public static float getTextVerticalOffset(Paint paint) {
        Paint.FontMetrics fontMetrics = paint.getFontMetrics();
        // Ascent is negative, so the offset is half the text height minus the descent. For ascent
        // -30 and descent 8 it is 19 - 8 = 11, and drawing at centreY + 11 centres the glyphs.
        float offSet = (fontMetrics.descent - fontMetrics.ascent) / 2 - fontMetrics.descent;
        return offSet;
    }
}

/*
 * Scales ViewPager pages by their offset from the centre. Pages at or left of position 1 shrink
 * linearly from 1 at the centre to minScale one page away, and shift 2 times scaleFactor pixels
 * toward the middle. Pages further right sit at minScale.
 */
package com.valsario.jianyitong.util;

import android.view.View;

import androidx.viewpager.widget.ViewPager;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

public class ZoomOutPageTransformer implements ViewPager.PageTransformer {

    public static ChangeQuickRedirect changeQuickRedirect;

    private static final float minScale = 0.9f;
    private static final float maxPosition = 1;

    @Override
    public void transformPage(View page, float position) {
        if (PatchProxy.isSupport(new Object[]{page, new Float(position)}, this, changeQuickRedirect, false, 20285, new Class[]{View.class, Float.TYPE}, Void.TYPE)) {
            PatchProxy.accessDispatchVoid(new Object[]{page, new Float(position)}, this, changeQuickRedirect, false, 20285, new Class[]{View.class, Float.TYPE}, Void.TYPE);
            return;
        }

        if (position <= maxPosition) {
            // Scale grows from minScale towards 1 as the page approaches the center
            float scaleFactor = (maxPosition - Math.abs(position)) * (maxPosition - minScale) + minScale;
            page.setScaleX(scaleFactor);
            if (position > 0)
                page.setTranslationX(-scaleFactor * 2);
            else if (position < 0)
                page.setTranslationX(scaleFactor * 2);
            page.setScaleY(scaleFactor);
        } else {
            page.setScaleX(minScale);
            page.setScaleY(minScale);
        }
    }
}

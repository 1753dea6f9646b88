/*
 * Draws a BlurringView over a 600x300 target twice, onto a canvas that records every bitmap passed
 * to drawBitmap instead of drawing it. It then checks that the first two recorded bitmaps are
 * different objects, which shows the blur was made again rather than reused.
 */
package com.valsario.jianyitong.view;

import static org.junit.Assert.assertNotSame;

import android.app.Activity;
import android.app.Application;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.view.View;

import java.util.ArrayList;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class BlurringViewTest {

    @Test
    public void aCroppedBlurIsRedoneOnTheNextFrame() {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        View target = new View(activity);
        // The target is laid out by hand so that it has a size without being attached to a window.
        target.layout(0, 0, 600, 300);
        BlurringView blur = new BlurringView(activity);
        blur.setBlurredView(target, 5);
        List<Bitmap> drawn = new ArrayList<>();
        Canvas canvas = new Canvas(Bitmap.createBitmap(600, 300, Bitmap.Config.ARGB_8888)) {
            @Override
            public void drawBitmap(Bitmap bitmap, float left, float top, Paint paint) {
                drawn.add(bitmap);
            }
        };

        blur.draw(canvas);
        blur.draw(canvas);

        assertNotSame(drawn.get(0), drawn.get(1));
    }
}

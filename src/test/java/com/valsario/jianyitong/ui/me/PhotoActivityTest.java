package com.valsario.jianyitong.ui.me;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.widget.TextView;

import androidx.viewpager.widget.ViewPager;

import com.valsario.jianyitong.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.ArrayList;
import java.util.Arrays;

// Job 115: the full-screen preview (a tapped project-experience picture) opens on the tapped picture
// of the list, counts its place, pages to the others and closes with 关闭.
@RunWith(RobolectricTestRunner.class)
public class PhotoActivityTest {

    @Test
    public void pagesThroughThePictures() {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), PhotoActivity.class);
        intent.putExtra("list", new ArrayList<>(Arrays.asList("/sdcard/a.jpg", "/sdcard/b.jpg", "/sdcard/c.jpg")));
        intent.putExtra("ID", 1);
        PhotoActivity preview = Robolectric.buildActivity(PhotoActivity.class, intent).setup().get();
        ViewPager pager = preview.findViewById(R.id.photo_viewpager);
        TextView indicator = preview.findViewById(R.id.indicator);
        assertEquals(1, pager.getCurrentItem());
        assertEquals("2/3", indicator.getText().toString());

        pager.setCurrentItem(2);
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("3/3", indicator.getText().toString());
        ((TextView) ((android.view.ViewGroup) indicator.getParent()).getChildAt(0)).performClick();
        assertTrue(preview.isFinishing());
    }
}

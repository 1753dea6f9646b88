/*
 * Runs the full-screen preview both from an explicit intent and from a tap in the album. An intent
 * with a path list and a start index opens on that index. The indicator shows position plus one
 * over the list size and follows paging. The close control is reached as child 0 of the
 * indicator's parent, and tapping it finishes the preview. The album test seeds one photo through
 * JobRun and builds the preview from the album's next started intent.
 */
package com.valsario.jianyitong.ui.me;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.widget.GridView;
import android.widget.TextView;

import androidx.viewpager.widget.ViewPager;

import com.valsario.jianyitong.BackendRule;
import com.valsario.jianyitong.R;
import com.valsario.jianyitong.ui.common.ablum.PhotoAblumActivity;
import com.valsario.jianyitong.ui.index.company.JobRun;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

import java.util.ArrayList;
import java.util.Arrays;

// Job 115: the full-screen preview opens on the tapped picture of the list, counts its place, pages to
// the others and closes with 关闭; a picture tapped in the album opens alone, and its preview closes too.
@RunWith(RobolectricTestRunner.class)
public class PhotoActivityTest {

    @Test
    public void pagesThroughThePictures() {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), PhotoActivity.class);
        intent.putExtra("list", new ArrayList<>(Arrays.asList("/sdcard/a.jpg", "/sdcard/b.jpg", "/sdcard/c.jpg")));
        // ID 1 selects the second path, so the pager starts on item 1 and the indicator reads 2/3.
        intent.putExtra("ID", 1);
        PhotoActivity preview = Robolectric.buildActivity(PhotoActivity.class, intent).setup().get();
        ViewPager pager = preview.findViewById(R.id.photo_viewpager);
        TextView indicator = preview.findViewById(R.id.indicator);
        assertEquals(1, pager.getCurrentItem());
        assertEquals("2/3", indicator.getText().toString());

        pager.setCurrentItem(2);
        // The indicator updates to 3/3 only once the main looper has run the page change.
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("3/3", indicator.getText().toString());
        ((TextView) ((android.view.ViewGroup) indicator.getParent()).getChildAt(0)).performClick();
        assertTrue(preview.isFinishing());
    }

    @Test
    public void opensAnAlbumPictureAndClosesIt() throws Exception {
        JobRun.albumPhoto("site.jpg");
        PhotoAblumActivity album = Robolectric.buildActivity(PhotoAblumActivity.class).setup().get();
        GridView photos = album.findViewById(R.id.gridView);
        // One seeded photo gives one grid cell; tapping its image starts a preview holding that
        // picture alone, so it reads 1/1.
        BackendRule.await(() -> photos.getChildCount() == 1);
        photos.getChildAt(0).findViewById(R.id.img).performClick();

        ActivityController<PhotoActivity> preview = Robolectric.buildActivity(PhotoActivity.class, shadowOf(album).getNextStartedActivity()).setup();
        TextView indicator = preview.get().findViewById(R.id.indicator);
        assertEquals("1/1", indicator.getText().toString());
        ((TextView) ((android.view.ViewGroup) indicator.getParent()).getChildAt(0)).performClick();
        assertTrue(preview.get().isFinishing());
        // Drives the controller through pause, stop and destroy so the finished preview's teardown
        // also runs.
        preview.pause().stop().destroy();
    }
}

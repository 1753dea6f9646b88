/*
 * Puts a ViewPagerWrapHeight with six pages of different heights into an activity with
 * wrap_content height. It jumps to page 4 without animation and checks that the pager's height
 * becomes that page's height. The pages differ by one pixel each, so the measured height shows
 * which page set it.
 */
package com.valsario.jianyitong.view;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;

import androidx.viewpager.widget.PagerAdapter;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class ViewPagerWrapHeightTest {

    @Test
    public void thePagerTakesTheHeightOfALaterPage() {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        ViewPagerWrapHeight pager = new ViewPagerWrapHeight(activity);
        // Six pages, page n being 100 + n px tall.
        pager.setAdapter(new PagerAdapter() {
            @Override
            public int getCount() {
                return 6;
            }

            @Override
            public boolean isViewFromObject(View view, Object object) {
                return view == object;
            }

            @Override
            public Object instantiateItem(ViewGroup container, int position) {
                View page = new View(activity);
                // Under wrap_content a bare View measures to its minimum height, and that is how
                // each page gets its height.
                page.setMinimumHeight(100 + position);
                container.addView(page);
                return page;
            }

            @Override
            public void destroyItem(ViewGroup container, int position, Object object) {
                container.removeView((View) object);
            }
        });
        activity.setContentView(pager, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        // Runs the first layout pass while page 0 is current.
        shadowOf(Looper.getMainLooper()).idle();

        // With ViewPager's default offscreen limit of one, only pages 0 and 1 exist before this
        // call, so page 4 is first created by the jump.
        pager.setCurrentItem(4, false);
        // Lets the layout requested by the jump run before the height is read.
        shadowOf(Looper.getMainLooper()).idle();

        // 104 = 100 + 4, the height of page 4.
        assertEquals(104, pager.getHeight());
    }
}

/*
 * Places a CusConvenientBanner with two text pages inside a FrameLayout that records every
 * requestDisallowInterceptTouchEvent call and serves as the banner's parent view. After the main
 * looper is idled, the first page is bound and current. Starting the turning with a 3000 ms
 * interval and advancing the looper's clock by that much moves the pager to item 1, which binds
 * the second page. Finally an up event and a move event are sent, to check that only the move asks
 * the parent to keep off the gesture.
 */
package com.valsario.jianyitong.administration.mybase;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.os.Looper;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.viewpager.widget.ViewPager;

import com.bigkoo.convenientbanner.holder.CBViewHolderCreator;
import com.bigkoo.convenientbanner.holder.Holder;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import java.time.Duration;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class CusConvenientBannerTest {

    @Test
    public void bannerShowsAndTurnsItsPagesAndKeepsTheScrollingParentOffTheGesture() {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        Context context = activity;
        final List<Boolean> disallowRequests = new ArrayList<>();
        // Records each requested value before passing it on, so the test can see what the banner
        // asks of its parent.
        FrameLayout scrollingParent = new FrameLayout(context) {
            @Override
            public void requestDisallowInterceptTouchEvent(boolean disallowIntercept) {
                disallowRequests.add(disallowIntercept);
                super.requestDisallowInterceptTouchEvent(disallowIntercept);
            }
        };
        CusConvenientBanner<String> banner = new CusConvenientBanner<>(context, true);
        scrollingParent.addView(banner, new FrameLayout.LayoutParams(400, 200));
        // The recording layout is both the banner's view parent and the view given to
        // setParentView, so requests along either route are recorded.
        banner.setParentView(scrollingParent);
        final List<String> shownPages = new ArrayList<>();
        banner.setPages(new CBViewHolderCreator() {
            @Override
            public Object createHolder() {
                // Each holder keeps the TextView it created and records every page it binds, in
                // order, in shownPages.
                return new Holder<String>() {
                    private TextView pageView;

                    @Override
                    public View createView(Context context) {
                        pageView = new TextView(context);
                        return pageView;
                    }

                    @Override
                    public void UpdateUI(Context context, int position, String data) {
                        pageView.setText(data);
                        shownPages.add(data);
                    }
                };
            }
        }, Arrays.asList("first", "second"));
        activity.setContentView(scrollingParent);
        // Idling runs the posted layout and binding, so the first page is in shownPages before it
        // is read.
        shadowOf(Looper.getMainLooper()).idle();

        assertEquals("first", shownPages.get(0));
        ViewPager pager = findPager(banner);
        assertEquals(0, pager.getCurrentItem());
        banner.startTurning(3000L);
        // Advancing the looper clock by exactly one interval makes one turn, moving the pager from
        // item 0 to item 1.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(3000));
        assertEquals(1, pager.getCurrentItem());
        assertTrue(shownPages.contains("second"));

        // lifting the finger asks nothing; a move during the gesture keeps the parent from taking it
        banner.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_UP, 10, 10, 0));
        assertFalse(disallowRequests.contains(true));
        banner.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_MOVE, 10, 10, 0));
        assertTrue(disallowRequests.contains(true));
    }

    /**
     * Checks only the banner's direct children and fails the test, rather than returning null,
     * when none of them is a ViewPager.
     */
    private static ViewPager findPager(ViewGroup group) {
        for (int i = 0; i < group.getChildCount(); i++) {
            if (group.getChildAt(i) instanceof ViewPager) {
                return (ViewPager) group.getChildAt(i);
            }
        }
        throw new AssertionError("the banner holds no ViewPager");
    }
}

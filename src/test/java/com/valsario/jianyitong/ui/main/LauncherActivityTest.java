/*
 * Runs the splash screen against a canned banner. serveBanner writes a small PNG into the
 * backend's files and replies with that file's URL under ApiUrls.baseUrl. One test follows the
 * countdown to the login screen. The other taps 跳过 mid-countdown, lets the countdown reach its
 * end, destroys the splash, and checks that login was started exactly once.
 */
package com.valsario.jianyitong.ui.main;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.valsario.jianyitong.BackendRule;
import com.valsario.jianyitong.R;
import com.valsario.jianyitong.api.ApiUrls;
import com.valsario.jianyitong.ui.login.NewLoginActivity;

import java.awt.image.BufferedImage;

import javax.imageio.ImageIO;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

// Job 1: the splash asks the server for its banner, shows it with a countdown, then (no stored login)
// opens the login screen and closes itself.
@RunWith(RobolectricTestRunner.class)
public class LauncherActivityTest {
    @Rule
    public BackendRule backend = new BackendRule();

    @Test
    public void showsTheServersBannerCountsDownThenOpensLogin() throws Exception {
        serveBanner();

        LauncherActivity launcher = Robolectric.buildActivity(LauncherActivity.class).setup().get();
        ImageView banner = launcher.findViewById(R.id.logo);
        TextView countdown = launcher.findViewById(R.id.time);
        // The banner loads asynchronously, so the test waits until the ImageView has a drawable.
        BackendRule.await(() -> banner.getDrawable() != null);
        assertEquals(View.VISIBLE, launcher.findViewById(R.id.bannerLayout).getVisibility());
        // The test then waits for the countdown to end in navigation; peek leaves the intent
        // queued for the check below.
        BackendRule.await(() -> shadowOf(launcher).peekNextStartedActivity() != null);

        // The start-page request must be the first one logged, with type=4 and an optional token;
        // (?s).* lets any later lines follow.
        assertTrue(backend.requests(), backend.requests().matches("POST /system/getStartPageImg( token=\\S+)? type=4\n(?s).*"));
        // The text left when the countdown ended reads 1跳过.
        assertEquals("1跳过", countdown.getText().toString());
        Intent next = shadowOf(launcher).getNextStartedActivity();
        assertEquals(NewLoginActivity.class.getName(), next.getComponent().getClassName());
        assertTrue(launcher.isFinishing());
    }

    // 跳过 during the countdown opens login once: neither the countdown's end, coming before the splash is
    // destroyed, nor the splash's end (destroy) enters the app again.
    @Test
    public void skipOpensLoginOnceThoughTheCountdownEndsAndTheSplashIsThenDestroyed() throws Exception {
        serveBanner();

        ActivityController<LauncherActivity> controller = Robolectric.buildActivity(LauncherActivity.class).setup();
        LauncherActivity launcher = controller.get();
        TextView countdown = launcher.findViewById(R.id.time);
        BackendRule.await(() -> launcher.findViewById(R.id.bannerLayout).getVisibility() == View.VISIBLE);
        countdown.performClick();
        // Waiting for 1跳过 lets the countdown run on after the skip, so its end also gets a chance
        // to enter the app.
        BackendRule.await(() -> countdown.getText().toString().equals("1跳过"));
        // The short sleep and the idle let the countdown's last tick, and anything it posts, run
        // before the splash is torn down.
        Thread.sleep(100);
        shadowOf(Looper.getMainLooper()).idle();
        // Pause, stop and destroy take the splash through its ending, the second path that could
        // open login again.
        controller.pause().stop().destroy();

        assertEquals(NewLoginActivity.class.getName(), shadowOf(launcher).getNextStartedActivity().getComponent().getClassName());
        // A second started intent would mean login had opened twice.
        assertNull(shadowOf(launcher).getNextStartedActivity());
    }

    private void serveBanner() throws Exception {
        // A blank 36 by 64 RGB PNG is enough for the ImageView to get a drawable.
        ImageIO.write(new BufferedImage(36, 64, BufferedImage.TYPE_INT_RGB), "png", backend.newFile("banner.png"));
        // The picture URL is built on ApiUrls.baseUrl, so the banner is expected to be fetched
        // from the file written above.
        backend.reply("system/getStartPageImg.json",
                "{\"code\":1,\"systemPics\":{\"picUrl\":\"" + ApiUrls.baseUrl + "banner.png\"}}");
    }
}

/*
 * Runs the update-check service against canned replies and follows the screens it starts. On
 * success the service must start the update prompt with the version and notes from the reply. A
 * click on the prompt's update button must then fetch the APK from the backend and start an
 * install view intent for a file under update/. On failure the service must toast the server's
 * message. Each step is awaited before it is checked.
 */
package com.valsario.jianyitong.service;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.widget.TextView;

import com.valsario.jianyitong.BackendRule;
import com.valsario.jianyitong.R;
import com.valsario.jianyitong.api.ApiUrls;
import com.valsario.jianyitong.ui.common.update.VersionUpdateActivity;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

// Job 11: the version check (as the Me tab's 版本检测 starts it) finds a newer version, offers it with its
// notes, and on 立即更新 downloads the APK and hands it to the installer.
@RunWith(RobolectricTestRunner.class)
public class VersionUpdateServiceTest {
    @Rule
    public BackendRule backend = new BackendRule();

    // androidx's FileProvider keeps the folders it resolved for the first test in a static cache; this
    // test's folders are new ones.
    @org.junit.Before
    public void forgetCachedFileProviderRoots() throws Exception {
        // The field is private and static, so it is read by reflection with a null instance and
        // cleared before each test.
        java.lang.reflect.Field cache = androidx.core.content.FileProvider.class.getDeclaredField("sCache");
        cache.setAccessible(true);
        ((java.util.Map<?, ?>) cache.get(null)).clear();
    }

    @Test
    public void offersTheNewerVersionThenDownloadsAndInstallsIt() throws Exception {
        // resourceUrl points back at the test backend, so the download in the second half is
        // served by the reply registered next.
        backend.reply("version/android/download.json", "{\"code\":1,\"androidVersion\":{\"versionNumber\":\"2.18.0\","
                + "\"description\":\"修复若干问题\",\"ifForceUpdate\":false,\"resourceUrl\":\"" + ApiUrls.baseUrl + "apk/jyt-2.18.0.apk\"}}");
        // The body only has to be downloadable, since nothing here reads it as an APK.
        backend.reply("apk/jyt-2.18.0.apk", "PK-not-really-an-apk");
        Application app = RuntimeEnvironment.getApplication();
        // Both tests start the service the same way: create it, then deliver one start command
        // carrying the is_show_toast extra as start id 1.
        Robolectric.buildService(VersionUpdateService.class, new Intent(app, VersionUpdateService.class).putExtra("is_show_toast", true)).create().startCommand(0, 1);

        // peek leaves the intent in place so that the next line can take it.
        BackendRule.await(() -> shadowOf(app).peekNextStartedActivity() != null);
        Intent offer = shadowOf(app).getNextStartedActivity();
        assertEquals(VersionUpdateActivity.class.getName(), offer.getComponent().getClassName());
        VersionUpdateActivity prompt = Robolectric.buildActivity(VersionUpdateActivity.class, offer).setup().get();
        assertEquals("2.18.0", ((TextView) prompt.findViewById(R.id.txtVersion)).getText().toString());
        assertEquals("修复若干问题", ((TextView) prompt.findViewById(R.id.txtLog)).getText().toString());

        // The install intent is awaited because it is started only after the download has
        // finished.
        prompt.findViewById(R.id.btnInputSign).performClick();
        BackendRule.await(() -> shadowOf(app).peekNextStartedActivity() != null);
        Intent install = shadowOf(app).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, install.getAction());
        assertEquals("application/vnd.android.package-archive", install.getType());
        // The data URI ends in update/ plus the version number from the reply, not with the file
        // name from the server path.
        assertTrue(install.getData().toString(), install.getData().toString().endsWith("/update/2.18.0.apk"));
        assertTrue(backend.requests(), backend.requests().contains("GET /apk/jyt-2.18.0.apk"));
    }

    @Test
    public void aFailedCheckShowsTheServersMessage() throws Exception {
        backend.reply("version/android/download.json", "{\"code\":0,\"errorMessage\":\"服务器维护中\"}");
        Application app = RuntimeEnvironment.getApplication();
        Robolectric.buildService(VersionUpdateService.class, new Intent(app, VersionUpdateService.class).putExtra("is_show_toast", true)).create().startCommand(0, 1);

        // Waits for any toast, then checks that its text is the errorMessage from the reply.
        BackendRule.await(() -> ShadowToast.getLatestToast() != null);
        assertEquals("服务器维护中", ShadowToast.getTextOfLatestToast());
    }
}

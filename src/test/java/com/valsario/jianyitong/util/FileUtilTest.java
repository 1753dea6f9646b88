/*
 * Starts the intent from createOpenFileIntent on the bare Application context. It then checks,
 * through Robolectric's record of started activities, that the intent carries both the new-task
 * flag and the read-URI-grant flag.
 */
package com.valsario.jianyitong.util;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;

import java.io.File;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

// FileDownloader opens a finished download with createOpenFileIntent from whatever context started it,
// the application's included.
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class FileUtilTest {

    @Test
    public void theOpenFileIntentStartsFromTheApplication() {
        Application app = RuntimeEnvironment.getApplication();
        String path = new File(app.getCacheDir(), "report.pdf").getPath();

        app.startActivity(FileUtil.createOpenFileIntent(app, path));

        int flags = Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_GRANT_READ_URI_PERMISSION;
        // The mask keeps any other flags on the intent out of the comparison, so only these two
        // are required.
        assertEquals(flags, shadowOf(app).getNextStartedActivity().getFlags() & flags);
    }
}

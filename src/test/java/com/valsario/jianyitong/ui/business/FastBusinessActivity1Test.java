/*
 * Checks the licence photo step of the company wizard. With camera and storage permissions granted
 * and external storage pointed at a writable folder, it picks the photograph option and writes a
 * small JPEG to the file the camera intent names. It then returns RESULT_OK as the camera would.
 * The preview should replace the add box, and deleting the photo should swap them back. The before
 * method empties FileProvider's root cache so the output URI maps onto this test's storage.
 */
package com.valsario.jianyitong.ui.business;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Environment;
import android.view.View;

import com.valsario.jianyitong.BackendRule;
import com.valsario.jianyitong.R;

import java.io.File;
import java.io.FileOutputStream;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowEnvironment;

// First step of the company wizard: once the licence is photographed its preview takes the place of
// the upload box, and deleting the photo brings the box back for another one.
@RunWith(RobolectricTestRunner.class)
public class FastBusinessActivity1Test {
    @Rule
    public BackendRule backend = new BackendRule();

    // androidx's FileProvider keeps the folders it resolved for an earlier test in a static cache; this
    // test's folders are new ones.
    @org.junit.Before
    public void forgetCachedFileProviderRoots() throws Exception {
        // sCache is a private static field, so it is reached by reflection, and get(null) reads
        // the static value.
        java.lang.reflect.Field cache = androidx.core.content.FileProvider.class.getDeclaredField("sCache");
        cache.setAccessible(true);
        ((java.util.Map<?, ?>) cache.get(null)).clear();
    }

    @Test
    public void thePhotoPreviewReplacesTheUploadBoxUntilThePhotoIsDeleted() throws Exception {
        // Granting both permissions up front keeps the screen from stopping at a permission
        // request.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CAMERA, Manifest.permission.READ_EXTERNAL_STORAGE);
        ShadowEnvironment.setExternalStorageState(Environment.MEDIA_MOUNTED);
        // The storage root is set to the parent of the public pictures folder, so the pictures
        // folder lies inside it.
        ShadowEnvironment.setExternalStorageDirectory(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_PICTURES).getParentFile().toPath());
        FastBusinessActivity wizard = Robolectric.buildActivity(FastBusinessActivity.class).setup().get();

        wizard.findViewById(R.id.LayoutFastbusinessAdd).performClick();
        ShadowDialog.getLatestDialog().findViewById(R.id.photograph).performClick();
        Intent camera = shadowOf(wizard).getNextStartedActivityForResult().intent;
        // The camera intent's output extra is the URI the photo must be written to, and its last
        // path segment is used as the file name.
        Uri output = camera.getParcelableExtra("output");
        // The file is created under that name in the public pictures folder, inside the storage
        // root set above.
        File picture = new File(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_PICTURES), output.getLastPathSegment());
        try (FileOutputStream out = new FileOutputStream(picture)) {
            // A 40 by 30 bitmap compressed as JPEG at quality 90 gives a real image file to
            // decode. The result intent below can be null because the photo is read from the
            // output location.
            Bitmap.createBitmap(40, 30, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.JPEG, 90, out);
        }
        shadowOf(wizard).receiveResult(camera, Activity.RESULT_OK, null);
        // The preview appears asynchronously after the result, so the test polls for it.
        BackendRule.await(() -> wizard.findViewById(R.id.rl_uploading_business).getVisibility() == View.VISIBLE);
        assertEquals(View.GONE, wizard.findViewById(R.id.LayoutFastbusinessAdd).getVisibility());

        wizard.findViewById(R.id.iv_delate_photo).performClick();
        // After deletion the add box must be visible again and the preview hidden.
        assertEquals(View.VISIBLE, wizard.findViewById(R.id.LayoutFastbusinessAdd).getVisibility());
        assertEquals(View.GONE, wizard.findViewById(R.id.rl_uploading_business).getVisibility());
    }
}

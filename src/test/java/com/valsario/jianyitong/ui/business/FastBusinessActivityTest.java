package com.valsario.jianyitong.ui.business;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Environment;
import android.provider.MediaStore;
import android.view.View;
import android.widget.EditText;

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

// Job 5, first step of the company wizard: the user types the company's name and code and photographs the
// licence; 下一步 has the server check the company and moves on to the region step. Without a photo it refuses.
@RunWith(RobolectricTestRunner.class)
public class FastBusinessActivityTest {
    @Rule
    public BackendRule backend = new BackendRule();

    // androidx's FileProvider keeps the folders it resolved for the first test in a static cache; this
    // test's folders are new ones.
    @org.junit.Before
    public void forgetCachedFileProviderRoots() throws Exception {
        java.lang.reflect.Field cache = androidx.core.content.FileProvider.class.getDeclaredField("sCache");
        cache.setAccessible(true);
        ((java.util.Map<?, ?>) cache.get(null)).clear();
    }

    @Test
    public void checksTheCompanyWithItsLicencePhotoThenShowsTheRegionStep() throws Exception {
        backend.reply("company/verifyCompany.json", "{\"code\":1}");
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CAMERA, Manifest.permission.READ_EXTERNAL_STORAGE);
        ShadowEnvironment.setExternalStorageState(Environment.MEDIA_MOUNTED);
        // As on a device, the public Pictures folder lies in the external storage (FileProvider's external-path).
        ShadowEnvironment.setExternalStorageDirectory(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_PICTURES).getParentFile().toPath());
        FastBusinessActivity wizard = Robolectric.buildActivity(FastBusinessActivity.class).setup().get();
        ((EditText) wizard.findViewById(R.id.cCompanyname)).setText("示例建设有限公司");
        ((EditText) wizard.findViewById(R.id.cCode)).setText("91510100MA6C000000");
        wizard.findViewById(R.id.btnNext).performClick();
        assertTrue(backend.requests().isEmpty());

        wizard.findViewById(R.id.LayoutFastbusinessAdd).performClick();
        ShadowDialog.getLatestDialog().findViewById(R.id.photograph).performClick();
        // The camera writes its picture where the app asked and answers OK.
        Intent camera = shadowOf(wizard).getNextStartedActivityForResult().intent;
        Uri output = camera.getParcelableExtra("output");
        File picture = new File(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_PICTURES), output.getLastPathSegment());
        try (FileOutputStream out = new FileOutputStream(picture)) {
            Bitmap.createBitmap(40, 30, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.JPEG, 90, out);
        }
        shadowOf(wizard).receiveResult(camera, Activity.RESULT_OK, null);
        BackendRule.await(() -> wizard.findViewById(R.id.rl_uploading_business).getVisibility() == View.VISIBLE);

        wizard.findViewById(R.id.btnNext).performClick();
        BackendRule.await(() -> wizard.findViewById(R.id.region_layout) != null && wizard.findViewById(R.id.region_layout).isShown());
        // (a token of an earlier login may go along as a common parameter)
        assertTrue(backend.requests(), backend.requests().matches("POST /company/verifyCompany (token=\\S+ )?companyName=示例建设有限公司 companyCode=91510100MA6C000000\n"));
    }

    // From Android 13 on the phone never grants the storage read permission: the camera opens on the camera grant.
    @Test
    public void opensTheCameraWithTheCameraGrantAlone() throws Exception {
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CAMERA);
        ShadowEnvironment.setExternalStorageState(Environment.MEDIA_MOUNTED);
        ShadowEnvironment.setExternalStorageDirectory(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_PICTURES).getParentFile().toPath());
        FastBusinessActivity wizard = Robolectric.buildActivity(FastBusinessActivity.class).setup().get();
        wizard.findViewById(R.id.LayoutFastbusinessAdd).performClick();
        ShadowDialog.getLatestDialog().findViewById(R.id.photograph).performClick();
        assertEquals(MediaStore.ACTION_IMAGE_CAPTURE, shadowOf(wizard).getNextStartedActivityForResult().intent.getAction());
    }
}

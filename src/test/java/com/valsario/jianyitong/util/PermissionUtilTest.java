/*
 * Checks that a second requestPermissions call with the same request code, made from inside the
 * first request's onDenied, is answered by the next result. That result must not be lost, and the
 * denial that triggered the call must not answer it. Results go straight into onPermissionsResult,
 * so no system dialog is involved.
 */
package com.valsario.jianyitong.util;

import static org.junit.Assert.assertEquals;

import android.Manifest;
import android.app.Activity;
import android.app.Application;
import android.content.pm.PackageManager;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class PermissionUtilTest {

    @Test
    public void aRequestRepeatedFromTheDeniedCallbackGetsItsOwnResult() {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        String[] camera = {Manifest.permission.CAMERA};
        List<String> events = new ArrayList<>();
        PermissionUtil.requestPermissions(activity, camera, 7, "", new PermissionUtil.PermissionCallback() {
            @Override
            public void onGranted(int requestCode) {
                events.add("granted");
            }

            @Override
            public void onDenied(int requestCode) {
                events.add("denied");
                PermissionUtil.requestPermissions(activity, camera, 7, "", new PermissionUtil.PermissionCallback() {
                    @Override
                    public void onGranted(int requestCode) {
                        events.add("granted on retry");
                    }

                    @Override
                    public void onDenied(int requestCode) {
                        events.add("denied on retry");
                    }
                });
            }
        });

        // The first result, denied, runs the outer callback, which registers the inner request
        // under the same code, 7.
        PermissionUtil.onPermissionsResult(7, camera, new int[]{PackageManager.PERMISSION_DENIED});
        // The second result, granted, must reach only the inner callback; the outer one must not
        // be called a second time.
        PermissionUtil.onPermissionsResult(7, camera, new int[]{PackageManager.PERMISSION_GRANTED});

        assertEquals(Arrays.asList("denied", "granted on retry"), events);
    }
}

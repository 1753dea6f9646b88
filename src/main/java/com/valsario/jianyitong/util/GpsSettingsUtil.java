/*
 * Opens the system location settings so the user can switch GPS on. The screen is started for a
 * result under the same request code MapLocationUtil uses, so a caller that checks that code on
 * return can ask for the location again.
 */
package com.valsario.jianyitong.util;

import android.app.Activity;
import android.content.Intent;
import android.provider.Settings;

public class GpsSettingsUtil {
    public static final int GPS_REQUEST_CODE = 10;

    public static void openGpsSettings(Activity activity) {
        Intent intent = new Intent(Settings.ACTION_LOCATION_SOURCE_SETTINGS);
        activity.startActivityForResult(intent, GPS_REQUEST_CODE);
    }
}

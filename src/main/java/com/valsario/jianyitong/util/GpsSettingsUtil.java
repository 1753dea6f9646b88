/*
 * Opens the system location settings from the "GPS未开启" prompts of MainActivity (openSettings) and
 * AddHealthyInfoActivity (openGpsSettings), so the user can switch GPS on.
 */
package com.valsario.jianyitong.util;

import android.app.Activity;
import android.content.Intent;
import android.provider.Settings;

public class GpsSettingsUtil {

    public static void openGpsSettings(Activity activity) {
        activity.startActivity(new Intent(Settings.ACTION_LOCATION_SOURCE_SETTINGS));
    }

    public static void openSettings(Activity activity) {
        openGpsSettings(activity);
    }
}

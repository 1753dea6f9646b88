package com.hm.library.imagepicker.provider;

import android.content.Context;

import androidx.core.content.FileProvider;

/**
 * The picker's file provider: hands picked and captured files to other apps.
 */
public class ImagePickerProvider extends FileProvider {

    public static String getAuthority(Context context) {
        return context.getPackageName() + ".imagepicker.provider";
    }
}

package com.hm.library.imagepicker.utils;

import android.widget.ImageView;

/**
 * How the picker loads the pictures it shows.
 */
public interface ImageLoader {

    void loadImage(ImageView imageView, String imagePath);

    void loadPreImage(ImageView imageView, String imagePath);

    void clearMemoryCache();
}

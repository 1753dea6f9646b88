/*
 * Holds the picker's settings in one shared instance that the chained setters fill and
 * ImagePickerActivity reads back through getInstance. The settings therefore have to be set on
 * that instance before start is called. start only opens the picker screen for a result. The
 * chosen paths come back in the result Intent as a string list under EXTRA_SELECT_IMAGES.
 */
package com.hm.library.imagepicker;

import android.app.Activity;
import android.content.Intent;

import com.hm.library.imagepicker.utils.ImageLoader;

/**
 * Picks pictures or videos: set up with the builder methods, then start opens the picker screen,
 * which returns the chosen files' paths under EXTRA_SELECT_IMAGES.
 */
public class ImagePicker {

    public static final String EXTRA_SELECT_IMAGES = "selectItems";

    private static ImagePicker instance;

    String title;
    boolean showCamera;
    boolean showImage = true;
    boolean showVideo = true;
    boolean filterGif;
    /**
     * A value above 1 turns on multiple selection in the picker screen, which also stops taking
     * items at this count.
     */
    int maxCount = 1;
    ImageLoader imageLoader;

    /**
     * Creates the instance on first use and returns the same object after that, so settings carry
     * over between picks. It is synchronized so that two threads cannot each create an instance.
     */
    public static synchronized ImagePicker getInstance() {
        if (instance == null) {
            instance = new ImagePicker();
        }
        return instance;
    }

    public ImagePicker setTitle(String title) {
        this.title = title;
        return this;
    }

    public ImagePicker showCamera(boolean showCamera) {
        this.showCamera = showCamera;
        return this;
    }

    public ImagePicker showImage(boolean showImage) {
        this.showImage = showImage;
        return this;
    }

    public ImagePicker showVideo(boolean showVideo) {
        this.showVideo = showVideo;
        return this;
    }

    public ImagePicker filterGif(boolean filterGif) {
        this.filterGif = filterGif;
        return this;
    }

    public ImagePicker setMaxCount(int maxCount) {
        this.maxCount = maxCount;
        return this;
    }

    public ImagePicker setImageLoader(ImageLoader imageLoader) {
        this.imageLoader = imageLoader;
        return this;
    }

    public void start(Activity activity, int requestCode) {
        activity.startActivityForResult(new Intent(activity, ImagePickerActivity.class), requestCode);
    }
}

/*
 * Sends image loads through Universal Image Loader's shared ImageLoader, supplying display options
 * that use a drawable for the loading, empty and failure states and cache in memory and on disk.
 * One lazily created instance holds a default options object built once; loadImageWithRes builds a
 * fresh object per call for other drawables. The background methods pass a view target whose
 * callbacks set the loaded image as the view's background instead of an ImageView source.
 */
package com.valsario.jianyitong.util;

import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.view.View;
import android.widget.ImageView;

import androidx.annotation.DrawableRes;

import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.nostra13.universalimageloader.core.imageaware.ViewAware;
import com.nostra13.universalimageloader.core.listener.ImageLoadingListener;
import com.valsario.jianyitong.R;

/**
 * 统一封装图片加载，默认占位图使用 sptx。
 */
public class AppImageLoader {

    /**
     * volatile lets the double-checked locking in getInstance publish a fully built instance to
     * other threads.
     */
    private static volatile AppImageLoader instance;

    /**
     * Built once in the constructor and shared by loadImageDefault and loadBackground.
     */
    private DisplayImageOptions displayOptions;

    // 构造函数，调用 build() 生成默认的 DisplayImageOptions
    private AppImageLoader() {
        //利用Builder模式，设置默认的显示参数
        displayOptions = new DisplayImageOptions.Builder()
                .showImageOnLoading(R.drawable.sptx)//图片加载过程中显示的占位图
                .showImageOnFail(R.drawable.sptx)
                .showImageForEmptyUri(R.drawable.sptx)
                .cacheOnDisk(true)//缓存到设备磁盘
                .cacheInMemory(true)///缓存到内存
                .bitmapConfig(Bitmap.Config.RGB_565)  // 减小内存占用
                .build();
    }

    // 获取单例（双重检查锁定）
    public static AppImageLoader getInstance() {
        if (instance == null) {
            synchronized (AppImageLoader.class) {
                if (instance == null) instance = new AppImageLoader();
            }
        }
        return instance;
    }

    /**
     * 加载图片
     *
     * @param uri       本地文件路径/远程url地址
     * @param imageView 显示加载到的图片
     */
    public void loadImage(String uri, ImageView imageView) {
        // Builds new options with sptx each call, not the stored displayOptions, though the
        // settings match.
        loadImageWithRes(uri, imageView, R.drawable.sptx);
    }

    public void loadImageDefault(String uri,ImageView imageView ){
        displayImage(uri, imageView, displayOptions);
    }
    /**
     * 加载图片
     *
     *  resId  本地资源ID
     */
    public void loadImageWithRes(String uri, ImageView imageView, @DrawableRes int resId) {
        // A new options object is built for every call, so each resource ID gets its own
        // placeholder settings.
        DisplayImageOptions options = new DisplayImageOptions.Builder()
                .showImageOnLoading(resId)// 设置图片在下载期间显示的图片
                .showImageOnFail(resId)
                .showImageForEmptyUri(resId)
                .cacheOnDisk(true)// 设置下载的图片是否缓存在SD卡中
                .cacheInMemory(true)// 设置下载的图片是否缓存在内存中
                .bitmapConfig(Bitmap.Config.RGB_565)// 设置图片的解码类型
                .build();
        displayImage(uri, imageView, options);
    }

    public void loadBackground(String uri,View view){
        loadBackgroundWith(uri,view,displayOptions);
    }
    public void loadBackgroundWith(String uri, View view, DisplayImageOptions options){
        ImageLoader.getInstance().displayImage(uri,new ViewAware(view){
            @Override
            protected void setImageBitmapInto(Bitmap bmp, View targetView) {
                // The bitmap is wrapped using the target view's own Resources before it becomes
                // the background.
                targetView.setBackground(new BitmapDrawable(targetView.getResources(),bmp));
            }

            @Override
            protected void setImageDrawableInto(Drawable drawable, View targetView) {
                targetView.setBackground(drawable);
            }
        },options);
    }
    /**
     * 加载图片
     *
     * @param uri     图片地址
     * @param options 图标设置相关
     */
    public void displayImage(String uri, ImageView imageView, DisplayImageOptions options) {
        ImageLoader.getInstance().displayImage(uri, imageView, options);
    }

    /**
     * 开始加载图片，并设置监听器
     */
    public void loadImageWithListener(String uri,  ImageLoadingListener mListener){
        // No DisplayImageOptions are passed here, so displayOptions does not apply to this load.
        ImageLoader.getInstance().loadImage(uri,  mListener);
    }
}

/*
 * Loads images into ImageView widgets through Glide from one place. Static helpers differ only in
 * the option chain they build, and one instance implements a loader interface. Most static helpers
 * build a fresh options object from the view's current width and height, then pass the data, the
 * options and the target view down the same request chain. Two helpers instead attach an anonymous
 * target that resizes the view's layout params once the drawable arrives; one of them sizes the
 * view with the pure math in computeFitSizeInternal. Every method and inner callback first asks
 * PatchProxy whether a replacement is registered in changeQuickRedirect, and if so it delegates
 * and returns before its own body runs.
 */
package com.valsario.jianyitong.util;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Point;
import android.graphics.drawable.Drawable;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.resource.bitmap.RoundedCorners;
import com.bumptech.glide.load.resource.bitmap.CircleCrop;
import com.bumptech.glide.request.RequestListener;
import com.bumptech.glide.request.RequestOptions;
import com.bumptech.glide.request.transition.Transition;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.valsario.jianyitong.MainApplication;
import com.valsario.jianyitong.R;

import java.io.File;

/**
 * Static helpers need no instance; an instance holds only the two option sets that its overridden
 * methods reuse.
 */
public class GlideImageLoader implements com.hm.library.imagepicker.utils.ImageLoader {
  /**
   * Every PatchProxy guard in the outer class reads this one static field, while each anonymous
   * target declares its own.
   */
  public static ChangeQuickRedirect changeQuickRedirect;
  /**
   * Built once per loader instance and reused by every loadImage call, so a change here affects all
   * images loaded that way; it combines the icon_image_default and icon_image_error mipmaps with
   * PREFER_RGB_565.
   */
  private RequestOptions defaultOptions = new RequestOptions().centerCrop()
      .format(com.bumptech.glide.load.DecodeFormat.PREFER_RGB_565)
      .placeholder(R.mipmap.icon_image_default)
      .error(R.mipmap.icon_image_error);
  /**
   * Reused by every loadPreImage call; unlike defaultOptions it names only the icon_image_error mipmap and
   * passes true to skipMemoryCache.
   */
  private RequestOptions noAnimationOptions = new RequestOptions().skipMemoryCache(true)
          .error(R.mipmap.icon_image_error);

  /**
   * 源图片大小填入给定范围的图片大小
   * @param srcW 原始大小
   * @param srcH 原始大小
   * @param tgtW 最小目标
   * @param tgtH 最小目标
   * @param maxW 最大目标
   * @param maxH 最大目标
   */
  public static Point computeFitSize(final double srcW, final double srcH, final double tgtW, final double tgtH, final double maxW, final double maxH) {
    // When PatchProxy reports a registered replacement for this static method (null receiver), its
    // Point is returned instead; the argument array, id and parameter types must match between the
    // two calls.
    if (PatchProxy.isSupport(new Object[]{new Double(srcW), new Double(srcH), new Double(tgtW), new Double(tgtH), new Double(maxW), new Double(maxH)}, null, changeQuickRedirect, true, 19929, new Class[]{Double.TYPE, Double.TYPE, Double.TYPE, Double.TYPE, Double.TYPE, Double.TYPE}, Point.class)) {
      return (Point) PatchProxy.accessDispatch(new Object[]{new Double(srcW), new Double(srcH), new Double(tgtW), new Double(tgtH), new Double(maxW), new Double(maxH)}, null, changeQuickRedirect, true, 19929, new Class[]{Double.TYPE, Double.TYPE, Double.TYPE, Double.TYPE, Double.TYPE, Double.TYPE}, Point.class);
    }
    // loadFittedSize enters here, so both this guard and the one in computeFitSizeInternal are
    // checked before the math runs.
    return computeFitSizeInternal(srcW, srcH, tgtW, tgtH, maxW, maxH);
  }

  /**
   * Chooses one scale factor and applies it to both sides, so the aspect ratio is kept up to
   * truncation; shrinking to max is tried first, then enlarging toward min, otherwise the size is
   * unchanged.
   */
  private static Point computeFitSizeInternal(double srcW, double srcH, double tgtW, double tgtH, double maxW, double maxH) {
    if (PatchProxy.isSupport(new Object[]{new Double(srcW), new Double(srcH), new Double(tgtW), new Double(tgtH), new Double(maxW), new Double(maxH)}, null, changeQuickRedirect, true, 19925, new Class[]{Double.TYPE, Double.TYPE, Double.TYPE, Double.TYPE, Double.TYPE, Double.TYPE}, Point.class)) {
      return (Point) PatchProxy.accessDispatch(new Object[]{new Double(srcW), new Double(srcH), new Double(tgtW), new Double(tgtH), new Double(maxW), new Double(maxH)}, null, changeQuickRedirect, true, 19925, new Class[]{Double.TYPE, Double.TYPE, Double.TYPE, Double.TYPE, Double.TYPE, Double.TYPE}, Point.class);
    }
    // The default of 1 returns a source that is already inside both bounds unchanged, e.g. 200x150
    // with min 100x100 and max 400x400 stays 200x150.
    double fit = 1;
    // Shrinking wins: if either side exceeds its max, the image is scaled down even when the other
    // side is below its min.
    if (srcW > maxW || srcH > maxH) {
      // 优先保证图片不被切割，即fit整个在图片布局范围内
      double scaleW = maxW / srcW;
      double scaleH = maxH / srcH;
      // The smaller ratio makes both sides fit, e.g. 800x600 into max 400x400 gives scaleW 0.5 and
      // scaleH about 0.667, so fit is 0.5 and the result is 400x300.
      fit = Math.min(scaleW, scaleH);
    } else if (srcW < tgtW || srcH < tgtH) {
      double scaleWLess = tgtW / srcW;
      double scaleHLess = tgtH / srcH;
      // Example: src 50x100, min 200x200, max 300x300 gives scaleWLess 4 against scaleHLess 2, but
      // 4*100=400 exceeds 300, so fit becomes 300/100=3 and the result is 150x300, which leaves
      // the width under its minimum because max takes priority.
      if (scaleWLess > scaleHLess) {
        if (scaleWLess * srcH > maxH) {
          // 如果放大则高度超出了，那么就使用全高度，宽度填充
          fit = maxH / srcH;
        } else {
          fit = scaleWLess;
        }
      } else {
        if (scaleHLess * srcW > maxW) {
          fit = maxW / srcW;
        } else {
          fit = scaleHLess;
        }
      }
    }

    // The int casts truncate toward zero, so 333.9 becomes 333. With a zero source side the
    // division gives infinity, and infinity times zero is NaN, which the cast turns into 0.
    return new Point((int) (srcW * fit), (int) (fit * srcH));
  }

  /**
   * 居中裁剪显示
   */
  public static void loadCentered(Context context, ImageView image, Object data) {
    if (PatchProxy.isSupport(new Object[]{context, image, data}, null, changeQuickRedirect, true, 19916, new Class[]{Context.class, ImageView.class, Object.class}, Void.TYPE)) {
      PatchProxy.accessDispatchVoid(new Object[]{context, image, data}, null, changeQuickRedirect, true, 19916, new Class[]{Context.class, ImageView.class, Object.class}, Void.TYPE);
      return;
    }
    // Width and height are read at the moment of the call, so a view that has not been laid out
    // yet passes 0 for both; each call builds new options, so requests share no option state.
    RequestOptions options = new RequestOptions()
        .transform(new CircleCrop())
        .dontAnimate()
        .override(image.getWidth(), image.getHeight());
    // The same request chain ends most helpers: the context, then the data, then the options
    // object, then the target image.
    Glide.with(context).load(data).apply(options).into(image);
  }

  public static void loadCenteredWithPlaceholder(Context context, ImageView image, Object data, int placeholder, int error) {
    if (PatchProxy.isSupport(new Object[]{context, image, data, new Integer(placeholder), new Integer(error)}, null, changeQuickRedirect, true, 19917, new Class[]{Context.class, ImageView.class, Object.class, Integer.TYPE, Integer.TYPE}, Void.TYPE)) {
      PatchProxy.accessDispatchVoid(new Object[]{context, image, data, new Integer(placeholder), new Integer(error)}, null, changeQuickRedirect, true, 19917, new Class[]{Context.class, ImageView.class, Object.class, Integer.TYPE, Integer.TYPE}, Void.TYPE);
      return;
    }
    RequestOptions option = new RequestOptions()
        .transform(new CircleCrop())
        .override(image.getWidth(), image.getHeight())
        .dontAnimate()
        .placeholder(placeholder)
        .error(error);
    Glide.with(context).load(data).apply(option).into(image);
  }

  public static void loadResourceId(Context context, ImageView image, int resId) {
    if (PatchProxy.isSupport(new Object[]{context, image, new Integer(resId)}, null, changeQuickRedirect, true, 19922, new Class[]{Context.class, ImageView.class, Integer.TYPE}, Void.TYPE)) {
      PatchProxy.accessDispatchVoid(new Object[]{context, image, new Integer(resId)}, null, changeQuickRedirect, true, 19922, new Class[]{Context.class, ImageView.class, Integer.TYPE}, Void.TYPE);
      return;
    }
    // resId must be a resource id; it goes through load(Integer) rather than the load(Object) used for generic Object
    // data.
    RequestOptions options = new RequestOptions()
        .dontAnimate()
        .override(image.getWidth(), image.getHeight());
    Glide.with(context).load(resId).apply(options).into(image);
  }

  public static void loadFile(Context context, ImageView image, File file) {
    if (PatchProxy.isSupport(new Object[]{context, image, file}, null, changeQuickRedirect, true, 19921, new Class[]{Context.class, ImageView.class, File.class}, Void.TYPE)) {
      PatchProxy.accessDispatchVoid(new Object[]{context, image, file}, null, changeQuickRedirect, true, 19921, new Class[]{Context.class, ImageView.class, File.class}, Void.TYPE);
      return;
    }
    // A File goes through load(File) instead of load(Object), but the options match loadResourceId.
    RequestOptions options = new RequestOptions()
        .dontAnimate()
        .override(image.getWidth(), image.getHeight());
    Glide.with(context).load(file).apply(options).into(image);
  }

  /**
   * 根据容器设定大小加载
   */
  public static void loadSizedCentered(Context context, ImageView image, Object data) {
    if (PatchProxy.isSupport(new Object[]{context, image, data}, null, changeQuickRedirect, true, 19911, new Class[]{Context.class, ImageView.class, Object.class}, Void.TYPE)) {
      PatchProxy.accessDispatchVoid(new Object[]{context, image, data}, null, changeQuickRedirect, true, 19911, new Class[]{Context.class, ImageView.class, Object.class}, Void.TYPE);
      return;
    }
    // The same steps as loadCentered without the transform(new CircleCrop()) step, chained in a different order.
    RequestOptions options = new RequestOptions()
        .override(image.getWidth(), image.getHeight())
        .dontAnimate();
    Glide.with(context).load(data).apply(options).into(image);
  }

  /**
   * 自定义错误图片，根据容器设定大小加载
   */
  public static void loadWithError(Context context, ImageView image, Object data, int errorId) {
    if (PatchProxy.isSupport(new Object[]{context, image, data, new Integer(errorId)}, null, changeQuickRedirect, true, 19909, new Class[]{Context.class, ImageView.class, Object.class, Integer.TYPE}, Void.TYPE)) {
      PatchProxy.accessDispatchVoid(new Object[]{context, image, data, new Integer(errorId)}, null, changeQuickRedirect, true, 19909, new Class[]{Context.class, ImageView.class, Object.class, Integer.TYPE}, Void.TYPE);
      return;
    }
    // A fresh RequestOptions is built, not the instance fields, so errorId is the only resource applied here;
    // static methods cannot reach defaultOptions.
    RequestOptions options = new RequestOptions()
        .override(image.getWidth(), image.getHeight())
        .dontAnimate()
        .error(errorId);
    Glide.with(context).load(data).apply(options).into(image);
  }

  public static void loadWithPlaceholderAndError(Context context, ImageView image, Object data, int placeholder, int error) {
    if (PatchProxy.isSupport(new Object[]{context, image, data, new Integer(placeholder), new Integer(error)}, null, changeQuickRedirect, true, 19908, new Class[]{Context.class, ImageView.class, Object.class, Integer.TYPE, Integer.TYPE}, Void.TYPE)) {
      PatchProxy.accessDispatchVoid(new Object[]{context, image, data, new Integer(placeholder), new Integer(error)}, null, changeQuickRedirect, true, 19908, new Class[]{Context.class, ImageView.class, Object.class, Integer.TYPE, Integer.TYPE}, Void.TYPE);
      return;
    }
    // The same resource pair as loadWithPlaceholder, with the view's current size added.
    RequestOptions options = new RequestOptions()
        .override(image.getWidth(), image.getHeight())
        .placeholder(placeholder)
        .dontAnimate()
        .error(error);
    Glide.with(context).load(data).apply(options).into(image);
  }

  public static void loadWithPlaceholder(Context context, ImageView image, Object data, int placeholder, int error) {
    if (PatchProxy.isSupport(new Object[]{context, image, data, new Integer(placeholder), new Integer(error)}, null, changeQuickRedirect, true, 19907, new Class[]{Context.class, ImageView.class, Object.class, Integer.TYPE, Integer.TYPE}, Void.TYPE)) {
      PatchProxy.accessDispatchVoid(new Object[]{context, image, data, new Integer(placeholder), new Integer(error)}, null, changeQuickRedirect, true, 19907, new Class[]{Context.class, ImageView.class, Object.class, Integer.TYPE, Integer.TYPE}, Void.TYPE);
      return;
    }
    // Unlike the other helpers, this one never calls override, so the view's current width and height
    // are not read.
    RequestOptions options = new RequestOptions()

        .placeholder(placeholder)
        .dontAnimate()
        .error(error);
    Glide.with(context).load(data).apply(options).into(image);
  }

  /**
   * 带监听器加载
   */
  public static void loadWithListener(Context context, ImageView image, Object data, RequestListener<Drawable> listener) {
    if (PatchProxy.isSupport(new Object[]{context, image, data, listener}, null, changeQuickRedirect, true, 19913, new Class[]{Context.class, ImageView.class, Object.class, RequestListener.class}, Void.TYPE)) {
      PatchProxy.accessDispatchVoid(new Object[]{context, image, data, listener}, null, changeQuickRedirect, true, 19913, new Class[]{Context.class, ImageView.class, Object.class, RequestListener.class}, Void.TYPE);
      return;
    }
    RequestOptions options = new RequestOptions()
        .override(image.getWidth(), image.getHeight())
        .dontAnimate();
    // The Drawable-typed listener is attached through listener before the target view is given to into.
    Glide.with(context).load(data).apply(options)
        .listener(listener)
        .into(image);
  }

  public static void loadWithDiskCache(Context context, ImageView image, Object data, int errorId) {
    if (PatchProxy.isSupport(new Object[]{context, image, data, new Integer(errorId)}, null, changeQuickRedirect, true, 19910, new Class[]{Context.class, ImageView.class, Object.class, Integer.TYPE}, Void.TYPE)) {
      PatchProxy.accessDispatchVoid(new Object[]{context, image, data, new Integer(errorId)}, null, changeQuickRedirect, true, 19910, new Class[]{Context.class, ImageView.class, Object.class, Integer.TYPE}, Void.TYPE);
      return;
    }
    // Matches loadWithError except for the added diskCacheStrategy(...) step.
    RequestOptions options = new RequestOptions()
        .override(image.getWidth(), image.getHeight())
        .dontAnimate()
        .diskCacheStrategy(com.bumptech.glide.load.engine.DiskCacheStrategy.ALL)
        .error(errorId);
    Glide.with(context).load(data).apply(options).into(image);
  }

  public static void loadAdjustBounds(Context context, ImageView image, Object data) {
    if (PatchProxy.isSupport(new Object[]{context, image, data}, null, changeQuickRedirect, true, 19923, new Class[]{Context.class, ImageView.class, Object.class}, Void.TYPE)) {
      PatchProxy.accessDispatchVoid(new Object[]{context, image, data}, null, changeQuickRedirect, true, 19923, new Class[]{Context.class, ImageView.class, Object.class}, Void.TYPE);
      return;
    }

    // No options object is applied, and an anonymous target takes the place of into(image), so this
    // code alone puts the drawable on image.
    Glide.with(context).load((data)).into(new com.bumptech.glide.request.target.SimpleTarget() {
      // Each anonymous target has its own guard field, separate from the outer class's.
      public static ChangeQuickRedirect changeQuickRedirect;

      @Override
      public void onResourceReady(Object resource, Transition transition) {
        if (PatchProxy.isSupport(new Object[]{resource, transition}, this, changeQuickRedirect, false, 19931, new Class[]{Object.class, Transition.class}, Void.TYPE)) {
          PatchProxy.accessDispatchVoid(new Object[]{resource, transition}, this, changeQuickRedirect, false, 19931, new Class[]{Object.class, Transition.class}, Void.TYPE);
          return;
        }
        // The cast assumes the delivered resource is a Drawable; any other type throws
        // ClassCastException here.
        applyDrawableSize((Drawable) resource, transition);
      }

      public void applyDrawableSize(Drawable drawable, Transition<? super Drawable> transition) {
        if (PatchProxy.isSupport(new Object[]{drawable, transition}, this, changeQuickRedirect, false, 19930, new Class[]{Drawable.class, Transition.class}, Void.TYPE)) {
          PatchProxy.accessDispatchVoid(new Object[]{drawable, transition}, this, changeQuickRedirect, false, 19930, new Class[]{Drawable.class, Transition.class}, Void.TYPE);
          return;
        }
        // The intrinsic size becomes the view size. The layout params are changed in place, so
        // image must already have layout params, for example from a parent, or the next lines
        // throw NullPointerException.
        int width = drawable.getIntrinsicWidth();
        int height = drawable.getIntrinsicHeight();
        ViewGroup.LayoutParams layoutParams = image.getLayoutParams();
        layoutParams.width = width;
        layoutParams.height = height;
        // imageView的图片显示模式设置为fit_center
        image.setScaleType(ImageView.ScaleType.FIT_CENTER);
        // Because the target takes over the result, this is the only place the drawable reaches
        // the view.
        image.setImageDrawable(drawable);
      }
    });
  }

  /**
   * 在glide的基础上根据图片大小和最小/最大范围约束ImageView大小，不在设定范围内按照最小或者最大范围填充
   */
  public static void loadFittedSize(Context context, ImageView image, Object data, int minW, int minH, int maxW, int maxH) {
    if (PatchProxy.isSupport(new Object[]{context, image, data, new Integer(minW), new Integer(minH), new Integer(maxW), new Integer(maxH)}, null, changeQuickRedirect, true, 19924, new Class[]{Context.class, ImageView.class, Object.class, Integer.TYPE, Integer.TYPE, Integer.TYPE, Integer.TYPE}, Void.TYPE)) {
      PatchProxy.accessDispatchVoid(new Object[]{context, image, data, new Integer(minW), new Integer(minH), new Integer(maxW), new Integer(maxH)}, null, changeQuickRedirect, true, 19924, new Class[]{Context.class, ImageView.class, Object.class, Integer.TYPE, Integer.TYPE, Integer.TYPE, Integer.TYPE}, Void.TYPE);
      return;
    }
    // Same flow as loadAdjustBounds, but the view size comes from computeFitSize; the int bounds
    // widen to double for that call.
    Glide.with(context).load(data).into(new com.bumptech.glide.request.target.SimpleTarget() {
      public static ChangeQuickRedirect changeQuickRedirect;

      @Override
      public void onResourceReady(Object resource, Transition transition) {
        if (PatchProxy.isSupport(new Object[]{resource, transition}, this, changeQuickRedirect, false, 19933, new Class[]{Object.class, Transition.class}, Void.TYPE)) {
          PatchProxy.accessDispatchVoid(new Object[]{resource, transition}, this, changeQuickRedirect, false, 19933, new Class[]{Object.class, Transition.class}, Void.TYPE);
          return;
        }
        applyDrawableSize((Drawable) resource, transition);
      }

      public void applyDrawableSize(Drawable drawable, Transition<? super Drawable> transition) {
        if (PatchProxy.isSupport(new Object[]{drawable, transition}, this, changeQuickRedirect, false, 19932, new Class[]{Drawable.class, Transition.class}, Void.TYPE)) {
          PatchProxy.accessDispatchVoid(new Object[]{drawable, transition}, this, changeQuickRedirect, false, 19932, new Class[]{Drawable.class, Transition.class}, Void.TYPE);
          return;
        }
        // Example: an intrinsic 800x600 with min 100x100 and max 400x400 makes the view 400x300.
        int width = drawable.getIntrinsicWidth();//默认是图片大小
        int height = drawable.getIntrinsicHeight();//默认是图片大小

        ViewGroup.LayoutParams layoutParams = image.getLayoutParams();

        // This goes through the public computeFitSize, so its guard is checked before
        // computeFitSizeInternal's.
        Point sizeInfo = computeFitSize(width, height, minW, minH, maxW, maxH);
        layoutParams.width = sizeInfo.x;
        layoutParams.height = sizeInfo.y;

        // imageView的图片显示模式设置为fit_center
        image.setScaleType(ImageView.ScaleType.FIT_CENTER);
        image.setImageDrawable(drawable);
      }
    });
  }

  /**
   * 圆角加上占位/错误图片
   */
  public static void loadRoundedWithPlaceholder(Context context, ImageView image, int radius, Object date, int errorId, int placeHolderId) {
    if (PatchProxy.isSupport(new Object[]{context, image, new Integer(radius), date, new Integer(errorId), new Integer(placeHolderId)}, null, changeQuickRedirect, true, 19920, new Class[]{Context.class, ImageView.class, Integer.TYPE, Object.class, Integer.TYPE, Integer.TYPE}, Void.TYPE)) {
      PatchProxy.accessDispatchVoid(new Object[]{context, image, new Integer(radius), date, new Integer(errorId), new Integer(placeHolderId)}, null, changeQuickRedirect, true, 19920, new Class[]{Context.class, ImageView.class, Integer.TYPE, Object.class, Integer.TYPE, Integer.TYPE}, Void.TYPE);
      return;
    }
    // radius goes into RoundedCorners, the same type that loadSmallRounded builds with a fixed 10, and the two
    // resource ids are chained before the view's size is read.
    RequestOptions options = new RequestOptions()
        .transform(new RoundedCorners(radius))
        .placeholder(placeHolderId)
        .error(errorId)
        .dontAnimate()
        .override(image.getWidth(), image.getHeight());
    Glide.with(context).load(date).apply(options).into(image);
  }

  /**
   * 默认小圆角加载
   */
  public static void loadSmallRounded(Context context, ImageView image, Object data) {
    if (PatchProxy.isSupport(new Object[]{context, image, data}, null, changeQuickRedirect, true, 19918, new Class[]{Context.class, ImageView.class, Object.class}, Void.TYPE)) {
      PatchProxy.accessDispatchVoid(new Object[]{context, image, data}, null, changeQuickRedirect, true, 19918, new Class[]{Context.class, ImageView.class, Object.class}, Void.TYPE);
      return;
    }
    // The radius of 10 is fixed here, so changing it affects every loadSmallRounded caller;
    // loadRoundedWithListener uses the same value.
    RequestOptions options = new RequestOptions()
        .transform(new RoundedCorners(10))
        .override(image.getWidth(), image.getHeight())
        .dontAnimate();
    Glide.with(context).load(data).apply(options).into(image);
  }

  /**
   * 自定义圆角加载
   */
  public static void loadRoundedWithRadius(Context context, ImageView image, Object data, int radius) {
    if (PatchProxy.isSupport(new Object[]{context, image, data, new Integer(radius)}, null, changeQuickRedirect, true, 19919, new Class[]{Context.class, ImageView.class, Object.class, Integer.TYPE}, Void.TYPE)) {
      PatchProxy.accessDispatchVoid(new Object[]{context, image, data, new Integer(radius)}, null, changeQuickRedirect, true, 19919, new Class[]{Context.class, ImageView.class, Object.class, Integer.TYPE}, Void.TYPE);
      return;
    }
    RequestOptions options = new RequestOptions()
        .transform(new RoundedCorners(radius))
        .dontAnimate()
        .override(image.getWidth(), image.getHeight());
    Glide.with(context).load(data).apply(options).into(image);
  }

  /**
   * 监听器，这里是默认圆角，不支持传进圆角
   */
  public static void loadRoundedWithListener(Context context, ImageView image, Object data, RequestListener<Drawable> listener) {
    if (PatchProxy.isSupport(new Object[]{context, image, data, listener}, null, changeQuickRedirect, true, 19914, new Class[]{Context.class, ImageView.class, Object.class, RequestListener.class}, Void.TYPE)) {
      PatchProxy.accessDispatchVoid(new Object[]{context, image, data, listener}, null, changeQuickRedirect, true, 19914, new Class[]{Context.class, ImageView.class, Object.class, RequestListener.class}, Void.TYPE);
      return;
    }
    // The RoundedCorners step comes after override here, with the same fixed 10 as loadSmallRounded.
    RequestOptions options = new RequestOptions()
        .override(image.getWidth(), image.getHeight())
        .transform(new RoundedCorners(10))
        .dontAnimate();
    Glide.with(context).load(data).apply(options)
        .listener(listener)
        .into(image);
  }

  /**
   * 监听器，支持传进圆角
   */
  public static void loadRoundedWithListenerRadius(Context context, ImageView image, Object data, RequestListener<Drawable> listener, int radius) {
    if (PatchProxy.isSupport(new Object[]{context, image, data, listener, new Integer(radius)}, null, changeQuickRedirect, true, 19915, new Class[]{Context.class, ImageView.class, Object.class, RequestListener.class, Integer.TYPE}, Void.TYPE)) {
      PatchProxy.accessDispatchVoid(new Object[]{context, image, data, listener, new Integer(radius)}, null, changeQuickRedirect, true, 19915, new Class[]{Context.class, ImageView.class, Object.class, RequestListener.class, Integer.TYPE}, Void.TYPE);
      return;
    }
    // Like loadRoundedWithListener, but the caller supplies radius and no dontAnimate step is chained.
    RequestOptions options = new RequestOptions()
        .override(image.getWidth(), image.getHeight())
        .transform(new RoundedCorners(radius));
    Glide.with(context).load(data).apply(options)
        .listener(listener)
        .into(image);
  }

  /**
   * 压缩图片的加载
   */
  public static void loadCompressedJpeg(Context context, ImageView image, Object data) {
    if (PatchProxy.isSupport(new Object[]{context, image, data}, null, changeQuickRedirect, true, 19912, new Class[]{Context.class, ImageView.class, Object.class}, Void.TYPE)) {
      PatchProxy.accessDispatchVoid(new Object[]{context, image, data}, null, changeQuickRedirect, true, 19912, new Class[]{Context.class, ImageView.class, Object.class}, Void.TYPE);
      return;
    }
    // Combines the JPEG compress format, the encode quality 60, and PREFER_RGB_565 as in
    // defaultOptions, then adds the view's size last.
    RequestOptions options = new RequestOptions()
        .encodeFormat(Bitmap.CompressFormat.JPEG)
        .format(com.bumptech.glide.load.DecodeFormat.PREFER_RGB_565)
        .encodeQuality(60)
        .dontAnimate()
        .override(image.getWidth(), image.getHeight());
    Glide.with(context).load(data).apply(options).into(image);
  }

  @Override
  public void loadPreImage(ImageView imageView, String imagePath) {
    if (PatchProxy.isSupport(new Object[]{imageView, imagePath}, this, changeQuickRedirect, false, 19927, new Class[]{ImageView.class, String.class}, Void.TYPE)) {
      PatchProxy.accessDispatchVoid(new Object[]{imageView, imagePath}, this, changeQuickRedirect, false, 19927, new Class[]{ImageView.class, String.class}, Void.TYPE);
      return;
    }
    // The context comes from the view itself, so callers of loadPreImage pass no Context; the shared
    // noAnimationOptions is reused rather than rebuilt.
    Glide.with(imageView.getContext())
            .load(imagePath)
            .apply(noAnimationOptions)
            .into(imageView);
  }

  @Override
  public void loadImage(ImageView imageView, String imagePath) {
    if (PatchProxy.isSupport(new Object[]{imageView, imagePath}, this, changeQuickRedirect, false, 19926, new Class[]{ImageView.class, String.class}, Void.TYPE)) {
      PatchProxy.accessDispatchVoid(new Object[]{imageView, imagePath}, this, changeQuickRedirect, false, 19926, new Class[]{ImageView.class, String.class}, Void.TYPE);
      return;
    }
    // Same as loadPreImage apart from using defaultOptions.
    Glide.with(imageView.getContext())
        .load(imagePath)
        .apply(defaultOptions)
        .into(imageView);
  }

  @Override
  public void clearMemoryCache() {
    if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, 19928, null, Void.TYPE)) {
      PatchProxy.accessDispatchVoid(new Object[0], this, changeQuickRedirect, false, 19928, null, Void.TYPE);
      return;
    }
    // Uses the application instance's base context rather than a view or Activity, so no view is
    // needed here; MainApplication.getInstance() must already be set.
    Glide.get(MainApplication.getInstance().getBaseContext()).clearMemory();
  }

  public static void loadImage(Context context, ImageView image, Object data) {
    loadSizedCentered(context, image, data);
  }

  public static void loadImage(Context context, ImageView image, Object data, int placeholder, int error) {
    loadWithPlaceholderAndError(context, image, data, placeholder, error);
  }
}

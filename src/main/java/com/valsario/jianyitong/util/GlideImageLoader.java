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

import com.bumptech.glide.b;
import com.bumptech.glide.load.resource.bitmap.e0;
import com.bumptech.glide.load.resource.bitmap.n;
import com.bumptech.glide.s.h;
import com.bumptech.glide.s.i;
import com.bumptech.glide.s.n.f;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.valsario.jianyitong.MainApplication;
import com.valsario.jianyitong.R;

import java.io.File;

/**
 * Static helpers need no instance; an instance holds only the two option sets that its overridden
 * methods reuse.
 */
public class GlideImageLoader implements e.f.a.b.g.b {
  /**
   * Every PatchProxy guard in the outer class reads this one static field, while each anonymous
   * target declares its own.
   */
  public static ChangeQuickRedirect changeQuickRedirect;
  /**
   * Built once per loader instance and reused by every k0 call, so a change here affects all
   * images loaded that way; it combines the icon_image_default and icon_image_error mipmaps with
   * PREFER_RGB_565.
   */
  private i defaultOptions = new i().c()
      .C(com.bumptech.glide.load.b.PREFER_RGB_565)
      .w0(R.mipmap.icon_image_default)
      .x(R.mipmap.icon_image_error);
  /**
   * Reused by every E0 call; unlike defaultOptions it names only the icon_image_error mipmap and
   * passes true to G0.
   */
  private i noAnimationOptions = new i().G0(true)
          .x(R.mipmap.icon_image_error);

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
    Point ret = new Point((int) (srcW * fit), (int) (fit * srcH));
    return ret;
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
    i options = new i()
        .P0(new n())
        .s()
        .v0(image.getWidth(), image.getHeight());
    // The same request chain ends most helpers: the context, then the data, then the options
    // object, then the target image.
    b.E(context).l(data).a(options).k1(image);
  }

  public static void loadCenteredWithPlaceholder(Context context, ImageView image, Object data, int placeholder, int error) {
    if (PatchProxy.isSupport(new Object[]{context, image, data, new Integer(placeholder), new Integer(error)}, null, changeQuickRedirect, true, 19917, new Class[]{Context.class, ImageView.class, Object.class, Integer.TYPE, Integer.TYPE}, Void.TYPE)) {
      PatchProxy.accessDispatchVoid(new Object[]{context, image, data, new Integer(placeholder), new Integer(error)}, null, changeQuickRedirect, true, 19917, new Class[]{Context.class, ImageView.class, Object.class, Integer.TYPE, Integer.TYPE}, Void.TYPE);
      return;
    }
    i option = (i) ((i) ((i) new i()
        .P0(new n())
        .v0(image.getWidth(), image.getHeight()))
        .s())
        .w0(error)
        .x(placeholder);
    b.E(context).l(data).a(option).k1(image);
  }

  public static void loadResourceId(Context context, ImageView image, int resId) {
    if (PatchProxy.isSupport(new Object[]{context, image, new Integer(resId)}, null, changeQuickRedirect, true, 19922, new Class[]{Context.class, ImageView.class, Integer.TYPE}, Void.TYPE)) {
      PatchProxy.accessDispatchVoid(new Object[]{context, image, new Integer(resId)}, null, changeQuickRedirect, true, 19922, new Class[]{Context.class, ImageView.class, Integer.TYPE}, Void.TYPE);
      return;
    }
    // resId must be a resource id; it goes through m rather than the l used for generic Object
    // data.
    i options = new i()
        .s()
        .v0(image.getWidth(), image.getHeight());
    b.E(context).m(resId).a(options).k1(image);
  }

  public static void loadFile(Context context, ImageView image, File file) {
    if (PatchProxy.isSupport(new Object[]{context, image, file}, null, changeQuickRedirect, true, 19921, new Class[]{Context.class, ImageView.class, File.class}, Void.TYPE)) {
      PatchProxy.accessDispatchVoid(new Object[]{context, image, file}, null, changeQuickRedirect, true, 19921, new Class[]{Context.class, ImageView.class, File.class}, Void.TYPE);
      return;
    }
    // A File goes through h instead of l, but the options match loadResourceId.
    i options = new i()
        .s()
        .v0(image.getWidth(), image.getHeight());
    b.E(context).h(file).a(options).k1(image);
  }

  /**
   * 根据容器设定大小加载
   */
  public static void loadSizedCentered(Context context, ImageView image, Object data) {
    if (PatchProxy.isSupport(new Object[]{context, image, data}, null, changeQuickRedirect, true, 19911, new Class[]{Context.class, ImageView.class, Object.class}, Void.TYPE)) {
      PatchProxy.accessDispatchVoid(new Object[]{context, image, data}, null, changeQuickRedirect, true, 19911, new Class[]{Context.class, ImageView.class, Object.class}, Void.TYPE);
      return;
    }
    // The same steps as loadCentered without the P0(new n()) step, chained in a different order.
    i options = new i()
        .v0(image.getWidth(), image.getHeight())
        .s();
    b.E(context).l(data).a(options).k1(image);
  }

  /**
   * 自定义错误图片，根据容器设定大小加载
   */
  public static void loadWithError(Context context, ImageView image, Object data, int errorId) {
    if (PatchProxy.isSupport(new Object[]{context, image, data, new Integer(errorId)}, null, changeQuickRedirect, true, 19909, new Class[]{Context.class, ImageView.class, Object.class, Integer.TYPE}, Void.TYPE)) {
      PatchProxy.accessDispatchVoid(new Object[]{context, image, data, new Integer(errorId)}, null, changeQuickRedirect, true, 19909, new Class[]{Context.class, ImageView.class, Object.class, Integer.TYPE}, Void.TYPE);
      return;
    }
    // A fresh i is built, not the instance fields, so errorId is the only resource applied here;
    // static methods cannot reach defaultOptions.
    i options = new i()
        .v0(image.getWidth(), image.getHeight())
        .s()
        .x(errorId);
    b.E(context).l(data).a(options).k1(image);
  }

  public static void loadWithPlaceholderAndError(Context context, ImageView image, Object data, int placeholder, int error) {
    if (PatchProxy.isSupport(new Object[]{context, image, data, new Integer(placeholder), new Integer(error)}, null, changeQuickRedirect, true, 19908, new Class[]{Context.class, ImageView.class, Object.class, Integer.TYPE, Integer.TYPE}, Void.TYPE)) {
      PatchProxy.accessDispatchVoid(new Object[]{context, image, data, new Integer(placeholder), new Integer(error)}, null, changeQuickRedirect, true, 19908, new Class[]{Context.class, ImageView.class, Object.class, Integer.TYPE, Integer.TYPE}, Void.TYPE);
      return;
    }
    // The same resource pair as loadWithPlaceholder, with the view's current size added.
    i options = new i()
        .v0(image.getWidth(), image.getHeight())
        .w0(error)
        .s()
        .x(placeholder);
    b.E(context).l(data).a(options).k1(image);
  }

  public static void loadWithPlaceholder(Context context, ImageView image, Object data, int placeholder, int error) {
    if (PatchProxy.isSupport(new Object[]{context, image, data, new Integer(placeholder), new Integer(error)}, null, changeQuickRedirect, true, 19907, new Class[]{Context.class, ImageView.class, Object.class, Integer.TYPE, Integer.TYPE}, Void.TYPE)) {
      PatchProxy.accessDispatchVoid(new Object[]{context, image, data, new Integer(placeholder), new Integer(error)}, null, changeQuickRedirect, true, 19907, new Class[]{Context.class, ImageView.class, Object.class, Integer.TYPE, Integer.TYPE}, Void.TYPE);
      return;
    }
    // Unlike the other helpers, this one never calls v0, so the view's current width and height
    // are not read.
    i options = new i()

        .w0(error)
        .s()
        .x(placeholder);
    b.E(context).l(data).a(options).k1(image);
  }

  /**
   * 带监听器加载
   */
  public static void loadWithListener(Context context, ImageView image, Object data, h<Drawable> listener) {
    if (PatchProxy.isSupport(new Object[]{context, image, data, listener}, null, changeQuickRedirect, true, 19913, new Class[]{Context.class, ImageView.class, Object.class, h.class}, Void.TYPE)) {
      PatchProxy.accessDispatchVoid(new Object[]{context, image, data, listener}, null, changeQuickRedirect, true, 19913, new Class[]{Context.class, ImageView.class, Object.class, h.class}, Void.TYPE);
      return;
    }
    i options = new i()
        .v0(image.getWidth(), image.getHeight())
        .s();
    // The Drawable-typed listener is attached through m1 before the target view is given to k1.
    b.E(context).l(data).a(options)
        .m1(listener)
        .k1(image);
  }

  public static void loadWithDiskCache(Context context, ImageView image, Object data, int errorId) {
    if (PatchProxy.isSupport(new Object[]{context, image, data, new Integer(errorId)}, null, changeQuickRedirect, true, 19910, new Class[]{Context.class, ImageView.class, Object.class, Integer.TYPE}, Void.TYPE)) {
      PatchProxy.accessDispatchVoid(new Object[]{context, image, data, new Integer(errorId)}, null, changeQuickRedirect, true, 19910, new Class[]{Context.class, ImageView.class, Object.class, Integer.TYPE}, Void.TYPE);
      return;
    }
    // Matches loadWithError except for the added r(...) step, which uses a constant from Glide's
    // load.o.j package.
    i options = new i()
        .v0(image.getWidth(), image.getHeight())
        .s()
        .r(com.bumptech.glide.load.o.j.b)
        .x(errorId);
    b.E(context).l(data).a(options).k1(image);
  }

  public static void loadAdjustBounds(Context context, ImageView image, Object data) {
    if (PatchProxy.isSupport(new Object[]{context, image, data}, null, changeQuickRedirect, true, 19923, new Class[]{Context.class, ImageView.class, Object.class}, Void.TYPE)) {
      PatchProxy.accessDispatchVoid(new Object[]{context, image, data}, null, changeQuickRedirect, true, 19923, new Class[]{Context.class, ImageView.class, Object.class}, Void.TYPE);
      return;
    }

    // No options object is applied, and an anonymous target takes the place of k1(image), so this
    // code alone puts the drawable on image.
    b.E(context).l((data)).h1(new com.bumptech.glide.s.m.n() {
      // Each anonymous target has its own guard field, separate from the outer class's.
      public static ChangeQuickRedirect changeQuickRedirect;

      @Override
      public void d(Object resource, f transition) {
        if (PatchProxy.isSupport(new Object[]{resource, transition}, this, changeQuickRedirect, false, 19931, new Class[]{Object.class, f.class}, Void.TYPE)) {
          PatchProxy.accessDispatchVoid(new Object[]{resource, transition}, this, changeQuickRedirect, false, 19931, new Class[]{Object.class, f.class}, Void.TYPE);
          return;
        }
        // The cast assumes the delivered resource is a Drawable; any other type throws
        // ClassCastException here.
        applyDrawableSize((Drawable) resource, transition);
      }

      public void applyDrawableSize(Drawable drawable, f<? super Drawable> transition) {
        if (PatchProxy.isSupport(new Object[]{drawable, transition}, this, changeQuickRedirect, false, 19930, new Class[]{Drawable.class, f.class}, Void.TYPE)) {
          PatchProxy.accessDispatchVoid(new Object[]{drawable, transition}, this, changeQuickRedirect, false, 19930, new Class[]{Drawable.class, f.class}, Void.TYPE);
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
    b.E(context).l(data).h1(new com.bumptech.glide.s.m.n() {
      public static ChangeQuickRedirect changeQuickRedirect;

      @Override
      public void d(Object resource, f transition) {
        if (PatchProxy.isSupport(new Object[]{resource, transition}, this, changeQuickRedirect, false, 19933, new Class[]{Object.class, f.class}, Void.TYPE)) {
          PatchProxy.accessDispatchVoid(new Object[]{resource, transition}, this, changeQuickRedirect, false, 19933, new Class[]{Object.class, f.class}, Void.TYPE);
          return;
        }
        applyDrawableSize((Drawable) resource, transition);
      }

      public void applyDrawableSize(Drawable drawable, f<? super Drawable> transition) {
        if (PatchProxy.isSupport(new Object[]{drawable, transition}, this, changeQuickRedirect, false, 19932, new Class[]{Drawable.class, f.class}, Void.TYPE)) {
          PatchProxy.accessDispatchVoid(new Object[]{drawable, transition}, this, changeQuickRedirect, false, 19932, new Class[]{Drawable.class, f.class}, Void.TYPE);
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
    // radius goes into e0, the same type that loadSmallRounded builds with a fixed 10, and the two
    // resource ids are chained before the view's size is read.
    i options = (i) ((i) ((i) ((i) ((i) new i()
        .P0(new e0(radius))
        .w0(placeHolderId))
        .x(errorId))
        .s())
        .v0(image.getWidth(), image.getHeight()));
    b.E(context).l(date).a(options).k1(image);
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
    i options = new i()
        .P0(new e0(10))
        .v0(image.getWidth(), image.getHeight())
        .s();
    b.E(context).l(data).a(options).k1(image);
  }

  /**
   * 自定义圆角加载
   */
  public static void loadRoundedWithRadius(Context context, ImageView image, Object data, int radius) {
    if (PatchProxy.isSupport(new Object[]{context, image, data, new Integer(radius)}, null, changeQuickRedirect, true, 19919, new Class[]{Context.class, ImageView.class, Object.class, Integer.TYPE}, Void.TYPE)) {
      PatchProxy.accessDispatchVoid(new Object[]{context, image, data, new Integer(radius)}, null, changeQuickRedirect, true, 19919, new Class[]{Context.class, ImageView.class, Object.class, Integer.TYPE}, Void.TYPE);
      return;
    }
    i options = new i()
        .P0(new e0(radius))
        .s()
        .v0(image.getWidth(), image.getHeight());
    b.E(context).l(data).a(options).k1(image);
  }

  /**
   * 监听器，这里是默认圆角，不支持传进圆角
   */
  public static void loadRoundedWithListener(Context context, ImageView image, Object data, h<Drawable> listener) {
    if (PatchProxy.isSupport(new Object[]{context, image, data, listener}, null, changeQuickRedirect, true, 19914, new Class[]{Context.class, ImageView.class, Object.class, h.class}, Void.TYPE)) {
      PatchProxy.accessDispatchVoid(new Object[]{context, image, data, listener}, null, changeQuickRedirect, true, 19914, new Class[]{Context.class, ImageView.class, Object.class, h.class}, Void.TYPE);
      return;
    }
    // The e0 step goes through J0 here rather than the P0 used by the other rounded helpers, with
    // the same fixed 10 as loadSmallRounded.
    i options = (i) new i()
        .v0(image.getWidth(), image.getHeight())
        .J0(new e0(10))
        .s();
    b.E(context).l(data).a(options)
        .m1(listener)
        .k1(image);
  }

  /**
   * 监听器，支持传进圆角
   */
  public static void loadRoundedWithListenerRadius(Context context, ImageView image, Object data, h<Drawable> listener, int radius) {
    if (PatchProxy.isSupport(new Object[]{context, image, data, listener, new Integer(radius)}, null, changeQuickRedirect, true, 19915, new Class[]{Context.class, ImageView.class, Object.class, h.class, Integer.TYPE}, Void.TYPE)) {
      PatchProxy.accessDispatchVoid(new Object[]{context, image, data, listener, new Integer(radius)}, null, changeQuickRedirect, true, 19915, new Class[]{Context.class, ImageView.class, Object.class, h.class, Integer.TYPE}, Void.TYPE);
      return;
    }
    // Like loadRoundedWithListener, but the caller supplies radius and no s() step is chained.
    i options = (i) new i()
        .v0(image.getWidth(), image.getHeight())
        .J0(new e0(radius));
    b.E(context).l(data).a(options)
        .m1(listener)
        .k1(image);
  }

  /**
   * 压缩图片的加载
   */
  public static void loadCompressedJpeg(Context context, ImageView image, Object data) {
    if (PatchProxy.isSupport(new Object[]{context, image, data}, null, changeQuickRedirect, true, 19912, new Class[]{Context.class, ImageView.class, Object.class}, Void.TYPE)) {
      PatchProxy.accessDispatchVoid(new Object[]{context, image, data}, null, changeQuickRedirect, true, 19912, new Class[]{Context.class, ImageView.class, Object.class}, Void.TYPE);
      return;
    }
    // Combines the JPEG compress format, the number 60 passed to w, and PREFER_RGB_565 as in
    // defaultOptions, then adds the view's size last.
    i options = (i) ((i) ((i) new i()
        .v(Bitmap.CompressFormat.JPEG)
        .C(com.bumptech.glide.load.b.PREFER_RGB_565)
        .w(60)
        .s())
        .v0(image.getWidth(), image.getHeight()));
    b.E(context).l(data).a(options).k1(image);
  }

  @Override
  public void E0(ImageView imageView, String imagePath) {
    if (PatchProxy.isSupport(new Object[]{imageView, imagePath}, this, changeQuickRedirect, false, 19927, new Class[]{ImageView.class, String.class}, Void.TYPE)) {
      PatchProxy.accessDispatchVoid(new Object[]{imageView, imagePath}, this, changeQuickRedirect, false, 19927, new Class[]{ImageView.class, String.class}, Void.TYPE);
      return;
    }
    // The context comes from the view itself, so callers of E0 pass no Context; the shared
    // noAnimationOptions is reused rather than rebuilt.
    b.E(imageView.getContext())
            .q(imagePath)
            .a(noAnimationOptions)
            .k1(imageView);
  }

  @Override
  public void k0(ImageView imageView, String imagePath) {
    if (PatchProxy.isSupport(new Object[]{imageView, imagePath}, this, changeQuickRedirect, false, 19926, new Class[]{ImageView.class, String.class}, Void.TYPE)) {
      PatchProxy.accessDispatchVoid(new Object[]{imageView, imagePath}, this, changeQuickRedirect, false, 19926, new Class[]{ImageView.class, String.class}, Void.TYPE);
      return;
    }
    // Same as E0 apart from using defaultOptions.
    b.E(imageView.getContext())
        .q(imagePath)
        .a(defaultOptions)
        .k1(imageView);
  }

  @Override
  public void l() {
    if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, 19928, null, Void.TYPE)) {
      PatchProxy.accessDispatchVoid(new Object[0], this, changeQuickRedirect, false, 19928, null, Void.TYPE);
      return;
    }
    // Uses the application instance's base context rather than a view or Activity, so no view is
    // needed here; MainApplication.getInstance() must already be set.
    b.e(MainApplication.getInstance().getBaseContext()).c();
  }
}

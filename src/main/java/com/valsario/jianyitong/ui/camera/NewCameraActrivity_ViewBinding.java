/*
 * Connects a NewCameraActrivity to its layout views. The constructor finds the texture view, three
 * clickable image views and one more image view under the given root view, and stores them in the
 * activity's fields. Clicks on the back, switch and camera images all go to the activity's single
 * onClick. The clickable views are also kept here so that unbind can detach their listeners. The
 * views must be in place before construction, and unbind may run only once, since a second call
 * throws.
 */
package com.valsario.jianyitong.ui.camera;

import android.view.TextureView;
import android.view.View;
import android.widget.ImageView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.valsario.jianyitong.R;

public class NewCameraActrivity_ViewBinding implements Unbinder {
  /**
   * PatchProxy reads this hook in unbind. While it holds no patch for a method, the original body
   * runs.
   */
  public static ChangeQuickRedirect changeQuickRedirect;

  /**
   * The constructor sets this and unbind clears it, so null afterward means the bindings have been
   * released.
   */
  private NewCameraActrivity target;

  /**
   * Kept apart from the activity's field so that unbind can still remove the click listener after
   * it has nulled target.ivBack.
   */
  private View ivBackView;

  private View ivSwitchView;

  private View ivCameraView;

  @UiThread
  public NewCameraActrivity_ViewBinding(NewCameraActrivity target) {
    // Searches from the window's decor view, so the activity's content view must already be set or
    // the required lookups below fail.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public NewCameraActrivity_ViewBinding(final NewCameraActrivity target, View source) {
    this.target = target;

    View view;
    // The findRequired helpers throw when the id is absent, naming the field in the message,
    // rather than leaving the field null.
    target.textureView = Utils.findRequiredViewAsType(source, R.id.textureView, "field 'textureView'",TextureView.class);
    view = Utils.findRequiredView(source, R.id.iv_back, "field 'ivBack' and method 'onClick'");
    target.ivBack = Utils.castView(view, R.id.iv_back, "field 'ivBack'", ImageView.class);
    ivBackView = view;
    // The debouncing listener ignores further clicks until the pending one has been handled, so a
    // burst of taps yields one onClick call.
    view.setOnClickListener(new DebouncingOnClickListener() {
      public static ChangeQuickRedirect changeQuickRedirect;
      @Override
      public void doClick(View p0) {
        // If a patch claims this method, the patched code handles the click and the activity's
        // onClick is skipped.
        if (PatchProxy.isSupport(new Object[]{p0}, this, changeQuickRedirect, false, 4391, new Class[]{View.class}, Void.TYPE)) {
          PatchProxy.accessDispatchVoid(new Object[]{p0}, this, changeQuickRedirect, false, 4391, new Class[]{View.class}, Void.TYPE);
          return;
        }
        target.onClick(p0);
      }
  });
    view = Utils.findRequiredView(source, R.id.camera_switch, "field 'ivSwitch2' and method 'onClick'");
    target.ivSwitch2 = Utils.castView(view, R.id.camera_switch, "field 'ivSwitch2'", ImageView.class);
    ivSwitchView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      public static ChangeQuickRedirect changeQuickRedirect;
      @Override
      public void doClick(View p0) {
        if (PatchProxy.isSupport(new Object[]{p0}, this, changeQuickRedirect, false, 4392, new Class[]{View.class}, Void.TYPE)) {
          PatchProxy.accessDispatchVoid(new Object[]{p0}, this, changeQuickRedirect, false, 4392, new Class[]{View.class}, Void.TYPE);
          return;
        }
        target.onClick(p0);
      }
  });
    view = Utils.findRequiredView(source, R.id.img_camera, "field 'ivCamera2' and method 'onClick'");
    target.ivCamera2 = Utils.castView(view, R.id.img_camera, "field 'ivCamera2'", ImageView.class);
    ivCameraView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      public static ChangeQuickRedirect changeQuickRedirect;
      @Override
      public void doClick(View p0) {
        if (PatchProxy.isSupport(new Object[]{p0}, this, changeQuickRedirect, false, 4393, new Class[]{View.class}, Void.TYPE)) {
          PatchProxy.accessDispatchVoid(new Object[]{p0}, this, changeQuickRedirect, false, 4393, new Class[]{View.class}, Void.TYPE);
          return;
        }
        target.onClick(p0);
      }
  });
    // This view is bound without a click listener, unlike the three views above.
    target.activity_new_camera_img = Utils.findRequiredViewAsType(source, R.id.activity_new_camera_img, "field 'activity_new_camera_img'",ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, 4390, null, Void.TYPE)) {
      PatchProxy.accessDispatchVoid(new Object[0], this, changeQuickRedirect, false, 4390, null, Void.TYPE);
      return;
    }
    // The field is copied to a local and nulled first, so a second unbind finds null and hits the
    // exception below.
    NewCameraActrivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.textureView = null;
    target.ivBack = null;
    target.ivSwitch2 = null;
    target.ivCamera2 = null;
    target.activity_new_camera_img = null;

    // Listeners are detached before the view references are dropped, so the views stop holding
    // anonymous listeners that reference the activity.
    ivBackView.setOnClickListener(null);
    ivBackView = null;
    ivSwitchView.setOnClickListener(null);
    ivSwitchView = null;
    ivCameraView.setOnClickListener(null);
    ivCameraView = null;
  }
}

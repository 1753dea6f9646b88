/*
 * Binds the views of EnvironmentPlatformActivity's layout to the activity's fields and wires up
 * their clicks, and unbind undoes both. The constructor looks up each required view by id under a
 * root view, casts it to the field's type and stores it on the activity. Six of these views also
 * get a debounced click listener that forwards to the activity's single onViewClicked, so that
 * handler must tell the views apart by itself. The binding keeps its own references to those six
 * views so that unbind can detach their listeners after the activity's fields are cleared. unbind
 * can succeed only once.
 */
package com.valsario.jianyitong.ui.wisdomsitePlatform;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.valsario.jianyitong.R;

public class EnvironmentPlatformActivity_ViewBinding implements Unbinder {
  /**
   * Hook read by PatchProxy. While it is null, or does not support a method, every guarded method
   * runs its own body.
   */
  public static ChangeQuickRedirect changeQuickRedirect;

  /**
   * The activity whose fields are filled. unbind sets it to null, and that is how a second unbind
   * is detected.
   */
  private EnvironmentPlatformActivity target;

  /**
   * Held only so that unbind can remove this view's click listener. The activity's iconClose field
   * is cleared separately.
   */
  private View iconCloseView;

  private View iconSearchView;

  private View tvNoiseView;

  private View tvPm25View;

  private View tvPm10View;

  private View backWisHomeView;

  /**
   * Binds against the window's decor view, so each id may sit anywhere in the window's hierarchy.
   * Call this after the content view is set, or the required lookups throw.
   */
  @UiThread
  public EnvironmentPlatformActivity_ViewBinding(EnvironmentPlatformActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  /**
   * Binds against any root view the caller supplies. Every id looked up below must exist under
   * that root.
   */
  @UiThread
  public EnvironmentPlatformActivity_ViewBinding(final EnvironmentPlatformActivity target,
      View source) {
    this.target = target;

    View view;
    // Throws IllegalStateException naming the field and method when the id is absent. A layout
    // that drops this view therefore fails at bind time rather than later through a null field.
    view = Utils.findRequiredView(source, R.id.icon_close, "field 'iconClose' and method 'onViewClicked'");
    // The cast throws if the found view is not an ImageView. The same view object is then kept for
    // the listener below.
    target.iconClose = Utils.castView(view, R.id.icon_close, "field 'iconClose'", ImageView.class);
    iconCloseView = view;
    // The debounced listener filters rapid repeated taps before doClick runs. The anonymous class
    // captures the final target, so the activity stays reachable from this view until unbind
    // removes the listener.
    view.setOnClickListener(new DebouncingOnClickListener() {
      public static ChangeQuickRedirect changeQuickRedirect;

      @Override
      public void doClick(View clickedView) {
        // If an installed patch supports this doClick, the patch handles the click and the
        // activity's handler is skipped. Otherwise control falls through to the handler.
        if (PatchProxy.isSupport(new Object[]{clickedView}, this, changeQuickRedirect, false, 19143, new Class[]{View.class}, Void.TYPE)) {
          PatchProxy.accessDispatchVoid(new Object[]{clickedView}, this, changeQuickRedirect, false, 19143, new Class[]{View.class}, Void.TYPE); return;
        }
        // All six listeners call this same handler, so it must branch on the clicked view's id.
        target.onViewClicked(clickedView);
      }
    });
    view = Utils.findRequiredView(source, R.id.icon_search, "field 'iconSearch' and method 'onViewClicked'");
    target.iconSearch = Utils.castView(view, R.id.icon_search, "field 'iconSearch'", ImageView.class);
    iconSearchView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      public static ChangeQuickRedirect changeQuickRedirect;

      @Override
      public void doClick(View clickedView) {
        if (PatchProxy.isSupport(new Object[]{clickedView}, this, changeQuickRedirect, false, 19144, new Class[]{View.class}, Void.TYPE)) {
          PatchProxy.accessDispatchVoid(new Object[]{clickedView}, this, changeQuickRedirect, false, 19144, new Class[]{View.class}, Void.TYPE); return;
        }
        target.onViewClicked(clickedView);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_noise, "field 'tvNoise' and method 'onViewClicked'");
    target.tvNoise = Utils.castView(view, R.id.tv_noise, "field 'tvNoise'", TextView.class);
    tvNoiseView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      public static ChangeQuickRedirect changeQuickRedirect;

      @Override
      public void doClick(View clickedView) {
        if (PatchProxy.isSupport(new Object[]{clickedView}, this, changeQuickRedirect, false, 19145, new Class[]{View.class}, Void.TYPE)) {
          PatchProxy.accessDispatchVoid(new Object[]{clickedView}, this, changeQuickRedirect, false, 19145, new Class[]{View.class}, Void.TYPE); return;
        }
        target.onViewClicked(clickedView);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_pm25, "field 'tvPm25' and method 'onViewClicked'");
    target.tvPm25 = Utils.castView(view, R.id.tv_pm25, "field 'tvPm25'", TextView.class);
    tvPm25View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      public static ChangeQuickRedirect changeQuickRedirect;

      @Override
      public void doClick(View clickedView) {
        if (PatchProxy.isSupport(new Object[]{clickedView}, this, changeQuickRedirect, false, 19146, new Class[]{View.class}, Void.TYPE)) {
          PatchProxy.accessDispatchVoid(new Object[]{clickedView}, this, changeQuickRedirect, false, 19146, new Class[]{View.class}, Void.TYPE); return;
        }
        target.onViewClicked(clickedView);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_pm10, "field 'tvPm10' and method 'onViewClicked'");
    target.tvPm10 = Utils.castView(view, R.id.tv_pm10, "field 'tvPm10'", TextView.class);
    tvPm10View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      public static ChangeQuickRedirect changeQuickRedirect;

      @Override
      public void doClick(View clickedView) {
        if (PatchProxy.isSupport(new Object[]{clickedView}, this, changeQuickRedirect, false, 19147, new Class[]{View.class}, Void.TYPE)) {
          PatchProxy.accessDispatchVoid(new Object[]{clickedView}, this, changeQuickRedirect, false, 19147, new Class[]{View.class}, Void.TYPE); return;
        }
        target.onViewClicked(clickedView);
      }
    });
    // Views that have no listener use findRequiredViewAsType, which does the lookup and the cast
    // in one step. No binding field is kept for them, because there is nothing to detach.
    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.mRecyclerView, "field 'mRecyclerView'", RecyclerView.class);
    view = Utils.findRequiredView(source, R.id.back_wis_home, "field 'backWisHome' and method 'onViewClicked'");
    target.backWisHome = Utils.castView(view, R.id.back_wis_home, "field 'backWisHome'", TextView.class);
    backWisHomeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      public static ChangeQuickRedirect changeQuickRedirect;

      @Override
      public void doClick(View clickedView) {
        if (PatchProxy.isSupport(new Object[]{clickedView}, this, changeQuickRedirect, false, 19148, new Class[]{View.class}, Void.TYPE)) {
          PatchProxy.accessDispatchVoid(new Object[]{clickedView}, this, changeQuickRedirect, false, 19148, new Class[]{View.class}, Void.TYPE); return;
        }
        target.onViewClicked(clickedView);
      }
    });
    target.mSmartRefreshLayout = Utils.findRequiredViewAsType(source, R.id.mSmartRefreshLayout, "field 'mSmartRefreshLayout'", SmartRefreshLayout.class);
    target.tvEmpty = Utils.findRequiredViewAsType(source, R.id.tv_empty, "field 'tvEmpty'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    // A supporting patch replaces the whole unbind, including the double-call check below.
    if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, 19142, null, Void.TYPE)) {
      PatchProxy.accessDispatchVoid(new Object[0], this, changeQuickRedirect, false, 19142, null, Void.TYPE); return;
    }
    EnvironmentPlatformActivity target = this.target;
    // A second unbind throws instead of passing silently, because the first call nulled target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared before the fields are, so the check above trips on every later call.
    this.target = null;

    target.iconClose = null;
    target.iconSearch = null;
    target.tvNoise = null;
    target.tvPm25 = null;
    target.tvPm10 = null;
    target.mRecyclerView = null;
    target.backWisHome = null;
    target.mSmartRefreshLayout = null;
    target.tvEmpty = null;

    // Listeners are detached because each one captures the activity. Without this, a view that
    // outlives the activity would keep it alive and could still deliver clicks to it.
    iconCloseView.setOnClickListener(null);
    iconCloseView = null;
    iconSearchView.setOnClickListener(null);
    iconSearchView = null;
    tvNoiseView.setOnClickListener(null);
    tvNoiseView = null;
    tvPm25View.setOnClickListener(null);
    tvPm25View = null;
    tvPm10View.setOnClickListener(null);
    tvPm10View = null;
    backWisHomeView.setOnClickListener(null);
    backWisHomeView = null;
  }
}

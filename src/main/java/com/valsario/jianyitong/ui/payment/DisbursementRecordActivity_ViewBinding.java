/*
 * Looks up the record screen's views in a root view, stores them in the activity's fields, and
 * sends clicks on three of them to the activity's single onViewClicked handler. unbind later
 * undoes all of this. The constructor that takes only the activity uses its window decor view as
 * the root, so it must run after the layout is set. Every lookup throws an IllegalStateException
 * naming the field if an id is missing or its view has the wrong class. The three clickable views
 * are also kept here, so unbind can detach their listeners after the activity's fields are
 * cleared.
 */
package com.valsario.jianyitong.ui.payment;

import android.view.View;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;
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

public class DisbursementRecordActivity_ViewBinding implements Unbinder {
  /**
   * Robust patch slot read by the hook at the top of unbind. While it holds no patch, the hook
   * falls through to the normal body.
   */
  public static ChangeQuickRedirect changeQuickRedirect;

  /**
   * The activity being bound. unbind sets this to null, which is how a second unbind call is
   * detected.
   */
  private DisbursementRecordActivity target;

  /**
   * These three fields hold the clickable views apart from the activity's fields, so unbind can
   * still clear their listeners after nulling those fields.
   */
  private View searchTimeView;

  private View searchMoreView;

  private View exitView;

  @UiThread
  public DisbursementRecordActivity_ViewBinding(DisbursementRecordActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public DisbursementRecordActivity_ViewBinding(final DisbursementRecordActivity target,
      View source) {
    // Stored so unbind can find the activity later. The anonymous listeners below capture the
    // final parameter instead of reading this field.
    this.target = target;

    // findRequiredViewAsType throws with the quoted description if the id is absent or the view is
    // not a TextView. A layout mismatch therefore shows up at bind time rather than as a later
    // NullPointerException.
    target.tvTitleName = Utils.findRequiredViewAsType(source, R.id.tv_title_name, "field 'tvTitleName'", TextView.class);
    target.tvTimeData = Utils.findRequiredViewAsType(source, R.id.tv_time_data, "field 'tvTimeData'", TextView.class);
    target.tvProjectName = Utils.findRequiredViewAsType(source, R.id.tv_project_name, "field 'tvProjectName'", TextView.class);
    View view;
    // The lookup and the cast are split so the untyped view can also be kept for the listener. The
    // description names both the field and the handler for the error message.
    view = Utils.findRequiredView(source, R.id.tv_search_timedata, "field 'tvSearchTimedata' and method 'onViewClicked'");
    target.tvSearchTimedata = Utils.castView(view, R.id.tv_search_timedata, "field 'tvSearchTimedata'", TextView.class);
    searchTimeView = view;
    // DebouncingOnClickListener shares one enabled flag across all its instances and re-enables it
    // on the next posted frame. A fast double tap across any of these three views therefore
    // reaches onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      public static ChangeQuickRedirect changeQuickRedirect;

      @Override
      public void doClick(View v) {
        // Robust hook. When a patch is registered for this callback, the patch runs with the same
        // view argument and the handler call is skipped.
        if (PatchProxy.isSupport(new Object[]{v}, this, changeQuickRedirect, false, 16549, new Class[]{View.class}, Void.TYPE)) {
          PatchProxy.accessDispatchVoid(new Object[]{v}, this, changeQuickRedirect, false, 16549, new Class[]{View.class}, Void.TYPE);
          return;
        }

        // All three listeners call the same handler with the clicked view, and that view is the
        // only thing that tells them apart.
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_search_more, "field 'tvSearchMore' and method 'onViewClicked'");
    target.tvSearchMore = Utils.castView(view, R.id.tv_search_more, "field 'tvSearchMore'", TextView.class);
    searchMoreView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      public static ChangeQuickRedirect changeQuickRedirect;

      @Override
      public void doClick(View v) {
        if (PatchProxy.isSupport(new Object[]{v}, this, changeQuickRedirect, false, 16550, new Class[]{View.class}, Void.TYPE)) {
          PatchProxy.accessDispatchVoid(new Object[]{v}, this, changeQuickRedirect, false, 16550, new Class[]{View.class}, Void.TYPE);
          return;
        }

        target.onViewClicked(v);
      }
    });
    // The spelling recycelView matches both the resource id and the activity field, so both must
    // change together.
    target.recycelView = Utils.findRequiredViewAsType(source, R.id.recycelView, "field 'recycelView'", RecyclerView.class);
    target.smartRefreshLayout = Utils.findRequiredViewAsType(source, R.id.smartRefreshLayout, "field 'smartRefreshLayout'", SmartRefreshLayout.class);
    // The exit layout is cast to RelativeLayout, so changing its type in the layout makes castView
    // throw.
    view = Utils.findRequiredView(source, R.id.layout_exit, "field 'layoutExit' and method 'onViewClicked'");
    target.layoutExit = Utils.castView(view, R.id.layout_exit, "field 'layoutExit'", RelativeLayout.class);
    exitView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      public static ChangeQuickRedirect changeQuickRedirect;

      @Override
      public void doClick(View v) {
        if (PatchProxy.isSupport(new Object[]{v}, this, changeQuickRedirect, false, 16551, new Class[]{View.class}, Void.TYPE)) {
          PatchProxy.accessDispatchVoid(new Object[]{v}, this, changeQuickRedirect, false, 16551, new Class[]{View.class}, Void.TYPE);
          return;
        }

        target.onViewClicked(v);
      }
    });
    // The empty, error and hint views from here on are bound without listeners, so btnReload gets
    // no click handling from this class.
    target.loadEmptyText = Utils.findRequiredViewAsType(source, R.id.load_empty_text, "field 'loadEmptyText'", TextView.class);
    target.loadEmptyLayout = Utils.findRequiredViewAsType(source, R.id.load_empty_layout, "field 'loadEmptyLayout'", FrameLayout.class);
    target.showMessage = Utils.findRequiredViewAsType(source, R.id.show_message, "field 'showMessage'", TextView.class);
    target.imgErrorImg = Utils.findRequiredViewAsType(source, R.id.imgErrorImg, "field 'imgErrorImg'", ImageView.class);
    target.tvErrorHint = Utils.findRequiredViewAsType(source, R.id.tvErrorHint, "field 'tvErrorHint'", TextView.class);
    target.btnReload = Utils.findRequiredViewAsType(source, R.id.btnReload, "field 'btnReload'", Button.class);
    target.reloadLayout = Utils.findRequiredViewAsType(source, R.id.reloadLayout, "field 'reloadLayout'", FrameLayout.class);
    target.loadErrorView = Utils.findRequiredViewAsType(source, R.id.loadErrorView, "field 'loadErrorView'", FrameLayout.class);
    target.layoutIsHint = Utils.findRequiredViewAsType(source, R.id.layout_is_hint, "field 'layoutIsHint'", RelativeLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    // Patch hook for unbind. If a patch takes over, none of the clearing below runs.
    if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, 16548, null, Void.TYPE)) {
      PatchProxy.accessDispatchVoid(new Object[0], this, changeQuickRedirect, false, 16548, null, Void.TYPE);
      return;
    }

    DisbursementRecordActivity target = this.target;
    // A second unbind call throws here, because the first one nulled target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // After these assignments the activity holds no references to its views.
    target.tvTitleName = null;
    target.tvTimeData = null;
    target.tvProjectName = null;
    target.tvSearchTimedata = null;
    target.tvSearchMore = null;
    target.recycelView = null;
    target.smartRefreshLayout = null;
    target.layoutExit = null;
    target.loadEmptyText = null;
    target.loadEmptyLayout = null;
    target.showMessage = null;
    target.imgErrorImg = null;
    target.tvErrorHint = null;
    target.btnReload = null;
    target.reloadLayout = null;
    target.loadErrorView = null;
    target.layoutIsHint = null;

    // Removing each listener cuts the link from the view back to the activity that the anonymous
    // listener captured. Nulling the saved view then releases it from this object.
    searchTimeView.setOnClickListener(null);
    searchTimeView = null;
    searchMoreView.setOnClickListener(null);
    searchMoreView = null;
    exitView.setOnClickListener(null);
    exitView = null;
  }
}

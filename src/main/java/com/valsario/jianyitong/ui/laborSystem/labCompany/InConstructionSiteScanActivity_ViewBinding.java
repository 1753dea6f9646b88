/*
 * Binds InConstructionSiteScanActivity's layout in the same way: required views are looked up
 * under a root view, cast and stored in the activity's fields. Six of them get debounced click
 * listeners that all call the activity's onViewClicked(View). The raw clickable views are kept in
 * this class's fields, so unbind can strip their listeners after nulling the activity's fields.
 * Each listener and unbind defer to a registered Robust patch first. The binding is single-use:
 * calling unbind after it has already run throws.
 */
package com.valsario.jianyitong.ui.laborSystem.labCompany;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.valsario.jianyitong.R;
import com.valsario.jianyitong.view.TitleView;

public class InConstructionSiteScanActivity_ViewBinding implements Unbinder {
  /**
   * Patch slot that PatchProxy checks before unbind runs its own body.
   */
  public static ChangeQuickRedirect changeQuickRedirect;
  
  /**
   * Null after unbind; this is how a repeated unbind is detected.
   */
  private InConstructionSiteScanActivity target;
  
  /**
   * Held only so unbind can remove the listener; the activity keeps its own typed reference.
   */
  private View closeView;
  
  private View queryView;
  
  private View takeIcdView;
  
  private View imgIcdView;
  
  private View llySelectProjectView;
  
  private View llySelectContractView;
  
  @UiThread
  public InConstructionSiteScanActivity_ViewBinding(InConstructionSiteScanActivity target) {
    // Searches the whole window through its decor view, so the content view must already be set.
    this(target, target.getWindow().getDecorView());
  }
  
  @UiThread
  public InConstructionSiteScanActivity_ViewBinding(final InConstructionSiteScanActivity target, View source) {
    this.target = target;
    // Lookups throw IllegalStateException quoting the description when an id is missing or
    // castView finds the wrong type, so the layout and the field types must agree.
    target.mTitleView = Utils.findRequiredViewAsType(source, R.id.mTitleView, "field 'mTitleView'", TitleView.class);
    View view = Utils.findRequiredView(source, R.id.close, "field 'close' and method 'onViewClicked'");
    target.close = Utils.castView(view, R.id.close, "field 'close'", ImageView.class);
    this.closeView = view;
    // The debouncing listener ignores repeat taps until its re-enable step runs.
    view.setOnClickListener(new DebouncingOnClickListener() {
          public static ChangeQuickRedirect changeQuickRedirect;

          @Override
          public void doClick(View v) {
            // A registered patch handles the tap, and the return then skips onViewClicked; both
            // PatchProxy calls carry the same id.
            if (PatchProxy.isSupport(new Object[]{v}, this, changeQuickRedirect, false, 13010,
                new Class[]{View.class}, void.class)) {
              PatchProxy.accessDispatchVoid(new Object[]{v}, this, changeQuickRedirect, false, 13010,
                  new Class[]{View.class}, void.class);
              return;
            }
            // Every listener calls this one method, so it must separate the six click sources by
            // v.
            target.onViewClicked(v);
          }
        });
    view = Utils.findRequiredView(source, R.id.query, "field 'query' and method 'onViewClicked'");
    target.query = Utils.castView(view, R.id.query, "field 'query'", TextView.class);
    this.queryView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
          public static ChangeQuickRedirect changeQuickRedirect;

          @Override
          public void doClick(View v) {
            if (PatchProxy.isSupport(new Object[]{v}, this, changeQuickRedirect, false, 13011,
                new Class[]{View.class}, void.class)) {
              PatchProxy.accessDispatchVoid(new Object[]{v}, this, changeQuickRedirect, false, 13011,
                  new Class[]{View.class}, void.class);
              return;
            }
            target.onViewClicked(v);
          }
        });
    view = Utils.findRequiredView(source, R.id.takeIcd, "field 'takeIcd' and method 'onViewClicked'");
    target.takeIcd = Utils.castView(view, R.id.takeIcd, "field 'takeIcd'", ImageView.class);
    this.takeIcdView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
          public static ChangeQuickRedirect changeQuickRedirect;

          @Override
          public void doClick(View v) {
            if (PatchProxy.isSupport(new Object[]{v}, this, changeQuickRedirect, false, 13012,
                new Class[]{View.class}, void.class)) {
              PatchProxy.accessDispatchVoid(new Object[]{v}, this, changeQuickRedirect, false, 13012,
                  new Class[]{View.class}, void.class);
              return;
            }
            target.onViewClicked(v);
          }
        });
    // takeLayout, cardNumber, nextLayout, topRly, tvProjectName, rootRly and tvContractName are
    // display-only here. They are bound without listeners, so unbind only nulls their activity
    // fields.
    target.takeLayout = Utils.findRequiredViewAsType(source, R.id.takeLayout, "field 'takeLayout'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.imgIcd, "field 'imgIcd' and method 'onViewClicked'");
    target.imgIcd = Utils.castView(view, R.id.imgIcd, "field 'imgIcd'", ImageView.class);
    this.imgIcdView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
          public static ChangeQuickRedirect changeQuickRedirect;

          @Override
          public void doClick(View v) {
            if (PatchProxy.isSupport(new Object[]{v}, this, changeQuickRedirect, false, 13013,
                new Class[]{View.class}, void.class)) {
              PatchProxy.accessDispatchVoid(new Object[]{v}, this, changeQuickRedirect, false, 13013,
                  new Class[]{View.class}, void.class);
              return;
            }
            target.onViewClicked(v);
          }
        });
    target.cardNumber = Utils.findRequiredViewAsType(source, R.id.cardNumber, "field 'cardNumber'", TextView.class);
    target.nextLayout = Utils.findRequiredViewAsType(source, R.id.nextLayout, "field 'nextLayout'", LinearLayout.class);
    target.topRly = Utils.findRequiredViewAsType(source, R.id.topRly, "field 'topRly'", RelativeLayout.class);
    target.tvProjectName = Utils.findRequiredViewAsType(source, R.id.tvProjectName, "field 'tvProjectName'", TextView.class);
    view = Utils.findRequiredView(source, R.id.llySelectProject, "field 'llySelectProject' and method 'onViewClicked'");
    target.llySelectProject = Utils.castView(view, R.id.llySelectProject, "field 'llySelectProject'", LinearLayout.class);
    this.llySelectProjectView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
          public static ChangeQuickRedirect changeQuickRedirect;

          @Override
          public void doClick(View v) {
            if (PatchProxy.isSupport(new Object[]{v}, this, changeQuickRedirect, false, 13014,
                new Class[]{View.class}, void.class)) {
              PatchProxy.accessDispatchVoid(new Object[]{v}, this, changeQuickRedirect, false, 13014,
                  new Class[]{View.class}, void.class);
              return;
            }
            target.onViewClicked(v);
          }
        });
    target.rootRly = Utils.findRequiredViewAsType(source, R.id.rootRly, "field 'rootRly'", RelativeLayout.class);
    target.tvContractName = Utils.findRequiredViewAsType(source, R.id.tvContractName, "field 'tvContractName'", TextView.class);
    // The select-contract row is looked up only for its click, so the description names no field
    // and the activity gets no reference to it. unbind removes its listener without nulling any
    // activity field for it.
    view = Utils.findRequiredView(source, R.id.llySelectContract, "method 'onViewClicked'");
    this.llySelectContractView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
          public static ChangeQuickRedirect changeQuickRedirect;

          @Override
          public void doClick(View v) {
            if (PatchProxy.isSupport(new Object[]{v}, this, changeQuickRedirect, false, 13015,
                new Class[]{View.class}, void.class)) {
              PatchProxy.accessDispatchVoid(new Object[]{v}, this, changeQuickRedirect, false, 13015,
                  new Class[]{View.class}, void.class);
              return;
            }
            target.onViewClicked(v);
          }
        });
  }
  
  @Override
  @CallSuper
  public void unbind() {
    // The patch check runs before the guard, so a patch replaces the whole of unbind.
    if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, 13009, null, void.class)) {
      PatchProxy.accessDispatchVoid(new Object[0], this, changeQuickRedirect, false, 13009, null, void.class);
      return;
    } 
    InConstructionSiteScanActivity inConstructionSiteScanActivity = this.target;
    // A second call throws here, before any listener is touched.
    if (inConstructionSiteScanActivity == null)
      throw new IllegalStateException("Bindings already cleared."); 
    // Cleared before the fields are nulled, so the binding counts as spent from this point.
    this.target = null;
    inConstructionSiteScanActivity.mTitleView = null;
    inConstructionSiteScanActivity.close = null;
    inConstructionSiteScanActivity.query = null;
    inConstructionSiteScanActivity.takeIcd = null;
    inConstructionSiteScanActivity.takeLayout = null;
    inConstructionSiteScanActivity.imgIcd = null;
    inConstructionSiteScanActivity.cardNumber = null;
    inConstructionSiteScanActivity.nextLayout = null;
    inConstructionSiteScanActivity.topRly = null;
    inConstructionSiteScanActivity.tvProjectName = null;
    inConstructionSiteScanActivity.llySelectProject = null;
    inConstructionSiteScanActivity.rootRly = null;
    inConstructionSiteScanActivity.tvContractName = null;
    // Detaching each listener stops the view from referencing the anonymous listener and, through
    // it, the activity. Every View field was set in the constructor, so none is null here on the
    // first unbind.
    this.closeView.setOnClickListener(null);
    this.closeView = null;
    this.queryView.setOnClickListener(null);
    this.queryView = null;
    this.takeIcdView.setOnClickListener(null);
    this.takeIcdView = null;
    this.imgIcdView.setOnClickListener(null);
    this.imgIcdView = null;
    this.llySelectProjectView.setOnClickListener(null);
    this.llySelectProjectView = null;
    this.llySelectContractView.setOnClickListener(null);
    this.llySelectContractView = null;
  }
}

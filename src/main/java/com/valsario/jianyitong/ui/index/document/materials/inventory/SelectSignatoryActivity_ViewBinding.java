/*
 * Wires SelectSignatoryActivity's views and click handling, and undoes that wiring later. The
 * constructor resolves each annotated id under the source view into the activity's fields. For the
 * radio button and the three role rows it also keeps the view and installs a
 * DebouncingOnClickListener that forwards to onViewClicked. unbind nulls those fields, removes the
 * four listeners, and can succeed only once. Each method first asks PatchProxy.isSupport about its
 * numeric id and, if that returns true, dispatches through accessDispatchVoid and skips its own
 * body.
 */
package com.valsario.jianyitong.ui.index.document.materials.inventory;

import android.view.View;
import android.widget.RadioButton;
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

public class SelectSignatoryActivity_ViewBinding implements Unbinder {
  /**
   * Passed to PatchProxy.isSupport in unbind to decide whether the method runs its own body.
   */
  public static ChangeQuickRedirect changeQuickRedirect;
  private SelectSignatoryActivity target;
  /**
   * Each of these keeps the exact view a listener was set on, so unbind can detach it.
   */
  private View signatureToggleView;
  private View materialClerkLayoutView;
  private View constructionWorkerLayoutView;
  private View reviewerLayoutView;

  @UiThread
  public SelectSignatoryActivity_ViewBinding(SelectSignatoryActivity target) {
    // Uses the window's decor view as the root, so every id is looked up across the whole window's
    // view tree.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public SelectSignatoryActivity_ViewBinding(SelectSignatoryActivity target, View source) {
    this.target = target;

    target.titleView = Utils.findRequiredViewAsType(source, R.id.titleView, "field 'titleView'", TitleView.class);
    target.tvMaterialClerk = Utils.findRequiredViewAsType(source, R.id.tv_Material_Clerk, "field 'tvMaterialClerk'", TextView.class);
    target.tvConstructionWorker = Utils.findRequiredViewAsType(source, R.id.tv_ConstructionWorker, "field 'tvConstructionWorker'", TextView.class);
    target.tvReviewer = Utils.findRequiredViewAsType(source, R.id.tv_Reviewer, "field 'tvReviewer'", TextView.class);
    // One lookup serves both the field and the click binding; the description names both members
    // so a missing id reports what needed it.
    View view = Utils.findRequiredView(source, R.id.rbtn_Whethertosign, "field 'rbtnWhethertosign' and method 'onViewClicked'");
    target.rbtnWhethertosign = Utils.castView(view, R.id.rbtn_Whethertosign, "field 'rbtnWhethertosign'", RadioButton.class);
    signatureToggleView = view;
    // Clicks reach the activity's onViewClicked through doClick, the hook this listener type
    // overrides.
    view.setOnClickListener(new DebouncingOnClickListener() {
      public static ChangeQuickRedirect changeQuickRedirect;

      @Override
      public void doClick(View p0) {
        // Each listener passes its own id here. When isSupport returns true the call is dispatched
        // elsewhere and onViewClicked is not reached.
        if (PatchProxy.isSupport(new Object[]{p0}, this, changeQuickRedirect, false, 9693, new Class[]{View.class}, Void.TYPE)) {
          PatchProxy.accessDispatchVoid(new Object[]{p0}, this, changeQuickRedirect, false, 9693, new Class[]{View.class}, Void.TYPE);
          return;
        }
        target.onViewClicked(p0);
      }
    });
    // The three role rows repeat the same pattern, and the activity tells them apart only by view
    // id.
    view = Utils.findRequiredView(source, R.id.Material_Clerk_layout, "field 'MaterialClerkLayout' and method 'onViewClicked'");
    target.MaterialClerkLayout = Utils.castView(view, R.id.Material_Clerk_layout, "field 'MaterialClerkLayout'", RelativeLayout.class);
    materialClerkLayoutView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      public static ChangeQuickRedirect changeQuickRedirect;

      @Override
      public void doClick(View p0) {
        if (PatchProxy.isSupport(new Object[]{p0}, this, changeQuickRedirect, false, 9694, new Class[]{View.class}, Void.TYPE)) {
          PatchProxy.accessDispatchVoid(new Object[]{p0}, this, changeQuickRedirect, false, 9694, new Class[]{View.class}, Void.TYPE);
          return;
        }
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ConstructionWorker_layout, "field 'ConstructionWorkerLayout' and method 'onViewClicked'");
    target.ConstructionWorkerLayout = Utils.castView(view, R.id.ConstructionWorker_layout, "field 'ConstructionWorkerLayout'", RelativeLayout.class);
    constructionWorkerLayoutView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      public static ChangeQuickRedirect changeQuickRedirect;

      @Override
      public void doClick(View p0) {
        if (PatchProxy.isSupport(new Object[]{p0}, this, changeQuickRedirect, false, 9695, new Class[]{View.class}, Void.TYPE)) {
          PatchProxy.accessDispatchVoid(new Object[]{p0}, this, changeQuickRedirect, false, 9695, new Class[]{View.class}, Void.TYPE);
          return;
        }
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.Reviewer_layout, "field 'ReviewerLayout' and method 'onViewClicked'");
    target.ReviewerLayout = Utils.castView(view, R.id.Reviewer_layout, "field 'ReviewerLayout'", RelativeLayout.class);
    reviewerLayoutView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      public static ChangeQuickRedirect changeQuickRedirect;

      @Override
      public void doClick(View p0) {
        if (PatchProxy.isSupport(new Object[]{p0}, this, changeQuickRedirect, false, 9696, new Class[]{View.class}, Void.TYPE)) {
          PatchProxy.accessDispatchVoid(new Object[]{p0}, this, changeQuickRedirect, false, 9696, new Class[]{View.class}, Void.TYPE);
          return;
        }
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, 9692, null, Void.TYPE)) {
      PatchProxy.accessDispatchVoid(new Object[0], this, changeQuickRedirect, false, 9692, null, Void.TYPE);
      return;
    }
    SelectSignatoryActivity target = this.target;
    // A second unbind throws, because the first one nulled target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.titleView = null;
    target.tvMaterialClerk = null;
    target.tvConstructionWorker = null;
    target.tvReviewer = null;
    target.rbtnWhethertosign = null;
    target.MaterialClerkLayout = null;
    target.ConstructionWorkerLayout = null;
    target.ReviewerLayout = null;

    // Listeners are removed before the references are dropped, so the views stop calling into the
    // cleared activity.
    signatureToggleView.setOnClickListener(null);
    signatureToggleView = null;
    materialClerkLayoutView.setOnClickListener(null);
    materialClerkLayoutView = null;
    constructionWorkerLayoutView.setOnClickListener(null);
    constructionWorkerLayoutView = null;
    reviewerLayoutView.setOnClickListener(null);
    reviewerLayoutView = null;
  }
}

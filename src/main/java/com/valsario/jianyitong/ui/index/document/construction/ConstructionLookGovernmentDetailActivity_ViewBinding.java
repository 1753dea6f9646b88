/*
 * Wires the activity's annotated view fields to views in a root view and routes clicks on the unit
 * row and the add-member row to onViewClicked. Fields are filled in the constructor, which must
 * run before the activity touches them, and unbind reverses all of it once. Each method first asks
 * PatchProxy whether a redirect is registered; if so, the call is dispatched through PatchProxy
 * and the normal body is skipped.
 */
package com.valsario.jianyitong.ui.index.document.construction;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.valsario.jianyitong.R;
import com.valsario.jianyitong.view.CircleImageView;
import com.valsario.jianyitong.view.ContainsEmojiEditText;
import com.valsario.jianyitong.view.TitleView;

public class ConstructionLookGovernmentDetailActivity_ViewBinding implements Unbinder {
    /**
     * Stays null unless set from outside; each PatchProxy check in this class reads it.
     */
    public static ChangeQuickRedirect changeQuickRedirect;
  private ConstructionLookGovernmentDetailActivity target;

  /**
   * The two clickable views are kept so that unbind can detach their listeners after the target
   * fields are cleared.
   */
  private View presentCompanyLinearView;
  private View addPersonLayoutView;

  @UiThread
  public ConstructionLookGovernmentDetailActivity_ViewBinding(ConstructionLookGovernmentDetailActivity target) {
    // Uses the window's decor view as the root, so lookups cover the whole content the activity
    // has set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ConstructionLookGovernmentDetailActivity_ViewBinding(final ConstructionLookGovernmentDetailActivity target,
      View source) {
    this.target = target;

    View view;
    // A required view that is missing, or of the wrong type, throws at bind time, and the message
    // names the field.
    target.titleView = Utils.findRequiredViewAsType(source, R.id.titleView, "field 'titleView'", TitleView.class);
    target.searchText = Utils.findRequiredViewAsType(source, R.id.searchText, "field 'searchText'", ContainsEmojiEditText.class);
    target.presentCompanyIcon = Utils.findRequiredViewAsType(source, R.id.presentCompanyIcon, "field 'presentCompanyIcon'", CircleImageView.class);
    target.presentCompanyName = Utils.findRequiredViewAsType(source, R.id.presentCompanyName, "field 'presentCompanyName'", TextView.class);
    target.binding = Utils.findRequiredViewAsType(source, R.id.binding, "field 'binding'", TextView.class);
    // The message names both the field and the click method, because this view supplies both.
    view = Utils.findRequiredView(source, R.id.presentCompanyLinear, "field 'presentCompanyLinear' and method 'onViewClicked'");
    target.presentCompanyLinear = Utils.castView(view, R.id.presentCompanyLinear, "field 'presentCompanyLinear'", LinearLayout.class);
    presentCompanyLinearView = view;
    // The debouncing listener ignores repeat taps that come close together before it calls
    // doClick.
    view.setOnClickListener(new DebouncingOnClickListener() {
      public static ChangeQuickRedirect changeQuickRedirect;
      @Override
      public void doClick(View p0) {
        if (PatchProxy.isSupport(new Object[]{p0}, this, changeQuickRedirect, false, 9320, new Class[]{View.class}, Void.TYPE)) {
          PatchProxy.accessDispatchVoid(new Object[]{p0}, this, changeQuickRedirect, false, 9320, new Class[]{View.class}, Void.TYPE);
          return;
        }
        // The click handler switches on the view id to choose which screen to start.
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.addPersonLayout2, "field 'addPersonLayout2' and method 'onViewClicked'");
    target.addPersonLayout2 = Utils.castView(view, R.id.addPersonLayout2, "field 'addPersonLayout2'", LinearLayout.class);
    addPersonLayoutView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      public static ChangeQuickRedirect changeQuickRedirect;
      @Override
      public void doClick(View p0) {
        if (PatchProxy.isSupport(new Object[]{p0}, this, changeQuickRedirect, false, 9321, new Class[]{View.class}, Void.TYPE)) {
          PatchProxy.accessDispatchVoid(new Object[]{p0}, this, changeQuickRedirect, false, 9321, new Class[]{View.class}, Void.TYPE);
          return;
        }
        target.onViewClicked(p0);
      }
    });
    target.searchRecyclerView = Utils.findRequiredViewAsType(source, R.id.SearchRecyclerView, "field 'searchRecyclerView'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
      // The check comes first, so a redirected unbind clears nothing.
      if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, 9319, null, Void.TYPE)) {
          PatchProxy.accessDispatchVoid(new Object[0], this, changeQuickRedirect, false, 9319, null, Void.TYPE);
          return;
      }
    ConstructionLookGovernmentDetailActivity target = this.target;
    // A second call throws, because the first call already set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Set to null before the fields are cleared, so the bindings are marked as gone even if a
    // later line fails.
    this.target = null;

    target.titleView = null;
    target.searchText = null;
    target.presentCompanyIcon = null;
    target.presentCompanyName = null;
    target.binding = null;
    target.presentCompanyLinear = null;
    target.addPersonLayout2 = null;
    target.searchRecyclerView = null;

    // Listeners are removed so the anonymous callbacks, which hold the activity, no longer stay
    // reachable from the views.
    presentCompanyLinearView.setOnClickListener(null);
    presentCompanyLinearView = null;
    addPersonLayoutView.setOnClickListener(null);
    addPersonLayoutView = null;
  }
}

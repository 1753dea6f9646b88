/*
 * Connects SetLabourWageActivity's @BindView fields and its save button to views found under a
 * source view, and clears them again in unbind. The constructor looks up each required view by id
 * and assigns it to the activity's field. It routes btnSave clicks through a
 * DebouncingOnClickListener to onViewClicked. Each method first asks PatchProxy whether
 * changeQuickRedirect takes the call; if so, the call is dispatched there and the normal body is
 * skipped.
 */
package com.valsario.jianyitong.ui.labour.group;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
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

public class SetLabourWageActivity_ViewBinding implements Unbinder {
  /**
   * Shared by every instance and passed to each PatchProxy check in this class.
   */
  public static ChangeQuickRedirect changeQuickRedirect;

  private SetLabourWageActivity target;

  /**
   * Kept only so unbind can remove the listener set on the save button.
   */
  private View saveView;

  @UiThread
  public SetLabourWageActivity_ViewBinding(SetLabourWageActivity target) {
    // Uses the window's decor view as the root, so each id is searched across the activity's whole
    // layout.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public SetLabourWageActivity_ViewBinding(final SetLabourWageActivity target, View source) {
    this.target = target;

    View view;
    // Each lookup must find a view of the given type; if one is missing, the lookup fails with the
    // quoted text naming the field.
    target.mTitleView = Utils.findRequiredViewAsType(source, R.id.mTitleView, "field 'mTitleView'", TitleView.class);
    target.imgAvatar = Utils.findRequiredViewAsType(source, R.id.imgAvatar, "field 'imgAvatar'", ImageView.class);
    target.name = Utils.findRequiredViewAsType(source, R.id.name, "field 'name'", TextView.class);
    target.tvWorkTypeName = Utils.findRequiredViewAsType(source, R.id.tvWorkTypeName, "field 'tvWorkTypeName'", TextView.class);
    target.tvWorkGroup = Utils.findRequiredViewAsType(source, R.id.tvWorkGroup, "field 'tvWorkGroup'", TextView.class);
    target.tvUnitName = Utils.findRequiredViewAsType(source, R.id.tvUnitName, "field 'tvUnitName'", TextView.class);
    target.tvProjectName = Utils.findRequiredViewAsType(source, R.id.tvProjectName, "field 'tvProjectName'", TextView.class);
    // One lookup serves both the btnSave field and the click listener; the view is cast separately
    // for the field.
    view = Utils.findRequiredView(source, R.id.btnSave, "field 'btnSave' and method 'onViewClicked'");
    target.btnSave = Utils.castView(view, R.id.btnSave, "field 'btnSave'", Button.class);
    saveView = view;
    // The debouncing listener drops clicks that follow too closely on an earlier one, so rapid
    // taps reach onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        if (PatchProxy.isSupport(new Object[]{p0}, this, changeQuickRedirect, false, 13905, new Class[]{View.class}, void.class)) {
          PatchProxy.accessDispatchVoid(new Object[]{p0}, this, changeQuickRedirect, false, 13905, new Class[]{View.class}, void.class);
          return;
        }
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, 13904, null, void.class)) {
      PatchProxy.accessDispatchVoid(new Object[0], this, changeQuickRedirect, false, 13904, null, void.class);
      return;
    }

    SetLabourWageActivity target = this.target;
    // A second unbind throws, because target is checked and cleared here before any field is
    // reset.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTitleView = null;
    target.imgAvatar = null;
    target.name = null;
    target.tvWorkTypeName = null;
    target.tvWorkGroup = null;
    target.tvUnitName = null;
    target.tvProjectName = null;
    target.btnSave = null;

    // Removing the listener stops later taps from calling onViewClicked on the captured activity.
    saveView.setOnClickListener(null);
    saveView = null;
  }
}

/*
 * Connects SettingContractApproveDetailActivity to its layout. The constructor finds the title
 * bar, the recycler list and three clickable views by id and stores them in the activity's fields.
 * Clicks on the close, add and confirm views all go to the activity's single onViewClicked. The
 * binding keeps the clicked views so that unbind can null every activity field and remove each
 * click listener, and unbind may run only once per binding.
 */
package com.valsario.jianyitong.ui.laborSystem.labCompany;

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
import com.valsario.jianyitong.R;
import com.valsario.jianyitong.view.TitleView;

public class SettingContractApproveDetailActivity_ViewBinding implements Unbinder {
  public static ChangeQuickRedirect changeQuickRedirect;

  /**
   * Set by the constructor and cleared by unbind; a null value means the binding has already been
   * released.
   */
  private SettingContractApproveDetailActivity activity;

  /**
   * The three clickable views are kept only so unbind can detach their listeners.
   */
  private View closeView;

  private View addApprovePeopleView;

  private View confirmView;

  @UiThread
  public SettingContractApproveDetailActivity_ViewBinding(SettingContractApproveDetailActivity activity) {
    // Uses the window's decor view as the lookup root, so the activity's content view must already
    // be set when this runs.
    this(activity, activity.getWindow().getDecorView());
  }

  @UiThread
  public SettingContractApproveDetailActivity_ViewBinding(SettingContractApproveDetailActivity activity,
      View source) {
    this.activity = activity;
    // findRequiredViewAsType throws if the id is absent or the view has another type, and names
    // the field in the message.
    activity.mTitleView = Utils.findRequiredViewAsType(source, R.id.mTitleView, "field 'mTitleView'", TitleView.class);
    View view;
    view = Utils.findRequiredView(source, R.id.close, "field 'close' and method 'onViewClicked'");
    activity.close = Utils.castView(view, R.id.close, "field 'close'", ImageView.class);
    closeView = view;
    // A debouncing listener, so a rapid second tap is dropped until the first click has been
    // handled.
    view.setOnClickListener(new DebouncingOnClickListener() {
      public static ChangeQuickRedirect changeQuickRedirect;
      @Override
      public void doClick(View clickedView) {
        // If PatchProxy reports a replacement for this handler, the call goes there and the
        // activity is not invoked from here.
        if (PatchProxy.isSupport(new Object[]{clickedView}, this, changeQuickRedirect, false, 13085, new Class[]{View.class}, Void.TYPE)) {
          PatchProxy.accessDispatchVoid(new Object[]{clickedView}, this, changeQuickRedirect, false, 13085, new Class[]{View.class}, Void.TYPE);
          return;
        }
        // All three listeners call the same method with the clicked view, so the activity must
        // tell them apart by view id.
        activity.onViewClicked(clickedView);
      }
    });
    activity.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.mRecyclerView, "field 'mRecyclerView'", RecyclerView.class);
    view = Utils.findRequiredView(source, R.id.addApprovePeople, "field 'addApprovePeople' and method 'onViewClicked'");
    activity.addApprovePeople = Utils.castView(view, R.id.addApprovePeople, "field 'addApprovePeople'", TextView.class);
    addApprovePeopleView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      public static ChangeQuickRedirect changeQuickRedirect;
      @Override
      public void doClick(View clickedView) {
        if (PatchProxy.isSupport(new Object[]{clickedView}, this, changeQuickRedirect, false, 13086, new Class[]{View.class}, Void.TYPE)) {
          PatchProxy.accessDispatchVoid(new Object[]{clickedView}, this, changeQuickRedirect, false, 13086, new Class[]{View.class}, Void.TYPE);
          return;
        }
        activity.onViewClicked(clickedView);
      }
    });
    view = Utils.findRequiredView(source, R.id.confirm, "field 'confirm' and method 'onViewClicked'");
    activity.confirm = Utils.castView(view, R.id.confirm, "field 'confirm'", TextView.class);
    confirmView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      public static ChangeQuickRedirect changeQuickRedirect;
      @Override
      public void doClick(View clickedView) {
        if (PatchProxy.isSupport(new Object[]{clickedView}, this, changeQuickRedirect, false, 13087, new Class[]{View.class}, Void.TYPE)) {
          PatchProxy.accessDispatchVoid(new Object[]{clickedView}, this, changeQuickRedirect, false, 13087, new Class[]{View.class}, Void.TYPE);
          return;
        }
        activity.onViewClicked(clickedView);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, 13084, null, Void.TYPE)) {
      PatchProxy.accessDispatchVoid(new Object[0], this, changeQuickRedirect, false, 13084, null, Void.TYPE);
      return;
    }
    SettingContractApproveDetailActivity activity = this.activity;
    // A second unbind call fails here instead of touching views that were already nulled.
    if (activity == null) throw new IllegalStateException("Bindings already cleared.");
    this.activity = null;

    activity.mTitleView = null;
    activity.close = null;
    activity.mRecyclerView = null;
    activity.addApprovePeople = null;
    activity.confirm = null;

    // Removing the listeners drops the anonymous classes that reference the activity, so the views
    // no longer keep it reachable.
    closeView.setOnClickListener(null);
    closeView = null;
    addApprovePeopleView.setOnClickListener(null);
    addApprovePeopleView = null;
    confirmView.setOnClickListener(null);
    confirmView = null;
  }
}

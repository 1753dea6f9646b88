/*
 * Binds InfoCollectionShowActivity's views by id under a root view and wires the modify button to
 * the activity's onViewClicked. The constructor fills each field, failing at once if an id is
 * missing from the layout, and keeps only the modify button view because it is the one that gets a
 * listener. unbind nulls every field, removes that listener and throws if called a second time.
 */
package com.valsario.jianyitong.ui.laborSystem.worker;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.valsario.jianyitong.R;
import com.valsario.jianyitong.view.SelectImgGridView;
import com.valsario.jianyitong.view.TitleView;

public class InfoCollectionShowActivity_ViewBinding implements Unbinder {
  /**
   * Patch hook read by PatchProxy.isSupport; when a patch takes the call, the method body is
   * skipped.
   */
  public static ChangeQuickRedirect changeQuickRedirect;
  
  /**
   * Activity whose fields are filled here; null means unbind has already run.
   */
  private InfoCollectionShowActivity target;
  
  /**
   * Saved only so unbind can remove its click listener.
   */
  private View modifyButtonView;
  
  @UiThread
  public InfoCollectionShowActivity_ViewBinding(InfoCollectionShowActivity activity) {
    this(activity, activity.getWindow().getDecorView());
  }
  
  @UiThread
  public InfoCollectionShowActivity_ViewBinding(final InfoCollectionShowActivity target, View source) {
    this.target = target;
    // Throws when btn_modify_info is absent from the layout; the description string goes into that
    // error.
    View view = Utils.findRequiredView(source, R.id.btn_modify_info, "field 'btnModifyInfo' and method 'onViewClicked'");
    target.btnModifyInfo = Utils.castView(view, R.id.btn_modify_info, "field 'btnModifyInfo'", TextView.class);
    this.modifyButtonView = view;
    // A debounced listener drops rapid repeat taps, so a burst of taps opens the edit screen once.
    view.setOnClickListener(new DebouncingOnClickListener() {
          public static ChangeQuickRedirect changeQuickRedirect;
          
          @Override
          public void doClick(View clickedView) {
            if (PatchProxy.isSupport(new Object[] { clickedView }, this, changeQuickRedirect, false, 13431, new Class[] { View.class }, void.class)) {
              PatchProxy.accessDispatchVoid(new Object[] { clickedView }, this, changeQuickRedirect, false, 13431, new Class[] { View.class }, void.class);
              return;
            } 
            // Forwards to the activity, which checks the id again before starting the edit screen.
            target.onViewClicked(clickedView);
          }
        });
    // The remaining fields are plain lookups with type checks and no listeners.
    target.titleView = Utils.findRequiredViewAsType(source, R.id.titleView, "field 'titleView'", TitleView.class);
    target.bankAccount = Utils.findRequiredViewAsType(source, R.id.bank_account, "field 'bankAccount'", TextView.class);
    target.accountBank = Utils.findRequiredViewAsType(source, R.id.account_bank, "field 'accountBank'", TextView.class);
    target.accountName = Utils.findRequiredViewAsType(source, R.id.account_name, "field 'accountName'", TextView.class);
    target.accountOpening = Utils.findRequiredViewAsType(source, R.id.account_opening, "field 'accountOpening'", TextView.class);
    target.contactPerson = Utils.findRequiredViewAsType(source, R.id.contact_person, "field 'contactPerson'", TextView.class);
    target.contactNumber = Utils.findRequiredViewAsType(source, R.id.contact_number, "field 'contactNumber'", TextView.class);
    target.contactRelationship = Utils.findRequiredViewAsType(source, R.id.contact_relationship, "field 'contactRelationship'", TextView.class);
    target.bankcardPhoto = Utils.findRequiredViewAsType(source, R.id.bankcard_photo, "field 'bankcardPhoto'", SelectImgGridView.class);
    target.portraitPhoto = Utils.findRequiredViewAsType(source, R.id.portrait_photo, "field 'portraitPhoto'", SelectImgGridView.class);
    target.layoutBankcard = Utils.findRequiredViewAsType(source, R.id.layout_bankcard, "field 'layoutBankcard'", LinearLayout.class);
    target.layoutPortrait = Utils.findRequiredViewAsType(source, R.id.layout_portrait, "field 'layoutPortrait'", LinearLayout.class);
  }
  
  @Override
  @CallSuper
  public void unbind() {
    if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, 13430, null, void.class)) {
      PatchProxy.accessDispatchVoid(new Object[0], this, changeQuickRedirect, false, 13430, null, void.class);
      return;
    } 
    InfoCollectionShowActivity infoCollectionShowActivity = this.target;
    // A non-null target means the binding is still live.
    if (infoCollectionShowActivity != null) {
      // Cleared first so a second unbind call reaches the exception below.
      this.target = null;
      infoCollectionShowActivity.btnModifyInfo = null;
      infoCollectionShowActivity.titleView = null;
      infoCollectionShowActivity.bankAccount = null;
      infoCollectionShowActivity.accountBank = null;
      infoCollectionShowActivity.accountName = null;
      infoCollectionShowActivity.accountOpening = null;
      infoCollectionShowActivity.contactPerson = null;
      infoCollectionShowActivity.contactNumber = null;
      infoCollectionShowActivity.contactRelationship = null;
      infoCollectionShowActivity.bankcardPhoto = null;
      infoCollectionShowActivity.portraitPhoto = null;
      infoCollectionShowActivity.layoutBankcard = null;
      infoCollectionShowActivity.layoutPortrait = null;
      // Detaching the listener stops the button from keeping the activity reachable through the
      // anonymous listener.
      this.modifyButtonView.setOnClickListener(null);
      this.modifyButtonView = null;
      return;
    } 
    // Calling unbind twice is reported as an error rather than ignored.
    throw new IllegalStateException("Bindings already cleared.");
  }
}

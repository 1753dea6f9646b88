/*
 * Binds the edit screen's views to the InfoCollectionEditActivity fields and wires three of them
 * to the activity's click handler. The constructor looks up each view by id under a root view,
 * casts it, stores it on the activity and, for the bank card upload button, the submit button and
 * the relationship row, keeps the view and attaches a debounced listener that calls onViewClicked.
 * unbind reverses this once: it nulls every field, detaches the three listeners and drops its own
 * references. Binding must happen after the activity's layout is set, because every lookup is a
 * required one.
 */
package com.valsario.jianyitong.ui.laborSystem.worker;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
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
import com.valsario.jianyitong.view.SelectImgGridView;
import com.valsario.jianyitong.view.TitleView;

public class InfoCollectionEditActivity_ViewBinding implements Unbinder {
  /**
   * Patch hook read by PatchProxy.isSupport; when it reports support, the call is forwarded
   * through accessDispatchVoid and the method's own body is skipped.
   */
  public static ChangeQuickRedirect changeQuickRedirect;
  
  /**
   * Activity whose fields this binding fills; a null value marks the binding as already undone.
   */
  private InfoCollectionEditActivity target;
  
  /**
   * Kept only so unbind can remove the listener set on this view.
   */
  private View uploadBankcardView;
  
  private View submitView;
  
  private View relationshipView;
  
  /**
   * Uses the window's decor view as the root, so lookups search the whole window; the content view
   * must already be set or the required lookups fail.
   */
  @UiThread
  public InfoCollectionEditActivity_ViewBinding(InfoCollectionEditActivity activity) {
    this(activity, activity.getWindow().getDecorView());
  }
  
  @UiThread
  public InfoCollectionEditActivity_ViewBinding(final InfoCollectionEditActivity target, View source) {
    this.target = target;
    // Utils.findRequiredView throws when the id is absent; the description string is what ends up
    // in that error message.
    View view = Utils.findRequiredView(source, R.id.btn_upload_bankcard, "field 'btnUploadBankcard' and method 'onViewClicked'");
    target.btnUploadBankcard = Utils.castView(view, R.id.btn_upload_bankcard, "field 'btnUploadBankcard'", RelativeLayout.class);
    this.uploadBankcardView = view;
    // A debounced listener drops rapid repeat taps, so one burst of taps reaches the handler once.
    view.setOnClickListener(new DebouncingOnClickListener() {
          public static ChangeQuickRedirect changeQuickRedirect;
          
          @Override
          public void doClick(View clickedView) {
            if (PatchProxy.isSupport(new Object[] { clickedView }, this, changeQuickRedirect, false, 13412, new Class[] { View.class }, void.class)) {
              PatchProxy.accessDispatchVoid(new Object[] { clickedView }, this, changeQuickRedirect, false, 13412, new Class[] { View.class }, void.class);
              return;
            } 
            // All three clickable views route to the same onViewClicked, which must tell them
            // apart by the clicked view's id.
            target.onViewClicked(clickedView);
          }
        });
    // Plain field lookups; these views get no listener and so need no saved reference for unbind.
    target.etBankcardNum = Utils.findRequiredViewAsType(source, R.id.et_bankcardNum, "field 'etBankcardNum'", EditText.class);
    target.tvAccountBank = Utils.findRequiredViewAsType(source, R.id.tv_account_bank, "field 'tvAccountBank'", TextView.class);
    target.etEmergencyContact = Utils.findRequiredViewAsType(source, R.id.et_emergency_contact, "field 'etEmergencyContact'", EditText.class);
    target.etEmergencyPhone = Utils.findRequiredViewAsType(source, R.id.et_emergency_phone, "field 'etEmergencyPhone'", EditText.class);
    target.tvEmergencyRelationship = Utils.findRequiredViewAsType(source, R.id.tv_emergency_relationship, "field 'tvEmergencyRelationship'", TextView.class);
    target.sigUploadPhotos = Utils.findRequiredViewAsType(source, R.id.sig_upload_photos, "field 'sigUploadPhotos'", SelectImgGridView.class);
    view = Utils.findRequiredView(source, R.id.btn_submit, "field 'btnSubmit' and method 'onViewClicked'");
    target.btnSubmit = Utils.castView(view, R.id.btn_submit, "field 'btnSubmit'", TextView.class);
    this.submitView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
          public static ChangeQuickRedirect changeQuickRedirect;
          
          @Override
          public void doClick(View clickedView) {
            if (PatchProxy.isSupport(new Object[] { clickedView }, this, changeQuickRedirect, false, 13413, new Class[] { View.class }, void.class)) {
              PatchProxy.accessDispatchVoid(new Object[] { clickedView }, this, changeQuickRedirect, false, 13413, new Class[] { View.class }, void.class);
              return;
            } 
            target.onViewClicked(clickedView);
          }
        });
    target.tvNoPhotos = Utils.findRequiredViewAsType(source, R.id.tv_no_photos, "field 'tvNoPhotos'", TextView.class);
    target.ivYesPhotos = Utils.findRequiredViewAsType(source, R.id.iv_yes_photos, "field 'ivYesPhotos'", ImageView.class);
    target.titleView = Utils.findRequiredViewAsType(source, R.id.titleView, "field 'titleView'", TitleView.class);
    // Bound as EditText despite the tv prefix; castView checks the type, so changing the layout
    // widget type breaks binding here.
    target.tvAccountName = Utils.findRequiredViewAsType(source, R.id.tv_account_name, "field 'tvAccountName'", EditText.class);
    target.tvAccountOutlets = Utils.findRequiredViewAsType(source, R.id.tv_account_outlets, "field 'tvAccountOutlets'", EditText.class);
    // The source parameter is reused from here on, so it no longer holds the root; any lookup
    // added after this line would search only inside the relationship row and must go above.
    source = Utils.findRequiredView(source, R.id.layout_relationship, "field 'layoutRelationship' and method 'onViewClicked'");
    target.layoutRelationship = Utils.castView(source, R.id.layout_relationship, "field 'layoutRelationship'", RelativeLayout.class);
    this.relationshipView = source;
    source.setOnClickListener(new DebouncingOnClickListener() {
          public static ChangeQuickRedirect changeQuickRedirect;
          
          @Override
          public void doClick(View clickedView) {
            if (PatchProxy.isSupport(new Object[] { clickedView }, this, changeQuickRedirect, false, 13414, new Class[] { View.class }, void.class)) {
              PatchProxy.accessDispatchVoid(new Object[] { clickedView }, this, changeQuickRedirect, false, 13414, new Class[] { View.class }, void.class);
              return;
            } 
            target.onViewClicked(clickedView);
          }
        });
  }
  
  @Override
  @CallSuper
  public void unbind() {
    if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, 13411, null, void.class)) {
      PatchProxy.accessDispatchVoid(new Object[0], this, changeQuickRedirect, false, 13411, null, void.class);
      return;
    } 
    InfoCollectionEditActivity infoCollectionEditActivity = this.target;
    // A non-null target means the binding is still live.
    if (infoCollectionEditActivity != null) {
      // Cleared before the fields so that a second unbind call takes the exception path below.
      this.target = null;
      infoCollectionEditActivity.btnUploadBankcard = null;
      infoCollectionEditActivity.etBankcardNum = null;
      infoCollectionEditActivity.tvAccountBank = null;
      infoCollectionEditActivity.etEmergencyContact = null;
      infoCollectionEditActivity.etEmergencyPhone = null;
      infoCollectionEditActivity.tvEmergencyRelationship = null;
      infoCollectionEditActivity.sigUploadPhotos = null;
      infoCollectionEditActivity.btnSubmit = null;
      infoCollectionEditActivity.tvNoPhotos = null;
      infoCollectionEditActivity.ivYesPhotos = null;
      infoCollectionEditActivity.titleView = null;
      infoCollectionEditActivity.tvAccountName = null;
      infoCollectionEditActivity.tvAccountOutlets = null;
      infoCollectionEditActivity.layoutRelationship = null;
      // Removing the listeners stops the views from keeping the activity reachable through the
      // anonymous listener objects.
      this.uploadBankcardView.setOnClickListener(null);
      this.uploadBankcardView = null;
      this.submitView.setOnClickListener(null);
      this.submitView = null;
      this.relationshipView.setOnClickListener(null);
      this.relationshipView = null;
      return;
    } 
    // Calling unbind twice is treated as a caller error rather than ignored.
    throw new IllegalStateException("Bindings already cleared.");
  }
}

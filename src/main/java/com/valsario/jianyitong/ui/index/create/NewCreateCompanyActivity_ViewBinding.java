/*
 * Connects a NewCreateCompanyActivity to the views of its layout and later releases them,
 * following Butter Knife's Unbinder contract. The constructor looks up each required view by
 * resource ID and casts it into the matching field on the activity. For nine clickable views it
 * also installs a debounced listener that forwards every click to the activity's single
 * onViewClicked method, which must tell them apart by the View it receives. Those nine views are
 * kept in fields here so unbind can detach their listeners. Each method first asks PatchProxy
 * whether a Robust patch should run instead of its body, and unbind is meant to be called exactly
 * once after construction.
 */
package com.valsario.jianyitong.ui.index.create;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioGroup;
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
import com.valsario.jianyitong.view.ContainsEmojiEditText;
import com.valsario.jianyitong.view.TitleView;

public class NewCreateCompanyActivity_ViewBinding implements Unbinder {
  /**
   * Patch redirect that PatchProxy consults in unbind; the normal body runs while no patch has
   * been placed here.
   */
  public static ChangeQuickRedirect changeQuickRedirect;

  /**
   * Activity being bound, set in the constructor and cleared in unbind, where its null value is
   * what rejects a second call.
   */
  private NewCreateCompanyActivity target;

  /**
   * This and the eight View fields below exist only so unbind can remove their click listeners;
   * the activity's own fields for the same views are cleared separately.
   */
  private View nextButtonView;

  private View lastButtonView;

  private View projectNatureView;

  private View uploadingBusinessView;

  private View uploadingEntrustView;

  private View defaultPhotoView;

  private View deletePhotoView;

  private View defaultEntrustPhotoView;

  private View deleteEntrustPhotoView;

  /**
   * Binds against the window's decor view, so the activity's content view must already be set or
   * the required lookups below fail.
   */
  @UiThread
  public NewCreateCompanyActivity_ViewBinding(NewCreateCompanyActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  /**
   * Looks up every view under source; a missing ID or a view of the wrong class makes Utils throw
   * with the description string, so a layout that drops or retypes one of these views fails here,
   * at bind time.
   */
  @UiThread
  public NewCreateCompanyActivity_ViewBinding(final NewCreateCompanyActivity target, View source) {
    this.target = target;

    target.titleView = Utils.findRequiredViewAsType(source, R.id.titleView, "field 'titleView'", TitleView.class);
    // Clickable views are fetched as a plain View first so the same reference can be cast into the
    // activity field and also receive the listener.
    View nextButton = Utils.findRequiredView(source, R.id.iv_next, "field 'iv_next' and method 'onViewClicked'");
    target.iv_next = Utils.castView(nextButton, R.id.iv_next, "field 'iv_next'", ImageView.class);
    nextButtonView = nextButton;
    // The debouncing base class briefly ignores further clicks after one is handled, so a quick
    // double tap reaches the activity only once.
    nextButton.setOnClickListener(new DebouncingOnClickListener() {
      // Each anonymous listener has its own patch redirect, so one button's forwarding can be
      // patched without affecting the others.
      public static ChangeQuickRedirect changeQuickRedirect;
      @Override
      public void doClick(View p0) {
        // If a patch is installed for this listener it handles the click and the forward below is
        // skipped; the constant 7588 is this listener's own, and each of the nine listeners passes
        // a different one to both calls.
        if (PatchProxy.isSupport(new Object[]{p0},this,changeQuickRedirect,false,7588,new Class[]{View.class},Void.TYPE)){
          PatchProxy.accessDispatchVoid(new Object[]{p0},this,changeQuickRedirect,false,7588,new Class[]{View.class},Void.TYPE);
          return;
        }

        // All nine listeners call the same method; p0 is the clicked view, which the activity uses
        // to decide what to do.
        target.onViewClicked(p0);
      }
    });
    // Same pattern as the previous view, with patch constant 7589.
    View lastButton = Utils.findRequiredView(source, R.id.iv_last, "field 'iv_last' and method 'onViewClicked'");
    target.iv_last = Utils.castView(lastButton, R.id.iv_last, "field 'iv_last'", ImageView.class);
    lastButtonView = lastButton;
    lastButton.setOnClickListener(new DebouncingOnClickListener() {
      public static ChangeQuickRedirect changeQuickRedirect;
      @Override
      public void doClick(View p0) {
        if (PatchProxy.isSupport(new Object[]{p0},this,changeQuickRedirect,false,7589,new Class[]{View.class},Void.TYPE)){
          PatchProxy.accessDispatchVoid(new Object[]{p0},this,changeQuickRedirect,false,7589,new Class[]{View.class},Void.TYPE);
          return;
        }

        target.onViewClicked(p0);
      }
    });
    // The views bound from here to the next listener get no click handling; the activity only
    // reads or changes them.
    target.ll_basics_info = Utils.findRequiredViewAsType(source, R.id.ll_basics_info, "field 'll_basics_info'", LinearLayout.class);
    target.ll_select_identity = Utils.findRequiredViewAsType(source, R.id.ll_select_identity, "field 'll_select_identity'", LinearLayout.class);
    target.iv_select_type = Utils.findRequiredViewAsType(source, R.id.iv_select_type, "field 'iv_select_type'", ImageView.class);
    target.ll_project_nature = Utils.findRequiredViewAsType(source, R.id.ll_project_nature, "field 'll_project_nature'", LinearLayout.class);
    target.rg_select = Utils.findRequiredViewAsType(source, R.id.rg_select, "field 'rg_select'", RadioGroup.class);
    target.ll_else_info = Utils.findRequiredViewAsType(source, R.id.ll_else_info, "field 'll_else_info'", LinearLayout.class);
    // Text inputs are bound as ContainsEmojiEditText, and the cast checks that class, so swapping
    // the widget type in the layout breaks binding.
    target.cCompanyname = Utils.findRequiredViewAsType(source, R.id.cCompanyname, "field 'cCompanyname'", ContainsEmojiEditText.class);
    target.companynameImg = Utils.findRequiredViewAsType(source, R.id.companynameImg, "field 'companynameImg'", ImageView.class);
    target.cCorporationname = Utils.findRequiredViewAsType(source, R.id.cCorporationname, "field 'cCorporationname'", ContainsEmojiEditText.class);
    target.corporationnameImg = Utils.findRequiredViewAsType(source, R.id.corporationnameImg, "field 'corporationnameImg'", ImageView.class);
    target.cSelf_IdentityCards = Utils.findRequiredViewAsType(source, R.id.cSelf_IdentityCards, "field 'cSelf_IdentityCards'", ContainsEmojiEditText.class);
    target.self_IdentityCardsImg = Utils.findRequiredViewAsType(source, R.id.self_IdentityCardsImg, "field 'self_IdentityCardsImg'", ImageView.class);
    target.cLicenseNum = Utils.findRequiredViewAsType(source, R.id.cLicenseNum, "field 'cLicenseNum'", ContainsEmojiEditText.class);
    target.licenseNumImg = Utils.findRequiredViewAsType(source, R.id.licenseNumImg, "field 'licenseNumImg'", ImageView.class);
    // The layout must define R.id.projectnature; the local variable name differs, but only the ID
    // and the field name matter.
    View projectNature = Utils.findRequiredView(source, R.id.projectnature, "field 'projectnature' and method 'onViewClicked'");
    target.projectnature = Utils.castView(projectNature, R.id.projectnature, "field 'projectnature'", TextView.class);
    projectNatureView = projectNature;
    projectNature.setOnClickListener(new DebouncingOnClickListener() {
      public static ChangeQuickRedirect changeQuickRedirect;
      @Override
      public void doClick(View p0) {
        if (PatchProxy.isSupport(new Object[]{p0},this,changeQuickRedirect,false,7590,new Class[]{View.class},Void.TYPE)){
          PatchProxy.accessDispatchVoid(new Object[]{p0},this,changeQuickRedirect,false,7590,new Class[]{View.class},Void.TYPE);
          return;
        }

        target.onViewClicked(p0);
      }
    });
    // Applicant text inputs and their images, bound without listeners.
    target.cProposername = Utils.findRequiredViewAsType(source, R.id.cProposername, "field 'cProposername'", ContainsEmojiEditText.class);
    target.cProposernameImg = Utils.findRequiredViewAsType(source, R.id.cProposernameImg, "field 'cProposernameImg'", ImageView.class);
    target.cProposerNum = Utils.findRequiredViewAsType(source, R.id.cProposerNum, "field 'cProposerNum'", ContainsEmojiEditText.class);
    target.cProposerNumImg = Utils.findRequiredViewAsType(source, R.id.cProposerNumImg, "field 'cProposerNumImg'", ImageView.class);
    // Clickable, forwarding to onViewClicked with patch constant 7591.
    View uploadingBusiness = Utils.findRequiredView(source, R.id.iv_uploading_business, "field 'iv_uploading_business' and method 'onViewClicked'");
    target.iv_uploading_business = Utils.castView(uploadingBusiness, R.id.iv_uploading_business, "field 'iv_uploading_business'", ImageView.class);
    uploadingBusinessView = uploadingBusiness;
    uploadingBusiness.setOnClickListener(new DebouncingOnClickListener() {
      public static ChangeQuickRedirect changeQuickRedirect;
      @Override
      public void doClick(View p0) {
        if (PatchProxy.isSupport(new Object[]{p0},this,changeQuickRedirect,false,7591,new Class[]{View.class},Void.TYPE)){
          PatchProxy.accessDispatchVoid(new Object[]{p0},this,changeQuickRedirect,false,7591,new Class[]{View.class},Void.TYPE);
          return;
        }

        target.onViewClicked(p0);
      }
    });
    // Clickable, forwarding to onViewClicked with patch constant 7592.
    View uploadingEntrust = Utils.findRequiredView(source, R.id.iv_uploading_entrust, "field 'iv_uploading_entrust' and method 'onViewClicked'");
    target.iv_uploading_entrust = Utils.castView(uploadingEntrust, R.id.iv_uploading_entrust, "field 'iv_uploading_entrust'", ImageView.class);
    uploadingEntrustView = uploadingEntrust;
    uploadingEntrust.setOnClickListener(new DebouncingOnClickListener() {
      public static ChangeQuickRedirect changeQuickRedirect;
      @Override
      public void doClick(View p0) {
        if (PatchProxy.isSupport(new Object[]{p0},this,changeQuickRedirect,false,7592,new Class[]{View.class},Void.TYPE)){
          PatchProxy.accessDispatchVoid(new Object[]{p0},this,changeQuickRedirect,false,7592,new Class[]{View.class},Void.TYPE);
          return;
        }

        target.onViewClicked(p0);
      }
    });
    // The description names ivDefaultPhoto while the ID is iv_default_photo; the description only
    // appears in error messages, so the field name is what must match the activity.
    View defaultPhoto = Utils.findRequiredView(source, R.id.iv_default_photo, "field 'ivDefaultPhoto' and method 'onViewClicked'");
    target.ivDefaultPhoto = Utils.castView(defaultPhoto, R.id.iv_default_photo, "field 'ivDefaultPhoto'", ImageView.class);
    defaultPhotoView = defaultPhoto;
    defaultPhoto.setOnClickListener(new DebouncingOnClickListener() {
      public static ChangeQuickRedirect changeQuickRedirect;
      @Override
      public void doClick(View p0) {
        if (PatchProxy.isSupport(new Object[]{p0},this,changeQuickRedirect,false,7593,new Class[]{View.class},Void.TYPE)){
          PatchProxy.accessDispatchVoid(new Object[]{p0},this,changeQuickRedirect,false,7593,new Class[]{View.class},Void.TYPE);
          return;
        }

        target.onViewClicked(p0);
      }
    });
    // The ID and field use the spelling delate as they stand; renaming one without the other
    // breaks either the lookup or the assignment.
    View deletePhoto = Utils.findRequiredView(source, R.id.iv_delate_photo, "field 'ivDelatePhoto' and method 'onViewClicked'");
    target.ivDelatePhoto = Utils.castView(deletePhoto, R.id.iv_delate_photo, "field 'ivDelatePhoto'", ImageView.class);
    deletePhotoView = deletePhoto;
    deletePhoto.setOnClickListener(new DebouncingOnClickListener() {
      public static ChangeQuickRedirect changeQuickRedirect;
      @Override
      public void doClick(View p0) {
        if (PatchProxy.isSupport(new Object[]{p0},this,changeQuickRedirect,false,7594,new Class[]{View.class},Void.TYPE)){
          PatchProxy.accessDispatchVoid(new Object[]{p0},this,changeQuickRedirect,false,7594,new Class[]{View.class},Void.TYPE);
          return;
        }

        target.onViewClicked(p0);
      }
    });
    target.rlUploadingBusiness = Utils.findRequiredViewAsType(source, R.id.rl_uploading_business, "field 'rlUploadingBusiness'", RelativeLayout.class);
    // llUploadingBusiness is cast to RelativeLayout, not LinearLayout, so the layout view must be
    // a RelativeLayout or a subclass of it.
    target.llUploadingBusiness = Utils.findRequiredViewAsType(source, R.id.ll_uploading_business, "field 'llUploadingBusiness'", RelativeLayout.class);
    // Clickable, forwarding to onViewClicked with patch constant 7595.
    View defaultEntrustPhoto = Utils.findRequiredView(source, R.id.iv_default_entrustphoto, "field 'ivDefaultEntrustphoto' and method 'onViewClicked'");
    target.ivDefaultEntrustphoto = Utils.castView(defaultEntrustPhoto, R.id.iv_default_entrustphoto, "field 'ivDefaultEntrustphoto'", ImageView.class);
    defaultEntrustPhotoView = defaultEntrustPhoto;
    defaultEntrustPhoto.setOnClickListener(new DebouncingOnClickListener() {
      public static ChangeQuickRedirect changeQuickRedirect;
      @Override
      public void doClick(View p0) {
        if (PatchProxy.isSupport(new Object[]{p0},this,changeQuickRedirect,false,7595,new Class[]{View.class},Void.TYPE)){
          PatchProxy.accessDispatchVoid(new Object[]{p0},this,changeQuickRedirect,false,7595,new Class[]{View.class},Void.TYPE);
          return;
        }

        target.onViewClicked(p0);
      }
    });
    // Clickable, forwarding to onViewClicked with patch constant 7596.
    View deleteEntrustPhoto = Utils.findRequiredView(source, R.id.iv_delate_entrustphoto, "field 'ivDelateEntrustphoto' and method 'onViewClicked'");
    target.ivDelateEntrustphoto = Utils.castView(deleteEntrustPhoto, R.id.iv_delate_entrustphoto, "field 'ivDelateEntrustphoto'", ImageView.class);
    deleteEntrustPhotoView = deleteEntrustPhoto;
    deleteEntrustPhoto.setOnClickListener(new DebouncingOnClickListener() {
      public static ChangeQuickRedirect changeQuickRedirect;
      @Override
      public void doClick(View p0) {
        if (PatchProxy.isSupport(new Object[]{p0},this,changeQuickRedirect,false,7596,new Class[]{View.class},Void.TYPE)){
          PatchProxy.accessDispatchVoid(new Object[]{p0},this,changeQuickRedirect,false,7596,new Class[]{View.class},Void.TYPE);
          return;
        }

        target.onViewClicked(p0);
      }
    });
    // Final binding; this container has no listener and so has no stored View field here.
    target.rlUploadingEntrust = Utils.findRequiredViewAsType(source, R.id.rl_uploading_entrust, "field 'rlUploadingEntrust'", RelativeLayout.class);
  }

  /**
   * Releases every binding; the whole body is skipped when a patch for constant 7587 handles the
   * call instead.
   */
  @Override
  @CallSuper
  public void unbind() {
    if (PatchProxy.isSupport(new Object[0],this,changeQuickRedirect,false,7587,null,Void.TYPE)){
      PatchProxy.accessDispatchVoid(new Object[0],this,changeQuickRedirect,false,7587,null,Void.TYPE);
      return;
    }

    NewCreateCompanyActivity target = this.target;
    // A second call throws instead of silently succeeding, because the first call left target
    // null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared before the field resets so this binding stops holding the activity even if a later
    // step throws.
    this.target = null;

    // Nulling the activity's view fields lets the old view tree be collected while the activity
    // object lives on, and any later use of these fields fails with a NullPointerException instead
    // of touching stale views.
    target.titleView = null;
    target.iv_next = null;
    target.iv_last = null;
    target.ll_basics_info = null;
    target.ll_select_identity = null;
    target.iv_select_type = null;
    target.ll_project_nature = null;
    target.rg_select = null;
    target.ll_else_info = null;
    target.cCompanyname = null;
    target.companynameImg = null;
    target.cCorporationname = null;
    target.corporationnameImg = null;
    target.cSelf_IdentityCards = null;
    target.self_IdentityCardsImg = null;
    target.cLicenseNum = null;
    target.licenseNumImg = null;
    target.projectnature = null;
    target.cProposername = null;
    target.cProposernameImg = null;
    target.cProposerNum = null;
    target.cProposerNumImg = null;
    target.iv_uploading_business = null;
    target.iv_uploading_entrust = null;
    target.ivDefaultPhoto = null;
    target.ivDelatePhoto = null;
    target.rlUploadingBusiness = null;
    target.llUploadingBusiness = null;
    target.ivDefaultEntrustphoto = null;
    target.ivDelateEntrustphoto = null;
    target.rlUploadingEntrust = null;

    // Each listener captures target, so removing it stops a view kept alive elsewhere from holding
    // the activity or forwarding clicks to it after unbind.
    nextButtonView.setOnClickListener(null);
    nextButtonView = null;
    lastButtonView.setOnClickListener(null);
    lastButtonView = null;
    projectNatureView.setOnClickListener(null);
    projectNatureView = null;
    uploadingBusinessView.setOnClickListener(null);
    uploadingBusinessView = null;
    uploadingEntrustView.setOnClickListener(null);
    uploadingEntrustView = null;
    defaultPhotoView.setOnClickListener(null);
    defaultPhotoView = null;
    deletePhotoView.setOnClickListener(null);
    deletePhotoView = null;
    defaultEntrustPhotoView.setOnClickListener(null);
    defaultEntrustPhotoView = null;
    // The order of these pairs does not matter; each stored View is non-null here because the
    // constructor always set all nine.
    deleteEntrustPhotoView.setOnClickListener(null);
    deleteEntrustPhotoView = null;
  }
}

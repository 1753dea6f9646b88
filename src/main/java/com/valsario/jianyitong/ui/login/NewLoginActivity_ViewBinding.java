/*
 * Wires NewLoginActivity to its layout. The two-argument constructor looks up each required view
 * by id under a source view and stores it in the activity's fields. Each clickable view also gets
 * a debouncing listener that forwards to the activity's single onViewClicked method. Those
 * clickable views are kept in this object's own fields, so unbind can later strip their listeners
 * after clearing every activity field. Construction needs the layout to be in place, and unbind
 * may run at most once. Each method first offers its call to the Robust PatchProxy hook.
 */
package com.valsario.jianyitong.ui.login;

import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.google.android.material.textfield.TextInputLayout;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.valsario.jianyitong.R;
import com.valsario.jianyitong.view.ClearEditText;

public class NewLoginActivity_ViewBinding implements Unbinder {
  /**
   * Robust redirect slot for this class's own methods, consulted by the isSupport check at the top
   * of unbind before its normal body runs.
   */
  public static ChangeQuickRedirect changeQuickRedirect;

  /**
   * Activity being bound; set by the constructor and cleared by unbind, whose null check on this
   * field is what makes a second unbind throw.
   */
  private NewLoginActivity target;

  /**
   * Clickable views are held as plain View references, apart from the typed activity fields,
   * because unbind nulls those fields first and still needs the views to remove their listeners.
   */
  private View cleanPasswordImgView;

  private View forgetPasswordView;

  private View btnLoginView;

  private View registerView;

  private View tvSwitchServerView;

  private View fastBusinessView;

  private View tvClauseView;

  private View tvPrivacyView;

  @UiThread
  public NewLoginActivity_ViewBinding(NewLoginActivity target) {
    // Searches from the window's decor view, so the activity's content view must already be set;
    // otherwise the required lookups in the other constructor throw.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public NewLoginActivity_ViewBinding(final NewLoginActivity target, View source) {
    this.target = target;

    // Scratch variable reused for every clickable view: looked up once untyped, cast for the
    // activity field, then saved for unbind.
    View view;
    target.phoneEditText = Utils.findRequiredViewAsType(source, R.id.phoneEditText, "field 'phoneEditText'", ClearEditText.class);
    target.phoneTextInputLayout = Utils.findRequiredViewAsType(source, R.id.phoneTextInputLayout, "field 'phoneTextInputLayout'", TextInputLayout.class);
    target.passwordEditText = Utils.findRequiredViewAsType(source, R.id.passwordEditText, "field 'passwordEditText'", EditText.class);
    target.passwordTextInputLayout = Utils.findRequiredViewAsType(source, R.id.passwordTextInputLayout, "field 'passwordTextInputLayout'", TextInputLayout.class);
    view = Utils.findRequiredView(source, R.id.cleanPasswordImg, "field 'cleanPasswordImg' and method 'onViewClicked'");
    target.cleanPasswordImg = Utils.castView(view, R.id.cleanPasswordImg, "field 'cleanPasswordImg'", ImageView.class);
    cleanPasswordImgView = view;
    // The anonymous listener captures target, so until unbind removes it the view keeps the
    // activity reachable. The debouncing base class ignores a click that arrives before it has
    // re-enabled itself on the main thread after the previous click, so a quick double tap reaches
    // onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      // Each anonymous listener class has its own redirect slot, so one click handler can be
      // patched without touching the others.
      public static ChangeQuickRedirect changeQuickRedirect;

      @Override
      public void doClick(View v) {
        // When the hook reports a patch for this method, the patch handles the click and the
        // forward to the activity is skipped.
        if (PatchProxy.isSupport(new Object[]{v}, this, changeQuickRedirect, false, 14574, new Class[]{View.class}, void.class)) {
          PatchProxy.accessDispatchVoid(new Object[]{v}, this, changeQuickRedirect, false, 14574, new Class[]{View.class}, void.class);
          return;
        }
        // All eight clickable views call this same method, so the passed view is the only thing
        // telling them apart.
        target.onViewClicked(v);
      }
    });
    // Both checkboxes are bound for their state only; no listener is attached here, so any
    // reaction to toggling has to come from the activity itself.
    target.passwordCheckBox = Utils.findRequiredViewAsType(source, R.id.passwordCheckBox, "field 'passwordCheckBox'", CheckBox.class);
    target.savePasswordCheckBox = Utils.findRequiredViewAsType(source, R.id.savePasswordCheckBox, "field 'savePasswordCheckBox'", CheckBox.class);
    view = Utils.findRequiredView(source, R.id.forgetPassword, "field 'forgetPassword' and method 'onViewClicked'");
    target.forgetPassword = Utils.castView(view, R.id.forgetPassword, "field 'forgetPassword'", TextView.class);
    forgetPasswordView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      public static ChangeQuickRedirect changeQuickRedirect;

      @Override
      public void doClick(View v) {
        if (PatchProxy.isSupport(new Object[]{v}, this, changeQuickRedirect, false, 14575, new Class[]{View.class}, void.class)) {
          PatchProxy.accessDispatchVoid(new Object[]{v}, this, changeQuickRedirect, false, 14575, new Class[]{View.class}, void.class);
          return;
        }
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.btnLogin, "field 'btnLogin' and method 'onViewClicked'");
    target.btnLogin = Utils.castView(view, R.id.btnLogin, "field 'btnLogin'", Button.class);
    btnLoginView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      public static ChangeQuickRedirect changeQuickRedirect;

      @Override
      public void doClick(View v) {
        if (PatchProxy.isSupport(new Object[]{v}, this, changeQuickRedirect, false, 14576, new Class[]{View.class}, void.class)) {
          PatchProxy.accessDispatchVoid(new Object[]{v}, this, changeQuickRedirect, false, 14576, new Class[]{View.class}, void.class);
          return;
        }
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.register, "field 'register' and method 'onViewClicked'");
    target.register = Utils.castView(view, R.id.register, "field 'register'", TextView.class);
    registerView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      public static ChangeQuickRedirect changeQuickRedirect;

      @Override
      public void doClick(View v) {
        if (PatchProxy.isSupport(new Object[]{v}, this, changeQuickRedirect, false, 14577, new Class[]{View.class}, void.class)) {
          PatchProxy.accessDispatchVoid(new Object[]{v}, this, changeQuickRedirect, false, 14577, new Class[]{View.class}, void.class);
          return;
        }
        target.onViewClicked(v);
      }
    });
    // tvLookClause gets a field but no click listener, unlike tv_CLAUSE and tv_PRIVACY further
    // down.
    target.tvLookClause = Utils.findRequiredViewAsType(source, R.id.tvLookClause, "field 'tvLookClause'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tvSwitchServer, "field 'tvSwitchServer' and method 'onViewClicked'");
    target.tvSwitchServer = Utils.castView(view, R.id.tvSwitchServer, "field 'tvSwitchServer'", TextView.class);
    tvSwitchServerView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      public static ChangeQuickRedirect changeQuickRedirect;

      @Override
      public void doClick(View v) {
        if (PatchProxy.isSupport(new Object[]{v}, this, changeQuickRedirect, false, 14578, new Class[]{View.class}, void.class)) {
          PatchProxy.accessDispatchVoid(new Object[]{v}, this, changeQuickRedirect, false, 14578, new Class[]{View.class}, void.class);
          return;
        }
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.FastBusiness, "field 'FastBusiness' and method 'onViewClicked'");
    target.FastBusiness = Utils.castView(view, R.id.FastBusiness, "field 'FastBusiness'", TextView.class);
    fastBusinessView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      public static ChangeQuickRedirect changeQuickRedirect;

      @Override
      public void doClick(View v) {
        if (PatchProxy.isSupport(new Object[]{v}, this, changeQuickRedirect, false, 14579, new Class[]{View.class}, void.class)) {
          PatchProxy.accessDispatchVoid(new Object[]{v}, this, changeQuickRedirect, false, 14579, new Class[]{View.class}, void.class);
          return;
        }
        target.onViewClicked(v);
      }
    });
    // The field mRadioButton is bound to the new_login_RadioButton id as a CheckBox, so a widget
    // in the layout that is not a CheckBox fails the cast here.
    target.mRadioButton = Utils.findRequiredViewAsType(source, R.id.new_login_RadioButton, "field 'mRadioButton'", CheckBox.class);
    view = Utils.findRequiredView(source, R.id.tv_CLAUSE, "field 'tv_CLAUSE' and method 'onViewClicked'");
    target.tv_CLAUSE = Utils.castView(view, R.id.tv_CLAUSE, "field 'tv_CLAUSE'", TextView.class);
    tvClauseView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      public static ChangeQuickRedirect changeQuickRedirect;

      @Override
      public void doClick(View v) {
        if (PatchProxy.isSupport(new Object[]{v}, this, changeQuickRedirect, false, 14580, new Class[]{View.class}, void.class)) {
          PatchProxy.accessDispatchVoid(new Object[]{v}, this, changeQuickRedirect, false, 14580, new Class[]{View.class}, void.class);
          return;
        }
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_PRIVACY, "field 'tv_PRIVACY' and method 'onViewClicked'");
    target.tv_PRIVACY = Utils.castView(view, R.id.tv_PRIVACY, "field 'tv_PRIVACY'", TextView.class);
    tvPrivacyView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      public static ChangeQuickRedirect changeQuickRedirect;

      @Override
      public void doClick(View v) {
        if (PatchProxy.isSupport(new Object[]{v}, this, changeQuickRedirect, false, 14581, new Class[]{View.class}, void.class)) {
          PatchProxy.accessDispatchVoid(new Object[]{v}, this, changeQuickRedirect, false, 14581, new Class[]{View.class}, void.class);
          return;
        }
        target.onViewClicked(v);
      }
    });
  }

  @CallSuper
  @Override
  public void unbind() {
    // A patch, if present, takes over the whole unbind, including all the clearing below.
    if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, 14573, null, void.class)) {
      PatchProxy.accessDispatchVoid(new Object[0], this, changeQuickRedirect, false, 14573, null, void.class);
      return;
    }
    NewLoginActivity target = this.target;
    // A second call finds the field already null and throws, because the next line clears it on
    // the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // After this, the activity sees null in its view fields instead of views from a torn-down
    // layout.
    target.phoneEditText = null;
    target.phoneTextInputLayout = null;
    target.passwordEditText = null;
    target.passwordTextInputLayout = null;
    target.cleanPasswordImg = null;
    target.passwordCheckBox = null;
    target.savePasswordCheckBox = null;
    target.forgetPassword = null;
    target.btnLogin = null;
    target.register = null;
    target.tvLookClause = null;
    target.tvSwitchServer = null;
    target.FastBusiness = null;
    target.mRadioButton = null;
    target.tv_CLAUSE = null;
    target.tv_PRIVACY = null;

    // These saved fields are all non-null here, because any constructor that returned assigned all
    // eight. Removing each listener drops the anonymous object holding the activity through
    // target, and nulling the field means this binding no longer references the view either.
    cleanPasswordImgView.setOnClickListener(null);
    cleanPasswordImgView = null;
    forgetPasswordView.setOnClickListener(null);
    forgetPasswordView = null;
    btnLoginView.setOnClickListener(null);
    btnLoginView = null;
    registerView.setOnClickListener(null);
    registerView = null;
    tvSwitchServerView.setOnClickListener(null);
    tvSwitchServerView = null;
    fastBusinessView.setOnClickListener(null);
    fastBusinessView = null;
    tvClauseView.setOnClickListener(null);
    tvClauseView = null;
    tvPrivacyView.setOnClickListener(null);
    tvPrivacyView = null;
  }
}

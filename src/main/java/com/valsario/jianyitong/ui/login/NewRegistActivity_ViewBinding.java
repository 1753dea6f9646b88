/*
 * Connects NewRegistActivity to its layout the same way the login binding does. The constructor
 * finds each required view by id under a source view and assigns the typed views to the activity's
 * fields. Clickable views get a debouncing listener that forwards to the activity's onViewClicked.
 * Seven of those views are remembered here so unbind can detach their listeners, after which
 * unbind clears the twelve activity fields and refuses to run again. The FastBusiness view differs
 * from the rest: it only receives a listener and is never stored in an activity field.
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

public class NewRegistActivity_ViewBinding implements Unbinder {
  /**
   * Robust redirect slot for this class's methods, checked at the start of unbind.
   */
  public static ChangeQuickRedirect changeQuickRedirect;

  /**
   * Bound activity; non-null from construction until the first unbind, which uses its null state
   * to reject a repeat call.
   */
  private NewRegistActivity target;

  /**
   * Saved untyped so unbind can detach listeners after the activity's typed fields are already
   * nulled.
   */
  private View tvSendInfoCodeView;

  private View btnLoginOrRegistView;

  private View passwordLoginView;

  private View imgCleanCodeView;

  private View tvClauseView;

  private View tvPrivacyView;

  /**
   * Only reference to the FastBusiness view anywhere in this binding, since the activity has no
   * field for it.
   */
  private View fastBusinessView;

  @UiThread
  public NewRegistActivity_ViewBinding(NewRegistActivity target) {
    // Uses the decor view as root, so the content view must be set beforehand or the required
    // lookups throw.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public NewRegistActivity_ViewBinding(final NewRegistActivity target, View source) {
    this.target = target;

    View view;
    target.phoneEditText = Utils.findRequiredViewAsType(source, R.id.phoneEditText, "field 'phoneEditText'", ClearEditText.class);
    target.phoneTextInputLayout = Utils.findRequiredViewAsType(source, R.id.phoneTextInputLayout, "field 'phoneTextInputLayout'", TextInputLayout.class);
    target.infoCodeEditText = Utils.findRequiredViewAsType(source, R.id.infoCodeEditText, "field 'infoCodeEditText'", EditText.class);
    target.infoCodeInputLayout = Utils.findRequiredViewAsType(source, R.id.infoCodeInputLayout, "field 'infoCodeInputLayout'", TextInputLayout.class);
    view = Utils.findRequiredView(source, R.id.tvSendInfoCode, "field 'tvSendInfoCode' and method 'onViewClicked'");
    target.tvSendInfoCode = Utils.castView(view, R.id.tvSendInfoCode, "field 'tvSendInfoCode'", TextView.class);
    tvSendInfoCodeView = view;
    // Listener holds the activity through the captured target until unbind removes it, and the
    // debounce ignores a second click that arrives before the listener re-enables itself.
    view.setOnClickListener(new DebouncingOnClickListener() {
      public static ChangeQuickRedirect changeQuickRedirect;

      @Override
      public void doClick(View v) {
        // A patch reporting support for this click handles it, and the activity is not called.
        if (PatchProxy.isSupport(new Object[]{v}, this, changeQuickRedirect, false, 14621, new Class[]{View.class}, void.class)) {
          PatchProxy.accessDispatchVoid(new Object[]{v}, this, changeQuickRedirect, false, 14621, new Class[]{View.class}, void.class);
          return;
        }
        // All seven clickable views share this handler, so onViewClicked must branch on the view
        // it receives.
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.btnLoginOrRegist, "field 'btnLoginOrRegist' and method 'onViewClicked'");
    target.btnLoginOrRegist = Utils.castView(view, R.id.btnLoginOrRegist, "field 'btnLoginOrRegist'", Button.class);
    btnLoginOrRegistView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      public static ChangeQuickRedirect changeQuickRedirect;

      @Override
      public void doClick(View v) {
        if (PatchProxy.isSupport(new Object[]{v}, this, changeQuickRedirect, false, 14622, new Class[]{View.class}, void.class)) {
          PatchProxy.accessDispatchVoid(new Object[]{v}, this, changeQuickRedirect, false, 14622, new Class[]{View.class}, void.class);
          return;
        }
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.passwordLogin, "field 'passwordLogin' and method 'onViewClicked'");
    target.passwordLogin = Utils.castView(view, R.id.passwordLogin, "field 'passwordLogin'", TextView.class);
    passwordLoginView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      public static ChangeQuickRedirect changeQuickRedirect;

      @Override
      public void doClick(View v) {
        if (PatchProxy.isSupport(new Object[]{v}, this, changeQuickRedirect, false, 14623, new Class[]{View.class}, void.class)) {
          PatchProxy.accessDispatchVoid(new Object[]{v}, this, changeQuickRedirect, false, 14623, new Class[]{View.class}, void.class);
          return;
        }
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.imgCleanCode, "field 'imgCleanCode' and method 'onViewClicked'");
    target.imgCleanCode = Utils.castView(view, R.id.imgCleanCode, "field 'imgCleanCode'", ImageView.class);
    imgCleanCodeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      public static ChangeQuickRedirect changeQuickRedirect;

      @Override
      public void doClick(View v) {
        if (PatchProxy.isSupport(new Object[]{v}, this, changeQuickRedirect, false, 14624, new Class[]{View.class}, void.class)) {
          PatchProxy.accessDispatchVoid(new Object[]{v}, this, changeQuickRedirect, false, 14624, new Class[]{View.class}, void.class);
          return;
        }
        target.onViewClicked(v);
      }
    });
    // Bound without listeners: tvLookClause is display only here, and the checkbox is read by the
    // activity for its state.
    target.tvLookClause = Utils.findRequiredViewAsType(source, R.id.tvLookClause, "field 'tvLookClause'", TextView.class);
    target.mRadioButton = Utils.findRequiredViewAsType(source, R.id.new_login_RadioButton, "field 'mRadioButton'", CheckBox.class);
    view = Utils.findRequiredView(source, R.id.tv_CLAUSE, "field 'tv_CLAUSE' and method 'onViewClicked'");
    target.tv_CLAUSE = Utils.castView(view, R.id.tv_CLAUSE, "field 'tv_CLAUSE'", TextView.class);
    tvClauseView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      public static ChangeQuickRedirect changeQuickRedirect;

      @Override
      public void doClick(View v) {
        if (PatchProxy.isSupport(new Object[]{v}, this, changeQuickRedirect, false, 14625, new Class[]{View.class}, void.class)) {
          PatchProxy.accessDispatchVoid(new Object[]{v}, this, changeQuickRedirect, false, 14625, new Class[]{View.class}, void.class);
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
        if (PatchProxy.isSupport(new Object[]{v}, this, changeQuickRedirect, false, 14626, new Class[]{View.class}, void.class)) {
          PatchProxy.accessDispatchVoid(new Object[]{v}, this, changeQuickRedirect, false, 14626, new Class[]{View.class}, void.class);
          return;
        }
        target.onViewClicked(v);
      }
    });
    // Lookup has no cast and no activity field, so its error text names only the method; the view
    // must still exist in the layout.
    view = Utils.findRequiredView(source, R.id.FastBusiness, "method 'onViewClicked'");
    fastBusinessView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      public static ChangeQuickRedirect changeQuickRedirect;

      @Override
      public void doClick(View v) {
        if (PatchProxy.isSupport(new Object[]{v}, this, changeQuickRedirect, false, 14627, new Class[]{View.class}, void.class)) {
          PatchProxy.accessDispatchVoid(new Object[]{v}, this, changeQuickRedirect, false, 14627, new Class[]{View.class}, void.class);
          return;
        }
        target.onViewClicked(v);
      }
    });
  }

  @CallSuper
  @Override
  public void unbind() {
    // A patch, if present, replaces the entire unbind body.
    if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, 14620, null, void.class)) {
      PatchProxy.accessDispatchVoid(new Object[0], this, changeQuickRedirect, false, 14620, null, void.class);
      return;
    }
    NewRegistActivity target = this.target;
    // Throws on a second call, because the first call nulls this field on the next line.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // FastBusiness has no entry in this list, because it was never assigned to the activity.
    target.phoneEditText = null;
    target.phoneTextInputLayout = null;
    target.infoCodeEditText = null;
    target.infoCodeInputLayout = null;
    target.tvSendInfoCode = null;
    target.btnLoginOrRegist = null;
    target.passwordLogin = null;
    target.imgCleanCode = null;
    target.tvLookClause = null;
    target.mRadioButton = null;
    target.tv_CLAUSE = null;
    target.tv_PRIVACY = null;

    // All seven saved views are non-null here, since the constructor assigned each before
    // returning. Detaching drops the listeners that capture the activity.
    tvSendInfoCodeView.setOnClickListener(null);
    tvSendInfoCodeView = null;
    btnLoginOrRegistView.setOnClickListener(null);
    btnLoginOrRegistView = null;
    passwordLoginView.setOnClickListener(null);
    passwordLoginView = null;
    imgCleanCodeView.setOnClickListener(null);
    imgCleanCodeView = null;
    tvClauseView.setOnClickListener(null);
    tvClauseView = null;
    tvPrivacyView.setOnClickListener(null);
    tvPrivacyView = null;
    fastBusinessView.setOnClickListener(null);
    fastBusinessView = null;
  }
}

/*
 * Connects the seven @BindView fields of ResetPasswordActivity to views in its layout, and later
 * clears them. ButterKnife.bind(activity) finds this class by its name and calls the two-argument
 * constructor with the window's decor view; the one-argument constructor does that lookup itself.
 * Each lookup throws, naming the field, when the id is missing or the view has another type. Any
 * layout change must therefore keep all seven ids and their types.
 */
package com.valsario.jianyitong.ui.login;

import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;
import com.meituan.robust.ChangeQuickRedirect;
import com.valsario.jianyitong.R;
import com.valsario.jianyitong.view.TitleView;

public class ResetPasswordActivity_ViewBinding implements Unbinder {
    public static ChangeQuickRedirect changeQuickRedirect;
    /**
     * Held only so unbind can clear the same activity's fields; null means the bindings are
     * already cleared.
     */
    private ResetPasswordActivity target;

    @UiThread
    public ResetPasswordActivity_ViewBinding(ResetPasswordActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public ResetPasswordActivity_ViewBinding(ResetPasswordActivity resetPasswordActivity, View view) {
        this.target = resetPasswordActivity;
        // Lookups run in field order, so the first missing id stops all the ones after it.
        resetPasswordActivity.titleView = Utils.findRequiredViewAsType(view, R.id.title_view, "field 'titleView'", TitleView.class);
        resetPasswordActivity.titleTxt = Utils.findRequiredViewAsType(view, R.id.titleTxt, "field 'titleTxt'", TextView.class);
        resetPasswordActivity.newPasswordTxt = Utils.findRequiredViewAsType(view, R.id.newPasswordTxt, "field 'newPasswordTxt'", TextInputEditText.class);
        resetPasswordActivity.btnLogin = Utils.findRequiredViewAsType(view, R.id.btnLogin, "field 'btnLogin'", Button.class);
        resetPasswordActivity.newPasswordInputLayout = Utils.findRequiredViewAsType(view, R.id.newPasswordInputLayout, "field 'newPasswordInputLayout'", TextInputLayout.class);
        resetPasswordActivity.imageClose = Utils.findRequiredViewAsType(view, R.id.imageClose, "field 'imageClose'", ImageView.class);
        resetPasswordActivity.passwordCheckBox = Utils.findRequiredViewAsType(view, R.id.passwordCheckBox, "field 'passwordCheckBox'", CheckBox.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        ResetPasswordActivity resetPasswordActivity = this.target;
        // A second unbind throws instead of doing nothing, because the first call sets target to
        // null.
        if (resetPasswordActivity == null) {
            throw new IllegalStateException("Bindings already cleared.");
        } else {
            this.target = null;
            // Clearing the fields drops the references to the views; code in the activity that
            // uses them afterwards gets a NullPointerException.
            resetPasswordActivity.titleView = null;
            resetPasswordActivity.titleTxt = null;
            resetPasswordActivity.newPasswordTxt = null;
            resetPasswordActivity.btnLogin = null;
            resetPasswordActivity.newPasswordInputLayout = null;
            resetPasswordActivity.imageClose = null;
            resetPasswordActivity.passwordCheckBox = null;

        }
    }
}

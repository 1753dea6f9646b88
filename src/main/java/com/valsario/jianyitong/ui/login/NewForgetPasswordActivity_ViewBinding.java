/*
 * Assigns and clears the nine view fields of NewForgetPasswordActivity. The two-argument
 * constructor remembers the activity and fills every bound field from the given root view, and the
 * one-argument form supplies the window's decor view as that root. unbind sets each field back to
 * null so the activity holds no view references from this binding. The activity's initViews reads
 * these fields right after ButterKnife.bind, so they must all be assigned by then.
 */
package com.valsario.jianyitong.ui.login;

import android.view.View;
import android.widget.Button;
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

public class NewForgetPasswordActivity_ViewBinding implements Unbinder {
    /**
     * Patch hook field matching the activity's; no method of this class reads it.
     */
    public static ChangeQuickRedirect changeQuickRedirect;
    private NewForgetPasswordActivity target;

    @UiThread
    public NewForgetPasswordActivity_ViewBinding(NewForgetPasswordActivity newForgetPasswordActivity) {
        // Uses the decor view as the root, so the layout must already have been set with
        // setContentView.
        this(newForgetPasswordActivity, newForgetPasswordActivity.getWindow().getDecorView());
    }

    @Override
    @CallSuper
    public void unbind() {
        NewForgetPasswordActivity newForgetPasswordActivity = this.target;
        // A null target means unbind has already run, so a second call throws
        // IllegalStateException instead of clearing again.
        if (newForgetPasswordActivity == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        // The target is dropped first; the nine assignments below then release every view this
        // binding set.
        this.target = null;
        newForgetPasswordActivity.titleView = null;
        newForgetPasswordActivity.titleTxt = null;
        newForgetPasswordActivity.phoneEditText = null;
        newForgetPasswordActivity.codeEditText = null;
        newForgetPasswordActivity.verificationCode = null;
        newForgetPasswordActivity.btnLogin = null;
        newForgetPasswordActivity.imageClose = null;
        newForgetPasswordActivity.phoneInputLayout = null;
        newForgetPasswordActivity.codeInputLayout = null;
    }

    @UiThread
    public NewForgetPasswordActivity_ViewBinding(NewForgetPasswordActivity newForgetPasswordActivity, View view) {
        // Each id here matches the @BindView annotation on the same field in the activity, and the
        // class argument is that field's declared type; an id or type changed on one side must be
        // changed on the other.
        this.target = newForgetPasswordActivity;
        newForgetPasswordActivity.titleView = Utils.findRequiredViewAsType(view, R.id.title_view, "field 'titleView'", TitleView.class);
        newForgetPasswordActivity.titleTxt = Utils.findRequiredViewAsType(view, R.id.titleTxt, "field 'titleTxt'", TextView.class);
        newForgetPasswordActivity.phoneEditText = Utils.findRequiredViewAsType(view, R.id.phoneEditText, "field 'phoneEditText'", TextInputEditText.class);
        newForgetPasswordActivity.codeEditText = Utils.findRequiredViewAsType(view, R.id.codeEditText, "field 'codeEditText'", TextInputEditText.class);
        newForgetPasswordActivity.verificationCode = Utils.findRequiredViewAsType(view, R.id.verification_code, "field 'verificationCode'", TextView.class);
        newForgetPasswordActivity.btnLogin = Utils.findRequiredViewAsType(view, R.id.btnLogin, "field 'btnLogin'", Button.class);
        newForgetPasswordActivity.imageClose = Utils.findRequiredViewAsType(view, R.id.imageClose, "field 'imageClose'", ImageView.class);
        newForgetPasswordActivity.phoneInputLayout = Utils.findRequiredViewAsType(view, R.id.phoneInputLayout, "field 'phoneInputLayout'", TextInputLayout.class);
        newForgetPasswordActivity.codeInputLayout = Utils.findRequiredViewAsType(view, R.id.codeInputLayout, "field 'codeInputLayout'", TextInputLayout.class);
    }
}

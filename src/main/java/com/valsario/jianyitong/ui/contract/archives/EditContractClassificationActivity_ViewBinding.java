/*
 * Binds the title bar and the name EditText of EditContractClassificationActivity to its fields,
 * and nulls them when unbound. Binding must follow setContentView, and unbind may run only once,
 * because a second call throws.
 */
package com.valsario.jianyitong.ui.contract.archives;

import android.view.View;
import android.widget.EditText;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.meituan.robust.ChangeQuickRedirect;
import com.valsario.jianyitong.R;
import com.valsario.jianyitong.view.TitleView;

public class EditContractClassificationActivity_ViewBinding implements Unbinder {
    public static ChangeQuickRedirect changeQuickRedirect;
    private EditContractClassificationActivity target;

    @UiThread
    public EditContractClassificationActivity_ViewBinding(EditContractClassificationActivity editContractClassificationActivity) {
        this(editContractClassificationActivity, editContractClassificationActivity.getWindow().getDecorView());
    }

    @Override
    @CallSuper
    public void unbind() {
        EditContractClassificationActivity editContractClassificationActivity = this.target;
        // A cleared target marks an instance that was already unbound, which is why a second
        // unbind reaches the exception.
        if (editContractClassificationActivity != null) {
            this.target = null;
            editContractClassificationActivity.mTitleView = null;
            editContractClassificationActivity.classIficationName = null;
            return;
        }
        throw new IllegalStateException("Bindings already cleared.");
    }

    @UiThread
    public EditContractClassificationActivity_ViewBinding(EditContractClassificationActivity editContractClassificationActivity, View view) {
        this.target = editContractClassificationActivity;
        // Both views are required, so a layout that lacks either id, or holds a view of another
        // class there, makes binding throw with the quoted field name.
        editContractClassificationActivity.mTitleView = Utils.findRequiredViewAsType(view, R.id.mTitleView, "field 'mTitleView'", TitleView.class);
        editContractClassificationActivity.classIficationName = Utils.findRequiredViewAsType(view, R.id.class_ification_name, "field 'classIficationName'", EditText.class);
    }
}

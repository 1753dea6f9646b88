/*
 * Connects AddBankActivity's view fields to its layout: the constructor finds each required view
 * by id in the given source view and stores it in the matching field, and unbind releases them.
 * Utils.findRequiredViewAsType fails when a view is missing or of another type, naming the field
 * in its message, so the layout must contain all five ids.
 */
package com.valsario.jianyitong.ui.index.company.guarantee.bankManage;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.meituan.robust.ChangeQuickRedirect;
import com.valsario.jianyitong.R;
import com.valsario.jianyitong.view.CleanAndContainsEmojiEditText;
import com.valsario.jianyitong.view.ClearAndBankCardEditText;
import com.valsario.jianyitong.view.TitleView;

public class AddBankActivity_ViewBinding implements Unbinder {
    public static ChangeQuickRedirect changeQuickRedirect;
    private AddBankActivity target;

    @UiThread
    public AddBankActivity_ViewBinding(AddBankActivity target) {
        // Without an explicit source, the activity's decor view is searched, which covers the
        // whole window content.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public AddBankActivity_ViewBinding(AddBankActivity target, View source) {
        this.target = target;

        target.mTitleView = Utils.findRequiredViewAsType(source, R.id.mTitleView, "field 'mTitleView'", TitleView.class);
        target.editAccountName = Utils.findRequiredViewAsType(source, R.id.editAccountName, "field 'editAccountName'", CleanAndContainsEmojiEditText.class);
        target.editAccountBank = Utils.findRequiredViewAsType(source, R.id.editAccountBank, "field 'editAccountBank'", CleanAndContainsEmojiEditText.class);
        target.editAccountNumber = Utils.findRequiredViewAsType(source, R.id.editAccountNumber, "field 'editAccountNumber'", ClearAndBankCardEditText.class);
        target.editAccountAddress = Utils.findRequiredViewAsType(source, R.id.editAccountAddress, "field 'editAccountAddress'", CleanAndContainsEmojiEditText.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        AddBankActivity target = this.target;
        // A second unbind throws instead of doing nothing, because target is cleared on the first
        // call.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // Nulling the fields drops the activity's references to its views, so they are not used
        // after unbinding.
        target.mTitleView = null;
        target.editAccountName = null;
        target.editAccountBank = null;
        target.editAccountNumber = null;
        target.editAccountAddress = null;
    }
}

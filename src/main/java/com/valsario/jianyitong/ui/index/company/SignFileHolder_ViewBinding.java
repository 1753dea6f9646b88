/*
 * Links the four views of a SignFileHolder row to its fields by id and clears them again in
 * unbind. unbind may run only once per binding.
 */
package com.valsario.jianyitong.ui.index.company;

import android.view.View;
import android.widget.CheckBox;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.meituan.robust.ChangeQuickRedirect;
import com.valsario.jianyitong.R;

public class SignFileHolder_ViewBinding implements Unbinder {
    public static ChangeQuickRedirect changeQuickRedirect;
    private SignFileHolder target;

    /**
     * Looks the views up under source. A missing id or a wrong view type fails at once.
     */
    @UiThread
    public SignFileHolder_ViewBinding(SignFileHolder target, View source) {
        this.target = target;

        target.mCheckBox = Utils.findRequiredViewAsType(source, R.id.checkBox, "field 'mCheckBox'", CheckBox.class);
        target.mTxtName = Utils.findRequiredViewAsType(source, R.id.txtName, "field 'mTxtName'", TextView.class);
        target.mTxtTime = Utils.findRequiredViewAsType(source, R.id.txtTime, "field 'mTxtTime'", TextView.class);
        target.mItemView = Utils.findRequiredViewAsType(source, R.id.itemView, "field 'mItemView'", LinearLayout.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        SignFileHolder target = this.target;
        // A second call throws, because the first call set target to null.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mCheckBox = null;
        target.mTxtName = null;
        target.mTxtTime = null;
        target.mItemView = null;
    }
}

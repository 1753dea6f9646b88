/*
 * Fills IssueMaterialsPassActivity's title bar, comment box and counter label from its layout, and
 * clears them again in unbind, which throws if the binding was already released.
 */
package com.valsario.jianyitong.ui.index.document.materials.issue;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.meituan.robust.ChangeQuickRedirect;
import com.valsario.jianyitong.R;
import com.valsario.jianyitong.view.ContainsEmojiEditText;
import com.valsario.jianyitong.view.TitleView;

public class IssueMaterialsPassActivity_ViewBinding implements Unbinder {
    public static ChangeQuickRedirect changeQuickRedirect;
    private IssueMaterialsPassActivity target;

    /**
     * Uses the window's decor view as the lookup root.
     */
    @UiThread
    public IssueMaterialsPassActivity_ViewBinding(IssueMaterialsPassActivity issueMaterialsPassActivity) {
        this(issueMaterialsPassActivity, issueMaterialsPassActivity.getWindow().getDecorView());
    }

    @Override
    @CallSuper
    public void unbind() {
        IssueMaterialsPassActivity issueMaterialsPassActivity = this.target;
        if (issueMaterialsPassActivity == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        // Clearing target first makes any second unbind call fail the null check above.
        this.target = null;
        issueMaterialsPassActivity.titleView = null;
        issueMaterialsPassActivity.editSuggest = null;
        issueMaterialsPassActivity.textNumberTv = null;
    }

    /**
     * Each lookup throws if its id is missing or the view is of another type, so all three fields
     * are non-null once this returns.
     */
    @UiThread
    public IssueMaterialsPassActivity_ViewBinding(IssueMaterialsPassActivity issueMaterialsPassActivity, View view) {
        this.target = issueMaterialsPassActivity;
        issueMaterialsPassActivity.titleView = Utils.findRequiredViewAsType(view, R.id.titleView, "field 'titleView'", TitleView.class);
        issueMaterialsPassActivity.editSuggest = Utils.findRequiredViewAsType(view, R.id.editSuggest_view, "field 'editSuggest'", ContainsEmojiEditText.class);
        issueMaterialsPassActivity.textNumberTv = Utils.findRequiredViewAsType(view, R.id.text_number_tv, "field 'textNumberTv'", TextView.class);
    }
}

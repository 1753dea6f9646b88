/*
 * Wires RemarkActivity's three view fields from a source view and clears them again in unbind. The
 * target is held between these two steps, which is how unbind knows whether it has already run.
 */
package com.valsario.jianyitong.ui.index.company.guarantee.operation;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.valsario.jianyitong.R;
import com.valsario.jianyitong.view.ContainsEmojiEditText;
import com.valsario.jianyitong.view.TitleView;

public class RemarkActivity_ViewBinding implements Unbinder {

    private RemarkActivity target;

    @UiThread
    public RemarkActivity_ViewBinding(RemarkActivity target) {
        // Uses the window's decor view as the source, so the content view must be set before this
        // runs.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public RemarkActivity_ViewBinding(RemarkActivity target, View source) {
        this.target = target;

        // Each field is assigned the result of Utils.findRequiredViewAsType for its id, a description string and the
        // expected view class.
        target.mTitleView = Utils.findRequiredViewAsType(source, R.id.mTitleView, "field 'mTitleView'", TitleView.class);
        target.remarkEditText = Utils.findRequiredViewAsType(source, R.id.remarkEditText, "field 'remarkEditText'", ContainsEmojiEditText.class);
        target.mCommitBtn = Utils.findRequiredViewAsType(source, R.id.mCommitBtn, "field 'mCommitBtn'", TextView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        RemarkActivity target = this.target;
        // A second call throws because the next line sets target to null.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mTitleView = null;
        target.remarkEditText = null;
        target.mCommitBtn = null;
    }

}

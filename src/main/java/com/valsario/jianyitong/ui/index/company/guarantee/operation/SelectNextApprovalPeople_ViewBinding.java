/*
 * Wires SelectNextApprovalPeople's five view fields from a source view and sets them back to null
 * in unbind. The target reference is kept only between binding and unbinding, which lets unbind
 * detect a repeated call and refuse it.
 */
package com.valsario.jianyitong.ui.index.company.guarantee.operation;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.valsario.jianyitong.R;
import com.valsario.jianyitong.view.ContainsEmojiEditText;
import com.valsario.jianyitong.view.TitleView;

public class SelectNextApprovalPeople_ViewBinding implements Unbinder {

    private SelectNextApprovalPeople target;

    @UiThread
    public SelectNextApprovalPeople_ViewBinding(SelectNextApprovalPeople target) {
        // Uses the window's decor view as the source, so the activity's content view must already
        // be set.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public SelectNextApprovalPeople_ViewBinding(SelectNextApprovalPeople target, View source) {
        this.target = target;

        // Each field is assigned the result of Utils.findRequiredViewAsType for its id, a description string used in
        // messages, and the expected view class.
        target.mTitleView = Utils.findRequiredViewAsType(source, R.id.mTitleView, "field 'mTitleView'", TitleView.class);
        target.selectNextApprovalPeople = Utils.findRequiredViewAsType(source, R.id.selectNextApprovalPeople, "field 'selectNextApprovalPeople'", TextView.class);
        target.editText = Utils.findRequiredViewAsType(source, R.id.editText, "field 'editText'", ContainsEmojiEditText.class);
        target.mCommitBtn = Utils.findRequiredViewAsType(source, R.id.mCommitBtn, "field 'mCommitBtn'", TextView.class);
        target.selectNextApprovalPeopleImg = Utils.findRequiredViewAsType(source, R.id.selectNextApprovalPeopleImg, "field 'selectNextApprovalPeopleImg'", ImageView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        SelectNextApprovalPeople target = this.target;
        // A repeated unbind throws here, because the first call already set target to null.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // All five fields are cleared so the activity no longer holds these view references after
        // unbinding.
        target.mTitleView = null;
        target.selectNextApprovalPeople = null;
        target.editText = null;
        target.mCommitBtn = null;
        target.selectNextApprovalPeopleImg = null;
    }

}

/*
 * Binds PayWayActivity's five annotated view fields to views found by id in a source view, and
 * clears them again on unbind. The one-argument constructor uses the activity window's decor view
 * as the source. Each field is filled through Utils.findRequiredViewAsType with the source, the view id, a field
 * description and the expected view class.
 */
package com.valsario.jianyitong.ui.index.company.guarantee.operation;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.meituan.robust.ChangeQuickRedirect;
import com.valsario.jianyitong.R;
import com.valsario.jianyitong.view.ContainsEmojiEditText;
import com.valsario.jianyitong.view.TitleView;

public class PayWayActivity_ViewBinding implements Unbinder {
    public static ChangeQuickRedirect changeQuickRedirect;
    /**
     * Non-null from construction until unbind, which sets it to null; that is how a second unbind
     * call is detected and rejected.
     */
    private PayWayActivity target;

    @UiThread
    public PayWayActivity_ViewBinding(PayWayActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public PayWayActivity_ViewBinding(PayWayActivity target, View source) {
        this.target = target;

        target.mTitleView = Utils.findRequiredViewAsType(source, R.id.mTitleView, "field 'mTitleView'", TitleView.class);
        target.addPhoto = Utils.findRequiredViewAsType(source, R.id.addPhoto, "field 'addPhoto'", ImageView.class);
        target.mEditText = Utils.findRequiredViewAsType(source, R.id.mEditText, "field 'mEditText'", ContainsEmojiEditText.class);
        target.mCommitBtn = Utils.findRequiredViewAsType(source, R.id.mCommitBtn, "field 'mCommitBtn'", TextView.class);
        target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        PayWayActivity target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // Dropping these view references lets the views be collected while the activity object
        // itself may still be alive.
        target.mTitleView = null;
        target.addPhoto = null;
        target.mEditText = null;
        target.mCommitBtn = null;
        target.recyclerView = null;
    }
}

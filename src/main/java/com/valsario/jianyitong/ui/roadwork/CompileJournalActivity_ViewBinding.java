/*
 * Binds the compile screen's title bar, label, text field and delete button to the views in its
 * layout, and clears them again on unbind. The one-argument constructor searches the window's
 * decor view. The other searches the given root and fails on a view that is missing or of the
 * wrong type. Each description string names its field for that failure message.
 */
package com.valsario.jianyitong.ui.roadwork;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.meituan.robust.ChangeQuickRedirect;
import com.valsario.jianyitong.R;
import com.valsario.jianyitong.view.TitleView;

/**
 * Provide views for {@link CompileJournalActivity}
 * Use with {@link butterknife.ButterKnife#bind(Activity)}.
 */
public class CompileJournalActivity_ViewBinding implements Unbinder {
    public static ChangeQuickRedirect changeQuickRedirect;
    private CompileJournalActivity activity;

    @UiThread
    public CompileJournalActivity_ViewBinding(CompileJournalActivity compileJournalActivity) {
        // Uses the decor view so the whole window content, title bar included, is searched.
        this(compileJournalActivity, compileJournalActivity.getWindow().getDecorView());
    }

    @UiThread
    public CompileJournalActivity_ViewBinding(CompileJournalActivity compileJournalActivity, View view) {
        this.activity = compileJournalActivity;
        compileJournalActivity.titleView = Utils.findRequiredViewAsType(view, R.id.title_view, "field 'titleView'", TitleView.class);
        compileJournalActivity.contentText = Utils.findRequiredViewAsType(view, R.id.contentText, "field 'contentText'", TextView.class);
        compileJournalActivity.edit = Utils.findRequiredViewAsType(view, R.id.edit, "field 'edit'", EditText.class);
        compileJournalActivity.delText = Utils.findRequiredViewAsType(view, R.id.delText, "field 'delText'", TextView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        CompileJournalActivity compileJournalActivity = this.activity;
        if (compileJournalActivity == null) {
            throw new IllegalStateException("Bindings already cleared.");
        } else {
            // With the reference cleared first, a second unbind takes the throwing branch above.
            this.activity = null;
            compileJournalActivity.titleView = null;
            compileJournalActivity.contentText = null;
            compileJournalActivity.edit = null;
            compileJournalActivity.delText = null;
        }
    }
}

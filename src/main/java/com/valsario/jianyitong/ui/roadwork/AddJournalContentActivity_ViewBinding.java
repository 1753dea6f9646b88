/*
 * Binds the activity's title bar and list fields to views in its layout and clears them again on
 * unbind. The one-argument constructor searches the window's decor view. The two-argument one
 * searches the given root and fails if a required view is missing or of the wrong type. unbind may
 * run only once, since a second call finds the activity reference already cleared and throws.
 */
package com.valsario.jianyitong.ui.roadwork;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.meituan.robust.ChangeQuickRedirect;
import com.valsario.jianyitong.R;
import com.valsario.jianyitong.view.TitleView;

/**
 * Provide views for {@link AddJournalContentActivity}
 * Use with {@link butterknife.ButterKnife#bind(Activity)}.
 */
public class AddJournalContentActivity_ViewBinding implements Unbinder {
    public static ChangeQuickRedirect changeQuickRedirect;
    private AddJournalContentActivity activity;

    @UiThread
    public AddJournalContentActivity_ViewBinding(AddJournalContentActivity addJournalContentActivity) {
        this(addJournalContentActivity, addJournalContentActivity.getWindow().getDecorView());
    }

    @UiThread
    public AddJournalContentActivity_ViewBinding(AddJournalContentActivity addJournalContentActivity, View view) {
        this.activity = addJournalContentActivity;
        addJournalContentActivity.titleView = Utils.findRequiredViewAsType(view, R.id.title_view, "field 'titleView'", TitleView.class);
        addJournalContentActivity.recyclerView = Utils.findRequiredViewAsType(view, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
    }

    @Override // butterknife.Unbinder
    @CallSuper
    public void unbind() {
        AddJournalContentActivity addJournalContentActivity = this.activity;
        if (addJournalContentActivity == null) {
            throw new IllegalStateException("Bindings already cleared.");
        } else {
            // Clearing the activity reference first is what makes a repeated unbind throw above.
            this.activity = null;
            addJournalContentActivity.titleView = null;
            addJournalContentActivity.recyclerView = null;
        }
    }
}

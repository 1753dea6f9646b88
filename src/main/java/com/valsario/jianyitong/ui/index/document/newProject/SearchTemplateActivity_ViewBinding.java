/*
 * Connects SearchTemplateActivity to its layout: the constructor finds each required view in the
 * source, assigns it to the activity's fields, and makes clicks on the two buttons and the clear
 * icon call onViewClicked through a debouncing listener. References to the clickable views are
 * kept here so unbind can detach their listeners and null every field it set. unbind may be called
 * only once per binding.
 */
package com.valsario.jianyitong.ui.index.document.newProject;

import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.valsario.jianyitong.R;
import com.valsario.jianyitong.view.TitleView;

public class SearchTemplateActivity_ViewBinding implements Unbinder {
    private SearchTemplateActivity target;

    /**
     * Held only so unbind can remove the click listeners.
     */
    private View viewTemplatePreview;
    private View viewTemplateEditor;
    private View viewCleanSearch;

    @UiThread
    public SearchTemplateActivity_ViewBinding(SearchTemplateActivity target) {
        // Uses the window's decor view as the root, so views are found anywhere in the activity's
        // content.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public SearchTemplateActivity_ViewBinding(final SearchTemplateActivity target, View source) {
        this.target = target;

        View view;
        // findRequiredViewAsType fails if the id is missing or has another type; the quoted string
        // names the field in that error.
        target.searchTemplateRecyclerView = Utils.findRequiredViewAsType(source, R.id.search_template_recyclerView, "field 'searchTemplateRecyclerView'", RecyclerView.class);
        target.reviewEditorBottom = Utils.findRequiredViewAsType(source, R.id.review_editor_bottom, "field 'reviewEditorBottom'", LinearLayout.class);
        target.editorSearch = Utils.findRequiredViewAsType(source, R.id.editor_search, "field 'editorSearch'", EditText.class);
        view = Utils.findRequiredView(source, R.id.template_preview, "field 'templatePreview' and method 'onViewClicked'");
        target.templatePreview = Utils.castView(view, R.id.template_preview, "field 'templatePreview'", TextView.class);
        this.viewTemplatePreview = view;
        // Debouncing drops a click that arrives right after another one, limiting duplicate
        // previews or editor launches from a double tap.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.template_editor, "field 'templateEditor' and method 'onViewClicked'");
        target.templateEditor = Utils.castView(view, R.id.template_editor, "field 'templateEditor'", TextView.class);
        this.viewTemplateEditor = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        target.mTitleView = Utils.findRequiredViewAsType(source, R.id.mTitleView, "field 'mTitleView'", TitleView.class);
        // clean_search is bound only to the click method; the activity has no field for it.
        view = Utils.findRequiredView(source, R.id.clean_search, "method 'onViewClicked'");
        this.viewCleanSearch = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
    }

    @Override
    @CallSuper
    public void unbind() {
        SearchTemplateActivity target = this.target;
        // A second unbind fails here, since target is cleared on the first call.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;


        target.searchTemplateRecyclerView = null;
        target.reviewEditorBottom = null;
        target.editorSearch = null;
        target.templatePreview = null;
        target.templateEditor = null;
        target.mTitleView = null;

        // Removing listeners stops the anonymous classes, which hold the target, from keeping the
        // activity reachable after unbind.
        this.viewTemplatePreview.setOnClickListener(null);
        this.viewTemplatePreview = null;
        this.viewTemplateEditor.setOnClickListener(null);
        this.viewTemplateEditor = null;
        this.viewCleanSearch.setOnClickListener(null);
        this.viewCleanSearch = null;
    }
}

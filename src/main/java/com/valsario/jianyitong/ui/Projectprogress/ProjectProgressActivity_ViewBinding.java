/*
 * ButterKnife binding for ProjectProgressActivity. The constructor fills the activity's four
 * @BindView fields from the view tree, and unbind sets them back to null. The binding can be
 * cleared only once; a second unbind throws.
 */
package com.valsario.jianyitong.ui.Projectprogress;

import android.view.View;
import android.widget.RadioButton;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.meituan.robust.ChangeQuickRedirect;
import com.valsario.jianyitong.R;
import com.valsario.jianyitong.view.TitleViewFormSearch;
import com.valsario.jianyitong.view.XRadioGroup;

public class ProjectProgressActivity_ViewBinding implements Unbinder {
    public static ChangeQuickRedirect changeQuickRedirect;
    private ProjectProgressActivity target;

    @UiThread
    public ProjectProgressActivity_ViewBinding(ProjectProgressActivity target) {
        // With no explicit root, lookups start at the window's decor view, so the content view
        // must already be set when this is built.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public ProjectProgressActivity_ViewBinding(ProjectProgressActivity target, View source) {
        this.target = target;

        // Each field is looked up by its id under source, with the field's name passed along with
        // it.
        target.mTitleView = Utils.findRequiredViewAsType(source, R.id.mTitleView, "field 'mTitleView'", TitleViewFormSearch.class);
        target.build = Utils.findRequiredViewAsType(source, R.id.build, "field 'build'", RadioButton.class);
        target.history = Utils.findRequiredViewAsType(source, R.id.history, "field 'history'", RadioButton.class);
        target.radioGroup = Utils.findRequiredViewAsType(source, R.id.radioGroup, "field 'radioGroup'", XRadioGroup.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        ProjectProgressActivity target = this.target;
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        // target is cleared before the fields are nulled, so a repeated unbind fails on the check
        // above instead of running again.
        this.target = null;

        target.mTitleView = null;
        target.build = null;
        target.history = null;
        target.radioGroup = null;
    }
}

/*
 * Assigns and clears the two view fields of JytServiceClauseActivity. The constructor remembers
 * the activity and assigns webView and mTitleView from a root view. unbind sets both back to null.
 */
package com.valsario.jianyitong.ui.login;

import android.view.View;
import android.webkit.WebView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.meituan.robust.ChangeQuickRedirect;
import com.valsario.jianyitong.R;
import com.valsario.jianyitong.view.TitleView;

public class JytServiceClauseActivity_ViewBinding implements Unbinder {
    public static ChangeQuickRedirect changeQuickRedirect;
    private JytServiceClauseActivity target;

    @UiThread
    public JytServiceClauseActivity_ViewBinding(JytServiceClauseActivity jytServiceClauseActivity) {
        // The one-argument form uses the window's decor view as the root, so it must run after the
        // activity has set its content view.
        this(jytServiceClauseActivity, jytServiceClauseActivity.getWindow().getDecorView());
    }

    @Override
    @CallSuper
    public void unbind() {
        JytServiceClauseActivity jytServiceClauseActivity = this.target;
        // target doubles as a bound flag: a second unbind finds it null and throws instead of
        // clearing twice.
        if (jytServiceClauseActivity == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        this.target = null;
        jytServiceClauseActivity.webView = null;
        jytServiceClauseActivity.mTitleView = null;
    }

    @UiThread
    public JytServiceClauseActivity_ViewBinding(JytServiceClauseActivity jytServiceClauseActivity, View view) {
        this.target = jytServiceClauseActivity;
        jytServiceClauseActivity.webView = Utils.findRequiredViewAsType(view, R.id.webView, "field 'webView'", WebView.class);
        jytServiceClauseActivity.mTitleView = Utils.findRequiredViewAsType(view, R.id.mTitleView, "field 'mTitleView'", TitleView.class);
    }
}

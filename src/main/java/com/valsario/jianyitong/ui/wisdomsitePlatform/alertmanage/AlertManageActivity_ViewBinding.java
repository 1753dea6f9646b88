/*
 * Connects the view fields of AlertManageActivity to views in its layout and clears them again
 * later. The one-argument constructor searches from the window's decor view. The two-argument
 * constructor looks up each field by id with Utils.findRequiredViewAsType, which fails if a view
 * is missing or has the wrong type. unbind sets every field to null so the activity no longer
 * holds its views.
 */
package com.valsario.jianyitong.ui.wisdomsitePlatform.alertmanage;

import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.meituan.robust.ChangeQuickRedirect;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.valsario.jianyitong.R;
import com.valsario.jianyitong.view.TitleViewFormSearch;

public class AlertManageActivity_ViewBinding implements Unbinder {
    public static ChangeQuickRedirect changeQuickRedirect;
    private AlertManageActivity target;

    @UiThread
    public AlertManageActivity_ViewBinding(AlertManageActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    @Override // butterknife.Unbinder
    @CallSuper
    public void unbind() {
        AlertManageActivity target = this.target;
        // A second call to unbind finds target already null and throws, so each binding can be
        // unbound only once.
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        this.target = null;
        target.titleText = null;
        target.alertRecycelView = null;
        target.smartRefreshLayout = null;
        target.backWisHome = null;
        target.finshBack = null;
    }

    @UiThread
    public AlertManageActivity_ViewBinding(AlertManageActivity target, View source) {
        this.target = target;
        // The quoted field names are used in the error message when a lookup fails.
        target.titleText = Utils.findRequiredViewAsType(source, R.id.titleText, "field 'titleText'", TitleViewFormSearch.class);
        target.alertRecycelView = Utils.findRequiredViewAsType(source, R.id.alert_recycelView, "field 'alertRecycelView'", RecyclerView.class);
        target.smartRefreshLayout = Utils.findRequiredViewAsType(source, R.id.smartRefreshLayout, "field 'smartRefreshLayout'", SmartRefreshLayout.class);
        target.backWisHome = Utils.findRequiredViewAsType(source, R.id.back_wis_home, "field 'backWisHome'", TextView.class);
        target.finshBack = Utils.findRequiredViewAsType(source, R.id.finsh_back, "field 'finshBack'", RelativeLayout.class);
    }
}

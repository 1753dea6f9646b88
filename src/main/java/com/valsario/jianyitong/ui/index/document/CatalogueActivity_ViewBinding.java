/*
 * Binds CatalogueActivity's annotated view fields to views found by id and releases them on
 * unbind. The one-argument constructor searches the activity window's decor view; the two-argument
 * one searches any given root. Each lookup is required, so a missing id or a view of the wrong
 * class fails immediately instead of leaving a null field.
 */
package com.valsario.jianyitong.ui.index.document;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.meituan.robust.ChangeQuickRedirect;
import com.valsario.jianyitong.R;
import com.valsario.jianyitong.view.LeftCircleView;
import com.valsario.jianyitong.view.RightCircleView;
import com.valsario.jianyitong.view.TitleView;

public class CatalogueActivity_ViewBinding implements Unbinder {
    public static ChangeQuickRedirect changeQuickRedirect;
    /**
     * Cleared on unbind; a null value afterwards marks the binding as spent.
     */
    private CatalogueActivity target;

    @UiThread
    public CatalogueActivity_ViewBinding(CatalogueActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public CatalogueActivity_ViewBinding(CatalogueActivity target, View source) {
        this.target = target;

        target.rvDataList = Utils.findRequiredViewAsType(source, R.id.rv_data_list, "field 'rvDataList'", RecyclerView.class);
        target.leftCircle = Utils.findRequiredViewAsType(source, R.id.leftCircle, "field 'leftCircle'", LeftCircleView.class);
        target.rightCircle = Utils.findRequiredViewAsType(source, R.id.rightCircle, "field 'rightCircle'", RightCircleView.class);
        // The load-error and statistics views are bound as plain View, because the activity only
        // passes the first to callbacks and toggles the visibility of the second.
        target.mLoadView = Utils.findRequiredView(source, R.id.loadErrorView, "field 'mLoadView'");
        target.mTxtProProgress = Utils.findRequiredViewAsType(source, R.id.txtProProgress, "field 'mTxtProProgress'", TextView.class);
        target.mTxtInComeCap = Utils.findRequiredViewAsType(source, R.id.txtIncomeCap, "field 'mTxtInComeCap'", TextView.class);
        target.mTitleView = Utils.findRequiredViewAsType(source, R.id.titleView, "field 'mTitleView'", TitleView.class);
        target.mStatisticsLayout = Utils.findRequiredView(source, R.id.statisticsLayout, "field 'mStatisticsLayout'");
    }

    @Override
    @CallSuper
    public void unbind() {
        CatalogueActivity target = this.target;
        // A second unbind throws because the first one nulled target. After unbinding, every view
        // field in the activity is null, so code that touches them must not run later.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.rvDataList = null;
        target.leftCircle = null;
        target.rightCircle = null;
        target.mLoadView = null;
        target.mTxtProProgress = null;
        target.mTxtInComeCap = null;
        target.mTitleView = null;
        target.mStatisticsLayout = null;
    }
}

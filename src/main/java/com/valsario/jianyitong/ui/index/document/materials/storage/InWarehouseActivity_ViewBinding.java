/*
 * Binds the activity's title, two tab headers with their title and count texts, the indicator and
 * the pager to its fields, and nulls them on unbind.
 */
package com.valsario.jianyitong.ui.index.document.materials.storage;

import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.meituan.robust.ChangeQuickRedirect;
import com.valsario.jianyitong.R;
import com.valsario.jianyitong.view.TitleView;

public class InWarehouseActivity_ViewBinding implements Unbinder {
    public static ChangeQuickRedirect changeQuickRedirect;
    private InWarehouseActivity target;

    @UiThread
    public InWarehouseActivity_ViewBinding(InWarehouseActivity target) {
        // Searches the window's decor view, so setContentView must have run before this.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public InWarehouseActivity_ViewBinding(InWarehouseActivity target, View source) {
        this.target = target;

        // Every lookup throws, naming the quoted field, if the id is missing; the typed ones also
        // throw if the view has another class.
        target.mTitleView = Utils.findRequiredViewAsType(source, R.id.mTitleView, "field 'mTitleView'", TitleView.class);
        target.tabTitle1 = Utils.findRequiredViewAsType(source, R.id.tabTitle1, "field 'tabTitle1'", TextView.class);
        target.tabCount1 = Utils.findRequiredViewAsType(source, R.id.tabCount1, "field 'tabCount1'", TextView.class);
        target.tab1 = Utils.findRequiredViewAsType(source, R.id.tab1, "field 'tab1'", RelativeLayout.class);
        target.tabTitle2 = Utils.findRequiredViewAsType(source, R.id.tabTitle2, "field 'tabTitle2'", TextView.class);
        target.tabCount2 = Utils.findRequiredViewAsType(source, R.id.tabCount2, "field 'tabCount2'", TextView.class);
        target.tab2 = Utils.findRequiredViewAsType(source, R.id.tab2, "field 'tab2'", RelativeLayout.class);
        // The indicator is fetched as a plain View with no cast, so any view type at that id fits.
        target.materialsIndicator = Utils.findRequiredView(source, R.id.materials_indicator, "field 'materialsIndicator'");
        target.materialsViewPager = Utils.findRequiredViewAsType(source, R.id.materials_viewPager, "field 'materialsViewPager'", ViewPager.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        InWarehouseActivity target = this.target;
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        } else {
            // Nulling target first makes a second unbind throw before any field is touched.
            this.target = null;
            target.mTitleView = null;
            target.tabTitle1 = null;
            target.tabCount1 = null;
            target.tab1 = null;
            target.tabTitle2 = null;
            target.tabCount2 = null;
            target.tab2 = null;
            target.materialsIndicator = null;
            target.materialsViewPager = null;
        }
    }
}

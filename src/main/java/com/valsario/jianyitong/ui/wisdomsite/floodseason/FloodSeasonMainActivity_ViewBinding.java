/*
 * Wires FloodSeasonMainActivity's annotated fields and tab click handler to views in its layout,
 * and clears them again on unbind. The one-argument constructor searches the window's decor view.
 * The two-argument one looks up each required view by id, assigns it into the activity, and gives
 * both tabs a DebouncingOnClickListener that forwards to onViewClicked. It keeps its own
 * references to the tab views so unbind can detach those listeners after the activity's fields are
 * nulled.
 */
package com.valsario.jianyitong.ui.wisdomsite.floodseason;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.valsario.jianyitong.R;
import com.valsario.jianyitong.view.NoScrollViewPager;
import com.valsario.jianyitong.view.TitleViewFormSearch;

public class FloodSeasonMainActivity_ViewBinding implements Unbinder {
    private FloodSeasonMainActivity target;

    /**
     * Held only so unbind can remove the click listeners, since the activity's own tab fields are
     * nulled first.
     */
    private View tabTitle1View;
    private View tabTitle2View;

    @UiThread
    public FloodSeasonMainActivity_ViewBinding(FloodSeasonMainActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public FloodSeasonMainActivity_ViewBinding(final FloodSeasonMainActivity target, View source) {
        this.target = target;

        target.titleText = Utils.findRequiredViewAsType(source, R.id.titleText, "field 'titleText'", TitleViewFormSearch.class);
        View view;
        // One lookup serves both the field and the click binding, so the description names both
        // for the error raised when the id is absent.
        view = Utils.findRequiredView(source, R.id.tabTitle1, "field 'tabTitle1' and method 'onViewClicked'");
        target.tabTitle1 = Utils.castView(view, R.id.tabTitle1, "field 'tabTitle1'", TextView.class);
        tabTitle1View = view;
        // The clicked view is forwarded so onViewClicked can switch on its id.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.onViewClicked(clickedView);
            }
        });
        view = Utils.findRequiredView(source, R.id.tabTitle2, "field 'tabTitle2' and method 'onViewClicked'");
        target.tabTitle2 = Utils.castView(view, R.id.tabTitle2, "field 'tabTitle2'", TextView.class);
        tabTitle2View = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.onViewClicked(clickedView);
            }
        });
        target.vierPager = Utils.findRequiredViewAsType(source, R.id.vierPager, "field 'vierPager'", NoScrollViewPager.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        FloodSeasonMainActivity target = this.target;
        // Because target is nulled just below, a second unbind call fails here instead of touching
        // cleared fields.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.titleText = null;
        target.tabTitle1 = null;
        target.tabTitle2 = null;
        target.vierPager = null;

        tabTitle1View.setOnClickListener(null);
        tabTitle1View = null;
        tabTitle2View.setOnClickListener(null);
        tabTitle2View = null;
    }
}

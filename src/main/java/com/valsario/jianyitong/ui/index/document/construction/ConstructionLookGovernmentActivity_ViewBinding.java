/*
 * Wires the activity's four views and the add-unit click handler to the layout, and clears them
 * again on unbind. The constructor looks up each id in the given root view and fails if one is
 * missing. unbind nulls the fields and detaches the listener, and it may run only once.
 */
package com.valsario.jianyitong.ui.index.document.construction;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.valsario.jianyitong.R;
import com.valsario.jianyitong.view.TitleView;

public class ConstructionLookGovernmentActivity_ViewBinding implements Unbinder {
    private ConstructionLookGovernmentActivity target;

    private View addUnitView;

    @UiThread
    public ConstructionLookGovernmentActivity_ViewBinding(ConstructionLookGovernmentActivity target) {
        // Uses the window's decor view as the root, so the content view must already be set when
        // this runs.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public ConstructionLookGovernmentActivity_ViewBinding(final ConstructionLookGovernmentActivity target, View source) {
        this.target = target;

        target.mTitleView = Utils.findRequiredViewAsType(source, R.id.mTitleView, "field 'mTitleView'", TitleView.class);
        target.governmentRecyclerView = Utils.findRequiredViewAsType(source, R.id.government_recyclerView, "field 'governmentRecyclerView'", RecyclerView.class);
        target.loadErrorView = Utils.findRequiredViewAsType(source, R.id.loadErrorView, "field 'loadErrorView'", FrameLayout.class);
        // The add_unit view is looked up once and kept in addUnitView so unbind can detach its
        // listener; it is then cast to RelativeLayout for the field.
        addUnitView = Utils.findRequiredView(source, R.id.add_unit, "field 'addUnit' and method 'onViewClicked'");
        target.addUnit = Utils.castView(addUnitView, R.id.add_unit, "field 'addUnit'", RelativeLayout.class);
        // The debouncing listener drops clicks that come in quick succession, so a double tap
        // opens the search screen only once.
        addUnitView.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked();
            }
        });
    }

    @Override
    @CallSuper
    public void unbind() {
        ConstructionLookGovernmentActivity target = this.target;
        // A second call fails at once because the first call set target to null.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mTitleView = null;
        target.governmentRecyclerView = null;
        target.loadErrorView = null;
        target.addUnit = null;

        // The listener captures the activity, so it is removed before the view reference is
        // dropped.
        addUnitView.setOnClickListener(null);
        addUnitView = null;
    }
}

/*
 * Binds the activity's three annotated view fields by id from a root view and routes clicks on the
 * add-company layout to onViewClicked; unbind reverses both. A missing or wrongly typed view fails
 * at bind time through the required-view helpers.
 */
package com.valsario.jianyitong.ui.index.company;

import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.valsario.jianyitong.R;
import com.valsario.jianyitong.view.TitleViewFormSearch;

public class CompanySwitchoverActivity_ViewBinding implements Unbinder {
    private CompanySwitchoverActivity target;

    private View addCompanyView;

    @UiThread
    public CompanySwitchoverActivity_ViewBinding(CompanySwitchoverActivity target) {
        // Uses the window's decor view as the search root, so ids are looked up across the whole
        // activity layout.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public CompanySwitchoverActivity_ViewBinding(final CompanySwitchoverActivity target, View source) {
        this.target = target;

        View view;
        target.titleView = Utils.findRequiredViewAsType(source, R.id.titleView, "field 'titleView'", TitleViewFormSearch.class);
        target.recycleView = Utils.findRequiredViewAsType(source, R.id.recycleView, "field 'recycleView'", RecyclerView.class);
        // Found as a plain View first so it serves both as the cast field and as the click source
        // kept for unbind.
        view = Utils.findRequiredView(source, R.id.add_company, "field 'add_company' and method 'onViewClicked'");
        //noinspection ConstantConditions
        target.add_company = Utils.castView(view, R.id.add_company, "field 'add_company'", LinearLayout.class);
        addCompanyView = view;
        // ButterKnife's debouncing listener drops further clicks until the current one has been
        // handled, so one tap leads to one onViewClicked call.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickToButterKnife) {
                target.onViewClicked(clickToButterKnife);
            }
        });
    }

    @CallSuper
    @Override
    public void unbind() {
        CompanySwitchoverActivity target = this.target;
        // A second unbind throws, since target is nulled on the first.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.titleView = null;
        target.recycleView = null;
        target.add_company = null;

        // Removing the listener drops the anonymous listener's reference to the activity.
        addCompanyView.setOnClickListener(null);
        addCompanyView = null;
    }
}

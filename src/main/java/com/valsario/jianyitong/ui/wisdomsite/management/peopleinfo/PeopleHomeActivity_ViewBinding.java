/*
 * Connects PeopleHomeActivity's annotated fields to views found by id under a root view, and sends
 * clicks on the three tabs to its onViewClicked. The constructor fills the fields and keeps each
 * tab view so unbind can later remove the listeners. unbind clears the fields and listeners again
 * and may be called only once.
 */
package com.valsario.jianyitong.ui.wisdomsite.management.peopleinfo;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.valsario.jianyitong.R;
import com.valsario.jianyitong.view.TitleViewFormSearch;

public class PeopleHomeActivity_ViewBinding implements Unbinder {
    public static ChangeQuickRedirect changeQuickRedirect;
    /**
     * Activity whose fields are filled. unbind sets this to null, which is how a second unbind is
     * detected.
     */
    private PeopleHomeActivity target;
    /**
     * Tab views kept only so unbind can remove their click listeners.
     */
    private View tabTitle1ClickView;
    private View tabTitle2ClickView;
    private View tabTitle3ClickView;

    @UiThread
    public PeopleHomeActivity_ViewBinding(PeopleHomeActivity peopleHomeActivity) {
        // Uses the window's decor view as the search root, so any view in the activity's layout
        // can be found.
        this(peopleHomeActivity, peopleHomeActivity.getWindow().getDecorView());
    }

    @UiThread
    public PeopleHomeActivity_ViewBinding(final PeopleHomeActivity target2, View source) {
        this.target = target2;
        // findRequiredViewAsType throws if the id is missing or the view has another type. The
        // string names the field in that error message.
        target2.titleText = Utils.findRequiredViewAsType(source, R.id.titleText, "field 'titleText'", TitleViewFormSearch.class);
        // Each tab view is looked up once and used for both the field and the click listener.
        View tabTitle1View = Utils.findRequiredView(source, R.id.tabTitle1, "field 'tabTitle1' and method 'onViewClicked'");
        target2.tabTitle1 = Utils.castView(tabTitle1View, R.id.tabTitle1, "field 'tabTitle1'", TextView.class);
        this.tabTitle1ClickView = tabTitle1View;
        // DebouncingOnClickListener drops a click that arrives before the previous click's reset
        // has run on the main thread, so a fast double tap reaches onViewClicked once.
        tabTitle1View.setOnClickListener(new DebouncingOnClickListener() {
            public static ChangeQuickRedirect changeQuickRedirect;

            @Override
            public void doClick(View view) {
                if (PatchProxy.isSupport(new Object[]{view}, this, changeQuickRedirect, false, 18623, new Class[]{View.class}, Void.TYPE)) {
                    PatchProxy.accessDispatchVoid(new Object[]{view}, this, changeQuickRedirect, false, 18623, new Class[]{View.class}, Void.TYPE);
                    return;
                }
                // One handler serves all three tabs; onViewClicked tells them apart by view id.
                target2.onViewClicked(view);
            }
        });
        View tabTitle2View = Utils.findRequiredView(source, R.id.tabTitle2, "field 'tabTitle2' and method 'onViewClicked'");
        target2.tabTitle2 = Utils.castView(tabTitle2View, R.id.tabTitle2, "field 'tabTitle2'", TextView.class);
        this.tabTitle2ClickView = tabTitle2View;
        tabTitle2View.setOnClickListener(new DebouncingOnClickListener() {
            public static ChangeQuickRedirect changeQuickRedirect;

            @Override
            public void doClick(View view) {
                if (PatchProxy.isSupport(new Object[]{view}, this, changeQuickRedirect, false, 18624, new Class[]{View.class}, Void.TYPE)) {
                    PatchProxy.accessDispatchVoid(new Object[]{view}, this, changeQuickRedirect, false, 18624, new Class[]{View.class}, Void.TYPE);
                    return;
                }
                target2.onViewClicked(view);
            }
        });
        View tabTitle3View = Utils.findRequiredView(source, R.id.tabTitle3, "field 'tabTitle3' and method 'onViewClicked'");
        target2.tabTitle3 = Utils.castView(tabTitle3View, R.id.tabTitle3, "field 'tabTitle3'", TextView.class);
        this.tabTitle3ClickView = tabTitle3View;
        tabTitle3View.setOnClickListener(new DebouncingOnClickListener() {
            public static ChangeQuickRedirect changeQuickRedirect;

            @Override
            public void doClick(View view) {
                if (PatchProxy.isSupport(new Object[]{view}, this, changeQuickRedirect, false, 18625, new Class[]{View.class}, Void.TYPE)) {
                    PatchProxy.accessDispatchVoid(new Object[]{view}, this, changeQuickRedirect, false, 18625, new Class[]{View.class}, Void.TYPE);
                    return;
                }
                target2.onViewClicked(view);
            }
        });
        // The pager is only bound to its field and gets no listener here.
        target2.vierPager = Utils.findRequiredViewAsType(source, R.id.vierPager, "field 'vierPager'", ViewPager.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, 18622, null, Void.TYPE)) {
            PatchProxy.accessDispatchVoid(new Object[0], this, changeQuickRedirect, false, 18622, null, Void.TYPE);
            return;
        }
        PeopleHomeActivity peopleHomeActivity = this.target;
        // A second call finds target null and throws, so unbind cannot be repeated.
        if (peopleHomeActivity == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        // Clearing target first marks the binding as released before the activity's fields are
        // nulled.
        this.target = null;
        peopleHomeActivity.titleText = null;
        peopleHomeActivity.tabTitle1 = null;
        peopleHomeActivity.tabTitle2 = null;
        peopleHomeActivity.tabTitle3 = null;
        peopleHomeActivity.vierPager = null;
        // Removing the listeners drops their captured reference to the activity held by the tab
        // views.
        this.tabTitle1ClickView.setOnClickListener(null);
        this.tabTitle1ClickView = null;
        this.tabTitle2ClickView.setOnClickListener(null);
        this.tabTitle2ClickView = null;
        this.tabTitle3ClickView.setOnClickListener(null);
        this.tabTitle3ClickView = null;
    }
}

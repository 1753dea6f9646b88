/*
 * Binds PlatformPeopleHomeActivity's views in the ButterKnife way: it finds each required view by
 * id in a source view, stores it in the activity's field, and attaches debounced click listeners
 * to the two tabs and the back layout. Every listener forwards to the activity's single
 * onViewClicked. The clickable views are also kept here so that unbind can detach their listeners
 * and null every field it set. The binding must be unbound only once, since a second call throws.
 */
package com.valsario.jianyitong.ui.wisdomsitePlatform.management.peopleinfo;

import android.view.View;
import android.widget.RelativeLayout;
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

public class PlatformPeopleHomeActivity_ViewBinding implements Unbinder {
    public static ChangeQuickRedirect changeQuickRedirect;
    /**
     * A null target means unbind has already run, and that is how unbind detects a second call.
     */
    private PlatformPeopleHomeActivity target;
    /**
     * These views are kept only so unbind can remove their click listeners.
     */
    private View tabTitle1View;
    private View tabTitle2View;
    private View backView;

    @UiThread
    public PlatformPeopleHomeActivity_ViewBinding(PlatformPeopleHomeActivity target) {
        // With no source given, the search covers the activity's whole window decor view.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public PlatformPeopleHomeActivity_ViewBinding(final PlatformPeopleHomeActivity target, View source) {

        this.target = target;

        // If the id is missing or the view has the wrong type, findRequiredViewAsType throws an
        // IllegalStateException naming the field, so a layout mismatch fails while binding.
        target.titleText = Utils.findRequiredViewAsType(source, R.id.titleText, "field 'titleText'", TitleViewFormSearch.class);
        View view1 = Utils.findRequiredView(source, R.id.tabTitle1, "field 'tabTitle1' and method 'onViewClicked'");
        target.tabTitle1 = Utils.castView(view1, R.id.tabTitle1, "field 'tabTitle1'", TextView.class);
        tabTitle1View = view1;
        // A debounced listener drops a click that arrives while an earlier one is still being
        // handled, which stops a double tap from switching pages twice.
        view1.setOnClickListener(new DebouncingOnClickListener() {
            public static ChangeQuickRedirect changeQuickRedirect;
            @Override
            public void doClick(View v) {
                if (PatchProxy.isSupport(new Object[]{v}, this, changeQuickRedirect, false, 19329, new Class[]{View.class}, Void.TYPE)) {
                    PatchProxy.accessDispatchVoid(new Object[]{v}, this, changeQuickRedirect, false, 19329, new Class[]{View.class}, Void.TYPE);
                } else {
                    target.onViewClicked(v);
                }
            }
        });
        View view2 = Utils.findRequiredView(source, R.id.tabTitle2, "field 'tabTitle2' and method 'onViewClicked'");
        target.tabTitle2 = Utils.castView(view2, R.id.tabTitle2, "field 'tabTitle2'", TextView.class);
        tabTitle2View = view2;
        view2.setOnClickListener(new DebouncingOnClickListener() {
            public static ChangeQuickRedirect changeQuickRedirect;
            @Override
            public void doClick(View v) {
                if (PatchProxy.isSupport(new Object[]{v}, this, changeQuickRedirect, false, 19330, new Class[]{View.class}, Void.TYPE)) {
                    PatchProxy.accessDispatchVoid(new Object[]{v}, this, changeQuickRedirect, false, 19330, new Class[]{View.class}, Void.TYPE);
                } else {
                    target.onViewClicked(v);
                }
            }
        });
        // The pager is bound without a listener; the activity sets its adapter and page listener
        // itself.
        target.vierPager = Utils.findRequiredViewAsType(source, R.id.vierPager, "field 'vierPager'", ViewPager.class);
        View view3 = Utils.findRequiredView(source, R.id.finsh_back, "field 'backWisHome' and method 'onViewClicked'");
        target.backWisHome = Utils.castView(view3, R.id.finsh_back, "field 'backWisHome'", RelativeLayout.class);
        backView = view3;
        view3.setOnClickListener(new DebouncingOnClickListener() {
            public static ChangeQuickRedirect changeQuickRedirect;
            @Override
            public void doClick(View v) {
                if (PatchProxy.isSupport(new Object[]{v}, this, changeQuickRedirect, false, 19331, new Class[]{View.class}, Void.TYPE)) {
                    PatchProxy.accessDispatchVoid(new Object[]{v}, this, changeQuickRedirect, false, 19331, new Class[]{View.class}, Void.TYPE);
                } else {
                    target.onViewClicked(v);
                }
            }
        });
    }

    @CallSuper
    @Override
    public void unbind() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, 19328, null, Void.TYPE)) {
            PatchProxy.accessDispatchVoid(new Object[0], this, changeQuickRedirect, false, 19328, null, Void.TYPE);
            return;
        }
        // The field is copied and cleared before any other work, so a repeated unbind fails
        // immediately with "Bindings already cleared."
        PlatformPeopleHomeActivity target = this.target;
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        this.target = null;

        // Nulling the activity's fields lets the bound views be collected after the activity is
        // destroyed.
        target.titleText = null;
        target.tabTitle1 = null;
        target.tabTitle2 = null;
        target.vierPager = null;
        target.backWisHome = null;


        // Removing the listeners breaks the link from each view back to the target activity held
        // by the listener classes.
        tabTitle1View.setOnClickListener(null);
        tabTitle1View = null;
        tabTitle2View.setOnClickListener(null);
        tabTitle2View = null;
        backView.setOnClickListener(null);
        backView = null;
    }
}

/*
 * Connects NewExcellentActivity's annotated view fields to views in its layout and clears them
 * again. The constructor looks up each view by id and stores it in the activity's field. unbind
 * nulls those fields and allows only one call.
 */
package com.valsario.jianyitong.ui.info;

import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.meituan.robust.ChangeQuickRedirect;
import com.valsario.jianyitong.R;
import com.valsario.jianyitong.view.MyAutoScrollerIconView;
import com.valsario.jianyitong.view.TitleView;

public class NewExcellentActivity_ViewBinding implements Unbinder {
    public static ChangeQuickRedirect changeQuickRedirect;
    private NewExcellentActivity target;

    @UiThread
    public NewExcellentActivity_ViewBinding(NewExcellentActivity target) {
        // Uses the window's decor view as the search root, so it must run after setContentView,
        // when the layout is attached.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public NewExcellentActivity_ViewBinding(NewExcellentActivity target, View source) {
        this.target = target;

        // findRequiredViewAsType throws, naming the field, when the id is missing or the view has
        // another type, so layout mismatches fail at bind time.
        target.mTitleView = Utils
                .findRequiredViewAsType(source, R.id.mTitleView, "field 'mTitleView'", TitleView.class);
        target.mViewPager = Utils
                .findRequiredViewAsType(source, R.id.mViewPager, "field 'mViewPager'", ViewPager.class);
        target.customView = Utils
                .findRequiredViewAsType(source, R.id.customView, "field 'customView'",
                        MyAutoScrollerIconView.class);
        target.loadErrorView = Utils
                .findRequiredViewAsType(source, R.id.loadErrorView, "field 'loadErrorView'",
                        FrameLayout.class);
        target.loadEmptyLayout = Utils
                .findRequiredViewAsType(source, R.id.load_empty_layout, "field 'loadEmptyLayout'",
                        FrameLayout.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        // Keeps the target in a local so its fields can still be cleared after the binding's own
        // reference is dropped.
        NewExcellentActivity target = this.target;
        if (target == null) {
            // A second unbind throws, because the target was nulled by the first call.
            throw new IllegalStateException("Bindings already cleared.");
        }
        this.target = null;

        target.mTitleView = null;
        target.mViewPager = null;
        target.customView = null;
        target.loadErrorView = null;
        target.loadEmptyLayout = null;
    }
}

/*
 * Connects AddEnterprisePersonnelActivity's fields and click handlers to views in its layout,
 * ButterKnife style. The constructor finds the title bar, phone input and name view, then the
 * department and post selectors and the add button. Each of the last three gets its own debounced
 * listener, and all three forward to the single onViewClicked, so the activity must tell them
 * apart by the clicked view. unbind nulls the fields, detaches all three listeners and drops the
 * held views. Bind once before using the fields and unbind only once.
 */
package com.valsario.jianyitong.ui.index.company;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.valsario.jianyitong.R;
import com.valsario.jianyitong.view.TitleView;

/**
 * Each binder class, and each listener inside it, has its own PatchProxy hook field.
 */
public class AddEnterprisePersonnelActivity_ViewBinding implements Unbinder {
    public static ChangeQuickRedirect changeQuickRedirect;
    private AddEnterprisePersonnelActivity target;

    /**
     * These three views are kept only so unbind can remove their listeners; the add button has no
     * matching activity field.
     */
    private View selectDepartmentView;
    private View selectPostView;
    private View addButtonView;

    @UiThread
    public AddEnterprisePersonnelActivity_ViewBinding(AddEnterprisePersonnelActivity target) {
        // Uses the decor view as the search root, so the activity must already have its content
        // set.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public AddEnterprisePersonnelActivity_ViewBinding(final AddEnterprisePersonnelActivity target, View source) {
        this.target = target;

        // Each required lookup throws at bind time if the id is absent or the type does not match,
        // rather than failing later on first use.
        target.addEeMTitleView = Utils.findRequiredViewAsType(source, R.id.add_ee_mTitleView, "field 'addEeMTitleView'", TitleView.class);
        target.inputPhoneNumber = Utils.findRequiredViewAsType(source, R.id.input_phone_number, "field 'inputPhoneNumber'", EditText.class);
        target.inputPersonnelName = Utils.findRequiredViewAsType(source, R.id.input_personnel_name, "field 'inputPersonnelName'", TextView.class);
        // The description names both the field and the method because this view both fills
        // addSelectDepartmentContent and triggers onViewClicked.
        View view = Utils.findRequiredView(source, R.id.add_select_department_content, "field 'addSelectDepartmentContent' and method 'onViewClicked'");
        target.addSelectDepartmentContent = Utils.castView(view, R.id.add_select_department_content, "field 'addSelectDepartmentContent'", TextView.class);
        selectDepartmentView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            public static ChangeQuickRedirect changeQuickRedirect;

            @Override
            public void doClick(View clickedView) {
                if (PatchProxy.isSupport(new Object[]{clickedView}, this, changeQuickRedirect, false, 6200, new Class[]{View.class}, Void.TYPE)) {
                    PatchProxy.accessDispatchVoid(new Object[]{clickedView}, this, changeQuickRedirect, false, 6200, new Class[]{View.class}, Void.TYPE);
                    return;
                }
                // The handler receives the department view itself, whose id the activity can
                // check.
                target.onViewClicked(clickedView);
            }
        });
        // view is reused for the post selector; the department view stays reachable through
        // selectDepartmentView.
        view = Utils.findRequiredView(source, R.id.add_select_post_content, "field 'addSelectPostContent' and method 'onViewClicked'");
        target.addSelectPostContent = Utils.castView(view, R.id.add_select_post_content, "field 'addSelectPostContent'", TextView.class);
        selectPostView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            public static ChangeQuickRedirect changeQuickRedirect;

            @Override
            public void doClick(View clickedView) {
                if (PatchProxy.isSupport(new Object[]{clickedView}, this, changeQuickRedirect, false, 6201, new Class[]{View.class}, Void.TYPE)) {
                    PatchProxy.accessDispatchVoid(new Object[]{clickedView}, this, changeQuickRedirect, false, 6201, new Class[]{View.class}, Void.TYPE);
                    return;
                }
                // Same handler as the department selector; the two are told apart only by the view
                // passed in.
                target.onViewClicked(clickedView);
            }
        });
        // Only a click target: it is looked up as a plain View and never written into an activity
        // field.
        view = Utils.findRequiredView(source, R.id.add_btn, "method 'onViewClicked'");
        addButtonView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            public static ChangeQuickRedirect changeQuickRedirect;

            @Override
            public void doClick(View clickedView) {
                if (PatchProxy.isSupport(new Object[]{clickedView}, this, changeQuickRedirect, false, 6202, new Class[]{View.class}, Void.TYPE)) {
                    PatchProxy.accessDispatchVoid(new Object[]{clickedView}, this, changeQuickRedirect, false, 6202, new Class[]{View.class}, Void.TYPE);
                    return;
                }
                // The add button shares onViewClicked with the two selectors.
                target.onViewClicked(clickedView);
            }
        });
    }

    @Override
    @CallSuper
    public void unbind() {
        // When patched, none of the clearing below runs, and the fields and listeners stay in
        // place.
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, 6199, null, Void.TYPE)) {
            PatchProxy.accessDispatchVoid(new Object[0], this, changeQuickRedirect, false, 6199, null, Void.TYPE);
            return;
        }
        AddEnterprisePersonnelActivity target = this.target;
        // A second unbind throws here, because the first one nulled target.
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        this.target = null;

        // Nulling the fields lets the views be collected even if the activity object outlives its
        // layout.
        target.addEeMTitleView = null;
        target.inputPhoneNumber = null;
        target.inputPersonnelName = null;
        target.addSelectDepartmentContent = null;
        target.addSelectPostContent = null;

        // Each listener captured target, so it is removed before the held reference is dropped;
        // otherwise the views would keep the activity reachable.
        selectDepartmentView.setOnClickListener(null);
        selectDepartmentView = null;
        selectPostView.setOnClickListener(null);
        selectPostView = null;
        addButtonView.setOnClickListener(null);
        addButtonView = null;
    }
}

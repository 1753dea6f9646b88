/*
 * Connects AddMaterialsActivity's fields to the views in its layout and sends taps on the unit
 * row, category row and confirm button to onViewClicked. The constructor looks up each view by id
 * and stores it in the activity, and it keeps the three clickable views so their listeners can be
 * removed later. unbind nulls every field and detaches those listeners. It may run only once,
 * because a second call throws IllegalStateException.
 */
package com.valsario.jianyitong.ui.index.document.materials.warehouse;

import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.valsario.jianyitong.R;
import com.valsario.jianyitong.view.ContainsEmojiEditText;
import com.valsario.jianyitong.view.EditTextDecimalAddUnit;
import com.valsario.jianyitong.view.TitleView;

public class AddMaterialsActivity_ViewBinding implements Unbinder {

    /**
     * Set in the constructor and cleared by unbind; a null value is how a repeated unbind is
     * detected.
     */
    private AddMaterialsActivity target;

    /**
     * This view and the two below are kept only so that unbind can remove their click listeners.
     */
    private View linUnitView;

    private View linSortView;

    private View btnConfirmView;
    public static ChangeQuickRedirect changeQuickRedirect;

    @UiThread
    public AddMaterialsActivity_ViewBinding(AddMaterialsActivity addMaterialsActivity) {
        // Uses the window's decor view as the root, so every id is searched in the whole activity
        // window.
        this(addMaterialsActivity, addMaterialsActivity.getWindow().getDecorView());
    }

    @UiThread
    public AddMaterialsActivity_ViewBinding(final AddMaterialsActivity addMaterialsActivity, View view) {
        this.target = addMaterialsActivity;
        // Each view is looked up by id under the root, and the quoted text names the field that
        // the lookup fills.
        addMaterialsActivity.mTitleView = Utils.findRequiredViewAsType(view, R.id.mTitleView, "field 'mTitleView'", TitleView.class);
        addMaterialsActivity.editMaterialsName = Utils.findRequiredViewAsType(view, R.id.editMaterialsName, "field 'editMaterialsName'", ContainsEmojiEditText.class);
        addMaterialsActivity.editSpecification = Utils.findRequiredViewAsType(view, R.id.editSpecification, "field 'editSpecification'", ContainsEmojiEditText.class);
        addMaterialsActivity.editModel = Utils.findRequiredViewAsType(view, R.id.editModel, "field 'editModel'", ContainsEmojiEditText.class);
        addMaterialsActivity.tvUnit = Utils.findRequiredViewAsType(view, R.id.tvUnit, "field 'tvUnit'", TextView.class);
        // Clickable rows are found as plain views first, then cast into the typed field, and the
        // plain reference is kept for unbind.
        View view2 = Utils.findRequiredView(view, R.id.linUnit, "field 'linUnit' and method 'onViewClicked'");
        addMaterialsActivity.linUnit = Utils.castView(view2, R.id.linUnit, "field 'linUnit'", LinearLayout.class);
        this.linUnitView = view2;
        // DebouncingOnClickListener passes taps to doClick, which calls the activity's
        // onViewClicked, the same handler listed in its @OnClick.
        view2.setOnClickListener(new DebouncingOnClickListener() {
            public static ChangeQuickRedirect changeQuickRedirect;

            @Override
            public void doClick(View view) {
                if (PatchProxy.isSupport(new Object[]{view}, this, changeQuickRedirect, false, 10129, new Class[]{View.class}, Void.TYPE)) {
                    PatchProxy.accessDispatchVoid(new Object[]{view}, this, changeQuickRedirect, false, 10129, new Class[]{View.class}, Void.TYPE);
                    return;
                }
                addMaterialsActivity.onViewClicked(view);
            }
        });
        addMaterialsActivity.tvSortValue = Utils.findRequiredViewAsType(view, R.id.tvSortValue, "field 'tvSortValue'", TextView.class);
        View view3 = Utils.findRequiredView(view, R.id.linSort, "field 'linSort' and method 'onViewClicked'");
        addMaterialsActivity.linSort = Utils.castView(view3, R.id.linSort, "field 'linSort'", LinearLayout.class);
        this.linSortView = view3;
        view3.setOnClickListener(new DebouncingOnClickListener() {
            public static ChangeQuickRedirect changeQuickRedirect;

            @Override
            public void doClick(View view) {
                if (PatchProxy.isSupport(new Object[]{view}, this, changeQuickRedirect, false, 10130, new Class[]{View.class}, Void.TYPE)) {
                    PatchProxy.accessDispatchVoid(new Object[]{view}, this, changeQuickRedirect, false, 10130, new Class[]{View.class}, Void.TYPE);
                    return;
                }
                addMaterialsActivity.onViewClicked(view);
            }
        });
        // The confirm button gets the same treatment, so a tap on it reaches onViewClicked, which
        // runs validateInput and then submitMaterial.
        View view4 = Utils.findRequiredView(view, R.id.btnConfirm, "field 'btnConfirm' and method 'onViewClicked'");
        addMaterialsActivity.btnConfirm = Utils.castView(view4, R.id.btnConfirm, "field 'btnConfirm'", Button.class);
        this.btnConfirmView = view4;
        view4.setOnClickListener(new DebouncingOnClickListener() {
            public static ChangeQuickRedirect changeQuickRedirect;

            @Override
            public void doClick(View view) {
                if (PatchProxy.isSupport(new Object[]{view}, this, changeQuickRedirect, false, 10131, new Class[]{View.class}, Void.TYPE)) {
                    PatchProxy.accessDispatchVoid(new Object[]{view}, this, changeQuickRedirect, false, 10131, new Class[]{View.class}, Void.TYPE);
                    return;
                }
                addMaterialsActivity.onViewClicked(view);
            }
        });
        // The warning input and its unit label are bound last and get no listener.
        addMaterialsActivity.warningEditText = Utils.findRequiredViewAsType(view, R.id.warningEditText, "field 'warningEditText'", EditTextDecimalAddUnit.class);
        addMaterialsActivity.warningUnit = Utils.findRequiredViewAsType(view, R.id.warningUnit, "field 'warningUnit'", TextView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, 10128, null, Void.TYPE)) {
            PatchProxy.accessDispatchVoid(new Object[0], this, changeQuickRedirect, false, 10128, null, Void.TYPE);
            return;
        }
        // Nulling the activity's fields and detaching the listeners leaves no path from the views
        // back to this binding or to onViewClicked.
        AddMaterialsActivity addMaterialsActivity = this.target;
        if (addMaterialsActivity != null) {
            this.target = null;
            addMaterialsActivity.mTitleView = null;
            addMaterialsActivity.editMaterialsName = null;
            addMaterialsActivity.editSpecification = null;
            addMaterialsActivity.editModel = null;
            addMaterialsActivity.tvUnit = null;
            addMaterialsActivity.linUnit = null;
            addMaterialsActivity.tvSortValue = null;
            addMaterialsActivity.linSort = null;
            addMaterialsActivity.btnConfirm = null;
            addMaterialsActivity.warningEditText = null;
            addMaterialsActivity.warningUnit = null;
            this.linUnitView.setOnClickListener(null);
            this.linUnitView = null;
            this.linSortView.setOnClickListener(null);
            this.linSortView = null;
            this.btnConfirmView.setOnClickListener(null);
            this.btnConfirmView = null;
            return;
        }
        // Reached only when target is already null, meaning unbind ran before.
        throw new IllegalStateException("Bindings already cleared.");
    }
}

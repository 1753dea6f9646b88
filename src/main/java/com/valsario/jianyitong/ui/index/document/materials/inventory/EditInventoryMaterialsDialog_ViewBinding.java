/*
 * Connects the annotated fields of EditInventoryMaterialsDialog to views in its layout and routes
 * taps on tvDetail and tvConfirm to onViewClicked. The constructor looks up every view by id under
 * the root and stores each one in the dialog's fields. unbind reverses this by nulling those
 * fields and detaching both click listeners. Binding has to run after setContentView, as the
 * dialog's onCreate does, or the lookups will not find the views.
 */
package com.valsario.jianyitong.ui.index.document.materials.inventory;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.valsario.jianyitong.R;
import com.valsario.jianyitong.view.ContainsEmojiEditText;
import com.valsario.jianyitong.view.EditTextDecimalAddUnit;

public class EditInventoryMaterialsDialog_ViewBinding implements Unbinder {
    private EditInventoryMaterialsDialog target;

    /**
     * Kept only so unbind can remove the click listeners set here.
     */
    private View tvDetailView;
    private View tvConfirmView;

    @UiThread
    public EditInventoryMaterialsDialog_ViewBinding(EditInventoryMaterialsDialog target) {
        // Without an explicit root, the search uses the dialog window's decor view, which contains
        // the content set by setContentView.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public EditInventoryMaterialsDialog_ViewBinding(final EditInventoryMaterialsDialog target, View source) {
        this.target = target;

        View view;
        // findRequiredView throws with this description when the id is absent. A layout missing
        // the view therefore fails at bind time instead of leaving a null field.
        view = Utils.findRequiredView(source, R.id.tvDetail, "field 'tvDetail' and method 'onViewClicked'");
        target.tvDetail = Utils.castView(view, R.id.tvDetail, "field 'tvDetail'", TextView.class);
        tvDetailView = view;
        // DebouncingOnClickListener drops a repeat click that arrives in the same burst, so one
        // quick double tap cannot run the save or delete twice.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.onViewClicked(clickedView);
            }
        });
        view = Utils.findRequiredView(source, R.id.tvConfirm, "field 'tvConfirm' and method 'onViewClicked'");
        target.tvConfirm = Utils.castView(view, R.id.tvConfirm, "field 'tvConfirm'", TextView.class);
        tvConfirmView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.onViewClicked(clickedView);
            }
        });
        // findRequiredViewAsType requires the view and also checks that it has the given class,
        // throwing if the layout holds another type.
        target.layoutTitle = Utils.findRequiredViewAsType(source, R.id.layout_title, "field 'layoutTitle'", RelativeLayout.class);
        target.tvMaterialName = Utils.findRequiredViewAsType(source, R.id.tvMaterialName, "field 'tvMaterialName'", TextView.class);
        target.tvSpecification = Utils.findRequiredViewAsType(source, R.id.tvSpecification, "field 'tvSpecification'", TextView.class);
        target.tvModel = Utils.findRequiredViewAsType(source, R.id.tvModel, "field 'tvModel'", TextView.class);
        target.tvUnitPrice = Utils.findRequiredViewAsType(source, R.id.tvUnitPrice, "field 'tvUnitPrice'", TextView.class);
        target.tvUnit = Utils.findRequiredViewAsType(source, R.id.tvUnit, "field 'tvUnit'", TextView.class);
        target.tvManufacturer = Utils.findRequiredViewAsType(source, R.id.tvManufacturer, "field 'tvManufacturer'", TextView.class);
        target.tvBookAmount = Utils.findRequiredViewAsType(source, R.id.tvBookAmount, "field 'tvBookAmount'", TextView.class);
        target.tvDateStorage = Utils.findRequiredViewAsType(source, R.id.tvDateStorage, "field 'tvDateStorage'", TextView.class);
        target.inventoryNum = Utils.findRequiredViewAsType(source, R.id.inventoryNum, "field 'inventoryNum'", TextView.class);
        target.editInventoryNum = Utils.findRequiredViewAsType(source, R.id.editInventoryNum, "field 'editInventoryNum'", EditTextDecimalAddUnit.class);
        target.tvInventoryResults = Utils.findRequiredViewAsType(source, R.id.tvInventoryResults, "field 'tvInventoryResults'", TextView.class);
        target.tvProfitAndLoss = Utils.findRequiredViewAsType(source, R.id.tvProfitAndLoss, "field 'tvProfitAndLoss'", TextView.class);
        target.editRemark = Utils.findRequiredViewAsType(source, R.id.editRemark, "field 'editRemark'", ContainsEmojiEditText.class);
        target.llyLayout = Utils.findRequiredViewAsType(source, R.id.llyLayout, "field 'llyLayout'", LinearLayout.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        EditInventoryMaterialsDialog target = this.target;
        // A second unbind throws rather than doing nothing; target is cleared right after this
        // check so the check keeps working.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.tvDetail = null;
        target.tvConfirm = null;
        target.layoutTitle = null;
        target.tvMaterialName = null;
        target.tvSpecification = null;
        target.tvModel = null;
        target.tvUnitPrice = null;
        target.tvUnit = null;
        target.tvManufacturer = null;
        target.tvBookAmount = null;
        target.tvDateStorage = null;
        target.inventoryNum = null;
        target.editInventoryNum = null;
        target.tvInventoryResults = null;
        target.tvProfitAndLoss = null;
        target.editRemark = null;
        target.llyLayout = null;

        // Removing the listeners means the views no longer reach the dialog through their click
        // handlers.
        tvDetailView.setOnClickListener(null);
        tvDetailView = null;
        tvConfirmView.setOnClickListener(null);
        tvConfirmView = null;
    }

}

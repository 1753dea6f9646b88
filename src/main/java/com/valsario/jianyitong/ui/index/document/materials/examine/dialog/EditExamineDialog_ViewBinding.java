/*
 * Wires the views of an EditExamineDialog's layout into the dialog's fields. Clicks on the delete,
 * confirm, pass and no-pass views all go to the dialog's single onViewClicked handler. The
 * constructor does every lookup and sets every listener in one pass. Later, unbind nulls the
 * dialog's fields and detaches the four listeners, using private copies of the clickable views
 * because the dialog's own fields are cleared first. The dialog is held in target between the two
 * calls, and unbind may succeed only once.
 */
package com.valsario.jianyitong.ui.index.document.materials.examine.dialog;

import android.view.View;
import android.widget.CheckedTextView;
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

public class EditExamineDialog_ViewBinding implements Unbinder {

    /**
     * Dialog whose fields are filled in. It becomes null after unbind, which is how a second
     * unbind is detected.
     */
    private EditExamineDialog target;

    /**
     * PatchProxy reads this class-level redirect to decide whether a replacement body exists for a
     * method before the method's own code runs.
     */
    public static ChangeQuickRedirect changeQuickRedirect;

    /**
     * Binds against the dialog window's decor view, so getWindow() must return a window and the
     * dialog's content must already be in it.
     */
    @UiThread
    public EditExamineDialog_ViewBinding(EditExamineDialog target) {
        this(target, target.getWindow().getDecorView());
    }

    /**
     * Each required lookup throws if the id is missing from source or the view has an incompatible
     * type. A layout change that drops or retypes one of these ids therefore fails here at bind
     * time, not later as a null field.
     */
    @UiThread
    public EditExamineDialog_ViewBinding(final EditExamineDialog target, View source) {
        this.target = target;

        View view;
        view = Utils.findRequiredView(source, R.id.delete, "field 'delete' and method 'onViewClicked'");
        target.delete = Utils.castView(view, R.id.delete, "field 'delete'", TextView.class);
        // Kept separately so unbind can still remove the listener after target.delete has been
        // nulled.
        deleteView = view;
        // The debouncing listener ignores further clicks until the main thread has run once after
        // the previous one. A quick double tap therefore reaches onViewClicked only once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            public static ChangeQuickRedirect changeQuickRedirect;

            @Override
            public void doClick(View v) {
                // If a patch claims this callback, the patched body runs instead of the dialog's
                // handler. The same constant goes to both PatchProxy calls so they refer to the
                // same method.
                if (PatchProxy.isSupport(new Object[]{v}, this, changeQuickRedirect, false, 9446, new Class[]{View.class}, Void.TYPE)){
                    PatchProxy.accessDispatchVoid(new Object[]{v}, this, changeQuickRedirect, false, 9446, new Class[]{View.class}, Void.TYPE);
                }else {
                    // All four clickable views share this handler, which receives the clicked view
                    // and so can branch on its id.
                    target.onViewClicked(v);
                }
            }
        });
        view = Utils.findRequiredView(source, R.id.confirm, "field 'confirm' and method 'onViewClicked'");
        target.confirm = Utils.castView(view, R.id.confirm, "field 'confirm'", TextView.class);
        confirmView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            public static ChangeQuickRedirect changeQuickRedirect;

            @Override
            public void doClick(View v) {
                if (PatchProxy.isSupport(new Object[]{v}, this, changeQuickRedirect, false, 9447, new Class[]{View.class}, Void.TYPE)){
                    PatchProxy.accessDispatchVoid(new Object[]{v}, this, changeQuickRedirect, false, 9447, new Class[]{View.class}, Void.TYPE);
                }else {
                    target.onViewClicked(v);
                }
            }
        });
        // Display and input fields without click handlers; unbind only nulls them.
        target.tvMaterialName = Utils.findRequiredViewAsType(source, R.id.tvMaterialName, "field 'tvMaterialName'", TextView.class);
        target.tvSpecification = Utils.findRequiredViewAsType(source, R.id.tvSpecification, "field 'tvSpecification'", TextView.class);
        target.tvModel = Utils.findRequiredViewAsType(source, R.id.tvModel, "field 'tvModel'", TextView.class);
        target.editManufacturer = Utils.findRequiredViewAsType(source, R.id.editManufacturer, "field 'editManufacturer'", ContainsEmojiEditText.class);
        target.editPrice = Utils.findRequiredViewAsType(source, R.id.editPrice, "field 'editPrice'", EditTextDecimalAddUnit.class);
        target.editAcceptanceQuantity = Utils.findRequiredViewAsType(source, R.id.editAcceptanceQuantity, "field 'editAcceptanceQuantity'", EditTextDecimalAddUnit.class);
        view = Utils.findRequiredView(source, R.id.tvPass, "field 'tvPass' and method 'onViewClicked'");
        // Cast to CheckedTextView, so the layout must declare tvPass with that type or a subclass,
        // and likewise tvNoPass below.
        target.tvPass = Utils.castView(view, R.id.tvPass, "field 'tvPass'", CheckedTextView.class);
        tvPassView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            public static ChangeQuickRedirect changeQuickRedirect;

            @Override
            public void doClick(View v) {
                if (PatchProxy.isSupport(new Object[]{v}, this, changeQuickRedirect, false, 9448, new Class[]{View.class}, Void.TYPE)){
                    PatchProxy.accessDispatchVoid(new Object[]{v}, this, changeQuickRedirect, false, 9448, new Class[]{View.class}, Void.TYPE);
                }else {
                    target.onViewClicked(v);
                }
            }
        });
        view = Utils.findRequiredView(source, R.id.tvNoPass, "field 'tvNoPass' and method 'onViewClicked'");
        target.tvNoPass = Utils.castView(view, R.id.tvNoPass, "field 'tvNoPass'", CheckedTextView.class);
        tvNoPassView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            public static ChangeQuickRedirect changeQuickRedirect;

            @Override
            public void doClick(View v) {
                if (PatchProxy.isSupport(new Object[]{v}, this, changeQuickRedirect, false, 9449, new Class[]{View.class}, Void.TYPE)){
                    PatchProxy.accessDispatchVoid(new Object[]{v}, this, changeQuickRedirect, false, 9449, new Class[]{View.class}, Void.TYPE);
                }else {
                    target.onViewClicked(v);
                }
            }
        });
        target.editRemark = Utils.findRequiredViewAsType(source, R.id.editRemark, "field 'editRemark'", ContainsEmojiEditText.class);
    }

    /**
     * Private references to the four clickable views. They are set only in the constructor and
     * cleared in unbind.
     */
    private View deleteView;
    private View confirmView;
    private View tvPassView;
    private View tvNoPassView;
    @Override
    @CallSuper
    public void unbind() {
        // When a patch handles unbind, nothing below runs, so the fields and listeners stay bound
        // and target stays set.
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, 9445, null, Void.TYPE)){
            PatchProxy.accessDispatchVoid(new Object[0], this, changeQuickRedirect, false, 9445, null, Void.TYPE);
            return;
        }
        EditExamineDialog target = this.target;
        // Rejects a second call. Because this.target is nulled before any field is touched, the
        // guard holds even if a later step throws.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.delete = null;
        target.confirm = null;
        target.tvMaterialName = null;
        target.tvSpecification = null;
        target.tvModel = null;
        target.editManufacturer = null;
        target.editPrice = null;
        target.editAcceptanceQuantity = null;
        target.tvPass = null;
        target.tvNoPass = null;
        target.editRemark = null;

        // Listeners are removed through the saved views because the dialog's fields were nulled
        // above. This also stops the anonymous listeners, which capture the dialog, from keeping
        // it reachable through the views.
        deleteView.setOnClickListener(null);
        deleteView = null;
        confirmView.setOnClickListener(null);
        confirmView = null;
        tvPassView.setOnClickListener(null);
        tvPassView = null;
        tvNoPassView.setOnClickListener(null);
        tvNoPassView = null;
    }
}

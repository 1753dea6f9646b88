/*
 * Shows an input dialog with a title, one text box and cancel and confirm buttons, all taken from
 * one layout inflated in the constructor. The constructor inflates and looks up the views, applies
 * the length filter and then wires both buttons to onClick, so setters can be called right after
 * construction and before show. onCreate later attaches that same view and widens the window. A
 * click on either button closes the dialog and reports to the listener, which gets the typed text
 * on confirm. Most methods first ask PatchProxy whether a patch replaces them and, if so, run that
 * instead and return at once.
 */
package com.valsario.jianyitong.ui.customize.dialog;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.text.InputFilter;
import android.text.InputType;
import android.util.DisplayMetrics;
import android.view.View;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.valsario.jianyitong.R;
import com.valsario.jianyitong.dialog.standard.CustomC2Dialog;

public class CustomizeDialog extends Dialog implements View.OnClickListener {

    /**
     * Hot-fix redirect set by Robust.
     */
    public static ChangeQuickRedirect changeQuickRedirect;

    private TextView titleView;
    private Button cancelButton, confirmButton;
    private EditText inputEdit;
    /**
     * Root of the inflated layout; it is kept so that onCreate can attach the same view whose
     * children the setters already changed.
     */
    private View contentView;
    private CustomC2Dialog.InputConfirmListener listener;

    /**
     * Default cap on typed characters. Field initializers run before the constructor body, so
     * initViews already applies this 40.
     */
    private int maxLength = 40;


    private String extra = "";


    /**
     * initViews must run before bindListeners, because the buttons it looks up would still be null
     * otherwise.
     */
    public CustomizeDialog(@NonNull Context context) {
        super(context, R.style.custom_dialog);
        initViews();
        bindListeners();
    }



    private void bindListeners() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, 6109, null, void.class)) {
            PatchProxy.accessDispatchVoid(new Object[0], this, changeQuickRedirect, false, 6109, null, void.class);
            return;
        }
        cancelButton.setOnClickListener(this);
        confirmButton.setOnClickListener(this);
    }

    private void initViews() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, 6108, null, void.class)) {
            PatchProxy.accessDispatchVoid(new Object[0], this, changeQuickRedirect, false, 6108, null, void.class);
            return;
        }
        // Inflated with no parent, so the child views exist before onCreate and setters may change
        // them before the dialog is shown.
        contentView = getLayoutInflater().inflate(R.layout.customizecommon_dialog, null);
        titleView = contentView.findViewById(R.id.txtTitle);
        inputEdit = contentView.findViewById(R.id.edit);
        cancelButton = contentView.findViewById(R.id.btnCancel);
        confirmButton = contentView.findViewById(R.id.btnInputSign);

        applyInputFilter();
    }

    private void applyInputFilter() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, 6106, null, void.class)) {
            PatchProxy.accessDispatchVoid(new Object[0], this, changeQuickRedirect, false, 6106, null, void.class);
            return;
        }
        if (inputEdit != null) {
            // setFilters replaces the whole filter array, so every call leaves exactly one
            // LengthFilter holding the current maxLength.
            inputEdit.setFilters(new InputFilter[]{new InputFilter.LengthFilter(maxLength)});
        }
    }

    /**
     * Sets the title and the listener in one call.
     * @param title
     * @param listener
     */
    public void setTitleAndListener(String title, CustomC2Dialog.InputConfirmListener listener) {
        if (PatchProxy.isSupport(new Object[]{title, listener}, this, changeQuickRedirect, false, 6116, new Class[]{String.class, CustomC2Dialog.InputConfirmListener.class}, void.class)) {
            PatchProxy.accessDispatchVoid(new Object[]{title, listener}, this, changeQuickRedirect, false, 6116, new Class[]{String.class, CustomC2Dialog.InputConfirmListener.class}, void.class);
            return;
        }
        // The title goes first; with a null title only the listener changes, since setTitle
        // ignores null.
        setTitle(title);
        setListener(listener);
    }

    /**
     * Set the hint of the input box
     * @param inputHint
     */
    public void setInputHint(String inputHint) {
        if (PatchProxy.isSupport(new Object[]{inputHint}, this, changeQuickRedirect, false, 6112, new Class[]{String.class}, void.class)) {
            PatchProxy.accessDispatchVoid(new Object[]{inputHint}, this, changeQuickRedirect, false, 6112, new Class[]{String.class}, void.class);
            return;
        }
        this.inputEdit.setHint(inputHint);
    }

    public void setInputText(String inputText) {
        if (PatchProxy.isSupport(new Object[]{inputText}, this, changeQuickRedirect, false, 6113, new Class[]{String.class}, void.class)) {
            PatchProxy.accessDispatchVoid(new Object[]{inputText}, this, changeQuickRedirect, false, 6113, new Class[]{String.class}, void.class);
            return;
        }
        this.inputEdit.setText(inputText);
        // Puts the cursor after the last character, for example at index 5 for "hello", so typing
        // goes on at the end; inputText must not be null, because its length is read.
        this.inputEdit.setSelection(inputText.length());
    }

    /**
     * Set the text of the bottom left button; null is ignored.
     * @param text
     */
    public void setCancelText(String text) {
        if (PatchProxy.isSupport(new Object[]{text}, this, changeQuickRedirect, false, 6114, new Class[]{String.class}, void.class)) {
            PatchProxy.accessDispatchVoid(new Object[]{text}, this, changeQuickRedirect, false, 6114, new Class[]{String.class}, void.class);
            return;
        }
        if (text != null) {
            cancelButton.setText(text);
        }
    }

    /**
     * Has no patch check; a null listener is allowed, and onClick then only dismisses.
     */
    public void setListener(CustomC2Dialog.InputConfirmListener listener) {
        this.listener = listener;
    }


    public void setMaxLength(int maxLength) {
        if (PatchProxy.isSupport(new Object[]{maxLength}, this, changeQuickRedirect, false, 6105, new Class[]{int.class}, void.class)) {
            PatchProxy.accessDispatchVoid(new Object[]{maxLength}, this, changeQuickRedirect, false, 6105, new Class[]{int.class}, void.class);
            return;
        }
        this.maxLength = maxLength;
        // Applies the filter again at once, so the new limit holds for the next edit instead of
        // waiting for a later rebuild.
        applyInputFilter();
    }

    /**
     * Set the text of the bottom right button; null is ignored.
     * @param text
     */
    public void setConfirmText(String text) {
        if (PatchProxy.isSupport(new Object[]{text}, this, changeQuickRedirect, false, 6115, new Class[]{String.class}, void.class)) {
            PatchProxy.accessDispatchVoid(new Object[]{text}, this, changeQuickRedirect, false, 6115, new Class[]{String.class}, void.class);
            return;
        }
        if (text != null) {
            confirmButton.setText(text);
        }
    }

    /**
     * Restricts the input box to numbers.
     */
    public void setNumericInput() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, 6111, null, void.class)) {
            PatchProxy.accessDispatchVoid(new Object[0], this, changeQuickRedirect, false, 6111, null, void.class);
            return;
        }
        // Replaces the whole input type, so any type flags set on the box earlier are dropped.
        this.inputEdit.setInputType(InputType.TYPE_CLASS_NUMBER);
    }

    /**
     * Set the title text; null is ignored.
     * @param title
     */
    public void setTitle(String title) {
        if (PatchProxy.isSupport(new Object[]{title}, this, changeQuickRedirect, false, 6110, new Class[]{String.class}, void.class)) {
            PatchProxy.accessDispatchVoid(new Object[]{title}, this, changeQuickRedirect, false, 6110, new Class[]{String.class}, void.class);
            return;
        }
        // This String overload sets the layout's own titleView, not the window title that Dialog's
        // CharSequence version sets.
        if (title != null) {
            this.titleView.setText(title);
        }
    }

    /**
     * Set the extra string of the current operation
     *
     * @param extra
     */
    public void setExtra(String extra) {
        this.extra = extra;
    }

    @Override
    public void onClick(View v) {
        if (PatchProxy.isSupport(new Object[]{v}, this, changeQuickRedirect, false, 6117, new Class[]{View.class}, void.class)) {
            PatchProxy.accessDispatchVoid(new Object[]{v}, this, changeQuickRedirect, false, 6117, new Class[]{View.class}, void.class);
            return;
        }
        // Chooses by view id; a click from any other view falls through and does nothing.
        switch (v.getId()) {
            case R.id.btnCancel:
                // Cancel closes the dialog before it calls the listener.
                dismiss();
                if (listener != null) {
                    listener.onCancelClick(v);
                }
                break;
            case R.id.btnInputSign:
                if (listener != null) {
                    // Confirm reads the text while the dialog is still open, hands it to the
                    // listener and only then dismisses; with no listener the text is not read.
                    String inputText = inputEdit.getText().toString();
                    listener.onConfirm(v, inputText);
                }
                dismiss();
                break;
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        if (PatchProxy.isSupport(new Object[]{savedInstanceState}, this, changeQuickRedirect, false, 6107, new Class[]{Bundle.class}, void.class)) {
            PatchProxy.accessDispatchVoid(new Object[]{savedInstanceState}, this, changeQuickRedirect, false, 6107, new Class[]{Bundle.class}, void.class);
            return;
        }
        super.onCreate(savedInstanceState);
        // Attaches the view built in the constructor, so the title, hint, text and button labels
        // set earlier all stay.
        setContentView(contentView);
        //Dialog width is 60% of the screen width
        WindowManager.LayoutParams layoutParams = getWindow().getAttributes();
        DisplayMetrics dm = getContext().getResources().getDisplayMetrics();
        // The cast cuts off the fraction: a screen 1080 pixels wide gives 648, and one 1085 pixels
        // wide gives 651.0, which is 651.
        int screenWidth = (int) (dm.widthPixels * 0.6);
        layoutParams.width = screenWidth;
    }

    /**
     * A callback pair: one method for a cancel click and one for a confirm click that also carries
     * the typed text.
     */
    public interface InputListener {


        /**
         * Click the Cancel button
         *
         * @param v
         */
        void onCancelClick(View v);

        /**
         * Click the confirm button with the entered text
         *
         * @param v
         */
        void onInputConfirm(View v, String value);
    }
}

/*
 * Shows a one-button message dialog, built the same way as the two-button one: setters store text
 * in fields and update views only once onCreate has found them. onCreate sets the layout, sizes
 * the window to 70% of the screen width, applies any stored text and wires the listeners. Pressing
 * the button dismisses the dialog and then calls DialogClickListener.onClick. A cancel reaches the
 * listener's onDismiss instead.
 */
package com.valsario.jianyitong.dialog.standard;

import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.os.Bundle;
import android.util.DisplayMetrics;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.valsario.jianyitong.R;
import com.valsario.jianyitong.dialog.standard.callback.DialogClickListener;

/**
 * 一个按钮
 */
public class StandardDialog_B_3 extends Dialog implements View.OnClickListener, DialogInterface.OnCancelListener
{
    /**
     * Passed to each PatchProxy.isSupport check; when that returns true, the method body is
     * bypassed and accessDispatchVoid runs instead.
     */
    public static ChangeQuickRedirect changeQuickRedirect;

    private String message;
    /**
     * The views stay null until onCreate, so setters called earlier only fill the string fields.
     */
    private Button mainButton;
    private String mainText;
    private TextView messageView;
    private DialogClickListener callback;

    public StandardDialog_B_3(@NonNull Context context)
    {
        super(context, R.style.custom_dialog);
    }

    /**
     * Message and callback may be null; the message then falls back to the layout's text and
     * clicks only close the dialog.
     */
    public StandardDialog_B_3(@NonNull Context context, String message, DialogClickListener callback)
    {
        super(context, R.style.custom_dialog);
        this.message = message;
        this.callback = callback;
    }

    public void setMainText(String mainText)
    {
        if (PatchProxy.isSupport(new Object[]{mainText}, this, changeQuickRedirect, false, 1915, new Class[]{String.class}, Void.TYPE)) {
            PatchProxy.accessDispatchVoid(new Object[]{mainText}, this, changeQuickRedirect, false, 1915, new Class[]{String.class}, Void.TYPE);
            return;
        }
        // A null label is stored but never pushed to the button, so the button keeps whatever text
        // it already shows.
        this.mainText = mainText;
        if (mainButton != null && mainText != null)
        {
            mainButton.setText(mainText);
        }
    }

    public void setMessage(String message)
    {
        if (PatchProxy.isSupport(new Object[]{message}, this, changeQuickRedirect, false, 1914, new Class[]{String.class}, Void.TYPE)) {
            PatchProxy.accessDispatchVoid(new Object[]{message}, this, changeQuickRedirect, false, 1914, new Class[]{String.class}, Void.TYPE);
            return;
        }
        // As with the label, null clears the field but not the text already shown.
        this.message = message;
        if (message != null && messageView != null)
        {
            messageView.setText(message);
        }
    }

    public void setCallback(DialogClickListener callback)
    {
        this.callback = callback;
    }

    @Override
    public void onCancel(DialogInterface dialog)
    {
        if (PatchProxy.isSupport(new Object[]{dialog}, this, changeQuickRedirect, false, 1918, new Class[]{DialogInterface.class}, Void.TYPE)) {
            PatchProxy.accessDispatchVoid(new Object[]{dialog}, this, changeQuickRedirect, false, 1918, new Class[]{DialogInterface.class}, Void.TYPE);
            return;
        }
        // Reached only through the setOnCancelListener call in onCreate; a button press dismisses
        // and so never arrives here.
        if (callback != null)
        {
            callback.onDismiss();
        }
    }

    @Override
    public void onClick(View v)
    {
        if (PatchProxy.isSupport(new Object[]{v}, this, changeQuickRedirect, false, 1917, new Class[]{View.class}, Void.TYPE)) {
            PatchProxy.accessDispatchVoid(new Object[]{v}, this, changeQuickRedirect, false, 1917, new Class[]{View.class}, Void.TYPE);
            return;
        }
        // Only btnMain is handled; clicks from any other view are ignored and leave the dialog
        // open.
        switch (v.getId())
        {
            case R.id.btnMain:
                // Dismissing before the callback means the dialog closes even when no listener is
                // set.
                dismiss();
                if (callback != null)
                {
                    callback.onClick(v);
                }
                break;
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState)
    {
        if (PatchProxy.isSupport(new Object[]{savedInstanceState}, this, changeQuickRedirect, false, 1916, new Class[]{Bundle.class}, Void.TYPE)) {
            PatchProxy.accessDispatchVoid(new Object[]{savedInstanceState}, this, changeQuickRedirect, false, 1916, new Class[]{Bundle.class}, Void.TYPE);
            return;
        }
        super.onCreate(savedInstanceState);
        setContentView(R.layout.dialog_standard_b_3_layout);
        messageView = (TextView) findViewById(R.id.txtMessage);
        mainButton = (Button) findViewById(R.id.btnMain);
        DisplayMetrics dm = getContext().getResources().getDisplayMetrics();
        // For example, a 720 px wide screen gives (int) 504.0 = 504 px.
        int width = (int) (dm.widthPixels * 0.7);
        getWindow().getAttributes().width = width;
        if (message != null)
        {
            messageView.setText(message);
        }
        if (mainText != null)
        {
            mainButton.setText(mainText);
        }
        // The listeners are bound after the views are found, since mainButton is null before
        // findViewById.
        mainButton.setOnClickListener(this);
        setOnCancelListener(this);
    }
}

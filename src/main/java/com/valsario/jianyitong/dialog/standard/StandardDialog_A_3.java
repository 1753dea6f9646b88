/*
 * Shows a two-button message dialog whose message and button labels can be set before or after it
 * is shown. Each setter stores its text in a field and also writes it to the view if onCreate has
 * already looked that view up; onCreate then applies whatever was stored earlier. Both buttons and
 * a cancel are routed to one DialogActionListener. Each button closes the dialog first and only
 * then calls its listener method.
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
import com.valsario.jianyitong.dialog.standard.callback.DialogActionListener;

/**
 * 两个按钮
 */
public class StandardDialog_A_3 extends Dialog implements View.OnClickListener, DialogInterface.OnCancelListener
{
    /**
     * Shared by all instances and passed to every PatchProxy.isSupport check; when that check
     * returns true, accessDispatchVoid handles the call and the method's own body is skipped.
     */
    public static ChangeQuickRedirect changeQuickRedirect;

    /**
     * These text fields keep values set before onCreate, because the views do not exist yet and
     * only the fields carry the text across to onCreate.
     */
    private String message;
    private String secondText;
    private String mainText;
    /**
     * May stay null; every use checks for null, so without a listener the buttons still close the
     * dialog.
     */
    private DialogActionListener callback;
    /**
     * The view fields stay null until onCreate runs, which is why every setter checks them before
     * calling setText.
     */
    private TextView messageView;
    private Button mainButton;
    private Button secondButton;

    public StandardDialog_A_3(@NonNull Context context, String message, DialogActionListener callback)
    {
        super(context, R.style.custom_dialog);
        this.message = message;
        this.callback = callback;
    }

    /**
     * With this constructor, message, labels and callback start as null and must come from the
     * setters, or the layout's own text is shown.
     */
    public StandardDialog_A_3(@NonNull Context context)
    {
        super(context, R.style.custom_dialog);
    }

    public void setMainText(String mainText)
    {
        if (PatchProxy.isSupport(new Object[]{mainText}, this, changeQuickRedirect, false, 1910, new Class[]{String.class}, Void.TYPE)) {
            PatchProxy.accessDispatchVoid(new Object[]{mainText}, this, changeQuickRedirect, false, 1910, new Class[]{String.class}, Void.TYPE);
            return;
        }
        // Null is not filtered here. A null label set before onCreate leaves the layout's default
        // label; set after onCreate, it is passed on to setText.
        this.mainText = mainText;
        if (mainButton != null)
        {
            mainButton.setText(mainText);
        }
    }

    public void setMessage(String message)
    {
        if (PatchProxy.isSupport(new Object[]{message}, this, changeQuickRedirect, false, 1908, new Class[]{String.class}, Void.TYPE)) {
            PatchProxy.accessDispatchVoid(new Object[]{message}, this, changeQuickRedirect, false, 1908, new Class[]{String.class}, Void.TYPE);
            return;
        }
        // A null message still replaces the stored field, but the text already on screen is left
        // as it was.
        this.message = message;
        if (message != null && messageView != null)
        {
            messageView.setText(message);
        }
    }

    public void setSecondText(String secondText)
    {
        if (PatchProxy.isSupport(new Object[]{secondText}, this, changeQuickRedirect, false, 1909, new Class[]{String.class}, Void.TYPE)) {
            PatchProxy.accessDispatchVoid(new Object[]{secondText}, this, changeQuickRedirect, false, 1909, new Class[]{String.class}, Void.TYPE);
            return;
        }
        this.secondText = secondText;
        if (secondButton != null)
        {
            secondButton.setText(secondText);
        }
    }

    public void setCallback(DialogActionListener callback)
    {
        this.callback = callback;
    }

    @Override
    public void onCancel(DialogInterface dialog)
    {
        if (PatchProxy.isSupport(new Object[]{dialog}, this, changeQuickRedirect, false, 1913, new Class[]{DialogInterface.class}, Void.TYPE)) {
            PatchProxy.accessDispatchVoid(new Object[]{dialog}, this, changeQuickRedirect, false, 1913, new Class[]{DialogInterface.class}, Void.TYPE);
            return;
        }
        // Runs only because onCreate registers this object with setOnCancelListener; a button
        // press calls dismiss, not cancel, so it never reaches here.
        if (callback != null)
        {
            callback.onDismiss();
        }
    }

    @Override
    public void onClick(View v)
    {
        if (PatchProxy.isSupport(new Object[]{v}, this, changeQuickRedirect, false, 1912, new Class[]{View.class}, Void.TYPE)) {
            PatchProxy.accessDispatchVoid(new Object[]{v}, this, changeQuickRedirect, false, 1912, new Class[]{View.class}, Void.TYPE);
            return;
        }
        // dismiss comes before the callback in both cases, so the dialog is already closing when
        // the listener runs, and a click with no listener still closes it.
        switch (v.getId())
        {
            case R.id.btnSecond:
                dismiss();
                if (callback != null)
                {
                    callback.onSecondClick(v);
                }
                break;
            case R.id.btnMain:
                dismiss();
                if (callback != null)
                {
                    callback.onMainClick(v);
                }
                break;
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState)
    {
        if (PatchProxy.isSupport(new Object[]{savedInstanceState}, this, changeQuickRedirect, false, 1911, new Class[]{Bundle.class}, Void.TYPE)) {
            PatchProxy.accessDispatchVoid(new Object[]{savedInstanceState}, this, changeQuickRedirect, false, 1911, new Class[]{Bundle.class}, Void.TYPE);
            return;
        }
        super.onCreate(savedInstanceState);
        // findViewById only returns the views after setContentView has inflated this layout, so
        // the lookups must follow it.
        setContentView(R.layout.dialog_standard_a_3_layout);
        messageView = (TextView) findViewById(R.id.txtMessage);
        mainButton = (Button) findViewById(R.id.btnMain);
        secondButton = (Button) findViewById(R.id.btnSecond);
        DisplayMetrics dm = getContext().getResources().getDisplayMetrics();
        // The width is 70% of the screen, truncated by the int cast; for example, a 1080 px wide
        // screen gives (int) 756.0 = 756 px.
        int width = (int) (dm.widthPixels * 0.7);
        getWindow().getAttributes().width = width;
        // Applies text stored by setters or the constructor before the views existed; null fields
        // keep the layout's defaults.
        if (message != null)
        {
            messageView.setText(message);
        }
        if (secondText != null)
        {
            secondButton.setText(secondText);
        }
        if (mainText != null)
        {
            mainButton.setText(mainText);
        }
        secondButton.setOnClickListener(this);
        mainButton.setOnClickListener(this);
        // Without this registration, a cancel would close the dialog without telling the callback.
        setOnCancelListener(this);
    }
}

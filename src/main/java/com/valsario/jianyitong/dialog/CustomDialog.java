/*
 * Shows a message in a dialog styled by R.style.custom_dialog, with a cancel and a confirm button.
 * The constructor inflates the layout and wires both buttons to this object, so every view field
 * is set before any setter can run. Callers then set the text and a ConfirmCancelListener, usually
 * through showMessage, and call show(). A click on either button passes the view to the listener,
 * if one is set, and then dismisses the dialog. Each method except the constructor and setListener
 * first asks PatchProxy, through changeQuickRedirect, whether to hand the call off, and skips its
 * own body when it does.
 */
package com.valsario.jianyitong.dialog;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.valsario.jianyitong.R;

public class CustomDialog extends Dialog implements View.OnClickListener
{
    /**
     * One static hook shared by all instances and read by every PatchProxy check in this class.
     */
    public static ChangeQuickRedirect changeQuickRedirect;

    private TextView messageView;
    private Button   cancelButton;
    private Button   confirmButton;

    /**
     * Stays null until setListener or showMessage runs; a click still dismisses the dialog while
     * it is null.
     */
    private ConfirmCancelListener listener;
    /**
     * Inflated once in initViews and reused in onCreate, so the views looked up in initViews are
     * the ones shown on screen.
     */
    private View                  contentView;

    public CustomDialog(@NonNull Context context)
    {
        super(context, R.style.custom_dialog);
        // initViews must run before bindListeners, which dereferences the buttons that initViews
        // assigns; swapping the two calls would throw a NullPointerException.
        initViews();
        bindListeners();
    }

    private void bindListeners()
    {
        // When PatchProxy supports this call, accessDispatchVoid runs in its place and the body
        // below is skipped; every guarded method here follows the same pattern.
        if(PatchProxy.isSupport(new Object[]{},this,changeQuickRedirect,false,1443,null,Void.TYPE)){
            PatchProxy.accessDispatchVoid(new Object[]{},this,changeQuickRedirect,false,1443,null,Void.TYPE);
            return;
        }
        cancelButton.setOnClickListener(this);
        confirmButton.setOnClickListener(this);

    }

    private void initViews()
    {
        if(PatchProxy.isSupport(new Object[]{},this,changeQuickRedirect,false,1442,null,Void.TYPE)){
            PatchProxy.accessDispatchVoid(new Object[]{},this,changeQuickRedirect,false,1442,null,Void.TYPE);
            return;
        }
        // Inflated with a null parent, so the view stays detached until onCreate hands it to
        // setContentView.
        contentView = getLayoutInflater().inflate(R.layout.custom_dialog, null);

        messageView = contentView.findViewById(R.id.txtMsg);
        cancelButton = contentView.findViewById(R.id.btnCancel);
        // The confirm button has the id btnInputSign, which is the id onClick matches for the
        // confirm case.
        confirmButton = contentView.findViewById(R.id.btnInputSign);

    }


    /**
     * Fills in the text and stores the listener but does not call show(). A null message keeps the
     * layout's current text, and a null listener replaces any earlier one with nothing.
     */
    public void showMessage(String message, ConfirmCancelListener listener)
    {
        if(PatchProxy.isSupport(new Object[]{message,listener},this,changeQuickRedirect,false,1447,new Class[]{String.class,ConfirmCancelListener.class},Void.TYPE)){
            PatchProxy.accessDispatchVoid(new Object[]{message,listener},this,changeQuickRedirect,false,1447,new Class[]{String.class,ConfirmCancelListener.class},Void.TYPE);
            return;
        }
        setMessage(message);
        setListener(listener);
    }

    public void setCancelText(String cancelText)
    {
        if(PatchProxy.isSupport(new Object[]{cancelText},this,changeQuickRedirect,false,1445,new Class[]{String.class},Void.TYPE)){
            PatchProxy.accessDispatchVoid(new Object[]{cancelText},this,changeQuickRedirect,false,1445,new Class[]{String.class},Void.TYPE);
            return;
        }
        // A null value keeps the layout's default label, while an empty string blanks the button.
        if(cancelText != null)
            cancelButton.setText(cancelText);
    }

    public void setListener(ConfirmCancelListener listener)
    {
        // Overwrites any earlier listener, so only one listener is notified per click.
        this.listener = listener;
    }

    public void setMessage(String message)
    {
        if(PatchProxy.isSupport(new Object[]{message},this,changeQuickRedirect,false,1444,new Class[]{String.class},Void.TYPE)){
            PatchProxy.accessDispatchVoid(new Object[]{message},this,changeQuickRedirect,false,1444,new Class[]{String.class},Void.TYPE);
            return;
        }
        if(message != null)
            messageView.setText(message);
    }

    public void setConfirmText(String confirmText)
    {
        if(PatchProxy.isSupport(new Object[]{confirmText},this,changeQuickRedirect,false,1446,new Class[]{String.class},Void.TYPE)){
            PatchProxy.accessDispatchVoid(new Object[]{confirmText},this,changeQuickRedirect,false,1446,new Class[]{String.class},Void.TYPE);
            return;
        }
        if(confirmText != null)
            confirmButton.setText(confirmText);
    }

    @Override
    public void onClick(View v)
    {
        if(PatchProxy.isSupport(new Object[]{v},this,changeQuickRedirect,false,1448,new Class[]{View.class},Void.TYPE)){
            PatchProxy.accessDispatchVoid(new Object[]{v},this,changeQuickRedirect,false,1448,new Class[]{View.class},Void.TYPE);
            return;
        }
        // Only the two buttons register this object, so these two cases cover every click that
        // arrives here.
        switch (v.getId())
        {
            case R.id.btnCancel:
                // 取消
                if(listener != null)
                    listener.onCancelClick(v);
                break;
            case R.id.btnInputSign:
                // 确定
                if(listener != null)
                    listener.onConfirmClick(v);
                break;
        }
        // Runs after the listener returns, so the listener sees the dialog still showing; it also
        // runs when no listener is set.
        dismiss();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState)
    {

        if(PatchProxy.isSupport(new Object[]{savedInstanceState},this,changeQuickRedirect,false,1441,new Class[]{Bundle.class},Void.TYPE)){
            PatchProxy.accessDispatchVoid(new Object[]{savedInstanceState},this,changeQuickRedirect,false,1441,new Class[]{Bundle.class},Void.TYPE);
            return;
        }
        super.onCreate(savedInstanceState);
        // Attaches the view inflated in the constructor instead of inflating the layout a second
        // time.
        setContentView(contentView);
        // lp.width becomes 70% of the display width in pixels, truncated to an int: a 1080 px wide
        // screen gives 1080 * 0.7 = 756.
        WindowManager.LayoutParams lp = getWindow().getAttributes();

        //设置宽度
        lp.width = (int) (getContext().getResources().getDisplayMetrics().widthPixels*0.7); //设置宽度

    }

    /**
     * Callback for the two buttons; each method receives the button view that was pressed.
     */
    public interface ConfirmCancelListener
    {
        void onConfirmClick(View view);

        void onCancelClick(View view);
    }
}

/*
 * Shows a message in a dialog styled by R.style.custom_dialog, with a single confirm button. The
 * constructor inflates the layout and attaches the button to this object. The caller supplies text
 * and a ConfirmListener, usually through showMessage, and then calls show(). Pressing the button
 * calls onConfirmClick, if a listener is set, and then dismisses the dialog. The listener is told
 * only about presses of that button. Each guarded method first lets PatchProxy take the call
 * through changeQuickRedirect and skips its own body when it does.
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

public class CustomDialogWithSigleButton extends Dialog implements View.OnClickListener
{
    /**
     * One static hook shared by all instances and consulted by every PatchProxy check below.
     */
    public static ChangeQuickRedirect changeQuickRedirect;

    private TextView messageView;
    private Button   confirmButton;

    /**
     * Null until set, in which case a press only dismisses the dialog.
     */
    private ConfirmListener listener;
    /**
     * Inflated in initViews and passed to setContentView in onCreate, so the views found at
     * construction are the ones displayed.
     */
    private View            contentView;

    public CustomDialogWithSigleButton(@NonNull Context context)
    {
        super(context, R.style.custom_dialog);
        // The order matters: bindListeners uses confirmButton, which initViews has to assign
        // first.
        initViews();
        bindListeners();
    }

    private void bindListeners()
    {
        // If PatchProxy supports this call, accessDispatchVoid runs instead and the click listener
        // below is never attached.
        if(PatchProxy.isSupport(new Object[]{},this,changeQuickRedirect,false,1451,null,Void.TYPE)){
            PatchProxy.accessDispatchVoid(new Object[]{},this,changeQuickRedirect,false,1451,null,Void.TYPE);
            return;
        }
        confirmButton.setOnClickListener(this);
    }

    private void initViews()
    {
        if(PatchProxy.isSupport(new Object[]{},this,changeQuickRedirect,false,1450,null,Void.TYPE)){
            PatchProxy.accessDispatchVoid(new Object[]{},this,changeQuickRedirect,false,1450,null,Void.TYPE);
            return;
        }
        // This uses a separate layout from the two-button dialog, and it is inflated with no
        // parent until onCreate attaches it.
        contentView = getLayoutInflater().inflate(R.layout.custom_dialog_with_sigle_button, null);

        messageView = contentView.findViewById(R.id.txtMsg);
        // The id btnInputSign is the one onClick matches, so the two must stay in step.
        confirmButton = contentView.findViewById(R.id.btnInputSign);
    }


    /**
     * Sets the text and the listener only; show() still has to be called. A null message leaves
     * the layout's text in place.
     */
    public void showMessage(String message, ConfirmListener listener)
    {
        if(PatchProxy.isSupport(new Object[]{message,listener},this,changeQuickRedirect,false,1454,new Class[]{String.class,ConfirmListener.class},Void.TYPE)){
            PatchProxy.accessDispatchVoid(new Object[]{message,listener},this,changeQuickRedirect,false,1454,new Class[]{String.class,ConfirmListener.class},Void.TYPE);
            return;
        }
        setMessage(message);
        setListener(listener);
    }

    public void setConfirmText(String confirmText)
    {
        if(PatchProxy.isSupport(new Object[]{confirmText},this,changeQuickRedirect,false,1453,new Class[]{String.class},Void.TYPE)){
            PatchProxy.accessDispatchVoid(new Object[]{confirmText},this,changeQuickRedirect,false,1453,new Class[]{String.class},Void.TYPE);
            return;
        }
        // Null keeps the layout's default label, and an empty string clears it.
        if(confirmText != null)
            confirmButton.setText(confirmText);
    }

    public void setListener(ConfirmListener listener)
    {
        this.listener = listener;
    }

    public void setMessage(String message)
    {
        if(PatchProxy.isSupport(new Object[]{message},this,changeQuickRedirect,false,1452,new Class[]{String.class},Void.TYPE)){
            PatchProxy.accessDispatchVoid(new Object[]{message},this,changeQuickRedirect,false,1452,new Class[]{String.class},Void.TYPE);
            return;
        }
        if(message != null)
            messageView.setText(message);
    }

    @Override
    public void onClick(View v)
    {
        if(PatchProxy.isSupport(new Object[]{v},this,changeQuickRedirect,false,1455,new Class[]{View.class},Void.TYPE)){
            PatchProxy.accessDispatchVoid(new Object[]{v},this,changeQuickRedirect,false,1455,new Class[]{View.class},Void.TYPE);
            return;
        }
        // Only confirmButton registers this object, so any click reaching here matches this single
        // case.
        switch (v.getId())
        {
            case R.id.btnInputSign:
                // 确定
                if(listener != null)
                    listener.onConfirmClick(v);
                break;
        }
        // Called after the listener returns, and also when no listener is set.
        dismiss();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState)
    {

        if(PatchProxy.isSupport(new Object[]{savedInstanceState},this,changeQuickRedirect,false,1449,new Class[]{Bundle.class},Void.TYPE)){
            PatchProxy.accessDispatchVoid(new Object[]{savedInstanceState},this,changeQuickRedirect,false,1449,new Class[]{Bundle.class},Void.TYPE);
            return;
        }
        super.onCreate(savedInstanceState);
        // Reuses the view inflated in the constructor.
        setContentView(contentView);
        // lp.width is computed as 70% of the display width, truncated: 720 px gives 504.
        WindowManager.LayoutParams lp = getWindow().getAttributes();

        //设置宽度
        lp.width = (int) (getContext().getResources().getDisplayMetrics().widthPixels*0.7); //设置宽度

    }

    /**
     * Single-method callback receiving the pressed confirm button.
     */
    public interface ConfirmListener
    {
        void onConfirmClick(View view);
    }
}
